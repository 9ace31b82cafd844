/*
 * Carries out credential operations for one user in one realm, both fixed at construction. Checks,
 * updates and configuration queries go first to the user's federation provider, when it implements
 * the matching interface and supports the type, and then to the session's credential providers.
 * Every raw storage operation goes straight to session.users(), which must also be a
 * UserCredentialStore. The credential providers call back into these storage methods through
 * user.credentialManager(), so both layers meet in this class.
 */
package org.keycloak.credential;

import java.util.List;
import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.SubjectCredentialManager;
import org.keycloak.models.UserModel;
import org.keycloak.storage.UserStorageManager;
import org.keycloak.storage.UserStorageProvider;

/**
 * The credentials of a local user: checked and updated through the credential providers that support their type,
 * stored in the user store; those of a user imported from a user storage provider (LDAP) through that provider first.
 */
public class UserCredentialManager implements SubjectCredentialManager {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final UserModel user;

    public UserCredentialManager(KeycloakSession session, RealmModel realm, UserModel user) {
        this.session = session;
        this.realm = realm;
        this.user = user;
    }

    @Override
    public boolean isValid(List<CredentialInput> inputs) {
        // An empty list counts as a failed check, not as a pass because nothing failed.
        if (inputs.isEmpty()) {
            return false;
        }
        // The federation provider is looked up once per call, so it answers for every input in the
        // list.
        UserStorageProvider federation = new UserStorageManager(session).getFederationProvider(realm, user);
        for (CredentialInput input : inputs) {
            // When the federation provider supports the type, its answer is final: false ends the
            // whole check and no local provider is asked.
            if (federation instanceof CredentialInputValidator validator && validator.supportsCredentialType(input.getType())) {
                if (!validator.isValid(realm, user, input)) {
                    return false;
                }
                continue;
            }
            // One supporting provider that accepts the input is enough, and anyMatch stops there.
            // If no provider supports the type, the input fails, and so does the list, because
            // every input must pass.
            boolean valid = session.getAllProviders(CredentialProvider.class).stream()
                    .filter(CredentialInputValidator.class::isInstance).map(CredentialInputValidator.class::cast)
                    .filter(v -> v.supportsCredentialType(input.getType()))
                    .anyMatch(v -> v.isValid(realm, user, input));
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean updateCredential(CredentialInput input) {
        UserStorageProvider federation = new UserStorageManager(session).getFederationProvider(realm, user);
        // Unlike isValid, a federation provider that returns false does not end the update. The
        // local providers are tried next, and the first one that returns true stops the stream.
        if (federation instanceof CredentialInputUpdater updater && updater.supportsCredentialType(input.getType())
                && updater.updateCredential(realm, user, input)) {
            return true;
        }
        return session.getAllProviders(CredentialProvider.class).stream()
                .filter(CredentialInputUpdater.class::isInstance).map(CredentialInputUpdater.class::cast)
                .filter(u -> u.supportsCredentialType(input.getType()))
                .anyMatch(u -> u.updateCredential(realm, user, input));
    }

    @Override
    public void updateStoredCredential(CredentialModel cred) {
        store().updateCredential(realm, user, cred);
    }

    @Override
    public CredentialModel createStoredCredential(CredentialModel cred) {
        return store().createCredential(realm, user, cred);
    }

    @Override
    public boolean removeStoredCredentialById(String id) {
        return store().removeStoredCredential(realm, user, id);
    }

    @Override
    public boolean moveStoredCredentialTo(String id, String newPreviousCredentialId) {
        return store().moveCredentialTo(realm, user, id, newPreviousCredentialId);
    }

    @Override
    public CredentialModel getStoredCredentialById(String id) {
        return store().getStoredCredentialById(realm, user, id);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsStream() {
        return store().getStoredCredentialsStream(realm, user);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsByTypeStream(String type) {
        return store().getStoredCredentialsByTypeStream(realm, user, type);
    }

    @Override
    public void updateCredentialLabel(String credentialId, String credentialLabel) {
        // Reads, relabels and writes back; an unknown id throws instead of returning false.
        CredentialModel credential = getStoredCredentialById(credentialId);
        if (credential == null) {
            throw new ModelException("Credential not found: " + credentialId);
        }
        credential.setUserLabel(credentialLabel);
        updateStoredCredential(credential);
    }

    @Override
    public boolean isConfiguredFor(String type) {
        if (new UserStorageManager(session).getFederationProvider(realm, user) instanceof CredentialInputValidator validator
                && validator.supportsCredentialType(type) && validator.isConfiguredFor(realm, user, type)) {
            return true;
        }
        return session.getAllProviders(CredentialProvider.class).stream()
                .filter(CredentialInputValidator.class::isInstance).map(CredentialInputValidator.class::cast)
                .anyMatch(v -> v.supportsCredentialType(type) && v.isConfiguredFor(realm, user, type));
    }

    private UserCredentialStore store() {
        // Every storage method depends on this cast, so a user store without credential support
        // makes each of them throw.
        if (!(session.users() instanceof UserCredentialStore)) {
            throw new ModelException("The user store keeps no credentials");
        }
        return (UserCredentialStore) session.users();
    }
}
