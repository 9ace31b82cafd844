/*
 * Adapts the generic endpoint call to updateClientTypes, casting the first parameter to
 * ClientTypesRepresentation, so a value of any other type fails with ClassCastException before the
 * method runs.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientTypesRepresentation;

public class ClientTypesResource$quarkusrestinvoker$updateClientTypes_584fcaf07d09eb9d91cbfac4164179b4ac70ac55 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ClientTypesResource) resource).updateClientTypes((ClientTypesRepresentation)parameters[0]);
	}

}
