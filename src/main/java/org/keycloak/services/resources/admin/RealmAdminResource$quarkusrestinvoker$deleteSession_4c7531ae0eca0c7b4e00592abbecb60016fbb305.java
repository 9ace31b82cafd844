/*
 * Calls deleteSession with a String from slot 0 and a Boolean from slot 1. Their order must match
 * the method's parameters.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$deleteSession_4c7531ae0eca0c7b4e00592abbecb60016fbb305 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).deleteSession((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1]);
        // The method has no result, so the invoker reports null.
        return null;
    }
}
