/*
 * Calls updateComponent with the first parameter as a String and the second as a
 * ComponentRepresentation, in that order, returning the method's result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ComponentRepresentation;

public class ComponentResource$quarkusrestinvoker$updateComponent_49a5ae0a61145991848ab871248f0a45e6cc2173 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ComponentResource) resource).updateComponent((String)parameters[0],(ComponentRepresentation)parameters[1]);
	}

}
