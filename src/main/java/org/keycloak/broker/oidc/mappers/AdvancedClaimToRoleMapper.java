/*
 * Grants a role when all configured claims match, instead of the single claim/value pair of its
 * parent. Only the test changes. The grant on import, the removal in the legacy update and the
 * grant-or-remove in updateBrokeredUser all come from ClaimToRoleMapper, which calls applies. The
 * options "claims" and "are.claim.values.regex" feed hasAllClaimValues, and "role" feeds the
 * inherited role lookup.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.provider.ProviderConfigProperty;

public class AdvancedClaimToRoleMapper extends ClaimToRoleMapper {

    public static final String PROVIDER_ID = "oidc-advanced-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claims", "Claims",
                    "Name and value of the claims to search for in token. You can reference nested claims using a "
                    + "'.', i.e. 'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.MAP_TYPE, "[]"),
            new ProviderConfigProperty("are.claim.values.regex", "Regex Claim Values",
                    "If enabled claim values are interpreted as regular expressions.",
                    ProviderConfigProperty.BOOLEAN_TYPE, null),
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
        return "Advanced Claim to Role";
    }

    @Override
    public String getHelpText() {
        return "If all claims exists, grant the user the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * Replaces the parent's test. With the default empty claims list this is true for every user,
     * so every user gets the role.
     */
    protected boolean applies(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        return hasAllClaimValues(mapperModel, context);
    }
}
