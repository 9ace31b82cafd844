package org.keycloak.services.clientpolicy.executor;

public class SuppressRefreshTokenRotationExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SuppressRefreshTokenRotationExecutorFactory.PROVIDER_ID;
    }
}
