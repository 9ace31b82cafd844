/*
 * Routes a call to ProtocolMappersResource.createMapper: the instance and the first parameter are
 * cast to their expected types, and whatever createMapper returns is passed back unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;

public class ProtocolMappersResource$quarkusrestinvoker$createMapper_2ba40a699d2715be734287073ae2bce8681e6d7c
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		// Index 0 must hold a ProtocolMapperRepresentation or null; any other type throws
		// ClassCastException before createMapper runs.
		ProtocolMapperRepresentation arg0 = (ProtocolMapperRepresentation) parameters[0];

		return target.createMapper(arg0);
	}
}
