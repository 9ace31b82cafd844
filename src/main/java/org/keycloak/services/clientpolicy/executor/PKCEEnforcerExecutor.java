package org.keycloak.services.clientpolicy.executor;

public class PKCEEnforcerExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return PKCEEnforcerExecutorFactory.PROVIDER_ID;
    }
}
