/*
 * Checks the shape of an email address by splitting it at its last @, applying length limits, and
 * matching the local part and domain against fixed patterns.
 */
package org.keycloak.validate.validators;

import java.util.List;
import java.util.regex.Pattern;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks an email address: a dot-atom local part of at most {@value #KEY_MAX_LOCAL_PART_LENGTH} characters (64 by
 * default), {@code @}, and a domain of letters, digits and hyphens in dot-separated labels.
 */
public class EmailValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "email";
    public static final EmailValidator INSTANCE = new EmailValidator();

    public static final String KEY_MAX_LOCAL_PART_LENGTH = "max-local-length";
    public static final int DEFAULT_MAX_LOCAL_PART_LENGTH = 64;
    public static final String MESSAGE_INVALID_EMAIL = "error-invalid-email";

    /**
     * Local part: one or more runs of letters, digits and the listed symbols, joined by single
     * dots, so a leading, trailing or doubled dot fails.
     */
    private static final Pattern LOCAL_PART = Pattern.compile("[\\p{L}\\p{N}!#$%&'*+/=?^_`{|}~-]+(\\.[\\p{L}\\p{N}!#$%&'*+/=?^_`{|}~-]+)*");
    /**
     * Domain: dot-separated labels of 1 to 63 characters that start and end with a letter or digit
     * and may hold hyphens inside; a trailing dot fails.
     */
    private static final Pattern DOMAIN = Pattern.compile("[\\p{L}\\p{N}]([\\p{L}\\p{N}-]{0,61}[\\p{L}\\p{N}])?(\\.[\\p{L}\\p{N}]([\\p{L}\\p{N}-]{0,61}[\\p{L}\\p{N}])?)*");

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_MAX_LOCAL_PART_LENGTH, "Maximum length for the local part",
                    "Maximum length for the local part of the email", ProviderConfigProperty.INTEGER_TYPE,
                    DEFAULT_MAX_LOCAL_PART_LENGTH));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // Splitting at the last @ leaves any earlier @ in the local part, where LOCAL_PART rejects
        // it.
        int at = value.lastIndexOf('@');
        int maxLocalLength = config.getIntOrDefault(KEY_MAX_LOCAL_PART_LENGTH, DEFAULT_MAX_LOCAL_PART_LENGTH);
        if (at <= 0 || at == value.length() - 1 || at > maxLocalLength || value.length() - at - 1 > 255
                || !LOCAL_PART.matcher(value.substring(0, at)).matches()
                || !DOMAIN.matcher(value.substring(at + 1)).matches()) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_EMAIL, value));
        }
    }

    @Override
    public String getHelpText() {
        return "Email format validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
