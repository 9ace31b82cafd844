/*
 * Turns a realm's models into the representation that an export file holds. exportRealm builds the
 * realm representation and fills its sections by walking the realm's streams, handing clients,
 * scope mappings, components and users to the helpers below. exportComponents recurses down the
 * component tree, and exportUser gathers a user's attributes, stored credentials, role mappings
 * and group paths. The three-argument exportRealm asks for groups, roles and clients in every
 * case.
 */
package org.keycloak.exportimport.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.authorization.admin.ResourceServerService;
import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ComponentExportRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.MemberRepresentation;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.RolesRepresentation;
import org.keycloak.representations.idm.ScopeMappingRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.resources.admin.AuthenticationManagementResource;
import org.keycloak.services.resources.admin.IdentityProviderResource;

/**
 * The representations an export writes: the realm with its roles, groups, client scopes, clients (secrets and
 * authorization settings included), scope mappings, flows, required actions, identity providers, components (keys
 * with their private material) and organizations, and its users with their stored credentials, role mappings and groups.
 */
public final class ExportUtils {

    private ExportUtils() {
    }

    public static RealmRepresentation exportRealm(KeycloakSession session, RealmModel realm, boolean includeUsers) {
        // Groups, roles and clients are always included here; only the users are optional.
        return exportRealm(session, realm, includeUsers, true, true);
    }

    /**
     * The realm with its flows, required actions, identity providers, client scopes, components and organizations,
     * and the parts asked for: its users, its groups and roles, its clients with their scope mappings; secrets in clear.
     */
    public static RealmRepresentation exportRealm(KeycloakSession session, RealmModel realm, boolean includeUsers,
            boolean groupsAndRoles, boolean clients) {
        // The base representation is built with its export flag set, and the realm id is set
        // explicitly so that it appears in the file.
        RealmRepresentation rep = ModelToRepresentation.toRepresentation(session, realm, true);
        rep.setId(realm.getId());
        if (groupsAndRoles) {
            // Groups are written as a hierarchy from the top-level groups down, and roles with
            // their composites.
            rep.setGroups(realm.getTopLevelGroupsStream().map(g -> ModelToRepresentation.toGroupHierarchy(g, true)).toList());
            RolesRepresentation roles = new RolesRepresentation();
            roles.setRealm(realm.getRolesStream().map(ModelToRepresentation::toRepresentationWithComposites).toList());
            Map<String, List<RoleRepresentation>> clientRoles = new HashMap<>();
            realm.getClientsStream().forEach(client -> {
                List<RoleRepresentation> reps = client.getRolesStream().map(ModelToRepresentation::toRepresentationWithComposites).toList();
                // A client without roles gets no entry, so the map names only clients that define
                // roles, keyed by client id rather than internal id.
                if (!reps.isEmpty()) {
                    clientRoles.put(client.getClientId(), reps);
                }
            });
            roles.setClient(clientRoles);
            rep.setRoles(roles);
        }
        // Client scopes and the names of the default and optional default scopes are written even
        // when clients are left out.
        rep.setClientScopes(realm.getClientScopesStream().map(ModelToRepresentation::toRepresentation).toList());
        rep.setDefaultDefaultClientScopes(realm.getDefaultClientScopesStream(true).map(s -> s.getName()).toList());
        rep.setDefaultOptionalClientScopes(realm.getDefaultClientScopesStream(false).map(s -> s.getName()).toList());
        if (clients) {
            rep.setClients(realm.getClientsStream().map(client -> exportClient(session, client)).toList());
        }
        // Runs whatever the clients flag says; with clients off, only the mappings of the client
        // scopes are written.
        exportScopeMappings(realm, rep, clients);
        // Default groups are written as group paths, not ids.
        rep.setDefaultGroups(realm.getDefaultGroupsStream().map(ModelToRepresentation::buildGroupPath).toList());
        rep.setAuthenticationFlows(realm.getAuthenticationFlowsStream()
                .map(flow -> AuthenticationManagementResource.toRepresentation(realm, flow)).toList());
        rep.setAuthenticatorConfig(realm.getAuthenticatorConfigsStream().map(AuthenticationManagementResource::toRepresentation).toList());
        rep.setRequiredActions(realm.getRequiredActionProvidersStream().map(AuthenticationManagementResource::toRepresentation).toList());
        rep.setIdentityProviders(realm.getIdentityProvidersStream().map(model -> {
            IdentityProviderRepresentation idp = IdentityProviderResource.toRepresentation(realm, model);
            // The model's full config is copied over the config the representation holds, so the
            // file carries every stored value as the model has it.
            idp.getConfig().putAll(model.getConfig());
            return idp;
        }).toList());
        // Mappers are gathered alias by alias, so the mappers of every identity provider of the
        // realm end up in one flat list.
        rep.setIdentityProviderMappers(realm.getIdentityProvidersStream()
                .flatMap(model -> realm.getIdentityProviderMappersByAliasStream(model.getAlias()))
                .map(IdentityProviderResource::toRepresentation).toList());
        // Starting from the realm id takes the components whose parent is the realm, with their
        // descendants nested below them.
        rep.setComponents(exportComponents(realm, realm.getId()));
        OrganizationProvider organizations = new JpaOrganizationProvider(session, realm);
        // The (String) cast picks the getAllStream overload that takes a search string.
        rep.setOrganizations(organizations.getAllStream((String) null, null, null, null).map(model -> {
            OrganizationRepresentation organization = OrganizationsResource.toRepresentation(model, false);
            // A linked identity provider is reduced to its alias, which refers to the full entry
            // exported above.
            organization.setIdentityProviders(organizations.getIdentityProviders(model).map(idp -> {
                IdentityProviderRepresentation brief = new IdentityProviderRepresentation();
                brief.setAlias(idp.getAlias());
                return brief;
            }).toList());
            if (includeUsers) {
                // Members are written only together with the users, and only by username, so they
                // refer to users in the same file.
                organization.setMembers(organizations.getMembersStream(model, null, null, null, null).map(user -> {
                    MemberRepresentation member = new MemberRepresentation();
                    member.setUsername(user.getUsername());
                    return member;
                }).toList());
            }
            return organization;
        }).toList());
        if (includeUsers) {
            // Users come last and are exported only when asked for.
            rep.setUsers(usersStream(session, realm).map(user -> exportUser(session, realm, user)).toList());
        }
        return rep;
    }

