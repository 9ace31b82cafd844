package org.keycloak.storage;

import org.keycloak.component.ComponentFactory;

/**
 * Creates the user storage providers (LDAP, Kerberos...) that a realm configures as components.
 */
public interface UserStorageProviderFactory<T extends UserStorageProvider> extends ComponentFactory<T, UserStorageProvider> {
}
