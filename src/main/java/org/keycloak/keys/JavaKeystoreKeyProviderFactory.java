/*
 * Registers the keystore-backed key provider under id java-keystore. Both create and validation
 * construct a JavaKeystoreKeyProvider, so the keystore file is read at validation and again at
 * every create.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;

public class JavaKeystoreKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    public static final String ID = "java-keystore";

    /**
     * Unlike the imported RSA factories, this list carries the keystore location, passwords and
     * alias instead of PEM fields.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.KS_ALGORITHM_PROPERTY, Attributes.KEYSTORE_PROPERTY,
            Attributes.KEYSTORE_PASSWORD_PROPERTY, Attributes.KEY_ALIAS_PROPERTY, Attributes.KEY_PASSWORD_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        return new JavaKeystoreKeyProvider(model);
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        // The instance is discarded because constructing it is the validation: it throws
        // ComponentValidationException when the path, password or alias is wrong.
        new JavaKeystoreKeyProvider(model);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Loads keys from a Java keys file";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
