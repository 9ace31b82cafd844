package org.keycloak.services.clientpolicy.condition;

import java.util.Arrays;
import java.util.List;

import org.keycloak.models.ClientModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the clients with one of the client scopes of {@code scopes} as scopes of {@code type} (Default or
 * Optional); an optional scope counts on a request only when its {@code scope} parameter asks for it.
 */
public class ClientScopesCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientScopesConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        ClientModel client = context.getClient();
        if (client == null || isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        boolean optional = !"Default".equals(strings("type", "Optional").get(0));
        List<String> requested = context.getParams() == null || context.getParams().getFirst("scope") == null ? List.of()
                : Arrays.asList(context.getParams().getFirst("scope").split(" "));
        return vote(strings("scopes", "offline_access").stream().anyMatch(scope -> client.getClientScopes(!optional).containsKey(scope)
                && (!optional || requested.contains(scope))));
    }
}
