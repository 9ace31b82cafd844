/*
 * Acts at two points. On REGISTER and UPDATE it fills in and checks the signing algorithm
 * attributes of the proposed client representation. On the four token events it works out which
 * algorithm the stored client's access and ID tokens would be signed with, and checks that.
 * setupConfiguration must come before executeOnEvent for default-algorithm to apply; without it
 * PS256 is used. verify is the check both paths share, and SECURE_ALGORITHMS is also read by the
 * signed-JWT executor.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.jose.jws.DefaultTokenManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.endpoints.request.AuthorizationEndpointRequestParserProcessor;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Only secure signature algorithms (PS256, PS384, PS512, ES256, ES384, ES512, EdDSA) for the client's tokens, user
 * info, request objects and client assertions: a registration without one for its access and ID tokens gets
 * {@code default-algorithm}; token requests of a client whose tokens would be signed with another are refused.
 */
public class SecureSigningAlgorithmExecutor implements ClientPolicyExecutorProvider {

    public static final List<String> SECURE_ALGORITHMS = List.of("PS256", "PS384", "PS512", "ES256", "ES384", "ES512", "EdDSA");

    /**
     * Every attribute checked at registration; only the first two ever get a default.
     */
    private static final List<String> ALGORITHM_ATTRIBUTES = List.of(DefaultTokenManager.ACCESS_TOKEN_SIGNED_RESPONSE_ALG,
            DefaultTokenManager.ID_TOKEN_SIGNED_RESPONSE_ALG, UserInfoEndpoint.USER_INFO_SIGNED_RESPONSE_ALG,
            AuthorizationEndpointRequestParserProcessor.REQUEST_OBJECT_SIGNATURE_ALG, "token.endpoint.auth.signing.alg");

    private final KeycloakSession session;
    private JsonNode configuration;

    public SecureSigningAlgorithmExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return SecureSigningAlgorithmExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                ClientRepresentation rep = context.getProposedClientRepresentation();
                // A representation without attributes gets an empty map, so the default can be put
                // and the lookups below do not fail.
                if (rep.getAttributes() == null) {
                    rep.setAttributes(new HashMap<>());
                }
                String defaultAlgorithm = configuration == null ? "PS256" : configuration.path("default-algorithm").asText("PS256");
                for (String attribute : List.of(DefaultTokenManager.ACCESS_TOKEN_SIGNED_RESPONSE_ALG, DefaultTokenManager.ID_TOKEN_SIGNED_RESPONSE_ALG)) {
                    // On UPDATE the stored client counts too: if it already names an algorithm, no
                    // default is added, and an update that omits the attribute keeps the stored
                    // value. On REGISTER the registration code passes a null client, so only the
                    // representation decides.
                    String current = context.getClient() == null ? null : context.getClient().getAttribute(attribute);
                    if (isEmpty(rep.getAttributes().get(attribute)) && isEmpty(current)) {
                        rep.getAttributes().put(attribute, defaultAlgorithm);
                    }
                }
                // Runs after the defaults are added, so they are checked as well; attributes left
                // empty pass verify.
                for (String attribute : ALGORITHM_ATTRIBUTES) {
                    verify(rep.getAttributes().get(attribute));
                }
            }
            case TOKEN_REQUEST, TOKEN_REFRESH, SERVICE_ACCOUNT_TOKEN_REQUEST, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST -> {
                for (String attribute : List.of(DefaultTokenManager.ACCESS_TOKEN_SIGNED_RESPONSE_ALG, DefaultTokenManager.ID_TOKEN_SIGNED_RESPONSE_ALG)) {
                    String algorithm = context.getClient().getAttribute(attribute);
                    if (isEmpty(algorithm)) {
                        // Falls back first on the realm's default signature algorithm, then on
                        // RS256, which is not in SECURE_ALGORITHMS. So a client that names no
                        // algorithm, in a realm without a default, is refused.
                        algorithm = session.getContext().getRealm().getAttribute(DefaultTokenManager.DEFAULT_SIGNATURE_ALGORITHM);
                    }
                    verify(isEmpty(algorithm) ? "RS256" : algorithm);
                }
            }
            default -> {
            }
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void verify(String algorithm) throws ClientPolicyException {
        // Null or empty means nothing is named and passes. Any other value must match an entry
        // exactly, so "ps256" in lower case is refused.
        if (!isEmpty(algorithm) && !SECURE_ALGORITHMS.contains(algorithm)) {
            throw new ClientPolicyException("invalid_request", "not allowed signature algorithm.");
        }
    }
}
