package org.keycloak.services.managers;

import java.net.URI;

import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.core.HttpHeaders;

import org.keycloak.jose.jws.JWSInput;
import org.keycloak.jose.jws.JWSInputException;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.AccessToken;

/**
 * Authenticates the requests of applications that send a bearer access token (the admin REST API).
 */
public class AppAuthManager {

    public static final String BEARER = "Bearer";

    /**
     * The token of the request's {@code Authorization: Bearer <token>} header; 401 when the request has none.
     */
    public static String extractAuthorizationHeaderToken(HttpHeaders headers) {
        String header = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header != null) {
            String[] split = header.trim().split("\\s+");
            if (split.length == 2 && split[0].equalsIgnoreCase(BEARER)) {
                return split[1];
            }
        }
        throw new NotAuthorizedException(BEARER);
    }

    /**
     * Verifies a bearer access token of the realm its issuer names (which becomes the realm of the session's
     * context) and returns it; 401 when it is not valid.
     */
    public AccessToken authenticateBearerToken(KeycloakSession session, String tokenString) {
        return authenticateRealmBearerToken(session, tokenString).getToken();
    }

    /**
     * As {@link #authenticateBearerToken(KeycloakSession, String)}, with the user, user session and client of the
     * token.
     */
    public AuthenticationManager.AuthResult authenticateRealmBearerToken(KeycloakSession session, String tokenString) {
        RealmModel realm = issuerRealm(session, tokenString);
        if (realm == null) {
            throw new NotAuthorizedException(BEARER);
        }
        session.getContext().setRealm(realm);
        AuthenticationManager.AuthResult result = authenticateBearerToken(tokenString, session, realm);
        if (result == null) {
            throw new NotAuthorizedException(BEARER);
        }
        return result;
    }

    /**
     * The token when it verifies: signed by a key of the realm, issued by the realm (at the URL the request
     * reached), of type Bearer, not expired nor revoked, for an active user session of an enabled user (or, for a
     * token without session, as of the client credentials grant, an enabled user) and an enabled client; null
     * otherwise.
     */
    public AuthenticationManager.AuthResult authenticateBearerToken(String tokenString, KeycloakSession session,
            RealmModel realm) {
        if (tokenString == null || realm == null || !realm.isEnabled()) {
            return null;
        }
        RealmModel previous = session.getContext().getRealm();
        session.getContext().setRealm(realm);
        try {
            TokenManager tokenManager = new TokenManager(session);
            AccessToken token = tokenManager.verifyAccessToken(tokenString);
            if (token == null) {
                return null;
            }
            ClientModel client = token.getIssuedFor() == null ? null : realm.getClientByClientId(token.getIssuedFor());
            if (client == null || !client.isEnabled()) {
                return null;
            }
            UserSessionModel userSession = null;
            UserModel user;
            if (token.getSessionId() != null) {
                userSession = tokenManager.activeUserSession(token);
                if (userSession == null) {
                    return null;
                }
                user = userSession.getUser();
            } else {
                user = token.getSubject() == null ? null : session.users().getUserById(realm, token.getSubject());
                if (user == null || !user.isEnabled()) {
                    return null;
                }
            }
            return new AuthenticationManager.AuthResult(user, userSession, token, client);
        } finally {
            if (previous != null) {
                session.getContext().setRealm(previous);
            }
        }
    }

    // the realm of the token's issuer, <root>/realms/<realm>, read before the signature is checked with its keys
    private static RealmModel issuerRealm(KeycloakSession session, String tokenString) {
        try {
            AccessToken token = new JWSInput(tokenString).readJsonContent(AccessToken.class);
            String path = token.getIssuer() == null ? null : URI.create(token.getIssuer()).getPath();
            if (path == null || !path.contains("/realms/")) {
                return null;
            }
            return session.realms().getRealmByName(path.substring(path.lastIndexOf("/realms/") + "/realms/".length()));
        } catch (JWSInputException | IllegalArgumentException e) {
            return null;
        }
    }
}
