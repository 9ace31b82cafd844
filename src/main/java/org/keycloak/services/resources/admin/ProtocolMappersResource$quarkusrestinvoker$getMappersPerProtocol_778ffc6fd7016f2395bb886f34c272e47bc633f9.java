/*
 * Routes a call to ProtocolMappersResource.getMappersPerProtocol, passing the first parameter as a
 * String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ProtocolMappersResource$quarkusrestinvoker$getMappersPerProtocol_778ffc6fd7016f2395bb886f34c272e47bc633f9
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		String arg0 = (String) parameters[0];

		// The value from getMappersPerProtocol is returned as is, with no conversion.
		return target.getMappersPerProtocol(arg0);
	}
}
