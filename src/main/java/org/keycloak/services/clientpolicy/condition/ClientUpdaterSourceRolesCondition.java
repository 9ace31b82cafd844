package org.keycloak.services.clientpolicy.condition;

public class ClientUpdaterSourceRolesCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceRolesConditionFactory.PROVIDER_ID;
    }
}
