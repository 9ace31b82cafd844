package org.keycloak.services.clientpolicy.executor;

public class SecureSessionEnforceExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureSessionEnforceExecutorFactory.PROVIDER_ID;
    }
}
