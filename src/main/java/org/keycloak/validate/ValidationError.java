/*
 * Holds one validator finding: the validator id, the input hint, a message key and its parameters.
 * Equality is by value, so sets of errors drop duplicates.
 */
package org.keycloak.validate;

import java.util.Arrays;
import java.util.Objects;

/**
 * One problem found by a validator: a message key of the theme's messages and its parameters. In the message, the
 * input hint is parameter {0} and the given parameters follow.
 */
public class ValidationError {

    private final String validatorId;
    private final String inputHint;
    private final String message;
    private final Object[] messageParameters;

    public ValidationError(String validatorId, String inputHint, String message, Object... messageParameters) {
        this.validatorId = validatorId;
        this.inputHint = inputHint;
        this.message = message;
        // A null varargs array becomes empty, so the length checks and copies below never meet
        // null.
        this.messageParameters = messageParameters == null ? new Object[0] : messageParameters;
    }

    public String getValidatorId() {
        return validatorId;
    }

    public String getInputHint() {
        return inputHint;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getMessageParameters() {
        // Returns a copy so callers cannot change the stored array; the elements themselves are
        // not copied.
        return messageParameters.clone();
    }

    public Object[] getInputHintWithMessageParameters() {
        // Puts the hint first: hint "email" with parameters (3, 10) gives ["email", 3, 10],
        // matching {0}, {1} and {2} in the message.
        Object[] parameters = new Object[messageParameters.length + 1];
        parameters[0] = inputHint;
        System.arraycopy(messageParameters, 0, parameters, 1, messageParameters.length);
        return parameters;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares parameter contents, so two errors built from equal values are
        // equal even when their arrays are different objects.
        return o instanceof ValidationError other && Objects.equals(validatorId, other.validatorId)
                && Objects.equals(inputHint, other.inputHint) && Objects.equals(message, other.message)
                && Arrays.equals(messageParameters, other.messageParameters);
    }

    @Override
    public int hashCode() {
        // Hashes the array by content, consistent with equals.
        return Objects.hash(validatorId, inputHint, message, Arrays.hashCode(messageParameters));
    }

    @Override
    public String toString() {
        return "ValidationError{validatorId=" + validatorId + ", inputHint=" + inputHint + ", message=" + message
                + ", messageParameters=" + Arrays.toString(messageParameters) + "}";
    }
}
