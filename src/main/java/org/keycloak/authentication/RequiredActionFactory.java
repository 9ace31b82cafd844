package org.keycloak.authentication;

import org.keycloak.provider.ProviderFactory;

public interface RequiredActionFactory extends ProviderFactory<RequiredActionProvider> {

    /**
     * The name the admin console shows for the action.
     */
    String getDisplayText();

    /**
     * Whether a link that runs the action (execute-actions) may be used only once.
     */
    default boolean isOneTimeAction() {
        return false;
    }
}
