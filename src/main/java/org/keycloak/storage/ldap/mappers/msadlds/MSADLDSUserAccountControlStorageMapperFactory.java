/*
 * Factory for the AD LDS account mapper: create builds a new mapper around the given component
 * model and does not use the session. The factory also reports its id, help text and one
 * configuration property. The lifecycle hooks init, postInit and close do nothing, so the factory
 * holds no state besides the static property list.
 */
package org.keycloak.storage.ldap.mappers.msadlds;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapperFactory;

public class MSADLDSUserAccountControlStorageMapperFactory implements LDAPStorageMapperFactory<MSADLDSUserAccountControlStorageMapper> {

    /**
     * Filled once in the static block and handed out as the same mutable list on every
     * getConfigMetadata call, so a caller that edits it changes it for all later callers.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // A boolean option that defaults to false.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("password.policy.hints.enabled", "Password Policy Hints Enabled",
                "Use the LDAP_SERVER_POLICY_HINTS_OID control when changing passwords, so that the directory applies its password history and age policies.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public MSADLDSUserAccountControlStorageMapper create(KeycloakSession session, ComponentModel model) {
        return new MSADLDSUserAccountControlStorageMapper(model);
    }

    @Override
    public String getHelpText() {
        return "Maps the MSAD LDS account state (msDS-UserAccountDisabled, pwdLastSet) to the user account state.";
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
        return "msad-lds-user-account-control-mapper";
    }
}
