/*
 * Checks raw credential input against what a user has stored, for the credential types this
 * validator supports.
 */
package org.keycloak.credential;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public interface CredentialInputValidator {

    boolean supportsCredentialType(String credentialType);

    boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType);

    boolean isValid(RealmModel realm, UserModel user, CredentialInput credentialInput);
}
