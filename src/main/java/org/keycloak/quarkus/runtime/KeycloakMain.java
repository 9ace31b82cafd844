package org.keycloak.quarkus.runtime;

import java.util.Arrays;

import jakarta.enterprise.context.ApplicationScoped;

import org.keycloak.quarkus.runtime.configuration.KeycloakConfigSourceProvider;

import io.quarkus.runtime.ApplicationLifecycleManager;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.QuarkusApplication;

/**
 * The command line of the server: {@code start-dev} (development profile) or {@code start}, followed by options
 * ({@code --http-port=8080}); options also come from {@code KC_*} variables and {@code conf/keycloak.conf}.
 */
@ApplicationScoped
public class KeycloakMain implements QuarkusApplication {

    public static void main(String[] args) {
        if (args.length == 0 || !(args[0].equals("start-dev") || args[0].equals("start"))) {
            System.err.println("Usage: kc.sh start-dev|start [--option=value ...]");
            System.exit(args.length == 0 || args[0].equals("--help") ? 0 : 1);
        }
        if (args[0].equals("start-dev")) {
            System.setProperty("quarkus.profile", "dev");
        }
        System.setProperty(KeycloakConfigSourceProvider.CLI_ARGS,
                String.join(KeycloakConfigSourceProvider.ARG_SEPARATOR, Arrays.copyOfRange(args, 1, args.length)));
        Quarkus.run(KeycloakMain.class, args);
    }

    @Override
    public int run(String... args) throws Exception {
        Quarkus.waitForExit();
        return ApplicationLifecycleManager.getExitCode();
    }
}
