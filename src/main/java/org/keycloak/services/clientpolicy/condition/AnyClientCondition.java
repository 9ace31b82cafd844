package org.keycloak.services.clientpolicy.condition;

public class AnyClientCondition implements ClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return AnyClientConditionFactory.PROVIDER_ID;
    }
}
