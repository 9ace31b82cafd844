/*
 * Routes a call to ProtocolMappersResource.delete, passing the first parameter as a String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ProtocolMappersResource$quarkusrestinvoker$delete_f0b25e67014501f0410f92f0d552f0de63777aca
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		String arg0 = (String) parameters[0];

		target.delete(arg0);
		// Anything delete produces is dropped, so the result is always null.
		return null;
	}
}
