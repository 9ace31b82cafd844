/*
 * Reads the rule's count N from the realm policy and checks the candidate against stored password
 * credentials. Each credential is verified with the hash provider it names, looked up in the
 * session. parseConfig falls back to 3 and refuses negatives.
 */
package org.keycloak.policy;

import java.util.Comparator;
import java.util.stream.Stream;

import org.keycloak.credential.CredentialModel;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;

/**
 * Refuses a password equal to one of the user's last N passwords: the current one and the N-1 newest of the
 * password history that the password credential provider keeps.
 */
public class HistoryPasswordPolicyProvider implements PasswordPolicyProvider {

    private final KeycloakSession session;

    public HistoryPasswordPolicyProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        int last = realm.getPasswordPolicy().getPolicyConfig(HistoryPasswordPolicyProviderFactory.PROVIDER_ID);
        // A count of 0 turns the check off.
        if (last <= 0) {
            return null;
        }
        Stream<CredentialModel> current = user.credentialManager().getStoredCredentialsByTypeStream(PasswordCredentialModel.TYPE);
        Stream<CredentialModel> history = user.credentialManager()
                .getStoredCredentialsByTypeStream(PasswordCredentialModel.PASSWORD_HISTORY)
                .sorted(Comparator.comparing(CredentialModel::getCreatedDate, Comparator.nullsLast(Comparator.reverseOrder())))
                .limit(last - 1);
        // anyMatch stops hashing at the first match.
        boolean used = Stream.concat(current, history).map(PasswordCredentialModel::createFromCredentialModel)
                .anyMatch(credential -> matches(password, credential));
        return used ? new PolicyError("invalidPasswordHistoryMessage", last) : null;
    }

    private boolean matches(String password, PasswordCredentialModel credential) {
        PasswordHashProvider hash = session.getProvider(PasswordHashProvider.class, credential.getAlgorithm());
        // A credential whose algorithm has no registered provider counts as no match.
        return hash != null && hash.verify(password, credential);
    }

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 3);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Not Recently Used must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
