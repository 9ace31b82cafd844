/*
 * Enforces the hybrid response type on authorization requests and, when configured, prepares
 * clients for it at registration. setupConfiguration stores the JSON that flag reads, so it must
 * run before executeOnEvent for either flag to count; with no configuration both flags read as
 * off. On REGISTER and UPDATE the proposed client representation is edited in place; on
 * AUTHORIZATION_REQUEST only the response_type parameter is checked, and a mismatch throws.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.Arrays;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Authorization requests with response type {@code code id_token} (or {@code code id_token token} when
 * {@code allow-token-response-type}); the client's implicit flow is switched on for them when {@code auto-configure}.
 */
public class SecureResponseTypeExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureResponseTypeExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        // Read before the switch, although only the REGISTER and UPDATE branch uses it.
        ClientRepresentation rep = context.getProposedClientRepresentation();
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                if (flag("auto-configure")) {
                    // Both flows are set because code id_token returns a code as well as an ID
                    // token from the authorization endpoint. With auto-configure off, the
                    // representation is left as sent.
                    rep.setImplicitFlowEnabled(true);
                    rep.setStandardFlowEnabled(true);
                }
            }
            case AUTHORIZATION_REQUEST -> {
                String responseType = context.getParams().getFirst("response_type");
                // The value is split on single spaces, so order does not matter but spacing does.
                // "id_token code" passes as two types, while "code  id_token" with two spaces
                // yields three parts, one of them empty, and is refused.
                List<String> types = responseType == null ? List.of() : Arrays.asList(responseType.split(" "));
                boolean codeIdToken = types.size() == 2 && types.containsAll(List.of("code", "id_token"));
                // The size checks also rule out repeats: "code code" has two parts but lacks
                // id_token, so containsAll fails.
                boolean withToken = types.size() == 3 && types.containsAll(List.of("code", "id_token", "token"));
                if (!codeIdToken && !(withToken && flag("allow-token-response-type"))) {
                    throw new ClientPolicyException("invalid_request", "invalid response_type");
                }
            }
            default -> {
            }
        }
    }

    private boolean flag(String name) {
        // path returns a missing node for an absent key. asBoolean(false) turns that, and any
        // value that is neither a boolean nor the text true or false, into false.
        return configuration != null && configuration.path(name).asBoolean(false);
    }
}
