/*
 * Declares a user as seen by the rest of the server: built-in fields, free-form multi-valued
 * attributes, required actions, group membership, links to a federation provider and to a
 * service-account client, and a credential manager. It extends RoleMapperModel, so role mappings
 * come from there. The constants give string keys for the built-in fields and user query options.
 * The only implemented methods are the enum overloads for required actions.
 */
package org.keycloak.models;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface UserModel extends RoleMapperModel {

    /**
     * String keys for the built-in user fields, kept apart from the free-form attribute map.
     */
    String USERNAME = "username";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String EMAIL = "email";
    String EMAIL_VERIFIED = "emailVerified";
    String LOCALE = "locale";
    String ENABLED = "enabled";
    String CREATED_TIMESTAMP = "createdTimestamp";
    /**
     * These three keys share the keycloak.session.realm.users.query prefix, unlike the plain field
     * keys above.
     */
    String INCLUDE_SERVICE_ACCOUNT = "keycloak.session.realm.users.query.include_service_account";
    String SEARCH = "keycloak.session.realm.users.query.search";
    String EXACT = "keycloak.session.realm.users.query.exact";

    /**
     * Marks the admin that the bootstrap options created, to be replaced by a permanent one.
     */
    String IS_TEMP_ADMIN_ATTR_NAME = "is_temporary_admin";

    /**
     * Why the user is disabled, when something else than an admin disabled it (e.g. brute force permanent lockout).
     */
    String DISABLED_REASON = "disabledReason";

    /**
     * Built-in required actions. The default add and remove overloads store each one by name(), so
     * addRequiredAction(RequiredAction.VERIFY_EMAIL) and addRequiredAction("VERIFY_EMAIL") refer
     * to the same entry.
     */
    enum RequiredAction {
        VERIFY_EMAIL,
        UPDATE_PROFILE,
        CONFIGURE_TOTP,
        UPDATE_PASSWORD,
        TERMS_AND_CONDITIONS,
        VERIFY_PROFILE,
        UPDATE_EMAIL
    }

    String getId();

    String getUsername();

    void setUsername(String username);

    Long getCreatedTimestamp();

    void setCreatedTimestamp(Long timestamp);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setSingleAttribute(String name, String value);

    /**
     * Takes a whole list of values, whereas setSingleAttribute takes one value for the same name.
     */
    void setAttribute(String name, List<String> values);

    void removeAttribute(String name);

    String getFirstAttribute(String name);

    Stream<String> getAttributeStream(String name);

    Map<String, List<String>> getAttributes();

    Stream<String> getRequiredActionsStream();

    void addRequiredAction(String action);

    void removeRequiredAction(String action);

    default void addRequiredAction(RequiredAction action) {
        addRequiredAction(action.name());
    }

    default void removeRequiredAction(RequiredAction action) {
        removeRequiredAction(action.name());
    }

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getEmail();

    void setEmail(String email);

    boolean isEmailVerified();

    void setEmailVerified(boolean verified);

    /**
     * Membership is read as a stream and changed one group at a time through joinGroup and
     * leaveGroup.
     */
    Stream<GroupModel> getGroupsStream();

    void joinGroup(GroupModel group);

    void leaveGroup(GroupModel group);

    boolean isMemberOf(GroupModel group);

    String getFederationLink();

    void setFederationLink(String link);

    String getServiceAccountClientLink();

    void setServiceAccountClientLink(String clientInternalId);

    /**
     * Entry point to this user's stored and raw credentials. All credential work goes through the
     * returned manager, not through UserModel.
     */
    SubjectCredentialManager credentialManager();
}
