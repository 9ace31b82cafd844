/*
 * Builds PBKDF2 hash providers whose HMAC algorithm and default iteration count come from each
 * subclass. The padding length is read once in init and passed to every provider that create
 * builds.
 */
package org.keycloak.credential.hash;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Base of the PBKDF2 factories; option {@code max-padding-length} pads shorter passwords before hashing.
 */
public abstract class AbstractPbkdf2PasswordHashProviderFactory implements PasswordHashProviderFactory {

    public static final String MAX_PADDING_LENGTH_PROPERTY = "max-padding-length";

    private int maxPaddingLength;

    protected abstract String getPbkdf2Algorithm();

    protected abstract int getDefaultIterations();

    @Override
    public PasswordHashProvider create(KeycloakSession session) {
        return new Pbkdf2PasswordHashProvider(getId(), getPbkdf2Algorithm(), getDefaultIterations(), maxPaddingLength);
    }

    @Override
    public void init(Config.Scope config) {
        // Without the option the length is 0, and since no password is shorter than 0 characters,
        // nothing is padded.
        maxPaddingLength = config.getInt(MAX_PADDING_LENGTH_PROPERTY, 0);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Describes the one option, with its default of 0, for the listing of configuration
        // options.
        return List.of(new ProviderConfigProperty(MAX_PADDING_LENGTH_PROPERTY, "Max padding length",
                "Passwords shorter than this are padded with NUL characters before hashing; 0 disables padding.",
                ProviderConfigProperty.INTEGER_TYPE, 0));
    }
}
