/*
 * Resolves the segment after /realms to a realm and hands the rest of the request to a per-realm
 * sub-resource or handler. Every method except the OPTIONS preflight calls init first. init loads
 * the realm by name, answers 404 with a JSON error when there is none, and stores the realm on the
 * session's context before any sub-resource is built with that session. ServerMetadataResource
 * reuses the static helpers init and wellKnown, and getRedirect uses clientUrl to build its
 * target.
 */
package org.keycloak.services.resources;

import java.net.URI;
import java.util.Comparator;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.AuthorizationService;
import org.keycloak.common.Profile;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.docker.DockerV2LoginProtocolService;
import org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint;
import org.keycloak.protocol.oidc.OIDCLoginProtocolService;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.services.clientregistration.ClientRegistrationService;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.services.resources.account.AccountLoader;
import org.keycloak.wellknown.WellKnownProvider;
import org.keycloak.wellknown.WellKnownProviderFactory;

/**
 * The public endpoints of the realms under /realms/{realm}: protocols, login actions, brokering, account, client
 * registration, discovery and the realm REST extensions.
 */
@Path("/realms")
public class RealmsResource {

    /**
     * This is the request's session, passed to every sub-resource built here. init puts the path's
     * realm on its context.
     */
    protected KeycloakSession session;

    /**
     * This is a sub-resource locator. With no HTTP method annotation, JAX-RS passes the rest of
     * the request to the returned PublicRealmResource.
     */
    @Path("/{realm}")
    public PublicRealmResource getRealmResource(@PathParam("realm") String name) {
        init(session, name);
        return new PublicRealmResource(session);
    }

    /**
     * Chooses the protocol endpoint by exact, case-sensitive name. The docker-v2 and oid4vc
     * endpoints exist only while their profile features are on.
     */
    @Path("/{realm}/protocol/{protocol}")
    public Object getProtocol(@PathParam("realm") String name, @PathParam("protocol") String protocol) {
        init(session, name);
        switch (protocol) {
            case "openid-connect":
                return new OIDCLoginProtocolService(session);
            case "saml":
                return new SamlService(session);
            case "docker-v2":
                // With the DOCKER feature off, docker-v2 breaks out of the switch and gets the
                // same 404 as an unknown protocol.
                if (Profile.isFeatureEnabled(Profile.Feature.DOCKER)) {
                    return new DockerV2LoginProtocolService(session);
                }
                break;
            case "oid4vc":
                if (Profile.isFeatureEnabled(Profile.Feature.OID4VC_VCI)) {
                    return new OID4VCIssuerEndpoint(session);
                }
                break;
            default:
                break;
        }
        // Reached for unknown protocol names and for disabled features. Unlike the unknown-realm
        // case in init, this 404 carries no JSON body.
        throw new NotFoundException();
    }

    @GET
    @Path("/{realm}/clients/{client_id}/redirect")
    public Response getRedirect(@PathParam("realm") String realmName, @PathParam("client_id") String clientId) {
        // init runs before the client lookup, so an unknown realm is a 404, while an unknown
        // client id falls to the null case below.
        RealmModel realm = init(session, realmName);
        ClientModel client = realm.getClientByClientId(clientId);
        String target = client == null ? null : clientUrl(client);
        // An unknown client and a client with neither a root nor a base URL both end here, with no
        // redirect.
        if (target == null) {
            return null;
        }
        // Sends 303 See Other to the computed URL. URI.create throws IllegalArgumentException if
        // the client's URL is not a valid URI.
        return Response.seeOther(URI.create(target)).build();
    }

    @Path("/{realm}/login-actions")
    public LoginActionsService getLoginActionsService(@PathParam("realm") String name) {
        init(session, name);
        return new LoginActionsService(session);
    }

    @Path("/{realm}/clients-registrations")
    public ClientRegistrationService getClientsService(@PathParam("realm") String name) {
        init(session, name);
        return new ClientRegistrationService(session);
    }

    @Path("/{realm}/clients-managements")
    public ClientsManagementService getClientsManagementService(@PathParam("realm") String name) {
        init(session, name);
        return new ClientsManagementService(session);
    }

    @Path("/{realm}/account")
    public Object getAccountService(@PathParam("realm") String name) {
        init(session, name);
        return new AccountLoader(session);
    }

    @Path("/{realm}/broker")
    public IdentityBrokerService getBrokerService(@PathParam("realm") String name) {
        init(session, name);
        return new IdentityBrokerService(session);
    }

