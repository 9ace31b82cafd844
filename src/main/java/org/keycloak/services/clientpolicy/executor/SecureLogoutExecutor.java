package org.keycloak.services.clientpolicy.executor;

public class SecureLogoutExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureLogoutExecutorFactory.PROVIDER_ID;
    }
}
