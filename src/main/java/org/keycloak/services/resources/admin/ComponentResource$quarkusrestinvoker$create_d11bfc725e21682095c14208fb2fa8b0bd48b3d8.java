/*
 * Adapts the generic endpoint call to create, passing the first parameter as the
 * ComponentRepresentation and returning whatever create returns.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ComponentRepresentation;

public class ComponentResource$quarkusrestinvoker$create_d11bfc725e21682095c14208fb2fa8b0bd48b3d8 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ComponentResource) resource).create((ComponentRepresentation)parameters[0]);
	}

}
