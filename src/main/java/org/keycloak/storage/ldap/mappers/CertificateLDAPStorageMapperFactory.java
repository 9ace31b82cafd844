/*
 * Registers the certificate mapper under the id "certificate-ldap-mapper" and declares its
 * settings. create builds a CertificateLDAPStorageMapper, a subclass of
 * UserAttributeLDAPStorageMapper, from the component model, and that model carries the values of
 * the properties declared here. The property list is static and shared by every factory instance,
 * and init, postInit and close keep no state.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class CertificateLDAPStorageMapperFactory implements LDAPStorageMapperFactory<CertificateLDAPStorageMapper> {

    /**
     * Filled once in the static block, in display order. getConfigMetadata returns this same list
     * rather than a copy.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.model.attribute", "User Model Attribute",
                "User property or attribute the LDAP attribute maps to, such as email or lastName.",
                ProviderConfigProperty.STRING_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("ldap.attribute", "LDAP Attribute",
                "Attribute of the LDAP user entry, such as mail or sn.",
                ProviderConfigProperty.STRING_TYPE, null));
        // Defaults to true, so a new mapper of this kind is read-only unless the setting is
        // changed.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("read.only", "Read Only",
                "Imported from LDAP but never written back to LDAP.",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("always.read.value.from.ldap", "Always Read Value From LDAP",
                "Read the value from LDAP every time instead of the imported value.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is.mandatory.in.ldap", "Is Mandatory In LDAP",
                "LDAP requires the attribute: a value is always written.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        // Works together with is.mandatory.in.ldap and attribute.force.default, which defaults to
        // true, to supply a value when the user has none.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("attribute.default.value", "Attribute default value",
                "Value written to LDAP for a mandatory attribute that has no value.",
                ProviderConfigProperty.STRING_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is.binary.attribute", "Is Binary Attribute",
                "The LDAP attribute holds binary data.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("attribute.force.default", "Force a Default Value",
                "Write the default value for a mandatory attribute that has no value.",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
        // The one setting here specific to certificates, defaulting to false.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is.der.formatted", "DER Formatted",
                "The certificate is stored DER encoded rather than PEM.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public CertificateLDAPStorageMapper create(KeycloakSession session, ComponentModel model) {
        // Ignores the session and passes only the model to the mapper.
        return new CertificateLDAPStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Maps an LDAP attribute holding a certificate to a user attribute.";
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
        return "certificate-ldap-mapper";
    }
}
