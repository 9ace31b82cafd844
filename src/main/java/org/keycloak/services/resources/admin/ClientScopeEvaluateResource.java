/*
 * Serves admin read-only views of what a client's tokens would hold: example access tokens, ID
 * tokens and userinfo built for a real user, the protocol mappers that apply, and a sub-resource
 * for role scope mappings. Every endpoint first requires view rights on the client. The token
 * endpoints go through exampleClientSession, which also requires view rights on the user and
 * creates a transient user session plus a client session carrying the requested scope, then pass
 * that to TokenManager. scopes turns an invalid scope parameter into a bad request.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.fasterxml.jackson.core.type.TypeReference;

import org.keycloak.jose.jws.JWSInput;
import org.keycloak.jose.jws.JWSInputException;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * Evaluates the client scopes of a client (example tokens, mappers), at .../evaluate-scopes.
 */
public class ClientScopeEvaluateResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * The client whose protocol mappers and client scopes every endpoint evaluates.
     */
    private final ClientModel client;

    public ClientScopeEvaluateResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
    }

    @Path("/generate-example-access-token")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AccessToken generateExampleAccessToken(@QueryParam("scope") String scopeParam,
            @QueryParam("userId") String userId, @QueryParam("audience") String audience) {
        // Client view rights are checked before the user lookup, so a caller without them is
        // refused before learning whether the user id exists.
        auth.clients().requireView(client);
        // Builds a full token response and reads the access token's JSON payload back into an
        // AccessToken, so the admin sees claims rather than the encoded string.
        return decode(exampleResponse(scopeParam, userId).getToken(), AccessToken.class);
    }

    @Path("/generate-example-id-token")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IDToken generateExampleIdToken(@QueryParam("scope") String scopeParam, @QueryParam("userId") String userId,
            @QueryParam("audience") String audience) {
        auth.clients().requireView(client);
        // Makes the request an openid one: when TokenManager.isOpenIdRequest rejects the scope,
        // openid is prefixed, so "email profile" becomes "openid email profile" and a null or
        // blank scope becomes just "openid".
        String scope = TokenManager.isOpenIdRequest(scopeParam) ? scopeParam
                : TokenManager.SCOPE_OPENID + (scopeParam == null || scopeParam.isBlank() ? "" : " " + scopeParam);
        // The ID token in the response is decoded into an IDToken the same way as the access
        // token.
        return decode(exampleResponse(scope, userId).getIdToken(), IDToken.class);
    }

    @Path("/generate-example-userinfo")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> generateExampleUserinfo(@QueryParam("scope") String scopeParam,
            @QueryParam("userId") String userId) {
        auth.clients().requireView(client);
        // Userinfo needs the user session and the client session, not a token response, so the
        // example client session is built directly.
        AuthenticatedClientSessionModel clientSession = exampleClientSession(scopeParam, userId);
        // Jackson's convertValue turns the userinfo result into a plain String-to-Object map,
        // which is what the endpoint returns.
        return JsonSerialization.mapper.convertValue(new TokenManager(session).userInfo(client, clientSession.getUserSession(), clientSession),
                new TypeReference<Map<String, Object>>() {
                });
    }

    @Path("/protocol-mappers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ProtocolMapperEvaluationRepresentation> getGrantedProtocolMappers(@QueryParam("scope") String scopeParam) {
        auth.clients().requireView(client);
        // Collected eagerly: the client's own mappers first, tagged "client" with its id and
        // clientId, then each applicable scope's mappers tagged "client-scope"; a mapper name
        // present on both appears once per container.
        List<ProtocolMapperEvaluationRepresentation> mappers = new ArrayList<>();
        client.getProtocolMappersStream().forEach(m -> mappers.add(evaluation(m, client.getId(), client.getClientId(), "client")));
        // Scope order follows the iteration of the Set returned by TokenManager.clientScopes.
        for (ClientScopeModel scope : scopes(scopeParam)) {
            scope.getProtocolMappersStream().forEach(m -> mappers.add(evaluation(m, scope.getId(), scope.getName(), "client-scope")));
        }
        return mappers.stream();
    }

    @Path("/scope-mappings/{roleContainerId}")
    public ClientScopeEvaluateScopeMappingsResource scopeMappings(@QueryParam("scope") String scopeParam,
            @PathParam("roleContainerId") String roleContainerId) {
        auth.clients().requireView(client);
        // The path value is compared with the realm's name, not its id: a value equal to the realm
        // name selects the realm's roles, and any other value is looked up as a client's internal
        // id.
        RoleContainerModel roleContainer = realm.getName().equals(roleContainerId) ? realm : realm.getClientById(roleContainerId);
        if (roleContainer == null) {
            // An unknown client id ends here with 404.
            throw new NotFoundException("No role container of specified id");
        }
        // With no HTTP method annotation this is a sub-resource locator; scopes are resolved here,
        // so an invalid scope fails before the sub-path runs.
        return new ClientScopeEvaluateScopeMappingsResource(session, realm, client, roleContainer, scopes(scopeParam));
    }

    private Set<ClientScopeModel> scopes(String scopeParam) {
        try {
            // Asks TokenManager which client scopes this scope parameter selects for the client.
            return new TokenManager(session).clientScopes(client, scopeParam);
        } catch (OAuth2ErrorException e) {
            // The OAuth2 error is converted into AdminResponses.badRequest carrying its error
            // description.
            throw AdminResponses.badRequest(e.getErrorDescription());
        }
    }

    /**
     * A client session of a transient user session of the user, as a login of the user to the client asking for the
     * scope would make it.
     */
    private AuthenticatedClientSessionModel exampleClientSession(String scopeParam, String userId) {
        // A missing userId and an unknown one both end in the same 404.
        UserModel user = userId == null ? null : session.users().getUserById(realm, userId);
        if (user == null) {
            throw new NotFoundException("No user found");
        }
        // Besides viewing the client, the caller must be allowed to view this user, whose data the
        // example tokens hold.
        auth.users().requireView(user);
        // Called only for its check, so an invalid scope is rejected before any session is
        // created; the returned set is dropped.
        scopes(scopeParam);
        // The session is created in TRANSIENT persistence state, with the remote address taken
        // from the current admin request.
        UserSessionModel userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                OIDCHttpRequest.getRemoteAddress(), "example-auth", false, null, null, UserSessionModel.SessionPersistenceState.TRANSIENT);
        // Sets the AUTH_TIME note to the session's own start time, as a real login would have one.
        userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        AuthenticatedClientSessionModel clientSession = session.sessions().createClientSession(realm, client, userSession);
        // Marks the client session as OpenID Connect and stores the raw scope parameter as its
        // scope note, so the example carries the requested scope.
        clientSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
        clientSession.setNote(TokenManager.SCOPE_PARAM, scopeParam);
        return clientSession;
    }

    private AccessTokenResponse exampleResponse(String scopeParam, String userId) {
        AuthenticatedClientSessionModel clientSession = exampleClientSession(scopeParam, userId);
        // Builds the full response for the example sessions; callers decode the token strings in
        // it.
        return new TokenManager(session).createResponse(client, clientSession.getUserSession(), clientSession, false);
    }

    private <T extends JsonWebToken> T decode(String encoded, Class<T> type) {
        try {
            // Parses the compact JWS and maps its JSON payload onto the requested token class.
            return new JWSInput(encoded).readJsonContent(type);
        } catch (JWSInputException e) {
            // A token this server just built failing to parse is a server-side problem, so it is
            // wrapped unchecked rather than reported as a bad request.
            throw new IllegalStateException(e);
        }
    }

    private static ProtocolMapperEvaluationRepresentation evaluation(ProtocolMapperModel mapper, String containerId,
            String containerName, String containerType) {
        // Flattens one mapper and the container it came from into one row of the protocol-mappers
        // response.
        ProtocolMapperEvaluationRepresentation rep = new ProtocolMapperEvaluationRepresentation();
        rep.setMapperId(mapper.getId());
        rep.setMapperName(mapper.getName());
        rep.setContainerId(containerId);
        rep.setContainerName(containerName);
        rep.setContainerType(containerType);
        rep.setProtocolMapper(mapper.getProtocolMapper());
        return rep;
    }

    /**
     * JSON row of the protocol-mappers endpoint: the mapper's id, name and type, plus the id,
     * display name and type ("client" or "client-scope") of its container.
     */
    public static class ProtocolMapperEvaluationRepresentation {

        private String mapperId;
        private String mapperName;
        private String containerId;
        private String containerName;
        private String containerType;
        private String protocolMapper;

        public String getMapperId() {
            return mapperId;
        }

        public void setMapperId(String mapperId) {
            this.mapperId = mapperId;
        }

        public String getMapperName() {
            return mapperName;
        }

        public void setMapperName(String mapperName) {
            this.mapperName = mapperName;
        }

        public String getContainerId() {
            return containerId;
        }

        public void setContainerId(String containerId) {
            this.containerId = containerId;
        }

        public String getContainerName() {
            return containerName;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public String getContainerType() {
            return containerType;
        }

        public void setContainerType(String containerType) {
            this.containerType = containerType;
        }

        public String getProtocolMapper() {
            return protocolMapper;
        }

        public void setProtocolMapper(String protocolMapper) {
            this.protocolMapper = protocolMapper;
        }
    }
}
