package org.keycloak.services.clientpolicy.condition;

public class ClientUpdaterSourceGroupsCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceGroupsConditionFactory.PROVIDER_ID;
    }
}
