package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;
import org.keycloak.provider.Provider;

/**
 * A mapper of an LDAP user storage: moves one piece of data between LDAP entries and the users of the realm.
 */
public interface LDAPStorageMapper extends Provider {

    ComponentModel getMapperModel();
}
