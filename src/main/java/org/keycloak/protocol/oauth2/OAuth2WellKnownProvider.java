/*
 * getConfig builds the OpenID Provider metadata of the same session on each call and strips the
 * OIDC_ONLY keys from that map. Any other entry the OpenID metadata holds is therefore published
 * here as it stands. A new OpenID Connect-only entry stays in this output unless it is added to
 * the list.
 */
package org.keycloak.protocol.oauth2;

import java.util.List;
import java.util.Map;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.OIDCWellKnownProvider;
import org.keycloak.wellknown.WellKnownProvider;

/**
 * The OAuth 2.0 Authorization Server Metadata (RFC 8414) of a realm: the OpenID Provider metadata without the
 * entries that only OpenID Connect defines.
 */
public class OAuth2WellKnownProvider implements WellKnownProvider {

    /**
     * Key names as they appear in the OpenID metadata map; a typo here leaves the entry in the
     * OAuth 2.0 output.
     */
    private static final List<String> OIDC_ONLY = List.of("userinfo_endpoint", "end_session_endpoint",
            "check_session_iframe", "frontchannel_logout_session_supported", "frontchannel_logout_supported",
            "backchannel_logout_supported", "backchannel_logout_session_supported", "acr_values_supported",
            "subject_types_supported", "id_token_signing_alg_values_supported", "id_token_encryption_alg_values_supported",
            "id_token_encryption_enc_values_supported", "userinfo_signing_alg_values_supported",
            "userinfo_encryption_alg_values_supported", "userinfo_encryption_enc_values_supported", "claims_supported",
            "claim_types_supported", "claims_parameter_supported");

    private final KeycloakSession session;

    public OAuth2WellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getConfig() {
        Map<String, Object> config = new OIDCWellKnownProvider(session).getConfig();
        // Map.remove ignores a missing key, so the list may name entries the OpenID map does not
        // hold in every realm.
        OIDC_ONLY.forEach(config::remove);
        return config;
    }

    @Override
    public void close() {
    }
}
