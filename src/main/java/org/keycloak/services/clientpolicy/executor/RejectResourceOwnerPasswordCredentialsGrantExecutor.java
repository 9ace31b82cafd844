package org.keycloak.services.clientpolicy.executor;

public class RejectResourceOwnerPasswordCredentialsGrantExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return RejectResourceOwnerPasswordCredentialsGrantExecutorFactory.PROVIDER_ID;
    }
}
