/*
 * Checks the client_assertion parameter on the four token events. With no assertion the request
 * passes unless require-client-assertion is on. With one, its JWS header is parsed and the
 * algorithm it names is compared with SecureSigningAlgorithmExecutor.SECURE_ALGORITHMS. Every
 * refusal is an invalid_client ClientPolicyException, and only the header is read here, not the
 * signature.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.jose.jws.JWSInput;
import org.keycloak.jose.jws.JWSInputException;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The client assertion a client authenticates with at the token endpoint must be signed with a secure algorithm (those
 * of the secure-signature-algorithm executor); with {@code require-client-assertion} the client must send one.
 */
public class SecureSigningAlgorithmForSignedJwtExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureSigningAlgorithmForSignedJwtExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case TOKEN_REQUEST, TOKEN_REFRESH, SERVICE_ACCOUNT_TOKEN_REQUEST, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST -> {
                String clientAssertion = context.getParams().getFirst("client_assertion");
                // Only the first client_assertion value is read. An absent parameter gives null,
                // whereas an empty value goes on to parsing.
                if (clientAssertion == null) {
                    if (configuration != null && configuration.path("require-client-assertion").asBoolean(false)) {
                        throw new ClientPolicyException("invalid_client", "client_assertion parameter missing");
                    }
                    return;
                }
                String algorithm;
                try {
                    algorithm = new JWSInput(clientAssertion).getHeader().getAlgorithm();
                } catch (JWSInputException e) {
                    throw new ClientPolicyException("invalid_client", "not allowed signature algorithm.");
                }
                if (!SecureSigningAlgorithmExecutor.SECURE_ALGORITHMS.contains(algorithm)) {
                    throw new ClientPolicyException("invalid_client", "not allowed signature algorithm.");
                }
            }
            default -> {
            }
        }
    }
}
