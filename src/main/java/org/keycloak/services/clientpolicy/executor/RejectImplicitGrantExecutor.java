package org.keycloak.services.clientpolicy.executor;

public class RejectImplicitGrantExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return RejectImplicitGrantExecutorFactory.PROVIDER_ID;
    }
}
