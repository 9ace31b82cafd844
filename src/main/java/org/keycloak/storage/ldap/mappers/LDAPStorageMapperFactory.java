/*
 * Binds each mapper factory to LDAPStorageMapper, with T naming the concrete mapper it creates.
 */
package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentFactory;

public interface LDAPStorageMapperFactory<T extends LDAPStorageMapper> extends ComponentFactory<T, LDAPStorageMapper> {
}
