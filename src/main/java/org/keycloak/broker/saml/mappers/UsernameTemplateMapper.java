/*
 * Rewrites the name under which a brokered SAML user is imported or looked up by expanding a
 * ${...} template. preprocessFederatedIdentity scans the template with SUBSTITUTION and replaces
 * ALIAS, NAMEID and ATTRIBUTE.<name> references. It applies an optional uppercase or lowercase
 * modifier, then writes the result to the local username, broker ID or broker username according
 * to "target".
 */
package org.keycloak.broker.saml.mappers;

import java.util.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Element;
import org.keycloak.provider.ProviderConfigProperty;

public class UsernameTemplateMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-username-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty template = new ProviderConfigProperty("template", "Template",
                "Template to use to format the username to import. Substitutions are enclosed in ${}. For "
                + "example: '${ALIAS}.${NAMEID}'. ALIAS is the provider alias. NAMEID is that SAML name id "
                + "assertion. ATTRIBUTE.<NAME> references a SAML attribute where name is the attribute name or "
                + "friendly name. The substitution can be converted to upper or lower case by appending |uppercase "
                + "or |lowercase to the substituted value, e.g. '${NAMEID | lowercase}",
                ProviderConfigProperty.STRING_TYPE, "${ALIAS}.${NAMEID}");
        ProviderConfigProperty target = new ProviderConfigProperty("target", "Target",
                "Destination field for the mapper. LOCAL (default) means that the changes are applied to the "
                + "username stored in local database upon user import. BROKER_ID and BROKER_USERNAME means that "
                + "the changes are stored into the ID or username used for federation user lookup, respectively.",
                ProviderConfigProperty.LIST_TYPE, "LOCAL");
        // These options must match the case labels of the switch in preprocessFederatedIdentity.
        // Any other value falls to the default and sets the local username.
        target.setOptions(List.of("LOCAL", "BROKER_ID", "BROKER_USERNAME"));
        CONFIG_PROPERTIES = List.of(template, target);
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
        return "Preprocessor";
    }

    @Override
    public String getDisplayType() {
        return "Username Template Importer";
    }

    @Override
    public String getHelpText() {
        return "Format the username to import.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * Group 1 is the variable, taken lazily up to an optional "| modifier", and group 2 is the
     * modifier word. For "${NAMEID | lowercase}", group 1 is "NAMEID" and group 2 is "lowercase";
     * for "${ALIAS}", group 2 is null.
     */
    private static final Pattern SUBSTITUTION = Pattern.compile("\\$\\{([^}]+?)(?:\\s*\\|\\s*(\\S+)\\s*)?\\}");

    /** The template applied to the local username (LOCAL), or the broker's ID or username of the lookup. */
    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String template = mapperModel.getConfig().getOrDefault("template", "${ALIAS}.${NAMEID}");
        Element assertion = UserAttributeMapper.assertion(context);
        // NameID is read once before the loop. With no assertion it stays null and later expands
        // to an empty string.
        String nameId = assertion == null ? null : DocumentUtil.getChildText(assertion, JBossSAMLURIConstants.ASSERTION_NSURI, "NameID");
        Matcher m = SUBSTITUTION.matcher(template);
        StringBuilder result = new StringBuilder();
        while (m.find()) {
            // An unknown variable leaves value as "", so it disappears from the result rather than
            // staying as literal text.
            String variable = m.group(1).trim();
            String value = "";
            if ("ALIAS".equals(variable)) {
                value = mapperModel.getIdentityProviderAlias();
            } else if ("NAMEID".equals(variable)) {
                value = nameId == null ? "" : nameId;
            } else if (variable.startsWith("ATTRIBUTE.")) {
                String name = variable.substring("ATTRIBUTE.".length());
                List<String> values = UserAttributeMapper.attributeValues(context, name, null, null);
                // The name is tried as an attribute name first and only then as a friendly name.
                // The first value found is used.
                if (values.isEmpty()) {
                    values = UserAttributeMapper.attributeValues(context, null, name, null);
                }
                value = values.isEmpty() ? "" : values.get(0);
            }
            // equalsIgnoreCase accepts null, so a substitution without a modifier skips both
            // branches.
            if ("uppercase".equalsIgnoreCase(m.group(2))) {
                value = value.toUpperCase();
            } else if ("lowercase".equalsIgnoreCase(m.group(2))) {
                value = value.toLowerCase();
            }
            // quoteReplacement stops a $ or \ in the value from being read by appendReplacement as
            // a group reference.
            m.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        m.appendTail(result);
        switch (mapperModel.getConfig().getOrDefault("target", "LOCAL")) {
            case "BROKER_ID" -> context.setId(result.toString());
            case "BROKER_USERNAME" -> context.setUsername(result.toString());
            default -> context.setModelUsername(result.toString());
        }
    }
}
