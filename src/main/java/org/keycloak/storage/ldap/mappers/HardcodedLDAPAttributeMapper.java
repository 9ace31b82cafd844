/*
 * Writes one configured attribute onto each new LDAP entry when a user is registered to LDAP. The
 * value is the configured one, or a fresh random UUID string when the setting is the literal
 * ${RANDOM}. Import is left to the interface's empty default.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.UUID;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Sets a fixed value on an LDAP attribute of every user registered to LDAP; {@code ${RANDOM}} gives a random value.
 */
public class HardcodedLDAPAttributeMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public HardcodedLDAPAttributeMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
        // The comparison is exact and case-sensitive, so only ${RANDOM} triggers a random value. A
        // null setting is passed to setSingleAttribute unchanged.
        String value = mapperModel.get("ldap.attribute.value");
        ldapUser.setSingleAttribute(mapperModel.get("ldap.attribute.name"),
                "${RANDOM}".equals(value) ? UUID.randomUUID().toString() : value);
    }
}
