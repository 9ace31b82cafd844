/*
 * Routes a call to RealmLocalizationResource.deleteRealmLocalizationText, passing parameters 0 and
 * 1 as two Strings.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationText_3042558f06070e84bbf9b0659bc6fd3235b3cd6a
		implements
			EndpointInvoker {

	public Object invoke(Object instance, Object[] parameters) {
		RealmLocalizationResource target = (RealmLocalizationResource) instance;
		String arg0 = (String) parameters[0];
		String arg1 = (String) parameters[1];

		// The two Strings keep their array order, so index 0 becomes the first argument. Any
		// result from the method is dropped.
		target.deleteRealmLocalizationText(arg0, arg1);
		return null;
	}
}
