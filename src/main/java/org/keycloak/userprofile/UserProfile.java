package org.keycloak.userprofile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.representations.idm.UserProfileAttributeGroupMetadata;
import org.keycloak.representations.idm.UserProfileAttributeMetadata;
import org.keycloak.representations.idm.UserProfileMetadata;
import org.keycloak.representations.userprofile.config.UPAttribute;
import org.keycloak.representations.userprofile.config.UPAttributePermissions;
import org.keycloak.representations.userprofile.config.UPConfig;
import org.keycloak.representations.userprofile.config.UPGroup;
import org.keycloak.userprofile.validator.BlankAttributeValidator;
import org.keycloak.userprofile.validator.DuplicateEmailValidator;
import org.keycloak.userprofile.validator.DuplicateUsernameValidator;
import org.keycloak.userprofile.validator.MultiValueValidator;
import org.keycloak.userprofile.validator.ReadOnlyAttributeUnchangedValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.Validator;
import org.keycloak.validate.ValidatorConfig;

/**
 * The profile of one user in one context: the attributes the context's role may read, their metadata, and the
 * validation and writing of submitted attributes. Attributes left out of the submitted ones keep their values.
 */
public class UserProfile {

    public static final String MESSAGE_READ_ONLY = "error-user-attribute-read-only";
    public static final String MESSAGE_USERNAME_EXISTS = "usernameExistsMessage";
    public static final String MESSAGE_EMAIL_EXISTS = "emailExistsMessage";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final UserProfileContext context;
    private final UPConfig config;
    private final Map<String, List<String>> submitted;
    private final UserModel user;

    public UserProfile(KeycloakSession session, RealmModel realm, UserProfileContext context, UPConfig config,
            Map<String, List<String>> submitted, UserModel user) {
        this.session = session;
        this.realm = realm;
        this.context = context;
        this.config = config;
        this.submitted = submitted == null ? Map.of() : submitted;
        this.user = user;
    }

    /**
     * The current values of the attributes the context's role may view, unmanaged ones included when the policy
     * of the configuration lets the role see them.
     */
    public Map<String, List<String>> getReadableAttributes() {
        Map<String, List<String>> current = user == null ? Map.of() : user.getAttributes();
        Map<String, List<String>> readable = new LinkedHashMap<>();
        for (UPAttribute attribute : config.getAttributes()) {
            List<String> values = current.get(attribute.getName());
            if (canView(attribute) && values != null && !values.isEmpty()) {
                readable.put(attribute.getName(), values);
            }
        }
        if (canViewUnmanaged()) {
            current.forEach((name, values) -> {
                if (attribute(name) == null) {
                    readable.put(name, values);
                }
            });
        }
        return readable;
    }

    public UserProfileMetadata getMetadata() {
        List<UserProfileAttributeMetadata> attributes = new ArrayList<>();
        for (UPAttribute attribute : config.getAttributes()) {
            if (!canView(attribute)) {
                continue;
            }
            UserProfileAttributeMetadata metadata = new UserProfileAttributeMetadata();
            metadata.setName(attribute.getName());
            metadata.setDisplayName(attribute.getDisplayName());
            metadata.setRequired(isRequired(attribute));
            metadata.setReadOnly(!canEdit(attribute));
            metadata.setAnnotations(attribute.getAnnotations());
            metadata.setValidators(attribute.getValidations());
            metadata.setGroup(attribute.getGroup());
            metadata.setMultivalued(attribute.isMultivalued());
            metadata.setDefaultValue(attribute.getDefaultValue());
            attributes.add(metadata);
        }
        List<UserProfileAttributeGroupMetadata> groups = new ArrayList<>();
        if (config.getGroups() != null) {
            for (UPGroup group : config.getGroups()) {
                UserProfileAttributeGroupMetadata metadata = new UserProfileAttributeGroupMetadata();
                metadata.setName(group.getName());
                metadata.setDisplayHeader(group.getDisplayHeader());
                metadata.setDisplayDescription(group.getDisplayDescription());
                metadata.setAnnotations(group.getAnnotations());
                groups.add(metadata);
            }
        }
        UserProfileMetadata metadata = new UserProfileMetadata();
        metadata.setAttributes(attributes);
        metadata.setGroups(groups);
        return metadata;
    }

    /**
     * Checks the submitted attributes against the configuration: read-only attributes unchanged, required ones
     * present, the validators of each attribute, single values where not multivalued, and a username and email not
     * taken by another user.
     */
    public void validate() {
        List<ValidationError> errors = new ArrayList<>();
        Map<String, List<String>> current = user == null ? Map.of() : user.getAttributes();
        for (UPAttribute attribute : config.getAttributes()) {
            String name = attribute.getName();
            List<String> values = effectiveValues(name, current);
            if (submitted.containsKey(name) && !canEdit(attribute)
                    && !Objects.equals(normalize(current.get(name)), values)) {
                errors.add(new ValidationError(ReadOnlyAttributeUnchangedValidator.ID, name, MESSAGE_READ_ONLY));
                continue;
            }
            if (!canView(attribute)) {
                continue;
            }
            if (values.isEmpty()) {
                if (isRequired(attribute)) {
                    errors.add(new ValidationError(BlankAttributeValidator.ID, name, BlankAttributeValidator.MESSAGE_REQUIRED));
                }
                continue;
            }
            if (!attribute.isMultivalued() && values.size() > 1) {
                errors.add(new ValidationError(MultiValueValidator.ID, name, MultiValueValidator.MESSAGE_INVALID_SIZE, 1, 1));
            }
            ValidationContext validation = new ValidationContext(session);
            if (attribute.getValidations() != null) {
                attribute.getValidations().forEach((id, options) -> {
                    Validator validator = session.getProvider(Validator.class, id);
                    if (validator != null) {
                        validator.validate(values, name, validation, new ValidatorConfig(options == null ? Map.of() : options));
                    }
                });
            }
            errors.addAll(validation.getErrors());
        }
        if (context != UserProfileContext.IDP_REVIEW) {
            checkUnique(UserModel.USERNAME, current, errors);
            checkUnique(UserModel.EMAIL, current, errors);
        }
        if (!errors.isEmpty()) {
            throw new ValidationException(errors);
        }
    }

