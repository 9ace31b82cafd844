/*
 * Routes a call to RealmsAdminResourcePreflight.preFlight and returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsAdminResourcePreflight$quarkusrestinvoker$preFlight_14f616db3a6d8a44c3a808fad153b10fa49f4ad2
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// The parameters array is not read, so any contents are ignored.
		RealmsAdminResourcePreflight target = (RealmsAdminResourcePreflight) instance;

		return target.preFlight();
	}
}
