package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;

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
    public void close() {
    }
}
