/*
 * Builds the discovery document of the current realm as an insertion-ordered map of metadata names
 * to values. The issuer comes from the base URI of the current request and the realm name, and
 * every endpoint URL is derived from it, so the same realm reached through another host advertises
 * other URLs. Algorithm, grant type and client authentication lists are read from the provider
 * factories deployed in the session factory and sorted, so their order does not depend on
 * deployment order. Scopes come from the realm's client scopes. Nothing is cached: each call
 * rebuilds the map.
 */
package org.keycloak.protocol.oidc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.ClientAuthenticatorFactory;
import org.keycloak.crypto.CekManagementProvider;
import org.keycloak.crypto.ContentEncryptionProvider;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.grants.OAuth2GrantType;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.provider.Provider;
import org.keycloak.services.Urls;
import org.keycloak.wellknown.WellKnownProvider;
import org.keycloak.services.util.DPoPUtil;

/**
 * The OpenID Provider metadata (OpenID Connect Discovery 1.0 section 3) of a realm, at
 * /realms/{realm}/.well-known/openid-configuration: its endpoints and what the server supports, from the provider
 * factories deployed (grant types, signature and encryption algorithms, client authentication methods).
 */
public class OIDCWellKnownProvider implements WellKnownProvider {

    /**
     * Fixed values advertised whatever the realm's settings; List.of makes them immutable, so the
     * same instances can be shared by every map built here.
     */
    public static final List<String> DEFAULT_RESPONSE_TYPES_SUPPORTED = List.of("code", "none", "id_token", "token",
            "id_token token", "code id_token", "code token", "code id_token token");
    public static final List<String> DEFAULT_RESPONSE_MODES_SUPPORTED = List.of("query", "fragment", "form_post",
            "query.jwt", "fragment.jwt", "form_post.jwt", "jwt");
    public static final List<String> DEFAULT_CLAIMS_SUPPORTED = List.of("aud", "sub", "iss", "auth_time", "name",
            "given_name", "family_name", "preferred_username", "email", "acr");

    private final KeycloakSession session;

