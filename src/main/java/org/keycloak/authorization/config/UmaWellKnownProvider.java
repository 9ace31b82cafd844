/*
 * Builds the UMA discovery document from the realm's OIDC configuration. It copies a fixed list of
 * OIDC keys, in list order, into an insertion-ordered map and then adds the three protection API
 * endpoints under the issuer. A new OIDC provider is created on each getConfig call, so the output
 * follows the current realm settings.
 */
package org.keycloak.authorization.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.OIDCWellKnownProvider;
import org.keycloak.wellknown.WellKnownProvider;

/**
 * The UMA 2.0 discovery document of a realm (UMA 2.0 Grant section 2, Federated Authorization section 2): the
 * authorization server metadata and the protection API endpoints.
 */
public class UmaWellKnownProvider implements WellKnownProvider {

    /**
     * The iteration order of this list is the order of the keys in the output JSON.
     */
    private static final List<String> ENTRIES = List.of("issuer", "authorization_endpoint", "token_endpoint",
            "introspection_endpoint", "end_session_endpoint", "frontchannel_logout_session_supported",
            "frontchannel_logout_supported", "jwks_uri", "grant_types_supported", "response_types_supported",
            "response_modes_supported", "registration_endpoint", "token_endpoint_auth_methods_supported",
            "token_endpoint_auth_signing_alg_values_supported", "scopes_supported");

    private final KeycloakSession session;

    public UmaWellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getConfig() {
        // Read once per call; the issuer taken from it is the base of every added endpoint.
        Map<String, Object> oidc = new OIDCWellKnownProvider(session).getConfig();
        // A LinkedHashMap keeps the keys in ENTRIES order followed by the added endpoints.
        Map<String, Object> config = new LinkedHashMap<>();
        // A key missing from the OIDC config is still written, with a null value, because Map.get
        // returns null for it.
        ENTRIES.forEach(key -> config.put(key, oidc.get(key)));
        // For example, issuer "<issuer>" gives "<issuer>/authz/protection/resource_set",
        // ".../permission" and ".../uma-policy".
        String protection = oidc.get("issuer") + "/authz/protection";
        config.put("resource_registration_endpoint", protection + "/resource_set");
        config.put("permission_endpoint", protection + "/permission");
        config.put("policy_endpoint", protection + "/uma-policy");
        return config;
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void close() {
    }
}
