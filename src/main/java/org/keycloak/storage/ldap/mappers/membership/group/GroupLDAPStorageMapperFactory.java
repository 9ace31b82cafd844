/*
 * Registers the group mapper and declares the settings shown for it. Keys such as groups.dn and
 * group.name.ldap.attribute are the ones the membership base class builds from the group kind, so
 * a key renamed here alone no longer reaches the mapper. The list is filled once, and
 * getConfigMetadata returns that same list on every call.
 */
package org.keycloak.storage.ldap.mappers.membership.group;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapperFactory;

public class GroupLDAPStorageMapperFactory implements LDAPStorageMapperFactory<GroupLDAPStorageMapper> {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        ProviderConfigProperty groupsDn = new ProviderConfigProperty("groups.dn", "LDAP Groups DN",
                "DN holding the groups, such as ou=groups,dc=example,dc=org.",
                ProviderConfigProperty.STRING_TYPE, null);
        // Only the groups DN is marked required; without it, entriesDn gives null as the search
        // base.
        groupsDn.setRequired(true);
        CONFIG_PROPERTIES.add(groupsDn);
        // The default cn matches the mapper's own fallback in nameAttribute, which also applies
        // when the setting is blank.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("group.name.ldap.attribute", "Group Name LDAP Attribute",
                "Attribute holding the group name and RDN, usually cn.",
                ProviderConfigProperty.STRING_TYPE, "cn"));
        // The value is split on commas and trimmed, with empty parts dropped. So "groupOfNames,
        // top" gives two object classes, each added as an (objectclass=...) term of the search
        // filter.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("group.object.classes", "Group Object Classes",
                "Comma-separated object classes of group entries, such as groupOfNames or group.",
                ProviderConfigProperty.STRING_TYPE, "groupOfNames"));
        // The mapper falls back to true when this is unset, and it applies the hierarchy only with
        // DN membership.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("preserve.group.inheritance", "Preserve Group Inheritance",
                "Keep the LDAP group hierarchy; otherwise all groups are top-level.",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
        // Read when a user is imported: when true, an LDAP group with no local match is skipped
        // instead of created.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("ignore.missing.groups", "Ignore Missing Groups",
                "Skip groups of the hierarchy that cannot be found.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("membership.ldap.attribute", "Membership LDAP Attribute",
                "Attribute of the LDAP group listing its members, such as member or memberUid.",
                ProviderConfigProperty.STRING_TYPE, "member"));
        // Any value other than UID means DN membership, since isDnMembership tests for UID only.
        // With DN, a group with no members is written with the placeholder member value.
        ProviderConfigProperty membershipAttributeType = new ProviderConfigProperty("membership.attribute.type", "Membership Attribute Type",
                "Whether members are listed by full DN or by user id.",
                ProviderConfigProperty.LIST_TYPE, "DN");
        membershipAttributeType.setOptions(List.of("DN", "UID"));
        CONFIG_PROPERTIES.add(membershipAttributeType);
        // Used only with UID: the user's value of this attribute is what the membership attribute
        // must contain.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("membership.user.ldap.attribute", "Membership User LDAP Attribute",
                "With type UID: the user attribute the member values refer to, usually uid.",
                ProviderConfigProperty.STRING_TYPE, "uid"));
        // Appended as it is inside the (&...) filter, after the object-class terms, so it must be
        // a complete parenthesized filter such as (cn=app-*).
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("groups.ldap.filter", "LDAP Filter",
                "Extra filter for the group query, enclosed in parentheses.",
                ProviderConfigProperty.STRING_TYPE, null));
        ProviderConfigProperty mode = new ProviderConfigProperty("mode", "Mode",
                "LDAP_ONLY reads and writes memberships in LDAP; READ_ONLY merges LDAP and local memberships and writes new ones locally; IMPORT copies memberships from LDAP once, at import.",
                ProviderConfigProperty.LIST_TYPE, "READ_ONLY");
        mode.setOptions(List.of("READ_ONLY", "LDAP_ONLY", "IMPORT"));
        CONFIG_PROPERTIES.add(mode);
        // Only GET_GROUPS_FROM_USER_MEMBEROF_ATTRIBUTE changes the mapper's lookup; any other
        // value queries the membership attribute of the groups.
        ProviderConfigProperty userRolesRetrieveStrategy = new ProviderConfigProperty("user.roles.retrieve.strategy", "User Groups Retrieve Strategy",
                "How the memberships of a user are read: by querying the member attribute of groups, from the memberOf attribute of the user, or recursively (Active Directory only).",
                ProviderConfigProperty.LIST_TYPE, "LOAD_GROUPS_BY_MEMBER_ATTRIBUTE");
        userRolesRetrieveStrategy.setOptions(List.of("LOAD_GROUPS_BY_MEMBER_ATTRIBUTE", "GET_GROUPS_FROM_USER_MEMBEROF_ATTRIBUTE", "LOAD_GROUPS_BY_MEMBER_ATTRIBUTE_RECURSIVELY"));
        CONFIG_PROPERTIES.add(userRolesRetrieveStrategy);
        // With the memberOf strategy, each DN listed here is compared as an LDAP name against the
        // DNs of the groups found.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("memberof.ldap.attribute", "Member-Of LDAP Attribute",
                "User attribute listing the memberships, used by the memberOf strategy.",
                ProviderConfigProperty.STRING_TYPE, "memberOf"));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("mapped.group.attributes", "Mapped Group Attributes",
                "Comma-separated LDAP group attributes copied to group attributes.",
                ProviderConfigProperty.STRING_TYPE, null));
        // When true, sync from LDAP removes every local group below the groups path that no LDAP
        // group matched, including groups made locally.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("drop.non.existing.groups.during.sync", "Drop non-existing groups during sync",
                "Delete groups missing from LDAP when synchronizing.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        // Compared with / exactly; any other value is resolved with findGroupByPath and used as
        // the parent of created and listed groups.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("groups.path", "Groups Path",
                "Path of the group the LDAP groups are placed under; / for the top level.",
                ProviderConfigProperty.STRING_TYPE, "/"));
    }

    @Override
    public GroupLDAPStorageMapper create(KeycloakSession session, ComponentModel model) {
        return new GroupLDAPStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Maps LDAP groups under a DN to groups and their memberships.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "group-ldap-mapper";
    }
}
