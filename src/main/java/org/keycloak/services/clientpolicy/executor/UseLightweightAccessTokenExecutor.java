package org.keycloak.services.clientpolicy.executor;

public class UseLightweightAccessTokenExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return UseLightweightAccessTokenExecutorFactory.PROVIDER_ID;
    }
}
