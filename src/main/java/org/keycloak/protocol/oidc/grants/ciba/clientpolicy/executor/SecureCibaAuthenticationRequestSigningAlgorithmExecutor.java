/*
 * Client policy executor that only reports its provider id, which it takes from the matching
 * factory's constant; it overrides no other method.
 */
package org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor;

import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;

public class SecureCibaAuthenticationRequestSigningAlgorithmExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureCibaAuthenticationRequestSigningAlgorithmExecutorFactory.PROVIDER_ID;
    }
}
