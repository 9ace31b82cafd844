package org.keycloak.services.clientpolicy.condition;

import org.keycloak.models.UserModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the registrations and updates by a user who is a member of one of the groups of {@code groups}.
 */
public class ClientUpdaterSourceGroupsCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceGroupsConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        if (!isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        UserModel user = context.getUpdatingUser();
        return vote(user != null && user.getGroupsStream().anyMatch(g -> strings("groups", "topGroup").contains(g.getName())));
    }
}
