/*
 * Calls getComponents with the first three parameters cast to String, in array order; the array
 * must hold at least three entries.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ComponentResource$quarkusrestinvoker$getComponents_5420b23d758297d8218ec53f3179bdc4c7940276 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ComponentResource) resource).getComponents((String)parameters[0],(String)parameters[1],(String)parameters[2]);
	}

}
