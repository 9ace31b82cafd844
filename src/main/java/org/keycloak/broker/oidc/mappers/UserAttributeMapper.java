/*
 * Copies one claim into a user attribute or into the email, first or last name. Each phase reads
 * the claim through getClaimValue and flattens it with claimValues. Before the user exists the
 * values go onto the broker context. On import they are written only when present, and on update
 * they are written or cleared. setAttribute does the writing for this class and for the JSON
 * profile mapper: it sends the three standard names to their properties and writes other
 * attributes only when they change.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;
import java.util.stream.Collectors;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeMapper extends AbstractClaimMapper {

    public static final String PROVIDER_ID = "oidc-user-attribute-idp-mapper";

    /**
     * Config key of the target name; "email", "firstName" and "lastName", in any letter case, go
     * to the user properties.
     */
    public static final String USER_ATTRIBUTE = "user.attribute";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claim", "Claim",
                    "Name of claim to search for in token. You can reference nested claims using a '.', i.e. "
                    + "'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("user.attribute", "User Attribute Name",
                    "User attribute name to store claim. Use email, lastName, and firstName to map to those "
                    + "predefined user properties.", ProviderConfigProperty.STRING_TYPE, null));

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
        return "Attribute Importer";
    }

    @Override
    public String getHelpText() {
        return "Import declared claim if it exists in ID, access token or the claim set returned by the user "
                + "profile endpoint into the specified user property or attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // A missing or blank target name makes the mapper do nothing.
        String attribute = mapperModel.getConfig().get(USER_ATTRIBUTE);
        if (attribute == null || attribute.trim().isEmpty()) {
            return;
        }
        // Stored on the context before a local user exists, and only when the claim has values.
        List<String> values = claimValues(getClaimValue(context, mapperModel.getConfig().get(CLAIM)));
        if (!values.isEmpty()) {
            context.setUserAttribute(attribute, values);
        }
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String attribute = mapperModel.getConfig().get(USER_ATTRIBUTE);
        if (attribute == null || attribute.trim().isEmpty()) {
            return;
        }
        List<String> values = claimValues(getClaimValue(context, mapperModel.getConfig().get(CLAIM)));
        if (!values.isEmpty()) {
            // A missing claim leaves the new user's attribute unset rather than creating an empty
            // one.
            setAttribute(user, attribute, values);
        }
    }

    /**
     * FORCE: the attribute follows the claim at each login, removed when the claim is gone.
     */
    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String attribute = mapperModel.getConfig().get(USER_ATTRIBUTE);
        if (attribute == null || attribute.trim().isEmpty()) {
            return;
        }
        List<String> values = claimValues(getClaimValue(context, mapperModel.getConfig().get(CLAIM)));
        if (!values.isEmpty()) {
            // Email and names are not cleared when the claim is gone; they keep their last value.
            setAttribute(user, attribute, values);
        } else if (!UserModel.EMAIL.equalsIgnoreCase(attribute) && !UserModel.FIRST_NAME.equalsIgnoreCase(attribute)
                && !UserModel.LAST_NAME.equalsIgnoreCase(attribute)) {
            user.removeAttribute(attribute);
        }
    }

    static void setAttribute(UserModel user, String attribute, List<String> values) {
        // The standard properties take only the first value, so ["a@x","b@x"] sets the email to
        // "a@x". values.get(0) needs a non-empty list, and the callers in this class check for
        // that first.
        if (UserModel.EMAIL.equalsIgnoreCase(attribute)) {
            user.setEmail(values.get(0));
        } else if (UserModel.FIRST_NAME.equalsIgnoreCase(attribute)) {
            user.setFirstName(values.get(0));
        } else if (UserModel.LAST_NAME.equalsIgnoreCase(attribute)) {
            user.setLastName(values.get(0));
        } else if (!values.equals(user.getAttributeStream(attribute).collect(Collectors.toList()))) {
            user.setAttribute(attribute, values);
        }
    }
}
