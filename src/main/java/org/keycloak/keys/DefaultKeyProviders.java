package org.keycloak.keys;

import org.keycloak.component.ComponentModel;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.models.RealmModel;

/**
 * The key providers a new realm gets: RSA signing (RS256), RSA encryption (RSA-OAEP), HMAC (HS512) and AES keys,
 * all generated, at priority 100.
 */
public final class DefaultKeyProviders {

    public static final String DEFAULT_PRIORITY = "100";

    private DefaultKeyProviders() {
    }

    public static void createProviders(RealmModel realm) {
        create(realm, "rsa-generated", GeneratedRsaKeyProviderFactory.ID, null);
        create(realm, "rsa-enc-generated", GeneratedRsaEncKeyProviderFactory.ID, Algorithm.RSA_OAEP);
        create(realm, "hmac-generated-hs512", GeneratedHmacKeyProviderFactory.ID, Algorithm.HS512);
        create(realm, "aes-generated", GeneratedAesKeyProviderFactory.ID, null);
    }

    /**
     * Adds a generated provider named {@code fallback-<algorithm>} for an algorithm the realm has no active key of.
     *
     * @return false when no generated provider makes keys of that use and algorithm
     */
    public static boolean createFallbackProvider(RealmModel realm, KeyUse use, String algorithm) {
        String providerId = switch (algorithm) {
            case Algorithm.RS256, Algorithm.RS384, Algorithm.RS512, Algorithm.PS256, Algorithm.PS384, Algorithm.PS512 ->
                    use == KeyUse.SIG ? GeneratedRsaKeyProviderFactory.ID : null;
            case Algorithm.RSA_OAEP, Algorithm.RSA1_5, Algorithm.RSA_OAEP_256 ->
                    use == KeyUse.ENC ? GeneratedRsaEncKeyProviderFactory.ID : null;
            case Algorithm.HS256, Algorithm.HS384, Algorithm.HS512 -> use == KeyUse.SIG ? GeneratedHmacKeyProviderFactory.ID : null;
            case Algorithm.AES -> use == KeyUse.ENC ? GeneratedAesKeyProviderFactory.ID : null;
            default -> null;
        };
        if (providerId == null) {
            return false;
        }
        create(realm, "fallback-" + algorithm, providerId, Algorithm.AES.equals(algorithm) ? null : algorithm);
        return true;
    }

    private static void create(RealmModel realm, String name, String providerId, String algorithm) {
        ComponentModel model = new ComponentModel();
        model.setName(name);
        model.setParentId(realm.getId());
        model.setProviderId(providerId);
        model.setProviderType(KeyProvider.class.getName());
        model.put(Attributes.PRIORITY_KEY, DEFAULT_PRIORITY);
        if (algorithm != null) {
            model.put(Attributes.ALGORITHM_KEY, algorithm);
        }
        realm.addComponentModel(model);
    }
}
