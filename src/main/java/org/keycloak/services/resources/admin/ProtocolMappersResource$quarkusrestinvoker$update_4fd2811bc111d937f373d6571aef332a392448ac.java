/*
 * Routes a call to ProtocolMappersResource.update, taking two parameters in a fixed order.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;

public class ProtocolMappersResource$quarkusrestinvoker$update_4fd2811bc111d937f373d6571aef332a392448ac
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		ProtocolMappersResource target = (ProtocolMappersResource) instance;
		// Index 0 is the String and index 1 the representation; swapping them throws
		// ClassCastException.
		String arg0 = (String) parameters[0];
		ProtocolMapperRepresentation arg1 = (ProtocolMapperRepresentation) parameters[1];

		target.update(arg0, arg1);
		// Anything update produces is dropped, so null is returned.
		return null;
	}
}
