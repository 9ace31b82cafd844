package org.keycloak.authorization.store;

import org.keycloak.provider.Provider;

/**
 * Gives the stores of Authorization Services (resource servers, resources, scopes, policies, permission tickets).
 */
public interface StoreFactory extends Provider {

    void setReadOnly(boolean readOnly);

    boolean isReadOnly();
}
