/*
 * Fills a username template from the identity provider alias and token claims before the brokered
 * user is looked up, and writes the result to the local username, the broker id or the broker
 * username. The static block builds the two settings once. On each login,
 * preprocessFederatedIdentity reads those settings from the mapper model, walks the SUBSTITUTION
 * matches over the template and turns each placeholder into text, with an optional case change.
 * Claim values come from getClaimValue and claimValues, which this class inherits from its claim
 * mapper base.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class UsernameTemplateMapper extends AbstractClaimMapper {

    public static final String PROVIDER_ID = "oidc-username-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    /**
     * Group 1 is the name up to the first closing brace or optional pipe, and group 2 is a single
     * word after a pipe, with spaces around it allowed. For '${CLAIM.sub | lowercase}' the lazy
     * group 1 stops at 'CLAIM.sub' and group 2 is 'lowercase'. For '${ALIAS}' group 2 is null.
     */
    private static final Pattern SUBSTITUTION = Pattern.compile("\\$\\{([^}]+?)(?:\\s*\\|\\s*(\\S+)\\s*)?\\}");

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty template = new ProviderConfigProperty("template", "Template",
                "Template to use to format the username to import. Substitutions are enclosed in ${}. For "
                + "example: '${ALIAS}.${CLAIM.sub}'. ALIAS is the provider alias. CLAIM.<NAME> references an ID or "
                + "Access token claim. The substitution can be converted to upper or lower case by appending "
                + "|uppercase or |lowercase to the substituted value, e.g. '${CLAIM.sub | lowercase}",
                ProviderConfigProperty.STRING_TYPE, "${ALIAS}.${CLAIM.preferred_username}");
        ProviderConfigProperty target = new ProviderConfigProperty("target", "Target",
                "Destination field for the mapper. LOCAL (default) means that the changes are applied to the "
                + "username stored in local database upon user import. BROKER_ID and BROKER_USERNAME means that "
                + "the changes are stored into the ID or username used for federation user lookup, respectively.",
                ProviderConfigProperty.LIST_TYPE, "LOCAL");
        // The admin console offers only these three values, and preprocessFederatedIdentity
        // compares the stored string against BROKER_ID and BROKER_USERNAME.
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
     * The template filled in (ALIAS, CLAIM.name, with |lowercase or |uppercase) replaces the local username, or the
     * id or username of the link, as the target says.
     */
    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        String template = mapperModel.getConfig().get("template");
        // With no template configured, the context keeps the id and usernames the provider
        // supplied.
        if (template == null) {
            return;
        }
        Matcher m = SUBSTITUTION.matcher(template);
        StringBuilder sb = new StringBuilder();
        // Each match is replaced in turn through appendReplacement, so the literal text between
        // placeholders, like the dot in '${ALIAS}.${CLAIM.sub}', is copied unchanged.
        while (m.find()) {
            String variable = m.group(1);
            String value;
            if ("ALIAS".equals(variable)) {
                value = context.getIdpConfig().getAlias();
            } else if (variable.startsWith("CLAIM.")) {
                // Only the first value of a multi-valued claim is used, and an empty value list
                // gives an empty piece, so '${ALIAS}.${CLAIM.x}' then yields 'myalias.' for an
                // alias myalias.
                List<String> values = claimValues(getClaimValue(context, variable.substring("CLAIM.".length())));
                value = values.isEmpty() ? "" : values.get(0);
            } else {
                // An unknown name is written back as the whole match, including any pipe suffix.
                // The case change below still applies to it, so '${foo|uppercase}' becomes
                // '${FOO|UPPERCASE}'.
                value = m.group(0);
            }
            String transformer = m.group(2);
            // Any other word after the pipe leaves the value unchanged. Locale.ROOT keeps the case
            // change independent of the server's default locale.
            if ("lowercase".equals(transformer)) {
                value = value.toLowerCase(Locale.ROOT);
            } else if ("uppercase".equals(transformer)) {
                value = value.toUpperCase(Locale.ROOT);
            }
            // quoteReplacement keeps a dollar sign or backslash inside a claim value from being
            // read by appendReplacement as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        // Copies the text after the last placeholder, or the whole template when it has none.
        m.appendTail(sb);
        // A null or unrecognised target falls through to the last branch, so it behaves the same
        // as LOCAL.
        String target = mapperModel.getConfig().get("target");
        if ("BROKER_ID".equals(target)) {
            context.setId(sb.toString());
        } else if ("BROKER_USERNAME".equals(target)) {
            context.setUsername(sb.toString());
        } else {
            context.setModelUsername(sb.toString());
        }
    }
}
