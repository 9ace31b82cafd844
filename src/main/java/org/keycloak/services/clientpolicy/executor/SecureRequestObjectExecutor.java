package org.keycloak.services.clientpolicy.executor;

public class SecureRequestObjectExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureRequestObjectExecutorFactory.PROVIDER_ID;
    }
}
