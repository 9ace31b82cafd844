package org.keycloak.services.clientpolicy.condition;

public class ClientProtocolCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientProtocolConditionFactory.PROVIDER_ID;
    }
}
