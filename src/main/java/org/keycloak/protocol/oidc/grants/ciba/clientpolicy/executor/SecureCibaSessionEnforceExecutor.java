/*
 * Client policy executor whose sole override returns the secure-ciba-session id kept by its
 * factory.
 */
package org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor;

import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;

public class SecureCibaSessionEnforceExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureCibaSessionEnforceExecutorFactory.PROVIDER_ID;
    }
}
