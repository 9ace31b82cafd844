/*
 * Holds the export file and the optional realm read from configuration, and hands them to a new
 * SingleFileExportProvider for each session. The metadata lists the same two keys.
 */
package org.keycloak.exportimport.singlefile;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.exportimport.ExportProvider;
import org.keycloak.exportimport.ExportProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Exports the realms, with their users, to one JSON file.
 */
public class SingleFileExportProviderFactory implements ExportProviderFactory {

    private String file;
    /**
     * Null unless a realm is configured; with no realm, every realm is exported into one array.
     */
    private String realmName;

    @Override
    public ExportProvider create(KeycloakSession session) {
        return new SingleFileExportProvider(session, file, realmName);
    }

    @Override
    public void init(Config.Scope config) {
        // No default: a missing file reaches the provider as null, and exportModel then fails with
        // an IllegalStateException.
        file = config.get("file");
        realmName = config.get("realm");
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        // The single-file import factory returns the same id for the import side.
        return "singleFile";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty("file", "File", "File the realms are exported to.", ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("realm", "Realm", "Realm to export; all realms by default.",
                        ProviderConfigProperty.STRING_TYPE, null));
    }
}
