/*
 * Maps client metadata between the OpenID Connect registration form and the Keycloak client
 * representation. toInternal fills a fresh representation from the request: it validates the auth
 * method and response types, and it stores metadata that has no field of its own as client
 * attributes, with lists joined by ##. toExternal reads these back and derives the grant and
 * response types from the enabled flows. The two are not exact inverses: client_secret_post comes
 * back as client_secret_basic, and the response types are rebuilt from the flows rather than
 * echoed.
 */
package org.keycloak.services.clientregistration.oidc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.oidc.OIDCClientRepresentation;
import org.keycloak.services.clientregistration.ClientRegistrationErrors;

/**
 * OpenID Connect client metadata (RFC 7591, OpenID Connect Dynamic Client Registration) to and from the Keycloak
 * client representation. A registration replaces all the metadata: what it leaves out takes its default.
 */
public final class DescriptionConverter {

    static final String AUTHORIZATION_CODE = "authorization_code";
    static final String IMPLICIT = "implicit";
    static final String PASSWORD = "password";
    static final String CLIENT_CREDENTIALS = "client_credentials";
    static final String REFRESH_TOKEN = "refresh_token";

    static final String NONE = "none";
    static final String CLIENT_SECRET_BASIC = "client_secret_basic";
    static final String CLIENT_SECRET_POST = "client_secret_post";
    static final String CLIENT_SECRET_JWT = "client_secret_jwt";
    static final String PRIVATE_KEY_JWT = "private_key_jwt";
    static final String TLS_CLIENT_AUTH = "tls_client_auth";

    /**
     * Joins list metadata into one attribute string, so contacts [a@x, b@y] are stored as
     * a@x##b@y.
     */
    private static final String SEPARATOR = "##";

    /**
     * Both secret methods map to client-secret, so the reverse lookup in toExternal has to skip
     * client_secret_post to get a single answer. none is handled on its own as a public client.
     */
    private static final Map<String, String> AUTH_METHODS = Map.of(CLIENT_SECRET_BASIC, "client-secret",
            CLIENT_SECRET_POST, "client-secret", CLIENT_SECRET_JWT, "client-secret-jwt", PRIVATE_KEY_JWT, "client-jwt",
            TLS_CLIENT_AUTH, "client-x509");

    // client attribute -> OIDC metadata name, for the plain string metadata
    static final String LOGO_URI = "logoUri";
    static final String POLICY_URI = "policyUri";
    static final String TOS_URI = "tosUri";
    static final String CONTACTS = "contacts";
    static final String POST_LOGOUT_REDIRECT_URIS = "post.logout.redirect.uris";
    static final String FRONTCHANNEL_LOGOUT_URL = "frontchannel.logout.url";
    static final String FRONTCHANNEL_LOGOUT_SESSION_REQUIRED = "frontchannel.logout.session.required";
    static final String BACKCHANNEL_LOGOUT_URL = "backchannel.logout.url";
    static final String BACKCHANNEL_LOGOUT_SESSION_REQUIRED = "backchannel.logout.session.required";
    static final String ID_TOKEN_SIGNED_RESPONSE_ALG = "id.token.signed.response.alg";
    static final String USERINFO_SIGNED_RESPONSE_ALG = "user.info.response.signature.alg";
    static final String REQUEST_OBJECT_SIGNATURE_ALG = "request.object.signature.alg";
    static final String TOKEN_ENDPOINT_AUTH_SIGNING_ALG = "token.endpoint.auth.signing.alg";
    static final String JWKS_URL = "jwks.url";
    static final String USE_JWKS_URL = "use.jwks.url";
    static final String USE_REFRESH_TOKENS = "use.refresh.tokens";
    static final String CLIENT_ID_ISSUED_AT = "client_id_issued_at";

    private DescriptionConverter() {
    }

