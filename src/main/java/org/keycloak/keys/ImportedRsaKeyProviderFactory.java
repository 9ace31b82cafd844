/*
 * Configures RSA key providers from an imported PEM private key and an optional certificate.
 * Validation decodes the key and derives its public half. It then either generates a self-signed
 * certificate and stores it back into the model, or checks that the supplied certificate carries
 * that same public key. create then hands the model to ImportedRsaKeyProvider, and subclasses
 * change the key use and default algorithm through the two protected hooks.
 */
package org.keycloak.keys;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ImportedRsaKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    public static final String ID = "rsa";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.PRIVATE_KEY_PROPERTY,
            Attributes.CERTIFICATE_PROPERTY, Attributes.RS_ALGORITHM_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        // The hooks are read on each call, so a subclass such as the encryption factory yields ENC
        // keys without overriding create.
        return new ImportedRsaKeyProvider(model, getKeyUse(), getDefaultAlgorithm());
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        String privateKeyPem = model.get(Attributes.PRIVATE_KEY_KEY);
        // Blank counts as missing; a non-blank value that is not valid base64 PKCS#8 fails inside
        // decodePrivateKey instead.
        if (privateKeyPem == null || privateKeyPem.isBlank()) {
            throw new ComponentValidationException("Private RSA Key missing");
        }
        PrivateKey privateKey = KeyProviderUtils.decodePrivateKey(privateKeyPem, "RSA");
        PublicKey publicKey = KeyProviderUtils.rsaPublicKey(privateKey);
        String certificatePem = model.get(Attributes.CERTIFICATE_KEY);
        if (certificatePem == null || certificatePem.isBlank()) {
            // The realm name becomes the certificate subject. Putting the encoded result into the
            // model means the provider built later finds a certificate and uses its key.
            X509Certificate certificate = KeyProviderUtils.generateSelfSignedCertificate(new KeyPair(publicKey, privateKey), realm.getName());
            model.put(Attributes.CERTIFICATE_KEY, KeyProviderUtils.encode(encoded(certificate)));
        } else if (!KeyProviderUtils.decodeCertificate(certificatePem).getPublicKey().equals(publicKey)) {
            throw new ComponentValidationException("Certificate does not match private key");
        }
    }

    protected KeyUse getKeyUse() {
        return KeyUse.SIG;
    }

    protected String getDefaultAlgorithm() {
        return Algorithm.RS256;
    }

    /**
     * Wraps the checked encoding exception so callers inside validation need no throws clause.
     */
    static byte[] encoded(X509Certificate certificate) {
        try {
            return certificate.getEncoded();
        } catch (java.security.cert.CertificateEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "RSA signature key provider that can optionally generated a self-signed certificate";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
