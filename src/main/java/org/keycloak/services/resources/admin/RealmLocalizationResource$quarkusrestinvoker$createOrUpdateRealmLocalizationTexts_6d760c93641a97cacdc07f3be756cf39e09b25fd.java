/*
 * Routes a call to RealmLocalizationResource.createOrUpdateRealmLocalizationTexts, passing a
 * String and then a map of strings.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTexts_6d760c93641a97cacdc07f3be756cf39e09b25fd
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];
		// The cast checks only that the value is a Map; keys or values of another type fail later,
		// inside the target method.
		Map<String, String> arg1 = (Map<String, String>) parameters[1];

		target.createOrUpdateRealmLocalizationTexts(arg0, arg1);
		// The target's result is not passed on, so this returns null.
		return null;
	}
}
