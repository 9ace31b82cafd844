/*
 * Registers the hardcoded role mapper. It declares a single role setting, typed as a role picker,
 * and creates one mapper per component model. The lifecycle hooks do nothing.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedLDAPRoleStorageMapperFactory implements LDAPStorageMapperFactory<HardcodedLDAPRoleStorageMapper> {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The key role must match what HardcodedLDAPRoleStorageMapper reads. A client role value
        // such as my-app.viewer is split at its first dot by getRole.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("role", "Role",
                "Role to grant; a client role is written clientId.roleName.",
                ProviderConfigProperty.ROLE_TYPE, null));
    }

    @Override
    public HardcodedLDAPRoleStorageMapper create(KeycloakSession session, ComponentModel model) {
        return new HardcodedLDAPRoleStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Grants a role to every user imported from LDAP.";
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
        // Kept distinct from the sibling ids hardcoded-ldap-attribute-mapper and
        // hardcoded-ldap-group-mapper.
        return "hardcoded-ldap-role-mapper";
    }
}
