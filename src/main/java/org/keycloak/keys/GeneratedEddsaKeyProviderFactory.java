/*
 * Validates the EdDSA curve, writing Ed25519 when none is set. It keeps the stored key pair only
 * if both halves exist and the public key is on that curve. Otherwise it generates a fresh pair
 * with the JDK generator named after the curve and stores both encoded halves.
 */
package org.keycloak.keys;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.EdECKey;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.Algorithm;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Generates an EdDSA key pair on the configured curve when the component is created or the curve changes.
 */
public class GeneratedEddsaKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    public static final String ID = "eddsa-generated";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(Attributes.PRIORITY_PROPERTY,
            Attributes.ENABLED_PROPERTY, Attributes.ACTIVE_PROPERTY, Attributes.EDDSA_ELLIPTIC_CURVE_PROPERTY);

    @Override
    public KeyProvider create(KeycloakSession session, ComponentModel model) {
        return new GeneratedEddsaKeyProvider(model);
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        String curve = model.get(Attributes.EDDSA_ELLIPTIC_CURVE_KEY);
        // Writing the default back keeps this check and the provider, which defaults the same way,
        // consistent.
        if (curve == null) {
            curve = Algorithm.Ed25519;
            model.put(Attributes.EDDSA_ELLIPTIC_CURVE_KEY, curve);
        }
        if (!Algorithm.Ed25519.equals(curve) && !Algorithm.Ed448.equals(curve)) {
            throw new ComponentValidationException("Unsupported elliptic curve " + curve);
        }
        String publicKey = model.get(Attributes.EDDSA_PUBLIC_KEY_KEY);
        if (publicKey != null && model.get(Attributes.EDDSA_PRIVATE_KEY_KEY) != null
                && curve.equals(((EdECKey) KeyProviderUtils.decodePublicKey(publicKey, "EdDSA")).getParams().getName())) {
            return;
        }
        try {
            // KeyPairGenerator accepts Ed25519 and Ed448 as algorithm names, so the curve string
            // selects the generator directly.
            KeyPair keyPair = KeyPairGenerator.getInstance(curve).generateKeyPair();
            model.put(Attributes.EDDSA_PRIVATE_KEY_KEY, KeyProviderUtils.encode(keyPair.getPrivate().getEncoded()));
            model.put(Attributes.EDDSA_PUBLIC_KEY_KEY, KeyProviderUtils.encode(keyPair.getPublic().getEncoded()));
        } catch (GeneralSecurityException e) {
            // If generation fails, nothing is written, and the earlier stored keys stay in the
            // config.
            throw new ComponentValidationException("Failed to generate EdDSA keys: " + e.getMessage());
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getHelpText() {
        return "Generates EdDSA keys";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
