/*
 * Imports one value from a SAML assertion into a brokered user. It finds the Attribute elements
 * whose Name matches the mapper config, or whose FriendlyName matches when no name is set. It then
 * evaluates the configured XPath on each of their AttributeValue elements and keeps the first
 * non-empty string. During preprocessing that value goes onto the brokered identity context, and
 * on import and on later updates it is written to the user. The keys email, firstName and lastName
 * map to those user properties, and any other key maps to a single-valued user attribute.
 */
package org.keycloak.broker.saml.mappers;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.keycloak.provider.ProviderConfigProperty;

public class XPathAttributeMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-xpath-attribute-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    /**
     * These keys are the ones read from the mapper config below; all are free-text strings with no
     * default.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute.name", "Attribute Name",
                    "Name of attribute to search for in assertion. You can leave this blank and specify a "
                    + "friendly name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.friendly.name", "Friendly Name",
                    "Friendly name of attribute to search for in assertion. You can leave this blank and specify "
                    + "a name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.xpath", "Attribute XPath",
                    "XPath expression to search for, relative to the attribute value node; namespaces of the "
                    + "assertion may be used.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("user.attribute", "User Attribute Name",
                    "User attribute name to store XPath value. Use email, lastName, and firstName to map to those "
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
        return "XPath Attribute Importer";
    }

    @Override
    public String getHelpText() {
        return "Import attribute values found by an XPath expression in the SAML assertion into the specified "
                + "user property or attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String value = value(mapperModel, context);
        String userAttribute = mapperModel.getConfig().get("user.attribute");
        // When nothing is found or no target is configured, the context is left untouched.
        if (value == null || userAttribute == null) {
            return;
        }
        switch (userAttribute) {
            case "email" -> context.setEmail(value);
            case "firstName" -> context.setFirstName(value);
            case "lastName" -> context.setLastName(value);
            default -> context.setUserAttribute(userAttribute, value);
        }
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // A new user gets exactly the same writes as a returning one.
        updateBrokeredUser(session, realm, user, mapperModel, context);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String value = value(mapperModel, context);
        String userAttribute = mapperModel.getConfig().get("user.attribute");
        if (userAttribute == null || userAttribute.isEmpty()) {
            return;
        }
        // A missing value keeps the stored email and names as they are; for example, an assertion
        // without the attribute leaves the user's email unchanged.
        if (value == null && List.of("email", "firstName", "lastName").contains(userAttribute)) {
            return;
        }
        switch (userAttribute) {
            case "email" -> user.setEmail(value);
            case "firstName" -> user.setFirstName(value);
            case "lastName" -> user.setLastName(value);
            default -> {
                // Any other key follows the assertion: when the value is gone, the attribute is
                // removed, and a found value replaces all earlier values with one.
                if (value == null) {
                    user.removeAttribute(userAttribute);
                } else {
                    user.setSingleAttribute(userAttribute, value);
                }
            }
        }
    }

    // the XPath applied to the XML content of the values of the attribute (by name or friendly name): the first result
    private static String value(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // The lookup needs the assertion element that UserAttributeMapper gives for this context;
        // without it, or without an XPath, there is no value.
        Element assertion = UserAttributeMapper.assertion(context);
        String xpath = mapperModel.getConfig().get("attribute.xpath");
        if (assertion == null || xpath == null || xpath.isEmpty()) {
            return null;
        }
        String name = mapperModel.getConfig().get("attribute.name");
        String friendlyName = mapperModel.getConfig().get("attribute.friendly.name");
        // Every descendant Attribute in the assertion namespace is searched in document order, so
        // the first match in the document wins.
        NodeList attributes = assertion.getElementsByTagNameNS(JBossSAMLURIConstants.ASSERTION_NSURI, "Attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            // A non-empty configured name decides alone and FriendlyName is ignored. For example,
            // with name empty and friendly name mail, only FriendlyName="mail" matches; with
            // neither set, nothing matches.
            boolean matches = name != null && !name.isEmpty() ? name.equals(attribute.getAttribute("Name"))
                    : friendlyName != null && friendlyName.equals(attribute.getAttribute("FriendlyName"));
            if (!matches) {
                continue;
            }
            for (Element value : DocumentUtil.getChildren(attribute, JBossSAMLURIConstants.ASSERTION_NSURI, "AttributeValue")) {
                try {
                    // Each value gets its own evaluator bound to the namespaces in scope at that
                    // element, so prefixes declared on one value element do not apply to another.
                    XPath evaluator = XPathFactory.newInstance().newXPath();
                    evaluator.setNamespaceContext(namespaces(value));
                    // STRING gives the string value of the first node a node-set selects, and an
                    // empty node-set gives an empty result, which moves on to the next value. For
                    // example, text() on <AttributeValue>alice</AttributeValue> gives alice.
                    String result = (String) evaluator.evaluate(xpath, value, XPathConstants.STRING);
                    if (result != null && !result.isEmpty()) {
                        return result;
                    }
                } catch (XPathExpressionException e) {
                    return null;
                }
            }
        }
        return null;
    }

    // the namespaces in scope at the given element
    private static NamespaceContext namespaces(Element element) {
        return new NamespaceContext() {
            @Override
            public String getNamespaceURI(String prefix) {
                // A null or empty prefix asks DOM for the default namespace, which
                // lookupNamespaceURI takes as null.
                String uri = element.lookupNamespaceURI(prefix == null || prefix.isEmpty() ? null : prefix);
                // NamespaceContext must not return null, so an unbound prefix maps to the
                // no-namespace URI.
                return uri == null ? XMLConstants.NULL_NS_URI : uri;
            }

            @Override
            public String getPrefix(String namespaceURI) {
                return element.lookupPrefix(namespaceURI);
            }

            @Override
            public Iterator<String> getPrefixes(String namespaceURI) {
                String prefix = getPrefix(namespaceURI);
                // At most one prefix is reported per URI: the one lookupPrefix returns.
                return prefix == null ? Collections.emptyIterator() : List.of(prefix).iterator();
            }
        };
    }
}
