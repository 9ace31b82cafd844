/*
 * Acts both as the factory and as the per-session provider for the ciba extension. The factory
 * instance is built without a session, and create makes a fresh instance bound to the given
 * session. That instance's sub-resource locators pass its session on to a new backchannel
 * authentication endpoint or callback endpoint for each request.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.ext.OIDCExtProvider;
import org.keycloak.protocol.oidc.ext.OIDCExtProviderFactory;

/**
 * The CIBA endpoints (OpenID Connect Client-Initiated Backchannel Authentication) under
 * /realms/{realm}/protocol/openid-connect/ext/ciba.
 */
public class CibaRootEndpoint implements OIDCExtProvider, OIDCExtProviderFactory {

    public static final String PROVIDER_ID = "ciba";

    private final KeycloakSession session;

    /**
     * An instance built this way holds a null session, so its locators would hand null to the
     * endpoints; create is what supplies a real session.
     */
    public CibaRootEndpoint() {
        this(null);
    }

    public CibaRootEndpoint(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Each request under /auth gets a new endpoint object built with this instance's session;
     * nothing is shared between requests.
     */
    @Path("/auth")
    public BackchannelAuthenticationEndpoint authorize() {
        return new BackchannelAuthenticationEndpoint(session);
    }

    @Path("/auth/callback")
    public BackchannelAuthenticationCallbackEndpoint authenticate() {
        return new BackchannelAuthenticationCallbackEndpoint(session);
    }

    @Override
    public OIDCExtProvider create(KeycloakSession session) {
        return new CibaRootEndpoint(session);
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
