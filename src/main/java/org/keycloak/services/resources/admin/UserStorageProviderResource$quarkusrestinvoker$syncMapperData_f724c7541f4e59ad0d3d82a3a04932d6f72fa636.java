/*
 * Forwards a generic invoke call to syncMapperData and returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserStorageProviderResource$quarkusrestinvoker$syncMapperData_f724c7541f4e59ad0d3d82a3a04932d6f72fa636 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserStorageProviderResource target = ((UserStorageProviderResource) instance);
        // Parameter values 0, 1 and 2 are each cast to String and passed in that order, so the
        // array order must match the method's parameter order.
        return target.syncMapperData(((java.lang.String) parameterValues[0]), ((java.lang.String) parameterValues[1]), ((java.lang.String) parameterValues[2]));
    }
}
