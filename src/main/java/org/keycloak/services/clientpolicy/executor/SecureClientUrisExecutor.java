/*
 * Rejects a client registration or update if its root, base or admin URL, or any of its redirect
 * URIs, is neither https nor a relative path starting with a slash. Every other event passes
 * untouched.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The client's URLs (root, base, admin and redirect URIs) must use https.
 */
public class SecureClientUrisExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureClientUrisExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        ClientRepresentation rep = context.getProposedClientRepresentation();
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                // Null or empty single URLs are skipped, while redirect URIs are added as they
                // are.
                List<String> urls = new ArrayList<>();
                for (String url : new String[] {rep.getRootUrl(), rep.getBaseUrl(), rep.getAdminUrl()}) {
                    if (url != null && !url.isEmpty()) {
                        urls.add(url);
                    }
                }
                if (rep.getRedirectUris() != null) {
                    urls.addAll(rep.getRedirectUris());
                }
                for (String url : urls) {
                    if (!url.startsWith("https:") && !url.startsWith("/")) {
                        throw new ClientPolicyException("invalid_client_metadata", "Invalid client metadata: " + url + " is not https");
                    }
                }
            }
            default -> {
            }
        }
    }
}
