/*
 * Callback taking a KeycloakSession, so a lambda can hand work to code that supplies the session.
 */
package org.keycloak.models;

@FunctionalInterface
public interface KeycloakSessionTask {

    void run(KeycloakSession session);
}
