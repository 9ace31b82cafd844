/*
 * Adapts the generic endpoint call to AdapterInstallationClientRegistrationProvider.get by casting
 * the target and passing the first parameter as a String.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdapterInstallationClientRegistrationProvider$quarkusrestinvoker$get_c53002da1f79304874be5719f03f1c39bb6dd7dd implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((AdapterInstallationClientRegistrationProvider)target).get((String)params[0]);
    }
}
