package org.keycloak.services.clientpolicy.condition;

public class ClientAccessTypeCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientAccessTypeConditionFactory.PROVIDER_ID;
    }
}
