/*
 * Calls the two-argument update with a String first and an IdentityProviderMapperRepresentation
 * second, taken from the first two array entries.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;

public class IdentityProviderResource$quarkusrestinvoker$update_844573966d8dd88d1913045904c37941cf9bf670 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		((IdentityProviderResource) resource).update((String)parameters[0],(IdentityProviderMapperRepresentation)parameters[1]);
		// The update call's value is not passed back, so null is returned.
		return null;
	}

}
