/*
 * Calls loginRedirect on the AbstractSecuredLocalService target, passing parameters 0 to 4 in
 * order as code, state, error, path and referrer; each must be a String or null, or the casts
 * fail.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AbstractSecuredLocalService$quarkusrestinvoker$loginRedirect_65f1cc9bc717686ee011c0615e332a26018e18fc implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AbstractSecuredLocalService)target).loginRedirect(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.String)parameters[4]));
    }
}
