/*
 * Client policy executor for the secure-ciba-signed-authn-req policy; it only returns the provider
 * id held by its factory.
 */
package org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor;

import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;

public class SecureCibaSignedAuthenticationRequestExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureCibaSignedAuthenticationRequestExecutorFactory.PROVIDER_ID;
    }
}
