package org.keycloak.services.clientpolicy.executor;

public class SamlAvoidRedirectBindingExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SamlAvoidRedirectBindingExecutorFactory.PROVIDER_ID;
    }
}
