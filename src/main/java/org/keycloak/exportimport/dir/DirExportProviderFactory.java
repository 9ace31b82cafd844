/*
 * Reads the dir export settings once in init and passes them to each DirExportProvider it creates.
 * getConfigMetadata describes the same options with the same defaults. dir and realm have no
 * default: an unset dir makes exportModel fail, and an unset realm exports all realms.
 */
package org.keycloak.exportimport.dir;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.exportimport.ExportProvider;
import org.keycloak.exportimport.ExportProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Exports each realm to &lt;realm&gt;-realm.json in a directory, with the users in the same or in separate files.
 */
public class DirExportProviderFactory implements ExportProviderFactory {

    private String dir;
    private String realmName;
    private String usersExportStrategy;
    private int usersPerFile;

    @Override
    public ExportProvider create(KeycloakSession session) {
        return new DirExportProvider(session, dir, realmName, usersExportStrategy, usersPerFile);
    }

    @Override
    public void init(Config.Scope config) {
        // Null when not configured; the provider then refuses to export.
        dir = config.get("dir");
        realmName = config.get("realm");
        // When unset, users go to separate files of users-per-file users each.
        usersExportStrategy = config.get("users-export-strategy", "different_files");
        // Only the different_files strategy uses this size.
        usersPerFile = config.getInt("users-per-file", 50);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        // kc.spi-export--exporter must name this id for ExportImportManager to select this
        // provider.
        return "dir";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        ProviderConfigProperty users = new ProviderConfigProperty("users-export-strategy", "Users export strategy",
                "Where the users go: skip, realm_file, same_file or different_files.", ProviderConfigProperty.LIST_TYPE,
                "different_files");
        // Listed in lower case; the provider lower-cases the configured value before comparing it.
        users.setOptions(List.of("skip", "realm_file", "same_file", "different_files"));
        return List.of(
                new ProviderConfigProperty("dir", "Directory", "Directory the realms are exported to.",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("realm", "Realm", "Realm to export; all realms by default.",
                        ProviderConfigProperty.STRING_TYPE, null),
                users,
                new ProviderConfigProperty("users-per-file", "Users per file", "Number of users per file with different_files.",
                        ProviderConfigProperty.INTEGER_TYPE, 50));
    }
}
