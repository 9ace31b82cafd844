/*
 * Reads the import file and the strategy from configuration in init and passes them to each
 * SingleFileImportProvider it creates. The metadata offers the file and a choice of strategy.
 */
package org.keycloak.exportimport.singlefile;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.exportimport.ImportProvider;
import org.keycloak.exportimport.ImportProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Imports the realms of one JSON file (one realm, or an array of realms).
 */
public class SingleFileImportProviderFactory implements ImportProviderFactory {

    private String file;
    private String strategy;

    @Override
    public ImportProvider create(KeycloakSession session) {
        return new SingleFileImportProvider(session, file, strategy);
    }

    @Override
    public void init(Config.Scope config) {
        file = config.get("file");
        // The default is OVERWRITE_EXISTING. ImportUtils.isOverwrite replaces existing realms only
        // for null, true or OVERWRITE_EXISTING; any other text keeps them.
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
        // The single-file export factory returns the same id for the export side.
        return "singleFile";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        ProviderConfigProperty strategy = new ProviderConfigProperty("strategy", "Strategy",
                "What happens to a realm that already exists: IGNORE_EXISTING or OVERWRITE_EXISTING.",
                ProviderConfigProperty.LIST_TYPE, "OVERWRITE_EXISTING");
        // These two names are the only choices the metadata offers; a value arriving through
        // configuration is not checked here.
        strategy.setOptions(List.of("IGNORE_EXISTING", "OVERWRITE_EXISTING"));
        return List.of(
                new ProviderConfigProperty("file", "File", "File the realms are imported from.", ProviderConfigProperty.STRING_TYPE, null),
                strategy);
    }
}
