/*
 * Registers the hardcoded attribute mapper under the id "hardcoded-attribute-mapper" with two
 * string settings, neither of which has a default. create passes the component model, which holds
 * the configured attribute name and value, to a new HardcodedAttributeMapper. The property list is
 * built once in a static block and shared by every instance, and init, postInit and close do
 * nothing.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedAttributeMapperFactory implements LDAPStorageMapperFactory<HardcodedAttributeMapper> {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.model.attribute", "User Model Attribute Name",
                "User attribute or property to set.",
                ProviderConfigProperty.STRING_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("attribute.value", "Attribute Value",
                "Value to set.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public HardcodedAttributeMapper create(KeycloakSession session, ComponentModel model) {
        // Ignores the session, so the mapper gets only the component model.
        return new HardcodedAttributeMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Sets a fixed value on a user attribute or property when the user is imported from LDAP.";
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
        return "hardcoded-attribute-mapper";
    }
}
