/*
 * Serves the identity providers linked to one organization as a JAX-RS sub-resource: list, link,
 * read and unlink. Each endpoint first requires view or manage rights on the realm, then works
 * through the OrganizationProvider with the organization held in the final fields. Linking
 * resolves the provider by alias or internal id and maps the provider's outcome to HTTP statuses.
 * Reads and unlinks by alias go through linked(), which refuses providers of other organizations.
 */
package org.keycloak.organization.admin.resource;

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

import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.resources.admin.IdentityProviderResource;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Identity providers linked to an organization, at .../organizations/{org-id}/identity-providers.
 */
public class OrganizationIdentityProvidersResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final OrganizationProvider provider;
    private final OrganizationModel organization;

    public OrganizationIdentityProvidersResource() {
        this(null, null);
    }

    /**
     * Leaves auth, provider and organization null; every endpoint dereferences them, so serving
     * requests needs the five-argument constructor.
     */
    public OrganizationIdentityProvidersResource(KeycloakSession session, RealmModel realm) {
        this(session, realm, null, null, null);
    }

    public OrganizationIdentityProvidersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            OrganizationProvider provider, OrganizationModel organization) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.provider = provider;
        this.organization = organization;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderRepresentation> getIdentityProviders() {
        auth.realm().requireViewRealm();
        // Collecting to a list and reopening a stream means every provider is read and converted
        // within this call rather than later, when the response is written.
        return provider.getIdentityProviders(organization)
                .map(idp -> IdentityProviderResource.toRepresentation(realm, idp)).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addIdentityProvider(String id) {
        auth.realm().requireManageRealm();
        // The body may arrive as a JSON string, so a quote is stripped from each end
        // independently: "my-idp" in quotes gives my-idp, and a lone leading quote is removed as
        // well. A null body becomes an empty string instead of failing in trim.
        String alias = id == null ? "" : id.trim().replaceAll("^\"|\"$", "");
        // The value can be either the alias or the internal id; the first realm provider matching
        // either one is used.
        IdentityProviderModel identityProvider = realm.getIdentityProvidersStream()
                .filter(idp -> alias.equals(idp.getAlias()) || alias.equals(idp.getInternalId())).findFirst().orElse(null);
        if (identityProvider == null) {
            throw OrganizationsResource.error("Identity provider not found with the given alias", Response.Status.BAD_REQUEST);
        }
        try {
            // A true result gives 204. A ModelException (for example, the provider is linked to
            // another organization or its domain is not one of this organization's) gives 400 with
            // its message. A false result, meaning it is already linked here, falls through to
            // 409.
            if (provider.addIdentityProvider(organization, identityProvider)) {
                return Response.noContent().build();
            }
        } catch (ModelException e) {
            throw OrganizationsResource.error(e.getMessage(), Response.Status.BAD_REQUEST);
        }
        throw OrganizationsResource.error("Identity provider already associated to the organization", Response.Status.CONFLICT);
    }

    @Path("/{alias}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderRepresentation getIdentityProvider(@PathParam("alias") String alias) {
        auth.realm().requireViewRealm();
        return IdentityProviderResource.toRepresentation(realm, linked(alias));
    }

    @Path("/{alias}")
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response delete(@PathParam("alias") String alias) {
        auth.realm().requireManageRealm();
        // The boolean result is ignored, because linked() has already checked that the provider
        // belongs to this organization.
        provider.removeIdentityProvider(organization, linked(alias));
        return Response.noContent().build();
    }

    /**
     * Unlike the POST, this looks the provider up by alias only. It throws 404 when the alias is
     * unknown or the provider's organization id differs, and that includes a null organization id,
     * since equals(null) is false.
     */
    private IdentityProviderModel linked(String alias) {
        IdentityProviderModel identityProvider = realm.getIdentityProviderByAlias(alias);
        if (identityProvider == null || !organization.getId().equals(identityProvider.getOrganizationId())) {
            throw new NotFoundException("Identity provider not associated with the organization");
        }
        return identityProvider;
    }
}
