package org.keycloak.services.clientpolicy.executor;

public class SecureSigningAlgorithmForSignedJwtExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureSigningAlgorithmForSignedJwtExecutorFactory.PROVIDER_ID;
    }
}
