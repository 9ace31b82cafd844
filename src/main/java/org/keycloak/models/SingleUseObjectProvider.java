package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds single-use objects.
 */
public interface SingleUseObjectProvider extends Provider {
}
