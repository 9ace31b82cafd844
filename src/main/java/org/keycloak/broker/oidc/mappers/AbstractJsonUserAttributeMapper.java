/*
 * Copies one field of a provider's JSON user profile onto a local user, the same way on first
 * import and on every update. storeUserProfileForMapper puts the profile into the broker context
 * under the userinfo key, so the claim mappers read the same document. setAttribute takes it back
 * out, walks the configured path with getJsonValue, and writes the result through
 * UserAttributeMapper.setAttribute. That method sends email, first and last name to the user
 * properties. When the context holds no profile, the value counts as absent.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Imports a field of the JSON user profile a social provider returns into a user attribute.
 */
public abstract class AbstractJsonUserAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String CONF_JSON_FIELD = "jsonField";
    public static final String CONF_USER_ATTRIBUTE = "userAttribute";
    /** Context data: the JSON profile the social provider returned. */
    public static final String CONTEXT_JSON_NODE = OIDCIdentityProvider.USER_INFO;

    /**
     * Splits a path part with a trailing index: "address[0]" gives the name "address" and the
     * index "0"; parts without brackets do not match.
     */
    private static final Pattern INDEX = Pattern.compile("^(.*)\\[(\\d+)\\]$");

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(CONF_JSON_FIELD, "Social Profile JSON Field Path",
                    "Path of field in Social provider User Profile JSON data to get value from. You can use dot "
                    + "notation for nesting and square brackets for array index. Eg. 'contact.address[0].country'.",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(CONF_USER_ATTRIBUTE, "User Attribute Name",
                    "User attribute name to store information into.", ProviderConfigProperty.STRING_TYPE, null));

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
        return "Import user profile information if it exists in Social provider JSON data into the specified user attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * Keeps the profile of the social provider for its attribute mappers.
     */
    public static void storeUserProfileForMapper(BrokeredIdentityContext user, JsonNode profile, String provider) {
        // Shares its key with the OIDC userinfo entry, so storing a profile here replaces any
        // userinfo already in the context.
        user.getContextData().put(CONTEXT_JSON_NODE, profile);
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setAttribute(user, mapperModel, context);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        setAttribute(user, mapperModel, context);
    }

    /**
     * Called identically for new and existing users, so the attribute follows the profile at every
     * login.
     */
    private static void setAttribute(UserModel user, IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        String attribute = mapperModel.getConfig().get(CONF_USER_ATTRIBUTE);
        // A missing or blank target name makes the mapper do nothing.
        if (attribute == null || attribute.trim().isEmpty()) {
            return;
        }
        Object value = getJsonValue(mapperModel, context);
        if (value == null) {
            // An absent value removes a custom attribute, but email, first and last name are left
            // unchanged rather than cleared.
            if (!UserModel.EMAIL.equalsIgnoreCase(attribute) && !UserModel.FIRST_NAME.equalsIgnoreCase(attribute)
                    && !UserModel.LAST_NAME.equalsIgnoreCase(attribute)) {
                user.removeAttribute(attribute);
            }
        } else if (value instanceof List) {
            // Each list element becomes its string form, and the whole list is written as a
            // multi-valued attribute.
            List<String> values = new ArrayList<>();
            ((List<?>) value).forEach(v -> values.add(String.valueOf(v)));
            UserAttributeMapper.setAttribute(user, attribute, values);
        } else {
            // A single value is wrapped in a one-element list, which the standard properties take
            // as their value.
            UserAttributeMapper.setAttribute(user, attribute, List.of(value.toString()));
        }
    }

    protected static Object getJsonValue(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext user) {
        String jsonField = mapperModel.getConfig().get(CONF_JSON_FIELD);
        // A missing or blank path yields null, which the caller treats as an absent value; the
        // path is trimmed before use.
        if (jsonField == null || jsonField.trim().isEmpty()) {
            return null;
        }
        JsonNode profile = (JsonNode) user.getContextData().get(CONTEXT_JSON_NODE);
        return profile == null ? null : getJsonValue(profile, jsonField.trim());
    }

    /**
     * The value at a path of dot separated fields, each maybe with an array index ({@code contact.address[0].country});
     * an array gives a list of its values.
     */
    public static Object getJsonValue(JsonNode baseNode, String fieldPath) {
        JsonNode currentNode = baseNode;
        for (String field : fieldPath.split("\\.")) {
            Matcher index = INDEX.matcher(field);
            if (index.matches()) {
                // An indexed part first reads the named field, which must be an array. If it is
                // not, or the index is past its end, the walk yields null.
                currentNode = currentNode.get(index.group(1));
                currentNode = currentNode == null || !currentNode.isArray() ? null : currentNode.get(Integer.parseInt(index.group(2)));
            } else {
                // Plain dots split the path, with no backslash escape here. Stepping into a scalar
                // yields null.
                currentNode = currentNode.get(field);
            }
            // A missing field or an explicit JSON null anywhere along the path ends the walk with
            // null.
            if (currentNode == null || currentNode.isNull()) {
                return null;
            }
        }
        // A final array becomes a list of strings: scalars as their text, objects and arrays as
        // JSON text. For example ["a", {"b":1}] gives "a" and {"b":1}.
        if (currentNode.isArray()) {
            List<String> values = new ArrayList<>();
            currentNode.forEach(n -> values.add(n.isValueNode() ? n.asText() : n.toString()));
            return values;
        }
        // A scalar returns its text (the number 42 gives "42"); an object returns its serialized
        // JSON.
        return currentNode.isValueNode() ? currentNode.asText() : currentNode.toString();
    }
}
