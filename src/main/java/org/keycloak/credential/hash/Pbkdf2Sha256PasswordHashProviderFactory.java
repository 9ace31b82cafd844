/*
 * Provider id pbkdf2-sha256: PBKDF2 with HMAC-SHA256 and 600,000 iterations unless the password
 * policy sets a count; padding comes from the base factory.
 */
package org.keycloak.credential.hash;

public class Pbkdf2Sha256PasswordHashProviderFactory extends AbstractPbkdf2PasswordHashProviderFactory {

    public static final String PROVIDER_ID = "pbkdf2-sha256";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    protected String getPbkdf2Algorithm() {
        return "PBKDF2WithHmacSHA256";
    }

    @Override
    protected int getDefaultIterations() {
        return 600_000;
    }
}
