/*
 * Calls getMappers on the resource, ignoring the parameters array, and returns the result
 * unchanged to the caller.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProviderResource$quarkusrestinvoker$getMappers_8223835fcfb20a1109dc7c154ddcd5f1ea47c1af implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).getMappers();
	}

}
