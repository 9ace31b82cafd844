/*
 * Registers the full-name mapper under the id "full-name-ldap-mapper" and declares its three
 * settings with their defaults. create wraps the component model in a FullNameLDAPStorageMapper,
 * which reads these same keys from the model at import and registration time. The property list is
 * static and shared, and the lifecycle methods are empty.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class FullNameLDAPStorageMapperFactory implements LDAPStorageMapperFactory<FullNameLDAPStorageMapper> {

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Defaults to cn, which the mapper uses both to read the full name and to write it.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("ldap.full.name.attribute", "LDAP Full Name Attribute",
                "LDAP attribute holding the full name, usually cn.",
                ProviderConfigProperty.STRING_TYPE, "cn"));
        // The mapper checks read.only only when registering users to LDAP, and write.only only
        // when importing them.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("read.only", "Read Only",
                "Imported from LDAP but never written back to LDAP.",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("write.only", "Write Only",
                "Written to LDAP when the user is created or updated, never read from LDAP.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public FullNameLDAPStorageMapper create(KeycloakSession session, ComponentModel model) {
        return new FullNameLDAPStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Maps one LDAP attribute holding the full name to the first and last name of the user.";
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
        return "full-name-ldap-mapper";
    }
}
