/*
 * Registers the password credential provider under the id keycloak-password. Each create call
 * builds a new PasswordCredentialProvider bound to the given session, which it needs to look up
 * hash and policy providers. The lifecycle methods do nothing.
 */
package org.keycloak.credential;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class PasswordCredentialProviderFactory implements CredentialProviderFactory {

    public static final String PROVIDER_ID = "keycloak-password";

    @Override
    public CredentialProvider create(KeycloakSession session) {
        return new PasswordCredentialProvider(session);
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
