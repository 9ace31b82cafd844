package org.keycloak.services.clientpolicy.executor;

public class SecureRedirectUrisEnforcerExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureRedirectUrisEnforcerExecutorFactory.PROVIDER_ID;
    }
}
