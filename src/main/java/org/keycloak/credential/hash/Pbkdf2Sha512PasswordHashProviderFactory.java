/*
 * Provider id pbkdf2-sha512: PBKDF2 with HMAC-SHA512 and 210,000 iterations unless the password
 * policy sets a count; padding comes from the base factory.
 */
package org.keycloak.credential.hash;

public class Pbkdf2Sha512PasswordHashProviderFactory extends AbstractPbkdf2PasswordHashProviderFactory {

    public static final String PROVIDER_ID = "pbkdf2-sha512";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    protected String getPbkdf2Algorithm() {
        return "PBKDF2WithHmacSHA512";
    }

    @Override
    protected int getDefaultIterations() {
        return 210_000;
    }
}
