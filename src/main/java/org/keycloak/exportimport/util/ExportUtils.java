package org.keycloak.exportimport.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ComponentRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.RolesRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.storage.UserStorageProvider;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

/**
 * The representations an export writes: the realm with its roles, groups, client scopes, clients (secrets
 * included) and user storage components, and its users with their stored credentials, role mappings and groups.
 */
public final class ExportUtils {

    /** The components exported: the user storage providers and their LDAP mappers (keys are made anew on import). */
    public static final List<String> FEDERATION_TYPES = List.of(UserStorageProvider.class.getName(), LDAPStorageMapper.class.getName());

    private ExportUtils() {
    }

    public static RealmRepresentation exportRealm(KeycloakSession session, RealmModel realm, boolean includeUsers) {
        RealmRepresentation rep = ModelToRepresentation.toRepresentation(session, realm, true);
        rep.setId(realm.getId());
        rep.setGroups(realm.getTopLevelGroupsStream().map(g -> ModelToRepresentation.toGroupHierarchy(g, true)).toList());
        RolesRepresentation roles = new RolesRepresentation();
        roles.setRealm(realm.getRolesStream().map(ModelToRepresentation::toRepresentationWithComposites).toList());
        Map<String, List<RoleRepresentation>> clientRoles = new HashMap<>();
        realm.getClientsStream().forEach(client -> {
            List<RoleRepresentation> reps = client.getRolesStream().map(ModelToRepresentation::toRepresentationWithComposites).toList();
            if (!reps.isEmpty()) {
                clientRoles.put(client.getClientId(), reps);
            }
        });
        roles.setClient(clientRoles);
        rep.setRoles(roles);
        rep.setClientScopes(realm.getClientScopesStream().map(ModelToRepresentation::toRepresentation).toList());
        rep.setDefaultDefaultClientScopes(realm.getDefaultClientScopesStream(true).map(s -> s.getName()).toList());
        rep.setDefaultOptionalClientScopes(realm.getDefaultClientScopesStream(false).map(s -> s.getName()).toList());
        rep.setClients(realm.getClientsStream().map(client -> exportClient(session, client)).toList());
        rep.setDefaultGroups(realm.getDefaultGroupsStream().map(ModelToRepresentation::buildGroupPath).toList());
        MultivaluedHashMap<String, ComponentRepresentation> components = new MultivaluedHashMap<>();
        realm.getComponentsStream().filter(c -> FEDERATION_TYPES.contains(c.getProviderType())).forEach(c -> {
            ComponentRepresentation component = new ComponentRepresentation();
            component.setId(c.getId());
            component.setName(c.getName());
            component.setProviderId(c.getProviderId());
            component.setProviderType(c.getProviderType());
            component.setParentId(c.getParentId());
            component.setSubType(c.getSubType());
            component.setConfig(c.getConfig());
            components.add(c.getProviderType(), component);
        });
        rep.setComponents(components);
        if (includeUsers) {
            rep.setUsers(usersStream(session, realm).map(user -> exportUser(session, realm, user)).toList());
        }
        return rep;
    }

    private static ClientRepresentation exportClient(KeycloakSession session, ClientModel client) {
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client, session);
        rep.setSecret(client.getSecret());
        return rep;
    }

    /**
     * The local users of the realm, service accounts included, by username.
     */
    public static Stream<UserModel> usersStream(KeycloakSession session, RealmModel realm) {
        return session.getProvider(UserProvider.class).searchForUserStream(realm,
                Map.of(UserModel.SEARCH, "*", UserModel.INCLUDE_SERVICE_ACCOUNT, "true"), null, null);
    }

    public static UserRepresentation exportUser(KeycloakSession session, RealmModel realm, UserModel user) {
        UserRepresentation rep = ModelToRepresentation.toRepresentation(session, realm, user);
        rep.setDisableableCredentialTypes(null);
        rep.setTotp(null);
        rep.setAttributes(user.getAttributes().isEmpty() ? null : new HashMap<>(user.getAttributes()));
        ModelToRepresentation.ROOT_USER_ATTRIBUTES.forEach(name -> {
            if (rep.getAttributes() != null) {
                rep.getAttributes().remove(name);
            }
        });
        rep.setCredentials(user.credentialManager().getStoredCredentialsStream().map(credential -> {
            CredentialRepresentation cred = ModelToRepresentation.toRepresentation(credential);
            cred.setSecretData(credential.getSecretData());
            cred.setCredentialData(credential.getCredentialData());
            return cred;
        }).toList());
        rep.setRealmRoles(user.getRoleMappingsStream().filter(r -> !r.isClientRole()).map(RoleModel::getName).toList());
        Map<String, List<String>> clientRoles = new HashMap<>();
        user.getRoleMappingsStream().filter(RoleModel::isClientRole).forEach(role -> {
            ClientModel client = (ClientModel) role.getContainer();
            clientRoles.computeIfAbsent(client.getClientId(), k -> new java.util.ArrayList<>()).add(role.getName());
        });
        rep.setClientRoles(clientRoles.isEmpty() ? null : clientRoles);
        rep.setGroups(user.getGroupsStream().map(ModelToRepresentation::buildGroupPath).toList());
        return rep;
    }
}
