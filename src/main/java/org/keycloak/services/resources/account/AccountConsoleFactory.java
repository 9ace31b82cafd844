/*
 * Registers AccountConsole as the account resource provider with id "default". Each call to create
 * binds a new console to the given session, and the init, postInit and close hooks do nothing.
 */
package org.keycloak.services.resources.account;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.resource.AccountResourceProvider;
import org.keycloak.services.resource.AccountResourceProviderFactory;

public class AccountConsoleFactory implements AccountResourceProviderFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public AccountResourceProvider create(KeycloakSession session) {
        return new AccountConsole(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
