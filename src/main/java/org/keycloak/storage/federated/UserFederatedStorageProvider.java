package org.keycloak.storage.federated;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.credential.UserCredentialStore;
import org.keycloak.models.GroupModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.provider.Provider;

/**
 * What the realm keeps of the users of a user storage provider that are not in the local database (an LDAP provider
 * with import off): attributes, required actions, group memberships, role mappings, consents and credentials, by the
 * user's id.
 */
public interface UserFederatedStorageProvider extends Provider, UserCredentialStore {

    Map<String, List<String>> getAttributes(RealmModel realm, String userId);

    void setAttribute(RealmModel realm, String userId, String name, List<String> values);

    void removeAttribute(RealmModel realm, String userId, String name);

    Stream<String> getRequiredActionsStream(RealmModel realm, String userId);

    void addRequiredAction(RealmModel realm, String userId, String action);

    void removeRequiredAction(RealmModel realm, String userId, String action);

    Stream<GroupModel> getGroupsStream(RealmModel realm, String userId);

    void joinGroup(RealmModel realm, String userId, GroupModel group);

    void leaveGroup(RealmModel realm, String userId, GroupModel group);

    /**
     * The ids of the users that are members of the group.
     */
    Stream<String> getMembershipStream(RealmModel realm, GroupModel group);

    Stream<RoleModel> getRoleMappingsStream(RealmModel realm, String userId);

    void grantRole(RealmModel realm, String userId, RoleModel role);

    void deleteRoleMapping(RealmModel realm, String userId, RoleModel role);

    void addConsent(RealmModel realm, String userId, UserConsentModel consent);

    UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId);

    Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId);

    void updateConsent(RealmModel realm, String userId, UserConsentModel consent);

    boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId);

    /**
     * Removes all that is kept of the user.
     */
    void preRemove(RealmModel realm, String userId);

    /**
     * Removes all that is kept of the users of the realm.
     */
    void preRemove(RealmModel realm);
}
