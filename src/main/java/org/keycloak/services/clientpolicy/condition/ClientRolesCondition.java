package org.keycloak.services.clientpolicy.condition;

public class ClientRolesCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientRolesConditionFactory.PROVIDER_ID;
    }
}
