/*
 * Grants a realm or client role when one claim has a configured value, and keeps that grant in
 * step on later logins. The grant and revoke hooks all call applies, which subclasses replace to
 * change the condition while keeping this grant and revoke behavior. Here applies is the exact
 * match of hasClaimValue. The role comes from the shared role lookup, which throws when it is
 * unknown.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ClaimToRoleMapper extends AbstractClaimMapper {

    public static final String PROVIDER_ID = "oidc-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claim", "Claim",
                    "Name of claim to search for in token. You can reference nested claims using a '.', i.e. "
                    + "'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("claim.value", "Claim Value",
                    "Value the claim must have. If the claim is an array, then the value must be contained in the "
                    + "array.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("role", "Role",
                    "Role to grant to user if the condition matches. Click 'Select Role' button to browse roles, "
                    + "or just type it in the textbox. To reference a client role the syntax is "
                    + "clientname.clientrole, i.e. myclient.myrole", ProviderConfigProperty.ROLE_TYPE, null));

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }

    @Override
    public String getDisplayCategory() {
        return "Role Importer";
    }

    @Override
    public String getDisplayType() {
        return "Claim to Role";
    }

    @Override
    public String getHelpText() {
        return "If a claim exists, grant the user the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // The role is looked up only on a match, so an unknown role name only breaks logins that
        // would receive it.
        if (applies(mapperModel, context)) {
            user.grantRole(role(realm, mapperModel));
        }
    }

    @Override
    public void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // Only revokes: a user who no longer matches loses the role, but a matching user is never
        // granted it here.
        if (!applies(mapperModel, context)) {
            user.deleteRoleMapping(role(realm, mapperModel));
        }
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // Looked up first, so an unknown role throws on every update whatever the claims say.
        RoleModel role = role(realm, mapperModel);
        if (applies(mapperModel, context)) {
            // Runs at each login: the role is granted on a match and removed otherwise, so a claim
            // change takes effect at the next login.
            user.grantRole(role);
        } else {
            user.deleteRoleMapping(role);
        }
    }

    protected boolean applies(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // For a list claim such as groups ["a","b"] with the claim value "b" this is true; the
        // comparison is case-sensitive.
        return hasClaimValue(mapperModel, context);
    }
}
