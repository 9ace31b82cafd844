/*
 * Routes a call to RoleMapperResource.addRealmRoleMappings, passing the first parameter as a list
 * of RoleRepresentation.
 */
package org.keycloak.services.resources.admin;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.RoleRepresentation;

public class RoleMapperResource$quarkusrestinvoker$addRealmRoleMappings_9900cecb32141aa5d5f98e9665c2ef01366130cc
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RoleMapperResource target = (RoleMapperResource) instance;
		// Only the List type is checked here; elements of another type fail later, inside
		// addRealmRoleMappings.
		List<RoleRepresentation> arg0 = (List<RoleRepresentation>) parameters[0];

		target.addRealmRoleMappings(arg0);
		// Anything addRealmRoleMappings produces is dropped, so null is returned.
		return null;
	}
}
