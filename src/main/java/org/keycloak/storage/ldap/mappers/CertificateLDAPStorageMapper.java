package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;

/**
 * Maps an LDAP attribute holding the user's certificate to a user attribute, for X.509 authentication.
 */
public class CertificateLDAPStorageMapper extends UserAttributeLDAPStorageMapper {

    public CertificateLDAPStorageMapper(ComponentModel mapperModel) {
        super(mapperModel);
    }
}