    /**
     * Validates, then writes the submitted attributes the role may edit; a changed email is no longer verified.
     */
    public void update() {
        validate();
        Map<String, List<String>> current = user.getAttributes();
        for (UPAttribute attribute : config.getAttributes()) {
            String name = attribute.getName();
            if (submitted.containsKey(name) && canEdit(attribute)) {
                List<String> values = effectiveValues(name, current);
                if (!values.equals(normalize(current.get(name)))) {
                    if (UserModel.EMAIL.equals(name)) {
                        user.setEmailVerified(false);
                    }
                    user.setAttribute(name, values);
                }
            }
        }
        if (realm.isRegistrationEmailAsUsername() && user.getEmail() != null && !user.getEmail().equals(user.getUsername())) {
            user.setUsername(user.getEmail());
        }
        if (canEditUnmanaged()) {
            submitted.forEach((name, values) -> {
                if (attribute(name) == null && !UserModel.EMAIL_VERIFIED.equals(name)) {
                    user.setAttribute(name, normalize(values));
                }
            });
        }
    }

    private void checkUnique(String name, Map<String, List<String>> current, List<ValidationError> errors) {
        List<String> values = effectiveValues(name, current);
        if (values.isEmpty() || values.equals(normalize(current.get(name)))
                || errors.stream().anyMatch(error -> name.equals(error.getInputHint()))) {
            return;
        }
        UserModel other = UserModel.USERNAME.equals(name) ? session.users().getUserByUsername(realm, values.get(0))
                : realm.isDuplicateEmailsAllowed() ? null : session.users().getUserByEmail(realm, values.get(0));
        if (other != null && (user == null || !other.getId().equals(user.getId()))) {
            errors.add(UserModel.USERNAME.equals(name)
                    ? new ValidationError(DuplicateUsernameValidator.ID, name, MESSAGE_USERNAME_EXISTS)
                    : new ValidationError(DuplicateEmailValidator.ID, name, MESSAGE_EMAIL_EXISTS));
        }
    }

    private List<String> effectiveValues(String name, Map<String, List<String>> current) {
        return normalize(submitted.containsKey(name) ? submitted.get(name) : current.get(name));
    }

    // the non-blank values, trimmed
    private static List<String> normalize(List<String> values) {
        List<String> normalized = new ArrayList<>();
        if (values != null) {
            for (String value : values) {
                if (value != null && !value.isBlank()) {
                    normalized.add(value.trim());
                }
            }
        }
        return normalized;
    }

    private UPAttribute attribute(String name) {
        return config.getAttributes().stream().filter(a -> a.getName().equals(name)).findFirst().orElse(null);
    }

    private boolean canView(UPAttribute attribute) {
        UPAttributePermissions permissions = attribute.getPermissions();
        return permissions != null && (contains(permissions.getView(), context.getRole()) || contains(permissions.getEdit(), context.getRole()));
    }

    private boolean canEdit(UPAttribute attribute) {
        UPAttributePermissions permissions = attribute.getPermissions();
        if (permissions == null || !contains(permissions.getEdit(), context.getRole())) {
            return false;
        }
        if (UserModel.USERNAME.equals(attribute.getName()) && context != UserProfileContext.USER_API
                && context != UserProfileContext.REGISTRATION) {
            return realm.isEditUsernameAllowed() && !realm.isRegistrationEmailAsUsername();
        }
        return true;
    }

    private boolean isRequired(UPAttribute attribute) {
        if (UserModel.USERNAME.equals(attribute.getName())) {
            return !realm.isRegistrationEmailAsUsername();
        }
        if (attribute.getRequired() == null || attribute.getRequired().getScopes() != null && !attribute.getRequired().getScopes().isEmpty()) {
            return false;
        }
        Set<String> roles = attribute.getRequired().getRoles();
        return roles == null || roles.isEmpty() || roles.contains(context.getRole());
    }

    private boolean canViewUnmanaged() {
        UPConfig.UnmanagedAttributePolicy policy = config.getUnmanagedAttributePolicy();
        return policy == UPConfig.UnmanagedAttributePolicy.ENABLED
                || context == UserProfileContext.USER_API && policy != null;
    }

    private boolean canEditUnmanaged() {
        UPConfig.UnmanagedAttributePolicy policy = config.getUnmanagedAttributePolicy();
        return policy == UPConfig.UnmanagedAttributePolicy.ENABLED
                || context == UserProfileContext.USER_API && policy == UPConfig.UnmanagedAttributePolicy.ADMIN_EDIT;
    }

    private static boolean contains(Set<String> roles, String role) {
        return roles != null && roles.contains(role);
    }
}
