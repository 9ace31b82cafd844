/*
 * Calls getKeyMetadata on the resource, ignoring the parameters array, and returns the result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class KeyResource$quarkusrestinvoker$getKeyMetadata_6106b1fab204cc70bfaeb8f2baddd875cebd18ed implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((KeyResource) resource).getKeyMetadata();
	}

}
