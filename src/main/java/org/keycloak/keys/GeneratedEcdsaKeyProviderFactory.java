/*
 * Validates the curve and certificate settings, then keeps or regenerates the EC key pair in the
 * component config. Existing keys are kept only when three things hold: both halves are stored,
 * the public key's field size matches the curve, and a certificate is present exactly when one is
 * requested. Otherwise a new pair replaces both halves, and the certificate is generated or
 * removed to match. GeneratedEcdsaKeyProvider later reads what this writes.
 */
package org.keycloak.keys;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.Algorithm;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Generates an EC key pair on the configured curve (and a self-signed certificate when asked) when the component is
 * created or the curve changes.
 */
public class GeneratedEcdsaKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    public static final String ID = "ecdsa-generated";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.ECDSA_ELLIPTIC_CURVE_PROPERTY,
            Attributes.EC_GENERATE_CERTIFICATE_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        return new GeneratedEcdsaKeyProvider(model);
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        String curve = model.get(Attributes.ECDSA_ELLIPTIC_CURVE_KEY);
        // A missing curve is written back as P-256, so the provider and later validations see the
        // same value.
        if (curve == null) {
            curve = "P-256";
            model.put(Attributes.ECDSA_ELLIPTIC_CURVE_KEY, curve);
        }
        // Called only for its check: it throws for any curve other than P-256, P-384 and P-521.
        algorithmForCurve(curve);
        boolean generateCertificate = Boolean.parseBoolean(model.get(Attributes.EC_GENERATE_CERTIFICATE_KEY));
        String publicKey = model.get(Attributes.ECDSA_PUBLIC_KEY_KEY);
        if (publicKey != null && model.get(Attributes.ECDSA_PRIVATE_KEY_KEY) != null
                && ((ECPublicKey) KeyProviderUtils.decodePublicKey(publicKey, "EC")).getParams().getCurve().getField().getFieldSize() == fieldSize(curve)) {
            // Toggling the certificate setting also regenerates the whole key pair, not only the
            // certificate.
            if (generateCertificate == (model.get(Attributes.CERTIFICATE_KEY) != null)) {
                return;
            }
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            // For example, P-521 becomes secp521r1.
            generator.initialize(new ECGenParameterSpec(standardName(curve)));
            KeyPair keyPair = generator.generateKeyPair();
            model.put(Attributes.ECDSA_PRIVATE_KEY_KEY, KeyProviderUtils.encode(keyPair.getPrivate().getEncoded()));
            model.put(Attributes.ECDSA_PUBLIC_KEY_KEY, KeyProviderUtils.encode(keyPair.getPublic().getEncoded()));
            if (generateCertificate) {
                model.put(Attributes.CERTIFICATE_KEY, KeyProviderUtils.encode(ImportedRsaKeyProviderFactory.encoded(
                        KeyProviderUtils.generateSelfSignedCertificate(keyPair, realm.getName()))));
            } else {
                // Removes a certificate that belonged to the replaced key.
                model.getConfig().remove(Attributes.CERTIFICATE_KEY);
            }
        } catch (GeneralSecurityException e) {
            throw new ComponentValidationException("Failed to generate EC keys: " + e.getMessage());
        }
    }

    static String algorithmForCurve(String curve) {
        switch (curve) {
            case "P-256":
                return Algorithm.ES256;
            case "P-384":
                return Algorithm.ES384;
            case "P-521":
                return Algorithm.ES512;
            default:
                throw new ComponentValidationException("Unsupported elliptic curve " + curve);
        }
    }

    private static String standardName(String curve) {
        // Expects a name of the form P-nnn, which algorithmForCurve has already checked.
        return "secp" + curve.substring(2) + "r1";
    }

    private static int fieldSize(String curve) {
        // P-521 gives 521, the bit size of that curve's prime field.
        return Integer.parseInt(curve.substring(2));
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Generates ECDSA keys";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
