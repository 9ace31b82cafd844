/*
 * Carries one flag for the admin UI, whether user profile providers are enabled; it is false until
 * set.
 */
package org.keycloak.admin.ui.rest.model;

public class UIRealmInfo {

    private boolean userProfileProvidersEnabled;

    public boolean isUserProfileProvidersEnabled() {
        return userProfileProvidersEnabled;
    }

    public void setUserProfileProvidersEnabled(boolean userProfileProvidersEnabled) {
        this.userProfileProvidersEnabled = userProfileProvidersEnabled;
    }
}
