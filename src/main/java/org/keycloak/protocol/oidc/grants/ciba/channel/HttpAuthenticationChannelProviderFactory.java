/*
 * Creates the HTTP authentication channel. init reads the channel URI once from the provider
 * configuration, and every provider created afterwards gets that same URI along with its own
 * session.
 */
package org.keycloak.protocol.oidc.grants.ciba.channel;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HttpAuthenticationChannelProviderFactory implements AuthenticationChannelProviderFactory {

    public static final String PROVIDER_ID = "ciba-http-auth-channel";

    /**
     * Set only in init. It stays null when unconfigured, and the provider then logs a warning and
     * reports every send as failed.
     */
    private String httpAuthenticationChannelUri;

    @Override
    public AuthenticationChannelProvider create(KeycloakSession session) {
        return new HttpAuthenticationChannelProvider(session, httpAuthenticationChannelUri);
    }

    @Override
    public void init(Config.Scope config) {
        httpAuthenticationChannelUri = config.get("httpAuthenticationChannelUri");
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
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Describes the single setting that init reads; its name must match the key passed to
        // config.get.
        return List.of(new ProviderConfigProperty("httpAuthenticationChannelUri", "HTTP authentication channel URI",
                "The HTTP(S) URI of the authentication channel that the server calls to ask the user's device to authenticate.",
                ProviderConfigProperty.STRING_TYPE, null));
    }
}
