/*
 * Registers the FreeMarker e-mail template provider under the id freemarker and builds a new
 * provider on every create call. The lifecycle hooks do nothing.
 */
package org.keycloak.email.freemarker;

import org.keycloak.Config;
import org.keycloak.email.EmailTemplateProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class FreeMarkerEmailTemplateProviderFactory implements EmailTemplateProviderFactory {

    @Override
    public FreeMarkerEmailTemplateProvider create(KeycloakSession session) {
        // A fresh instance per call matters, because the provider keeps per-mail realm, user and
        // attribute state.
        return new FreeMarkerEmailTemplateProvider(session);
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
        return "freemarker";
    }
}
