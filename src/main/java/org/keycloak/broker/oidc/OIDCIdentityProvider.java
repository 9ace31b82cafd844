/*
 * Implements the broker side of OpenID Connect on top of the generic OAuth2 provider. The
 * authorization URL carries a nonce, kept as a client note, and any max_age. getFederatedIdentity
 * parses the token response, validates the ID token through validateToken and verify, and compares
 * the nonce; extractIdentity and fill then build the brokered identity, merged with userinfo
 * claims when that is enabled. authenticationFinished copies the tokens into user session notes,
 * which the logout paths read: backchannelLogout calls the provider's logout URL directly,
 * keycloakInitiatedBrowserLogout redirects the browser there, and OIDCEndpoint.logoutResponse ends
 * the session when the browser returns. Signature keys come from the JWKS URL, cached under
 * modelKey, or from a configured PEM.
 */
package org.keycloak.broker.oidc;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.jose.jwk.JSONWebKeySet;
import org.keycloak.jose.jwk.JWK;
import org.keycloak.jose.jwk.JWKParser;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.keys.PublicKeyStorageProvider;
import org.keycloak.keys.PublicKeysWrapper;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.util.JsonSerialization;

/**
 * An OpenID Connect v1.0 identity provider.
 */
public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider<OIDCIdentityProviderConfig> {

    public static final String SCOPE_OPENID = "openid";
    public static final String FEDERATED_ID_TOKEN = "FEDERATED_ID_TOKEN";
    public static final String USER_INFO = "UserInfo";
    public static final String FEDERATED_ACCESS_TOKEN_RESPONSE = "FEDERATED_ACCESS_TOKEN_RESPONSE";
    public static final String VALIDATED_ID_TOKEN = "VALIDATED_ID_TOKEN";
    public static final String VALIDATED_ACCESS_TOKEN = "VALIDATED_ACCESS_TOKEN";
    public static final String ACCESS_TOKEN_EXPIRATION = "accessTokenExpiration";
    /** Client note: the nonce sent in the authorization request. */
    public static final String BROKER_NONCE_PARAM = "BROKER_NONCE";
    /** User session note: where the browser goes once the provider's logout came back to logout_response. */
    public static final String BROKER_LOGOUT_REDIRECT_URI = "broker.logout.redirect_uri";

    public OIDCIdentityProvider(KeycloakSession session, OIDCIdentityProviderConfig config) {
        super(session, config);
        String defaultScope = config.getDefaultScope();
        // At construction, openid is put first when the configured scope lacks it; e.g. "email
        // profile" becomes "openid email profile". The change is written into the provider's
        // config map.
        if (!Arrays.asList(defaultScope.split(" ")).contains(SCOPE_OPENID)) {
            config.getConfig().put("defaultScope", (SCOPE_OPENID + " " + defaultScope).trim());
        }
    }

    @Override
    protected String getDefaultScopes() {
        return SCOPE_OPENID;
    }

    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        return new OIDCEndpoint(callback, realm, event, this);
    }

    @Override
    protected UriBuilder createAuthorizationUrl(AuthenticationRequest request) {
        UriBuilder uriBuilder = super.createAuthorizationUrl(request);
        if (!getConfig().isDisableNonce()) {
            // Each authorization request gets a fresh random nonce; getFederatedIdentity compares
            // the ID token's nonce claim with this client note, so the note must still be on the
            // authentication session at the callback.
            String nonce = UUID.randomUUID().toString();
            request.getAuthenticationSession().setClientNote(BROKER_NONCE_PARAM, nonce);
            uriBuilder.queryParam("nonce", nonce);
        }
        // A max_age client note on the authentication session is forwarded unchanged to the
        // provider.
        String maxAge = request.getAuthenticationSession().getClientNote("max_age");
        if (maxAge != null) {
            uriBuilder.queryParam("max_age", maxAge);
        }
        return uriBuilder;
    }

    /**
     * The tokens of the provider are kept in the user session for the provider's logout and token retrieval.
     */
    @Override
    public void authenticationFinished(AuthenticationSessionModel authSession, BrokeredIdentityContext context) {
        AccessTokenResponse tokenResponse = (AccessTokenResponse) context.getContextData().get(FEDERATED_ACCESS_TOKEN_RESPONSE);
        // Without a token response in the context data, no user session notes are written.
        if (tokenResponse == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // Stores an absolute expiry in epoch seconds, or 0 when expires_in is not positive; e.g.
        // expires_in 300 at now 1000 stores 1300.
        long expiration = tokenResponse.getExpiresIn() > 0 ? tokenResponse.getExpiresIn() + now : 0;
        authSession.setUserSessionNote(FEDERATED_TOKEN_EXPIRATION, Long.toString(expiration));
        authSession.setUserSessionNote(FEDERATED_REFRESH_TOKEN, tokenResponse.getRefreshToken());
        authSession.setUserSessionNote(FEDERATED_ACCESS_TOKEN, tokenResponse.getToken());
        // Both logout paths later send this note as id_token_hint.
        authSession.setUserSessionNote(FEDERATED_ID_TOKEN, tokenResponse.getIdToken());
    }

    /**
     * Back-channel logout at the provider's logout URL (when it supports it) with the ID token of the session.
     */
    @Override
    public void backchannelLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm) {
        // Nothing is sent without a logout URL, or when the provider is not configured as
        // supporting back-channel calls.
        if (getConfig().getLogoutUrl() == null || getConfig().getLogoutUrl().isEmpty() || !getConfig().isBackchannelSupported()) {
            return;
        }
        String idToken = userSession.getNote(FEDERATED_ID_TOKEN);
        // Without a stored ID token there is no hint to send, so no request is made.
        if (idToken == null) {
            return;
        }
        String url = UriBuilder.fromUri(getConfig().getLogoutUrl()).queryParam("id_token_hint", idToken).build().toString();
        try {
            // Errors are only logged and never thrown, so the local logout goes on whatever the
            // provider answers.
            int status = SimpleHttp.doGet(url).asStatus();
            // Integer division gives the status class, and 200 to 399 count as success; e.g. 302 /
            // 100 = 3 passes, while 404 / 100 = 4 is logged.
            if (status / 100 != 2 && status / 100 != 3) {
                logger.warnf("Failed backchannel broker logout to: %s (status %d)", getConfig().getLogoutUrl(), status);
            }
        } catch (IOException e) {
            logger.warn("Failed backchannel broker logout to: " + getConfig().getLogoutUrl(), e);
        }
    }

    /**
     * RP-initiated logout at the provider: the redirect to its logout URL with the ID token, back to logout_response.
     */
    @Override
    public Response keycloakInitiatedBrowserLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm) {
        // No logout URL, including one that is blank after trimming, means no redirect is built.
        if (getConfig().getLogoutUrl() == null || getConfig().getLogoutUrl().trim().isEmpty()) {
            return null;
        }
        String idToken = userSession.getNote(FEDERATED_ID_TOKEN);
        // When back-channel calls are supported, the provider is called server-side and no
        // redirect is returned.
        if (getConfig().isBackchannelSupported()) {
            backchannelLogout(session, userSession, realm);
            return null;
        }
        String sessionId = userSession.getId();
        // The local user session id goes out as state; logoutResponse uses it to find the session
        // when the browser comes back.
        UriBuilder logoutUri = UriBuilder.fromUri(getConfig().getLogoutUrl()).queryParam("state", sessionId);
        if (getConfig().isSendIdTokenOnLogout() && idToken != null) {
            logoutUri.queryParam("id_token_hint", idToken);
        }
        // client_id is sent when configured, and also whenever there is no ID token to identify
        // the client.
        if (getConfig().isSendClientIdOnLogout() || idToken == null) {
            logoutUri.queryParam("client_id", getConfig().getClientId());
        }
        // The return address is this provider's broker endpoint plus logout_response, which
        // OIDCEndpoint.logoutResponse serves.
        String redirect = UriBuilder.fromUri(Urls.identityProviderAuthnResponse(OIDCHttpRequest.getBaseUri(),
                getConfig().getAlias(), realm.getName())).path("logout_response").build().toString();
        logoutUri.queryParam("post_logout_redirect_uri", redirect);
        return Response.status(Response.Status.FOUND).location(logoutUri.build()).build();
    }

    /**
     * The provider's configuration as the broker sees it (the keycloak-oidc/oidc export), without the client secret.
     */
    @Override
    public Response export(RealmModel realm, String format) {
        // Removing the secret from this copy leaves the provider's own config map untouched.
        Map<String, String> config = new HashMap<>(getConfig().getConfig());
        config.remove("clientSecret");
        try {
            return Response.ok(JsonSerialization.writeValueAsString(config), MediaType.APPLICATION_JSON_TYPE).build();
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not export the configuration", e);
        }
    }

    @Override
    public boolean reloadKeys() {
        // Only JWKS keys can be reloaded; a configured PEM key has nothing to fetch, so this
        // returns false.
        if (getConfig().isUseJwksUrl()) {
            return session.getProvider(PublicKeyStorageProvider.class).reloadKeys(modelKey(), this::loadJwks);
        }
        return false;
    }

    /**
     * The identity of the token response: the ID token validated (signature, issuer, audience, nonce, expiry), then
     * the claims of the userinfo endpoint when configured.
     */
    @Override
    public BrokeredIdentityContext getFederatedIdentity(String response) {
        AccessTokenResponse tokenResponse;
        try {
            tokenResponse = JsonSerialization.readValue(response, AccessTokenResponse.class);
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not decode access token response.", e);
        }
        String encodedIdToken = tokenResponse.getIdToken();
        // The login fails when the token response has no ID token.
        if (encodedIdToken == null) {
            throw new IdentityBrokerException("No token from server.");
        }
        // Full validation, including expiry and audience.
        JsonWebToken idToken = validateToken(encodedIdToken);
        String nonce = (String) idToken.getOtherClaims().get("nonce");
        AuthenticationSessionModel authSession = session.getContext().getAuthenticationSession();
        String expectedNonce = authSession == null ? null : authSession.getClientNote(BROKER_NONCE_PARAM);
        // With nonce checking on, the ID token's nonce must equal the note stored when the
        // authorization URL was built; a missing authentication session or note fails too.
        if (!getConfig().isDisableNonce() && (expectedNonce == null || !expectedNonce.equals(nonce))) {
            throw new IdentityBrokerException("invalid nonce");
        }
        // The access token is passed on so extractIdentity can call userinfo with it and the
        // Keycloak subclass can validate it.
        BrokeredIdentityContext identity = extractIdentity(tokenResponse, tokenResponse.getToken(), idToken);
        // These entries are the raw access token, the whole response (read later by
        // authenticationFinished) and the validated ID token.
        identity.getContextData().put(FEDERATED_ACCESS_TOKEN, tokenResponse.getToken());
        identity.getContextData().put(FEDERATED_ACCESS_TOKEN_RESPONSE, tokenResponse);
        identity.getContextData().put(VALIDATED_ID_TOKEN, idToken);
        // When storeToken is on, the whole raw response is stored, not only the access token.
        if (getConfig().isStoreToken()) {
            identity.setToken(response);
        }
        return identity;
    }

    /**
     * Claims start from the ID token; when userinfo is enabled, a URL is set and an access token
     * is present, each userinfo value that is present overrides the ID token value, which stays as
     * the fallback.
     */
    protected BrokeredIdentityContext extractIdentity(AccessTokenResponse tokenResponse, String accessToken, JsonWebToken idToken) {
        String id = idToken.getSubject();
        Map<String, Object> claims = idToken.getOtherClaims();
        String name = (String) claims.get("name");
        String givenName = (String) claims.get("given_name");
        String familyName = (String) claims.get("family_name");
        String preferredUsername = (String) claims.get("preferred_username");
        String email = (String) claims.get("email");
        if (!getConfig().isDisableUserInfoService() && getConfig().getUserInfoUrl() != null && !getConfig().getUserInfoUrl().isEmpty()
                && accessToken != null) {
            JsonNode userInfo = fetchUserInfo(accessToken);
            String userInfoSub = getJsonProperty(userInfo, "sub");
            // userinfo must return a sub, and it must equal the ID token's sub when that one is
            // present; otherwise the login fails.
            if (userInfoSub == null || (id != null && !id.equals(userInfoSub))) {
                throw new IdentityBrokerException("Invalid userinfo response: the sub does not match the ID token");
            }
            id = userInfoSub;
            name = orElse(getJsonProperty(userInfo, "name"), name);
            givenName = orElse(getJsonProperty(userInfo, "given_name"), givenName);
            familyName = orElse(getJsonProperty(userInfo, "family_name"), familyName);
            preferredUsername = orElse(getJsonProperty(userInfo, "preferred_username"), preferredUsername);
            email = orElse(getJsonProperty(userInfo, "email"), email);
            BrokeredIdentityContext identity = new BrokeredIdentityContext(id, getConfig());
            // The raw userinfo JSON is kept in the context data under USER_INFO.
            identity.getContextData().put(USER_INFO, userInfo);
            return fill(identity, tokenResponse, idToken, name, givenName, familyName, preferredUsername, email);
        }
        return fill(new BrokeredIdentityContext(id, getConfig()), tokenResponse, idToken, name, givenName, familyName,
                preferredUsername, email);
    }

    private BrokeredIdentityContext fill(BrokeredIdentityContext identity, AccessTokenResponse tokenResponse, JsonWebToken idToken,
            String name, String givenName, String familyName, String preferredUsername, String email) {
        // given_name and family_name are used as they are; name is split only when both are
        // missing.
        if (givenName != null) {
            identity.setFirstName(givenName);
        }
        if (familyName != null) {
            identity.setLastName(familyName);
        }
        // The split is at the first space: "first second third" gives first name "first" and last
        // name "second third", while a name with no space gives only a first name.
        if (givenName == null && familyName == null && name != null) {
            int space = name.indexOf(' ');
            identity.setFirstName(space < 0 ? name : name.substring(0, space));
            if (space > 0) {
                identity.setLastName(name.substring(space + 1));
            }
        }
        identity.setEmail(email);
        // The broker user id is alias.subject; e.g. alias corp and sub 42 give corp.42.
        identity.setBrokerUserId(getConfig().getAlias() + "." + identity.getId());
        // The username falls back from preferred_username to email and then to the subject.
        identity.setUsername(preferredUsername != null ? preferredUsername : email != null ? email : identity.getId());
        String sid = (String) idToken.getOtherClaims().get("sid");
        // The sid claim wins over the response's session_state; either becomes alias.value, the
        // form that KeycloakEndpoint's k_logout handler looks up.
        String sessionState = sid != null ? sid : tokenResponse == null ? null : tokenResponse.getSessionState();
        if (sessionState != null) {
            identity.setBrokerSessionId(getConfig().getAlias() + "." + sessionState);
        }
        return identity;
    }

    private static String orElse(String value, String other) {
        return value != null ? value : other;
    }

    protected JsonNode fetchUserInfo(String accessToken) {
        try {
            // The access token is given to auth on the request; any status outside 2xx fails with
            // the response body in the message.
            HttpResponse<String> response = SimpleHttp.doGet(getConfig().getUserInfoUrl()).auth(accessToken).acceptJson().asResponse();
            if (response.statusCode() / 100 != 2) {
                throw new IdentityBrokerException("Failed to invoke url [" + getConfig().getUserInfoUrl() + "]: " + response.body());
            }
            // A missing Content-Type reads as empty and falls through to plain JSON parsing.
            String contentType = response.headers().firstValue("Content-Type").orElse("");
            if (contentType.startsWith("application/jwt")) {
                // A JWT answer is validated with ignoreAudience true, so it skips expiry and
                // audience, and is then turned into a JSON tree.
                return JsonSerialization.mapper.valueToTree(validateToken(response.body(), true));
            }
            return JsonSerialization.mapper.readTree(response.body());
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not fetch attributes from userinfo endpoint.", e);
        }
    }

    public JsonWebToken validateToken(String encodedToken) {
        // The default checks expiry and audience as well.
        return validateToken(encodedToken, false);
    }

    /**
     * The token checked: signature (when validateSignature), expiry with the allowed clock skew, issuer (when
     * configured) and audience (the client id; the azp when there are several); a userinfo JWT skips the time checks.
     */
    protected JsonWebToken validateToken(String encodedToken, boolean ignoreAudience) {
        JsonWebToken token;
        try {
            JWSInput jws = new JWSInput(encodedToken);
            if (!verify(jws)) {
                throw new IdentityBrokerException("token signature validation failed");
            }
            token = jws.readJsonContent(JsonWebToken.class);
        } catch (IdentityBrokerException e) {
            // A signature failure is rethrown as it is; any other parse error is wrapped as
            // "Invalid token".
            throw e;
        } catch (Exception e) {
            throw new IdentityBrokerException("Invalid token", e);
        }
        long now = System.currentTimeMillis() / 1000;
        // Expiry allows the configured clock skew and is skipped when exp is absent or 0; e.g. exp
        // 1000 with skew 30 passes at now 1030 and fails at 1031.
        if (!ignoreAudience && token.getExp() != null && token.getExp() != 0 && token.getExp() + getConfig().getAllowedClockSkew() < now) {
            throw new IdentityBrokerException("Token is no longer valid");
        }
        String issuer = getConfig().getIssuer();
        // The configured issuer may list several values separated by commas; the token's issuer
        // must equal one entry exactly, and entries are not trimmed.
        if (issuer != null && !issuer.isEmpty() && !Arrays.asList(issuer.split(",")).contains(token.getIssuer())) {
            throw new IdentityBrokerException("Wrong issuer from token. Got: " + token.getIssuer() + " expected: " + issuer);
        }
        if (ignoreAudience) {
            return token;
        }
        String clientId = getConfig().getClientId();
        // A token without aud is treated as having no audience and fails.
        List<String> audience = token.getAudience() == null ? new ArrayList<>() : Arrays.asList(token.getAudience());
        if (!audience.contains(clientId)) {
            throw new IdentityBrokerException("Wrong audience from token.");
        }
        // e.g. aud [broker, api] with azp api fails for client broker, while the same aud without
        // azp passes.
        if (audience.size() > 1 && token.getIssuedFor() != null && !clientId.equals(token.getIssuedFor())) {
            throw new IdentityBrokerException("Token issuedFor does not match client id");
        }
        return token;
    }

    /**
     * The signature of the JWS with the provider's key: by kid from its JWKS URL, else the configured public key.
     */
    protected boolean verify(JWSInput jws) {
        // When signature validation is switched off in the config, every token passes here.
        if (!getConfig().isValidateSignature()) {
            return true;
        }
        try {
            String algorithm = jws.getHeader().getAlgorithm();
            KeyWrapper key;
            if (getConfig().isUseJwksUrl()) {
                // The key storage keeps keys under modelKey and uses loadJwks as its loader; the
                // lookup uses the token's kid and alg.
                key = session.getProvider(PublicKeyStorageProvider.class).getPublicKey(modelKey(), jws.getHeader().getKeyId(),
                        algorithm, this::loadJwks);
            } else {
                key = configuredKey(algorithm);
            }
            // A missing key makes the token fail verification rather than throw.
            if (key == null) {
                logger.debugf("Failed to verify token, key not found for algorithm %s", algorithm);
                return false;
            }
            // The signature is checked over the ASCII header.payload input; an algorithm with no
            // signature provider fails, and any exception is logged at debug and returns false.
            SignatureProvider signatureProvider = session.getProvider(SignatureProvider.class, algorithm);
            return signatureProvider != null && signatureProvider.verifier(key)
                    .verify(jws.getEncodedSignatureInput().getBytes(StandardCharsets.US_ASCII), jws.getSignature());
        } catch (Exception e) {
            logger.debug("Failed to verify token", e);
            return false;
        }
    }

    private KeyWrapper configuredKey(String algorithm) {
        String pem = getConfig().getPublicKeySignatureVerifier();
        if (pem == null || pem.trim().isEmpty()) {
            return null;
        }
        KeyWrapper key = new KeyWrapper();
        key.setAlgorithm(algorithm);
        key.setUse(KeyUse.SIG);
        key.setKid(getConfig().getPublicKeySignatureVerifierKeyId());
        // The type follows the token's algorithm: ES algorithms are read as EC keys, all others as
        // RSA.
        String keyType = algorithm.startsWith("ES") ? "EC" : "RSA";
        key.setType(keyType);
        // Strips the PEM armor lines and all whitespace, leaving the base64 body.
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey publicKey;
        try {
            // The body is first read as a bare public key and, if that throws, as an X.509
            // certificate whose public key is used.
            publicKey = KeyProviderUtils.decodePublicKey(body, keyType);
        } catch (RuntimeException e) {
            publicKey = KeyProviderUtils.decodeCertificate(body).getPublicKey();
        }
        key.setPublicKey(publicKey);
        return key;
    }

    private String modelKey() {
        // Keys the cache by realm id and the provider's internal id.
        return "idp::" + session.getContext().getRealm().getId() + "::" + getConfig().getInternalId();
    }

    // the signing keys of the provider's JWKS URL
    private PublicKeysWrapper loadJwks() throws IOException {
        JSONWebKeySet jwks = JsonSerialization.readValue(SimpleHttp.doGet(getConfig().getJwksUrl()).acceptJson().asString(),
                JSONWebKeySet.class);
        List<KeyWrapper> keys = new ArrayList<>();
        for (JWK jwk : jwks.getKeys() == null ? new JWK[0] : jwks.getKeys()) {
            // Keys marked for another use are skipped, while keys without a use are kept.
            if (jwk.getPublicKeyUse() != null && !"sig".equals(jwk.getPublicKeyUse())) {
                continue;
            }
            PublicKey publicKey = JWKParser.create(jwk).toPublicKey();
            // A key that the parser turns into no public key is dropped instead of failing the
            // whole set.
            if (publicKey == null) {
                continue;
            }
            KeyWrapper key = new KeyWrapper();
            key.setKid(jwk.getKeyId());
            key.setAlgorithm(jwk.getAlgorithm());
            key.setType(jwk.getKeyType());
            key.setUse(KeyUse.SIG);
            key.setPublicKey(publicKey);
            keys.add(key);
        }
        return new PublicKeysWrapper(keys);
    }

    /**
     * The redirection endpoint, plus the return of RP-initiated logout at the provider.
     */
    public static class OIDCEndpoint extends Endpoint {

        private final OIDCIdentityProvider provider;

        public OIDCEndpoint(AuthenticationCallback callback, RealmModel realm, EventBuilder event, OIDCIdentityProvider provider) {
            super(callback, realm, event, provider);
            this.provider = provider;
        }

        /**
         * The provider sends the browser back after its logout: the user session named by the state ends here.
         */
        @GET
        @Path("/logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            // Each failure path logs a LOGOUT error event and shows the generic error page through
            // the callback.
            if (state == null) {
                logger.error("no state parameter returned");
                EventBuilder error = new EventBuilder(realm, session).event(EventType.LOGOUT);
                error.error("user_session_not_found");
                return callback.error(provider.getConfig(), "identityProviderUnexpectedErrorMessage");
            }
            UserSessionModel userSession = session.sessions().getUserSession(realm, state);
            if (userSession == null) {
                logger.error("no valid user session");
                new EventBuilder(realm, session).event(EventType.LOGOUT).error("user_session_not_found");
                return callback.error(provider.getConfig(), "identityProviderUnexpectedErrorMessage");
            }
            // Only a session in LOGGING_OUT is accepted; any other state gets the same error as an
            // unknown session.
            if (userSession.getState() != UserSessionModel.State.LOGGING_OUT) {
                logger.error("usersession in different state");
                new EventBuilder(realm, session).event(EventType.LOGOUT).error("user_session_not_found");
                return callback.error(provider.getConfig(), "identityProviderUnexpectedErrorMessage");
            }
            // Read before backchannelLogout ends the session.
            String redirect = userSession.getNote(BROKER_LOGOUT_REDIRECT_URI);
            AuthenticationManager.backchannelLogout(session, realm, userSession, false);
            new EventBuilder(realm, session).event(EventType.LOGOUT).user(userSession.getUser()).session(userSession.getId())
                    .ipAddress(OIDCHttpRequest.getRemoteAddress()).success();
            // Redirects to the stored URI when one is present, and otherwise shows the
            // successful-logout info page.
            if (redirect != null) {
                return Response.status(Response.Status.FOUND).location(URI.create(redirect)).build();
            }
            return session.getProvider(LoginFormsProvider.class).setInfo("successLogout").createInfoPage();
        }
    }
}
