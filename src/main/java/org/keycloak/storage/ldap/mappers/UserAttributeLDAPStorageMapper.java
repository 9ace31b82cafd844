/*
 * Copies one LDAP attribute into a built-in user property or a custom user attribute on import,
 * and the other way on registration to LDAP. Import writes through setUserValues unless the mapper
 * is write-only. Registration reads through getUserValues and may fall back to a default for
 * mandatory attributes. The two static helpers switch on the same property names.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Maps one LDAP attribute to a user property (username, email, firstName, lastName, enabled, emailVerified) or to a
 * user attribute.
 */
public class UserAttributeLDAPStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public UserAttributeLDAPStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        String name = mapperModel.get("user.model.attribute");
        // parseBoolean treats a missing write.only setting as false, so import happens by default.
        if (!Boolean.parseBoolean(mapperModel.get("write.only"))) {
            setUserValues(user, name, ldapUser.getAttributeAsList(mapperModel.get("ldap.attribute")));
        }
    }

    @Override
    public void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
        String ldapAttribute = mapperModel.get("ldap.attribute");
        // A read-only mapper still writes when its attribute is the store's username attribute,
        // compared case-insensitively, so uid matches UID.
        if (Boolean.parseBoolean(mapperModel.get("read.only")) && !ldapAttribute.equalsIgnoreCase(provider.getLdapIdentityStore().getUsernameLdapAttribute())) {
            return;
        }
        List<String> values = getUserValues(localUser, mapperModel.get("user.model.attribute"));
        // A mandatory attribute with no values gets a default unless attribute.force.default is
        // exactly false; a missing setting counts as forcing. The default is the configured value,
        // or a single space when that is null or empty.
        if (values.isEmpty() && Boolean.parseBoolean(mapperModel.get("is.mandatory.in.ldap"))
                && !"false".equals(mapperModel.get("attribute.force.default"))) {
            String defaultValue = mapperModel.get("attribute.default.value");
            values = List.of(defaultValue == null || defaultValue.isEmpty() ? " " : defaultValue);
        }
        // With no values and no default, the attribute is left off the entry rather than set
        // empty.
        if (!values.isEmpty()) {
            ldapUser.setAttribute(ldapAttribute, values);
        }
    }

    /**
     * Sets the user property of that name, or else the user attribute (when its values differ), to the values (the
     * first for a property).
     */
    public static void setUserValues(UserModel user, String name, List<String> values) {
        String first = values.isEmpty() ? null : values.get(0);
        switch (name) {
            case UserModel.USERNAME -> {
                // The username changes only for a non-null value that differs in more than case,
                // so alice against ALICE leaves it alone.
                if (first != null && !first.equalsIgnoreCase(user.getUsername())) {
                    user.setUsername(first);
                }
            }
            case UserModel.EMAIL -> user.setEmail(first == null || first.isBlank() ? null : first.toLowerCase());
            case UserModel.FIRST_NAME -> user.setFirstName(first);
            case UserModel.LAST_NAME -> user.setLastName(first);
            // parseBoolean maps null, or anything but true in any case, to false, so an empty
            // value list disables the user.
            case UserModel.ENABLED -> user.setEnabled(Boolean.parseBoolean(first));
            case UserModel.EMAIL_VERIFIED -> user.setEmailVerified(Boolean.parseBoolean(first));
            default -> {
                if (values.isEmpty()) {
                    user.removeAttribute(name);
                } else if (!values.equals(user.getAttributeStream(name).toList())) {
                    user.setAttribute(name, values);
                }
            }
        }
    }

    public static List<String> getUserValues(UserModel user, String name) {
        String value = switch (name) {
            case UserModel.USERNAME -> user.getUsername();
            case UserModel.EMAIL -> user.getEmail();
            case UserModel.FIRST_NAME -> user.getFirstName();
            case UserModel.LAST_NAME -> user.getLastName();
            case UserModel.ENABLED -> String.valueOf(user.isEnabled());
            case UserModel.EMAIL_VERIFIED -> String.valueOf(user.isEmailVerified());
            default -> null;
        };
        // A property yields at most one value, and a blank one yields none. enabled and
        // emailVerified always yield true or false.
        if (value != null) {
            return value.isBlank() ? List.of() : List.of(value);
        }
        // Reached for names that are not properties, and also when a property such as email is
        // null. The values then come from the user attribute of that name, with null and blank
        // ones dropped.
        return user.getAttributeStream(name).filter(v -> v != null && !v.isBlank()).toList();
    }
}
