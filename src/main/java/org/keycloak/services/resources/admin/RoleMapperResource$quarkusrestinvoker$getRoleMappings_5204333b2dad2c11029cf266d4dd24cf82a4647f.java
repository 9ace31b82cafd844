/*
 * Routes a call to RoleMapperResource.getRoleMappings and returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleMapperResource$quarkusrestinvoker$getRoleMappings_5204333b2dad2c11029cf266d4dd24cf82a4647f
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// The parameters array plays no part in this call.
		RoleMapperResource target = (RoleMapperResource) instance;

		return target.getRoleMappings();
	}
}
