/*
 * Builds the keycloak.json adapter configuration for an OpenID Connect client and returns it
 * pretty-printed in an OK response. generateInstallation serialises the map from adapterConfig
 * with Jackson. adapterConfig fills that map from the realm, the client and the server base URI,
 * and asks credentials for the block that matches the client authenticator. The two JBoss
 * subsystem installation providers also call credentials and use only its "secret" entry. The
 * provider holds no per-session state, so create returns the same instance.
 */
package org.keycloak.protocol.oidc.installation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.Config;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakOIDCClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-keycloak-json";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        try {
            // A new ObjectMapper is made per call; because adapterConfig fills a LinkedHashMap,
            // the top-level keys print in insertion order.
            String json = new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(adapterConfig(realm, client, serverBaseUri));
            return Response.ok(json, MediaType.TEXT_PLAIN_TYPE).build();
        } catch (IOException e) {
            // The checked Jackson exception is rethrown unchecked because the overridden signature
            // declares none.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The keycloak.json of the client: realm, server URL, SSL requirement, client id, its kind (bearer-only or
     * public), the credentials its client authenticator needs, role mappings of the client when it has roles, and
     * the policy enforcer when authorization services are enabled.
     */
    static Map<String, Object> adapterConfig(RealmModel realm, ClientModel client, URI serverBaseUri) {
        // LinkedHashMap keeps insertion order, so the file lists the keys in the order they are
        // put below: realm first, credentials before use-resource-role-mappings, and
        // confidential-port near the end.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("realm", realm.getName());
        config.put("auth-server-url", serverBaseUri.toString());
        // The lower-cased enum name of the realm's SSL requirement, e.g. EXTERNAL becomes
        // "external".
        config.put("ssl-required", realm.getSslRequired().name().toLowerCase());
        config.put("resource", client.getClientId());
        // findAny stops at the first role, so this only tests for at least one role. The one
        // result drives both verify-token-audience and use-resource-role-mappings.
        boolean hasRoles = client.getRolesStream().findAny().isPresent();
        if (hasRoles) {
            config.put("verify-token-audience", true);
        }
        // Bearer-only takes precedence: a client flagged both bearer-only and public gets only
        // "bearer-only", and a confidential client gets neither key.
        if (client.isBearerOnly()) {
            config.put("bearer-only", true);
        } else if (client.isPublicClient()) {
            config.put("public-client", true);
        }
        // Only public clients skip the lookup; a bearer-only client that is not public still gets
        // credentials. A null result, as for client-x509 or a missing secret, leaves the key out.
        if (!client.isPublicClient()) {
            Map<String, Object> credentials = credentials(client);
            if (credentials != null) {
                config.put("credentials", credentials);
            }
        }
        if (hasRoles) {
            config.put("use-resource-role-mappings", true);
        }
        // Fixed at 0 for every client; no realm or client value feeds it.
        config.put("confidential-port", 0);
        // parseBoolean returns false for a null attribute and ignores letter case, so the enforcer
        // block appears only when the attribute reads "true" in any case.
        if (Boolean.parseBoolean(client.getAttribute("authorizationServicesEnabled"))) {
            // Written as {"credentials":{}}; Map.of gives immutable maps.
            config.put("policy-enforcer", Map.of("credentials", Map.of()));
        }
        return config;
    }

    /**
     * What the client's authenticator needs on the adapter side: the secret, the signed-JWT keystore placeholders,
     * or the secret and algorithm of a JWT signed with the secret.
     */
    static Map<String, Object> credentials(ClientModel client) {
        // The authenticator type picks one of four shapes. Because each comparison calls equals on
        // the literal, a null type matches none of them and falls through to the plain secret.
        String type = client.getClientAuthenticatorType();
        if ("client-jwt".equals(type)) {
            Map<String, Object> jwt = new LinkedHashMap<>();
            // The keystore file and both passwords are placeholder text for the user to replace.
            // Only the key alias comes from the client, namely its client id.
            jwt.put("client-keystore-file", "REPLACE WITH THE LOCATION OF YOUR KEYSTORE FILE");
            jwt.put("client-keystore-type", "jks");
            jwt.put("client-keystore-password", "REPLACE WITH THE KEYSTORE PASSWORD");
            jwt.put("client-key-password", "REPLACE WITH THE KEY PASSWORD");
            jwt.put("client-key-alias", client.getClientId());
            jwt.put("token-timeout", 10);
            // Nested under "jwt", with no "secret" key, so the JBoss providers write no credential
            // for this type.
            return Map.of("jwt", jwt);
        }
        if ("client-secret-jwt".equals(type)) {
            Map<String, Object> jwt = new LinkedHashMap<>();
            // The same client secret as in the plain case; the signing algorithm is added only
            // when the client attribute is set.
            jwt.put("secret", client.getSecret());
            String algorithm = client.getAttribute("token.endpoint.auth.signing.alg");
            if (algorithm != null) {
                jwt.put("algorithm", algorithm);
            }
            // Nested under "secret-jwt", so again there is no top-level "secret" for the JBoss
            // providers to pick up.
            return Map.of("secret-jwt", jwt);
        }
        if ("client-x509".equals(type)) {
            // For client-x509 the result is null, so adapterConfig writes no credentials key.
            return null;
        }
        // Map.of throws on a null value, so a missing secret has to return null instead of a map.
        // For example, secret "abc" gives {"secret":"abc"}.
        return client.getSecret() == null ? null : Map.of("secret", client.getSecret());
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // No per-session state is kept, so this single instance serves every session.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getProtocol() {
        return "openid-connect";
    }

    @Override
    public String getDisplayType() {
        return "Keycloak OIDC JSON";
    }

    @Override
    public String getHelpText() {
        return "The keycloak.json file that the Keycloak OIDC client adapters read to configure this client; save it as keycloak.json in the WEB-INF directory of the application.";
    }

    @Override
    public String getFilename() {
        return "keycloak.json";
    }

    @Override
    public String getMediaType() {
        return "application/json";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
