/*
 * Fails a username whose letters come from more than one Unicode script. doValidate walks the
 * value code point by code point and skips those of the COMMON script, such as digits and
 * punctuation, and of the INHERITED script, such as combining marks. It remembers the first other
 * script and adds one error as soon as a different script appears, whatever the two scripts are.
 */
package org.keycloak.userprofile.validator;

import java.lang.Character.UnicodeScript;
import java.util.List;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Rejects usernames that mix letters of several scripts (e.g. Latin and Cyrillic), the usual way to make a name
 * look like another one.
 */
public class UsernameIDNHomographValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "up-username-not-idn-homograph";
    public static final String KEY_ERROR_MESSAGE = "error-message";
    public static final String MESSAGE_NO_MATCH = "error-username-invalid-character";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_ERROR_MESSAGE, "Error message key",
                    "Key of the error message in i18n bundle. Default message key is " + MESSAGE_NO_MATCH,
                    ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        // Stays null while only COMMON or INHERITED characters have been seen, so a value such as
        // "1234" or "" passes.
        UnicodeScript script = null;
        for (int i = 0; i < value.length(); ) {
            int codePoint = value.codePointAt(i);
            // Advancing by charCount keeps surrogate pairs whole, so a character outside the Basic
            // Multilingual Plane is read as one code point.
            i += Character.charCount(codePoint);
            UnicodeScript current = UnicodeScript.of(codePoint);
            if (current == UnicodeScript.COMMON || current == UnicodeScript.INHERITED) {
                continue;
            }
            if (script == null) {
                script = current;
            } else if (script != current) {
                // For example, "аdmin" with a Cyrillic first letter and a Latin rest fails here at
                // its second letter, while "admin_2" stays Latin and passes.
                context.addError(new ValidationError(ID, inputHint, config.getStringOrDefault(KEY_ERROR_MESSAGE, MESSAGE_NO_MATCH)));
                return;
            }
        }
    }

    @Override
    public String getHelpText() {
        return "Validates that the username is not an IDN homograph of another one";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
