/*
 * Checks realm password policies against the model layer directly, with no HTTP server. `start`
 * builds a session factory with a fixed set of policy provider factories registered under policy
 * ids, plus the default policy manager. Each test runs in one transaction, parses a policy string
 * onto a new realm, and then either sets passwords through the user's credential manager or calls
 * the manager's `validate`. `assertRefused` checks the message key and parameters of the
 * ModelException a refused update throws. `start` writes a blacklist file under a temporary home
 * and sets kc.home.dir to that home before the factory starts, and `stop` restores the property
 * afterwards.
 */
package org.keycloak.policy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.ModelException;
import org.keycloak.models.PasswordPolicy;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.quarkus.runtime.policy.QuarkusBlacklistPasswordPolicyProviderFactory;
import org.keycloak.testsupport.ModelSessionFactory;

/**
 * The realm's password policy applied by the password credential provider, as the session factory joins them.
 */
class PasswordPolicyTest {

    /**
     * `stores` holds the provider setup and is closed by `stop`, `factory` is what tests open
     * transactions on, and `previousHome` is kc.home.dir as it was before `start`, or null when it
     * was unset.
     */
    private static ModelSessionFactory stores;
    private static KeycloakSessionFactory factory;
    private static String previousHome;

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("password-policy-test");
        Files.createDirectories(home.resolve("data/password-blacklists"));
        // The file holds three entries and an empty line; the test expects the all-uppercase form
        // of a mixed-case entry to be refused, so it relies on case not mattering.
        Files.writeString(home.resolve("data/password-blacklists/weak.txt"), "qwerty123\nPassword123\n\nletmein1\n");
        // `setProperty` returns the value it replaced, which `stop` later puts back.
        previousHome = System.setProperty("kc.home.dir", home.toString());
        // The map keys are the policy ids written in policy strings, and an id not registered here
        // is rejected by the parser. `Map.of` takes at most ten pairs, and nine are used.
        stores = new ModelSessionFactory("password-policy-test")
                .with(new PasswordPolicySpi(), Map.of("length", LengthPasswordPolicyProviderFactory.class,
                        "maxLength", MaximumLengthPasswordPolicyProviderFactory.class,
                        "digits", DigitsPasswordPolicyProviderFactory.class,
                        "upperCase", UpperCasePasswordPolicyProviderFactory.class,
                        "notUsername", NotUsernamePasswordPolicyProviderFactory.class,
                        "regexPattern", RegexPatternsPasswordPolicyProviderFactory.class,
                        "passwordHistory", HistoryPasswordPolicyProviderFactory.class,
                        "hashAlgorithm", HashAlgorithmPasswordPolicyProviderFactory.class,
                        "passwordBlacklist", QuarkusBlacklistPasswordPolicyProviderFactory.class))
                .with(new PasswordPolicyManagerSpi(), Map.of("default", DefaultPasswordPolicyManagerProviderFactory.class));
        // The factory starts with an empty configuration map.
        factory = stores.start(Map.of());
    }

    @AfterAll
    static void stop() {
        stores.close();
        // With no earlier value, the property is removed so later tests in the same JVM do not see
        // the temporary home.
        if (previousHome == null) {
            System.clearProperty("kc.home.dir");
        } else {
            System.setProperty("kc.home.dir", previousHome);
        }
    }

    @Test
    void settingAPasswordAppliesThePolicyAndKeepsHistory() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().createRealm("policy");
            // The history rule keeps two passwords, and the hash rule selects the algorithm that
            // the last assertion reads back.
            realm.setPasswordPolicy(PasswordPolicy.parse(session,
                    "length(8) and digits(1) and notUsername and passwordHistory(2) and passwordBlacklist(weak.txt)"
                            + " and hashAlgorithm(pbkdf2-sha512)"));
            UserModel user = session.users().addUser(realm, null, "jdoe2024x", false, false);

            // "short1" has six characters, below the minimum of 8, which comes back as the message
            // parameter.
            assertRefused(user, "short1", "invalidPasswordMinLengthMessage", 8);
            // The value is 14 characters long with no digit, so only the digits rule fails, with
            // parameter 1.
            assertRefused(user, "no-digits-here", "invalidPasswordMinDigitsMessage", 1);
            // The username in upper case is still refused, and this message carries no parameters.
            assertRefused(user, "JDOE2024X", "invalidPasswordNotUsernameMessage");
            assertRefused(user, "PASSWORD123", "invalidPasswordBlacklistedMessage");
            // None of the four refused updates stored a credential.
            assertTrue(user.credentialManager().getStoredCredentialsStream().findAny().isEmpty());

            assertTrue(user.credentialManager().updateCredential(UserCredentialModel.password("first-pass1")));
            // The second accepted password moves the first one into history.
            assertTrue(user.credentialManager().updateCredential(UserCredentialModel.password("second-pass2")));
            // With history(2), both the current and the previous password are refused, each with
            // parameter 2.
            assertRefused(user, "first-pass1", "invalidPasswordHistoryMessage", 2);
            assertRefused(user, "second-pass2", "invalidPasswordHistoryMessage", 2);
            assertTrue(user.credentialManager().updateCredential(UserCredentialModel.password("third-pass3")));
            // After the third password, one history entry remains (the second password) beside the
            // current one, so the first password has dropped out.
            assertEquals(1, user.credentialManager().getStoredCredentialsByTypeStream(PasswordCredentialModel.PASSWORD_HISTORY).count());
            // This is why the first password is accepted again here.
            assertTrue(user.credentialManager().updateCredential(UserCredentialModel.password("first-pass1")));

            assertTrue(user.credentialManager().isValid(UserCredentialModel.password("first-pass1")));
            // The stored credential records the algorithm chosen by the `hashAlgorithm` policy.
            assertEquals("pbkdf2-sha512", user.credentialManager().getStoredCredentialsByTypeStream(PasswordCredentialModel.TYPE)
                    .map(PasswordCredentialModel::createFromCredentialModel).findFirst().orElseThrow().getAlgorithm());
        });
    }

    @Test
    void managerReportsTheFirstBrokenRule() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel realm = session.realms().createRealm("manager");
            realm.setPasswordPolicy(PasswordPolicy.parse(session, "maxLength(12) and upperCase(2) and regexPattern([A-Za-z]+[0-9]*)"));
            UserModel user = session.users().addUser(realm, null, "manager-user", false, false);
            PasswordPolicyManagerProvider manager = session.getProvider(PasswordPolicyManagerProvider.class);

            // Thirteen characters exceed the maximum of 12, while both uppercase letters and the
            // pattern are satisfied, so only the length message appears.
            assertEquals("invalidPasswordMaxLengthMessage", manager.validate(realm, user, "ABcdefghijklm").getMessage());
            // "Abc" is within length and matches the pattern but has one uppercase letter, below
            // the required two.
            assertEquals("invalidPasswordMinUpperCaseCharsMessage", manager.validate(realm, user, "Abc").getMessage());
            // The hyphen breaks the pattern even though "AB" alone would match, so the whole
            // password must match. The pattern comes back as the only parameter.
            PolicyError regex = manager.validate(realm, user, "AB-12");
            assertEquals("invalidPasswordRegexPatternMessage", regex.getMessage());
            assertArrayEquals(new Object[] { "[A-Za-z]+[0-9]*" }, regex.getParameters());
            // A password that breaks no rule gives a null error.
            assertNull(manager.validate(realm, user, "ABcd42"));
        });
    }

    @Test
    void invalidPolicyStringsAreRejected() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            // Each string breaks one thing: a negative length, a non-numeric length, an unknown
            // id, an unclosed regex class, a missing file, a path leaving the blacklist directory,
            // an unsupported algorithm, and an unclosed parenthesis.
            for (String policy : new String[] { "length(-1)", "length(eight)", "unknownRule(3)", "regexPattern([a-z)",
                    "passwordBlacklist(missing.txt)", "passwordBlacklist(../weak.txt)", "hashAlgorithm(md5)", "length(8" }) {
                // The third argument labels a failure with the policy string that parsed without
                // error.
                assertThrows(PasswordPolicyConfigException.class, () -> PasswordPolicy.parse(session, policy), policy);
            }
        });
    }

    /**
     * The exception's parameters must equal exactly those passed in, so a call that passes none
     * expects an empty array.
     */
    private static void assertRefused(UserModel user, String password, String message, Object... parameters) {
        ModelException e = assertThrows(ModelException.class,
                () -> user.credentialManager().updateCredential(UserCredentialModel.password(password)), password);
        assertEquals(message, e.getMessage());
        assertArrayEquals(parameters, e.getParameters());
    }

}
