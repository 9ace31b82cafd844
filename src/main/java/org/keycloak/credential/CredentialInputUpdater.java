/*
 * Updates a user's stored credential from raw input, for the credential types it supports.
 */
package org.keycloak.credential;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public interface CredentialInputUpdater {

    boolean supportsCredentialType(String credentialType);

    boolean updateCredential(RealmModel realm, UserModel user, CredentialInput input);
}
