/*
 * Serves one client, found by its client id within the realm. Each operation looks up the model,
 * checks a permission through AdminPermissionEvaluator, and leaves conversion and persistence to
 * DefaultClientsApi's static helpers. PATCH round-trips through JSON: the model becomes a
 * representation, then a tree, the patch is merged in, and the result is bound back to a
 * representation and applied as an update.
 */
package org.keycloak.admin.api.client;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.validation.Valid;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.admin.v2.ClientRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * One client in the admin API v2, named by its client id.
 */
public class DefaultClientApi implements ClientApi {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * Compared against ClientModel's client id, not its internal id.
     */
    private final String clientId;

    public DefaultClientApi(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, String clientId) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.clientId = clientId;
    }

    @Override
    public ClientRepresentation getClient() {
        ClientModel client = client();
        auth.clients().requireView(client);
        return DefaultClientsApi.toRepresentation(client);
    }

    /**
     * Replaces the client's properties with the representation's, or creates the client (201) when there is none
     * with the client id of the path.
     */
    @Override
    public Response createOrUpdateClient(@Valid ClientRepresentation client) {
        if (client == null) {
            throw DefaultClientsApi.error(Response.Status.BAD_REQUEST, "The client representation is missing");
        }
        // Looked up directly rather than through client(), because a missing client leads to
        // creation here, not to 404.
        ClientModel model = realm.getClientByClientId(clientId);
        if (model == null) {
            // Creation needs create permission, while updating an existing client needs manage
            // permission on it.
            auth.clients().requireCreateClient();
            // The body may omit the client id, and then the path supplies it. With PUT
            // /clients/app, a body without a client id creates "app", while a body with "other"
            // gets a 400.
            if (client.getClientId() == null) {
                client.setClientId(clientId);
            } else if (!client.getClientId().equals(clientId)) {
                throw DefaultClientsApi.error(Response.Status.BAD_REQUEST, "The client id differs from the path's");
            }
            model = DefaultClientsApi.create(session, realm, client);
            return Response.status(Response.Status.CREATED).entity(DefaultClientsApi.toRepresentation(model)).build();
        }
        auth.clients().requireManage(model);
        DefaultClientsApi.update(session, model, client);
        return Response.ok(DefaultClientsApi.toRepresentation(model)).build();
    }

    /**
     * Applies a JSON merge patch (RFC 7396) to the client's representation.
     */
    @Override
    public ClientRepresentation patchClient(JsonNode patch) {
        ClientModel client = client();
        auth.clients().requireManage(client);
        // The permission check runs before the shape check, so an unauthorized caller gets the
        // permission failure even for a malformed patch.
        if (patch == null || !patch.isObject()) {
            throw DefaultClientsApi.error(Response.Status.BAD_REQUEST, "The patch must be a JSON object");
        }
        // Turns the current state into an ObjectNode so that the patch can be applied field by
        // field.
        ObjectNode current = JsonSerialization.mapper.valueToTree(DefaultClientsApi.toRepresentation(client));
        merge(current, patch);
        ClientRepresentation patched;
        try {
            // Values that cannot bind to ClientRepresentation fail here and become a 400 carrying
            // Jackson's message.
            patched = JsonSerialization.mapper.treeToValue(current, ClientRepresentation.class);
        } catch (JsonProcessingException e) {
            throw DefaultClientsApi.error(Response.Status.BAD_REQUEST, "Invalid patch: " + e.getOriginalMessage());
        }
        DefaultClientsApi.update(session, client, patched);
        return DefaultClientsApi.toRepresentation(client);
    }

    @Override
    public void deleteClient() {
        ClientModel client = client();
        auth.clients().requireManage(client);
        // Refuses to delete the realm's master admin client or the realm-management client.
        if (realm.getMasterAdminClient() != null && realm.getMasterAdminClient().getId().equals(client.getId())
                || Constants.REALM_MANAGEMENT_CLIENT_ID.equals(client.getClientId())) {
            throw DefaultClientsApi.error(Response.Status.BAD_REQUEST, "Cannot delete the client that administers the realm");
        }
        realm.removeClient(client.getId());
    }

    private ClientModel client() {
        ClientModel client = realm.getClientByClientId(clientId);
        if (client == null) {
            // The permission check comes first, so a caller without list permission gets that
            // failure instead of the 404.
            auth.clients().requireList();
            throw new NotFoundException("Client not found");
        }
        return client;
    }

    /**
     * Merges in place, recursing only where both sides are objects. Example: target
     * {"a":1,"b":{"c":2}} with patch {"a":null,"b":{"d":3}} becomes {"b":{"c":2,"d":3}}. Arrays
     * and scalars are replaced whole.
     */
    private static void merge(ObjectNode target, JsonNode patch) {
        patch.fields().forEachRemaining(field -> {
            JsonNode value = field.getValue();
            if (value.isNull()) {
                target.remove(field.getKey());
            } else if (value.isObject() && target.get(field.getKey()) instanceof ObjectNode nested) {
                merge(nested, value);
            } else {
                target.set(field.getKey(), value);
            }
        });
    }
}
