package org.keycloak.broker.oidc.mappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.util.JsonSerialization;

/**
 * Base of the mappers that read a claim: from the validated ID token, else the userinfo response, else the validated
 * access token (keycloak-oidc). A claim name with dots is a path into nested claims (a dot escaped with \ is literal).
 */
public abstract class AbstractClaimMapper extends AbstractIdentityProviderMapper {

    public static final String CLAIM = "claim";
    public static final String CLAIM_VALUE = "claim.value";

    private static final Pattern DOT = Pattern.compile("(?<!\\\\)\\.");

    public static Object getClaimValue(JsonWebToken token, String claim) {
        if (token == null) {
            return null;
        }
        Map<String, Object> claims = JsonSerialization.mapper.convertValue(token, Map.class);
        return getClaimValue(claims, claim);
    }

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
        return getClaimValue((JsonWebToken) context.getContextData().get(KeycloakOIDCIdentityProvider.VALIDATED_ACCESS_TOKEN), claim);
    }

    /**
     * The claim's values as strings (a list claim gives each element).
     */
    public static List<String> claimValues(Object value) {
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
        return claimValues(value).contains(desiredValue);
    }

    protected boolean hasClaimValue(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        Object value = getClaimValue(context, mapperModel.getConfig().get(CLAIM));
        return valueEquals(mapperModel.getConfig().get(CLAIM_VALUE), value);
    }
}
