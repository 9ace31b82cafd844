/*
 * Rejects a password found in the realm's configured blacklist. parseConfig turns the rule's value
 * into a blacklist through the factory's shared cache, and validate reads that object back from
 * the realm's password policy.
 */
package org.keycloak.policy;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class BlacklistPasswordPolicyProvider implements PasswordPolicyProvider {

    /**
     * Owns the cache of loaded blacklists that every provider from the same factory shares.
     */
    private final BlacklistPasswordPolicyProviderFactory factory;

    public BlacklistPasswordPolicyProvider(BlacklistPasswordPolicyProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        // The policy's config for this rule is taken as a PasswordBlacklist, the type that
        // parseConfig returns.
        BlacklistPasswordPolicyProviderFactory.PasswordBlacklist blacklist = realm.getPasswordPolicy()
                .getPolicyConfig(BlacklistPasswordPolicyProviderFactory.PROVIDER_ID);
        // contains lower-cases the password and answers false for null.
        return blacklist.contains(password) ? new PolicyError("invalidPasswordBlacklistedMessage") : null;
    }

    @Override
    public Object parseConfig(String value) {
        return factory.resolvePasswordBlacklist(value);
    }

    @Override
    public void close() {
    }
}
