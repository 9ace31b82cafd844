/*
 * Routes a call to RoleMapperResource.getAvailableRealmRoleMappings and returns its result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleMapperResource$quarkusrestinvoker$getAvailableRealmRoleMappings_d53db18610e354715c8b11d7e59e816021b25f58
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// This invoker does not read the parameters array.
		RoleMapperResource target = (RoleMapperResource) instance;

		return target.getAvailableRealmRoleMappings();
	}
}
