/*
 * Adapts the generic endpoint call to getClientTypes, ignoring the parameters array and returning
 * the result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientTypesResource$quarkusrestinvoker$getClientTypes_41eafaf599a09dcd5b5c4cb5b8a54b5b4ffa50a2 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object[] parameters) {
		return ((ClientTypesResource) resource).getClientTypes();
	}

}
