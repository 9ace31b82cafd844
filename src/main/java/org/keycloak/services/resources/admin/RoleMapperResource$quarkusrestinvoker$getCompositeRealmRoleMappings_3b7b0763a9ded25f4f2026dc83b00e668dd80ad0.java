/*
 * Routes a call to RoleMapperResource.getCompositeRealmRoleMappings, passing the first parameter
 * as a Boolean, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleMapperResource$quarkusrestinvoker$getCompositeRealmRoleMappings_3b7b0763a9ded25f4f2026dc83b00e668dd80ad0
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RoleMapperResource target = (RoleMapperResource) instance;
		// A null at index 0 passes this cast, so the target method receives null.
		Boolean arg0 = (Boolean) parameters[0];

		return target.getCompositeRealmRoleMappings(arg0);
	}
}
