/*
 * Logs users in through an external OAuth 2.0 server with the authorization code flow.
 * performLogin redirects to the URL that createAuthorizationUrl builds, which may store a PKCE
 * verifier as a client note of the authentication session. The server's redirect then reaches
 * Endpoint.authResponse, which recovers that session from state and exchanges the code through
 * generateTokenRequest and authenticateTokenRequest. It hands the result of getFederatedIdentity
 * to the callback. Subclasses supply the default scope and read the user's profile in
 * doGetFederatedIdentity.
 */
package org.keycloak.broker.oidc;

import java.io.IOException;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import org.jboss.logging.Logger;

import org.keycloak.broker.provider.AbstractIdentityProvider;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.jose.jws.JWSBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.util.JsonSerialization;

/**
 * Base of the identity providers that log users in with the OAuth 2.0 authorization code flow.
 */
public abstract class AbstractOAuth2IdentityProvider<C extends OAuth2IdentityProviderConfig> extends AbstractIdentityProvider<C> {

    protected static final Logger logger = Logger.getLogger(AbstractOAuth2IdentityProvider.class);

    public static final String OAUTH2_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    public static final String OAUTH2_GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    public static final String FEDERATED_REFRESH_TOKEN = "FEDERATED_REFRESH_TOKEN";
    public static final String FEDERATED_TOKEN_EXPIRATION = "FEDERATED_TOKEN_EXPIRATION";
    /**
     * authResponse treats this error from the provider as the user cancelling, not as a failure.
     */
    public static final String ACCESS_DENIED = "access_denied";
    public static final String OAUTH2_PARAMETER_ACCESS_TOKEN = "access_token";
    public static final String OAUTH2_PARAMETER_SCOPE = "scope";
    public static final String OAUTH2_PARAMETER_STATE = "state";
    public static final String OAUTH2_PARAMETER_RESPONSE_TYPE = "response_type";
    public static final String OAUTH2_PARAMETER_REDIRECT_URI = "redirect_uri";
    public static final String OAUTH2_PARAMETER_CODE = "code";
    public static final String OAUTH2_PARAMETER_CLIENT_ID = "client_id";
    public static final String OAUTH2_PARAMETER_CLIENT_SECRET = "client_secret";
    public static final String OAUTH2_PARAMETER_GRANT_TYPE = "grant_type";
    /** Client note: the PKCE code verifier of the request sent to the provider. */
    public static final String BROKER_CODE_CHALLENGE_PARAM = "BROKER_CODE_CHALLENGE";
    public static final String BROKER_CODE_CHALLENGE_METHOD_PARAM = "BROKER_CODE_CHALLENGE_METHOD";

    /**
     * One generator serves all instances and supplies the 32 random bytes of each PKCE verifier.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A null or empty default scope is replaced in the config map by getDefaultScopes(). That call
     * runs inside this constructor, before a subclass's own fields are set, so an implementation
     * must not read them.
     */
    public AbstractOAuth2IdentityProvider(KeycloakSession session, C config) {
        super(session, config);
        if (config.getDefaultScope() == null || config.getDefaultScope().isEmpty()) {
            config.getConfig().put("defaultScope", getDefaultScopes());
        }
    }

    /** The scope asked for when the configuration names none. */
    protected abstract String getDefaultScopes();

