/*
 * Routes a call to the list form of ProtocolMappersResource.createMapper, passing the first
 * parameter as a list of ProtocolMapperRepresentation.
 */
package org.keycloak.services.resources.admin;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;

public class ProtocolMappersResource$quarkusrestinvoker$createMapper_bdea3e21071fbad8c64d7eb6303d0b5065143fbe
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		// The cast checks only that the value is a List; elements of another type fail later,
		// where createMapper uses them.
		List<ProtocolMapperRepresentation> arg0 = (List<ProtocolMapperRepresentation>) parameters[0];

		target.createMapper(arg0);
		// The value of createMapper is dropped, so this invoker returns null on every call.
		return null;
	}
}
