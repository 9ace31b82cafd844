/*
 * Serves the admin REST endpoints that list, count and create the users of one realm, and routes
 * single-user and user-profile paths to their own resources. The list and count endpoints run the
 * same path: a permission check, then an exact id lookup for an `id:` search, an empty result when
 * an identity provider filter is given, and otherwise a provider search built by searchAttributes.
 * Creation checks rights and uniqueness and resolves groups before anything is written, and it
 * marks the transaction for rollback if the store rejects the user.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.ForbiddenException;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The users of a realm, at /admin/realms/{realm}/users.
 */
public class UsersResource {

    /**
     * Page size used when max is absent or negative; an explicit 0 is kept as 0.
     */
    private static final int DEFAULT_MAX_RESULTS = 100;
    /**
     * A search value starting with this prefix is an exact user id lookup, not a substring search.
     */
    private static final String SEARCH_ID_PARAMETER = "id:";

    /**
     * Session, realm and caller rights are fixed per request and shared with the sub-resources
     * this class creates.
     */
    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public UsersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserRepresentation> getUsers(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("idpAlias") String idpAlias, @QueryParam("idpUserId") String idpUserId,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("enabled") Boolean enabled, @QueryParam("briefRepresentation") Boolean briefRepresentation,
            @QueryParam("exact") Boolean exact, @QueryParam("q") String searchQuery) {
        auth.users().requireQuery();
        // A null or negative first becomes 0 and max becomes 100, so first=-5 with no max pages
        // 0..100.
        int offset = firstResult == null || firstResult < 0 ? 0 : firstResult;
        int limit = maxResults == null || maxResults < 0 ? DEFAULT_MAX_RESULTS : maxResults;
        Stream<UserModel> users;
        if (search != null && search.startsWith(SEARCH_ID_PARAMETER)) {
            // Everything after the prefix, trimmed, is the id: "id: abc " looks up "abc".
            UserModel user = session.users().getUserById(realm, search.substring(SEARCH_ID_PARAMETER.length()).trim());
            // An unknown id gives an empty stream rather than an error.
            users = Stream.ofNullable(user);
        } else if (idpAlias != null || idpUserId != null) {
            // Any identity provider filter yields no users without running a search.
            users = Stream.empty();
        } else {
            Map<String, String> attributes = searchAttributes(search, last, first, email, username, emailVerified,
                    enabled, exact, searchQuery);
            // Only this branch applies offset and limit; the id branch returns at most one user
            // regardless.
            users = session.users().searchForUserStream(realm, attributes, offset, limit);
        }
        boolean brief = briefRepresentation != null && briefRepresentation;
        // Realm-wide view right is read once; the per-user check in the filter runs only when it
        // is false.
        boolean canView = auth.users().canView();
        return users.filter(user -> canView || auth.users().canView(user)).map(user -> {
            // A caller who can see only some users always gets brief representations, even without
            // briefRepresentation=true.
            UserRepresentation rep = brief || !canView ? ModelToRepresentation.toBriefRepresentation(user)
                    : ModelToRepresentation.toRepresentation(session, realm, user);
            // Each result carries what this caller may do with that user.
            rep.setAccess(UserResource.access(auth, user));
            return rep;
        }).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createUser(UserRepresentation rep) {
        // Manage right is required before the body is examined, so an unauthorised caller gets 403
        // even for an empty body.
        auth.users().requireManage();
        if (rep == null) {
            throw AdminResponses.badRequest("User representation is missing");
        }
        String username = rep.getUsername();
        // With email-as-username realms a non-blank email replaces the username on the
        // representation too, so validation and updateUser see the same value.
        if (realm.isRegistrationEmailAsUsername() && rep.getEmail() != null && !rep.getEmail().isBlank()) {
            username = rep.getEmail();
            rep.setUsername(username);
        }
        UserResource.validate(rep, true);
        // The username and email checks give clear 409 messages; the store's own duplicate
        // exception below covers races between them and addUser.
        if (session.users().getUserByUsername(realm, username) != null) {
            throw AdminResponses.exists("User exists with same username");
        }
        if (rep.getEmail() != null && !rep.getEmail().isBlank() && !realm.isDuplicateEmailsAllowed()
                && session.users().getUserByEmail(realm, rep.getEmail()) != null) {
            throw AdminResponses.exists("User exists with same email");
        }
        // Groups are resolved and membership rights checked before the user is added, so a missing
        // group or right fails with nothing written.
        List<GroupModel> groups = new ArrayList<>();
        if (rep.getGroups() != null) {
            for (String path : rep.getGroups()) {
                GroupModel group = RepresentationToModel.findGroupByPath(realm, path);
                if (group == null) {
                    throw AdminResponses.badRequest("Group " + path + " not found");
                }
                auth.groups().requireManageMembership(group);
                groups.add(group);
            }
        }
        UserModel user;
        try {
            user = session.users().addUser(realm, username);
            // Attributes are copied before credentials, and both run inside the try so their model
            // errors also map to 400 or 409.
            RepresentationToModel.updateUser(rep, user);
            RepresentationToModel.createCredentials(rep, user);
        } catch (ModelDuplicateException e) {
            // The user added by addUser is in the same transaction, so marking rollback keeps a
            // half-built user from being committed.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("User exists with same username or email");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        // Memberships are applied only after the user and credentials succeed.
        groups.forEach(user::joinGroup);
        return AdminResponses.created(user.getId());
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Integer getUsersCount(@QueryParam("search") String search, @QueryParam("lastName") String last,
            @QueryParam("firstName") String first, @QueryParam("email") String email,
            @QueryParam("username") String username, @QueryParam("emailVerified") Boolean emailVerified,
            @QueryParam("idpAlias") String idpAlias, @QueryParam("idpUserId") String idpUserId,
            @QueryParam("enabled") Boolean enabled, @QueryParam("exact") Boolean exact,
            @QueryParam("q") String searchQuery) {
        auth.users().requireQuery();
        // Counts mirror getUsers: an id search counts 0 or 1, and an identity provider filter
        // counts 0.
        if (search != null && search.startsWith(SEARCH_ID_PARAMETER)) {
            return session.users().getUserById(realm, search.substring(SEARCH_ID_PARAMETER.length()).trim()) == null ? 0 : 1;
        }
        if (idpAlias != null || idpUserId != null) {
            return 0;
        }
        Map<String, String> attributes = searchAttributes(search, last, first, email, username, emailVerified, enabled,
                exact, searchQuery);
        // The attribute map always holds the service-account flag, so a size of 1 means no filter
        // was given and the realm total is used.
        if (attributes.size() == 1) {
            return session.users().getUsersCount(realm);
        }
        // Filtered counts stream every match with no paging and count them.
        return (int) session.users().searchForUserStream(realm, attributes, null, null).count();
    }

    @Path("/profile")
    public UserProfileResource userProfile() {
        return new UserProfileResource(session, realm, auth);
    }

    @Path("/{user-id}")
    public UserResource user(@PathParam("user-id") String id) {
        UserModel user = session.users().getUserById(realm, id);
        if (user == null) {
            // A missing user is 404 for callers who may query users and 403 otherwise, so others
            // cannot probe which ids exist.
            if (auth.users().canQuery()) {
                throw new NotFoundException("User not found");
            }
            throw new ForbiddenException();
        }
        return new UserResource(session, realm, auth, user);
    }

    /**
     * The search of the users endpoints as {@link org.keycloak.models.UserProvider#searchForUserStream} attributes:
     * {@code search} a substring of username, email, first or last name; the named properties; {@code q} custom
     * attributes as {@code name:value} pairs separated by spaces.
     */
    private static Map<String, String> searchAttributes(String search, String last, String firstName, String email,
            String username, Boolean emailVerified, Boolean enabled, Boolean exact, String searchQuery) {
        Map<String, String> attributes = new HashMap<>();
        if (search != null) {
            // Only search is trimmed; the named properties pass through as given.
            attributes.put(UserModel.SEARCH, search.trim());
        }
        putIfNotNull(attributes, UserModel.LAST_NAME, last);
        putIfNotNull(attributes, UserModel.FIRST_NAME, firstName);
        putIfNotNull(attributes, UserModel.EMAIL, email);
        putIfNotNull(attributes, UserModel.USERNAME, username);
        // Booleans are passed as the strings "true" or "false".
        putIfNotNull(attributes, UserModel.EMAIL_VERIFIED, emailVerified == null ? null : emailVerified.toString());
        putIfNotNull(attributes, UserModel.ENABLED, enabled == null ? null : enabled.toString());
        putIfNotNull(attributes, UserModel.EXACT, exact == null ? null : exact.toString());
        if (searchQuery != null) {
            // q is split on runs of whitespace and each token at its first colon: "dept:sales
            // role:x:y" gives dept=sales and role=x:y.
            for (String pair : searchQuery.trim().split("\\s+")) {
                int colon = pair.indexOf(':');
                // Tokens without a colon, or starting with one such as ":v", are dropped.
                if (colon > 0) {
                    attributes.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
        }
        // Put last, so a q pair with the same key cannot switch service accounts on.
        attributes.put(UserModel.INCLUDE_SERVICE_ACCOUNT, "false");
        return attributes;
    }

    private static void putIfNotNull(Map<String, String> attributes, String name, String value) {
        if (value != null) {
            attributes.put(name, value);
        }
    }
}
