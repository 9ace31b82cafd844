package org.keycloak.authentication.authenticators.conditional;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;

/**
 * "Condition - user role": matches when the user has the role of condUserRole (a realm role, or clientId.role for a
 * client role), directly, through a composite or a group; negate turns the result over.
 */
public class ConditionalRoleAuthenticator implements ConditionalAuthenticator {

    @Override
    public boolean matchCondition(AuthenticationFlowContext context) {
        UserModel user = context.getUser();
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        if (user == null || config == null) {
            return false;
        }
        boolean negate = Boolean.parseBoolean(config.getConfig().get("negate"));
        RoleModel role = role(context.getRealm(), config.getConfig().get("condUserRole"));
        return role != null && user.hasRole(role) != negate;
    }

    private static RoleModel role(RealmModel realm, String name) {
        if (name == null || name.isBlank()) {
            return null;
        }
        RoleModel role = realm.getRole(name);
        int dot = name.lastIndexOf('.');
        while (role == null && dot > 0) {
            ClientModel client = realm.getClientByClientId(name.substring(0, dot));
            role = client == null ? null : client.getRole(name.substring(dot + 1));
            dot = name.lastIndexOf('.', dot - 1);
        }
        return role;
    }

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