    /**
     * The components under the parent by provider type, each with its own in its {@code subComponents}.
     */
    public static MultivaluedHashMap<String, ComponentExportRepresentation> exportComponents(RealmModel realm, String parentId) {
        MultivaluedHashMap<String, ComponentExportRepresentation> components = new MultivaluedHashMap<>();
        // Each component's children are found by recursing with its own id as the parent, so the
        // nesting follows the stored tree to any depth. Every level is keyed by provider type,
        // with one list per type.
        realm.getComponentsStream(parentId).forEach(c -> {
            ComponentExportRepresentation component = new ComponentExportRepresentation();
            component.setId(c.getId());
            component.setName(c.getName());
            component.setProviderId(c.getProviderId());
            component.setSubType(c.getSubType());
            component.setConfig(c.getConfig());
            component.setSubComponents(exportComponents(realm, c.getId()));
            components.add(c.getProviderType(), component);
        });
        return components;
    }

    /**
     * The role scope mappings of the client scopes and (when exported) clients: realm roles in {@code scopeMappings},
     * client roles in {@code clientScopeMappings} under the client id of their client.
     */
    private static void exportScopeMappings(RealmModel realm, RealmRepresentation rep, boolean clients) {
        List<ScopeMappingRepresentation> scopeMappings = new ArrayList<>();
        Map<String, List<ScopeMappingRepresentation>> clientScopeMappings = new HashMap<>();
        // Client scopes come first, then clients if they are exported, and all of them share the
        // two result collections.
        Stream.concat(realm.getClientScopesStream(), clients ? realm.getClientsStream() : Stream.empty()).forEach(scope -> {
            // A new map is made for each scope, so a scope gets one mapping per role container and
            // no mapping is shared between scopes.
            Map<String, ScopeMappingRepresentation> byContainer = new HashMap<>();
            scope.getScopeMappingsStream().forEach(role -> {
                String container = role.isClientRole() ? ((ClientModel) role.getContainer()).getClientId() : null;
                // The key is the client id of the role's client; for a realm role it is the text
                // null, because String.valueOf turns null into text. Example: client scope profile
                // mapping realm role user and role admin of client app gives one scopeMappings
                // entry {clientScope profile, roles [user]} and, under clientScopeMappings app,
                // {clientScope profile, roles [admin]}.
                byContainer.computeIfAbsent(String.valueOf(container), k -> {
                    ScopeMappingRepresentation mapping = new ScopeMappingRepresentation();
                    // A client is recorded by its client id, a client scope by its name.
                    if (scope instanceof ClientModel client) {
                        mapping.setClient(client.getClientId());
                    } else {
                        mapping.setClientScope(scope.getName());
                    }
                    mapping.setRoles(new HashSet<>());
                    (container == null ? scopeMappings : clientScopeMappings.computeIfAbsent(container, c -> new ArrayList<>())).add(mapping);
                    return mapping;
                }).getRoles().add(role.getName());
            });
        });
        rep.setScopeMappings(scopeMappings);
        rep.setClientScopeMappings(clientScopeMappings);
    }

