/*
 * Registers the hardcoded attribute mapper. It declares the two string settings the mapper reads,
 * the attribute name and its value, and builds one mapper per component model. The lifecycle hooks
 * do nothing.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedLDAPAttributeMapperFactory implements LDAPStorageMapperFactory<HardcodedLDAPAttributeMapper> {

    /**
     * Filled once in the static block, and getConfigMetadata returns this same list on every call.
     * Its keys, ldap.attribute.name and ldap.attribute.value, must match the keys
     * HardcodedLDAPAttributeMapper reads from its model, or the mapper gets null.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("ldap.attribute.name", "LDAP Attribute Name",
                "LDAP attribute set on new users.",
                ProviderConfigProperty.STRING_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("ldap.attribute.value", "LDAP Attribute Value",
                "Value of the attribute; ${RANDOM} stands for a random string.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public HardcodedLDAPAttributeMapper create(KeycloakSession session, ComponentModel model) {
        return new HardcodedLDAPAttributeMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Writes a fixed LDAP attribute value on users registered in LDAP (needs Sync Registrations).";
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
        // Distinct from the ids of the other factories here, such as hardcoded-ldap-group-mapper
        // and hardcoded-ldap-role-mapper.
        return "hardcoded-ldap-attribute-mapper";
    }
}
