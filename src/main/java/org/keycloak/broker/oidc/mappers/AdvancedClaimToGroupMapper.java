package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class AdvancedClaimToGroupMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "oidc-advanced-group-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claims", "Claims",
                    "Name and value of the claims to search for in token. You can reference nested claims using a "
                    + "'.', i.e. 'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.MAP_TYPE, "[]"),
            new ProviderConfigProperty("are.claim.values.regex", "Regex Claim Values",
                    "If enabled claim values are interpreted as regular expressions.",
                    ProviderConfigProperty.BOOLEAN_TYPE, null),
            new ProviderConfigProperty("group", "Group",
                    "Group to assign the user to if the condition matches.", ProviderConfigProperty.GROUP_TYPE, null));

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
        return "Group Importer";
    }

    @Override
    public String getDisplayType() {
        return "Advanced Claim to Group";
    }

    @Override
    public String getHelpText() {
        return "If all claims exists, assign the user to the specified group.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
