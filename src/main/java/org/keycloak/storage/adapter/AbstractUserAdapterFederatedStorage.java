/*
 * Implements most of UserModel on top of the federated user storage. Subclasses supply getId,
 * getUsername and setUsername, and the other reads and writes go to UserFederatedStorageProvider,
 * keyed by the realm and getId(). Name, e-mail, flags and timestamp setters all funnel into
 * setAttribute, and their getters funnel into getAttributeStream, so each becomes an attribute
 * row. Role checks combine the stored mappings, the realm's default role and the roles of the
 * user's groups. Nothing is cached: each getter queries the storage again.
 */
package org.keycloak.storage.adapter;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.credential.UserCredentialManager;
import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.SubjectCredentialManager;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.storage.federated.UserFederatedStorageProvider;

/**
 * A user of a user storage provider that has no local copy: everything but its id and username is kept by the
 * federated user storage, the enabled flag, e-mail verification and creation time as the attributes ENABLED,
 * EMAIL_VERIFIED and CREATED_TIMESTAMP (left out of {@link #getAttributes()}). Its federation link is the provider.
 */
public abstract class AbstractUserAdapterFederatedStorage implements UserModel {

    public static final String ENABLED_ATTRIBUTE = "ENABLED";
    public static final String EMAIL_VERIFIED_ATTRIBUTE = "EMAIL_VERIFIED";
    public static final String CREATED_TIMESTAMP_ATTRIBUTE = "CREATED_TIMESTAMP";

    protected final KeycloakSession session;
    protected final RealmModel realm;
    protected final ComponentModel storageProviderModel;

    protected AbstractUserAdapterFederatedStorage(KeycloakSession session, RealmModel realm, ComponentModel storageProviderModel) {
        this.session = session;
        this.realm = realm;
        this.storageProviderModel = storageProviderModel;
    }

    /**
     * Looked up from the session on every call instead of being held, so each operation uses the
     * provider of the current session.
     */
    public UserFederatedStorageProvider getFederatedStorage() {
        return session.getProvider(UserFederatedStorageProvider.class);
    }

    @Override
    public Long getCreatedTimestamp() {
        String value = getFirstAttribute(CREATED_TIMESTAMP_ATTRIBUTE);
        // Stored as decimal text; Long.valueOf throws NumberFormatException if the row holds
        // anything else.
        return value == null ? null : Long.valueOf(value);
    }

    @Override
    public void setCreatedTimestamp(Long timestamp) {
        setSingleAttribute(CREATED_TIMESTAMP_ATTRIBUTE, timestamp == null ? null : timestamp.toString());
    }

    @Override
    public boolean isEnabled() {
        // A missing attribute counts as enabled: only the exact string "false" disables, so a user
        // never written by setEnabled is on.
        return !"false".equals(getFirstAttribute(ENABLED_ATTRIBUTE));
    }

    @Override
    public void setEnabled(boolean enabled) {
        setSingleAttribute(ENABLED_ATTRIBUTE, String.valueOf(enabled));
    }

    @Override
    public void setSingleAttribute(String name, String value) {
        // A null value becomes an empty list, which setAttribute turns into a removal.
        setAttribute(name, value == null ? List.of() : List.of(value));
    }

    @Override
    public void setAttribute(String name, List<String> values) {
        // USERNAME is not kept as an attribute; it goes to the subclass's setUsername with the
        // first value, or null when there is none.
        if (USERNAME.equals(name)) {
            setUsername(values == null || values.isEmpty() ? null : values.get(0));
        } else if (values == null || values.isEmpty()) {
            // An empty or null list removes the attribute instead of storing nothing.
            removeAttribute(name);
        } else {
            // The federated store replaces all existing values of this name with the given list.
            getFederatedStorage().setAttribute(realm, getId(), name, values);
        }
    }

    @Override
    public void removeAttribute(String name) {
        getFederatedStorage().removeAttribute(realm, getId(), name);
    }

    @Override
    public String getFirstAttribute(String name) {
        return getAttributeStream(name).findFirst().orElse(null);
    }

    @Override
    public Stream<String> getAttributeStream(String name) {
        if (USERNAME.equals(name)) {
            // Stream.ofNullable gives an empty stream when getUsername returns null.
            return Stream.ofNullable(getUsername());
        }
        // Loads every attribute of the user to read one name, so each call runs a full query.
        List<String> values = getFederatedStorage().getAttributes(realm, getId()).get(name);
        return values == null ? Stream.empty() : values.stream();
    }

    @Override
    public Map<String, List<String>> getAttributes() {
        Map<String, List<String>> attributes = getFederatedStorage().getAttributes(realm, getId());
        // The three flag attributes are dropped so that callers see only profile attributes. The
        // map is changed in place; the JPA provider returns a fresh HashMap, so the stored rows
        // are not affected.
        attributes.keySet().removeAll(List.of(ENABLED_ATTRIBUTE, EMAIL_VERIFIED_ATTRIBUTE, CREATED_TIMESTAMP_ATTRIBUTE));
        // USERNAME always comes from the subclass; List.of needs getUsername to be non-null here.
        attributes.put(USERNAME, List.of(getUsername()));
        return attributes;
    }

