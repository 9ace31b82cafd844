/*
 * Answers device-code polls at the token endpoint and supplies static helpers for the state that
 * DeviceEndpoint shares through the session's single-use object store. A device code is stored as
 * a map of string notes under one key prefix, and its user code is stored under a second prefix
 * that maps back to the device code. DeviceEndpoint writes the pending notes and later marks them
 * approved or denied; process reads them and consumes the entry on expiry, denial or approval.
 * Lifespan and polling interval resolve from the client attribute, then the realm attribute, then
 * a fixed default.
 */
package org.keycloak.protocol.oidc.grants.device;

import java.util.HashMap;
import java.util.Map;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.OAuth2GrantType;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.managers.AuthenticationManager;

/**
 * The device access token request of the OAuth 2.0 Device Authorization Grant (RFC 8628 section 3.4): the client
 * polls with its device_code; the answer is authorization_pending while the user has not approved, slow_down when it
 * polls faster than the interval (which then grows by 5 seconds), expired_token once the code expired,
 * access_denied when the user denied it, and the tokens of the user's session once, after the user logged in on the
 * verification page.
 */
public class DeviceGrantType implements OAuth2GrantType {

    /** Client attribute that enables the grant for the client. */
    public static final String ENABLED_ATTRIBUTE = "oauth2.device.authorization.grant.enabled";
    /**
     * Client attributes, in seconds, that take precedence over the realm settings; only a positive
     * integer counts (see setting).
     */
    public static final String CODE_LIFESPAN_ATTRIBUTE = "oauth2.device.code.lifespan";
    public static final String POLLING_INTERVAL_ATTRIBUTE = "oauth2.device.polling.interval";
    /**
     * Realm attributes consulted when the client sets no usable value.
     */
    public static final String REALM_CODE_LIFESPAN = "oauth2DeviceCodeLifespan";
    public static final String REALM_POLLING_INTERVAL = "oauth2DevicePollingInterval";
    /**
     * Fallbacks in seconds; DEFAULT_CODE_LIFESPAN also pads how long putDeviceCode keeps an entry
     * past expiry.
     */
    public static final int DEFAULT_CODE_LIFESPAN = 600;
    public static final int DEFAULT_POLLING_INTERVAL = 5;

    /** Notes of a device code in the single-use store. */
    public static final String NOTE_CLIENT = "client";
    public static final String NOTE_SCOPE = "scope";
    public static final String NOTE_USER_CODE = "user_code";
    /**
     * Absolute expiry in epoch seconds as now() counts them, stored as a decimal string like every
     * other note.
     */
    public static final String NOTE_EXPIRATION = "expiration";
    public static final String NOTE_INTERVAL = "interval";
    /**
     * Epoch seconds of the latest poll; absent until the first poll, so a first poll is never too
     * early.
     */
    public static final String NOTE_LAST_POLL = "last_poll";
    public static final String NOTE_STATUS = "status";
    /**
     * Id of the user session that approved the code; only present once the status is approved.
     */
    public static final String NOTE_USER_SESSION = "user_session";
    /**
     * Status values: DeviceEndpoint writes approved or denied; process treats any status other
     * than these two as pending.
     */
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_APPROVED = "approved";
    public static final String STATUS_DENIED = "denied";

    /**
     * OAuth error codes sent as the error of OAuth2ErrorException for the poll outcomes.
     */
    public static final String AUTHORIZATION_PENDING = "authorization_pending";
    public static final String SLOW_DOWN = "slow_down";
    public static final String EXPIRED_TOKEN = "expired_token";
    public static final String ACCESS_DENIED = "access_denied";

