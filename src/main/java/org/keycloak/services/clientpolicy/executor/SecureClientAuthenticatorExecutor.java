package org.keycloak.services.clientpolicy.executor;

public class SecureClientAuthenticatorExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureClientAuthenticatorExecutorFactory.PROVIDER_ID;
    }
}
