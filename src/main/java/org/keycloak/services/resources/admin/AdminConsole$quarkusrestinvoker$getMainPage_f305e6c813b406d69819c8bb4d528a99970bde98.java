/*
 * Lets the REST runtime call getMainPage on an AdminConsole. Because invoke declares throws
 * Exception, checked exceptions from getMainPage reach the runtime without wrapping.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$getMainPage_f305e6c813b406d69819c8bb4d528a99970bde98 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) throws Exception {
        AdminConsole bean = (AdminConsole)instance;
        return bean.getMainPage();
    }
}
