package org.keycloak.authentication;

import org.keycloak.provider.ProviderFactory;

public interface RequiredActionFactory extends ProviderFactory<RequiredActionProvider> {

    /**
     * The name the admin console shows for the action.
     */
    String getDisplayText();
}
