/*
 * Acts as both the factory and the provider for the admin console's extension endpoints. create
 * hands back this same instance, and getResource authenticates the caller again on each request
 * before building an AdminExtResource for the realm. The bearer token is read from the current
 * request through CurrentRequestManager and turned into an AdminAuth. That AdminAuth is wrapped in
 * a permission evaluator, which every sub-resource receives.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.NotAuthorizedException;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProvider;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceProviderFactory;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;

/**
 * Serves the endpoints of the admin console under /admin/realms/{realm}/ui-ext.
 */
public class AdminExtProvider implements AdminRealmResourceProviderFactory, AdminRealmResourceProvider {

    /**
     * The id that getId returns for this provider.
     */
    public static final String PROVIDER_ID = "ui-ext";

    @Override
    public AdminRealmResourceProvider create(KeycloakSession session) {
        // Returning the shared instance works because the class keeps no fields; per-request data
        // arrives as arguments to getResource.
        return this;
    }

    @Override
    public Object getResource(KeycloakSession session, RealmModel realm) {
        return new AdminExtResource(session, realm, authenticate(session, realm));
    }

    /**
     * The permissions of the caller in the realm: its bearer token, already checked by the admin root, is read
     * again since the extension point does not hand the caller over.
     */
    private static AdminPermissionEvaluator authenticate(KeycloakSession session, RealmModel realm) {
        String token = AppAuthManager.extractAuthorizationHeaderToken(CurrentRequestManager.get().getHttpHeaders());
        // The token is authenticated through the realm bearer-token check. A result without a user
        // ends in 401 with a Bearer challenge.
        AuthenticationManager.AuthResult result = new AppAuthManager().authenticateRealmBearerToken(session, token);
        if (result.getUser() == null) {
            throw new NotAuthorizedException(AppAuthManager.BEARER);
        }
        // The AdminAuth takes the session context's realm, while the evaluator below is built for
        // the realm argument. The two are passed separately and need not be the same realm.
        AdminAuth auth = new AdminAuth(session.getContext().getRealm(), result.getToken(), result.getUser(), result.getClient());
        return AdminPermissions.evaluator(session, realm, auth);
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
