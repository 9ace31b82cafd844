package org.keycloak.services.clientpolicy.executor;

public class HolderOfKeyEnforcerExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return HolderOfKeyEnforcerExecutorFactory.PROVIDER_ID;
    }
}
