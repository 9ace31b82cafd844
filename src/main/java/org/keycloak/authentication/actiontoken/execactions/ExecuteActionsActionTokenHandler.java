package org.keycloak.authentication.actiontoken.execactions;

import org.keycloak.Config;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class ExecuteActionsActionTokenHandler implements ActionTokenHandler, ActionTokenHandlerFactory {

    public static final String PROVIDER_ID = "execute-actions";

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
        return this;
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
