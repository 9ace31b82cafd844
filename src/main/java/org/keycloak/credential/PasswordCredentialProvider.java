/*
 * Stores, checks and changes a user's password through the user's credential manager, and looks up
 * a PasswordHashProvider from the session by algorithm name. Both isValid and updateCredential
 * read the current password with getPassword and hash with encode, so a rehash at login has the
 * same form as a password change. updateCredential also keeps the password-history entries: it
 * copies the replaced password into a new entry, then trims entries beyond the allowed count.
 * Every provider lookup goes through the session given at construction.
 */
package org.keycloak.credential;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.jboss.logging.Logger;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.PasswordPolicy;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.policy.PasswordPolicyManagerProvider;
import org.keycloak.policy.PolicyError;

/**
 * Passwords: checked against the realm's password policy when set, hashed with the algorithm and iterations of the
 * policy (the server's default password hash provider when the policy names none), checked with the algorithm each
 * stored hash names and rehashed after a successful check when the policy asks for another algorithm or iterations.
 * With a {@code passwordHistory(N)} policy the replaced passwords are kept as {@code password-history} credentials,
 * the N-1 newest of them.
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
        // Any one stored credential of the password type makes the user count as configured; its
        // content is not checked.
        return supportsCredentialType(credentialType) && getPassword(user).isPresent();
    }

    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        String rawPassword = input.getChallengeResponse();
        Optional<PasswordCredentialModel> password = getPassword(user);
        // A null response, or a user with no stored password, fails before any hash provider is
        // looked up.
        if (rawPassword == null || password.isEmpty()) {
            return false;
        }
        // The provider is picked by the algorithm the stored credential names, not by the policy.
        // A hash made under an earlier policy therefore still verifies.
        PasswordHashProvider hash = session.getProvider(PasswordHashProvider.class, password.get().getAlgorithm());
        if (hash == null) {
            logger.debugf("No password hash provider for algorithm %s", password.get().getAlgorithm());
            return false;
        }
        if (!hash.verify(rawPassword, password.get())) {
            return false;
        }
        PasswordPolicy policy = realm.getPasswordPolicy();
        // A policy with no algorithm never forces a rehash by algorithm, and iterations of -1 mean
        // the policy sets none. Example: the policy asks for 600000 iterations and the stored hash
        // used 210000, so otherIterations is true and the password is hashed again.
        boolean otherAlgorithm = policy.getHashAlgorithm() != null && !policy.getHashAlgorithm().equals(password.get().getAlgorithm());
        boolean otherIterations = policy.getHashIterations() != -1 && policy.getHashIterations() != password.get().getHashIterations();
        if (otherAlgorithm || otherIterations) {
            // This runs only after verify has passed, because it needs the raw password. Copying
            // the id, label and creation date makes updateStoredCredential overwrite the same
            // credential instead of adding one.
            PasswordCredentialModel rehashed = encode(policy, rawPassword);
            rehashed.setId(password.get().getId());
            rehashed.setUserLabel(password.get().getUserLabel());
            rehashed.setCreatedDate(password.get().getCreatedDate());
            user.credentialManager().updateStoredCredential(rehashed);
        }
        return true;
    }

    /**
     * @throws ModelException with the policy's message key and parameters when the password breaks the realm's
     *         password policy
     */
    @Override
    public boolean updateCredential(RealmModel realm, UserModel user, CredentialInput input) {
        String rawPassword = input.getChallengeResponse();
        // A wrong type or a null response returns false, so UserCredentialManager goes on to the
        // next updater.
        if (!supportsCredentialType(input.getType()) || rawPassword == null) {
            return false;
        }
        // The policy is checked before any hashing or storing, so a rejected password leaves the
        // stored credentials unchanged.
        PasswordPolicyManagerProvider policyManager = session.getProvider(PasswordPolicyManagerProvider.class);
        if (policyManager != null) {
            PolicyError error = policyManager.validate(realm, user, rawPassword);
            if (error != null) {
                throw new ModelException(error.getMessage(), error.getParameters());
            }
        }
        PasswordPolicy policy = realm.getPasswordPolicy();
        PasswordCredentialModel credential = encode(policy, rawPassword);
        credential.setCreatedDate(System.currentTimeMillis());
        Optional<PasswordCredentialModel> existing = getPassword(user);
        Integer history = policy.getPolicyConfig(PasswordPolicy.PASSWORD_HISTORY_ID);
        // Example: passwordHistory(3) gives kept = 2. passwordHistory(1), passwordHistory(0) or no
        // history policy gives 0, so nothing is copied and the trimming below removes every
        // history entry.
        int kept = history == null ? 0 : Math.max(history - 1, 0);
        if (existing.isPresent()) {
            if (kept > 0) {
                CredentialModel old = new CredentialModel();
                old.setType(PasswordCredentialModel.PASSWORD_HISTORY);
                old.setCreatedDate(existing.get().getCreatedDate());
                old.setSecretData(existing.get().getSecretData());
                old.setCredentialData(existing.get().getCredentialData());
                user.credentialManager().createStoredCredential(old);
            }
            credential.setId(existing.get().getId());
            credential.setUserLabel(existing.get().getUserLabel());
            user.credentialManager().updateStoredCredential(credential);
        } else {
            user.credentialManager().createStoredCredential(credential);
        }
        // Entries are sorted newest first, with those lacking a date last, and all entries after
        // the first kept are removed. This also runs when the user had no password before.
        List<CredentialModel> outdated = user.credentialManager()
                .getStoredCredentialsByTypeStream(PasswordCredentialModel.PASSWORD_HISTORY)
                .sorted(Comparator.comparing(CredentialModel::getCreatedDate, Comparator.nullsLast(Comparator.reverseOrder())))
                .skip(kept).toList();
        outdated.forEach(c -> user.credentialManager().removeStoredCredentialById(c.getId()));
        return true;
    }

    private PasswordCredentialModel encode(PasswordPolicy policy, String rawPassword) {
        // With no algorithm in the policy, the session's default hash provider is used. The
        // iteration count, possibly -1, is passed on unchanged.
        PasswordHashProvider hash = policy.getHashAlgorithm() == null ? session.getProvider(PasswordHashProvider.class)
                : session.getProvider(PasswordHashProvider.class, policy.getHashAlgorithm());
        if (hash == null) {
            throw new ModelException("Password hash provider not found: " + policy.getHashAlgorithm());
        }
        return hash.encodedCredential(rawPassword, policy.getHashIterations());
    }

    private Optional<PasswordCredentialModel> getPassword(UserModel user) {
        // Only the first stored password credential is used; every method here ignores any other
        // of that type.
        return user.credentialManager().getStoredCredentialsByTypeStream(getType()).findFirst()
                .map(PasswordCredentialModel::createFromCredentialModel);
    }

    @Override
    public void close() {
    }
}
