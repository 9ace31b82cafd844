package org.keycloak.policy;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegexPatternsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        if (value == null || value.isEmpty()) {
            throw new PasswordPolicyConfigException("A regular expression is required");
        }
        try {
            return Pattern.compile(value);
        } catch (PatternSyntaxException e) {
            throw new PasswordPolicyConfigException("Not a valid regular expression: " + e.getDescription());
        }
    }

    @Override
    public void close() {
    }
}
