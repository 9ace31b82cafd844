package org.keycloak.services.clientpolicy.condition;

import org.keycloak.models.ClientModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the requests of clients of one of the access types of {@code type} (confidential, public, bearer-only).
 */
public class ClientAccessTypeCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientAccessTypeConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        ClientModel client = context.getClient();
        if (client == null || isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        String type = client.isBearerOnly() ? "bearer-only" : client.isPublicClient() ? "public" : "confidential";
        return vote(strings("type", "confidential").contains(type));
    }
}
