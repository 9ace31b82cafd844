package org.keycloak.userprofile.validator;

import java.util.regex.Pattern;

/**
 * Rejects characters that have no place in a person's name and could be used for script injection:
 * {@code < > & " $ % ! # ? § ; * ~ / \ | ^ = [ ] { } ( )} and control characters.
 */
public class PersonNameProhibitedCharactersValidator extends AbstractProhibitedCharactersValidator {

    public static final String ID = "person-name-prohibited-characters";
    public static final String MESSAGE_INVALID_CHARACTER = "error-person-name-invalid-character";

    private static final Pattern PATTERN = Pattern.compile("[^<>&\"$%!#?§;*~/\\\\|^=\\[\\]{}()\\p{Cntrl}]+");

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected Pattern getPattern() {
        return PATTERN;
    }

    @Override
    protected String getDefaultErrorMessage() {
        return MESSAGE_INVALID_CHARACTER;
    }

    @Override
    public String getHelpText() {
        return "Prohibited characters validator for person names";
    }
}
