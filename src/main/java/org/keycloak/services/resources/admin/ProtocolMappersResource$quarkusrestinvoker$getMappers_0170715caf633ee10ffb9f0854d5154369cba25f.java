/*
 * Routes a call to ProtocolMappersResource.getMappers and returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ProtocolMappersResource$quarkusrestinvoker$getMappers_0170715caf633ee10ffb9f0854d5154369cba25f
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// The parameters array is never read, so its length and contents do not matter here.
		ProtocolMappersResource target = (ProtocolMappersResource) instance;

		return target.getMappers();
	}
}
