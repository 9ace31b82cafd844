/*
 * Adapts a reactive REST endpoint call by casting the instance to JsResource and args[0] to
 * String, then returning getKeycloakMinJsWithVersion's result unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class JsResource$quarkusrestinvoker$getKeycloakMinJsWithVersion_83c4645b09422649aa8868788d41d540099670c8
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    java.lang.Object version = args[0];
    return ((org.keycloak.services.resources.JsResource) instance)
        .getKeycloakMinJsWithVersion((java.lang.String) version);
  }
}
