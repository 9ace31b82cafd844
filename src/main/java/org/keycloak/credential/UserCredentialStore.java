package org.keycloak.credential;

import java.util.stream.Stream;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * Where the credentials of the users of a store are kept.
 */
public interface UserCredentialStore {

    void updateCredential(RealmModel realm, UserModel user, CredentialModel cred);

    CredentialModel createCredential(RealmModel realm, UserModel user, CredentialModel cred);

    boolean removeStoredCredential(RealmModel realm, UserModel user, String id);

    CredentialModel getStoredCredentialById(RealmModel realm, UserModel user, String id);

    Stream<CredentialModel> getStoredCredentialsStream(RealmModel realm, UserModel user);

    Stream<CredentialModel> getStoredCredentialsByTypeStream(RealmModel realm, UserModel user, String type);

    /**
     * Moves the credential just after the given one, or first when {@code newPreviousCredentialId} is null.
     */
    boolean moveCredentialTo(RealmModel realm, UserModel user, String id, String newPreviousCredentialId);
}