    @Override
    public Stream<String> getRequiredActionsStream() {
        return getFederatedStorage().getRequiredActionsStream(realm, getId());
    }

    @Override
    public void addRequiredAction(String action) {
        getFederatedStorage().addRequiredAction(realm, getId(), action);
    }

    @Override
    public void removeRequiredAction(String action) {
        getFederatedStorage().removeRequiredAction(realm, getId(), action);
    }

    @Override
    public String getFirstName() {
        return getFirstAttribute(FIRST_NAME);
    }

    @Override
    public void setFirstName(String firstName) {
        setSingleAttribute(FIRST_NAME, firstName);
    }

    @Override
    public String getLastName() {
        return getFirstAttribute(LAST_NAME);
    }

    @Override
    public void setLastName(String lastName) {
        setSingleAttribute(LAST_NAME, lastName);
    }

    @Override
    public String getEmail() {
        return getFirstAttribute(EMAIL);
    }

    @Override
    public void setEmail(String email) {
        setSingleAttribute(EMAIL, email == null || email.isBlank() ? null : email.toLowerCase());
    }

    @Override
    public boolean isEmailVerified() {
        // parseBoolean is true only for "true" in any case, so a missing attribute means
        // unverified, the opposite default to isEnabled.
        return Boolean.parseBoolean(getFirstAttribute(EMAIL_VERIFIED_ATTRIBUTE));
    }

    @Override
    public void setEmailVerified(boolean verified) {
        setSingleAttribute(EMAIL_VERIFIED_ATTRIBUTE, String.valueOf(verified));
    }

    @Override
    public Stream<GroupModel> getGroupsStream() {
        return getFederatedStorage().getGroupsStream(realm, getId());
    }

    @Override
    public void joinGroup(GroupModel group) {
        getFederatedStorage().joinGroup(realm, getId(), group);
    }

    @Override
    public void leaveGroup(GroupModel group) {
        getFederatedStorage().leaveGroup(realm, getId(), group);
    }

    @Override
    public boolean isMemberOf(GroupModel group) {
        // Compares by id, so a different GroupModel instance of the same group still matches; only
        // direct memberships from the storage are checked.
        return getGroupsStream().anyMatch(g -> g.getId().equals(group.getId()));
    }

    @Override
    public String getFederationLink() {
        // The federation link is always the storage component's id.
        return storageProviderModel.getId();
    }

    /**
     * Ignores its argument, because the link is fixed to the component.
     */
    @Override
    public void setFederationLink(String link) {
    }

    @Override
    public String getServiceAccountClientLink() {
        return null;
    }

    /**
     * Ignores its argument; the getter above always returns null.
     */
    @Override
    public void setServiceAccountClientLink(String clientInternalId) {
    }

    @Override
    public SubjectCredentialManager credentialManager() {
        // A new manager on each call, bound to this adapter as its subject.
        return new UserCredentialManager(session, realm, this);
    }

    /**
     * The role mappings kept by the federated user storage, and the realm's default role.
     */
    @Override
    public Stream<RoleModel> getRoleMappingsStream() {
        // The default role is appended when the realm has one, and distinct drops it if it is also
        // stored as a mapping.
        return Stream.concat(getFederatedStorage().getRoleMappingsStream(realm, getId()), Stream.ofNullable(realm.getDefaultRole()))
                .distinct();
    }

    @Override
    public Stream<RoleModel> getRealmRoleMappingsStream() {
        return getRoleMappingsStream().filter(r -> !r.isClientRole());
    }

    @Override
    public Stream<RoleModel> getClientRoleMappingsStream(ClientModel app) {
        // Keeps the client roles whose container id equals the given client's id.
        return getRoleMappingsStream().filter(r -> r.isClientRole() && r.getContainerId().equals(app.getId()));
    }

    @Override
    public boolean hasRole(RoleModel role) {
        // True if a stored or default mapping gives the role, or if any group of the user has it;
        // the group check is a second query.
        return KeycloakModelUtils.hasRole(getRoleMappingsStream(), role) || getGroupsStream().anyMatch(g -> g.hasRole(role));
    }

    @Override
    public void grantRole(RoleModel role) {
        getFederatedStorage().grantRole(realm, getId(), role);
    }

    @Override
    public void deleteRoleMapping(RoleModel role) {
        getFederatedStorage().deleteRoleMapping(realm, getId(), role);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id against any UserModel, so this adapter equals another implementation
        // of the same user; hashCode uses the same id to stay consistent.
        return o instanceof UserModel && ((UserModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
