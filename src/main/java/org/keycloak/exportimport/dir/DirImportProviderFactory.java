/*
 * Reads the import's directory, realm and strategy from the provider configuration in init and
 * passes them to each DirImportProvider that create builds for a session. getConfigMetadata
 * describes the same three keys, with the strategy limited to its two values.
 */
package org.keycloak.exportimport.dir;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.exportimport.ImportProvider;
import org.keycloak.exportimport.ImportProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Imports the realms of a directory written by the dir export.
 */
public class DirImportProviderFactory implements ImportProviderFactory {

    private String dir;
    /**
     * Null when no realm is configured, which the metadata describes as importing every realm of
     * the directory.
     */
    private String realmName;
    private String strategy;

    @Override
    public ImportProvider create(KeycloakSession session) {
        return new DirImportProvider(session, dir, realmName, strategy);
    }

    @Override
    public void init(Config.Scope config) {
        dir = config.get("dir");
        realmName = config.get("realm");
        // With no strategy configured, an existing realm is overwritten; getConfigMetadata shows
        // the same default.
        strategy = config.get("strategy", "OVERWRITE_EXISTING");
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "dir";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        ProviderConfigProperty strategy = new ProviderConfigProperty("strategy", "Strategy",
                "What happens to a realm that already exists: IGNORE_EXISTING or OVERWRITE_EXISTING.",
                ProviderConfigProperty.LIST_TYPE, "OVERWRITE_EXISTING");
        // Only these two names are offered as choices; a value that reaches init through
        // configuration is passed on as read, without a check here.
        strategy.setOptions(List.of("IGNORE_EXISTING", "OVERWRITE_EXISTING"));
        return List.of(
                new ProviderConfigProperty("dir", "Directory", "Directory the realms are imported from.",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("realm", "Realm", "Realm to import; all realms of the directory by default.",
                        ProviderConfigProperty.STRING_TYPE, null),
                strategy);
    }
}
