/*
 * Adapts a reactive REST endpoint call by casting the instance to JsResource and args[0] to
 * String, then returning getKeycloakJs's result unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class JsResource$quarkusrestinvoker$getKeycloakJs_7c8f82d955ce83eecf2961452c01996f405f9d52
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    java.lang.Object version = args[0];
    return ((org.keycloak.services.resources.JsResource) instance)
        .getKeycloakJs((java.lang.String) version);
  }
}
