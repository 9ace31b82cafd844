/*
 * Resolves OIDC claims for the identity-provider mappers and decides whether configured conditions
 * hold. getClaimValue(context, ...) asks three sources of the broker context in turn. Each token
 * or userinfo document is first turned into a plain map, so one dotted-path walk serves all of
 * them. claimValues flattens whatever is found into a list of strings. Two tests compare that list
 * with configured values: hasClaimValue for a single claim, and hasAllClaimValues for the JSON
 * list that claims parses. role resolves the configured role and fails the mapping when it is
 * missing.
 */
package org.keycloak.broker.oidc.mappers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.util.JsonSerialization;

/**
 * Base of the mappers that read a claim: from the validated ID token, else the userinfo response, else the validated
 * access token (keycloak-oidc). A claim name with dots is a path into nested claims (a dot escaped with \ is literal).
 */
public abstract class AbstractClaimMapper extends AbstractIdentityProviderMapper {

    public static final String CLAIM = "claim";
    public static final String CLAIM_VALUE = "claim.value";

    /**
     * Matches a dot only when no backslash precedes it, so "address.locality" splits into
     * "address" and "locality" while "my\.claim" stays one part.
     */
    private static final Pattern DOT = Pattern.compile("(?<!\\\\)\\.");

    public static Object getClaimValue(JsonWebToken token, String claim) {
        if (token == null) {
            return null;
        }
        // The shared Jackson mapper turns the token into nested maps and lists that the path walk
        // below can step through.
        Map<String, Object> claims = JsonSerialization.mapper.convertValue(token, Map.class);
        return getClaimValue(claims, claim);
    }

    /**
     * Before each key the current value must be a map, else null is returned; a missing key gives
     * null, either at once or at the next step. Parts keep their escape until the lookup, where
     * "\." becomes ".", so "my\.claim" reads the key "my.claim".
     */
    @SuppressWarnings("unchecked")
    private static Object getClaimValue(Map<String, Object> claims, String claim) {
        Object current = claims;
        for (String part : DOT.split(claim)) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(part.replace("\\.", "."));
        }
        return current;
    }

    public static Object getClaimValue(BrokeredIdentityContext context, String claim) {
        // The first non-null hit wins: the ID token is asked first, the userinfo JSON only if that
        // gave nothing, and the access token last. A missing context entry gives null from the
        // token overload rather than an error.
        Object value = getClaimValue((JsonWebToken) context.getContextData().get(OIDCIdentityProvider.VALIDATED_ID_TOKEN), claim);
        if (value != null) {
            return value;
        }
        JsonNode userInfo = (JsonNode) context.getContextData().get(OIDCIdentityProvider.USER_INFO);
        if (userInfo != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> claims = JsonSerialization.mapper.convertValue(userInfo, Map.class);
            value = getClaimValue(claims, claim);
            if (value != null) {
                return value;
            }
        }
        // Reached only when neither earlier source had the claim; null here means the claim is
        // absent from all three.
        return getClaimValue((JsonWebToken) context.getContextData().get(KeycloakOIDCIdentityProvider.VALIDATED_ACCESS_TOKEN), claim);
    }

    /**
     * The claim's values as strings (a list claim gives each element).
     */
    public static List<String> claimValues(Object value) {
        // Null input gives an empty list, a collection gives one string per non-null element, and
        // anything else gives its toString. For example ["admin", null, 7] becomes ["admin", "7"].
        List<String> values = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                if (item != null) {
                    values.add(item.toString());
                }
            }
        } else if (value != null) {
            values.add(value.toString());
        }
        return values;
    }

    protected static boolean valueEquals(String desiredValue, Object value) {
        // Because claimValues never holds null, a null desired value is never found and the test
        // is false.
        return claimValues(value).contains(desiredValue);
    }

    protected boolean hasClaimValue(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // Reads the single "claim" path and compares it with "claim.value" by exact string
        // equality, so for a list claim one matching element is enough.
        Object value = getClaimValue(context, mapperModel.getConfig().get(CLAIM));
        return valueEquals(mapperModel.getConfig().get(CLAIM_VALUE), value);
    }

    public static final String CLAIMS = "claims";
    public static final String ARE_CLAIM_VALUES_REGEX = "are.claim.values.regex";

    /**
     * The configured claims of the advanced mappers (a JSON list of {key, value}), by name.
     */
    protected static Map<String, String> claims(IdentityProviderMapperModel mapperModel) {
        // LinkedHashMap keeps the configured order; a repeated key keeps only the last value given
        // for it.
        Map<String, String> claims = new LinkedHashMap<>();
        String json = mapperModel.getConfig().get(CLAIMS);
        // No configuration, or an empty one, means no conditions, returned as an empty map.
        if (json == null || json.isEmpty()) {
            return claims;
        }
        try {
            // Each array element is an object whose "key" is the claim path and whose "value" is
            // the expected value, e.g. [{"key":"address.country","value":"NZ"}].
            for (JsonNode claim : JsonSerialization.mapper.readTree(json)) {
                claims.put(claim.path("key").asText(), claim.path("value").asText());
            }
        } catch (IOException e) {
            // Malformed JSON stops the mapper with a broker exception that carries the raw text.
            throw new IdentityBrokerException("Could not deserialize json: " + json, e);
        }
        return claims;
    }

    protected static boolean matches(String desired, String value, boolean regex) {
        // A regex must match the whole value: "adm.*" matches "admin" but not "superadmin".
        // Without regex the compare is exact and case-sensitive.
        return regex ? Pattern.compile(desired).matcher(value).matches() : desired.equals(value);
    }

    /**
     * Every configured claim has a value equal to (or matching) the configured one.
     */
    protected static boolean hasAllClaimValues(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // An absent flag parses as false, so values are compared literally unless regex is
        // enabled.
        boolean regex = Boolean.parseBoolean(mapperModel.getConfig().get(ARE_CLAIM_VALUES_REGEX));
        for (Map.Entry<String, String> claim : claims(mapperModel).entrySet()) {
            // A claim fails when none of its values matches, so a missing claim, having no values,
            // always fails. With no configured claims the loop never runs and the result is true.
            if (claimValues(getClaimValue(context, claim.getKey())).stream().noneMatch(v -> matches(claim.getValue(), v, regex))) {
                return false;
            }
        }
        return true;
    }

    protected static RoleModel role(RealmModel realm, IdentityProviderMapperModel mapperModel) {
        String roleName = mapperModel.getConfig().get("role");
        // The configured "role" text is resolved as a realm or client role; an unknown name ends
        // the mapping with an exception instead of being skipped.
        RoleModel role = KeycloakModelUtils.getRoleFromString(realm, roleName);
        if (role == null) {
            throw new IdentityBrokerException("Unable to find role: " + roleName);
        }
        return role;
    }
}
