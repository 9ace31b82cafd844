/*
 * Writes one fixed value, configured on the mapper, to a named attribute of the user on first
 * import and on updates. Both hooks go through setAttribute, which sends email, first name and
 * last name to their own setters and any other name to a single-valued custom attribute. The
 * legacy update hook keeps the base class no-op, so under LEGACY sync a returning user is left
 * unchanged.
 */
package org.keycloak.broker.provider;

import java.util.List;

import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "hardcoded-attribute-idp-mapper";

    /**
     * ANY_PROVIDER makes this mapper available for every identity provider type.
     */
    private static final String[] COMPATIBLE_PROVIDERS = {ANY_PROVIDER};

    /**
     * Both settings default to null, so a freshly added mapper does nothing until an attribute
     * name is entered.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute", "User Attribute",
                    "Name of user attribute you want to hardcode", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.value", "User Attribute Value",
                    "Value you want to hardcode", ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }

    @Override
    public String getDisplayCategory() {
        return "Attribute Importer";
    }

    @Override
    public String getDisplayType() {
        return "Hardcoded Attribute";
    }

    @Override
    public String getHelpText() {
        return "When user is imported from provider, hardcode a value to a specific user attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setAttribute(user, mapperModel);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setAttribute(user, mapperModel);
    }

    private static void setAttribute(UserModel user, IdentityProviderMapperModel mapperModel) {
        String attribute = mapperModel.getConfig().get("attribute");
        String attributeValue = mapperModel.getConfig().get("attribute.value");
        // An unset or empty attribute name turns the mapper into a no-op. A null value is not
        // checked and is passed on to the setter.
        if (attribute == null || attribute.isEmpty()) {
            return;
        }
        // Names match the built-in fields regardless of case, so 'EMAIL' sets the user's email
        // instead of creating a custom attribute with that name.
        if (UserModel.EMAIL.equalsIgnoreCase(attribute)) {
            user.setEmail(attributeValue);
        } else if (UserModel.FIRST_NAME.equalsIgnoreCase(attribute)) {
            user.setFirstName(attributeValue);
        } else if (UserModel.LAST_NAME.equalsIgnoreCase(attribute)) {
            user.setLastName(attributeValue);
        } else {
            // setSingleAttribute replaces whatever values the attribute held with this one value.
            user.setSingleAttribute(attribute, attributeValue);
        }
    }
}
