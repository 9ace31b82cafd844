package org.keycloak.services.clientpolicy.executor;

public class SamlSignatureEnforcerExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SamlSignatureEnforcerExecutorFactory.PROVIDER_ID;
    }
}
