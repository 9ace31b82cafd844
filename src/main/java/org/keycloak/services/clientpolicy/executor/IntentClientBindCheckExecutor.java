package org.keycloak.services.clientpolicy.executor;

public class IntentClientBindCheckExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return IntentClientBindCheckExecutorFactory.PROVIDER_ID;
    }
}
