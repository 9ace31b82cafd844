/*
 * Serves the admin REST operations on one identity provider and its mappers: reading, updating,
 * renaming, deleting and exporting the provider, listing compatible mapper types, and creating,
 * reading, updating and deleting mappers bound to its alias. Every handler first checks the
 * realm's view or manage identity-provider rights, and updates, deletes and mapper changes send an
 * admin event. The static update and toRepresentation pair handles the client secret: outgoing
 * config replaces it with ComponentResource.SECRET_VALUE, and incoming config that still carries
 * that mask keeps the stored secret. Login flows are referenced by alias in representations and by
 * id in the model.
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
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.broker.provider.IdentityProviderFactory;
import org.keycloak.broker.provider.IdentityProviderMapper;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.common.Profile;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;
import org.keycloak.representations.idm.IdentityProviderMapperTypeRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One identity provider and its mappers, at /admin/realms/{realm}/identity-provider/instances/{alias}.
 */
public class IdentityProviderResource {

    /**
     * Config key whose value is masked in outgoing representations and restored from the stored
     * config when the mask comes back.
     */
    private static final String CLIENT_SECRET = "clientSecret";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * The provider every handler acts on; its alias can change during update, and mappers and
     * event paths are keyed by whatever alias it holds at the time.
     */
    private final IdentityProviderModel identityProvider;

