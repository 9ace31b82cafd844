package org.keycloak.services.clientpolicy.condition;

public class ClientUpdaterSourceHostsCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceHostsConditionFactory.PROVIDER_ID;
    }
}
