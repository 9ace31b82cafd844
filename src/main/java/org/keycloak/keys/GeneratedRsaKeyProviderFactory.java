/*
 * Validates the RSA key size and keeps the stored private key when its modulus has exactly that
 * bit length. Otherwise it generates a new pair and stores the encoded private key with a
 * self-signed certificate for the realm. The provider is an ImportedRsaKeyProvider, with key use
 * and default algorithm supplied by two overridable hooks.
 */
package org.keycloak.keys;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Generates an RSA key pair and a self-signed certificate when the component is created or its key size changes.
 */
public class GeneratedRsaKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    public static final String ID = "rsa-generated";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.KEY_SIZE_PROPERTY, Attributes.RS_ALGORITHM_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        return new ImportedRsaKeyProvider(model, getKeyUse(), getDefaultAlgorithm());
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        String size = model.get(Attributes.KEY_SIZE_KEY);
        // A missing size defaults to 2048 bits.
        int keySize = size == null ? 2048 : parseKeySize(size);
        String privateKey = model.get(Attributes.PRIVATE_KEY_KEY);
        // A 2048-bit modulus is kept for size 2048. Changing the size to 3072 fails this check and
        // regenerates the keys.
        if (privateKey != null && ((RSAPrivateCrtKey) KeyProviderUtils.decodePrivateKey(privateKey, "RSA")).getModulus().bitLength() == keySize) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keySize);
            KeyPair keyPair = generator.generateKeyPair();
            model.put(Attributes.PRIVATE_KEY_KEY, KeyProviderUtils.encode(keyPair.getPrivate().getEncoded()));
            // No separate public key is stored; the certificate carries it.
            model.put(Attributes.CERTIFICATE_KEY, KeyProviderUtils.encode(ImportedRsaKeyProviderFactory.encoded(
                    KeyProviderUtils.generateSelfSignedCertificate(keyPair, realm.getName()))));
        } catch (NoSuchAlgorithmException e) {
            throw new ComponentValidationException("Failed to generate keys: " + e.getMessage());
        }
    }

    /**
     * Accepts any integer from 1024 to 4096 inclusive after trimming. Non-numbers and out-of-range
     * values both raise the same validation error.
     */
    private static int parseKeySize(String size) {
        try {
            int keySize = Integer.parseInt(size.trim());
            if (keySize >= 1024 && keySize <= 4096) {
                return keySize;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new ComponentValidationException("Key size should be one of 1024, 2048, 3072, 4096");
    }

    /**
     * Overridable hook passed to the provider in create; this factory produces signing keys.
     */
    protected KeyUse getKeyUse() {
        return KeyUse.SIG;
    }

    /**
     * Passed to ImportedRsaKeyProvider as the default algorithm, RS256 here.
     */
    protected String getDefaultAlgorithm() {
        return Algorithm.RS256;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Generates RSA keys and creates a self-signed certificate";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
