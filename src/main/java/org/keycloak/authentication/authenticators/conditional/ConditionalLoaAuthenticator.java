package org.keycloak.authentication.authenticators.conditional;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowCallback;
import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.util.JsonSerialization;

/**
 * "Condition - Level of Authentication" (step-up): the sub-flow runs when its level (loa-condition-level) has been
 * requested (acr_values or the acr claim, mapped through the client's or realm's acr-to-LoA map, at least the lowest
 * level of the flow) and is not reached yet, in this authentication or in an earlier one of the SSO session younger
 * than loa-max-age. Once the sub-flow succeeds the level is reached and remembered with its time.
 */
public class ConditionalLoaAuthenticator implements ConditionalAuthenticator, AuthenticationFlowCallback {

    private static final Logger logger = Logger.getLogger(ConditionalLoaAuthenticator.class);

    public static final String LEVEL = "loa-condition-level";
    public static final String MAX_AGE = "loa-max-age";
    public static final int DEFAULT_MAX_AGE = 36000;

    @Override
    public boolean matchCondition(AuthenticationFlowContext context) {
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        int level = level(context.getAuthenticatorConfig());
        if (currentLevel(authSession) >= level) {
            return false;
        }
        if (authenticatedBefore(authSession, level, maxAge(context.getAuthenticatorConfig()))) {
            authSession.setAuthNote(Constants.LEVEL_OF_AUTHENTICATION, String.valueOf(level));
            return false;
        }
        return requestedLevel(authSession) >= level;
    }

