/*
 * Adapts a reactive REST endpoint call by casting the instance to JsResource and args[0] to
 * String, then returning getKeycloakJsWithVersion's result unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class JsResource$quarkusrestinvoker$getKeycloakJsWithVersion_b2791a05e79bc7e62fea695e6bb86676873671ad
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    java.lang.Object version = args[0];
    return ((org.keycloak.services.resources.JsResource) instance)
        .getKeycloakJsWithVersion((java.lang.String) version);
  }
}
