/*
 * Forwards the first parameter, cast to String, to getComponent and returns its result; any
 * further array entries are not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ComponentResource$quarkusrestinvoker$getComponent_f19492da183106babfc89b150605ccb27e510989 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((ComponentResource) resource).getComponent((String)parameters[0]);
	}

}
