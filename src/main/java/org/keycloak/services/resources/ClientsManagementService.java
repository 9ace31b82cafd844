/*
 * Handles POST requests by which a confidential client adds or removes one of its cluster nodes.
 * Each endpoint first settles on a form, taking the injected body or, when that is empty, the
 * decoded request parameters. It then authenticates the client, reads the client_cluster_host
 * value, and only after both checks pass changes the client's node registry, answering 204 No
 * Content. Any failed check raises an OAuth2ErrorException before the client is changed.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Registration of the cluster nodes of a client adapter at /realms/{realm}/clients-managements (form parameter
 * client_cluster_host, client authentication).
 */
public class ClientsManagementService {

    /**
     * Form parameter naming the node host; also used in the error text when it is missing.
     */
    public static final String CLIENT_CLUSTER_HOST = "client_cluster_host";

    private final KeycloakSession session;

    public ClientsManagementService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Path("/register-node")
    @Produces(MediaType.APPLICATION_JSON)
    public Response registerNode(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorizationHeader,
            MultivaluedMap<String, String> formData) {
        // The form is read once and shared by client authentication and the host lookup below.
        MultivaluedMap<String, String> form = form(formData);
        ClientModel client = authorizeClient(form);
        String nodeHost = clusterHost(form);
        // The registration time is stored in whole seconds; e.g. 12345678 ms becomes 12345, the
        // remainder dropped by integer division.
        client.registerNode(nodeHost, (int) (System.currentTimeMillis() / 1000));
        return Response.noContent().build();
    }

    @POST
    @Path("/unregister-node")
    @Produces(MediaType.APPLICATION_JSON)
    public Response unregisterNode(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorizationHeader,
            MultivaluedMap<String, String> formData) {
        MultivaluedMap<String, String> form = form(formData);
        ClientModel client = authorizeClient(form);
        String nodeHost = clusterHost(form);
        // Runs only after authentication and host checks, so a bad request leaves the registry
        // untouched.
        client.unregisterNode(nodeHost);
        return Response.noContent().build();
    }

    /**
     * A null or empty injected map falls back to the request's decoded form parameters; if those
     * are null too, an empty map is returned so later lookups yield null instead of failing.
     */
    private static MultivaluedMap<String, String> form(MultivaluedMap<String, String> formData) {
        if (formData != null && !formData.isEmpty()) {
            return formData;
        }
        MultivaluedMap<String, String> decoded = OIDCHttpRequest.getDecodedFormParameters();
        return decoded == null ? new MultivaluedHashMap<>() : decoded;
    }

    private ClientModel authorizeClient(MultivaluedMap<String, String> form) {
        // A disabled realm is refused with 401 and access_denied before any client credential is
        // checked.
        if (!session.getContext().getRealm().isEnabled()) {
            throw new OAuth2ErrorException("access_denied", "Realm not enabled", Response.Status.UNAUTHORIZED);
        }
        // Authenticates the client from the form and the request headers.
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        // Public clients are turned away with invalid_client and 400 even after authentication
        // returns them.
        if (client.isPublicClient()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Public clients not allowed",
                    Response.Status.BAD_REQUEST);
        }
        return client;
    }

    private static String clusterHost(MultivaluedMap<String, String> form) {
        String nodeHost = form.getFirst(CLIENT_CLUSTER_HOST);
        // Null, empty and whitespace-only values are all rejected; e.g. "  " is blank and yields
        // invalid_request with 400.
        if (nodeHost == null || nodeHost.isBlank()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, CLIENT_CLUSTER_HOST + " not provided",
                    Response.Status.BAD_REQUEST);
        }
        return nodeHost;
    }
}
