/*
 * Factory contract for AuthorizationProvider that adds a create method taking an explicit realm.
 */
package org.keycloak.authorization;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderFactory;

public interface AuthorizationProviderFactory extends ProviderFactory<AuthorizationProvider> {

    AuthorizationProvider create(KeycloakSession session, RealmModel realm);
}
