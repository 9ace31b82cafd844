/*
 * Acts as both factory and provider for the admin realm resource with id "user-storage". It hands
 * out a new UserStorageProviderResource bound to the session, the realm and the caller's
 * permission evaluator. create returns this same instance, so the class holds no per-session
 * state, and init, postInit and close do nothing.
 */
package org.keycloak.services.resources.admin;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProvider;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProviderFactory;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Serves the user storage (federation) actions under /admin/realms/{realm}/user-storage.
 */
public class UserStorageProviderRealmAdminProvider implements AdminRealmResourceProviderFactory, AdminRealmResourceProvider {

    public static final String PROVIDER_ID = "user-storage";

    @Override
    public AdminRealmResourceProvider create(KeycloakSession session) {
        return this;
    }

    @Override
    public Object getResource(KeycloakSession session, RealmModel realm) {
        // The variant without a permission evaluator always throws, so callers must use the
        // three-argument getResource.
        throw new IllegalStateException("The admin rights of the caller are needed");
    }

    @Override
    public Object getResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        return new UserStorageProviderResource(session, realm, auth);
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
