package org.keycloak.email.freemarker;

import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.models.KeycloakSession;

public class FreeMarkerEmailTemplateProvider implements EmailTemplateProvider {

    private final KeycloakSession session;

    public FreeMarkerEmailTemplateProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
