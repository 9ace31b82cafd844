package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.broker.provider.IdentityProviderFactory;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.CertificateRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The identity providers of a realm, at /admin/realms/{realm}/identity-provider.
 */
public class IdentityProvidersResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public IdentityProvidersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(Map<String, Object> data) throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/instances")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderRepresentation> getIdentityProviders(@QueryParam("type") String type,
            @QueryParam("capability") String capability, @QueryParam("search") String search,
            @QueryParam("briefRepresentation") Boolean briefRepresentation, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("realmOnly") Boolean realmOnly) {
        auth.realm().requireViewIdentityProviders();
        Stream<IdentityProviderModel> providers = realm.getIdentityProvidersStream().toList().stream()
                .filter(idp -> search == null || matches(idp.getAlias(), search))
                .filter(idp -> realmOnly == null || !realmOnly || idp.getOrganizationId() == null);
        if (firstResult != null && firstResult > 0) {
            providers = providers.skip(firstResult);
        }
        if (maxResults != null && maxResults >= 0) {
            providers = providers.limit(maxResults);
        }
        boolean brief = briefRepresentation != null && briefRepresentation;
        return providers.map(idp -> brief ? IdentityProviderResource.toBriefRepresentation(idp)
                : IdentityProviderResource.toRepresentation(realm, idp)).toList().stream();
    }

    @Path("/instances")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(IdentityProviderRepresentation representation) {
        auth.realm().requireManageIdentityProviders();
        if (representation == null || representation.getAlias() == null || representation.getAlias().isBlank()) {
            throw AdminResponses.badRequest("Identity provider alias is missing");
        }
        if (realm.getIdentityProviderByAlias(representation.getAlias()) != null) {
            throw AdminResponses.exists("Identity Provider " + representation.getAlias() + " already exists");
        }
        IdentityProviderModel model = new IdentityProviderModel();
        model.setAlias(representation.getAlias());
        model.setEnabled(true);
        AuthenticationFlowModel firstBrokerLogin = realm.getFirstBrokerLoginFlow();
        model.setFirstBrokerLoginFlowId(firstBrokerLogin == null ? null : firstBrokerLogin.getId());
        IdentityProviderResource.update(session, realm, model, representation);
        try {
            realm.addIdentityProvider(model);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Identity Provider " + representation.getAlias() + " already exists");
        }
        AdminEventBuilder.send(session, realm, auth, OperationType.CREATE, ResourceType.IDENTITY_PROVIDER,
                "identity-provider/instances/" + model.getAlias(), IdentityProviderResource.toRepresentation(realm, model));
        return AdminResponses.created(model.getAlias());
    }

    @Path("/instances/{alias}")
    public IdentityProviderResource getIdentityProvider(@PathParam("alias") String alias) {
        auth.realm().requireViewIdentityProviders();
        IdentityProviderModel model = realm.getIdentityProviderByAlias(alias);
        if (model == null) {
            throw new NotFoundException("Could not find identity provider");
        }
        return new IdentityProviderResource(session, realm, auth, model);
    }

    /**
     * Whether the alias matches the search: {@code "name"} exactly, {@code *name*} anywhere, otherwise as a prefix;
     * case-insensitive.
     */
    private static boolean matches(String alias, String search) {
        String value = alias.toLowerCase();
        String term = search.toLowerCase();
        if (term.length() > 1 && term.startsWith("\"") && term.endsWith("\"")) {
            return value.equals(term.substring(1, term.length() - 1));
        }
        if (term.length() > 1 && term.startsWith("*") && term.endsWith("*")) {
            return value.contains(term.substring(1, term.length() - 1));
        }
        return value.startsWith(term.endsWith("*") ? term.substring(0, term.length() - 1) : term);
    }

    @Path("/providers/{provider_id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderFactory getIdentityProviderFactory(@PathParam("provider_id") String providerId) {
        auth.realm().requireViewIdentityProviders();
        IdentityProviderFactory factory = IdentityProviderResource.factory(session, providerId);
        if (factory == null) {
            throw new NotFoundException("Could not find provider");
        }
        return factory;
    }

    @Path("/upload-certificate")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadCertificate() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
