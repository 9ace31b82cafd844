/*
 * Finds the client id by checking, in turn, the form's client_id, an HTTP Basic header (which must
 * agree with a non-null form value), and the subject of client_assertion. It then loads the client
 * and checks that it is enabled and uses OIDC. The client is put into the session context before
 * any credential check. Public clients are returned at once; confidential ones go to the
 * ClientAuthenticator named by their authenticator type. Failures raised here are
 * OAuth2ErrorException with invalid_client. A bad header, an unknown or disabled client, or a
 * missing authenticator give 401; a missing or inconsistent id or a wrong protocol give 400.
 */
package org.keycloak.protocol.oidc.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.authenticators.client.ClientIdAndSecretAuthenticator;
import org.keycloak.authentication.authenticators.client.JWTClientAuthenticator;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;

/**
 * Authenticates the client of a request to the token, introspection, revocation and logout endpoints: a public client
 * by its client_id, a confidential one with the method of its client authenticator ({@code client-secret}: the
 * secret in an HTTP Basic header, client_secret_basic, or in the form, client_secret_post; {@code client-jwt} and
 * {@code client-secret-jwt}: a signed JWT as client_assertion; {@code client-x509}: the client certificate).
 */
public final class AuthorizeClientUtil {

    /**
     * Both an unknown or disabled client and a missing authenticator use this text, so the answer
     * does not reveal which happened.
     */
    public static final String INVALID_CREDENTIALS = "Invalid client or Invalid client credentials";

    private AuthorizeClientUtil() {
    }

    public static ClientModel authorizeClient(KeycloakSession session, MultivaluedMap<String, String> form,
            HttpHeaders headers) {
        RealmModel realm = session.getContext().getRealm();
        String clientId = form.getFirst("client_id");
        String authorization = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        // The match is case-insensitive over the six characters of "Basic ", so "basic abc" is
        // also treated as Basic.
        if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] credentials = basicCredentials(authorization.substring(6).trim());
            // null comes from basicCredentials on bad Base64, a missing colon, or a bad percent
            // escape.
            if (credentials == null) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Invalid Authorization header",
                        Response.Status.UNAUTHORIZED);
            }
            // The form's id must equal the decoded header id exactly. For example, client_id=app
            // with a header for app2 gives 400.
            if (clientId != null && !clientId.equals(credentials[0])) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT,
                        "Inconsistent client_id in the Authorization header and the request parameters",
                        Response.Status.BAD_REQUEST);
            }
            // When only the header carries an id, it becomes the id used from here on.
            clientId = credentials[0];
        }
        // The assertion's subject is used only when no id was found yet. An empty form client_id
        // also counts as none.
        if ((clientId == null || clientId.isEmpty()) && form.getFirst(JWTClientAuthenticator.CLIENT_ASSERTION) != null) {
            clientId = JWTClientAuthenticator.assertionSubject(form.getFirst(JWTClientAuthenticator.CLIENT_ASSERTION));
        }
        if (clientId == null || clientId.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Missing client_id parameter",
                    Response.Status.BAD_REQUEST);
        }
        // The lookup is by the public client id string, within the realm taken from the session
        // context.
        ClientModel client = realm.getClientByClientId(clientId);
        if (client == null || !client.isEnabled()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, INVALID_CREDENTIALS,
                    Response.Status.UNAUTHORIZED);
        }
        // A client with no protocol set is treated as OIDC; any other named protocol is refused.
        if (client.getProtocol() != null && !OIDCLoginProtocol.LOGIN_PROTOCOL.equals(client.getProtocol())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Wrong client protocol.",
                    Response.Status.BAD_REQUEST);
        }
        // Set before the public-client return and before authentication, so the context holds the
        // client even if authentication then fails.
        session.getContext().setClient(client);
        // A public client is identified only by its id; no credential is checked.
        if (client.isPublicClient()) {
            return client;
        }
        // A client with no authenticator type is checked with the client id and secret
        // authenticator.
        String authenticatorType = client.getClientAuthenticatorType() == null
                ? ClientIdAndSecretAuthenticator.PROVIDER_ID : client.getClientAuthenticatorType();
        ClientAuthenticator authenticator = session.getProvider(ClientAuthenticator.class, authenticatorType);
        if (authenticator == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, INVALID_CREDENTIALS,
                    Response.Status.UNAUTHORIZED);
        }
        // The call returns nothing, so a rejection has to come from an exception it throws. If it
        // returns, the client is returned as authenticated.
        authenticator.authenticateClient(session, client, form, headers);
        return client;
    }

    // RFC 6749 section 2.3.1: client id and secret are form-urlencoded, then joined by ':' and base64-encoded
    public static String[] basicCredentials(String encoded) {
        try {
            // Base64.getDecoder rejects non-alphabet input with IllegalArgumentException, which
            // the catch turns into null.
            String decoded = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            // The split is at the first colon only, so "app:s:1" gives id "app" and secret "s:1".
            int colon = decoded.indexOf(':');
            if (colon < 0) {
                // Without a colon there is no id/secret pair, and authorizeClient answers 401.
                return null;
            }
            // Each half is URL-decoded, so "my%20app" and "my+app" both become "my app". A bad
            // escape such as "%zz" throws IllegalArgumentException and is caught below.
            return new String[] { URLDecoder.decode(decoded.substring(0, colon), StandardCharsets.UTF_8),
                    URLDecoder.decode(decoded.substring(colon + 1), StandardCharsets.UTF_8) };
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
