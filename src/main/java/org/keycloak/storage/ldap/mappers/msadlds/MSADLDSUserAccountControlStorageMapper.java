package org.keycloak.storage.ldap.mappers.msadlds;

import org.keycloak.component.ComponentModel;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

public class MSADLDSUserAccountControlStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public MSADLDSUserAccountControlStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void close() {
    }
}
