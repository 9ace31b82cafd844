package org.keycloak.services.clientpolicy.executor;

public class SecureParContentsExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureParContentsExecutorFactory.PROVIDER_ID;
    }
}
