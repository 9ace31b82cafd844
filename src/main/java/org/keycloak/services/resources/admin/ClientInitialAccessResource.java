/*
 * Lists, creates and deletes a realm's initial access records for client registration, working
 * directly on the JPA EntityManager taken from the session. Creation stores an entity with a
 * generated id, the current time in seconds, an expiry and a registration count that is also the
 * starting remaining count. A signed token is derived from the id, timestamp and expiry and
 * appears only in the create answer. Listing and deletion both match on the realm's id, and view
 * or manage rights on clients gate each call.
 */
package org.keycloak.services.resources.admin;

import jakarta.persistence.EntityManager;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.ClientInitialAccessCreatePresentation;
import org.keycloak.representations.idm.ClientInitialAccessPresentation;
import org.keycloak.services.clientregistration.ClientRegistrationTokenUtils;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Initial access tokens of client registration, at /admin/realms/{realm}/clients-initial-access.
 */
public class ClientInitialAccessResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClientInitialAccessResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientInitialAccessPresentation> list() {
        auth.clients().requireView();
        // Records come oldest first. They are fully loaded and mapped before the stream is
        // returned, and the listing never carries a token.
        return em().createQuery("select e from ClientInitialAccessEntity e where e.realm.id = :realmId order by e.timestamp",
                        ClientInitialAccessEntity.class)
                .setParameter("realmId", realm.getId())
                .getResultList().stream().map(ClientInitialAccessResource::toPresentation).toList().stream();
    }

    /**
     * A new initial access, valid for the given number of seconds (0: no expiry) and the given number of client
     * registrations (1 when not given); the answer carries its token, which is not shown again.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Object create(ClientInitialAccessCreatePresentation config) {
        auth.clients().requireManage();
        // A missing body or field takes the defaults: expiration 0 and count 1. For example,
        // {"count":5} gives expiration 0, count 5 and remaining count 5.
        int expiration = config == null || config.getExpiration() == null ? 0 : config.getExpiration();
        int count = config == null || config.getCount() == null ? 1 : config.getCount();
        // Zero is accepted and means no expiry; only negative values are rejected.
        if (expiration < 0) {
            throw AdminResponses.badRequest("Invalid value for expiration");
        }
        if (count < 1) {
            throw AdminResponses.badRequest("Invalid value for count");
        }
        ClientInitialAccessEntity entity = new ClientInitialAccessEntity();
        entity.setId(KeycloakModelUtils.generateId());
        // getReference links the entity to the realm by id without needing to load the realm
        // entity.
        entity.setRealm(em().getReference(RealmEntity.class, realm.getId()));
        // The current time in seconds is narrowed to int. The token below is signed with this same
        // stored value.
        entity.setTimestamp((int) TokenManager.currentTime());
        entity.setExpiration(expiration);
        entity.setCount(count);
        entity.setRemainingCount(count);
        em().persist(entity);
        ClientInitialAccessPresentation rep = toPresentation(entity);
        // The token is built from the persisted id, timestamp and expiration; it is not stored on
        // the entity.
        rep.setToken(ClientRegistrationTokenUtils.initialAccessToken(session, entity.getId(), entity.getTimestamp(),
                expiration));
        // Answers 201 Created with the representation as JSON.
        return Response.status(Response.Status.CREATED).entity(rep).type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    @Path("/{id}")
    @DELETE
    public void delete(@PathParam("id") String id) {
        auth.clients().requireManage();
        ClientInitialAccessEntity entity = em().find(ClientInitialAccessEntity.class, id);
        // An id belonging to another realm answers 404, the same as an unknown id, so only this
        // realm's records can be deleted.
        if (entity == null || !realm.getId().equals(entity.getRealm().getId())) {
            throw new NotFoundException("Client initial access not found");
        }
        em().remove(entity);
    }

    private EntityManager em() {
        // Fetches the EntityManager on every call from the session's JPA connection provider.
        return session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    private static ClientInitialAccessPresentation toPresentation(ClientInitialAccessEntity entity) {
        ClientInitialAccessPresentation rep = new ClientInitialAccessPresentation();
        rep.setId(entity.getId());
        rep.setTimestamp(entity.getTimestamp());
        rep.setExpiration(entity.getExpiration());
        rep.setCount(entity.getCount());
        rep.setRemainingCount(entity.getRemainingCount());
        return rep;
    }
}
