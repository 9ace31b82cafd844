package org.keycloak.broker.saml.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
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
}
