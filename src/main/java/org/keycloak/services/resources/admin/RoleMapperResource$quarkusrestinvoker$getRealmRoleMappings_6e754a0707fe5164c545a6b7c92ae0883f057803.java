/*
 * Routes a call to RoleMapperResource.getRealmRoleMappings and returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleMapperResource$quarkusrestinvoker$getRealmRoleMappings_6e754a0707fe5164c545a6b7c92ae0883f057803
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// No parameters are read; the array may be empty.
		RoleMapperResource target = (RoleMapperResource) instance;

		return target.getRealmRoleMappings();
	}
}
