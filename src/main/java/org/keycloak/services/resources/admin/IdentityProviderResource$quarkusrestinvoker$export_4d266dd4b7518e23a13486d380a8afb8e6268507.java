/*
 * Calls export with the first parameter cast to String and returns its result to the caller
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProviderResource$quarkusrestinvoker$export_4d266dd4b7518e23a13486d380a8afb8e6268507 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).export((String)parameters[0]);
	}

}
