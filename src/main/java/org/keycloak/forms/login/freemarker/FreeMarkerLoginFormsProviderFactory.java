/*
 * Factory registered under PROVIDER_ID "freemarker" that builds a new FreeMarkerLoginFormsProvider
 * for every KeycloakSession passed to create. Its init, postInit and close hooks are empty, so it
 * holds no configuration or shared state between sessions.
 */
package org.keycloak.forms.login.freemarker;

import org.keycloak.Config;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.forms.login.LoginFormsProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class FreeMarkerLoginFormsProviderFactory implements LoginFormsProviderFactory {

    public static final String PROVIDER_ID = "freemarker";

    @Override
    public LoginFormsProvider create(KeycloakSession session) {
        return new FreeMarkerLoginFormsProvider(session);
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
