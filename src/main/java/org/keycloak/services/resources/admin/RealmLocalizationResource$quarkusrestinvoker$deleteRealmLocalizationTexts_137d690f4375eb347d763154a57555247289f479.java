/*
 * Routes a call to RealmLocalizationResource.deleteRealmLocalizationTexts, passing the first
 * parameter as a String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationTexts_137d690f4375eb347d763154a57555247289f479
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];

		target.deleteRealmLocalizationTexts(arg0);
		// Anything the target method produces is dropped, so the result is always null.
		return null;
	}
}
