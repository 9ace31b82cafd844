package org.keycloak.services.clientpolicy.executor;

public class RejectRequestExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return RejectRequestExecutorFactory.PROVIDER_ID;
    }
}
