package org.keycloak.userprofile;

import org.keycloak.provider.Provider;

/**
 * Gives the user profile of a realm: its attributes, their validation and who may read or edit them.
 */
public interface UserProfileProvider extends Provider {
}
