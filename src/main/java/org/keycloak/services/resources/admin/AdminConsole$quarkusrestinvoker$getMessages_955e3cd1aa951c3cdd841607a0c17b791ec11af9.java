/*
 * Lets the REST runtime call getMessages on an AdminConsole, with parameterValues[0] cast to
 * String as the locale. A null entry stays null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$getMessages_955e3cd1aa951c3cdd841607a0c17b791ec11af9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole) instance;

        String  locale = (String ) parameterValues[0];

        return bean.getMessages(locale);
    }
}
