package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.authorization.PolicyEvaluationRequest;

/**
 * Evaluates the policies of a resource server, at .../policy/evaluate.
 */
public class PolicyEvaluationService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;

    public PolicyEvaluationService(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response evaluate(PolicyEvaluationRequest evaluationRequest) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
