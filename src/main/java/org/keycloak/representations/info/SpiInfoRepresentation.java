/*
 * Describes one group of providers with a flag that defaults to false and a map from a string key
 * to ProviderRepresentation; the map is held and returned by reference and is null until set.
 */
package org.keycloak.representations.info;

import java.util.Map;

public class SpiInfoRepresentation {

    private boolean internal;
    private Map<String, ProviderRepresentation> providers;

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public Map<String, ProviderRepresentation> getProviders() {
        return providers;
    }

    public void setProviders(Map<String, ProviderRepresentation> providers) {
        this.providers = providers;
    }
}
