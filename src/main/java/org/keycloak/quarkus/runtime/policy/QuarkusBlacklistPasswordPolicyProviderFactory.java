package org.keycloak.quarkus.runtime.policy;

import java.nio.file.Path;

import org.keycloak.policy.BlacklistPasswordPolicyProviderFactory;

/**
 * Looks for the blacklists in {@code data/password-blacklists} of the server's home directory by default.
 */
public class QuarkusBlacklistPasswordPolicyProviderFactory extends BlacklistPasswordPolicyProviderFactory {

    @Override
    protected Path getDefaultBlacklistsBasePath() {
        return Path.of(System.getProperty("kc.home.dir", "."), "data", "password-blacklists");
    }
}
