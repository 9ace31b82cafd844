/*
 * Calls addMapper with the first parameter cast to IdentityProviderMapperRepresentation and
 * returns its result; a parameter of another type fails with ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;

public class IdentityProviderResource$quarkusrestinvoker$addMapper_43385fab5358dc28423883c7786e77a476dd40c7 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).addMapper((IdentityProviderMapperRepresentation)parameters[0]);
	}

}
