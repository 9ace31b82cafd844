/*
 * Routes a call to RoleMapperResource.deleteRealmRoleMappings, passing the first parameter as a
 * list of RoleRepresentation.
 */
package org.keycloak.services.resources.admin;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.RoleRepresentation;

public class RoleMapperResource$quarkusrestinvoker$deleteRealmRoleMappings_9444f104f526c41d499411b81efb861c925ccb08
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RoleMapperResource target = (RoleMapperResource) instance;
		// The cast checks only that the value is a List; its elements are not checked here.
		List<RoleRepresentation> arg0 = (List<RoleRepresentation>) parameters[0];

		target.deleteRealmRoleMappings(arg0);
		// Anything deleteRealmRoleMappings produces is dropped, so the result is always null.
		return null;
	}
}
