package org.keycloak.storage.ldap.mappers.membership.group;

import org.keycloak.component.ComponentModel;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

public class GroupLDAPStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public GroupLDAPStorageMapper(ComponentModel mapperModel) {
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
