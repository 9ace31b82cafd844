/*
 * Builds a model session factory over the JPA client, client scope, group and role stores, plus
 * generated key providers and client registration policy providers, and runs ApplianceBootstrap
 * and RealmManager through it. The factory is started once before all tests and shared by both of
 * them. Each test works through runJobInTransaction, so a later transaction sees only what an
 * earlier one committed. The bootstrap test writes in one transaction and checks in a second.
 */
package org.keycloak.services.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.keys.GeneratedAesKeyProviderFactory;
import org.keycloak.keys.GeneratedHmacKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaEncKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaKeyProviderFactory;
import org.keycloak.keys.KeySpi;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientSpi;
import org.keycloak.models.ClientScopeSpi;
import org.keycloak.models.GroupSpi;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleSpi;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.models.jpa.JpaClientProviderFactory;
import org.keycloak.models.jpa.JpaClientScopeProviderFactory;
import org.keycloak.models.jpa.JpaGroupProviderFactory;
import org.keycloak.models.jpa.JpaRoleProviderFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicySpi;
import org.keycloak.services.clientregistration.policy.impl.ClientScopesClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ConsentRequiredClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.MaxClientsClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ProtocolMappersClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ScopeClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.TrustedHostClientRegistrationPolicyFactory;
import org.keycloak.testsupport.ModelSessionFactory;

/**
 * The JPA stores as the server joins them: the session factory over the model factories, on H2 with the changelog.
 */
class ApplianceBootstrapTest {

    /**
     * models owns the started stores and is closed after all tests. factory is the session factory
     * it returns, and both tests open their transactions on it.
     */
    private static ModelSessionFactory models;
    private static KeycloakSessionFactory factory;

    @BeforeAll
    static void start() throws Exception {
        // Each with call pairs an SPI with a map from provider id to factory class. The key SPI
        // gets the RSA signing, RSA encryption, HMAC and AES generators, and the RS256 and HS512
        // active-key checks in the bootstrap test rely on these being registered.
        models = new ModelSessionFactory("appliance-bootstrap-test")
                .with(new ClientSpi(), Map.of("jpa", JpaClientProviderFactory.class))
                .with(new ClientScopeSpi(), Map.of("jpa", JpaClientScopeProviderFactory.class))
                .with(new GroupSpi(), Map.of("jpa", JpaGroupProviderFactory.class))
                .with(new RoleSpi(), Map.of("jpa", JpaRoleProviderFactory.class))
                .with(new KeySpi(), Map.of("rsa-generated", GeneratedRsaKeyProviderFactory.class,
                        "rsa-enc-generated", GeneratedRsaEncKeyProviderFactory.class,
                        "hmac-generated", GeneratedHmacKeyProviderFactory.class, "aes-generated", GeneratedAesKeyProviderFactory.class))
                .with(new ClientRegistrationPolicySpi(), Map.of("trusted-hosts", TrustedHostClientRegistrationPolicyFactory.class,
                        "consent-required", ConsentRequiredClientRegistrationPolicyFactory.class,
                        "scope", ScopeClientRegistrationPolicyFactory.class, "max-clients", MaxClientsClientRegistrationPolicyFactory.class,
                        "allowed-protocol-mappers", ProtocolMappersClientRegistrationPolicyFactory.class,
                        "allowed-client-templates", ClientScopesClientRegistrationPolicyFactory.class));
        // An empty map starts the factory with no extra configuration.
        factory = models.start(Map.of());
    }

    @AfterAll
    static void stop() {
        models.close();
    }

    @Test
    void bootstrapCreatesMasterRealmAndTemporaryAdmin() {
        // The order matters. isNewInstall must hold before the master realm exists, and
        // isNoMasterUser must hold after the realm but before the admin user. The null username is
        // expected to fall back to DEFAULT_TEMP_ADMIN_USERNAME, because the second transaction
        // looks the user up by that name.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap bootstrap = new ApplianceBootstrap(session);
            assertTrue(bootstrap.isNewInstall());
            bootstrap.createMasterRealm();
            assertTrue(bootstrap.isNoMasterUser());
            assertTrue(bootstrap.createTemporaryMasterRealmAdminUser(null, "s3cret!"));
        });

        // A separate transaction, so every check below reads committed state rather than the
        // creating session's own view.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap bootstrap = new ApplianceBootstrap(session);
            assertFalse(bootstrap.isNewInstall());
            assertFalse(bootstrap.isNoMasterUser());

            RealmModel master = session.realms().getRealmByName("master");
            UserModel admin = session.users().getUserByUsername(master, ApplianceBootstrap.DEFAULT_TEMP_ADMIN_USERNAME);
            assertNotNull(admin);
            assertTrue(admin.isEnabled());
            // The temporary-admin marker is stored as the string attribute "true", not as a
            // boolean.
            assertEquals("true", admin.getFirstAttribute(UserModel.IS_TEMP_ADMIN_ATTR_NAME));
            // The admin realm role is found by name among the direct realm mappings. The hasRole
            // checks that follow also accept roles held through composites.
            assertTrue(admin.getRealmRoleMappingsStream().anyMatch(r -> r.getName().equals(AdminRoles.ADMIN)));
            assertTrue(admin.hasRole(master.getRole(AdminRoles.CREATE_REALM)));
            assertTrue(admin.hasRole(master.getRole("offline_access")));
            assertTrue(admin.hasRole(master.getClientByClientId("master-realm").getRole(AdminRoles.MANAGE_USERS)));

            // The stored password must accept the real value and reject a wrong one. Its stored
            // credential must also report the argon2 algorithm.
            assertTrue(admin.credentialManager().isValid(UserCredentialModel.password("s3cret!")));
            assertFalse(admin.credentialManager().isValid(UserCredentialModel.password("wrong")));
            assertEquals("argon2", admin.credentialManager().getStoredCredentialsByTypeStream(PasswordCredentialModel.TYPE)
                    .map(PasswordCredentialModel::createFromCredentialModel).findFirst().orElseThrow().getAlgorithm());

            // The bootstrapped master realm has no realm-management client. Passing true to
            // getClientScopes selects admin-cli's default scopes, which must be exactly these six.
            assertNull(master.getClientByClientId("realm-management"));
            assertEquals(Set.of("profile", "email", "roles", "web-origins", "acr", "basic"),
                    master.getClientByClientId("admin-cli").getClientScopes(true).keySet());
            assertNotNull(master.getBrowserFlow());
            // Both an RS256 signing key with a private part and an HS512 signing key with a secret
            // must be active, as produced by the generated providers.
            assertNotNull(session.keys().getActiveKey(master, KeyUse.SIG, Algorithm.RS256).getPrivateKey());
            assertNotNull(session.keys().getActiveKey(master, KeyUse.SIG, Algorithm.HS512).getSecretKey());
        });
    }

    @Test
    void duplicateRealmNameIsRejected() {
        // The first job commits realm "dup". The second uses the two-argument overload with a null
        // first argument and the same name, and the ModelDuplicateException must surface out of
        // runJobInTransaction.
        KeycloakModelUtils.runJobInTransaction(factory, session -> new RealmManager(session).createRealm("dup"));
        assertThrows(ModelDuplicateException.class,
                () -> KeycloakModelUtils.runJobInTransaction(factory, session -> new RealmManager(session).createRealm(null, "dup")));
    }
}
