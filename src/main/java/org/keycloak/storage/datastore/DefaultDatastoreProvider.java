/*
 * Each accessor except users() asks the session for the provider of that type on every call, so
 * the session's provider setup chooses the implementation. users() instead creates one
 * UserStorageManager on first use and keeps it for the life of this provider, which is built
 * around a single session. The class owns no other state.
 */
package org.keycloak.storage.datastore;

import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.IdentityProviderStorageProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleProvider;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.UserLoginFailureProvider;
import org.keycloak.models.UserProvider;
import org.keycloak.models.UserSessionProvider;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.storage.DatastoreProvider;
import org.keycloak.storage.UserStorageManager;

/**
 * Gives the session the default provider of each model area (the JPA stores and the Infinispan sessions); the users
 * through the user storage manager, which adds the realm's user storage providers to the local database.
 */
public class DefaultDatastoreProvider implements DatastoreProvider {

    private final KeycloakSession session;
    /**
     * Null until the first users() call, after which the same manager is returned each time.
     */
    private UserStorageManager userStorageManager;

    public DefaultDatastoreProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public RealmProvider realms() {
        return session.getProvider(RealmProvider.class);
    }

    @Override
    public ClientProvider clients() {
        return session.getProvider(ClientProvider.class);
    }

    @Override
    public ClientScopeProvider clientScopes() {
        return session.getProvider(ClientScopeProvider.class);
    }

    @Override
    public GroupProvider groups() {
        return session.getProvider(GroupProvider.class);
    }

    @Override
    public RoleProvider roles() {
        return session.getProvider(RoleProvider.class);
    }

    @Override
    public UserProvider users() {
        // The manager is handed the session rather than a user provider, and it is built only if a
        // caller actually needs users.
        if (userStorageManager == null) {
            userStorageManager = new UserStorageManager(session);
        }
        return userStorageManager;
    }

    @Override
    public UserSessionProvider userSessions() {
        return session.getProvider(UserSessionProvider.class);
    }

    @Override
    public AuthenticationSessionProvider authSessions() {
        return session.getProvider(AuthenticationSessionProvider.class);
    }

    @Override
    public SingleUseObjectProvider singleUseObjects() {
        return session.getProvider(SingleUseObjectProvider.class);
    }

    @Override
    public UserLoginFailureProvider loginFailures() {
        return session.getProvider(UserLoginFailureProvider.class);
    }

    @Override
    public IdentityProviderStorageProvider identityProviders() {
        return session.getProvider(IdentityProviderStorageProvider.class);
    }

    /**
     * Nothing to release: the other providers are obtained from the session rather than owned
     * here, and the manager is not closed.
     */
    @Override
    public void close() {
    }
}
