/*
 * Routes a call to RealmsAdminResource.getRealms, passing the first parameter as a Boolean, and
 * returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsAdminResource$quarkusrestinvoker$getRealms_7e3d9269af2c05e4f2083489e1eac84040a961af
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmsAdminResource target = (RealmsAdminResource) instance;
		// A null at index 0 passes this cast and reaches getRealms as null.
		Boolean arg0 = (Boolean) parameters[0];

		return target.getRealms(arg0);
	}
}
