/*
 * Routes a call to RealmLocalizationResource.saveRealmLocalizationText, passing three String
 * parameters in array order.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$saveRealmLocalizationText_c8c2f4e38a86f11cbdef2649dfecaebaf938013a
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];
		String arg1 = (String) parameters[1];
		String arg2 = (String) parameters[2];

		target.saveRealmLocalizationText(arg0, arg1, arg2);
		// Anything saveRealmLocalizationText produces is dropped, so this returns null.
		return null;
	}
}
