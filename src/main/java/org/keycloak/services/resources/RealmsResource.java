package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.AuthorizationService;
import org.keycloak.common.Profile;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.docker.DockerV2LoginProtocolService;
import org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint;
import org.keycloak.protocol.oidc.OIDCLoginProtocolService;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.services.clientregistration.ClientRegistrationService;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.services.resources.account.AccountLoader;

/**
 * The public endpoints of the realms under /realms/{realm}: protocols, login actions, brokering, account, client
 * registration, discovery and the realm REST extensions.
 */
@Path("/realms")
public class RealmsResource {

    protected KeycloakSession session;

    @Path("/{realm}")
    public PublicRealmResource getRealmResource(@PathParam("realm") String name) {
        return new PublicRealmResource(session);
    }

    @Path("/{realm}/protocol/{protocol}")
    public Object getProtocol(@PathParam("realm") String name, @PathParam("protocol") String protocol) {
        switch (protocol) {
            case "openid-connect":
                return new OIDCLoginProtocolService(session);
            case "saml":
                return new SamlService(session);
            case "docker-v2":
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
        throw new NotFoundException();
    }

    @GET
    @Path("/{realm}/clients/{client_id}/redirect")
    public Response getRedirect(@PathParam("realm") String realmName, @PathParam("client_id") String clientId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{realm}/login-actions")
    public LoginActionsService getLoginActionsService(@PathParam("realm") String name) {
        return new LoginActionsService(session);
    }

    @Path("/{realm}/clients-registrations")
    public ClientRegistrationService getClientsService(@PathParam("realm") String name) {
        return new ClientRegistrationService(session);
    }

    @Path("/{realm}/clients-managements")
    public ClientsManagementService getClientsManagementService(@PathParam("realm") String name) {
        return new ClientsManagementService(session);
    }

    @Path("/{realm}/account")
    public Object getAccountService(@PathParam("realm") String name) {
        return new AccountLoader(session);
    }

    @Path("/{realm}/broker")
    public IdentityBrokerService getBrokerService(@PathParam("realm") String name) {
        return new IdentityBrokerService(session);
    }

    @OPTIONS
    @Path("/{realm}/.well-known/{provider}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVersionPreflight(@PathParam("realm") String name, @PathParam("provider") String providerName) {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{realm}/.well-known/{alias}")
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response getWellKnown(@PathParam("realm") String name, @PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{realm}/authz")
    public Object getAuthorizationService(@PathParam("realm") String name) {
        return new AuthorizationService(session);
    }

    @Path("/{realm}/{extension}")
    public Object resolveRealmExtension(@PathParam("realm") String realmName, @PathParam("extension") String extension) {
        RealmResourceProvider provider = session.getProvider(RealmResourceProvider.class, extension);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider.getResource();
    }
}
