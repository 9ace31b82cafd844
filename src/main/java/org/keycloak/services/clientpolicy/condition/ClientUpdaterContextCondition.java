package org.keycloak.services.clientpolicy.condition;

public class ClientUpdaterContextCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterContextConditionFactory.PROVIDER_ID;
    }
}
