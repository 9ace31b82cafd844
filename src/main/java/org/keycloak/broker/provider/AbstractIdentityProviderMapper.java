/*
 * Lets identity provider mappers be written by overriding only the hooks they need. Each mapper
 * instance acts as its own factory, and the lifecycle methods and all four mapping hooks default
 * to doing nothing.
 */
package org.keycloak.broker.provider;

import org.keycloak.Config;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public abstract class AbstractIdentityProviderMapper implements IdentityProviderMapper {

    @Override
    public IdentityProviderMapper create(KeycloakSession session) {
        // Returning this means the one factory instance serves every session and login, so any
        // field a subclass adds is shared across all of them.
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
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
    }

    @Override
    public void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
    }
}
