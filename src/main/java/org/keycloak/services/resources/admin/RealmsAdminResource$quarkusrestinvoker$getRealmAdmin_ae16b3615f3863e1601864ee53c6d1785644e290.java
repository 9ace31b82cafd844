/*
 * Routes a call to RealmsAdminResource.getRealmAdmin, passing the first parameter as a String, and
 * returns its result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_ae16b3615f3863e1601864ee53c6d1785644e290
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmsAdminResource target = (RealmsAdminResource) instance;
		String arg0 = (String) parameters[0];

		// The object from getRealmAdmin, or its null, is handed back as is.
		return target.getRealmAdmin(arg0);
	}
}
