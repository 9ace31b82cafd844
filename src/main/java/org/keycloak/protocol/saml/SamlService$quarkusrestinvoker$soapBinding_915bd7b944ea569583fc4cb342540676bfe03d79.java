/*
 * Calls SamlService.soapBinding, passing the first parameter as the request body's InputStream.
 */
package org.keycloak.protocol.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SamlService$quarkusrestinvoker$soapBinding_915bd7b944ea569583fc4cb342540676bfe03d79 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SamlService)target).soapBinding(((java.io.InputStream)parameters[0]));
    }
}
