/*
 * Runs a full export or import of the model, each inside one transaction of the session factory.
 * The static checks read the requested action from a system property. The provider id comes from
 * the MicroProfile config option kc.spi-export--exporter or kc.spi-import--importer, and a missing
 * id or unknown provider fails with IllegalStateException. IOExceptions from providers are
 * rethrown as UncheckedIOException so they can leave the lambdas.
 */
package org.keycloak.exportimport;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * The export and import commands: the action comes from {@code keycloak.migration.action} (set by the command),
 * the provider ({@code dir} or {@code singleFile}) from the {@code spi-export-exporter} or {@code spi-import-importer}
 * option (set from {@code --dir} or {@code --file}).
 */
public class ExportImportManager {

    private static final Logger logger = Logger.getLogger(ExportImportManager.class);

    public static final String ACTION = "keycloak.migration.action";
    public static final String ACTION_EXPORT = "export";
    public static final String ACTION_IMPORT = "import";

    private final KeycloakSessionFactory factory;

    public ExportImportManager(KeycloakSessionFactory factory) {
        this.factory = factory;
    }

    public static boolean isRunExport() {
        // The constant is the receiver of equals, so an unset property gives false instead of
        // throwing.
        return ACTION_EXPORT.equals(System.getProperty(ACTION));
    }

    public static boolean isRunImport() {
        return ACTION_IMPORT.equals(System.getProperty(ACTION));
    }

    private static String option(String name) {
        // An absent option yields null, which later leads to the provider-not-found error.
        return ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse(null);
    }

    /**
     * Whether the import brings the master realm (then the bootstrap does not create it).
     */
    public boolean isImportMasterIncluded() {
        // One-element array because the lambda cannot assign a local variable; the transaction job
        // writes the answer into it.
        boolean[] included = new boolean[1];
        KeycloakModelUtils.runJobInTransaction(factory, session -> included[0] = withImportProvider(session, provider -> {
            try {
                return provider.isMasterRealmExported();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
        return included[0];
    }

    /**
     * Shared lookup for both import methods: resolves the configured import provider and applies
     * the task to it.
     */
    private <T> T withImportProvider(KeycloakSession session, java.util.function.Function<ImportProvider, T> task) {
        String providerId = option("kc.spi-import--importer");
        // A null id skips the lookup, so the error message then reads 'null'.
        ImportProvider provider = providerId == null ? null : session.getProvider(ImportProvider.class, providerId);
        if (provider == null) {
            throw new IllegalStateException("Import provider '" + providerId + "' not found: give --dir or --file");
        }
        return task.apply(provider);
    }

    public void runImport() {
        logger.info("Full model import requested");
        KeycloakModelUtils.runJobInTransaction(factory, session -> withImportProvider(session, provider -> {
            try {
                provider.importModel();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The lookup helper needs a Function with a result, so the import returns null.
            return null;
        }));
        logger.info("Import finished successfully");
    }

    public void runExport() {
        // The option is read before the transaction starts; the lookup itself happens inside it.
        String providerId = option("kc.spi-export--exporter");
        logger.info("Full model export requested");
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ExportProvider provider = providerId == null ? null : session.getProvider(ExportProvider.class, providerId);
            if (provider == null) {
                throw new IllegalStateException("Export provider '" + providerId + "' not found: give --dir or --file");
            }
            try {
                provider.exportModel();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        logger.info("Export finished successfully");
    }
}
