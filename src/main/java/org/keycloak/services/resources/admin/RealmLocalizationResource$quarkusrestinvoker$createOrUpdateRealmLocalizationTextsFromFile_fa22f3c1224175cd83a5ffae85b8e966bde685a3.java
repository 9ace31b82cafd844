/*
 * Routes a call to RealmLocalizationResource.createOrUpdateRealmLocalizationTextsFromFile, passing
 * the first parameter as a String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTextsFromFile_fa22f3c1224175cd83a5ffae85b8e966bde685a3
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];

		target.createOrUpdateRealmLocalizationTextsFromFile(arg0);
		// Anything the target method produces is dropped, so null is always returned.
		return null;
	}
}
