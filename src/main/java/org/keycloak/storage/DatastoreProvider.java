/*
 * Declares one accessor for each model area: realms, clients, client scopes, groups, roles, users,
 * user sessions, authentication sessions, single-use objects, login failures and identity
 * providers. An implementation decides where each store comes from, and callers reach every area
 * through this one provider. The datastore SPI names this interface as its provider type.
 */
package org.keycloak.storage;

import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.IdentityProviderStorageProvider;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleProvider;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.UserLoginFailureProvider;
import org.keycloak.models.UserProvider;
import org.keycloak.models.UserSessionProvider;
import org.keycloak.provider.Provider;
import org.keycloak.sessions.AuthenticationSessionProvider;

/**
 * Gives the session the stores of its model areas.
 */
public interface DatastoreProvider extends Provider {

    RealmProvider realms();

    ClientProvider clients();

    ClientScopeProvider clientScopes();

    GroupProvider groups();

    RoleProvider roles();

    UserProvider users();

    UserSessionProvider userSessions();

    AuthenticationSessionProvider authSessions();

    SingleUseObjectProvider singleUseObjects();

    UserLoginFailureProvider loginFailures();

    IdentityProviderStorageProvider identityProviders();
}
