/*
 * Collects keys from the realm's KeyProvider components, highest provider priority first, and
 * answers lookups by use and algorithm or by key id. getActiveKey returns the first active match.
 * If there is none, it asks DefaultKeyProviders to add a fallback component and searches again.
 * Each lookup rebuilds the stream from the realm's components, so the retry sees the new
 * component.
 */
package org.keycloak.keys;

import java.util.Comparator;
import java.util.Objects;
import java.util.stream.Stream;

import org.jboss.logging.Logger;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.models.KeyManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * The keys of the realm's key provider components, highest priority first; when the realm has no active key of an
 * algorithm, a generated fallback provider is added for it.
 */
public class DefaultKeyManager implements KeyManager {

    private static final Logger logger = Logger.getLogger(DefaultKeyManager.class);

    private final KeycloakSession session;

    public DefaultKeyManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public KeyWrapper getActiveKey(RealmModel realm, KeyUse use, String algorithm) {
        KeyWrapper key = findActiveKey(realm, use, algorithm);
        // createFallbackProvider returns false for pairs no generated factory makes, such as ES256
        // for signing. In that case no second search runs and the exception below follows.
        if (key == null && DefaultKeyProviders.createFallbackProvider(realm, use, algorithm)) {
            logger.debugf("Created fallback key provider for realm %s, algorithm %s", realm.getName(), algorithm);
            key = findActiveKey(realm, use, algorithm);
        }
        if (key == null) {
            throw new RuntimeException("Failed to find key: realm=" + realm.getName() + " algorithm=" + algorithm + " use=" + use);
        }
        return key;
    }

    private KeyWrapper findActiveKey(RealmModel realm, KeyUse use, String algorithm) {
        return getKeysStream(realm, use, algorithm).filter(k -> k.getStatus().isActive()).findFirst().orElse(null);
    }

    @Override
    public KeyWrapper getKey(RealmModel realm, String kid, KeyUse use, String algorithm) {
        // A null kid matches nothing instead of the first key.
        if (kid == null) {
            return null;
        }
        // Unlike getActiveKey, this also accepts keys that are enabled but not active.
        return getKeysStream(realm, use, algorithm).filter(k -> kid.equals(k.getKid()) && k.getStatus().isEnabled())
                .findFirst().orElse(null);
    }

    @Override
    public Stream<KeyWrapper> getKeysStream(RealmModel realm) {
        // Components whose provider cannot be created are dropped. The sort is stable, so keys of
        // equal priority keep their component order.
        return realm.getComponentsStream(realm.getId(), KeyProvider.class.getName())
                .map(c -> session.getProvider(KeyProvider.class, c)).filter(Objects::nonNull)
                .flatMap(KeyProvider::getKeysStream)
                .sorted(Comparator.comparingLong(KeyWrapper::getProviderPriority).reversed());
    }

    @Override
    public Stream<KeyWrapper> getKeysStream(RealmModel realm, KeyUse use, String algorithm) {
        // Use is compared as an enum by identity. The algorithm must be non-null, or the equals
        // call throws.
        return getKeysStream(realm).filter(k -> k.getUse() == use && algorithm.equals(k.getAlgorithm()));
    }
}
