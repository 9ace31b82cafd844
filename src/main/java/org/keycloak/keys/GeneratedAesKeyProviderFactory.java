/*
 * Factory for generated AES secrets. The size must be 16, 24 or 32 bytes, default 16, and the
 * created provider exposes the secret for encryption.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ProviderConfigProperty;

public class GeneratedAesKeyProviderFactory extends AbstractGeneratedSecretKeyProviderFactory {

    public static final String ID = "aes-generated";

    private static final ProviderConfigProperty AES_SECRET_SIZE_PROPERTY = new ProviderConfigProperty(Attributes.SECRET_SIZE_KEY,
            "AES Key size", "Size in bytes for the generated AES key. Size 16 is for AES-128, size 24 for AES-192 and size 32 for AES-256.",
            ProviderConfigProperty.LIST_TYPE, "16");

    static {
        // The options are set in a static block because the constructor takes none. It runs before
        // CONFIG_PROPERTIES below captures the property.
        AES_SECRET_SIZE_PROPERTY.setOptions(List.of("16", "24", "32"));
    }

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, AES_SECRET_SIZE_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        // AES applies only when the config names no algorithm; the AES config list offers no
        // algorithm property.
        return new GeneratedSecretKeyProvider(model, KeyUse.ENC, Algorithm.AES);
    }

    @Override
    protected int getDefaultSecretSize() {
        return 16;
    }

    @Override
    protected boolean isValidSecretSize(int secretSize) {
        // Matches the listed options; any other size, such as 64, fails validation.
        return secretSize == 16 || secretSize == 24 || secretSize == 32;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Generates AES secret key";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
