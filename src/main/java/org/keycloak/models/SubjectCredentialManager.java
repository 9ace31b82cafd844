/*
 * Declares the credential operations on one user. isValid and updateCredential take raw
 * CredentialInput values. The stored-credential methods read, create, move, relabel and delete
 * persisted CredentialModel records by id or type. The varargs isValid is the only implemented
 * method, and it funnels into the List form.
 */
package org.keycloak.models;

import java.util.List;
import java.util.stream.Stream;

import org.keycloak.credential.CredentialInput;
import org.keycloak.credential.CredentialModel;

/**
 * The credentials of one user: checks and updates them through the credential providers, and reads and writes the
 * stored ones.
 */
public interface SubjectCredentialManager {

    boolean isValid(List<CredentialInput> inputs);

    /**
     * List.of wraps the array and throws NullPointerException for a null array or any null
     * element, so each input must be non-null.
     */
    default boolean isValid(CredentialInput... inputs) {
        return isValid(List.of(inputs));
    }

    boolean updateCredential(CredentialInput input);

    void updateStoredCredential(CredentialModel cred);

    CredentialModel createStoredCredential(CredentialModel cred);

    boolean removeStoredCredentialById(String id);

    CredentialModel getStoredCredentialById(String id);

    boolean moveStoredCredentialTo(String id, String newPreviousCredentialId);

    Stream<CredentialModel> getStoredCredentialsStream();

    Stream<CredentialModel> getStoredCredentialsByTypeStream(String type);

    void updateCredentialLabel(String credentialId, String credentialLabel);

    boolean isConfiguredFor(String type);
}
