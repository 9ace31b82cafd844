/*
 * Routes a call to RealmLocalizationResource.getRealmLocalizationTexts, passing a String and a
 * Boolean.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationTexts_7dfa053bdd66c1687af01acde6fc69792e5dfb90
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];
		// A null at index 1 passes this cast, because casting null to Boolean always succeeds.
		Boolean arg1 = (Boolean) parameters[1];

		return target.getRealmLocalizationTexts(arg0, arg1);
	}
}
