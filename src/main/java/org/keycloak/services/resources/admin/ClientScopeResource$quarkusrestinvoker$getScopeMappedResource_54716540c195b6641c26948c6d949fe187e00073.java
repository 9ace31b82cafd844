/*
 * Returns the ScopeMappedResource from getScopeMappedResource on the given resource. The
 * parameters array is never read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeResource$quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeResource target = (ClientScopeResource) instance;
        return (org.keycloak.services.resources.admin.ScopeMappedResource) target.getScopeMappedResource();
    }
}