    @OPTIONS
    @Path("/{realm}/.well-known/{provider}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVersionPreflight(@PathParam("realm") String name, @PathParam("provider") String providerName) {
        // Answers without calling init, so the preflight succeeds even for a realm name that does
        // not exist.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{realm}/.well-known/{alias}")
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response getWellKnown(@PathParam("realm") String name, @PathParam("alias") String alias) {
        // init sets the realm the document describes, then wellKnown matches the alias against the
        // well-known provider factories.
        init(session, name);
        return wellKnown(session, alias);
    }

    @Path("/{realm}/authz")
    public Object getAuthorizationService(@PathParam("realm") String name) {
        init(session, name);
        return new AuthorizationService(session);
    }

    /**
     * Catch-all for one segment after the realm. Templates with literal segments, such as account
     * or broker, outrank this one under JAX-RS matching precedence, so only other names reach it.
     */
    @Path("/{realm}/{extension}")
    public Object resolveRealmExtension(@PathParam("realm") String realmName, @PathParam("extension") String extension) {
        init(session, realmName);
        // The extension segment is used as the provider id. When no provider has that id, the
        // answer is a plain 404.
        RealmResourceProvider provider = session.getProvider(RealmResourceProvider.class, extension);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider.getResource();
    }

    /**
     * The URL of the client's application: its base URL, relative to its root URL (or to the server) when it starts
     * with a slash, else its root URL; the root URL's {@code ${authBaseUrl}} and {@code ${authAdminUrl}} stand for
     * the server. Null when the client has neither.
     */
    public static String clientUrl(ClientModel client) {
        // The server base URI loses its trailing slash, so appending a base URL that starts with
        // one gives no double slash.
        String server = OIDCHttpRequest.getBaseUri().toString();
        server = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // An empty root URL counts as none. Both placeholders become the server: a root of
        // ${authBaseUrl} on server S becomes S.
        String rootUrl = client.getRootUrl() == null || client.getRootUrl().isEmpty() ? null : client.getRootUrl()
                .replace(Constants.AUTH_BASE_URL_PROP, server).replace(Constants.AUTH_ADMIN_URL_PROP, server);
        String baseUrl = client.getBaseUrl();
        // With no base URL, the result is the root URL alone, which may be null.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return rootUrl;
        }
        // A base starting with a slash is joined to the root, or to the server when there is no
        // root: root null and base /app on server S give S/app. Any other base, such as an
        // absolute URL, is returned unchanged and the root is ignored.
        return baseUrl.startsWith("/") ? (rootUrl != null ? rootUrl : server) + baseUrl : baseUrl;
    }

    /**
     * The realm of the path, made the realm of the session's context; 404 {@code {"error":"Realm does not exist"}}
     * for a name no realm has.
     */
    static RealmModel init(KeycloakSession session, String name) {
        // A null name skips the lookup and is treated as an unknown realm.
        RealmModel realm = name == null ? null : session.realms().getRealmByName(name);
        if (realm == null) {
            // The exception carries a built response, so the caller gets this JSON body rather
            // than a bare 404.
            throw new NotFoundException(Response.status(Response.Status.NOT_FOUND).type(MediaType.APPLICATION_JSON_TYPE)
                    .entity(Map.of("error", "Realm does not exist")).build());
        }
        // From here on, the session's context reports this realm to everything that runs on the
        // same session.
        session.getContext().setRealm(realm);
        return realm;
    }

    /**
     * The document of the well-known provider of the alias (of two, the one of higher priority) for the realm of
     * the context; 404 when no provider has the alias.
     */
    static Response wellKnown(KeycloakSession session, String alias) {
        // Scans all WellKnownProvider factories and keeps those whose alias equals the requested
        // one. Each must be a WellKnownProviderFactory, or the cast throws ClassCastException. It
        // then takes the highest priority: for priorities 10 and 100 on one alias, the 100 one
        // wins. On equal priority, Stream.max keeps the factory met first. When none match, the
        // answer is a plain 404.
        WellKnownProviderFactory factory = session.getKeycloakSessionFactory().getProviderFactoriesStream(WellKnownProvider.class)
                .map(WellKnownProviderFactory.class::cast).filter(f -> f.getAlias().equals(alias))
                .max(Comparator.comparingInt(WellKnownProviderFactory::getPriority)).orElseThrow(NotFoundException::new);
        // The provider is created by the chosen factory's id, so the answer comes from that
        // factory and not from another with the same alias.
        WellKnownProvider provider = session.getProvider(WellKnownProvider.class, factory.getId());
        // The config is sent as JSON with no-cache, even though the GET also lists application/jwt
        // among its produced types.
        return Response.ok(provider.getConfig(), MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-cache").build();
    }
}
