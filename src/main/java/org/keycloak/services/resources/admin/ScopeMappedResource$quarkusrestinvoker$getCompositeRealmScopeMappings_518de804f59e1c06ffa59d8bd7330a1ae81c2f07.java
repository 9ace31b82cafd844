/*
 * Forwards a generic invoke call to getCompositeRealmScopeMappings, passing the first parameter
 * value cast to Boolean. The result is returned exactly as the resource method gives it.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$getCompositeRealmScopeMappings_518de804f59e1c06ffa59d8bd7330a1ae81c2f07 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        return target.getCompositeRealmScopeMappings(((java.lang.Boolean) parameterValues[0]));
    }
}