    private static ClientRepresentation exportClient(KeycloakSession session, ClientModel client) {
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client, session);
        // The secret is set from the model, so the file holds it as stored.
        rep.setSecret(client.getSecret());
        // Authorization settings are exported only when the representation reports authorization
        // services as enabled; a null flag counts as off.
        if (Boolean.TRUE.equals(rep.getAuthorizationServicesEnabled())) {
            rep.setAuthorizationSettings(new ResourceServerService(session, client.getRealm(), null, client).exportSettings());
        }
        return rep;
    }

    /**
     * The local users of the realm, service accounts included, by username.
     */
    public static Stream<UserModel> usersStream(KeycloakSession session, RealmModel realm) {
        // Searches with "*" and asks for service accounts explicitly; the two nulls leave the
        // first result and the maximum unset.
        return session.getProvider(UserProvider.class).searchForUserStream(realm,
                Map.of(UserModel.SEARCH, "*", UserModel.INCLUDE_SERVICE_ACCOUNT, "true"), null, null);
    }

    public static UserRepresentation exportUser(KeycloakSession session, RealmModel realm, UserModel user) {
        UserRepresentation rep = ModelToRepresentation.toRepresentation(session, realm, user);
        // These fields are cleared; the full stored credentials are written below instead.
        rep.setDisableableCredentialTypes(null);
        rep.setTotp(null);
        // Root attributes are removed from a copy, so the user's own map is untouched. An empty
        // map becomes null, while a map that held only root attributes stays as an empty map.
        rep.setAttributes(user.getAttributes().isEmpty() ? null : new HashMap<>(user.getAttributes()));
        ModelToRepresentation.ROOT_USER_ATTRIBUTES.forEach(name -> {
            if (rep.getAttributes() != null) {
                rep.getAttributes().remove(name);
            }
        });
        // Each stored credential keeps its secret data and credential data, so the file can
        // recreate it as it is.
        rep.setCredentials(user.credentialManager().getStoredCredentialsStream().map(credential -> {
            CredentialRepresentation cred = ModelToRepresentation.toRepresentation(credential);
            cred.setSecretData(credential.getSecretData());
            cred.setCredentialData(credential.getCredentialData());
            return cred;
        }).toList());
        rep.setRealmRoles(user.getRoleMappingsStream().filter(r -> !r.isClientRole()).map(RoleModel::getName).toList());
        Map<String, List<String>> clientRoles = new HashMap<>();
        // Client roles are grouped under their client's client id. Example: realm role user plus
        // roles admin and view of client app give realmRoles [user] and clientRoles {app: [admin,
        // view]}.
        user.getRoleMappingsStream().filter(RoleModel::isClientRole).forEach(role -> {
            ClientModel client = (ClientModel) role.getContainer();
            clientRoles.computeIfAbsent(client.getClientId(), k -> new java.util.ArrayList<>()).add(role.getName());
        });
        // A user with no client roles gets null rather than an empty map.
        rep.setClientRoles(clientRoles.isEmpty() ? null : clientRoles);
        // an organization's group is left out: the organization's members carry the membership
        rep.setGroups(user.getGroupsStream().filter(g -> g.getFirstAttribute(OrganizationModel.ORGANIZATION_ATTRIBUTE) == null)
                .map(ModelToRepresentation::buildGroupPath).toList());
        return rep;
    }
}
