package org.keycloak.policy;

/**
 * A rule of a password policy string has a value the rule does not accept.
 */
public class PasswordPolicyConfigException extends RuntimeException {

    public PasswordPolicyConfigException(String message) {
        super(message);
    }
}
