/*
 * On REGISTER and UPDATE, for SAML clients only, it gathers the URLs of the proposed
 * representation into one list and fails on the first that is neither https nor relative. On
 * SAML_AUTHN_REQUEST it checks the redirect_uri parameter. It keeps no configuration, so there is
 * no setupConfiguration override.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The URLs of a SAML client (root, base, admin, redirect URIs, assertion consumer and single logout services) must use
 * https, and so must the assertion consumer service of its requests.
 */
public class SamlSecureClientUrisExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SamlSecureClientUrisExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                ClientRepresentation rep = context.getProposedClientRepresentation();
                if (!SamlProtocol.LOGIN_PROTOCOL.equals(rep.getProtocol())) {
                    return;
                }
                List<String> urls = new ArrayList<>();
                // Root, base and admin URLs are optional, so null or empty ones are left out
                // rather than failing the scheme test.
                for (String url : new String[] {rep.getRootUrl(), rep.getBaseUrl(), rep.getAdminUrl()}) {
                    if (url != null && !url.isEmpty()) {
                        urls.add(url);
                    }
                }
                if (rep.getRedirectUris() != null) {
                    // The redirect URIs are added as given.
                    urls.addAll(rep.getRedirectUris());
                }
                // Null attributes become an empty map, which is only read here, never written.
                Map<String, String> attributes = rep.getAttributes() == null ? Map.of() : rep.getAttributes();
                attributes.forEach((name, value) -> {
                    // Endpoint attributes are matched by prefix, such as
                    // saml_assertion_consumer_url_post or saml_single_logout_service_url_redirect,
                    // and empty values are skipped.
                    if ((name.startsWith("saml_assertion_consumer_url_") || name.startsWith("saml_single_logout_service_url_"))
                            && value != null && !value.isEmpty()) {
                        urls.add(value);
                    }
                });
                for (String url : urls) {
                    if (!url.startsWith("https:") && !url.startsWith("/")) {
                        throw new ClientPolicyException("invalid_client_metadata", "Non secure scheme for " + url);
                    }
                }
            }
            case SAML_AUTHN_REQUEST -> {
                String acs = context.getParams().getFirst("redirect_uri");
                // Unlike the registration check, this refuses a relative value, since only https:
                // is accepted; an absent redirect_uri passes.
                if (acs != null && !acs.startsWith("https:")) {
                    throw new ClientPolicyException("invalid_request", "Non secure scheme for the assertion consumer URL");
                }
            }
            default -> {
            }
        }
    }
}
