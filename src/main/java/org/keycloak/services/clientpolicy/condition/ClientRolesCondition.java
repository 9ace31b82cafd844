/*
 * Votes on whether a client policy applies by checking the request's client for client roles. With
 * no client in the context it abstains; otherwise the vote rests on whether any configured role
 * name resolves to a role on that client.
 */
package org.keycloak.services.clientpolicy.condition;

import org.keycloak.models.ClientModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the clients that have one of the client roles of {@code roles}.
 */
public class ClientRolesCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientRolesConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        ClientModel client = context.getClient();
        if (client == null) {
            return ClientPolicyVote.ABSTAIN;
        }
        return vote(strings("roles").stream().anyMatch(role -> client.getRole(role) != null));
    }
}
