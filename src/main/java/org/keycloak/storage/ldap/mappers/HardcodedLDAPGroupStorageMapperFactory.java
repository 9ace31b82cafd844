/*
 * Registers the hardcoded group mapper. It declares a single group setting, typed as a group
 * picker, and creates one mapper per component model. The lifecycle hooks do nothing.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedLDAPGroupStorageMapperFactory implements LDAPStorageMapperFactory<HardcodedLDAPGroupStorageMapper> {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The key group must match the key HardcodedLDAPGroupStorageMapper reads. The value is
        // resolved with findGroupByPath, so it is a path from the root, such as /parent/child, not
        // a bare group name.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("group", "Group",
                "Full path of the group, such as /parent/child.",
                ProviderConfigProperty.GROUP_TYPE, null));
    }

    @Override
    public HardcodedLDAPGroupStorageMapper create(KeycloakSession session, ComponentModel model) {
        return new HardcodedLDAPGroupStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Adds every user imported from LDAP to a group.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        // Kept distinct from hardcoded-ldap-attribute-mapper and hardcoded-ldap-role-mapper, the
        // ids of the sibling factories.
        return "hardcoded-ldap-group-mapper";
    }
}
