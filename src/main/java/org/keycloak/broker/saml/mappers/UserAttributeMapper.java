package org.keycloak.broker.saml.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.saml.SAMLEndpoint;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Imports one SAML assertion attribute into the brokered user's email, first name, last name, or a
 * custom user attribute named by "user.attribute". Several Attribute elements may match, and their
 * values are all combined.
 */
public class UserAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-user-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty attributeName = new ProviderConfigProperty("attribute.name", "Attribute Name",
                "Name of attribute to search for in assertion. You can leave this blank and specify a friendly "
                + "name instead.", ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty attributeFriendlyName = new ProviderConfigProperty("attribute.friendly.name",
                "Friendly Name",
                "Friendly name of attribute to search for in assertion. You can leave this blank and specify a "
                + "name instead.", ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty attributeNameFormat = new ProviderConfigProperty("attribute.name.format", "Name Format",
                "Name format of attribute to search for in assertion; leave it empty to match any format.",
                ProviderConfigProperty.LIST_TYPE, null);
        attributeNameFormat.setOptions(List.of(
                "ATTRIBUTE_FORMAT_BASIC",
                "ATTRIBUTE_FORMAT_URI",
                "ATTRIBUTE_FORMAT_UNSPECIFIED"));
        ProviderConfigProperty userAttribute = new ProviderConfigProperty("user.attribute", "User Attribute Name",
                "User attribute name to store saml attribute. Use email, lastName, and firstName to map to those "
                + "predefined user properties.", ProviderConfigProperty.STRING_TYPE, null);
        CONFIG_PROPERTIES = List.of(attributeName, attributeFriendlyName, attributeNameFormat, userAttribute);
    }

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
        return "Import declared saml attribute if it exists in assertion into the specified user property or "
                + "attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /** Before the user is looked up: email, first and last name go to the brokered identity. */
    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String userAttribute = mapperModel.getConfig().get("user.attribute");
        List<String> values = attributeValues(context, mapperModel);
        // When no values match or no target is set, the brokered identity is left unchanged, so an
        // earlier mapper's value is not overwritten.
        if (values.isEmpty() || userAttribute == null) {
            return;
        }
        switch (userAttribute) {
            // Email and the two name properties hold one value, so only the first matching value
            // is used. Custom attributes take the whole list.
            case "email" -> context.setEmail(values.get(0));
            case "firstName" -> context.setFirstName(values.get(0));
            case "lastName" -> context.setLastName(values.get(0));
            default -> context.setUserAttribute(userAttribute, values);
        }
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // A new user gets exactly the same treatment as an existing user on later logins.
        updateBrokeredUser(session, realm, user, mapperModel, context);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String userAttribute = mapperModel.getConfig().get("user.attribute");
        List<String> values = attributeValues(context, mapperModel);
        // Unlike preprocessing, an empty target name is also skipped here.
        if (userAttribute == null || userAttribute.isEmpty()) {
            return;
        }
        // A missing value never clears email, first name or last name. Only a custom attribute is
        // removed (below), so it follows the assertion on every login.
        if (values.isEmpty() && List.of("email", "firstName", "lastName").contains(userAttribute)) {
            return;
        }
        switch (userAttribute) {
            case "email" -> user.setEmail(values.get(0));
            case "firstName" -> user.setFirstName(values.get(0));
            case "lastName" -> user.setLastName(values.get(0));
            default -> {
                if (values.isEmpty()) {
                    user.removeAttribute(userAttribute);
                } else {
                    user.setAttribute(userAttribute, values);
                }
            }
        }
    }

    /** The values of the assertion's attribute of the mapper's name (or friendly name, and name format when set). */
    public static List<String> attributeValues(BrokeredIdentityContext context, IdentityProviderMapperModel mapperModel) {
        return attributeValues(context, mapperModel.getConfig().get("attribute.name"), mapperModel.getConfig().get("attribute.friendly.name"),
                mapperModel.getConfig().get("attribute.name.format"));
    }

    public static List<String> attributeValues(BrokeredIdentityContext context, String name, String friendlyName, String nameFormat) {
        List<String> values = new java.util.ArrayList<>();
        Element assertion = assertion(context);
        if (assertion == null) {
            // With no assertion in the context, the result is an empty, mutable list.
            return values;
        }
        // Maps the list option to its URI constant. Null or empty means any format matches. Any
        // other non-empty option, including "ATTRIBUTE_FORMAT_BASIC", selects the basic format.
        String format = nameFormat == null || nameFormat.isEmpty() ? null : "ATTRIBUTE_FORMAT_URI".equals(nameFormat)
                ? JBossSAMLURIConstants.ATTRIBUTE_FORMAT_URI : "ATTRIBUTE_FORMAT_UNSPECIFIED".equals(nameFormat)
                ? JBossSAMLURIConstants.ATTRIBUTE_FORMAT_UNSPECIFIED : JBossSAMLURIConstants.ATTRIBUTE_FORMAT_BASIC;
        // Searches the whole assertion in document order. Values from several matching Attribute
        // elements are appended in that order.
        NodeList attributes = assertion.getElementsByTagNameNS(JBossSAMLURIConstants.ASSERTION_NSURI, "Attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            // The name takes precedence, and the friendly name is only used when the name is
            // blank. If both are blank, nothing matches and the result is empty.
            boolean matches = name != null && !name.isEmpty() ? name.equals(attribute.getAttribute("Name"))
                    : friendlyName != null && !friendlyName.isEmpty() && friendlyName.equals(attribute.getAttribute("FriendlyName"));
            if (matches && (format == null || format.equals(attribute.getAttribute("NameFormat")))) {
                for (Element value : DocumentUtil.getChildren(attribute, JBossSAMLURIConstants.ASSERTION_NSURI, "AttributeValue")) {
                    // Each value is its trimmed text content. A value with child elements yields
                    // their concatenated text.
                    values.add(value.getTextContent().trim());
                }
            }
        }
        return values;
    }

    /** The assertion the identity provider sent, from the context data of the brokered identity. */
    public static Element assertion(BrokeredIdentityContext context) {
        Object xml = context.getContextData().get(SAMLEndpoint.SAML_ASSERTION);
        // The assertion is parsed again from its string form on every call. The document is not
        // cached.
        return xml == null ? null : DocumentUtil.getDocument(xml.toString()).getDocumentElement();
    }
}
