/*
 * Registers the user-attribute condition under the id conditional-user-attribute and describes its
 * four settings. Their keys are the ones ConditionalUserAttributeValue reads from its
 * configuration map. Create returns a new condition on each call.
 */
package org.keycloak.authentication.authenticators.conditional;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConditionalUserAttributeValueFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "conditional-user-attribute";

    /**
     * Filled once in the static block below, because two entries need a setRequired call after
     * they are built.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty attributeName = new ProviderConfigProperty("attribute_name", "Attribute name",
                "Name of the attribute to check", ProviderConfigProperty.STRING_TYPE, null);
        // Marked required so a name must be entered in the configuration. The condition itself
        // does no check of its own for a missing name.
        attributeName.setRequired(true);
        ProviderConfigProperty attributeExpectedValue = new ProviderConfigProperty("attribute_expected_value",
                "Expected attribute value",
                "Expected value in the attribute", ProviderConfigProperty.STRING_TYPE, null);
        attributeExpectedValue.setRequired(true);
        // Off by default. When it is on, the condition walks every group of the user and each
        // group's parents, which is why the help text warns about performance.
        ProviderConfigProperty includeGroupAttributes = new ProviderConfigProperty("include_group_attributes",
                "Include group attributes",
                "If On, the condition checks if any of the joined group has one attribute matching the configured "
                + "name and value: this option can affect performance", ProviderConfigProperty.BOOLEAN_TYPE, false);
        // The key not is the one the condition reads for negation. It defaults to false.
        ProviderConfigProperty notProperty = new ProviderConfigProperty("not", "Negate output",
                "Apply a not to the check result", ProviderConfigProperty.BOOLEAN_TYPE, false);
        // List.of gives an immutable list, so callers of getConfigProperties cannot alter the
        // shared settings.
        CONFIG_PROPERTIES = List.of(attributeName, attributeExpectedValue, includeGroupAttributes, notProperty);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        return new ConditionalUserAttributeValue();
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
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Condition - user attribute";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Flow is executed only if the user attribute exists and has the expected value";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
