/*
 * Calls removeComponent with the first parameter cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ComponentResource$quarkusrestinvoker$removeComponent_da3262c662d3e927e717c6b709ec80b1bae9d8b3 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		((ComponentResource) resource).removeComponent((String)parameters[0]);
		// The call's value is not passed back, so null stands as the invoker's result.
		return null;
	}

}
