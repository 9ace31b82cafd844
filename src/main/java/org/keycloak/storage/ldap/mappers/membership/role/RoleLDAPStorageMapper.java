/*
 * Keeps LDAP role entries in step with the roles of one container. The container is the realm or,
 * when realm mapping is switched off, the client named in the config, and container() resolves it
 * again on every sync and import. Entries flow into that container on LDAP-to-Keycloak sync and on
 * user import, where each of the user's LDAP roles is also granted. The other sync writes every
 * container role, with its members, back to LDAP. No role is removed from the container by this
 * code.
 */
package org.keycloak.storage.ldap.mappers.membership.role;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.mappers.membership.AbstractMembershipMapper;
import org.keycloak.storage.user.SynchronizationResult;

/**
 * Maps the LDAP role entries under the roles DN to the realm roles, or to the roles of a client: role sync both ways
 * and the role grants of users imported from LDAP.
 */
public class RoleLDAPStorageMapper extends AbstractMembershipMapper {

    public RoleLDAPStorageMapper(ComponentModel mapperModel) {
        super(mapperModel, "role");
    }

    /**
     * Boolean.parseBoolean gives false for anything other than "true" in any case, so an unset key
     * means realm roles and any other value means client roles. An unknown client id throws
     * ModelException, which fails the whole sync or import that called this.
     */
    private RoleContainerModel container(RealmModel realm) {
        if (Boolean.parseBoolean(config("use.realm.roles.mapping", "true"))) {
            return realm;
        }
        ClientModel client = realm.getClientByClientId(config("client.id", ""));
        if (client == null) {
            throw new ModelException("Can't find client with client id " + config("client.id", ""));
        }
        return client;
    }

    @Override
    public SynchronizationResult syncDataFromFederationProviderToKeycloak(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        RoleContainerModel container = container(realm);
        // Roles are matched by the value of the name attribute only. A role that already exists is
        // counted as updated, although nothing in it is changed here.
        for (LDAPObject ldapRole : searchEntries(provider, null)) {
            String name = ldapRole.getAttributeAsString(nameAttribute());
            if (container.getRole(name) == null) {
                container.addRole(name);
                result.setAdded(result.getAdded() + 1);
            } else {
                result.setUpdated(result.getUpdated() + 1);
            }
        }
        result.setStatus(String.format("%d imported roles, %d roles already exists", result.getAdded(), result.getUpdated()));
        return result;
    }

    @Override
    public SynchronizationResult syncDataFromKeycloakToFederationProvider(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        // The LDAP entries are read once, before any write, and each role is matched to the first
        // entry whose name attribute equals the role name. The realm's default role is skipped by
        // id; when the realm has none, no role is skipped. A true result from writeEntry is
        // counted as created, false as updated.
        List<LDAPObject> ldapRoles = searchEntries(provider, null);
        String defaultRole = realm.getDefaultRole() == null ? null : realm.getDefaultRole().getId();
        for (RoleModel role : container(realm).getRolesStream().filter(r -> !r.getId().equals(defaultRole)).toList()) {
            LDAPObject existing = ldapRoles.stream().filter(r -> role.getName().equals(r.getAttributeAsString(nameAttribute())))
                    .findFirst().orElse(null);
            List<String> members = memberValues(provider, realm,
                    provider.getSession().users().getRoleMembersStream(realm, role, null, null), List.of());
            if (writeEntry(provider, existing, role.getName(), members)) {
                result.setAdded(result.getAdded() + 1);
            } else {
                result.setUpdated(result.getUpdated() + 1);
            }
        }
        result.setStatus(String.format("%d roles created in LDAP, %d roles updated in LDAP", result.getAdded(), result.getUpdated()));
        return result;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        // isCreate is not read, so the same grants run on the first import and on later ones.
        // Missing roles are created on the fly, and this code only adds grants; it revokes none.
        RoleContainerModel container = container(realm);
        for (LDAPObject ldapRole : entriesOfUser(provider, ldapUser)) {
            String name = ldapRole.getAttributeAsString(nameAttribute());
            RoleModel role = container.getRole(name);
            if (role == null) {
                role = container.addRole(name);
            }
            user.grantRole(role);
        }
    }
}
