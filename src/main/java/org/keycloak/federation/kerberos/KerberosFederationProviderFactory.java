/*
 * Registers Kerberos-only user federation. The static block builds the one shared list of
 * configuration properties, getConfigMetadata hands that list out, and validateConfiguration walks
 * the same list to reject a component whose required values are blank. create builds a new
 * KerberosFederationProvider for each session and component model, and getId gives "kerberos", the
 * id under which the factory is found. init, postInit and close do nothing, so the static list is
 * the factory's only state.
 */
package org.keycloak.federation.kerberos;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.storage.UserStorageProviderFactory;

/**
 * User federation with a Kerberos server alone: SPNEGO login and, optionally, password checks against Kerberos.
 */
public class KerberosFederationProviderFactory implements UserStorageProviderFactory<KerberosFederationProvider> {

    /**
     * The static block fills this once, in insertion order, and validation walks it in that same
     * order.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        add("kerberosRealm", "Kerberos realm", "Name of the Kerberos realm, such as EXAMPLE.ORG.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("serverPrincipal", "Server principal", "Service principal of the server, such as HTTP/host.example.org@EXAMPLE.ORG.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("keyTab", "Key tab", "Path of the keytab file holding the server principal credentials.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("krbPrincipalAttribute", "Kerberos principal attribute", "User attribute holding the Kerberos principal.",
                ProviderConfigProperty.STRING_TYPE, null);
        add("debug", "Debug", "Log Kerberos debug output.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("allowPasswordAuthentication", "Allow password authentication", "Check username and password against Kerberos.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("editMode", "Edit mode", "READ_ONLY: passwords cannot be changed; UNSYNCED: passwords changed in the realm are stored locally.",
                ProviderConfigProperty.LIST_TYPE, null).setOptions(List.of("READ_ONLY", "UNSYNCED"));
        add("updateProfileFirstLogin", "Update first login", "Ask users to update their profile at their first login.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
    }

    /**
     * Returns the property it just added, so the static block can chain setRequired or setOptions
     * onto the same instance the list holds.
     */
    private static ProviderConfigProperty add(String name, String label, String helpText, String type, Object defaultValue) {
        ProviderConfigProperty property = new ProviderConfigProperty(name, label, helpText, type, defaultValue);
        CONFIG_PROPERTIES.add(property);
        return property;
    }

    @Override
    public KerberosFederationProvider create(KeycloakSession session, ComponentModel model) {
        return new KerberosFederationProvider(session, model);
    }

    @Override
    public String getHelpText() {
        return "Kerberos";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        // Only kerberosRealm, serverPrincipal and keyTab are marked required. The loop throws at
        // the first blank one, so a model missing both the realm and the keytab reports only
        // "Kerberos realm is required".
        for (ProviderConfigProperty property : CONFIG_PROPERTIES) {
            String value = model.get(property.getName());
            // Whitespace counts as missing: a keyTab of "   " trims to empty and fails. Only
            // presence is checked here.
            if (property.isRequired() && (value == null || value.trim().isEmpty())) {
                throw new ComponentValidationException(property.getLabel() + " is required");
            }
        }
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
        return "kerberos";
    }
}
