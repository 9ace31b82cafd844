package org.keycloak.services.clientpolicy.executor;

public class SamlSecureClientUrisExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SamlSecureClientUrisExecutorFactory.PROVIDER_ID;
    }
}
