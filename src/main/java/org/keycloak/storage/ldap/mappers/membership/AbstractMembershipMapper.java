package org.keycloak.storage.ldap.mappers.membership;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.naming.InvalidNameException;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.LdapName;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.idm.store.ldap.LDAPIdentityStore;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

/**
 * What the group and role mappers share: the membership entries (groups or roles) under their DN, whose membership
 * attribute names the member users by DN or by a user attribute (UID).
 */
public abstract class AbstractMembershipMapper implements LDAPStorageMapper {

    /** Written to a membership attribute that must have a value when an entry has no member. */
    public static final String EMPTY_MEMBER_VALUE = "cn=empty-membership-placeholder";

    protected final ComponentModel mapperModel;
    private final String kind;

    /**
     * @param kind {@code group} or {@code role}, the prefix of the mapper's config names
     */
    protected AbstractMembershipMapper(ComponentModel mapperModel, String kind) {
        this.mapperModel = mapperModel;
        this.kind = kind;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    protected String config(String name, String defaultValue) {
        String value = mapperModel.get(name);
        return value == null || value.isBlank() ? defaultValue : value.trim();
    }

    protected String nameAttribute() {
        return config(kind + ".name.ldap.attribute", "cn");
    }

    protected String membershipAttribute() {
        return config("membership.ldap.attribute", "member");
    }

    protected boolean isDnMembership() {
        return !"UID".equals(config("membership.attribute.type", "DN"));
    }

    protected String entriesDn() {
        return config(kind + "s.dn", null);
    }

    private List<String> objectClasses() {
        return Arrays.stream(config(kind + ".object.classes", "groupOfNames").split(",")).map(String::trim)
                .filter(c -> !c.isEmpty()).toList();
    }

    /** The membership entries under the DN of the mapper, with its object classes and filter. */
    protected List<LDAPObject> searchEntries(LDAPStorageProvider provider, String condition) {
        StringBuilder filter = new StringBuilder("(&");
        objectClasses().forEach(c -> filter.append("(objectclass=").append(c).append(")"));
        String custom = config(kind + "s.ldap.filter", null);
        if (custom != null) {
            filter.append(custom);
        }
        if (condition != null) {
            filter.append(condition);
        }
        return provider.getLdapIdentityStore().search(entriesDn(), filter.append(")").toString(), SearchControls.ONELEVEL_SCOPE);
    }

    /** The value of the membership attribute that names the user. */
    protected String memberValue(LDAPObject ldapUser) {
        return isDnMembership() ? ldapUser.getDn() : ldapUser.getAttributeAsString(config("membership.user.ldap.attribute", "uid"));
    }

    /** The membership entries the LDAP user is a member of. */
    protected List<LDAPObject> entriesOfUser(LDAPStorageProvider provider, LDAPObject ldapUser) {
        if ("GET_GROUPS_FROM_USER_MEMBEROF_ATTRIBUTE".equals(config("user.roles.retrieve.strategy", null))) {
            List<String> dns = ldapUser.getAttributeAsList(config("memberof.ldap.attribute", "memberOf"));
            return searchEntries(provider, null).stream().filter(e -> dns.stream().anyMatch(dn -> sameDn(dn, e.getDn()))).toList();
        }
        String value = memberValue(ldapUser);
        return value == null ? List.of() : searchEntries(provider, "(" + membershipAttribute() + "=" + LDAPIdentityStore.escapeValue(value) + ")");
    }

    /**
     * The membership values of the local users linked to this provider (and the extra values given), or the
     * placeholder when there is none.
     */
    protected List<String> memberValues(LDAPStorageProvider provider, RealmModel realm, Stream<UserModel> members, List<String> extra) {
        List<String> values = new ArrayList<>(extra);
        members.filter(u -> provider.getModel().getId().equals(u.getFederationLink())).forEach(u -> {
            LDAPObject ldapUser = provider.loadLDAPUserByLocalUser(u);
            String value = ldapUser == null ? null : memberValue(ldapUser);
            if (value != null) {
                values.add(value);
            }
        });
        if (values.isEmpty() && isDnMembership()) {
            values.add(EMPTY_MEMBER_VALUE);
        }
        return values;
    }

    /**
     * Creates the entry {@code <name attribute>=<name>} under the mapper's DN with the members, or adds to the existing
     * one the members it lacks (LDAP's own members stay); true when created.
     */
    protected boolean writeEntry(LDAPStorageProvider provider, LDAPObject existing, String name, List<String> members) {
        LDAPIdentityStore store = provider.getLdapIdentityStore();
        if (existing != null) {
            List<String> current = existing.getAttributeAsList(membershipAttribute());
            members.stream().filter(m -> !m.equals(EMPTY_MEMBER_VALUE))
                    .filter(m -> current.stream().noneMatch(c -> isDnMembership() ? sameDn(c, m) : c.equals(m)))
                    .forEach(m -> store.addValue(existing.getDn(), membershipAttribute(), m));
            return false;
        }
        LDAPObject entry = new LDAPObject();
        entry.setDn(nameAttribute() + "=" + escapeRdn(name) + "," + entriesDn());
        entry.setRdnAttributeName(nameAttribute());
        entry.getObjectClasses().addAll(objectClasses());
        entry.setSingleAttribute(nameAttribute(), name);
        entry.setAttribute(membershipAttribute(), members);
        store.add(entry);
        return true;
    }

    protected static String escapeRdn(String value) {
        return javax.naming.ldap.Rdn.escapeValue(value).toString();
    }

    public static boolean sameDn(String a, String b) {
        try {
            return new LdapName(a).equals(new LdapName(b));
        } catch (InvalidNameException e) {
            return a.equalsIgnoreCase(b);
        }
    }
}