    public IdentityProviderResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            IdentityProviderModel identityProvider) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.identityProvider = identityProvider;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderRepresentation getIdentityProvider() {
        auth.realm().requireViewIdentityProviders();
        return toRepresentation(realm, identityProvider);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(IdentityProviderRepresentation providerRep) {
        auth.realm().requireManageIdentityProviders();
        if (providerRep == null) {
            throw AdminResponses.badRequest("Identity provider representation is missing");
        }
        String oldAlias = identityProvider.getAlias();
        String newAlias = providerRep.getAlias();
        // A rename is only checked when a different alias is sent: a blank alias is a 400, and one
        // already used in the realm is a conflict, so renaming 'google' to 'google-2' fails if
        // 'google-2' exists.
        if (newAlias != null && !newAlias.equals(oldAlias)) {
            if (newAlias.isBlank()) {
                throw AdminResponses.badRequest("Identity provider alias is missing");
            }
            if (realm.getIdentityProviderByAlias(newAlias) != null) {
                throw AdminResponses.exists("Identity Provider " + newAlias + " already exists");
            }
            // The new alias is set on the model before the other fields are copied, so the event
            // below is sent under the new alias.
            identityProvider.setAlias(newAlias);
        }
        // Copies the remaining settings, validating the provider type and flow aliases, before
        // anything is persisted.
        update(session, realm, identityProvider, providerRep);
        try {
            // The store may still report a duplicate; rollback-only keeps any partial write from
            // being committed.
            realm.updateIdentityProvider(identityProvider);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        }
        // The event carries the masked representation, and the empty sub-path makes its resource
        // path the provider's own.
        event(OperationType.UPDATE, "", toRepresentation(realm, identityProvider));
        return Response.noContent().build();
    }

    @DELETE
    public Response delete() {
        auth.realm().requireManageIdentityProviders();
        // Removes the provider by its current alias, then sends a delete event with no
        // representation.
        realm.removeIdentityProviderByAlias(identityProvider.getAlias());
        event(OperationType.DELETE, "", null);
        return Response.noContent().build();
    }

    @Path("/export")
    @GET
    public Response export(@QueryParam("format") String format) {
        auth.realm().requireViewIdentityProviders();
        try {
            // Delegates to the provider instance's own export for the requested format; a broker
            // failure becomes a 400 that names the provider type.
            return IdentityBrokerService.getIdentityProvider(session, identityProvider).export(realm, format);
        } catch (IdentityBrokerException e) {
            throw AdminResponses.badRequest("Could not export public broker configuration for identity provider ["
                    + identityProvider.getProviderId() + "].");
        }
    }

    @Path("/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions() {
        auth.realm().requireViewIdentityProviders();
        ManagementPermissionReference ref = new ManagementPermissionReference();
        // Always reports permissions as disabled.
        ref.setEnabled(false);
        return ref;
    }

    @Path("/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        auth.realm().requireManageIdentityProviders();
        // Rejects the request when the fine-grained authorization feature is off; when it is on,
        // the reference is returned as received and nothing is stored.
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    @Path("/mapper-types")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, IdentityProviderMapperTypeRepresentation> getMapperTypes() {
        auth.realm().requireViewIdentityProviders();
        Map<String, IdentityProviderMapperTypeRepresentation> types = new HashMap<>();
        // Scans every registered mapper factory, treating each one as the mapper itself to read
        // its metadata.
        session.getKeycloakSessionFactory().getProviderFactoriesStream(IdentityProviderMapper.class).forEach(factory -> {
            IdentityProviderMapper mapper = (IdentityProviderMapper) factory;
            String[] compatible = mapper.getCompatibleProviders();
            // Keeps only mappers that declare ANY_PROVIDER or this provider's type id; a mapper
            // with a null list is skipped, so one declaring oidc appears for an oidc provider but
            // not for a saml one.
            if (compatible == null || Stream.of(compatible).noneMatch(id -> IdentityProviderMapper.ANY_PROVIDER.equals(id)
                    || id.equals(identityProvider.getProviderId()))) {
                return;
            }
            IdentityProviderMapperTypeRepresentation rep = new IdentityProviderMapperTypeRepresentation();
            rep.setId(mapper.getId());
            rep.setName(mapper.getDisplayType());
            rep.setCategory(mapper.getDisplayCategory());
            rep.setHelpText(mapper.getHelpText());
            // The mapper's configuration properties are converted with the same helpers used for
            // components.
            rep.setProperties(ComponentResource.toRepresentations(ComponentResource.configProperties(mapper)));
            // Keyed by mapper id, so factories sharing an id leave only the last one seen.
            types.put(mapper.getId(), rep);
        });
        return types;
    }

    @Path("/mappers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderMapperRepresentation> getMappers() {
        auth.realm().requireViewIdentityProviders();
        // Mappers are stored under the provider alias; toList forces the conversion to run inside
        // this call.
        return realm.getIdentityProviderMappersByAliasStream(identityProvider.getAlias())
                .map(IdentityProviderResource::toRepresentation).toList().stream();
    }

    @Path("/mappers")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addMapper(IdentityProviderMapperRepresentation mapper) {
        auth.realm().requireManageIdentityProviders();
        // A name is required, and the mapper type must be registered before the duplicate check
        // runs.
        if (mapper == null || mapper.getName() == null || mapper.getName().isBlank()) {
            throw AdminResponses.badRequest("Mapper name is missing");
        }
        requireMapperType(mapper.getIdentityProviderMapper());
        // Mapper names must be unique, case-sensitively, among this provider's mappers only.
        if (realm.getIdentityProviderMappersByAliasStream(identityProvider.getAlias())
                .anyMatch(m -> m.getName().equals(mapper.getName()))) {
            throw AdminResponses.exists("Identity provider mapper " + mapper.getName() + " already exists");
        }
        IdentityProviderMapperModel model = RepresentationToModel.toModel(mapper);
        // The alias always comes from this resource, whatever the body says.
        model.setIdentityProviderAlias(identityProvider.getAlias());
        // The store's returned model is used because it carries the newly assigned id.
        model = realm.addIdentityProviderMapper(model);
        // The body is completed with the id and alias so the create event records the stored
        // mapper.
        mapper.setId(model.getId());
        mapper.setIdentityProviderAlias(identityProvider.getAlias());
        AdminEventBuilder.send(session, realm, auth, OperationType.CREATE, ResourceType.IDENTITY_PROVIDER_MAPPER,
                "identity-provider/instances/" + identityProvider.getAlias() + "/mappers/" + model.getId(), mapper);
        return AdminResponses.created(model.getId());
    }

    @Path("/mappers/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderMapperRepresentation getMapperById(@PathParam("id") String id) {
        auth.realm().requireViewIdentityProviders();
        // Goes through mapper(), so an id belonging to another provider gives 404.
        return toRepresentation(mapper(id));
    }

    @Path("/mappers/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void update(@PathParam("id") String id, IdentityProviderMapperRepresentation rep) {
        auth.realm().requireManageIdentityProviders();
        // Looked up before the body is checked, so an unknown id gives 404 even when the body is
        // missing.
        IdentityProviderMapperModel model = mapper(id);
        if (rep == null) {
            throw AdminResponses.badRequest("Mapper representation is missing");
        }
        // A partial update: a null name, type or config keeps the stored value, and a new name
        // must not clash with another mapper of this provider.
        if (rep.getName() != null && !rep.getName().equals(model.getName())) {
            if (realm.getIdentityProviderMappersByAliasStream(identityProvider.getAlias())
                    .anyMatch(m -> m.getName().equals(rep.getName()))) {
                throw AdminResponses.exists("Identity provider mapper " + rep.getName() + " already exists");
            }
            model.setName(rep.getName());
        }
        if (rep.getIdentityProviderMapper() != null) {
            requireMapperType(rep.getIdentityProviderMapper());
            model.setIdentityProviderMapper(rep.getIdentityProviderMapper());
        }
        if (rep.getConfig() != null) {
            // The config is copied into a new map and replaces the stored one as a whole.
            model.setConfig(new HashMap<>(rep.getConfig()));
        }
        realm.updateIdentityProviderMapper(model);
        // The event path uses the id from the URL and records the body as sent.
        AdminEventBuilder.send(session, realm, auth, OperationType.UPDATE, ResourceType.IDENTITY_PROVIDER_MAPPER,
                "identity-provider/instances/" + identityProvider.getAlias() + "/mappers/" + id, rep);
    }

    @Path("/mappers/{id}")
    @DELETE
    public void delete(@PathParam("id") String id) {
        auth.realm().requireManageIdentityProviders();
        // Removes only a mapper that belongs to this provider, then sends a delete event with no
        // representation.
        realm.removeIdentityProviderMapper(mapper(id));
        AdminEventBuilder.send(session, realm, auth, OperationType.DELETE, ResourceType.IDENTITY_PROVIDER_MAPPER,
                "identity-provider/instances/" + identityProvider.getAlias() + "/mappers/" + id, null);
    }

    @Path("/reload-keys")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public boolean reloadKeys() {
        auth.realm().requireManageIdentityProviders();
        // A GET that needs manage rights; it returns whatever the provider instance's key reload
        // reports.
        return IdentityBrokerService.getIdentityProvider(session, identityProvider).reloadKeys();
    }

    private void event(OperationType operation, String subPath, Object representation) {
        // Event path is the provider's path under its current alias plus subPath; callers here
        // pass an empty sub-path.
        AdminEventBuilder.send(session, realm, auth, operation, ResourceType.IDENTITY_PROVIDER,
                "identity-provider/instances/" + identityProvider.getAlias() + subPath, representation);
    }

    private IdentityProviderMapperModel mapper(String id) {
        // Resolves a mapper id and requires that it is bound to this provider's alias; a missing
        // mapper and one from another provider both give 404.
        IdentityProviderMapperModel mapper = realm.getIdentityProviderMapperById(id);
        if (mapper == null || !identityProvider.getAlias().equals(mapper.getIdentityProviderAlias())) {
            throw new NotFoundException("Model not found");
        }
        return mapper;
    }

    private void requireMapperType(String mapperType) {
        // A null type or one with no registered factory is a 400 naming the requested type.
        if (mapperType == null || session.getKeycloakSessionFactory().getProviderFactory(IdentityProviderMapper.class, mapperType) == null) {
            throw AdminResponses.badRequest("Unknown identity provider mapper type " + mapperType);
        }
    }

    /**
     * The factory of the identity provider type, built-in (oidc, saml...) or social (github, google...).
     */
    static IdentityProviderFactory factory(KeycloakSession session, String providerId) {
        // A null provider id yields null, which callers treat as an unknown type.
        if (providerId == null) {
            return null;
        }
        // Looked up first among the standard providers and then among the social ones; any factory
        // that is not an IdentityProviderFactory also yields null.
        ProviderFactory<?> factory = session.getKeycloakSessionFactory().getProviderFactory(IdentityProvider.class, providerId);
        if (factory == null) {
            factory = session.getKeycloakSessionFactory().getProviderFactory(SocialIdentityProvider.class, providerId);
        }
        return factory instanceof IdentityProviderFactory ? (IdentityProviderFactory) factory : null;
    }

    /**
     * Copies the representation's settings onto the model; the masked client secret keeps the stored one.
     */
    public static void update(KeycloakSession session, RealmModel realm, IdentityProviderModel model, IdentityProviderRepresentation rep) {
        // A provider id in the body must match a registered factory; when it is absent, the
        // model's stored id is kept, and a model with none is a 400.
        if (rep.getProviderId() != null) {
            if (factory(session, rep.getProviderId()) == null) {
                throw AdminResponses.badRequest("Invalid identity provider id " + rep.getProviderId());
            }
            model.setProviderId(rep.getProviderId());
        } else if (model.getProviderId() == null) {
            throw AdminResponses.badRequest("Identity provider providerId is missing");
        }
        // Display name and enabled are copied unconditionally, while the nullable flags below keep
        // their stored values when the body leaves them out.
        model.setDisplayName(rep.getDisplayName());
        model.setEnabled(rep.isEnabled());
        if (rep.isTrustEmail() != null) {
            model.setTrustEmail(rep.isTrustEmail());
        }
        if (rep.isStoreToken() != null) {
            model.setStoreToken(rep.isStoreToken());
        }
        if (rep.isAddReadTokenRoleOnCreate() != null) {
            model.setAddReadTokenRoleOnCreate(rep.isAddReadTokenRoleOnCreate());
        }
        if (rep.isAuthenticateByDefault() != null) {
            model.setAuthenticateByDefault(rep.isAuthenticateByDefault());
        }
        if (rep.isLinkOnly() != null) {
            model.setLinkOnly(rep.isLinkOnly());
        }
        if (rep.isHideOnLogin() != null) {
            model.setHideOnLogin(rep.isHideOnLogin());
        }
        // A flow alias in the body is resolved to its id by flowId, so an unknown alias fails the
        // whole update.
        if (rep.getFirstBrokerLoginFlowAlias() != null) {
            model.setFirstBrokerLoginFlowId(flowId(realm, rep.getFirstBrokerLoginFlowAlias()));
        }
        if (rep.getPostBrokerLoginFlowAlias() != null) {
            model.setPostBrokerLoginFlowId(flowId(realm, rep.getPostBrokerLoginFlowAlias()));
        }
        if (rep.getConfig() != null) {
            // Works on a copy so the caller's map is not changed; the sent config replaces the
            // stored one as a whole.
            Map<String, String> config = new HashMap<>(rep.getConfig());
            // If the masked value comes back, the stored secret is put back in its place, or the
            // key is dropped when none is stored; any other value is taken as a new secret.
            if (ComponentResource.SECRET_VALUE.equals(config.get(CLIENT_SECRET))) {
                String stored = model.getConfig().get(CLIENT_SECRET);
                if (stored == null) {
                    config.remove(CLIENT_SECRET);
                } else {
                    config.put(CLIENT_SECRET, stored);
                }
            }
            model.setConfig(config);
        }
    }

    private static String flowId(RealmModel realm, String alias) {
        // An empty alias yields a null id, clearing that flow; a non-empty alias with no flow is a
        // 400.
        if (alias.isEmpty()) {
            return null;
        }
        AuthenticationFlowModel flow = realm.getFlowByAlias(alias);
        if (flow == null) {
            throw AdminResponses.badRequest("Flow " + alias + " not found");
        }
        return flow.getId();
    }

    private static String flowAlias(RealmModel realm, String id) {
        // Never fails: a null id, or an id whose flow no longer exists, yields a null alias.
        AuthenticationFlowModel flow = id == null ? null : realm.getAuthenticationFlowById(id);
        return flow == null ? null : flow.getAlias();
    }

    static IdentityProviderRepresentation toBriefRepresentation(IdentityProviderModel model) {
        // Fills only internal id, alias, display name, provider type and enabled; toRepresentation
        // builds on it.
        IdentityProviderRepresentation rep = new IdentityProviderRepresentation();
        rep.setInternalId(model.getInternalId());
        rep.setAlias(model.getAlias());
        rep.setDisplayName(model.getDisplayName());
        rep.setProviderId(model.getProviderId());
        rep.setEnabled(model.isEnabled());
        return rep;
    }

    /**
     * The identity provider with its client secret masked.
     */
    public static IdentityProviderRepresentation toRepresentation(RealmModel realm, IdentityProviderModel model) {
        IdentityProviderRepresentation rep = toBriefRepresentation(model);
        rep.setTrustEmail(model.isTrustEmail());
        rep.setStoreToken(model.isStoreToken());
        rep.setAddReadTokenRoleOnCreate(model.isAddReadTokenRoleOnCreate());
        rep.setAuthenticateByDefault(model.isAuthenticateByDefault());
        rep.setLinkOnly(model.isLinkOnly());
        rep.setHideOnLogin(model.isHideOnLogin());
        rep.setFirstBrokerLoginFlowAlias(flowAlias(realm, model.getFirstBrokerLoginFlowId()));
        rep.setPostBrokerLoginFlowAlias(flowAlias(realm, model.getPostBrokerLoginFlowId()));
        rep.setOrganizationId(model.getOrganizationId());
        // Works on a copy so masking does not touch the model's config; the key is only masked
        // when present, so an absent secret stays absent.
        Map<String, String> config = new HashMap<>(model.getConfig());
        if (config.containsKey(CLIENT_SECRET)) {
            config.put(CLIENT_SECRET, ComponentResource.SECRET_VALUE);
        }
        rep.setConfig(config);
        return rep;
    }

    public static IdentityProviderMapperRepresentation toRepresentation(IdentityProviderMapperModel model) {
        // Copies the mapper's fields, with the config in a new map so changes to the
        // representation do not reach the model.
        IdentityProviderMapperRepresentation rep = new IdentityProviderMapperRepresentation();
        rep.setId(model.getId());
        rep.setName(model.getName());
        rep.setIdentityProviderAlias(model.getIdentityProviderAlias());
        rep.setIdentityProviderMapper(model.getIdentityProviderMapper());
        rep.setConfig(new HashMap<>(model.getConfig()));
        return rep;
    }
}
