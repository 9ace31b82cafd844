/*
 * Applies DPoP rules by event. On registration and update it can mark the proposed client for
 * DPoP-bound access tokens, and on authorization requests it can demand the dpop_jkt parameter. On
 * the token, refresh, service-account and password grants it demands a DPoP proof for the request.
 * Three boolean options from the JSON configuration, read through option, choose which checks run.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.HashMap;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.util.DPoPUtil;

/**
 * DPoP bound tokens: the client's {@code dpop.bound.access.tokens} (set when {@code auto-configure}), a DPoP proof on
 * each token request (only for public clients with {@code allow-only-refresh-token-binding}), and the dpop_jkt
 * parameter on authorization requests with {@code enforce-authorization-code-binding-to-dpop}.
 */
public class DPoPBindEnforcerExecutor implements ClientPolicyExecutorProvider {

    /**
     * Kept from the factory so token requests can look up the proof for the current request.
     */
    private final KeycloakSession session;
    private JsonNode configuration;

    public DPoPBindEnforcerExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return DPoPBindEnforcerExecutorFactory.PROVIDER_ID;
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
                if (option("auto-configure")) {
                    // Clients proposed without attributes get a new map first, so the put below
                    // has a map to write into.
                    if (rep.getAttributes() == null) {
                        rep.setAttributes(new HashMap<>());
                    }
                    rep.getAttributes().put(DPoPUtil.DPOP_BOUND_ACCESS_TOKENS, "true");
                }
            }
            case AUTHORIZATION_REQUEST -> {
                // Checks presence only: any value of dpop_jkt passes.
                if (option("enforce-authorization-code-binding-to-dpop") && context.getParams().getFirst("dpop_jkt") == null) {
                    throw new ClientPolicyException("invalid_request", "Missing parameter: dpop_jkt");
                }
            }
            case TOKEN_REQUEST, TOKEN_REFRESH, SERVICE_ACCOUNT_TOKEN_REQUEST, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST -> {
                // With this option on, confidential clients skip the proof check; public clients
                // still need one.
                if (option("allow-only-refresh-token-binding") && !context.getClient().isPublicClient()) {
                    return;
                }
                // A null thumbprint counts as no proof, and the request fails with the DPoP error
                // code.
                if (DPoPUtil.proofThumbprint(session) == null) {
                    throw new ClientPolicyException(DPoPUtil.INVALID_DPOP_PROOF, "DPoP proof is missing");
                }
            }
            default -> {
            }
        }
    }

    /**
     * A missing configuration or key counts as off.
     */
    private boolean option(String name) {
        return configuration != null && configuration.path(name).asBoolean(false);
    }
}
