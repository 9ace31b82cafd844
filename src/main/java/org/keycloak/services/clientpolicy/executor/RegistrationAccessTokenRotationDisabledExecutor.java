package org.keycloak.services.clientpolicy.executor;

public class RegistrationAccessTokenRotationDisabledExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return RegistrationAccessTokenRotationDisabledExecutorFactory.PROVIDER_ID;
    }
}
