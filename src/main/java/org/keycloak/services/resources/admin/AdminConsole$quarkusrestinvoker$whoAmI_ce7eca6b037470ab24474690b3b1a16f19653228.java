/*
 * Lets the REST runtime call whoAmI on an AdminConsole, passing parameterValues[0] cast to String
 * as the locale, and returns the result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$whoAmI_ce7eca6b037470ab24474690b3b1a16f19653228 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole) instance;

        String  locale = (String ) parameterValues[0];

        return bean.whoAmI(locale);
    }
}
