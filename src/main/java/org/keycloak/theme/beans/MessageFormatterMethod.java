/*
 * Implements the template message lookup. The first argument is the key and the rest are the
 * parameters. The static format looks up the key's pattern and fills it with
 * java.text.MessageFormat for the locale. LinkExpirationFormatterMethod calls that static method
 * too.
 */
package org.keycloak.theme.beans;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

/**
 * {@code msg("key", args...)} in the templates: the theme's message of the key formatted with the arguments, or the
 * key itself when the theme has no such message.
 */
public class MessageFormatterMethod implements TemplateMethodModelEx {

    private final Locale locale;
    private final Properties messages;

    public MessageFormatterMethod(Locale locale, Properties messages) {
        this.locale = locale;
        this.messages = messages;
    }

    @Override
    public Object exec(List arguments) throws TemplateModelException {
        // Calling with no arguments is reported as a template error.
        if (arguments.isEmpty()) {
            throw new TemplateModelException("msg needs the key of the message");
        }
        String key = text(arguments.get(0));
        Object[] parameters = new Object[arguments.size() - 1];
        for (int i = 1; i < arguments.size(); i++) {
            // Every parameter is converted to a string before formatting, shifted down by one
            // index so the first parameter is {0}.
            parameters[i - 1] = text(arguments.get(i));
        }
        return format(messages, locale, key, parameters);
    }

    public static String format(Properties messages, Locale locale, String key, Object... parameters) {
        // A key missing from the messages is used as its own pattern. Without parameters the
        // pattern is returned as it is, so quotes and braces go unprocessed. For example, it''s
        // keeps both quotes unless arguments are given.
        String pattern = messages.getProperty(key, key);
        return parameters.length == 0 ? pattern : new MessageFormat(pattern, locale).format(parameters);
    }

    /**
     * Scalar models give their string value; any other model falls back to String.valueOf.
     */
    private static String text(Object argument) throws TemplateModelException {
        return argument instanceof TemplateScalarModel ? ((TemplateScalarModel) argument).getAsString()
                : String.valueOf(argument);
    }
}
