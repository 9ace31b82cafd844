package org.keycloak.wellknown;

import org.keycloak.provider.ProviderFactory;

/**
 * A document served under /realms/{realm}/.well-known/{alias}; of two factories with the same alias, the higher
 * priority wins.
 */
public interface WellKnownProviderFactory extends ProviderFactory<WellKnownProvider> {

    default String getAlias() {
        return getId();
    }

    default int getPriority() {
        return 0;
    }
}
