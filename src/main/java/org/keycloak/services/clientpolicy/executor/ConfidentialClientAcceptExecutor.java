package org.keycloak.services.clientpolicy.executor;

public class ConfidentialClientAcceptExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return ConfidentialClientAcceptExecutorFactory.PROVIDER_ID;
    }
}
