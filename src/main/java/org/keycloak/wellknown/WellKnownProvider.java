package org.keycloak.wellknown;

import org.keycloak.provider.Provider;

public interface WellKnownProvider extends Provider {
}
