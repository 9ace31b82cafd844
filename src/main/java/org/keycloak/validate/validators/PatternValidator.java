/*
 * Matches each string against a regular expression from the config and reports either a
 * configurable message key or the default one, with the pattern text as parameter.
 * ValidatorConfig.getPattern compiles the expression on each call unless the config already holds
 * a Pattern. validateConfig requires the pattern and checks that it compiles.
 */
package org.keycloak.validate.validators;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidationResult;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that the whole string matches the regular expression {@value #KEY_PATTERN}.
 */
public class PatternValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "pattern";
    public static final PatternValidator INSTANCE = new PatternValidator();

    public static final String KEY_PATTERN = "pattern";
    public static final String KEY_ERROR_MESSAGE = "error-message";
    public static final String MESSAGE_NO_MATCH = "error-pattern-no-match";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_PATTERN, "RegExp pattern", "RegExp pattern the value must match. Java Pattern syntax is used.",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty(KEY_ERROR_MESSAGE, "Error message key",
                    "Key of the error message in i18n bundle. Default message key is " + MESSAGE_NO_MATCH,
                    ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // An invalid expression throws PatternSyntaxException here; validateConfig is where that
        // is turned into an error.
        Pattern pattern = config.getPattern(KEY_PATTERN);
        // With no pattern configured, every value passes. matches() needs the whole string to
        // match, so [a-z]+ accepts "abc" but not "abc1".
        if (pattern != null && !pattern.matcher(value).matches()) {
            // The error-message option can replace the message key; the pattern's source text is
            // passed as the parameter either way.
            context.addError(new ValidationError(ID, inputHint, config.getStringOrDefault(KEY_ERROR_MESSAGE, MESSAGE_NO_MATCH),
                    pattern.pattern()));
        }
    }

    @Override
    public ValidationResult validateConfig(KeycloakSession session, ValidatorConfig config) {
        if (config.get(KEY_PATTERN) == null) {
            return ValidationResult.of(new ValidationError(ID, KEY_PATTERN, "error-required"));
        }
        try {
            // The compiled result is discarded; the call is made only to see whether compiling
            // throws.
            config.getPattern(KEY_PATTERN);
            return ValidationResult.OK;
        } catch (PatternSyntaxException e) {
            // getDescription gives the regex error without the index and pattern text that
            // getMessage adds.
            return ValidationResult.of(new ValidationError(ID, KEY_PATTERN, "error-invalid-regex", e.getDescription()));
        }
    }

    @Override
    public String getHelpText() {
        return "Pattern validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