    @Override
    public void onParentFlowSuccess(AuthenticationFlowContext context) {
        int level = level(context.getAuthenticatorConfig());
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        authSession.setAuthNote(Constants.LEVEL_OF_AUTHENTICATION, String.valueOf(level));
        Map<String, Long> loaMap = loaMap(authSession.getAuthNote(Constants.LOA_MAP));
        loaMap.put(String.valueOf(level), System.currentTimeMillis() / 1000);
        try {
            authSession.setAuthNote(Constants.LOA_MAP, JsonSerialization.writeValueAsString(loaMap));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The level reached so far in the authentication, or {@link Constants#NO_LOA}.
     */
    public static int currentLevel(AuthenticationSessionModel authSession) {
        String level = authSession.getAuthNote(Constants.LEVEL_OF_AUTHENTICATION);
        return level == null ? Constants.NO_LOA : Integer.parseInt(level);
    }

    /**
     * The level the client asks for: the lowest of its acr values, at least its minimum acr and the lowest level
     * of the browser flow; {@link Constants#NO_LOA} when the browser flow has no level conditions.
     */
    public static int requestedLevel(AuthenticationSessionModel authSession) {
        Map<Integer, Integer> levels = browserFlowLevels(authSession);
        if (levels.isEmpty()) {
            return Constants.NO_LOA;
        }
        ClientModel client = authSession.getClient();
        Map<String, Integer> acrLoaMap = acrLoaMap(client);
        int requested = acrValues(authSession).stream().mapToInt(acr -> level(acr, acrLoaMap)).min().orElse(Constants.NO_LOA);
        String minimumAcr = client.getAttribute(Constants.MINIMUM_ACR_VALUE);
        if (minimumAcr != null && !minimumAcr.isBlank()) {
            requested = Math.max(requested, level(minimumAcr, acrLoaMap));
        }
        int lowest = levels.keySet().stream().mapToInt(Integer::intValue).min().orElse(Constants.NO_LOA);
        return Math.max(requested, lowest);
    }

    /**
     * The highest level of an earlier authentication of the SSO session still younger than its max age.
     */
    public static int previousLevel(AuthenticationSessionModel authSession) {
        Map<Integer, Integer> levels = browserFlowLevels(authSession);
        return levels.entrySet().stream().filter(e -> authenticatedBefore(authSession, e.getKey(), e.getValue()))
                .mapToInt(Map.Entry::getKey).max().orElse(Constants.MINIMUM_LOA);
    }

    /**
     * The acr claim for the level reached: the highest requested acr value the level satisfies, else the level.
     */
    public static String acr(AuthenticationSessionModel authSession, int level) {
        Map<String, Integer> acrLoaMap = acrLoaMap(authSession.getClient());
        String acr = null;
        int acrLevel = Constants.NO_LOA;
        for (String value : acrValues(authSession)) {
            int mapped = level(value, acrLoaMap);
            if (mapped > acrLevel && level >= mapped) {
                acr = value;
                acrLevel = mapped;
            }
        }
        return acr == null ? String.valueOf(level) : acr;
    }

    // the acr values of the request: those of the acr claim of the claims parameter, else acr_values, else the
    // client's default acr values
    private static List<String> acrValues(AuthenticationSessionModel authSession) {
        String claims = authSession.getClientNote("claims");
        if (claims != null) {
            try {
                JsonNode acr = JsonSerialization.mapper.readTree(claims).path("id_token").path("acr");
                if (acr.has("values")) {
                    return JsonSerialization.mapper.convertValue(acr.get("values"), new TypeReference<List<String>>() { });
                }
                if (acr.has("value")) {
                    return List.of(acr.get("value").asText());
                }
            } catch (IOException | IllegalArgumentException e) {
                logger.debugf("Invalid claims parameter: %s", e.getMessage());
            }
        }
        String acrValues = authSession.getClientNote("acr_values");
        if (acrValues != null) {
            return TokenManager.scopeNames(acrValues);
        }
        String defaults = authSession.getClient().getAttribute(Constants.DEFAULT_ACR_VALUES);
        return defaults == null || defaults.isBlank() ? List.of() : Arrays.asList(defaults.split("##"));
    }

    private static Map<String, Integer> acrLoaMap(ClientModel client) {
        String map = client.getAttribute(Constants.ACR_LOA_MAP);
        if (map == null || map.isBlank() || "{}".equals(map.trim())) {
            map = client.getRealm().getAttribute(Constants.ACR_LOA_MAP);
        }
        if (map == null || map.isBlank()) {
            return Map.of();
        }
        try {
            return JsonSerialization.mapper.readValue(map, new TypeReference<Map<String, Integer>>() { });
        } catch (IOException e) {
            logger.warnf("Invalid acr to LoA map of client %s: %s", client.getClientId(), map);
            return Map.of();
        }
    }

    private static int level(String acr, Map<String, Integer> acrLoaMap) {
        Integer level = acrLoaMap.get(acr);
        if (level != null) {
            return level;
        }
        try {
            return Integer.parseInt(acr);
        } catch (NumberFormatException e) {
            logger.debugf("Unknown acr value %s", acr);
            return Constants.MINIMUM_LOA;
        }
    }

    private static boolean authenticatedBefore(AuthenticationSessionModel authSession, int level, int maxAge) {
        Long time = loaMap(authSession.getAuthNote(Constants.LOA_MAP)).get(String.valueOf(level));
        return maxAge > 0 && time != null && time + maxAge >= System.currentTimeMillis() / 1000;
    }

    private static Map<String, Long> loaMap(String json) {
        if (json == null) {
            return new HashMap<>();
        }
        try {
            return JsonSerialization.mapper.readValue(json, new TypeReference<HashMap<String, Long>>() { });
        } catch (IOException e) {
            return new HashMap<>();
        }
    }

    // the levels of the browser flow of the login (the client's override, else the realm's)
    private static Map<Integer, Integer> browserFlowLevels(AuthenticationSessionModel authSession) {
        RealmModel realm = authSession.getRealm();
        String flowId = authSession.getClient().getAuthenticationFlowBindingOverride("browser");
        if (flowId == null || realm.getAuthenticationFlowById(flowId) == null) {
            flowId = realm.getBrowserFlow() == null ? null : realm.getBrowserFlow().getId();
        }
        return flowId == null ? Map.of() : levels(realm, flowId);
    }

    // the levels of the enabled level conditions of the flow and its sub-flows, with their max age
    private static Map<Integer, Integer> levels(RealmModel realm, String flowId) {
        Map<Integer, Integer> levels = new TreeMap<>();
        realm.getAuthenticationExecutionsStream(flowId)
                .filter(e -> e.getRequirement() != AuthenticationExecutionModel.Requirement.DISABLED)
                .forEach(e -> {
                    if (e.isAuthenticatorFlow()) {
                        levels.putAll(levels(realm, e.getFlowId()));
                    } else if (ConditionalLoaAuthenticatorFactory.PROVIDER_ID.equals(e.getAuthenticator())) {
                        AuthenticatorConfigModel config = e.getAuthenticatorConfig() == null ? null
                                : realm.getAuthenticatorConfigById(e.getAuthenticatorConfig());
                        levels.put(level(config), maxAge(config));
                    }
                });
        return levels;
    }

    private static int level(AuthenticatorConfigModel config) {
        String level = config == null ? null : config.getConfig().get(LEVEL);
        return level == null || level.isBlank() ? Constants.MINIMUM_LOA : Integer.parseInt(level.trim());
    }

    private static int maxAge(AuthenticatorConfigModel config) {
        String maxAge = config == null ? null : config.getConfig().get(MAX_AGE);
        return maxAge == null || maxAge.isBlank() ? DEFAULT_MAX_AGE : Integer.parseInt(maxAge.trim());
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
