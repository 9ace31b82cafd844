package org.keycloak.credential;

import java.util.Optional;

import org.jboss.logging.Logger;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.PasswordPolicy;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;

/**
 * Passwords: hashed with the algorithm of the realm's password policy (the server's default password hash provider
 * when the policy names none), checked with the algorithm each stored hash names.
 */
public class PasswordCredentialProvider implements CredentialProvider, CredentialInputValidator, CredentialInputUpdater {

    private static final Logger logger = Logger.getLogger(PasswordCredentialProvider.class);

    private final KeycloakSession session;

    public PasswordCredentialProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getType() {
        return PasswordCredentialModel.TYPE;
    }

    @Override
    public boolean supportsCredentialType(String credentialType) {
        return getType().equals(credentialType);
    }

    @Override
    public boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType) {
        return supportsCredentialType(credentialType) && getPassword(user).isPresent();
    }

    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        String rawPassword = input.getChallengeResponse();
        Optional<PasswordCredentialModel> password = getPassword(user);
        if (rawPassword == null || password.isEmpty()) {
            return false;
        }
        PasswordHashProvider hash = session.getProvider(PasswordHashProvider.class, password.get().getAlgorithm());
        if (hash == null) {
            logger.debugf("No password hash provider for algorithm %s", password.get().getAlgorithm());
            return false;
        }
        return hash.verify(rawPassword, password.get());
    }

    @Override
    public boolean updateCredential(RealmModel realm, UserModel user, CredentialInput input) {
        PasswordPolicy policy = realm.getPasswordPolicy();
        PasswordHashProvider hash = policy.getHashAlgorithm() == null ? session.getProvider(PasswordHashProvider.class)
                : session.getProvider(PasswordHashProvider.class, policy.getHashAlgorithm());
        if (hash == null) {
            throw new ModelException("Password hash provider not found: " + policy.getHashAlgorithm());
        }
        PasswordCredentialModel credential = hash.encodedCredential(input.getChallengeResponse(), policy.getHashIterations());
        credential.setCreatedDate(System.currentTimeMillis());
        Optional<PasswordCredentialModel> existing = getPassword(user);
        if (existing.isPresent()) {
            credential.setId(existing.get().getId());
            credential.setUserLabel(existing.get().getUserLabel());
            user.credentialManager().updateStoredCredential(credential);
        } else {
            user.credentialManager().createStoredCredential(credential);
        }
        return true;
    }

    private Optional<PasswordCredentialModel> getPassword(UserModel user) {
        return user.credentialManager().getStoredCredentialsByTypeStream(getType()).findFirst()
                .map(PasswordCredentialModel::createFromCredentialModel);
    }

    @Override
    public void close() {
    }
}
