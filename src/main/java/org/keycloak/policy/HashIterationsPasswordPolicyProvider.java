/*
 * Accepts every password. parseConfig takes an iteration count where -1 stands for the algorithm's
 * own default.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class HashIterationsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        return null;
    }

    @Override
    public Object parseConfig(String value) {
        Integer iterations = parseInteger(value, -1);
        // -1 is both the fallback and the one non-positive value accepted; 0 or -2 are refused.
        if (iterations != -1 && iterations < 1) {
            throw new PasswordPolicyConfigException("Hashing Iterations must be positive, or -1 for the algorithm's default");
        }
        return iterations;
    }

    @Override
    public void close() {
    }
}