    public static ClientRepresentation toInternal(OIDCClientRepresentation oidc) {
        // A fresh representation, so any metadata left out of the request ends up unset.
        ClientRepresentation client = new ClientRepresentation();
        client.setProtocol(RepresentationToModel.OIDC);
        client.setClientId(oidc.getClientId());
        client.setName(oidc.getClientName());
        client.setBaseUrl(oidc.getClientUri());
        // Copied into a mutable list, which is empty instead of null when no redirect URIs are
        // sent.
        client.setRedirectUris(oidc.getRedirectUris() == null ? new ArrayList<>() : new ArrayList<>(oidc.getRedirectUris()));

        // A missing method means client_secret_basic, which gives a confidential client with the
        // client-secret authenticator. An unknown method is rejected with 400.
        String authMethod = oidc.getTokenEndpointAuthMethod() == null ? CLIENT_SECRET_BASIC : oidc.getTokenEndpointAuthMethod();
        if (NONE.equals(authMethod)) {
            client.setPublicClient(true);
        } else if (AUTH_METHODS.containsKey(authMethod)) {
            client.setPublicClient(false);
            client.setClientAuthenticatorType(AUTH_METHODS.get(authMethod));
        } else {
            throw ClientRegistrationErrors.invalidMetadata("Unsupported token_endpoint_auth_method: " + authMethod);
        }

        // Without grant_types the client gets authorization_code and refresh_token; without
        // response_types it gets just code.
        List<String> grantTypes = oidc.getGrantTypes() == null ? List.of(AUTHORIZATION_CODE, REFRESH_TOKEN) : oidc.getGrantTypes();
        List<String> responseTypes = oidc.getResponseTypes() == null ? List.of("code") : oidc.getResponseTypes();
        for (String responseType : responseTypes) {
            // Each response type is a space-separated set. code id_token passes as two known
            // parts, while code foo fails and the message quotes the whole value.
            for (String part : responseType.split(" ")) {
                if (!part.equals("code") && !part.equals("token") && !part.equals("id_token") && !part.equals(NONE)) {
                    throw ClientRegistrationErrors.invalidMetadata("Unsupported response_type: " + responseType);
                }
            }
        }
        // This is a substring test, so id_token counts too: response type code id_token turns on
        // the implicit flow even when grant_types lacks implicit.
        boolean implicitResponse = responseTypes.stream().anyMatch(r -> r.contains("token"));
        client.setStandardFlowEnabled(grantTypes.contains(AUTHORIZATION_CODE));
        client.setImplicitFlowEnabled(grantTypes.contains(IMPLICIT) || implicitResponse);
        client.setDirectAccessGrantsEnabled(grantTypes.contains(PASSWORD));
        client.setServiceAccountsEnabled(grantTypes.contains(CLIENT_CREDENTIALS));
        // The check runs after the auth method is set, so auth method none combined with
        // client_credentials is refused.
        if (Boolean.TRUE.equals(client.isPublicClient()) && grantTypes.contains(CLIENT_CREDENTIALS)) {
            throw ClientRegistrationErrors.invalidMetadata("Public clients can not use the client_credentials grant");
        }

        // Absent metadata is put in as null values, which HashMap allows, so every key is present
        // even when unset.
        Map<String, String> attributes = new HashMap<>();
        // Stored as true or false text: the default grant types give true, and grant_types
        // [authorization_code] gives false.
        attributes.put(USE_REFRESH_TOKENS, String.valueOf(grantTypes.contains(REFRESH_TOKEN)));
        attributes.put(LOGO_URI, oidc.getLogoUri());
        attributes.put(POLICY_URI, oidc.getPolicyUri());
        attributes.put(TOS_URI, oidc.getTosUri());
        attributes.put(CONTACTS, join(oidc.getContacts()));
        attributes.put(POST_LOGOUT_REDIRECT_URIS, join(oidc.getPostLogoutRedirectUris()));
        attributes.put(FRONTCHANNEL_LOGOUT_URL, oidc.getFrontchannelLogoutUri());
        attributes.put(FRONTCHANNEL_LOGOUT_SESSION_REQUIRED, string(oidc.getFrontchannelLogoutSessionRequired()));
        attributes.put(BACKCHANNEL_LOGOUT_URL, oidc.getBackchannelLogoutUri());
        attributes.put(BACKCHANNEL_LOGOUT_SESSION_REQUIRED, string(oidc.getBackchannelLogoutSessionRequired()));
        attributes.put(ID_TOKEN_SIGNED_RESPONSE_ALG, oidc.getIdTokenSignedResponseAlg());
        attributes.put(USERINFO_SIGNED_RESPONSE_ALG, oidc.getUserinfoSignedResponseAlg());
        attributes.put(REQUEST_OBJECT_SIGNATURE_ALG, oidc.getRequestObjectSigningAlg());
        attributes.put(TOKEN_ENDPOINT_AUTH_SIGNING_ALG, oidc.getTokenEndpointAuthSigningAlg());
        attributes.put(JWKS_URL, oidc.getJwksUri());
        // true only when a jwks_uri is given, otherwise null.
        attributes.put(USE_JWKS_URL, oidc.getJwksUri() == null ? null : "true");
        client.setAttributes(attributes);
        // Only ever switched on here. Without a front-channel URI, the representation's default is
        // left as it is.
        if (oidc.getFrontchannelLogoutUri() != null) {
            client.setFrontchannelLogout(true);
        }
        return client;
    }

