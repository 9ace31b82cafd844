/*
 * Serves the realm-level organization admin endpoints: listing and counting organizations,
 * creating them, listing a user's organizations, and resolving an id to an OrganizationResource
 * for per-organization calls. Every request builds its own JpaOrganizationProvider bound to the
 * session and realm, and all lookups go through it. Two search modes exist: "search" with "exact"
 * matches names and domains, while a non-blank "q" takes precedence and matches attribute pairs.
 * The static helpers update, toRepresentation and error are shared with OrganizationResource, so
 * both build the same JSON, the same domain normalisation and the same error body.
 */
package org.keycloak.organization.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.OrganizationDomainModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.representations.idm.OrganizationDomainRepresentation;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The organizations of a realm, at /admin/realms/{realm}/organizations.
 */
public class OrganizationsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final OrganizationProvider provider;

    /**
     * Leaves every field null; the provider is then null too, because the three-argument
     * constructor creates a provider only when a session exists.
     */
    public OrganizationsResource() {
        this(null, null, null);
    }

    public OrganizationsResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.provider = session == null ? null : new JpaOrganizationProvider(session, realm);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> search(@QueryParam("search") String search,
            @QueryParam("q") String searchQuery, @QueryParam("exact") Boolean exact, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        auth.realm().requireViewRealm();
        // A non-blank q overrides search and exact. Example: q=" color:red " becomes {color=red}
        // and ignores any search value. The pagination values first and max go to whichever query
        // is chosen.
        Stream<OrganizationModel> found = searchQuery != null && !searchQuery.isBlank()
                ? provider.getAllStream(attributes(searchQuery), first, max)
                : provider.getAllStream(search, exact, first, max);
        // The results are collected into a list inside this call, so every model is read and
        // mapped before the method returns, not while the response is written.
        return found.map(o -> toRepresentation(o, briefRepresentation)).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(OrganizationRepresentation organization) {
        auth.realm().requireManageRealm();
        if (organization == null) {
            throw error("Organization cannot be null.", Response.Status.BAD_REQUEST);
        }
        if (organization.getName() == null || organization.getName().isBlank()) {
            throw error("Name can not be null", Response.Status.BAD_REQUEST);
        }
        // A null or blank alias falls back to the name. Example: name "Acme" with no alias is
        // stored with alias "Acme". Because the provider rejects a duplicate alias, creating a
        // second organization named "Acme" fails even with a new name check passed.
        String alias = organization.getAlias() == null || organization.getAlias().isBlank()
                ? organization.getName() : organization.getAlias();
        try {
            // Both calls sit in one try: a duplicate name or alias raised by the provider rolls
            // the transaction back and answers 409. A blank domain name in update throws 400
            // instead and is not caught here.
            OrganizationModel model = provider.create(organization.getName(), alias);
            update(model, organization);
            // The Location header is the request's absolute path with the new id appended, for
            // example .../organizations/{new id}.
            URI location = CurrentRequestManager.get().getUriInfo().getAbsolutePathBuilder().path(model.getId()).build();
            return Response.created(location).build();
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw error(e.getMessage(), Response.Status.CONFLICT);
        }
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public long getOrganizationCount(@QueryParam("search") String search, @QueryParam("q") String searchQuery,
            @QueryParam("exact") Boolean exact) {
        auth.realm().requireViewRealm();
        // Uses the same precedence as search: a non-blank q counts attribute matches, otherwise
        // name and domain matches. No pagination applies to a count.
        return searchQuery != null && !searchQuery.isBlank() ? provider.count(attributes(searchQuery))
                : provider.count(search, exact);
    }

    @Path("/members/{member-id}/organizations")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        auth.realm().requireViewRealm();
        // A null id and an unknown id both end in the same 404 "User not found" response.
        UserModel user = memberId == null ? null : session.users().getUserById(realm, memberId);
        if (user == null) {
            throw error("User not found", Response.Status.NOT_FOUND);
        }
        // Like search, this collects the list before returning and maps each organization in brief
        // or full form.
        return provider.getByMember(user).map(o -> toRepresentation(o, briefRepresentation)).toList().stream();
    }

    @Path("/{org-id}")
    public OrganizationResource get(@PathParam("org-id") String orgId) {
        // An unknown id gives 404, but only after the caller passes the view-realm check. A found
        // organization is returned without a check here; the get, update and delete methods of
        // OrganizationResource make their own.
        OrganizationModel organization = provider.getById(orgId);
        if (organization == null) {
            auth.realm().requireViewRealm();
            throw new NotFoundException("Organization not found.");
        }
        return new OrganizationResource(session, realm, auth, provider, organization);
    }

    /**
     * Applies the representation to the organization (all but its alias, set once at creation).
     */
    public static void update(OrganizationModel model, OrganizationRepresentation rep) {
        // Every listed field is overwritten, so a null description, redirect URL or attributes in
        // the representation replaces the stored value rather than keeping it.
        model.setName(rep.getName());
        model.setEnabled(rep.isEnabled());
        model.setDescription(rep.getDescription());
        model.setRedirectUrl(rep.getRedirectUrl());
        model.setAttributes(rep.getAttributes());
        // Null domains clear the organization's domains. Each name is trimmed and lowercased, so "
        // Example.COM " is stored as "example.com". The provider's lowercase domain lookups and
        // searches rely on this form. A blank name aborts with 400 before setDomains runs, but the
        // fields set above are already applied to the model.
        Set<OrganizationDomainModel> domains = rep.getDomains() == null ? Set.of() : rep.getDomains().stream()
                .map(d -> {
                    if (d.getName() == null || d.getName().isBlank()) {
                        throw error("Domain name can not be empty", Response.Status.BAD_REQUEST);
                    }
                    return new OrganizationDomainModel(d.getName().trim().toLowerCase(), d.isVerified());
                })
                .collect(Collectors.toSet());
        model.setDomains(domains);
    }

    public static OrganizationRepresentation toRepresentation(OrganizationModel model, boolean brief) {
        OrganizationRepresentation rep = new OrganizationRepresentation();
        rep.setId(model.getId());
        rep.setName(model.getName());
        rep.setAlias(model.getAlias());
        rep.setEnabled(model.isEnabled());
        rep.setDescription(model.getDescription());
        rep.setRedirectUrl(model.getRedirectUrl());
        // Domains are always included; only attributes depend on the brief flag.
        model.getDomains().forEach(d -> {
            OrganizationDomainRepresentation domain = new OrganizationDomainRepresentation();
            domain.setName(d.getName());
            domain.setVerified(d.isVerified());
            rep.addDomain(domain);
        });
        if (!brief) {
            rep.setAttributes(model.getAttributes());
        }
        return rep;
    }

    // the q parameter: "name:value name:value"
    private static Map<String, String> attributes(String searchQuery) {
        Map<String, String> attributes = new HashMap<>();
        for (String pair : searchQuery.trim().split("\\s+")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                attributes.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
        return attributes;
    }

    /**
     * Returns rather than throws, so callers write "throw error(...)". The response carries the
     * status and a JSON body of the form {"errorMessage": message}.
     */
    static WebApplicationException error(String message, Response.Status status) {
        return new WebApplicationException(message, Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("errorMessage", message)).build());
    }
}
