/*
 * Variant of the imported RSA key factory for encryption keys. It inherits creation and validation
 * unchanged and only swaps the key use to ENC, the default algorithm to RSA_OAEP and the algorithm
 * option in its config list.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.provider.ProviderConfigProperty;

public class ImportedRsaEncKeyProviderFactory extends ImportedRsaKeyProviderFactory {

    public static final String ID = "rsa-enc";

    /**
     * Same properties as the signing factory except the last entry, which is an encryption
     * algorithm option.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.PRIVATE_KEY_PROPERTY,
            Attributes.CERTIFICATE_PROPERTY, Attributes.RS_ENC_ALGORITHM_PROPERTY);

    @Override
    protected KeyUse getKeyUse() {
        return KeyUse.ENC;
    }

    @Override
    protected String getDefaultAlgorithm() {
        return Algorithm.RSA_OAEP;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "RSA for key encryption provider that can optionally generated a self-signed certificate";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
