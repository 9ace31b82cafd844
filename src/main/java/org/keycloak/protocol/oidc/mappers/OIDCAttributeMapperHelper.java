/*
 * Holds the config keys that the OpenID Connect mappers share and builds their
 * ProviderConfigProperty entries. Each entry is appended to a list that a mapper fills once in its
 * static initializer. The order of calls matters because the list order is the order
 * getConfigProperties returns. addAttributeConfig chains the other three in a fixed order: claim
 * name, JSON type, then all five include switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

/**
 * The configuration options that the OpenID Connect mappers share: claim name, JSON type and the tokens to add the claim to.
 */
public final class OIDCAttributeMapperHelper {

    /**
     * Keys of the options built below; each include flag of addIncludeInTokensConfig corresponds
     * to exactly one of the five INCLUDE_ keys.
     */
    public static final String TOKEN_CLAIM_NAME = "claim.name";
    public static final String JSON_TYPE = "jsonType.label";
    public static final String INCLUDE_IN_ID_TOKEN = "id.token.claim";
    public static final String INCLUDE_IN_ACCESS_TOKEN = "access.token.claim";
    public static final String INCLUDE_IN_LIGHTWEIGHT_ACCESS_TOKEN = "lightweight.claim";
    public static final String INCLUDE_IN_USERINFO = "userinfo.token.claim";
    public static final String INCLUDE_IN_INTROSPECTION = "introspection.token.claim";

    /**
     * Private, so the class is never instantiated and is used only through its static methods.
     */
    private OIDCAttributeMapperHelper() {
    }

    public static void addTokenClaimNameConfig(List<ProviderConfigProperty> configProperties) {
        // No default value. Per the help text, a claim name of address.street becomes a street
        // entry inside an address object, while address\.street keeps the dot literally.
        configProperties.add(new ProviderConfigProperty(TOKEN_CLAIM_NAME, "Token Claim Name",
                "Name of the claim to insert into the token. This can be a fully qualified name like 'address.street'. In this case, a nested json object will be created. To prevent nesting and use dot literally, escape the dot with backslash (\\.).",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    public static void addJsonTypeConfig(List<ProviderConfigProperty> configProperties) {
        ProviderConfigProperty property = new ProviderConfigProperty(JSON_TYPE, "Claim JSON Type",
                "JSON type that should be used to populate the json claim in the token. long, int, boolean, String and JSON are valid values.",
                ProviderConfigProperty.LIST_TYPE, null);
        // The choice is limited to these five values, with String first; no default is set, so the
        // option starts empty.
        property.setOptions(List.of("String", "long", "int", "boolean", "JSON"));
        configProperties.add(property);
    }

    /**
     * Gives the full set of options. Mappers that need fewer switches, such as those in this
     * package, call addIncludeInTokensConfig directly with their own flags.
     */
    public static void addAttributeConfig(List<ProviderConfigProperty> configProperties) {
        addTokenClaimNameConfig(configProperties);
        addJsonTypeConfig(configProperties);
        addIncludeInTokensConfig(configProperties, true, true, true, true, true);
    }

    /**
     * Each true flag appends one boolean switch, always in the order ID token, access token,
     * lightweight access token, userinfo, introspection. A false flag leaves its switch out
     * entirely instead of adding it switched off. For example, (true, true, false, false, true)
     * adds three switches: ID token, access token and introspection.
     */
    public static void addIncludeInTokensConfig(List<ProviderConfigProperty> configProperties, boolean idToken, boolean accessToken,
            boolean lightweightAccessToken, boolean userInfo, boolean introspection) {
        if (idToken) {
            configProperties.add(new ProviderConfigProperty(INCLUDE_IN_ID_TOKEN, "Add to ID token",
                    "Indicates if the claim should be added to the ID token.", ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        }
        if (accessToken) {
            configProperties.add(new ProviderConfigProperty(INCLUDE_IN_ACCESS_TOKEN, "Add to access token",
                    "Indicates if the claim should be added to the access token.", ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        }
        // This is the only switch whose default is "false"; the other four default to "true".
        if (lightweightAccessToken) {
            configProperties.add(new ProviderConfigProperty(INCLUDE_IN_LIGHTWEIGHT_ACCESS_TOKEN, "Add to lightweight access token",
                    "Indicates if the claim should be added to the access token even when the client uses lightweight access tokens.",
                    ProviderConfigProperty.BOOLEAN_TYPE, "false"));
        }
        if (userInfo) {
            configProperties.add(new ProviderConfigProperty(INCLUDE_IN_USERINFO, "Add to userinfo",
                    "Indicates if the claim should be added to the userinfo response.", ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        }
        if (introspection) {
            configProperties.add(new ProviderConfigProperty(INCLUDE_IN_INTROSPECTION, "Add to token introspection",
                    "Indicates if the claim should be added to the token introspection response.", ProviderConfigProperty.BOOLEAN_TYPE, "true"));
        }
    }
}
