/*
 * Routes a call to RealmsAdminResource.importRealm, passing the first parameter as an InputStream,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import java.io.InputStream;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsAdminResource$quarkusrestinvoker$importRealm_37a293e60e353619b43f3749caba299f4851581f
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmsAdminResource target = (RealmsAdminResource) instance;
		// The stream is passed on without being read or closed here, so reading and closing it are
		// left to importRealm.
		InputStream arg0 = (InputStream) parameters[0];

		return target.importRealm(arg0);
	}
}
