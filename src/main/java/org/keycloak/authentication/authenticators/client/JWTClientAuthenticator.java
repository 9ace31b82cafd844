/*
 * Authenticates a client from a signed JWT client assertion posted in the form; one object serves
 * as both the factory and the authenticator. authenticateClient hands the work to the
 * package-private validateAssertion with asymmetric set to true. JWTClientSecretAuthenticator
 * calls the same method with false, so one set of checks serves both methods. The checks run in a
 * fixed order: parameters, parsing, algorithm, signature, claims, and the jti record last. Because
 * of that order, a jti is only recorded once every other check has passed. Each rejection is
 * thrown as the OAuth2ErrorException built by failure.
 */
package org.keycloak.authentication.authenticators.client;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.ClientAuthenticatorFactory;
import org.keycloak.crypto.ClientSignatureVerifierProvider;
import org.keycloak.crypto.SignatureException;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.jose.jws.JWSInputException;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;

public class JWTClientAuthenticator implements ClientAuthenticator, ClientAuthenticatorFactory {

    public static final String PROVIDER_ID = "client-jwt";

    public static final String CLIENT_ASSERTION_TYPE = "client_assertion_type";
    public static final String CLIENT_ASSERTION = "client_assertion";
    public static final String CLIENT_ASSERTION_TYPE_JWT = "urn:ietf:params:oauth:client-assertion-type:jwt-bearer";
    public static final String TOKEN_ENDPOINT_AUTH_SIGNING_ALG = "token.endpoint.auth.signing.alg";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES_PER_CLIENT = List.of();

    @Override
    public ClientAuthenticator create(KeycloakSession session) {
        // The class has no instance fields, so the factory itself is returned as the authenticator
        // for every session.
        return this;
    }

    @Override
    public void authenticateClient(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> form,
            HttpHeaders headers) {
        validateAssertion(session, client, form, true);
    }

    /**
     * The sub of the client assertion, the client it authenticates; null when it is no JWS.
     */
    public static String assertionSubject(String assertion) {
        try {
            // Reads sub without any signature check; a string that does not parse as a JWS gives
            // null instead of an exception.
            return new JWSInput(assertion).readJsonContent(JsonWebToken.class).getSubject();
        } catch (JWSInputException e) {
            return null;
        }
    }

