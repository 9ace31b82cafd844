package org.keycloak.authorization.policy.provider;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.provider.ProviderFactory;

/**
 * A policy type of Authorization Services: its display name, the group the admin console lists it under, and the
 * provider that evaluates policies of this type.
 */
public interface PolicyProviderFactory extends ProviderFactory<PolicyProvider> {

    String getName();

    String getGroup();

    default boolean isInternal() {
        return false;
    }

    PolicyProvider create(AuthorizationProvider authorization);
}
