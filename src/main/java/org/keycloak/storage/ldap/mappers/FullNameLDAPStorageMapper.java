package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;

public class FullNameLDAPStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public FullNameLDAPStorageMapper(ComponentModel mapperModel) {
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