    /**
     * Key prefixes that keep device-code entries and user-code entries apart within the shared
     * single-use store.
     */
    private static final String DEVICE_CODE_KEY = "oauth2-device-code:";
    private static final String USER_CODE_KEY = "oauth2-device-user-code:";

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        EventBuilder event = context.getEvent().event(EventType.OAUTH2_DEVICE_CODE_TO_TOKEN);
        // Checked before the device_code is read: a client whose attribute is not the string
        // "true" (case ignored) is refused outright.
        if (!isEnabled(client)) {
            event.error("not_allowed");
            throw new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client is not allowed to use OAuth 2.0 Device Authorization Grant.", Response.Status.BAD_REQUEST);
        }
        String deviceCode = context.getFormParams().getFirst("device_code");
        if (deviceCode == null || deviceCode.isEmpty()) {
            event.error("invalid_oauth2_device_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: device_code",
                    Response.Status.BAD_REQUEST);
        }
        Map<String, String> notes = getDeviceCode(session, deviceCode);
        // A code issued to another client gets the same answer as an unknown code, so one client
        // cannot redeem another's device code.
        if (notes == null || !client.getId().equals(notes.get(NOTE_CLIENT))) {
            event.error("invalid_oauth2_device_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Device code not valid",
                    Response.Status.BAD_REQUEST);
        }
        long now = now();
        // Expiry is inclusive: at now equal to expiration the code is already expired. Both
        // entries are removed, so later polls find no notes and get invalid_grant.
        if (now >= Long.parseLong(notes.get(NOTE_EXPIRATION))) {
            removeDeviceCode(session, deviceCode, notes);
            event.error("expired_oauth2_device_code");
            throw new OAuth2ErrorException(EXPIRED_TOKEN, "Device code is expired", Response.Status.BAD_REQUEST);
        }
        String status = notes.get(NOTE_STATUS);
        // A denial is reported once; removing the entry means the next poll gets invalid_grant.
        if (STATUS_DENIED.equals(status)) {
            removeDeviceCode(session, deviceCode, notes);
            event.error("rejected_by_user");
            throw new OAuth2ErrorException(ACCESS_DENIED, "The end user denied the authorization request.",
                    Response.Status.BAD_REQUEST);
        }
        // Every status other than approved is handled as a poll. It is recorded on a copy that
        // putDeviceCode writes back, so last_poll and any raised interval are stored even though
        // the answer is an error.
        if (!STATUS_APPROVED.equals(status)) {
            Map<String, String> polled = new HashMap<>(notes);
            boolean tooEarly = recordPoll(polled, now);
            putDeviceCode(session, deviceCode, polled);
            if (tooEarly) {
                event.error("slow_down");
                throw new OAuth2ErrorException(SLOW_DOWN, "Slow down", Response.Status.BAD_REQUEST);
            }
            event.error("authorization_pending");
            throw new OAuth2ErrorException(AUTHORIZATION_PENDING, "The authorization request is still pending",
                    Response.Status.BAD_REQUEST);
        }

