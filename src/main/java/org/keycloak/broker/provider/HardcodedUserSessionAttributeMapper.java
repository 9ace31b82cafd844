/*
 * Stores one configured name and value as a user session note on the authentication session of the
 * brokered login. Unlike the hardcoded attribute mapper, it also overrides the legacy hook, so the
 * note is set on import and under both LEGACY and FORCE updates. All three hooks share setNote,
 * which reads the config and the context's authentication session.
 */
package org.keycloak.broker.provider;

import java.util.List;

import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedUserSessionAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "hardcoded-user-session-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {ANY_PROVIDER};

    /**
     * Both settings default to null, so setNote writes nothing until a name is configured.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute", "User Session Attribute",
                    "Name of user session attribute you want to hardcode", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.value", "User Session Attribute Value",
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
        return "Hardcoded User Session Attribute";
    }

    @Override
    public String getHelpText() {
        return "When user is imported from provider, hardcode a value to a specific user session attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setNote(mapperModel, context);
    }

    @Override
    public void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // Because the legacy hook is overridden too, the delegate sets the note on LEGACY as well
        // as FORCE, and only IMPORT leaves it unset for a returning user.
        setNote(mapperModel, context);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setNote(mapperModel, context);
    }

    private static void setNote(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        String attribute = mapperModel.getConfig().get("attribute");
        String attributeValue = mapperModel.getConfig().get("attribute.value");
        // A note is written only when a name is set and the context carries an authentication
        // session; otherwise the mapper silently does nothing. A null value still passes this
        // check and is written as is.
        if (attribute != null && !attribute.isEmpty() && context.getAuthenticationSession() != null) {
            context.getAuthenticationSession().setUserSessionNote(attribute, attributeValue);
        }
    }
}
