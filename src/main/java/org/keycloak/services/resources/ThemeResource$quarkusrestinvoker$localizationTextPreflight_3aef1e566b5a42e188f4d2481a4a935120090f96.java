/*
 * Calls ThemeResource.localizationTextPreflight on an untyped target. The method takes no
 * arguments, so the parameter array is ignored.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ThemeResource$quarkusrestinvoker$localizationTextPreflight_3aef1e566b5a42e188f4d2481a4a935120090f96 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((ThemeResource)target).localizationTextPreflight();
    }
}