    public OIDCWellKnownProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Map<String, Object> getConfig() {
        RealmModel realm = session.getContext().getRealm();
        // Derived from the request rather than a configured host name, so the issuer matches the
        // URL the caller used.
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        String oidc = issuer + "/protocol/openid-connect";
        KeycloakSessionFactory factory = session.getKeycloakSessionFactory();

        // Provider factory ids are used directly as algorithm names; an empty list results when no
        // factory of that type is deployed.
        List<String> signatureAlgorithms = ids(factory, SignatureProvider.class);
        // Drops HMAC algorithms by their HS prefix: from [ES256, HS256, RS256] this leaves [ES256,
        // RS256], the list advertised for CIBA request signing.
        List<String> asymmetricAlgorithms = signatureAlgorithms.stream().filter(a -> !a.startsWith("HS"))
                .collect(Collectors.toList());
        List<String> cekAlgorithms = ids(factory, CekManagementProvider.class);
        List<String> encAlgorithms = ids(factory, ContentEncryptionProvider.class);
        // A copy, so adding none does not change signatureAlgorithms, which is advertised for id
        // token signing without none.
        List<String> withNone = new ArrayList<>(signatureAlgorithms);
        withNone.add("none");
        // Collects the methods each client authenticator factory reports for the OIDC protocol;
        // the TreeSet merges duplicates and sorts them, so two factories both reporting
        // client_secret_basic yield one entry.
        List<String> authMethods = factory.getProviderFactoriesStream(ClientAuthenticator.class)
                .map(f -> ((ClientAuthenticatorFactory) f).getProtocolAuthenticatorMethods(OIDCLoginProtocol.LOGIN_PROTOCOL))
                .flatMap(Set::stream).collect(Collectors.toCollection(TreeSet::new)).stream().collect(Collectors.toList());

        // LinkedHashMap keeps the order of the puts below; the mtls alias loop further down reads
        // endpoint entries back from this map, so those entries must be put before it runs.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("issuer", issuer);
        config.put("authorization_endpoint", oidc + "/auth");
        config.put("token_endpoint", oidc + "/token");
        config.put("introspection_endpoint", oidc + "/token/introspect");
        config.put("userinfo_endpoint", oidc + "/userinfo");
        config.put("end_session_endpoint", oidc + "/logout");
        config.put("frontchannel_logout_session_supported", true);
        config.put("frontchannel_logout_supported", true);
        config.put("jwks_uri", oidc + "/certs");
        config.put("check_session_iframe", oidc + "/login-status-iframe.html");
        // Sorted ids of the deployed grant type factories.
        config.put("grant_types_supported", ids(factory, OAuth2GrantType.class));
        config.put("acr_values_supported", List.of("0", "1"));
        config.put("response_types_supported", DEFAULT_RESPONSE_TYPES_SUPPORTED);
        config.put("subject_types_supported", List.of("public", "pairwise"));
        config.put("prompt_values_supported", List.of("none", "login", "consent"));
        config.put("id_token_signing_alg_values_supported", signatureAlgorithms);
        config.put("id_token_encryption_alg_values_supported", cekAlgorithms);
        config.put("id_token_encryption_enc_values_supported", encAlgorithms);
        config.put("userinfo_signing_alg_values_supported", withNone);
        config.put("userinfo_encryption_alg_values_supported", cekAlgorithms);
        config.put("userinfo_encryption_enc_values_supported", encAlgorithms);
        config.put("request_object_signing_alg_values_supported", withNone);
        config.put("request_object_encryption_alg_values_supported", cekAlgorithms);
        config.put("request_object_encryption_enc_values_supported", encAlgorithms);
        config.put("response_modes_supported", DEFAULT_RESPONSE_MODES_SUPPORTED);
        // Client registration sits under the issuer itself, not under the openid-connect protocol
        // path.
        config.put("registration_endpoint", issuer + "/clients-registrations/openid-connect");
        config.put("token_endpoint_auth_methods_supported", authMethods);
        config.put("token_endpoint_auth_signing_alg_values_supported", signatureAlgorithms);
        config.put("introspection_endpoint_auth_methods_supported", authMethods);
        config.put("introspection_endpoint_auth_signing_alg_values_supported", signatureAlgorithms);
        config.put("authorization_signing_alg_values_supported", signatureAlgorithms);
        config.put("authorization_encryption_alg_values_supported", cekAlgorithms);
        config.put("authorization_encryption_enc_values_supported", encAlgorithms);
        config.put("claims_supported", DEFAULT_CLAIMS_SUPPORTED);
        config.put("claim_types_supported", List.of("normal"));
        config.put("claims_parameter_supported", true);
        // openid always comes first, followed by the names of the realm's OIDC client scopes in
        // the realm's stream order; a scope is left out only when its
        // include.in.openid.provider.metadata attribute is exactly false, so a missing attribute
        // includes it.
        config.put("scopes_supported", Stream.concat(Stream.of(TokenManager.SCOPE_OPENID), realm.getClientScopesStream()
                .filter(s -> OIDCLoginProtocol.LOGIN_PROTOCOL.equals(s.getProtocol()))
                .filter(s -> !"false".equals(s.getAttribute("include.in.openid.provider.metadata")))
                .map(ClientScopeModel::getName)).collect(Collectors.toList()));
        config.put("request_parameter_supported", true);
        config.put("request_uri_parameter_supported", true);
        config.put("require_request_uri_registration", true);
        config.put("code_challenge_methods_supported", List.of("plain", "S256"));
        config.put("tls_client_certificate_bound_access_tokens", true);
        config.put("revocation_endpoint", oidc + "/revoke");
        config.put("revocation_endpoint_auth_methods_supported", authMethods);
        config.put("revocation_endpoint_auth_signing_alg_values_supported", signatureAlgorithms);
        config.put("backchannel_logout_supported", true);
        config.put("backchannel_logout_session_supported", true);
        // The device and CIBA endpoints are advertised without checking the realm or client
        // settings; device is a sub-path of the authorization endpoint and CIBA goes through the
        // ext locator.
        config.put("device_authorization_endpoint", oidc + "/auth/device");
        config.put("backchannel_token_delivery_modes_supported", List.of("poll", "ping"));
        config.put("backchannel_authentication_endpoint", oidc + "/ext/ciba/auth");
        config.put("backchannel_authentication_request_signing_alg_values_supported", asymmetricAlgorithms);
        config.put("require_pushed_authorization_requests", false);
        config.put("pushed_authorization_request_endpoint", oidc + "/ext/par/request");
        // Repeats each listed endpoint URL unchanged under mtls_endpoint_aliases; each key must
        // already be in config, otherwise its alias value would be null.
        Map<String, String> mtlsAliases = new LinkedHashMap<>();
        for (String key : new String[] { "token_endpoint", "revocation_endpoint", "introspection_endpoint",
                "device_authorization_endpoint", "registration_endpoint", "userinfo_endpoint",
                "pushed_authorization_request_endpoint", "backchannel_authentication_endpoint" }) {
            mtlsAliases.put(key, (String) config.get(key));
        }
        config.put("mtls_endpoint_aliases", mtlsAliases);
        config.put("authorization_response_iss_parameter_supported", true);
        config.put("dpop_signing_alg_values_supported", DPoPUtil.DPOP_SUPPORTED_ALGS);
        return config;
    }

    /**
     * Ids of all deployed factories of the provider type, sorted lexicographically; an empty list
     * when none is deployed.
     */
    private static List<String> ids(KeycloakSessionFactory factory, Class<? extends Provider> providerClass) {
        return factory.getProviderFactoriesStream(providerClass).map(f -> f.getId()).sorted().collect(Collectors.toList());
    }

    @Override
    public void close() {
    }
}
