/*
 * Calls setManagementPermissionsEnabled with the first parameter cast to
 * ManagementPermissionReference and returns its result; only parameters[0] is read, so the array
 * must hold at least one entry.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ManagementPermissionReference;

public class IdentityProviderResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).setManagementPermissionsEnabled((ManagementPermissionReference)parameters[0]);
	}

}
