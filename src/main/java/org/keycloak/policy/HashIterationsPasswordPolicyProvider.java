package org.keycloak.policy;

public class HashIterationsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer iterations = parseInteger(value, -1);
        if (iterations != -1 && iterations < 1) {
            throw new PasswordPolicyConfigException("Hashing Iterations must be positive, or -1 for the algorithm's default");
        }
        return iterations;
    }

    @Override
    public void close() {
    }
}
