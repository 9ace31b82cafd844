/*
 * Routes a call to RealmLocalizationResource.getRealmLocalizationLocales and returns its result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationLocales_39c62e1b7ec6b0dd5cba335b160264e6143d394b
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		// No entry of the parameters array is read by this invoker.
		RealmLocalizationResource target = (RealmLocalizationResource) instance;

		return target.getRealmLocalizationLocales();
	}
}
