/*
 * Adapts a reactive REST endpoint call by casting the instance to JsResource and args[0] to
 * String, then returning getKeycloakAuthzJsWithVersion's result unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class JsResource$quarkusrestinvoker$getKeycloakAuthzJsWithVersion_2d463f687d096547088a3741c4f712bb48a3f7b3
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    java.lang.Object version = args[0];
    return ((org.keycloak.services.resources.JsResource) instance)
        .getKeycloakAuthzJsWithVersion((java.lang.String) version);
  }
}
