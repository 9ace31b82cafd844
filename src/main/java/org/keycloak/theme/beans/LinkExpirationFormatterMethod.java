/*
 * Formats a link lifespan given in minutes for templates. The first argument, a number or a
 * numeric string, is expressed in days when it divides by 1440. Otherwise it is expressed in hours
 * when it divides by 60, and otherwise in minutes. The count is then followed by a unit word from
 * MessageFormatterMethod.format, so unit names come from the same messages as msg.
 */
package org.keycloak.theme.beans;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;
import freemarker.template.TemplateScalarModel;

/**
 * {@code linkExpirationFormatter(minutes)} in the e-mail templates: the lifespan of a link in the largest whole
 * unit (e.g. "12 hours", "5 minutes", "1 day"), with the unit names of the theme's messages.
 */
public class LinkExpirationFormatterMethod implements TemplateMethodModelEx {

    private final Properties messages;
    private final Locale locale;

    public LinkExpirationFormatterMethod(Properties messages, Locale locale) {
        this.messages = messages;
        this.locale = locale;
    }

    @Override
    public Object exec(List arguments) throws TemplateModelException {
        // With no argument the result is an empty string, not an error.
        if (arguments.isEmpty()) {
            return "";
        }
        Object argument = arguments.get(0);
        long minutes;
        if (argument instanceof TemplateNumberModel) {
            minutes = ((TemplateNumberModel) argument).getAsNumber().longValue();
        } else if (argument instanceof TemplateScalarModel) {
            // The text is trimmed before parsing; a non-numeric string makes parseLong throw
            // NumberFormatException.
            minutes = Long.parseLong(((TemplateScalarModel) argument).getAsString().trim());
        } else {
            // Any other kind of model is returned as its string form, without unit formatting.
            return String.valueOf(argument);
        }
        // Example: 2880 gives 2 days and 120 gives 2 hours. 90 stays 90 minutes. Zero and negative
        // values always fall through to minutes.
        if (minutes % 1440 == 0 && minutes > 0) {
            return format(minutes / 1440, "days");
        }
        if (minutes % 60 == 0 && minutes > 0) {
            return format(minutes / 60, "hours");
        }
        return format(minutes, "minutes");
    }

    /**
     * The count is passed as the message parameter, so the unit pattern can vary with it. A
     * missing key yields the key text itself after the number.
     */
    private String format(long value, String unit) {
        return value + " " + MessageFormatterMethod.format(messages, locale, "linkExpirationFormatter.timePeriodUnit." + unit, value);
    }
}
