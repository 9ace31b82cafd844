package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;

public class HardcodedLDAPRoleStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public HardcodedLDAPRoleStorageMapper(ComponentModel mapperModel) {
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
