/*
 * Reads and replaces a realm's user profile configuration and serves its metadata. The GET
 * endpoints need any admin role and read through the session's UserProfileProvider. PUT needs
 * manage-realm rights; it validates the UPConfig, serializes it to JSON and caps the size. It then
 * stores the JSON in the realm's first UserProfileProvider component, creating one when none
 * exists. The PUT response is read back from the provider, so it is what the provider now reports,
 * not an echo of the request.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.UserProfileMetadata;
import org.keycloak.representations.userprofile.config.UPAttribute;
import org.keycloak.representations.userprofile.config.UPConfig;
import org.keycloak.representations.userprofile.config.UPGroup;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.userprofile.DeclarativeUserProfileProvider;
import org.keycloak.userprofile.DeclarativeUserProfileProviderFactory;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.util.JsonSerialization;

/**
 * User profile configuration of a realm, at /admin/realms/{realm}/users/profile. The realm's configuration is kept
 * as JSON in its user profile component; without one the default configuration applies.
 */
public class UserProfileResource {

    /**
     * Allows only ASCII letters, digits, dot, underscore and hyphen. For example, "first.name"
     * passes, while "first name" fails on the space.
     */
    private static final Pattern ATTRIBUTE_NAME = Pattern.compile("[a-zA-Z0-9._\\-]+");
    /**
     * Upper bound, counted in characters of the serialized JSON, on a configuration that can be
     * stored.
     */
    private static final int MAX_CONFIG_LENGTH = 4000;

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public UserProfileResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UPConfig getConfiguration() {
        auth.requireAnyAdminRole();
        return session.getProvider(UserProfileProvider.class).getConfiguration();
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(UPConfig config) {
        // This check runs before validation, so a caller without manage-realm rights is refused
        // whatever the body holds.
        auth.realm().requireManageRealm();
        validate(config);
        String json;
        try {
            // Serialization comes after validation, so only a configuration that passed the checks
            // is measured and stored.
            json = JsonSerialization.writeValueAsString(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The cap applies to the length of the JSON string: 4001 characters are refused, while
        // exactly 4000 are accepted.
        if (json.length() > MAX_CONFIG_LENGTH) {
            throw AdminResponses.badRequest("User profile configuration is too large");
        }
        // Only the first component of this provider type under the realm is used; any others are
        // left as they are.
        ComponentModel component = realm.getComponentsStream(realm.getId(), UserProfileProvider.class.getName())
                .findFirst().orElse(null);
        if (component == null) {
            // When nothing is stored yet, a new component is added to the realm. It is named and
            // typed for the declarative provider and parented to the realm.
            component = new ComponentModel();
            component.setName(DeclarativeUserProfileProviderFactory.PROVIDER_ID);
            component.setParentId(realm.getId());
            component.setProviderId(DeclarativeUserProfileProviderFactory.PROVIDER_ID);
            component.setProviderType(UserProfileProvider.class.getName());
            component.getConfig().putSingle(DeclarativeUserProfileProvider.UP_COMPONENT_CONFIG_KEY, json);
            realm.addComponentModel(component);
        } else {
            component.getConfig().putSingle(DeclarativeUserProfileProvider.UP_COMPONENT_CONFIG_KEY, json);
            realm.updateComponent(component);
        }
        // The configuration is read back through the provider, so the caller sees what the
        // provider serves now and not the request body.
        return Response.ok(session.getProvider(UserProfileProvider.class).getConfiguration())
                .type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    @Path("/metadata")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UserProfileMetadata getMetadata() {
        auth.requireAnyAdminRole();
        // Creates a profile for the USER_API context with the other two arguments null, and
        // returns only its metadata.
        return session.getProvider(UserProfileProvider.class).create(UserProfileContext.USER_API, null, null).getMetadata();
    }

    /**
     * Throws a 400 response at the first problem found. The problems are: no attributes; a group
     * with a blank or repeated name; an attribute whose name is blank, malformed or repeated, or
     * that names an undeclared group; and missing username or email.
     */
    private static void validate(UPConfig config) {
        if (config == null || config.getAttributes() == null || config.getAttributes().isEmpty()) {
            throw AdminResponses.badRequest("User profile configuration has no attributes");
        }
        // Group names are collected first, so each attribute's group reference can be checked
        // against them.
        Set<String> groups = new HashSet<>();
        if (config.getGroups() != null) {
            for (UPGroup group : config.getGroups()) {
                if (group.getName() == null || group.getName().isBlank()) {
                    throw AdminResponses.badRequest("Attribute group name is missing");
                }
                // Set.add returns false on a repeat. For example, two groups named "user-metadata"
                // fail on the second one.
                if (!groups.add(group.getName())) {
                    throw AdminResponses.badRequest("Duplicated attribute group: " + group.getName());
                }
            }
        }
        Set<String> names = new HashSet<>();
        for (UPAttribute attribute : config.getAttributes()) {
            String name = attribute.getName();
            if (name == null || name.isBlank()) {
                throw AdminResponses.badRequest("Attribute name is missing");
            }
            if (!ATTRIBUTE_NAME.matcher(name).matches()) {
                throw AdminResponses.badRequest("Invalid attribute name: " + name);
            }
            if (!names.add(name)) {
                throw AdminResponses.badRequest("Duplicated attribute: " + name);
            }
            // A null group means the attribute has no group, and that is allowed.
            if (attribute.getGroup() != null && !groups.contains(attribute.getGroup())) {
                throw AdminResponses.badRequest("Attribute " + name + " references unknown group " + attribute.getGroup());
            }
        }
        // Both username and email must be declared. For example, a config with only "username"
        // fails with "The attribute email can not be removed".
        for (String required : new String[] { "username", "email" }) {
            if (!names.contains(required)) {
                throw AdminResponses.badRequest("The attribute " + required + " can not be removed");
            }
        }
    }
}
