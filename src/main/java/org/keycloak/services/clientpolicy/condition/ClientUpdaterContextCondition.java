/*
 * Votes only on client registrations and updates, abstaining otherwise. It checks whether the way
 * the request was made is among the configured update sources.
 */
package org.keycloak.services.clientpolicy.condition;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the registrations and updates sent the ways of {@code update-client-source} (ByInitialAccessToken,
 * ByRegistrationAccessToken, ByAuthenticatedUser, ByAnonymous).
 */
public class ClientUpdaterContextCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterContextConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        if (!isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        // Falls back to BY_AUTHENTICATED_USER when the setting is absent; the updater value must
        // equal one entry exactly.
        return vote(strings("update-client-source", ClientPolicyContext.BY_AUTHENTICATED_USER).contains(context.getUpdater()));
    }
}
