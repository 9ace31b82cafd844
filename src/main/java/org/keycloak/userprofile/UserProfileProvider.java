package org.keycloak.userprofile;

import java.util.List;
import java.util.Map;

import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;
import org.keycloak.representations.userprofile.config.UPConfig;

/**
 * Gives the user profile of a realm: its attributes, their validation and who may read or edit them.
 */
public interface UserProfileProvider extends Provider {

    /**
     * The user profile configuration of the session's realm, or the default one when the realm configured none.
     */
    UPConfig getConfiguration();

    /**
     * The profile of the user (null when one is being created) in the given context, with the submitted attributes
     * (null for reading only).
     */
    UserProfile create(UserProfileContext context, Map<String, List<String>> attributes, UserModel user);
}
