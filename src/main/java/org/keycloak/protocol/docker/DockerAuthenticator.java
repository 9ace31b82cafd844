/*
 * Authenticator for the Docker protocol that runs without an already identified user.
 */
package org.keycloak.protocol.docker;

import org.keycloak.authentication.Authenticator;

public class DockerAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
