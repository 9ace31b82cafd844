package org.keycloak.storage.ldap.mappers.msad;

import org.keycloak.component.ComponentModel;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

public class MSADUserAccountControlStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public MSADUserAccountControlStorageMapper(ComponentModel mapperModel) {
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
