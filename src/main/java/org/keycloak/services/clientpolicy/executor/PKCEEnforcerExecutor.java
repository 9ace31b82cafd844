/*
 * Guards PKCE at three points in executeOnEvent. REGISTER and UPDATE check or set the client's
 * pkce.code.challenge.method attribute. AUTHORIZATION_REQUEST demands an S256 code challenge for
 * response types that contain code. TOKEN_REQUEST demands a code_verifier on authorization_code
 * grants. The auto-configure flag comes from the configuration given to setupConfiguration and is
 * read through autoConfigure on each call.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.HashMap;


import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Proof Key for Code Exchange with S256: the client's {@code pkce.code.challenge.method} (set to S256 when
 * {@code auto-configure}), a code challenge on each authorization request of the code flow, and a code verifier on
 * its token request.
 */
public class PKCEEnforcerExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return PKCEEnforcerExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        // The representation is fetched for every event but used only in the REGISTER and UPDATE
        // branch.
        ClientRepresentation rep = context.getProposedClientRepresentation();
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                // This is read before auto-configure rewrites the map, so it holds the requested
                // value; it matters only when auto-configure is off.
                String method = rep.getAttributes() == null ? null : rep.getAttributes().get(PKCE_METHOD);
                if (autoConfigure()) {
                    if (rep.getAttributes() == null) {
                        rep.setAttributes(new HashMap<>());
                    }
                    // Overwrites whatever method was sent, so plain, for example, becomes S256.
                    rep.getAttributes().put(PKCE_METHOD, "S256");
                } else if (method != null && !"S256".equals(method)) {
                    // Without auto-configure an absent method passes, but any method other than
                    // S256, such as plain, is rejected.
                    throw new ClientPolicyException("invalid_client_metadata", "Invalid client metadata: " + PKCE_METHOD);
                }
            }
            case AUTHORIZATION_REQUEST -> {
                String responseType = context.getParams().getFirst("response_type");
                // The contains test matches any response type with code in it, such as code or
                // code id_token. A response type of token or id_token alone returns here and skips
                // the PKCE checks.
                if (responseType == null || !responseType.contains("code")) {
                    return;
                }
                String challenge = context.getParams().getFirst("code_challenge");
                String method = context.getParams().getFirst("code_challenge_method");
                if (challenge == null) {
                    throw new ClientPolicyException("invalid_request", "Missing parameter: code_challenge");
                }
                if (method == null) {
                    throw new ClientPolicyException("invalid_request", "Missing parameter: code_challenge_method");
                }
                // Only S256 is accepted, so a request using plain fails even when both parameters
                // are present.
                if (!"S256".equals(method)) {
                    throw new ClientPolicyException("invalid_request", "Invalid parameter: code challenge method is not configured one");
                }
            }
            case TOKEN_REQUEST -> {
                // Only the presence of code_verifier is checked here, and other grant types such
                // as refresh_token pass untouched.
                if ("authorization_code".equals(context.getParams().getFirst("grant_type"))
                        && context.getParams().getFirst("code_verifier") == null) {
                    throw new ClientPolicyException("invalid_grant", "PKCE code verifier not specified");
                }
            }
            default -> {
            }
        }
    }

    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }

    /**
     * Attribute key shared by the read and the write in the REGISTER and UPDATE branch.
     */
    private static final String PKCE_METHOD = "pkce.code.challenge.method";
}
