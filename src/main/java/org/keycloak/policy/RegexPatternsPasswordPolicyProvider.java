/*
 * Enforces a regular-expression rule of the password policy. parseConfig compiles the policy's
 * value to a Pattern, and validate reads a Pattern from the realm's policy under the factory's id
 * and requires the whole password to match it.
 */
package org.keycloak.policy;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class RegexPatternsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        Pattern pattern = realm.getPasswordPolicy().getPolicyConfig(RegexPatternsPasswordPolicyProviderFactory.PROVIDER_ID);
        // matches() requires the whole password to fit, not just a part: pattern a+ rejects "ab".
        // The error carries the pattern text as its parameter.
        return pattern.matcher(password).matches() ? null : new PolicyError("invalidPasswordRegexPatternMessage", pattern.pattern());
    }

    @Override
    public Object parseConfig(String value) {
        // An empty value, which is also the factory's default, is rejected, so the rule needs a
        // real pattern.
        if (value == null || value.isEmpty()) {
            throw new PasswordPolicyConfigException("A regular expression is required");
        }
        try {
            return Pattern.compile(value);
        } catch (PatternSyntaxException e) {
            // getDescription gives only the syntax problem, without the index and pattern that the
            // exception's full message adds.
            throw new PasswordPolicyConfigException("Not a valid regular expression: " + e.getDescription());
        }
    }

    @Override
    public void close() {
    }
}
