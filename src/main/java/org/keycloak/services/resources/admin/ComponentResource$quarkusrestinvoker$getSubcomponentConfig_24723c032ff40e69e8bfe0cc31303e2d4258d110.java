/*
 * Calls getSubcomponentConfig with the first two parameters as Strings, keeping their array order,
 * and returns its result to the caller.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ComponentResource$quarkusrestinvoker$getSubcomponentConfig_24723c032ff40e69e8bfe0cc31303e2d4258d110 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ComponentResource) resource).getSubcomponentConfig((String)parameters[0],(String)parameters[1]);
	}

}