    static OIDCClientRepresentation toExternal(ClientRepresentation client, String registrationClientUri) {
        OIDCClientRepresentation oidc = new OIDCClientRepresentation();
        // A client without attributes is read as an empty map, so each lookup below gives null
        // instead of failing.
        Map<String, String> attributes = client.getAttributes() == null ? Map.of() : client.getAttributes();
        oidc.setClientId(client.getClientId());
        oidc.setClientName(client.getName());
        oidc.setClientUri(client.getBaseUrl());
        oidc.setRedirectUris(client.getRedirectUris());
        if (Boolean.TRUE.equals(client.isPublicClient())) {
            oidc.setTokenEndpointAuthMethod(NONE);
        } else {
            // The authenticator type is looked up in reverse: client-jwt gives private_key_jwt,
            // and client-secret gives client_secret_basic because post is filtered out. An unknown
            // or null type also falls back to client_secret_basic. With post excluded, each value
            // has only one key left, so the unordered iteration of Map.of cannot change the
            // answer.
            String method = AUTH_METHODS.entrySet().stream()
                    .filter(e -> e.getValue().equals(client.getClientAuthenticatorType()) && !e.getKey().equals(CLIENT_SECRET_POST))
                    .map(Map.Entry::getKey).findFirst().orElse(CLIENT_SECRET_BASIC);
            oidc.setTokenEndpointAuthMethod(method);
            if (client.getSecret() != null) {
                oidc.setClientSecret(client.getSecret());
                // 0, which under RFC 7591 means the secret does not expire.
                oidc.setClientSecretExpiresAt(0);
            }
        }
        List<String> grantTypes = new ArrayList<>();
        List<String> responseTypes = new ArrayList<>();
        if (Boolean.TRUE.equals(client.isStandardFlowEnabled())) {
            grantTypes.add(AUTHORIZATION_CODE);
            responseTypes.add("code");
        }
        if (Boolean.TRUE.equals(client.isImplicitFlowEnabled())) {
            grantTypes.add(IMPLICIT);
            // Standard plus implicit gives seven response types: code, these three, and the three
            // hybrids added next.
            responseTypes.addAll(List.of("id_token", "token", "id_token token"));
            if (Boolean.TRUE.equals(client.isStandardFlowEnabled())) {
                responseTypes.addAll(List.of("code id_token", "code token", "code id_token token"));
            }
        }
        if (Boolean.TRUE.equals(client.isDirectAccessGrantsEnabled())) {
            grantTypes.add(PASSWORD);
        }
        if (Boolean.TRUE.equals(client.isServiceAccountsEnabled())) {
            grantTypes.add(CLIENT_CREDENTIALS);
        }
        // refresh_token is listed unless the attribute is exactly false, so a client without the
        // attribute shows it.
        if (!"false".equals(attributes.get(USE_REFRESH_TOKENS))) {
            grantTypes.add(REFRESH_TOKEN);
        }
        // With no browser flow enabled, the response types are [none] instead of an empty list.
        if (responseTypes.isEmpty()) {
            responseTypes.add(NONE);
        }
        oidc.setGrantTypes(grantTypes);
        oidc.setResponseTypes(responseTypes);
        oidc.setLogoUri(attributes.get(LOGO_URI));
        oidc.setPolicyUri(attributes.get(POLICY_URI));
        oidc.setTosUri(attributes.get(TOS_URI));
        // Split back at ##, giving null for a missing or empty attribute.
        oidc.setContacts(split(attributes.get(CONTACTS)));
        oidc.setPostLogoutRedirectUris(split(attributes.get(POST_LOGOUT_REDIRECT_URIS)));
        oidc.setFrontchannelLogoutUri(attributes.get(FRONTCHANNEL_LOGOUT_URL));
        oidc.setFrontchannelLogoutSessionRequired(bool(attributes.get(FRONTCHANNEL_LOGOUT_SESSION_REQUIRED)));
        oidc.setBackchannelLogoutUri(attributes.get(BACKCHANNEL_LOGOUT_URL));
        oidc.setBackchannelLogoutSessionRequired(bool(attributes.get(BACKCHANNEL_LOGOUT_SESSION_REQUIRED)));
        oidc.setIdTokenSignedResponseAlg(attributes.get(ID_TOKEN_SIGNED_RESPONSE_ALG));
        oidc.setUserinfoSignedResponseAlg(attributes.get(USERINFO_SIGNED_RESPONSE_ALG));
        oidc.setRequestObjectSigningAlg(attributes.get(REQUEST_OBJECT_SIGNATURE_ALG));
        oidc.setTokenEndpointAuthSigningAlg(attributes.get(TOKEN_ENDPOINT_AUTH_SIGNING_ALG));
        oidc.setJwksUri(attributes.get(JWKS_URL));
        String issuedAt = attributes.get(CLIENT_ID_ISSUED_AT);
        // Kept as decimal text in the attributes and parsed back to an Integer; an absent
        // attribute gives null.
        oidc.setClientIdIssuedAt(issuedAt == null ? null : Integer.valueOf(issuedAt));
        oidc.setRegistrationClientUri(registrationClientUri);
        oidc.setRegistrationAccessToken(client.getRegistrationAccessToken());
        return oidc;
    }

    private static String join(List<String> values) {
        // A null or empty list stores null, so no empty attribute text is written.
        return values == null || values.isEmpty() ? null : String.join(SEPARATOR, values);
    }

    private static List<String> split(String value) {
        // Returns a fixed-size list view of the split array.
        return value == null || value.isEmpty() ? null : Arrays.asList(value.split(SEPARATOR));
    }

    private static String string(Boolean value) {
        return value == null ? null : value.toString();
    }

    private static Boolean bool(String value) {
        // Boolean.valueOf gives true only for true in any letter case, so any other text reads as
        // false.
        return value == null ? null : Boolean.valueOf(value);
    }
}
