/*
 * Condition that compares a client's protocol with the configured protocol list.
 */
package org.keycloak.services.clientpolicy.condition;

import org.keycloak.models.ClientModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the clients of the protocol of {@code protocol} ({@code oidc} or {@code saml}).
 */
public class ClientProtocolCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientProtocolConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        ClientModel client = context.getClient();
        // Without a client there is nothing to compare, so it abstains; unlike the access type
        // condition it also votes on registrations and updates.
        if (client == null) {
            return ClientPolicyVote.ABSTAIN;
        }
        // Any protocol other than saml, null included, counts as oidc. Example: a saml client
        // against the default list votes NO.
        String protocol = "saml".equals(client.getProtocol()) ? "saml" : "oidc";
        return vote(strings("protocol", "oidc").contains(protocol));
    }
}
