package org.keycloak.storage.ldap.mappers.membership.role;

import org.keycloak.component.ComponentModel;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

public class RoleLDAPStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public RoleLDAPStorageMapper(ComponentModel mapperModel) {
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
