/*
 * Creates security profile providers that carry a name read once from the provider config,
 * registered under the id default.
 */
package org.keycloak.services.securityprofile;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.securityprofile.SecurityProfileProvider;
import org.keycloak.securityprofile.SecurityProfileProviderFactory;

public class DefaultSecurityProfileProviderFactory implements SecurityProfileProviderFactory {

    private String name;

    @Override
    public SecurityProfileProvider create(KeycloakSession session) {
        return new DefaultSecurityProfileProvider(name);
    }

    @Override
    public void init(Config.Scope config) {
        // init must run before create, since create hands the name read here to each provider it
        // makes.
        name = config.get("name");
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Declares the name property that init reads, as a string with no default value.
        return List.of(new ProviderConfigProperty("name", "Name", "Name of the security profile the server runs with.",
                ProviderConfigProperty.STRING_TYPE, null));
    }
}
