package org.keycloak.services.clientpolicy.executor;

public class SecureResponseTypeExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureResponseTypeExecutorFactory.PROVIDER_ID;
    }
}
