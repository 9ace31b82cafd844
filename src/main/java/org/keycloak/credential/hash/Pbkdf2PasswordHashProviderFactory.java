/*
 * Provider id pbkdf2: PBKDF2 with HMAC-SHA1 and 1,300,000 iterations by default, with padding
 * handled by the base factory.
 */
package org.keycloak.credential.hash;

public class Pbkdf2PasswordHashProviderFactory extends AbstractPbkdf2PasswordHashProviderFactory {

    public static final String PROVIDER_ID = "pbkdf2";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    protected String getPbkdf2Algorithm() {
        return "PBKDF2WithHmacSHA1";
    }

    @Override
    protected int getDefaultIterations() {
        return 1_300_000;
    }
}
