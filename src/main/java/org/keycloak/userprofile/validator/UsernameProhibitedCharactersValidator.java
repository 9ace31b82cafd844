/*
 * Rejects usernames holding any character outside the allowed class. Compared with the person-name
 * validator, it also forbids the apostrophe and white space.
 */
package org.keycloak.userprofile.validator;

import java.util.regex.Pattern;

/**
 * Rejects in usernames the characters that could be used for script injection ({@code < > & " ' $ % ! # ? § ; * ~
 * / \ | ^ = [ ] { } ( )}), white space and control characters.
 */
public class UsernameProhibitedCharactersValidator extends AbstractProhibitedCharactersValidator {

    public static final String ID = "username-prohibited-characters";
    public static final String MESSAGE_INVALID_CHARACTER = "error-username-invalid-character";

    /**
     * A negated class repeated at least once: "john.doe" passes, while "john doe" (space) and
     * "ab'c" (apostrophe) fail.
     */
    private static final Pattern PATTERN = Pattern.compile("[^<>&\"'$%!#?§;*~/\\\\|^=\\[\\]{}()\\s\\p{Cntrl}]+");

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
        return "Prohibited characters validator for usernames";
    }
}
