/*
 * Registers the SMTP sender under the id default and creates a provider per session. The factory
 * reads no configuration, because all SMTP settings arrive with each send call.
 */
package org.keycloak.email;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultEmailSenderProviderFactory implements EmailSenderProviderFactory {

    @Override
    public DefaultEmailSenderProvider create(KeycloakSession session) {
        return new DefaultEmailSenderProvider(session);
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
        return "default";
    }
}
