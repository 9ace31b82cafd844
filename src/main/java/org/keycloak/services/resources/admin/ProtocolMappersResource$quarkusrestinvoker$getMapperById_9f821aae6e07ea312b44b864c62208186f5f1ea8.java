/*
 * Routes a call to ProtocolMappersResource.getMapperById, passing the first parameter as a String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ProtocolMappersResource$quarkusrestinvoker$getMapperById_9f821aae6e07ea312b44b864c62208186f5f1ea8
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		String arg0 = (String) parameters[0];

		// The mapper that getMapperById returns, or its null, is handed back unchanged.
		return target.getMapperById(arg0);
	}
}
