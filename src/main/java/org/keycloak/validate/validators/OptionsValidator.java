/*
 * Reads the allowed values from the config as a string list and accepts an input only on an exact
 * match; validateConfig requires that list to be present and non-empty.
 */
package org.keycloak.validate.validators;

import java.util.List;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidationResult;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that a string is one of the values of {@value #KEY_OPTIONS}.
 */
public class OptionsValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "options";
    public static final OptionsValidator INSTANCE = new OptionsValidator();

    public static final String KEY_OPTIONS = "options";
    public static final String MESSAGE_INVALID_OPTION = "error-invalid-option";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_OPTIONS, "Options", "List of allowed options",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // A single config value counts as a list of one, and non-string elements are compared in
        // their String.valueOf form, so an option given as the number 1 matches the input "1".
        List<String> options = config.getStringList(KEY_OPTIONS);
        // Matching is exact and case-sensitive, with no trimming; with no options configured,
        // every value fails.
        if (options == null || !options.contains(value)) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_OPTION, value));
        }
    }

    @Override
    public ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        List<String> options = config.getStringList(KEY_OPTIONS);
        // An empty list would make every value fail, so it is rejected just like a missing one.
        if (options == null || options.isEmpty()) {
            return ValidationResult.of(new ValidationError(ID, KEY_OPTIONS, "error-required"));
        }
        return ValidationResult.OK;
    }

    @Override
    public String getHelpText() {
        return "Options validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
