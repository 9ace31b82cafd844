/*
 * Keeps the LDAP groups under the groups DN in step with the local groups below the groups path.
 * Sync from LDAP matches or creates each group by name. For DN membership with inheritance
 * preserved, it then moves groups under the LDAP group that lists them as members, and it can drop
 * local groups that no LDAP group matched. Sync to LDAP writes groups children first, so a parent
 * can list its children's DNs among its members. On import, a user joins the local group matching
 * each LDAP group the user belongs to.
 */
package org.keycloak.storage.ldap.mappers.membership.group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.mappers.membership.AbstractMembershipMapper;
import org.keycloak.storage.user.SynchronizationResult;

/**
 * Maps the LDAP groups under the groups DN to the groups under the groups path: group sync both ways (with their
 * inheritance, when preserved) and the memberships of users imported from LDAP.
 */
public class GroupLDAPStorageMapper extends AbstractMembershipMapper {

    public GroupLDAPStorageMapper(ComponentModel mapperModel) {
        super(mapperModel, "group");
    }

    private GroupModel parent(RealmModel realm) {
        String path = config("groups.path", "/");
        // The path /, which is also the default, stands for the realm's top level and is passed on
        // as a null parent.
        return "/".equals(path) ? null : RepresentationToModel.findGroupByPath(realm, path);
    }

    // the groups under the groups path, at every depth
    private Stream<GroupModel> localGroups(RealmModel realm) {
        GroupModel parent = parent(realm);
        return (parent == null ? realm.getTopLevelGroupsStream() : parent.getSubGroupsStream()).flatMap(this::withDescendants);
    }

    /**
     * Pre-order: each group comes before its subgroups, which is the order the reverse in
     * syncDataFromKeycloakToFederationProvider builds on.
     */
    private Stream<GroupModel> withDescendants(GroupModel group) {
        return Stream.concat(Stream.of(group), group.getSubGroupsStream().flatMap(this::withDescendants));
    }

    private GroupModel localGroup(RealmModel realm, String name) {
        // Matches by name alone, case-sensitively and at every depth, so the first of two
        // same-named groups in different branches wins.
        return localGroups(realm).filter(g -> g.getName().equals(name)).findFirst().orElse(null);
    }

    private boolean preserveInheritance() {
        return Boolean.parseBoolean(config("preserve.group.inheritance", "true"));
    }

    @Override
    public SynchronizationResult syncDataFromFederationProviderToKeycloak(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        List<LDAPObject> ldapGroups = searchEntries(provider, null);
        Map<String, GroupModel> byDn = new HashMap<>();
        for (LDAPObject ldapGroup : ldapGroups) {
            String name = ldapGroup.getAttributeAsString(nameAttribute());
            // Groups are matched by name, not DN, so an existing local group of that name is
            // reused and only counted as updated; nothing on it changes here.
            GroupModel group = localGroup(realm, name);
            if (group == null) {
                // New groups are created directly under the parent; the inheritance pass below may
                // then move them.
                group = realm.createGroup(null, name, parent(realm));
                result.setAdded(result.getAdded() + 1);
            } else {
                result.setUpdated(result.getUpdated() + 1);
            }
            byDn.put(ldapGroup.getDn(), group);
        }
        // The hierarchy is read only with DN membership, because only then can a member value be
        // compared with the DNs of the other groups.
        if (preserveInheritance() && isDnMembership()) {
            for (LDAPObject ldapGroup : ldapGroups) {
                GroupModel group = byDn.get(ldapGroup.getDn());
                for (String member : ldapGroup.getAttributeAsList(membershipAttribute())) {
                    // Each group whose DN equals this member value, compared as LDAP names, is
                    // moved under this group unless it is already its direct child. For example,
                    // if cn=admins lists cn=ops,ou=groups,dc=example,dc=org, the local ops group
                    // becomes a child of admins.
                    byDn.entrySet().stream().filter(e -> sameDn(e.getKey(), member)).map(Map.Entry::getValue)
                            .filter(child -> !group.getId().equals(child.getParentId())).toList()
                            .forEach(child -> realm.moveGroup(child, group));
                }
            }
        }
        if (Boolean.parseBoolean(config("drop.non.existing.groups.during.sync", "false"))) {
            // Only groups matched or created above count as kept, so any other group below the
            // groups path, including one made locally, is dropped.
            List<GroupModel> dropped = localGroups(realm).filter(g -> !byDn.containsValue(g)).toList();
            for (GroupModel group : dropped) {
                // Each group is checked against the realm's groups again before removal, so a
                // group already gone by its turn is neither removed nor counted.
                if (realm.getGroupsStream().anyMatch(g -> g.getId().equals(group.getId()))) {
                    realm.removeGroup(group);
                    result.setRemoved(result.getRemoved() + 1);
                }
            }
        }
        result.setStatus(String.format("%d imported groups, %d updated groups, %d removed groups",
                result.getAdded(), result.getUpdated(), result.getRemoved()));
        return result;
    }

