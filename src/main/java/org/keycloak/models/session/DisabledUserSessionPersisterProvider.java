/*
 * A persister that does nothing, registered under the id "disabled". It acts as its own factory.
 * Every create, update and remove call, and every realm or client cleanup call, is ignored.
 * loadUserSessionsStream always returns an empty stream, so nothing is stored or restored through
 * this provider.
 */
package org.keycloak.models.session;

import java.util.stream.Stream;

import org.keycloak.Config;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;

public class DisabledUserSessionPersisterProvider implements UserSessionPersisterProvider, UserSessionPersisterProviderFactory {

    @Override
    public UserSessionPersisterProvider create(KeycloakSession session) {
        // Returns the same instance for every session, which works because the class has no fields
        // to share.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void createUserSession(UserSessionModel userSession, boolean offline) {
    }

    @Override
    public void updateUserSession(UserSessionModel userSession, boolean offline) {
    }

    @Override
    public void createClientSession(AuthenticatedClientSessionModel clientSession, boolean offline) {
    }

    @Override
    public void updateClientSession(AuthenticatedClientSessionModel clientSession, boolean offline) {
    }

    @Override
    public void removeUserSession(String userSessionId, boolean offline) {
    }

    @Override
    public void removeClientSession(String userSessionId, String clientUUID, boolean offline) {
    }

    @Override
    public void onRealmRemoved(RealmModel realm) {
    }

    @Override
    public void onClientRemoved(RealmModel realm, ClientModel client) {
    }

    @Override
    public Stream<UserSessionEntity> loadUserSessionsStream(RealmModel realm, boolean offline) {
        // Returns an empty stream rather than null, so callers can consume it without a null
        // check.
        return Stream.empty();
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "disabled";
    }
}
