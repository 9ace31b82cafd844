/*
 * Condition that votes YES for every context, with or without a client; with is_negative_logic
 * set, the base class turns that into NO, so it then applies to nothing.
 */
package org.keycloak.services.clientpolicy.condition;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to every client and event.
 */
public class AnyClientCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return AnyClientConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        return ClientPolicyVote.YES;
    }
}
