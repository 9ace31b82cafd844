/*
 * Authenticates a client from a JWT assertion signed with its client secret. It reuses
 * JWTClientAuthenticator.validateAssertion with asymmetric set to false, so only algorithms whose
 * verifier is symmetric pass. It also declares one per-client secret property and reports that it
 * supports a secret.
 */
package org.keycloak.authentication.authenticators.client;

import java.util.List;
import java.util.Set;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.ClientAuthenticatorFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class JWTClientSecretAuthenticator implements ClientAuthenticator, ClientAuthenticatorFactory {

    public static final String PROVIDER_ID = "client-secret-jwt";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES_PER_CLIENT;

    static {
        // setSecret needs a statement after construction, hence the static block; the property is
        // password-typed, has no default and is flagged as secret.
        ProviderConfigProperty secret = new ProviderConfigProperty("secret", "Client Secret",
                "The client secret", ProviderConfigProperty.PASSWORD, null);
        secret.setSecret(true);
        CONFIG_PROPERTIES_PER_CLIENT = List.of(secret);
    }

    @Override
    public ClientAuthenticator create(KeycloakSession session) {
        return this;
    }

    @Override
    public void authenticateClient(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> form,
            HttpHeaders headers) {
        // Runs the same checks as private_key_jwt. With false, the verifier must be symmetric, so
        // an RS256-signed assertion fails as not supported.
        JWTClientAuthenticator.validateAssertion(session, client, form, false);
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
    public String getDisplayType() {
        return "Signed Jwt with Client Secret";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Validates client based on signed JWT issued by client and signed with the Client Secret";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public List<ProviderConfigProperty> getConfigPropertiesPerClient() {
        return CONFIG_PROPERTIES_PER_CLIENT;
    }

    @Override
    public Set<String> getProtocolAuthenticatorMethods(String loginProtocol) {
        // Advertises client_secret_jwt for openid-connect only; any other protocol gets an empty
        // set.
        return "openid-connect".equals(loginProtocol) ? Set.of("client_secret_jwt") : Set.of();
    }

    @Override
    public boolean supportsSecret() {
        // True marks this client authentication method as one that uses the client secret.
        return true;
    }
}
