/*
 * Accepts a string that parses as a date, first in ISO local date form and, failing that, in the
 * short localized date style of the JVM default locale. A single error is reported only when both
 * attempts fail.
 */
package org.keycloak.validate.validators;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.Locale;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that a string is a date, in ISO 8601 format or in the short date format of the server's locale.
 */
public class LocalDateValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "local-date";
    public static final LocalDateValidator INSTANCE = new LocalDateValidator();
    public static final String MESSAGE_INVALID_DATE = "error-invalid-date";

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        try {
            // Returning on ISO success makes the localized parse run only as a fallback.
            LocalDate.parse(value);
            return;
        } catch (DateTimeParseException e) {
            // not ISO, try the locale's format
        }
        try {
            // The format depends on Locale.getDefault() at call time, so the same input can pass
            // under one default locale and fail under another.
            LocalDate.parse(value, DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault()));
        } catch (DateTimeParseException e) {
            // Only the fallback's failure reaches here, so the error means neither format matched.
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_DATE, value));
        }
    }

    @Override
    public String getHelpText() {
        return "Validates date in the locale's format";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // No options; the default locale is the only outside input.
        return List.of();
    }
}