    /**
     * Checks the client assertion of the form (RFC 7523 section 3): signed with a key of the client (asymmetric) or
     * its secret, iss and sub the client_id, aud the realm or one of its endpoints, not expired, and its jti not used
     * before (kept in the single-use objects until the assertion expires).
     */
    static void validateAssertion(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> form,
            boolean asymmetric) {
        String assertionType = form.getFirst(CLIENT_ASSERTION_TYPE);
        String assertion = form.getFirst(CLIENT_ASSERTION);
        // The type is checked before the assertion, so a request missing both parameters reports
        // the missing type.
        if (assertionType == null) {
            throw failure("Parameter client_assertion_type is missing");
        }
        if (!CLIENT_ASSERTION_TYPE_JWT.equals(assertionType)) {
            throw failure("Parameter client_assertion_type has value '" + assertionType + "' but expected is '"
                    + CLIENT_ASSERTION_TYPE_JWT + "'");
        }
        if (assertion == null) {
            throw failure("client_assertion parameter missing");
        }
        JWSInput jws;
        JsonWebToken token;
        try {
            jws = new JWSInput(assertion);
            token = jws.readJsonContent(JsonWebToken.class);
        } catch (JWSInputException e) {
            throw failure("Invalid client_assertion: " + e.getMessage());
        }
        // The alg header is taken as sent and drives both the expected-algorithm check and the
        // verifier lookup below.
        String algorithm = jws.getHeader().getAlgorithm();
        String expectedAlgorithm = client.getAttribute(TOKEN_ENDPOINT_AUTH_SIGNING_ALG);
        // A null or empty attribute accepts any algorithm; otherwise the header alg must match
        // exactly. For example, an attribute of RS256 rejects a PS256 assertion before any
        // provider lookup.
        if (expectedAlgorithm != null && !expectedAlgorithm.isEmpty() && !expectedAlgorithm.equals(algorithm)) {
            throw failure("Invalid token signature algorithm: " + algorithm);
        }
        ClientSignatureVerifierProvider verifier = session.getProvider(ClientSignatureVerifierProvider.class, algorithm);
        // The flag separates the two methods: private_key_jwt passes true and rejects an HMAC
        // algorithm such as HS256. client_secret_jwt passes false and rejects RS256. An algorithm
        // with no verifier provider also fails here.
        if (verifier == null || verifier.isAsymmetricAlgorithm() != asymmetric) {
            throw failure("Algorithm not supported: " + algorithm);
        }
        try {
            // The signed input is the encoded header and payload as ASCII bytes; a false result
            // and a SignatureException both fail, and the latter keeps its message.
            if (!verifier.verifier(client, jws).verify(
                    jws.getEncodedSignatureInput().getBytes(StandardCharsets.US_ASCII), jws.getSignature())) {
                throw failure("Signature on JWT token failed validation");
            }
        } catch (SignatureException e) {
            throw failure("Signature on JWT token failed validation: " + e.getMessage());
        }
        if (!client.getClientId().equals(token.getSubject())) {
            throw failure("Subject mismatch. The subject should match the client_id");
        }
        // iss is compared with the client_id directly, and sub already had to equal it, so both
        // claims name the same client.
        if (!client.getClientId().equals(token.getIssuer())) {
            throw failure("Issuer mismatch. The issuer should match the subject");
        }
        RealmModel realm = session.getContext().getRealm();
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        String oidc = issuer + "/protocol/openid-connect";
        // The realm issuer is built from the request base URI and realm name; the other six
        // entries are endpoint URLs under its /protocol/openid-connect path, such as the issuer
        // plus /protocol/openid-connect/token.
        List<String> expectedAudiences = List.of(issuer, oidc + "/token", oidc + "/token/introspect", oidc + "/revoke",
                oidc + "/logout", oidc + "/ext/par/request", oidc + "/ext/ciba/auth");
        // A missing aud fails; otherwise one matching entry in the aud array is enough, and the
        // other entries are ignored.
        if (token.getAudience() == null || Arrays.stream(token.getAudience()).noneMatch(expectedAudiences::contains)) {
            throw failure("Invalid token audience");
        }
        long now = TokenManager.currentTime();
        // exp is mandatory and must be positive, and it is compared with the current time from
        // TokenManager.
        if (token.getExp() == null || token.getExp() <= 0) {
            throw failure("Token exp claim is required");
        }
        // The bounds are inclusive: exp equal to now still passes, and so does nbf equal to now.
        if (token.getExp() < now || (token.getNbf() != null && token.getNbf() > now)) {
            throw failure("Token is not active");
        }
        if (token.getId() == null) {
            throw failure("Missing ID on the token");
        }
        // putIfAbsent succeeds only for an unseen jti, so a second use before the entry lapses
        // fails. The entry lives for exp minus now, floored at 1; for example, exp equal to now
        // still stores the jti for 1.
        if (!session.singleUseObjects().putIfAbsent(token.getId(), Math.max(token.getExp() - now, 1))) {
            throw failure("Token reuse detected");
        }
    }

    /**
     * Every rejection becomes unauthorized_client with status 400 and a common message prefix.
     */
    private static OAuth2ErrorException failure(String reason) {
        return new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                "Client authentication with signed JWT failed: " + reason, Response.Status.BAD_REQUEST);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Signed Jwt";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Validates client based on signed JWT issued by client and signed with the Client private key";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public List<ProviderConfigProperty> getConfigPropertiesPerClient() {
        return CONFIG_PROPERTIES_PER_CLIENT;
    }

    @Override
    public Set<String> getProtocolAuthenticatorMethods(String loginProtocol) {
        // Advertises private_key_jwt for openid-connect only; any other protocol gets an empty
        // set.
        return "openid-connect".equals(loginProtocol) ? Set.of("private_key_jwt") : Set.of();
    }
}
