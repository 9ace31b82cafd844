/*
 * Factory for generated HMAC signing secrets. The default size is 64 bytes, any of the listed
 * sizes is allowed, and the algorithm comes from config with HS512 as the fallback.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ProviderConfigProperty;

public class GeneratedHmacKeyProviderFactory extends AbstractGeneratedSecretKeyProviderFactory {

    public static final String ID = "hmac-generated";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.SECRET_SIZE_PROPERTY, Attributes.HS_ALGORITHM_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        // HS512 applies only when the config names no algorithm. DefaultKeyProviders sets HS512
        // explicitly.
        return new GeneratedSecretKeyProvider(model, KeyUse.SIG, Algorithm.HS512);
    }

    @Override
    protected int getDefaultSecretSize() {
        return 64;
    }

    @Override
    protected boolean isValidSecretSize(int secretSize) {
        // Same values as the SECRET_SIZE_PROPERTY options; a size such as 48 is rejected.
        return List.of(16, 24, 32, 64, 128, 256, 512).contains(secretSize);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Generates HMAC secret key";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
