package org.keycloak.services.clientpolicy.executor;

public class DPoPBindEnforcerExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return DPoPBindEnforcerExecutorFactory.PROVIDER_ID;
    }
}
