package org.keycloak.component;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * A provider factory whose providers are configured per realm by a {@link ComponentModel}.
 */
public interface ComponentFactory<CreatedType, ProviderType extends Provider> extends ProviderFactory<ProviderType> {

    CreatedType create(KeycloakSession session, ComponentModel model);

    @Override
    default ProviderType create(KeycloakSession session) {
        return null;
    }

    default void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
    }

    /**
     * Called after a new component of this factory is stored (for one, to add its sub-components).
     */
    default void onCreate(KeycloakSession session, RealmModel realm, ComponentModel model) {
    }

    default String getHelpText() {
        return "";
    }
}
