package org.keycloak.services.clientpolicy;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.models.ClientModel;
import org.keycloak.models.UserModel;
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * One event the client policies run at, with what the conditions and executors read of it: the client, the request
 * parameters (authorization and token requests), and for registrations and updates the submitted representation and
 * who sends it.
 */
public class ClientPolicyContext {

    /**
     * Who registers or updates a client: {@code ByInitialAccessToken}, {@code ByRegistrationAccessToken},
     * {@code ByAuthenticatedUser} or {@code ByAnonymous}, as the client-updater-context condition names them.
     */
    public static final String BY_INITIAL_ACCESS_TOKEN = "ByInitialAccessToken";
    public static final String BY_REGISTRATION_ACCESS_TOKEN = "ByRegistrationAccessToken";
    public static final String BY_AUTHENTICATED_USER = "ByAuthenticatedUser";
    public static final String BY_ANONYMOUS = "ByAnonymous";

    private final ClientPolicyEvent event;
    private final ClientModel client;
    private final MultivaluedMap<String, String> params;
    private final ClientRepresentation proposedClient;
    private final String updater;
    private final UserModel updatingUser;

    private ClientPolicyContext(ClientPolicyEvent event, ClientModel client, MultivaluedMap<String, String> params,
            ClientRepresentation proposedClient, String updater, UserModel updatingUser) {
        this.event = event;
        this.client = client;
        this.params = params;
        this.proposedClient = proposedClient;
        this.updater = updater;
        this.updatingUser = updatingUser;
    }

    /**
     * An authorization, token, refresh or other request of a client, with its parameters.
     */
    public static ClientPolicyContext request(ClientPolicyEvent event, ClientModel client, MultivaluedMap<String, String> params) {
        return new ClientPolicyContext(event, client, params, null, null, null);
    }

    /**
     * A registration (no client yet), update, view or removal of a client through the registration service or the
     * admin API.
     */
    public static ClientPolicyContext clientUpdate(ClientPolicyEvent event, ClientModel client, ClientRepresentation proposedClient,
            String updater, UserModel updatingUser) {
        return new ClientPolicyContext(event, client, null, proposedClient, updater, updatingUser);
    }

    public ClientPolicyEvent getEvent() {
        return event;
    }

    public ClientModel getClient() {
        return client;
    }

    public MultivaluedMap<String, String> getParams() {
        return params;
    }

    public ClientRepresentation getProposedClientRepresentation() {
        return proposedClient;
    }

    public String getUpdater() {
        return updater;
    }

    public UserModel getUpdatingUser() {
        return updatingUser;
    }
}
