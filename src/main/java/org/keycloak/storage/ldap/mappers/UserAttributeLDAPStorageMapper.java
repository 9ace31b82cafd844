package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;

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
    public void close() {
    }
}
