/*
 * Factory type through which the session creates client policy managers.
 */
package org.keycloak.services.clientpolicy;

import org.keycloak.provider.ProviderFactory;

public interface ClientPolicyManagerFactory extends ProviderFactory<ClientPolicyManager> {
}
