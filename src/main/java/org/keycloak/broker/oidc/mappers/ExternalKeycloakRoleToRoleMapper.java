/*
 * Grants a local role when a role appears in the access token of a Keycloak provider. It keeps the
 * grant and revoke hooks of ClaimToRoleMapper and replaces only applies. applies reads the
 * validated access token straight from the context instead of going through the claim lookup. The
 * configured name may denote a client role or a realm role, and both token sections are searched.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;
import java.util.Map;

import org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.util.JsonSerialization;

public class ExternalKeycloakRoleToRoleMapper extends ClaimToRoleMapper {

    public static final String PROVIDER_ID = "keycloak-oidc-role-to-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("external.role", "External role",
                    "External role to check for. To reference a client role the syntax is clientname.clientrole, "
                    + "i.e. myclient.myrole.", ProviderConfigProperty.STRING_TYPE, null),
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
        return "External Role to Role";
    }

    @Override
    public String getHelpText() {
        return "Looks for an external role in a keycloak access token. If external role exists, grant the user "
                + "the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * The external role ({client}.{role} or a realm role) is in the access token the other Keycloak issued.
     */
    @SuppressWarnings("unchecked")
    protected boolean applies(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        JsonWebToken token = (JsonWebToken) context.getContextData().get(KeycloakOIDCIdentityProvider.VALIDATED_ACCESS_TOKEN);
        String externalRole = mapperModel.getConfig().get("external.role");
        // No token or no configured role means no match, which in updateBrokeredUser removes the
        // role.
        if (token == null || externalRole == null) {
            return false;
        }
        // As a map, the token's realm_access and resource_access claims become nested maps holding
        // roles lists.
        Map<String, Object> claims = JsonSerialization.mapper.convertValue(token, Map.class);
        // Splits at the last dot: "my.client.admin" gives the client "my.client" and the role
        // "admin".
        int scopeIndex = externalRole.lastIndexOf('.');
        // A dot at position 0, or no dot at all, skips the client check, so ".x" and "admin" go
        // straight to realm roles.
        if (scopeIndex > 0) {
            Object resourceAccess = claims.get("resource_access");
            Object access = resourceAccess instanceof Map ? ((Map<String, Object>) resourceAccess).get(externalRole.substring(0, scopeIndex)) : null;
            // True when the client's entry in resource_access lists the role; an entry that is not
            // a map counts as no match.
            if (access instanceof Map && claimValues(((Map<String, Object>) access).get("roles")).contains(externalRole.substring(scopeIndex + 1))) {
                return true;
            }
        }
        // Falls back to realm roles with the whole name, so "myclient.myrole" also matches a realm
        // role spelled with that dot.
        Object realmAccess = claims.get("realm_access");
        return realmAccess instanceof Map && claimValues(((Map<String, Object>) realmAccess).get("roles")).contains(externalRole);
    }
}
