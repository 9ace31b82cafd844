/*
 * Reports a date error unless the whole string parses as a calendar date in the ISO local date
 * form; the validator takes no configuration.
 */
package org.keycloak.validate.validators;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that a string is a date in ISO 8601 format ({@code yyyy-MM-dd}).
 */
public class IsoDateValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "iso-date";
    public static final IsoDateValidator INSTANCE = new IsoDateValidator();
    public static final String MESSAGE_INVALID_DATE = "error-invalid-date";

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        try {
            // The parsed date is discarded; only whether parsing throws matters. The ISO parser is
            // strict, so a day past the end of its month or a single-digit month fails, and
            // surrounding spaces are not trimmed.
            LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_DATE, value));
        }
    }

    @Override
    public String getHelpText() {
        return "Validates date in ISO 8601 format";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // With no options, doValidate never reads its config.
        return List.of();
    }
}
