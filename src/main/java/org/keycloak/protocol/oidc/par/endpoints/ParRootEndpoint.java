/*
 * Acts as both the extension factory and its per-session provider. The no-argument constructor
 * makes the factory instance with a null session. create() makes a provider bound to the given
 * session, and that provider's /request sub-resource hands the session to a new ParEndpoint. The
 * lifecycle hooks do nothing, and the factory is identified by the id par.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.ext.OIDCExtProvider;
import org.keycloak.protocol.oidc.ext.OIDCExtProviderFactory;

/**
 * The pushed authorization request endpoint (RFC 9126) under /realms/{realm}/protocol/openid-connect/ext/par.
 */
public class ParRootEndpoint implements OIDCExtProvider, OIDCExtProviderFactory {

    public static final String PROVIDER_ID = "par";

    private final KeycloakSession session;

    /**
     * The factory instance has no session; only instances returned by create() carry one that
     * ParEndpoint can use.
     */
    public ParRootEndpoint() {
        this(null);
    }

    public ParRootEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @Path("/request")
    public ParEndpoint request() {
        // A new ParEndpoint for each sub-resource lookup, so it holds no state between requests.
        return new ParEndpoint(session);
    }

    @Override
    public OIDCExtProvider create(KeycloakSession session) {
        // Each call yields a fresh provider bound to that session; the factory itself keeps
        // nothing.
        return new ParRootEndpoint(session);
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
