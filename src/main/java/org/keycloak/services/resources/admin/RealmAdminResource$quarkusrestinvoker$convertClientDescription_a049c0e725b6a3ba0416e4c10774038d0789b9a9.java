/*
 * Calls convertClientDescription with parameter slot 0 cast to String and returns its result
 * unchanged. A non-String in that slot throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$convertClientDescription_a049c0e725b6a3ba0416e4c10774038d0789b9a9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).convertClientDescription((java.lang.String) parameters[0]);
    }
}
