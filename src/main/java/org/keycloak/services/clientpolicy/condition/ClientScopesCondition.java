package org.keycloak.services.clientpolicy.condition;

public class ClientScopesCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientScopesConditionFactory.PROVIDER_ID;
    }
}
