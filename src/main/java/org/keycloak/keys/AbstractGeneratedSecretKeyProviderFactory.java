/*
 * Checks a secret-key component's size setting. If the stored secret does not already have that
 * many bytes, it writes a fresh random secret and a new random key id into the config. Subclasses
 * supply the default size and the allowed sizes.
 */
package org.keycloak.keys;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Generates a random secret of the configured size when the component is created or the size changes.
 */
public abstract class AbstractGeneratedSecretKeyProviderFactory extends AbstractKeyProviderFactory<KeyProvider> {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        super.validateConfiguration(session, realm, model);
        String size = model.get(Attributes.SECRET_SIZE_KEY);
        int secretSize;
        try {
            // A missing size falls back to the subclass default. Whitespace is trimmed, so " 32 "
            // parses as 32.
            secretSize = size == null ? getDefaultSecretSize() : Integer.parseInt(size.trim());
        } catch (NumberFormatException e) {
            throw new ComponentValidationException("Secret size should be a number");
        }
        if (!isValidSecretSize(secretSize)) {
            throw new ComponentValidationException("Secret size " + secretSize + " is not supported");
        }
        String secret = model.get(Attributes.SECRET_KEY);
        // An existing secret whose decoded length matches is kept, so revalidating unchanged
        // config does not rotate the key. For example, a 43-character unpadded value decodes to 32
        // bytes and survives a size of 32.
        if (secret != null && Base64.getUrlDecoder().decode(secret).length == secretSize) {
            return;
        }
        byte[] bytes = new byte[secretSize];
        RANDOM.nextBytes(bytes);
        model.put(Attributes.SECRET_KEY, Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
        // The kid is replaced together with the secret, so a new secret never keeps the old id.
        model.put(Attributes.KID_KEY, UUID.randomUUID().toString());
    }

    protected abstract int getDefaultSecretSize();

    protected abstract boolean isValidSecretSize(int secretSize);
}
