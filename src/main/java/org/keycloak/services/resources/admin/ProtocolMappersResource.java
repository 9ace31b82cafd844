/*
 * Manages the protocol mappers of one ProtocolMapperContainerModel over REST: listing, filtering
 * by protocol, reading, creating singly or in bulk, updating and deleting. Permission checks come
 * in as two Runnables, and every endpoint runs the matching one before touching the container.
 * Every creation passes through addMapper, which checks, in order, the name, that the mapper type
 * belongs to the stated protocol, that the name is free, and the type's own config rules before
 * adding. Updates reuse the name and config checks.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ProtocolMapperContainerModel;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.ProtocolMapper;
import org.keycloak.protocol.ProtocolMapperConfigException;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Protocol mappers of a client or client scope, at .../protocol-mappers.
 */
public class ProtocolMappersResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * Any mapper container, not only a client; every lookup and change goes through it.
     */
    private final ProtocolMapperContainerModel client;
    /**
     * Expected to throw when the caller lacks the right; a normal return lets the endpoint go on.
     */
    private final Runnable managePermission;
    private final Runnable viewPermission;

    public ProtocolMappersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ProtocolMapperContainerModel client, Runnable managePermission, Runnable viewPermission) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.managePermission = managePermission;
        this.viewPermission = viewPermission;
    }

    @Path("/add-models")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void createMapper(List<ProtocolMapperRepresentation> reps) {
        // Permission is checked before the null test, so even a missing list needs manage rights.
        managePermission.run();
        if (reps == null) {
            return;
        }
        // Entries are added one at a time; a rejected entry stops the loop, and earlier entries
        // have already been passed to addProtocolMapper.
        for (ProtocolMapperRepresentation rep : reps) {
            addMapper(rep);
        }
    }

    @Path("/models")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ProtocolMapperRepresentation> getMappers() {
        viewPermission.run();
        // toList runs the mapping now, inside the request, and the returned stream reads from that
        // list.
        return client.getProtocolMappersStream().map(ModelToRepresentation::toRepresentation).toList().stream();
    }

    @Path("/models")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createMapper(ProtocolMapperRepresentation rep) {
        managePermission.run();
        ProtocolMapperModel model = addMapper(rep);
        // The response carries the id the container gave the new mapper.
        return AdminResponses.created(model.getId());
    }

    private ProtocolMapperModel addMapper(ProtocolMapperRepresentation rep) {
        // Name presence is checked first, so a nameless entry is rejected before its protocol or
        // type is looked at.
        if (rep == null || rep.getName() == null || rep.getName().isBlank()) {
            throw AdminResponses.badRequest("Protocol mapper name is missing");
        }
        validate(rep);
        // Names are unique per protocol, so the same name under another protocol passes this
        // check.
        if (client.getProtocolMapperByName(rep.getProtocol(), rep.getName()) != null) {
            throw AdminResponses.exists("Protocol mapper exists with same name");
        }
        ProtocolMapperModel model = RepresentationToModel.toModel(rep);
        // Drops any id sent by the client, so the container decides the new mapper's id.
        model.setId(null);
        validateConfig(model);
        try {
            return client.addProtocolMapper(model);
        } catch (ModelDuplicateException e) {
            // A duplicate the lookup above did not catch, such as one inserted concurrently, makes
            // the store throw; the transaction is marked rollback-only and the same conflict
            // answer is given.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Protocol mapper exists with same name");
        }
    }

    private void validate(ProtocolMapperRepresentation rep) {
        if (rep.getProtocol() == null || rep.getProtocolMapper() == null) {
            throw AdminResponses.badRequest("Protocol and protocol mapper type are required");
        }
        // An unknown provider id already fails in mapperType with 404; a known type of another
        // protocol, such as an OpenID Connect mapper sent with protocol "saml", gives a bad
        // request.
        if (!mapperType(rep.getProtocolMapper()).getProtocol().equals(rep.getProtocol())) {
            throw AdminResponses.badRequest("Protocol mapper " + rep.getProtocolMapper() + " is not a mapper of protocol "
                    + rep.getProtocol());
        }
    }

    private ProtocolMapper mapperType(String providerId) {
        // Mapper types are looked up as ProtocolMapper provider factories by provider id.
        ProtocolMapper mapper = (ProtocolMapper) session.getKeycloakSessionFactory()
                .getProviderFactory(ProtocolMapper.class, providerId);
        if (mapper == null) {
            throw new NotFoundException("ProtocolMapper provider not found");
        }
        return mapper;
    }

    private void validateConfig(ProtocolMapperModel model) {
        try {
            // The mapper type validates the whole model against this realm and container, and its
            // config error message goes back to the caller as a bad request.
            mapperType(model.getProtocolMapper()).validateConfig(session, realm, client, model);
        } catch (ProtocolMapperConfigException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    @Path("/models/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ProtocolMapperRepresentation getMapperById(@PathParam("id") String id) {
        viewPermission.run();
        return ModelToRepresentation.toRepresentation(mapper(id));
    }

    @Path("/models/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("id") String id, ProtocolMapperRepresentation rep) {
        managePermission.run();
        // The mapper is fetched before the body is checked, so an unknown id gives 404 even when
        // no body is sent.
        ProtocolMapperModel model = mapper(id);
        if (rep == null) {
            throw AdminResponses.badRequest("Protocol mapper representation is missing");
        }
        // Renaming checks the new name under the stored protocol; finding the mapper itself under
        // that name is not a conflict.
        if (rep.getName() != null && !rep.getName().equals(model.getName())) {
            ProtocolMapperModel other = client.getProtocolMapperByName(model.getProtocol(), rep.getName());
            if (other != null && !other.getId().equals(model.getId())) {
                throw AdminResponses.exists("Protocol mapper exists with same name");
            }
            model.setName(rep.getName());
        }
        // A given config replaces the old one as a new map copy, while a null config keeps the old
        // one; protocol and mapper type in the body are not applied.
        if (rep.getConfig() != null) {
            model.setConfig(new HashMap<>(rep.getConfig()));
        }
        // Config is revalidated even when only the name changed.
        validateConfig(model);
        client.updateProtocolMapper(model);
    }

    @Path("/models/{id}")
    @DELETE
    public void delete(@PathParam("id") String id) {
        managePermission.run();
        // Looking the mapper up first makes an unknown id a 404 instead of a removal call with
        // null.
        client.removeProtocolMapper(mapper(id));
    }

    private ProtocolMapperModel mapper(String id) {
        ProtocolMapperModel model = client.getProtocolMapperById(id);
        if (model == null) {
            throw new NotFoundException("Model not found");
        }
        return model;
    }

    @Path("/protocol/{protocol}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ProtocolMapperRepresentation> getMappersPerProtocol(@PathParam("protocol") String protocol) {
        viewPermission.run();
        // Protocols match exactly and case-sensitively, so mappers with a null protocol never
        // match.
        return client.getProtocolMappersStream().filter(m -> protocol.equals(m.getProtocol()))
                .map(ModelToRepresentation::toRepresentation).toList().stream();
    }
}
