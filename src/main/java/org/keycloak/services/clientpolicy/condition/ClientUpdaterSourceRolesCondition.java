package org.keycloak.services.clientpolicy.condition;

import org.keycloak.models.ClientModel;
import org.keycloak.models.UserModel;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the registrations and updates by a user who has one of the roles of {@code roles} (realm roles, or
 * {@code client-id.role} for client roles).
 */
public class ClientUpdaterSourceRolesCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceRolesConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        if (!isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        UserModel user = context.getUpdatingUser();
        return vote(user != null && user.getRoleMappingsStream().anyMatch(role -> strings("roles").contains(role.isClientRole()
                ? ((ClientModel) role.getContainer()).getClientId() + "." + role.getName() : role.getName())));
    }
}
