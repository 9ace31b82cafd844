/*
 * Routes a call to RoleMapperResource.getUserClientRoleMappingsResource, passing the first
 * parameter as a String, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleMapperResource$quarkusrestinvoker$getUserClientRoleMappingsResource_661d25768d56b1256eb0016b7ff19fe2d2156017
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RoleMapperResource target = (RoleMapperResource) instance;
		String arg0 = (String) parameters[0];

		// The object returned by the method is passed back as is, with no conversion.
		return target.getUserClientRoleMappingsResource(arg0);
	}
}
