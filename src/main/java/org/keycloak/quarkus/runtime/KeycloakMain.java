package org.keycloak.quarkus.runtime;

import java.util.Arrays;
import java.util.List;

import jakarta.enterprise.context.ApplicationScoped;

import org.keycloak.exportimport.ExportImportManager;
import org.keycloak.quarkus.runtime.configuration.KeycloakConfigSourceProvider;

import io.quarkus.runtime.ApplicationLifecycleManager;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.QuarkusApplication;

/**
 * The command line of the server: {@code start-dev} (development profile) or {@code start}, followed by options
 * ({@code --http-port=8080}); options also come from {@code KC_*} variables and {@code conf/keycloak.conf}. The
 * {@code export} and {@code import} commands ({@code --dir} or {@code --file}, ...) start the server without its HTTP
 * listener, run the export or import, and exit.
 */
@ApplicationScoped
public class KeycloakMain implements QuarkusApplication {

    public static void main(String[] args) {
        if (args.length == 0 || !List.of("start-dev", "start", "export", "import").contains(args[0])) {
            System.err.println("Usage: kc.sh start-dev|start|export|import [--option=value ...]");
            System.exit(args.length == 0 || args[0].equals("--help") ? 0 : 1);
        }
        if (args[0].equals("start-dev")) {
            System.setProperty("quarkus.profile", "dev");
        }
        if (args[0].equals("export") || args[0].equals("import")) {
            System.setProperty(ExportImportManager.ACTION, args[0]);
            // no HTTP listener, no clustered cache and no hostname needed by a command that does not serve requests
            System.setProperty("kc.http-enabled", "false");
            System.setProperty("quarkus.http.host-enabled", "false");
            System.setProperty("kc.cache", "local");
            System.setProperty("kc.hostname-strict", "false");
        }
        System.setProperty(KeycloakConfigSourceProvider.CLI_ARGS,
                String.join(KeycloakConfigSourceProvider.ARG_SEPARATOR, Arrays.copyOfRange(args, 1, args.length)));
        Quarkus.run(KeycloakMain.class, args);
    }

    @Override
    public int run(String... args) throws Exception {
        if (System.getProperty(ExportImportManager.ACTION) != null) {
            return 0;
        }
        Quarkus.waitForExit();
        return ApplicationLifecycleManager.getExitCode();
    }
}
