package org.keycloak.services.clientpolicy.executor;

public class ConsentRequiredExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return ConsentRequiredExecutorFactory.PROVIDER_ID;
    }
}
