/*
 * Acts per event type in executeOnEvent. REGISTER and UPDATE inspect, and may edit, the attributes
 * of the proposed client. TOKEN_REQUEST asks MtlsHoKTokenUtil for a client certificate thumbprint
 * from the session. TOKEN_REFRESH decodes the refresh_token parameter and hands it to
 * MtlsHoKTokenUtil.verifyTokenBindingWithClientCertificate. The session kept from the factory
 * serves those two token checks, setupConfiguration must run first for auto-configure to apply,
 * and any other event passes unchanged.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.HashMap;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.RefreshToken;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.util.MtlsHoKTokenUtil;

/**
 * Certificate bound tokens (RFC 8705): the client's {@code tls.client.certificate.bound.access.tokens} (set when
 * {@code auto-configure}, else required), a client certificate on each token request, and on a refresh the one the
 * refresh token is bound to.
 */
public class HolderOfKeyEnforcerExecutor implements ClientPolicyExecutorProvider {

    /**
     * Attribute key that is written to and read from the proposed representation, and read from
     * the stored client as a fallback; its value is parsed as a boolean string.
     */
    public static final String TLS_CLIENT_CERTIFICATE_BOUND_ACCESS_TOKENS = "tls.client.certificate.bound.access.tokens";

    private final KeycloakSession session;
    /**
     * JSON settings from setupConfiguration; a null value means auto-configure is off.
     */
    private JsonNode configuration;

    public HolderOfKeyEnforcerExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return HolderOfKeyEnforcerExecutorFactory.PROVIDER_ID;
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
                if (configuration != null && configuration.path("auto-configure").asBoolean(false)) {
                    // The attributes map may be null, so a new map is created first and the put
                    // below cannot fail.
                    if (rep.getAttributes() == null) {
                        rep.setAttributes(new HashMap<>());
                    }
                    rep.getAttributes().put(TLS_CLIENT_CERTIFICATE_BOUND_ACCESS_TOKENS, "true");
                }
                // The proposed value wins. Only when the request carries no value does the
                // attribute of context.getClient() count. So a request that omits the attribute
                // passes only if that client exists and holds "true".
                String bound = rep.getAttributes() == null ? null : rep.getAttributes().get(TLS_CLIENT_CERTIFICATE_BOUND_ACCESS_TOKENS);
                if (bound == null && context.getClient() != null) {
                    bound = context.getClient().getAttribute(TLS_CLIENT_CERTIFICATE_BOUND_ACCESS_TOKENS);
                }
                // Boolean.parseBoolean is true only for "true", ignoring case, so null, "false" or
                // any other text is rejected.
                if (!Boolean.parseBoolean(bound)) {
                    throw new ClientPolicyException("invalid_client_metadata", "Invalid client metadata: MTLS token in disabled");
                }
            }
            case TOKEN_REQUEST -> {
                // A null thumbprint fails the request with invalid_grant. Only the presence of a
                // certificate is checked here, not which certificate it is.
                if (MtlsHoKTokenUtil.clientCertificateThumbprint(session) == null) {
                    throw new ClientPolicyException("invalid_grant", "Client Certification missing for MTLS HoK Token Binding");
                }
            }
            case TOKEN_REFRESH -> {
                // Only the first refresh_token value is decoded, and a failed binding check
                // reports the error text that MtlsHoKTokenUtil defines.
                RefreshToken refreshToken = session.tokens().decode(context.getParams().getFirst("refresh_token"), RefreshToken.class);
                if (refreshToken != null && !MtlsHoKTokenUtil.verifyTokenBindingWithClientCertificate(refreshToken, session)) {
                    throw new ClientPolicyException("invalid_grant", MtlsHoKTokenUtil.CERT_VERIFY_ERROR_DESC);
                }
            }
            default -> {
            }
        }
    }
}