    /**
     * Each callback gets a new Endpoint, bound to this provider, realm and event builder, to
     * receive the provider's redirect.
     */
    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        return new Endpoint(callback, realm, event, this);
    }

    /**
     * Answers 302 Found to the authorization URL; any failure while building it becomes an
     * IdentityBrokerException that keeps the cause.
     */
    @Override
    public Response performLogin(AuthenticationRequest request) {
        try {
            return Response.status(Response.Status.FOUND).location(createAuthorizationUrl(request).build()).build();
        } catch (Exception e) {
            throw new IdentityBrokerException("Could not create authentication request.", e);
        }
    }

    /**
     * The authorization request: client, scope, state, redirect URI; the prompt, login_hint and the forwarded
     * parameters of the client's request; the PKCE code challenge when enabled.
     */
    protected UriBuilder createAuthorizationUrl(AuthenticationRequest request) {
        C config = getConfig();
        AuthenticationSessionModel authSession = request.getAuthenticationSession();
        // These parameters are always sent. The provider echoes state back, and authResponse uses
        // it to find the authentication session again.
        UriBuilder uriBuilder = UriBuilder.fromUri(config.getAuthorizationUrl())
                .queryParam(OAUTH2_PARAMETER_SCOPE, config.getDefaultScope())
                .queryParam(OAUTH2_PARAMETER_STATE, request.getState().getEncoded())
                .queryParam(OAUTH2_PARAMETER_RESPONSE_TYPE, "code")
                .queryParam(OAUTH2_PARAMETER_CLIENT_ID, config.getClientId())
                .queryParam(OAUTH2_PARAMETER_REDIRECT_URI, request.getRedirectUri());
        String loginHint = authSession.getClientNote("login_hint");
        if (config.isLoginHint() && loginHint != null) {
            uriBuilder.queryParam("login_hint", loginHint);
        }
        String prompt = config.getPrompt();
        // A configured prompt wins. Otherwise the client's prompt is forwarded, but "none" only
        // when the config accepts it. With client prompt "none" and that flag off, prompt turns
        // null and no prompt is sent; a client prompt of "login" is sent as is.
        if (prompt == null || prompt.isEmpty()) {
            String clientPrompt = authSession.getClientNote("prompt");
            prompt = "none".equals(clientPrompt) && !config.isAcceptsPromptNoneForwardFromClient() ? null : clientPrompt;
        }
        if (prompt != null && !prompt.isEmpty()) {
            uriBuilder.queryParam("prompt", prompt);
        }
        String forwardParameters = config.getForwardParameters();
        if (forwardParameters != null && !forwardParameters.isEmpty()) {
            // Names are comma separated and trimmed. Each value comes from the client note
            // client_request_param_<name>, or else from the note named <name>, and only non-empty
            // values are sent. For "ui_locales, acr_values" the first lookup is
            // client_request_param_ui_locales.
            for (String name : forwardParameters.split(",")) {
                String value = authSession.getClientNote("client_request_param_" + name.trim());
                if (value == null) {
                    value = authSession.getClientNote(name.trim());
                }
                if (value != null && !value.isEmpty()) {
                    uriBuilder.queryParam(name.trim(), value);
                }
            }
        }
        // The verifier is 32 random bytes as unpadded base64url, which is 43 characters. It is
        // stored with the method as client notes before the URL leaves, so generateTokenRequest
        // can send it with the code.
        if (config.isPkceEnabled()) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            String codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            String method = config.getPkceMethod();
            authSession.setClientNote(BROKER_CODE_CHALLENGE_PARAM, codeVerifier);
            authSession.setClientNote(BROKER_CODE_CHALLENGE_METHOD_PARAM, method);
            // Only "plain" sends the verifier itself; any other method value sends its S256 form.
            uriBuilder.queryParam("code_challenge", "plain".equals(method) ? codeVerifier : s256(codeVerifier))
                    .queryParam("code_challenge_method", method);
        }
        return uriBuilder;
    }

    /**
     * SHA-256 of the ASCII bytes as unpadded base64url: the 32-byte digest gives 43 characters.
     * Every Java platform must provide SHA-256, so the catch is not expected to run.
     */
    static String s256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The brokered identity of the token response: the social providers read the user's profile with the access
     * token ({@link #doGetFederatedIdentity}).
     */
    public BrokeredIdentityContext getFederatedIdentity(String response) {
        // Without access_token, the whole response goes into the message. That message holds
        // spaces, so it reaches the user as the generic error in authResponse.
        String accessToken = extractTokenFromResponse(response, OAUTH2_PARAMETER_ACCESS_TOKEN);
        if (accessToken == null) {
            throw new IdentityBrokerException("No access token available in OAuth server response: " + response);
        }
        // The profile is read first; the access token is then kept in the context data.
        BrokeredIdentityContext context = doGetFederatedIdentity(accessToken);
        context.getContextData().put(FEDERATED_ACCESS_TOKEN, accessToken);
        return context;
    }

    /**
     * The user's profile at the provider, read with its access token.
     */
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        // Fails every login unless a subclass overrides it. Its message holds spaces, so
        // authResponse shows the generic error.
        throw new IdentityBrokerException("The provider reads no user profile");
    }

    /**
     * A field of the token response: JSON, or form encoded (older OAuth 2.0 servers).
     */
    protected String extractTokenFromResponse(String response, String tokenName) {
        // A null response yields null, which getFederatedIdentity reports as a missing access
        // token.
        if (response == null) {
            return null;
        }
        // Only a body whose first character is '{' is parsed as JSON; leading whitespace sends it
        // to the form parser below.
        if (response.startsWith("{")) {
            try {
                JsonNode node = JsonSerialization.mapper.readTree(response);
                // Absent or JSON null fields give null; other values come back as text, so an
                // expires_in of 3600 gives "3600".
                return node.hasNonNull(tokenName) ? node.get(tokenName).asText() : null;
            } catch (IOException e) {
                throw new IdentityBrokerException("Could not extract token [" + tokenName + "] from response [" + response + "]", e);
            }
        }
        // For a form body, each pair is split at its first '=', so a value may hold '='. The first
        // exact name match wins and is URL-decoded as UTF-8: "access_token=a%2Bb&scope=x" gives
        // "a+b". Pairs without '=' are skipped.
        for (String pair : response.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(tokenName)) {
                return java.net.URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The JSON value at a dot path (a.b[0].c) of a profile, as text; null when absent.
     */
    public static String getJsonProperty(JsonNode jsonNode, String name) {
        // A key equal to the whole name wins over walking the path, so a field literally named
        // "a.b" is found first. A null node or name gives null.
        JsonNode value = jsonNode == null || name == null ? null : jsonNode.has(name) ? jsonNode.get(name) : jsonPath(jsonNode, name);
        // Scalars come back as text (true gives "true"); objects and arrays come back as their
        // JSON text.
        return value == null || value.isNull() ? null : value.isValueNode() ? value.asText() : value.toString();
    }

    // the node at a dot path with optional array indexes (a.b[0].c); null when absent
    private static JsonNode jsonPath(JsonNode node, String path) {
        // Each dot-separated part names a field, followed by any [n] indexes applied in order;
        // once a step finds nothing, the node stays null. Limit -1 keeps empty parts, so "a." ends
        // by looking up an empty name. On {"a":{"b":[{"c":"x"}]}}, "a.b[0].c" gives "x".
        for (String part : path.split("\\.", -1)) {
            int bracket = part.indexOf('[');
            node = node == null ? null : node.get(bracket < 0 ? part : part.substring(0, bracket));
            while (node != null && bracket >= 0) {
                int end = part.indexOf(']', bracket);
                String index = end < 0 ? "" : part.substring(bracket + 1, end);
                // An index must be 1 to 9 digits, which keeps parseInt inside int range; anything
                // else, or a missing ']', gives null. Indexing a non-array, or past the end of an
                // array, also gives null.
                node = index.matches("\\d{1,9}") ? node.get(Integer.parseInt(index)) : null;
                bracket = end < 0 ? -1 : part.indexOf('[', end);
            }
        }
        return node;
    }

    /**
     * The token request of the code: grant type, code, redirect URI, PKCE verifier and the client authentication.
     */
    public SimpleHttp authenticateTokenRequest(SimpleHttp tokenRequest) {
        C config = getConfig();
        String method = config.getClientAuthMethod();
        // Method names are compared exactly. client_secret_basic sends HTTP Basic credentials and
        // adds no client_id parameter.
        if ("client_secret_basic".equals(method)) {
            return tokenRequest.authBasic(config.getClientId(), config.getClientSecret());
        }
        // Both JWT methods send client_id and a signed assertion; only client_secret_jwt signs
        // with the secret.
        if ("client_secret_jwt".equals(method) || "private_key_jwt".equals(method)) {
            return tokenRequest.param(OAUTH2_PARAMETER_CLIENT_ID, config.getClientId())
                    .param("client_assertion_type", "urn:ietf:params:oauth:client-assertion-type:jwt-bearer")
                    .param("client_assertion", clientAssertion("client_secret_jwt".equals(method)));
        }
        // Any other value, null included, posts the id and secret as form parameters.
        return tokenRequest.param(OAUTH2_PARAMETER_CLIENT_ID, config.getClientId())
                .param(OAUTH2_PARAMETER_CLIENT_SECRET, config.getClientSecret());
    }

    // the JWT of the client authentication: signed with the client secret (HS256 by default) or with the realm's key
    private String clientAssertion(boolean withSecret) {
        C config = getConfig();
        RealmModel realm = session.getContext().getRealm();
        JsonWebToken jwt = new JsonWebToken();
        // A random jti makes each assertion unique; iss and sub are the client id, and aud is the
        // token URL.
        jwt.setId(UUID.randomUUID().toString());
        jwt.setIssuer(config.getClientId());
        jwt.setSubject(config.getClientId());
        jwt.setAudience(new String[] {config.getTokenUrl()});
        long now = System.currentTimeMillis() / 1000;
        jwt.setIat(now);
        // Times are in epoch seconds; the assertion expires 10 seconds after it is issued.
        jwt.setExp(now + 10);
        String algorithm = config.getClientAssertionSigningAlg();
        KeyWrapper key;
        if (withSecret) {
            // The HMAC key is the UTF-8 bytes of the secret. The JCA name is "HmacSHA" plus the
            // algorithm after its first two characters, so HS256 gives HmacSHA256 and HS512 gives
            // HmacSHA512.
            algorithm = algorithm == null || algorithm.isEmpty() ? "HS256" : algorithm;
            key = new KeyWrapper();
            key.setAlgorithm(algorithm);
            key.setUse(KeyUse.SIG);
            key.setSecretKey(new SecretKeySpec(config.getClientSecret().getBytes(StandardCharsets.UTF_8),
                    "HmacSHA" + algorithm.substring(2)));
        } else {
            algorithm = algorithm == null || algorithm.isEmpty() ? "RS256" : algorithm;
            // Otherwise the realm's active signing key for the algorithm signs, with RS256 as the
            // default.
            key = session.keys().getActiveKey(realm, KeyUse.SIG, algorithm);
        }
        // The signature provider is looked up by the same algorithm id, and the JWS type is JWT.
        SignatureProvider signer = session.getProvider(SignatureProvider.class, algorithm);
        return new JWSBuilder().type("JWT").jsonContent(jwt).sign(signer.signer(key));
    }

    /**
     * The redirection endpoint of the provider at /realms/{realm}/broker/{alias}/endpoint (RFC 6749 3.1.2).
     */
    public static class Endpoint {

        protected final AuthenticationCallback callback;
        protected final RealmModel realm;
        protected final EventBuilder event;
        protected final KeycloakSession session;
        private final AbstractOAuth2IdentityProvider<?> provider;

        public Endpoint(AuthenticationCallback callback, RealmModel realm, EventBuilder event, AbstractOAuth2IdentityProvider<?> provider) {
            this.callback = callback;
            this.realm = realm;
            this.event = event;
            this.provider = provider;
            this.session = provider.session;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("code") String authorizationCode,
                @QueryParam("error") String error, @QueryParam("error_description") String errorDescription) {
            OAuth2IdentityProviderConfig providerConfig = provider.getConfig();
            // Without state there is no authentication session to resume, so the request fails
            // before any lookup.
            if (state == null) {
                logger.warnf("Missing state parameter from the identity provider %s", providerConfig.getAlias());
                return errorIdentityProviderLogin("identityProviderMissingStateMessage");
            }
            try {
                // Exceptions from the lookup land in the catches below; a WebApplicationException
                // returns its own response.
                AuthenticationSessionModel authSession = callback.getAndVerifyAuthenticationSession(state);
                // A provider error is handled before the code. access_denied cancels;
                // login_required and interaction_required pass through as the message; any other
                // error becomes the generic message. These paths record no event error.
                if (error != null) {
                    logger.debugf("%s error from the identity provider %s: %s", error, providerConfig.getAlias(), errorDescription);
                    if (error.equals(ACCESS_DENIED)) {
                        return callback.cancelled(providerConfig);
                    } else if (error.equals("login_required") || error.equals("interaction_required")) {
                        return callback.error(providerConfig, error);
                    }
                    return callback.error(providerConfig, "identityProviderUnexpectedErrorMessage");
                }
                if (authorizationCode == null) {
                    return errorIdentityProviderLogin("identityProviderMissingCodeOrErrorMessage");
                }
                SimpleHttp tokenRequest = generateTokenRequest(authorizationCode, authSession);
                HttpResponse<String> tokenResponse = tokenRequest.asResponse();
                // Integer division keeps the hundreds digit. 200 and 204 give 2 and pass; 400
                // gives 4 and fails, with the status and body logged.
                if (tokenResponse.statusCode() / 100 != 2) {
                    logger.warnf("Token request to %s failed with %d: %s", providerConfig.getTokenUrl(),
                            tokenResponse.statusCode(), tokenResponse.body());
                    return errorIdentityProviderLogin("identityProviderUnexpectedErrorMessage");
                }
                BrokeredIdentityContext federatedIdentity = provider.getFederatedIdentity(tokenResponse.body());
                // When tokens are stored and the subclass set none, the raw token response body
                // becomes the token.
                if (providerConfig.isStoreToken() && federatedIdentity.getToken() == null) {
                    federatedIdentity.setToken(tokenResponse.body());
                }
                federatedIdentity.setIdpConfig(providerConfig);
                federatedIdentity.setIdp(provider);
                federatedIdentity.setAuthenticationSession(authSession);
                return callback.authenticated(federatedIdentity);
            } catch (WebApplicationException e) {
                return e.getResponse();
            } catch (IdentityBrokerException e) {
                logger.warnf("Failed to complete the login at the identity provider %s: %s", providerConfig.getAlias(), e.getMessage());
                // A message containing a space is free text and is replaced by the generic key; a
                // one-word message is used as the message key itself.
                return errorIdentityProviderLogin(e.getMessage().contains(" ") ? "identityProviderUnexpectedErrorMessage" : e.getMessage());
            } catch (Exception e) {
                logger.warnf(e, "Failed to make identity provider oauth callback");
                return errorIdentityProviderLogin("identityProviderUnexpectedErrorMessage");
            }
        }

        /**
         * Records IDENTITY_PROVIDER_LOGIN with an error on the event before handing the message to
         * the callback.
         */
        protected Response errorIdentityProviderLogin(String message) {
            event.event(EventType.IDENTITY_PROVIDER_LOGIN);
            event.error("identity_provider_login_failure");
            return callback.error(provider.getConfig(), message);
        }

        public SimpleHttp generateTokenRequest(String authorizationCode, AuthenticationSessionModel authSession) {
            OAuth2IdentityProviderConfig providerConfig = provider.getConfig();
            // The redirect URI is rebuilt from the request base URI, provider alias and realm
            // name. OAuth 2.0 requires it to equal the redirect_uri of the authorization request,
            // so request.getRedirectUri() must be this same URL.
            String redirectUri = Urls.identityProviderAuthnResponse(OIDCHttpRequest.getBaseUri(), providerConfig.getAlias(),
                    realm.getName()).toString();
            SimpleHttp tokenRequest = SimpleHttp.doPost(providerConfig.getTokenUrl()).acceptJson()
                    .param(OAUTH2_PARAMETER_CODE, authorizationCode)
                    .param(OAUTH2_PARAMETER_REDIRECT_URI, redirectUri)
                    .param(OAUTH2_PARAMETER_GRANT_TYPE, OAUTH2_GRANT_TYPE_AUTHORIZATION_CODE);
            String codeVerifier = authSession.getClientNote(BROKER_CODE_CHALLENGE_PARAM);
            // The verifier goes out only when PKCE is enabled now and one was stored when the URL
            // was built.
            if (providerConfig.isPkceEnabled() && codeVerifier != null) {
                tokenRequest.param("code_verifier", codeVerifier);
            }
            return provider.authenticateTokenRequest(tokenRequest);
        }
    }
}
