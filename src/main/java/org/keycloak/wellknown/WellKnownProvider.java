package org.keycloak.wellknown;

import org.keycloak.provider.Provider;

public interface WellKnownProvider extends Provider {

    /**
     * The document, serialized as JSON, of the realm of the session's context.
     */
    Object getConfig();
}
