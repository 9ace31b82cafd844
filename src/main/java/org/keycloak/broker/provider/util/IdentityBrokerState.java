package org.keycloak.broker.provider.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The state sent to an identity provider: the session code of the authentication session, its tab and its client,
 * encoded as {code}.{tabId}.{base64url(clientId)} (and .{clientData} when given), so that the answer finds the login
 * again.
 */
public class IdentityBrokerState {

    private final String decodedState;
    private final String tabId;
    private final String clientId;
    private final String clientData;
    private final String encoded;

    private IdentityBrokerState(String decodedState, String tabId, String clientId, String clientData, String encoded) {
        this.decodedState = decodedState;
        this.tabId = tabId;
        this.clientId = clientId;
        this.clientData = clientData;
        this.encoded = encoded;
    }

    public static IdentityBrokerState decoded(String decodedState, String clientId, String tabId, String clientData) {
        String encoded = decodedState + "." + tabId + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(clientId.getBytes(StandardCharsets.UTF_8))
                + (clientData == null ? "" : "." + clientData);
        return new IdentityBrokerState(decodedState, tabId, clientId, clientData, encoded);
    }

    /**
     * The state as the identity provider sent it back; null parts when it is not one of ours.
     */
    public static IdentityBrokerState encoded(String encodedState) {
        String[] parts = encodedState == null ? new String[0] : encodedState.split("\\.", 4);
        if (parts.length < 3) {
            return new IdentityBrokerState(null, null, null, null, encodedState);
        }
        String clientId;
        try {
            clientId = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return new IdentityBrokerState(null, null, null, null, encodedState);
        }
        return new IdentityBrokerState(parts[0], parts[1], clientId, parts.length > 3 ? parts[3] : null, encodedState);
    }

    public String getDecodedState() {
        return decodedState;
    }

    public String getTabId() {
        return tabId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientData() {
        return clientData;
    }

    public String getEncoded() {
        return encoded;
    }
}
