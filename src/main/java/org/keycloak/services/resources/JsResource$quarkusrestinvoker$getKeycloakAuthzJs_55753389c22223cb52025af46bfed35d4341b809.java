/*
 * Adapts a reactive REST endpoint call by casting the instance to JsResource and args[0] to
 * String, then returning getKeycloakAuthzJs's result unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class JsResource$quarkusrestinvoker$getKeycloakAuthzJs_55753389c22223cb52025af46bfed35d4341b809
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    java.lang.Object version = args[0];
    return ((org.keycloak.services.resources.JsResource) instance)
        .getKeycloakAuthzJs((java.lang.String) version);
  }
}
