package org.keycloak.services.clientpolicy.executor;

public class FullScopeDisabledExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return FullScopeDisabledExecutorFactory.PROVIDER_ID;
    }
}
