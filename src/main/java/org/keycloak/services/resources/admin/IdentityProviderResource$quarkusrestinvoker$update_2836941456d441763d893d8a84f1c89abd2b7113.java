/*
 * Calls the one-argument update with the first parameter cast to IdentityProviderRepresentation
 * and returns its result; a value of another type fails with ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.IdentityProviderRepresentation;

public class IdentityProviderResource$quarkusrestinvoker$update_2836941456d441763d893d8a84f1c89abd2b7113 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).update((IdentityProviderRepresentation)parameters[0]);
	}

}
