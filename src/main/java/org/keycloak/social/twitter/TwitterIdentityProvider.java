/*
 * Implements Twitter's three-legged OAuth 1.0a login on top of AbstractIdentityProvider instead of
 * the OAuth 2 base class. performLogin obtains a request token, saves its token and secret as auth
 * notes on the authentication session and redirects the browser. The Endpoint returned by callback
 * later reads those notes back through the state parameter, exchanges the verifier and builds the
 * brokered identity. signed creates every outgoing request, and form parses Twitter's form-encoded
 * token replies, so performLogin must run before authResponse in the same authentication session.
 */
package org.keycloak.social.twitter;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import org.jboss.logging.Logger;

import org.keycloak.broker.oidc.OAuth2IdentityProviderConfig;
import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;
import org.keycloak.broker.provider.AbstractIdentityProvider;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.util.JsonSerialization;

/**
 * Twitter as a social identity provider (OAuth 1.0a): a request token, the user's authorization at Twitter, the
 * access token for the verifier, then the account of verify_credentials. The requests are signed with HMAC-SHA1
 * (consumer key and secret are the client id and secret of the configuration).
 */
public class TwitterIdentityProvider extends AbstractIdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    private static final Logger logger = Logger.getLogger(TwitterIdentityProvider.class);

    public static final String REQUEST_TOKEN_URL = "https://api.twitter.com/oauth/request_token";
    public static final String AUTHENTICATE_URL = "https://api.twitter.com/oauth/authenticate";
    public static final String ACCESS_TOKEN_URL = "https://api.twitter.com/oauth/access_token";
    public static final String VERIFY_CREDENTIALS_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";
    /** Auth notes: the request token of the login in progress. */
    private static final String TWITTER_TOKEN = "twitter_token";
    /**
     * Auth note holding the request token secret, written by performLogin and read by authResponse
     * to sign the access-token exchange.
     */
    private static final String TWITTER_TOKENSECRET = "twitter_tokenSecret";

    /**
     * One shared generator, used by every instance, supplies the nonce bytes for each signed
     * request.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public TwitterIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
    }

    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        // Each call builds a new Endpoint bound to this provider, so the callback request is
        // handled by authResponse.
        return new Endpoint(realm, callback, event, this);
    }

    @Override
    public Response performLogin(AuthenticationRequest request) {
        try {
            // The encoded state is put into the callback URL so that Twitter echoes it back and
            // authResponse can find and check the authentication session with it.
            String callbackUrl = UriBuilder.fromUri(request.getRedirectUri())
                    .queryParam("state", request.getState().getEncoded()).build().toString();
            // The request-token call has no token or token secret yet; oauth_callback starts with
            // "oauth_", so signed moves it into the Authorization header.
            Map<String, String> token = form(signed("POST", REQUEST_TOKEN_URL, Map.of("oauth_callback", callbackUrl), null, null));
            AuthenticationSessionModel authSession = request.getAuthenticationSession();
            // The notes must be saved before the redirect, because the callback runs in a later
            // request and can only recover the token and secret from the session.
            authSession.setAuthNote(TWITTER_TOKEN, token.get("oauth_token"));
            authSession.setAuthNote(TWITTER_TOKENSECRET, token.get("oauth_token_secret"));
            // A 302 sends the browser to Twitter's authenticate page with the request token as a
            // query parameter.
            return Response.status(Response.Status.FOUND).location(UriBuilder.fromUri(AUTHENTICATE_URL)
                    .queryParam("oauth_token", token.get("oauth_token")).build()).build();
        } catch (IOException e) {
            throw new IdentityBrokerException("Could send authentication request to twitter.", e);
        }
    }

    // the OAuth 1.0a request: the oauth_* parameters and the request's own, signed with HMAC-SHA1
    private SimpleHttp signed(String method, String url, Map<String, String> params, String token, String tokenSecret) {
        // A TreeMap keeps the oauth parameters sorted by name, which fixes their order in the
        // Authorization header.
        Map<String, String> oauth = new TreeMap<>();
        oauth.put("oauth_consumer_key", getConfig().getClientId());
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        // 16 random bytes give a 22-character nonce in URL-safe Base64 without padding, so it
        // needs no escaping.
        oauth.put("oauth_nonce", Base64.getUrlEncoder().withoutPadding().encodeToString(nonce));
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        // OAuth 1.0a timestamps are whole seconds, hence the division of milliseconds by 1000.
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        oauth.put("oauth_version", "1.0");
        // The token is null only for the request-token step; later steps pass the request token or
        // the access token.
        if (token != null) {
            oauth.put("oauth_token", token);
        }
        Map<String, String> requestParams = new TreeMap<>();
        // Parameters are split by prefix: "oauth_verifier" joins the header parameters, while
        // "include_email" becomes an ordinary request parameter.
        params.forEach((name, value) -> {
            if (name.startsWith("oauth_")) {
                oauth.put(name, value);
            } else {
                requestParams.put(name, value);
            }
        });
        // The signature covers both sets together, so this merged map is used only for the base
        // string.
        Map<String, String> all = new TreeMap<>(oauth);
        all.putAll(requestParams);
        // The base string is the method, the encoded URL and the encoded, sorted "name=value"
        // pairs joined by "&"; those pairs are percent-encoded a second time as one value.
        String baseString = method + "&" + encode(url) + "&" + encode(all.entrySet().stream()
                .map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).sorted().collect(Collectors.joining("&")));
        // The signing key is the encoded consumer secret, "&", then the encoded token secret, so
        // the request-token step, which has no token secret, signs with a key that ends in "&".
        String key = encode(getConfig().getClientSecret()) + "&" + (tokenSecret == null ? "" : encode(tokenSecret));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The signature goes into the oauth map only after the base string is built, so it
            // never signs itself and still reaches the header.
            oauth.put("oauth_signature", Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // The header carries only the oauth parameters, including the signature, each name and
        // value percent-encoded and the value quoted, joined by ", ".
        String header = "OAuth " + oauth.entrySet().stream().map(e -> encode(e.getKey()) + "=\"" + encode(e.getValue()) + "\"")
                .collect(Collectors.joining(", "));
        // Only "POST" selects a POST; any other method string produces a GET.
        SimpleHttp http = "POST".equals(method) ? SimpleHttp.doPost(url) : SimpleHttp.doGet(url);
        // The non-oauth parameters are attached through SimpleHttp.param, so they travel with the
        // request as well as being covered by the signature.
        requestParams.forEach(http::param);
        return http.header("Authorization", header);
    }

    // RFC 3986 percent-encoding, as OAuth 1.0a signs it
    static String encode(String value) {
        // URLEncoder form-encodes, so the replacements turn it into RFC 3986 style: "a b*~"
        // becomes "a+b*%7E" and then "a%20b%2A~".
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static Map<String, String> form(SimpleHttp request) throws IOException {
        HttpResponse<String> response = request.asResponse();
        // Integer division maps every 2xx status to 2; a 401 gives 4 and throws with Twitter's
        // body in the message.
        if (response.statusCode() / 100 != 2) {
            throw new IdentityBrokerException("Twitter answered " + response.statusCode() + ": " + response.body());
        }
        Map<String, String> values = new HashMap<>();
        // Each pair splits at its first "=", so values containing "=" stay whole; pairs without
        // "=" are dropped, only values are URL-decoded, and a repeated name keeps its last value.
        for (String pair : response.body().split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                values.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /**
     * The OAuth 1.0a callback at /realms/{realm}/broker/twitter/endpoint.
     */
    public static class Endpoint {

        private final RealmModel realm;
        private final AuthenticationCallback callback;
        private final EventBuilder event;
        private final TwitterIdentityProvider provider;

        /**
         * The realm, callback handler, event builder and provider are captured per callback so
         * that authResponse can finish the login without further lookups.
         */
        public Endpoint(RealmModel realm, AuthenticationCallback callback, EventBuilder event, TwitterIdentityProvider provider) {
            this.realm = realm;
            this.callback = callback;
            this.event = event;
            this.provider = provider;
        }

        /**
         * The user authorized (oauth_verifier) or denied the request token: the access token for the verifier, then
         * the account it gives (id_str, screen_name, name, email).
         */
        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("denied") String denied,
                @QueryParam("oauth_verifier") String verifier) {
            OAuth2IdentityProviderConfig config = provider.getConfig();
            // A "denied" parameter ends the flow as cancelled before any session lookup or token
            // exchange.
            if (denied != null) {
                return callback.cancelled(config);
            }
            try {
                // The state from the callback URL locates the authentication session that
                // performLogin wrote the request-token notes into.
                AuthenticationSessionModel authSession = callback.getAndVerifyAuthenticationSession(state);
                String requestToken = authSession.getAuthNote(TWITTER_TOKEN);
                String requestTokenSecret = authSession.getAuthNote(TWITTER_TOKENSECRET);
                // The exchange is signed with the request token and its secret from the notes, and
                // the verifier travels in the Authorization header because its name starts with
                // "oauth_".
                Map<String, String> accessToken = form(provider.signed("POST", ACCESS_TOKEN_URL,
                        Map.of("oauth_verifier", verifier), requestToken, requestTokenSecret));
                String token = accessToken.get("oauth_token");
                String tokenSecret = accessToken.get("oauth_token_secret");
                // The account request is signed with the new access token and secret and asks for
                // the e-mail through "include_email".
                HttpResponse<String> account = provider.signed("GET", VERIFY_CREDENTIALS_URL, Map.of("include_email", "true"),
                        token, tokenSecret).asResponse();
                // Any non-2xx status aborts here, and the general handler below turns the
                // exception into an error response.
                if (account.statusCode() / 100 != 2) {
                    throw new IdentityBrokerException("Twitter answered " + account.statusCode() + ": " + account.body());
                }
                JsonNode profile = JsonSerialization.mapper.readTree(account.body());
                // The string form "id_str" is used as the brokered id, not a numeric field.
                BrokeredIdentityContext identity = new BrokeredIdentityContext(profile.path("id_str").asText(), config);
                identity.setIdp(provider);
                identity.setUsername(profile.path("screen_name").asText());
                // Name and e-mail become null when the field is absent or JSON null, rather than
                // the text "null".
                identity.setName(profile.hasNonNull("name") ? profile.get("name").asText() : null);
                identity.setEmail(profile.hasNonNull("email") ? profile.get("email").asText() : null);
                AbstractJsonUserAttributeMapper.storeUserProfileForMapper(identity, profile, config.getAlias());
                // When token storage is enabled, the stored token is a JSON object holding the
                // access token and secret plus screen_name and user_id from the access-token
                // reply.
                if (config.isStoreToken()) {
                    Map<String, String> stored = new HashMap<>();
                    stored.put("oauth_token", token);
                    stored.put("oauth_token_secret", tokenSecret);
                    stored.put("screen_name", accessToken.get("screen_name"));
                    stored.put("user_id", accessToken.get("user_id"));
                    identity.setToken(JsonSerialization.writeValueAsString(stored));
                }
                // The identity is tied to the session found through the state before it is handed
                // to the callback.
                identity.setAuthenticationSession(authSession);
                return callback.authenticated(identity);
            } catch (WebApplicationException e) {
                return e.getResponse();
            } catch (Exception e) {
                // Any other failure, including a non-2xx Twitter answer, is logged and the user
                // sees the generic unexpected-error message.
                logger.error("Couldn't get user profile from twitter.", e);
                return callback.error(config, "identityProviderUnexpectedErrorMessage");
            }
        }
    }
}
