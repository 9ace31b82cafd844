/*
 * Routes a call to RealmLocalizationResource.getRealmLocalizationText, passing two String
 * parameters.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationText_3812408b3f5f1b0d88eee2ced20dd91c7a74d911
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];
		String arg1 = (String) parameters[1];

		// Index 0 and index 1 are passed in array order, and the method's result is returned
		// unchanged.
		return target.getRealmLocalizationText(arg0, arg1);
	}
}