    @Override
    public SynchronizationResult syncDataFromKeycloakToFederationProvider(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        List<LDAPObject> ldapGroups = searchEntries(provider, null);
        List<GroupModel> groups = localGroups(realm).toList();
        // parents after their children, so that the children's DNs are known
        List<GroupModel> ordered = new ArrayList<>(groups);
        // Because localGroups lists each group before its subgroups, reversing the list puts every
        // subgroup ahead of its parent.
        java.util.Collections.reverse(ordered);
        Map<String, String> dns = new HashMap<>();
        for (GroupModel group : ordered) {
            // The LDAP group is found by its name attribute, matched case-sensitively against the
            // local group name.
            LDAPObject existing = ldapGroups.stream().filter(g -> group.getName().equals(g.getAttributeAsString(nameAttribute())))
                    .findFirst().orElse(null);
            // Subgroups join as extra member values by DN. A subgroup with no recorded DN is left
            // out.
            List<String> children = preserveInheritance() && isDnMembership()
                    ? group.getSubGroupsStream().map(g -> dns.get(g.getId())).filter(dn -> dn != null).toList() : List.of();
            List<String> members = memberValues(provider, realm,
                    provider.getSession().users().getGroupMembersStream(realm, group, null, null), children);
            // writeEntry only adds missing members to an existing entry, so LDAP members absent
            // locally stay. For a new entry, the recorded DN is rebuilt exactly as writeEntry
            // builds it, for example cn=ops,ou=groups,dc=example,dc=org.
            if (writeEntry(provider, existing, group.getName(), members)) {
                result.setAdded(result.getAdded() + 1);
                dns.put(group.getId(), nameAttribute() + "=" + escapeRdn(group.getName()) + "," + entriesDn());
            } else {
                result.setUpdated(result.getUpdated() + 1);
                dns.put(group.getId(), existing.getDn());
            }
        }
        result.setStatus(String.format("%d groups created in LDAP, %d groups updated in LDAP", result.getAdded(), result.getUpdated()));
        return result;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        // The groups come from the base class lookup, by memberOf or by the membership attribute,
        // depending on user.roles.retrieve.strategy.
        for (LDAPObject ldapGroup : entriesOfUser(provider, ldapUser)) {
            String name = ldapGroup.getAttributeAsString(nameAttribute());
            GroupModel group = localGroup(realm, name);
            // Unless ignore.missing.groups is true, an LDAP group with no local match is created
            // under the parent, so import can add groups as well as memberships.
            if (group == null && !Boolean.parseBoolean(config("ignore.missing.groups", "false"))) {
                group = realm.createGroup(null, name, parent(realm));
            }
            if (group != null && !user.isMemberOf(group)) {
                user.joinGroup(group);
            }
        }
    }
}
