/*
 * Entry point that passes the command-line arguments unchanged to KeycloakMain.main.
 */
package io.quarkus.runner;

import org.keycloak.quarkus.runtime.KeycloakMain;

public class GeneratedMain {

    public static void main(String[] args) {
        KeycloakMain.main(args);
    }
}
