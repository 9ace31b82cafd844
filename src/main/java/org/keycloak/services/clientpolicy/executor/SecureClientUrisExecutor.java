package org.keycloak.services.clientpolicy.executor;

public class SecureClientUrisExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureClientUrisExecutorFactory.PROVIDER_ID;
    }
}