        // The code is removed before the session checks, so a later poll with the same code gets
        // invalid_grant even if a check below fails.
        removeDeviceCode(session, deviceCode, notes);
        UserSessionModel userSession = session.sessions().getUserSession(realm, notes.get(NOTE_USER_SESSION));
        if (!AuthenticationManager.isSessionValid(realm, userSession)) {
            event.error("user_session_not_found");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Session not active",
                    Response.Status.BAD_REQUEST);
        }
        event.user(userSession.getUser()).session(userSession.getId());
        if (!userSession.getUser().isEnabled()) {
            event.error("user_disabled");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "User disabled", Response.Status.BAD_REQUEST);
        }
        // The login on the verification page must have created a client session for this same
        // client; otherwise no tokens are issued.
        AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
        if (clientSession == null) {
            event.error("invalid_oauth2_device_code");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Session not active",
                    Response.Status.BAD_REQUEST);
        }
        // The scope sent with the device request replaces the client session's scope note before
        // the tokens are built; it is null when no scope was sent.
        clientSession.setNote(TokenManager.SCOPE_PARAM, notes.get(NOTE_SCOPE));
        AccessTokenResponse response = new TokenManager(session).createResponse(client, userSession, clientSession, true);
        event.detail("scope", response.getScope()).success();
        // The token response must not be cached by clients or intermediaries.
        return Response.ok(response, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-store")
                .header("Pragma", "no-cache").build();
    }

    /**
     * Records a poll of a pending request in its notes: true when it came sooner than the interval after the last one
     * (the interval then grows by 5 seconds), to be answered slow_down.
     */
    public static boolean recordPoll(Map<String, String> notes, long now) {
        // Example: interval 5, last_poll 100, now 103 gives 3 < 5, so the poll is too early and
        // the interval becomes 10. A poll at 110 gives 7 < 10, too early again, and the interval
        // becomes 15. last_poll is overwritten on every poll, so each gap is measured from the
        // latest one.
        int interval = Integer.parseInt(notes.get(NOTE_INTERVAL));
        String lastPoll = notes.put(NOTE_LAST_POLL, String.valueOf(now));
        boolean tooEarly = lastPoll != null && now - Long.parseLong(lastPoll) < interval;
        if (tooEarly) {
            notes.put(NOTE_INTERVAL, String.valueOf(interval + 5));
        }
        return tooEarly;
    }

    public static boolean isEnabled(ClientModel client) {
        return Boolean.parseBoolean(client.getAttribute(ENABLED_ATTRIBUTE));
    }

    /**
     * Seconds a device code stays valid: the client's setting, else the realm's, else 10 minutes.
     */
    public static int codeLifespan(RealmModel realm, ClientModel client) {
        return setting(client.getAttribute(CODE_LIFESPAN_ATTRIBUTE), realm.getAttribute(REALM_CODE_LIFESPAN),
                DEFAULT_CODE_LIFESPAN);
    }

    /**
     * Seconds the client waits between polls: the client's setting, else the realm's, else 5.
     */
    public static int pollingInterval(RealmModel realm, ClientModel client) {
        return setting(client.getAttribute(POLLING_INTERVAL_ATTRIBUTE), realm.getAttribute(REALM_POLLING_INTERVAL),
                DEFAULT_POLLING_INTERVAL);
    }

    /**
     * Tries the client value first, then the realm value, skipping null, blank, non-numeric, zero
     * and negative values. Example: client "abc" with realm " 30 " gives 30; client "0" with no
     * realm value gives the default.
     */
    private static int setting(String clientValue, String realmValue, int defaultValue) {
        for (String value : new String[] { clientValue, realmValue }) {
            if (value != null && !value.isBlank()) {
                try {
                    int parsed = Integer.parseInt(value.trim());
                    if (parsed > 0) {
                        return parsed;
                    }
                } catch (NumberFormatException e) {
                    // the next setting applies
                }
            }
        }
        return defaultValue;
    }

    /**
     * Returns null for an unknown code or once the store has dropped the entry.
     */
    public static Map<String, String> getDeviceCode(KeycloakSession session, String deviceCode) {
        return session.singleUseObjects().get(DEVICE_CODE_KEY + deviceCode);
    }

    /**
     * Keeps the device code until it expires, and a while after so that polls get expired_token rather than
     * invalid_grant.
     */
    public static void putDeviceCode(KeycloakSession session, String deviceCode, Map<String, String> notes) {
        // Example: expiration 1600, now 1000, interval 5 gives remaining 600 and keep 600 + 5 +
        // 600 = 1205 seconds. Past expiry, remaining clamps to 0 and keep becomes interval + 600.
        // Every write restarts that period from now.
        long remaining = Long.parseLong(notes.get(NOTE_EXPIRATION)) - now();
        long keep = Math.max(remaining, 0) + Long.parseLong(notes.get(NOTE_INTERVAL)) + DEFAULT_CODE_LIFESPAN;
        session.singleUseObjects().put(DEVICE_CODE_KEY + deviceCode, keep, notes);
    }

    public static void removeDeviceCode(KeycloakSession session, String deviceCode, Map<String, String> notes) {
        // Both entries go together; the user-code key is rebuilt from the stored NOTE_USER_CODE,
        // so it only matches if the notes are the stored ones.
        session.singleUseObjects().remove(DEVICE_CODE_KEY + deviceCode);
        session.singleUseObjects().remove(USER_CODE_KEY + notes.get(NOTE_USER_CODE));
    }

    /**
     * The device code of a user code (normalized), while the device code is valid.
     */
    public static String getDeviceCodeOfUserCode(KeycloakSession session, String userCode) {
        // The key uses the user code exactly as given, so callers must pass the normalized form
        // that putUserCode stored.
        Map<String, String> notes = session.singleUseObjects().get(USER_CODE_KEY + userCode);
        return notes == null ? null : notes.get("device_code");
    }

    /**
     * Registers the user code of a device code; false when the user code is already taken.
     */
    public static boolean putUserCode(KeycloakSession session, String userCode, String deviceCode, int lifespan) {
        // putIfAbsent reserves the key and reports false if it already exists. Only after it
        // succeeds is the mapping to the device code written under the same key with the same
        // lifespan.
        if (!session.singleUseObjects().putIfAbsent(USER_CODE_KEY + userCode, lifespan)) {
            return false;
        }
        session.singleUseObjects().put(USER_CODE_KEY + userCode, lifespan, Map.of("device_code", deviceCode));
        return true;
    }

    /**
     * Epoch seconds, truncated; every expiry, remaining-time and poll-gap calculation here and in
     * DeviceEndpoint uses this unit.
     */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
