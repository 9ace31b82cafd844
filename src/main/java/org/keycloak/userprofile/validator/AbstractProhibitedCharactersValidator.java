/*
 * Checks each string value against a pattern from the subclass, which also supplies the default
 * error message key; the config option error-message replaces that key.
 */
package org.keycloak.userprofile.validator;

import java.util.List;
import java.util.regex.Pattern;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Fails when a string holds a character that the pattern of the subclass does not allow.
 */
public abstract class AbstractProhibitedCharactersValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String KEY_ERROR_MESSAGE = "error-message";

    /**
     * One unmodifiable list, shared by every subclass, that describes the single option
     * error-message.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_ERROR_MESSAGE, "Error message key",
                    "Key of the error message in i18n bundle. Default message key is used when empty.",
                    ProviderConfigProperty.STRING_TYPE, null));

    /**
     * The pattern the whole value must match.
     */
    protected abstract Pattern getPattern();

    protected abstract String getDefaultErrorMessage();

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // matches() needs the whole value to match, so one prohibited character anywhere fails it.
        // Since the subclasses' patterns end in +, "" fails as well, though empty values arrive
        // here only when ignore.empty.value is false.
        if (!getPattern().matcher(value).matches()) {
            context.addError(new ValidationError(getId(), inputHint,
                    config.getStringOrDefault(KEY_ERROR_MESSAGE, getDefaultErrorMessage())));
        }
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
