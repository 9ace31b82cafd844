package org.keycloak.services.clientpolicy.executor;

public class SecureSigningAlgorithmExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureSigningAlgorithmExecutorFactory.PROVIDER_ID;
    }
}
