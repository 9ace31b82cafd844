package org.keycloak.services.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityTransaction;

import liquibase.command.CommandScope;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.Config;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.connections.jpa.JpaConnectionProviderFactory;
import org.keycloak.connections.jpa.JpaConnectionSpi;
import org.keycloak.credential.CredentialSpi;
import org.keycloak.credential.PasswordCredentialProviderFactory;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.credential.hash.PasswordHashSpi;
import org.keycloak.credential.hash.Pbkdf2Sha512PasswordHashProviderFactory;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.hash.Argon2PasswordHashProviderFactory;
import org.keycloak.keys.GeneratedAesKeyProviderFactory;
import org.keycloak.keys.GeneratedHmacKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaEncKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaKeyProviderFactory;
import org.keycloak.keys.KeySpi;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientSpi;
import org.keycloak.models.ClientScopeSpi;
import org.keycloak.models.GroupSpi;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.KeycloakTransaction;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmSpi;
import org.keycloak.models.RoleSpi;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSpi;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.models.jpa.JpaClientProviderFactory;
import org.keycloak.models.jpa.JpaClientScopeProviderFactory;
import org.keycloak.models.jpa.JpaGroupProviderFactory;
import org.keycloak.models.jpa.JpaRealmProviderFactory;
import org.keycloak.models.jpa.JpaRoleProviderFactory;
import org.keycloak.models.jpa.JpaUserProviderFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;
import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;
import org.keycloak.storage.DatastoreSpi;
import org.keycloak.storage.datastore.DefaultDatastoreProviderFactory;

/**
 * The JPA stores as the server joins them: the session factory over the model factories, on H2 with the changelog.
 */
class ApplianceBootstrapTest {

    private static final String URL = "jdbc:h2:mem:appliance-bootstrap-test;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,KEY";

    private static SessionFactory entityManagerFactory;
    private static KeycloakSessionFactory factory;

    @BeforeAll
    static void start() throws Exception {
        try (Connection connection = DriverManager.getConnection(URL, "sa", "")) {
            Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
            new CommandScope("update").addArgumentValue("database", database)
                    .addArgumentValue("changelogFile", "META-INF/jpa-changelog-main.xml").execute();
        }
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", URL)
                .setProperty("hibernate.connection.username", "sa")
                .setProperty("hibernate.connection.password", "")
                .setProperty("jakarta.persistence.validation.mode", "none");
        for (String name : entityClassNames()) {
            configuration.addAnnotatedClass(Class.forName(name));
        }
        entityManagerFactory = configuration.buildSessionFactory();

        Config.init(new EmptyConfig());
        Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> map = new LinkedHashMap<>();
        put(map, new JpaConnectionSpi(), Map.of("test", TestJpaConnectionProviderFactory.class));
        put(map, new DatastoreSpi(), Map.of("legacy", DefaultDatastoreProviderFactory.class));
        put(map, new RealmSpi(), Map.of("jpa", JpaRealmProviderFactory.class));
        put(map, new ClientSpi(), Map.of("jpa", JpaClientProviderFactory.class));
        put(map, new ClientScopeSpi(), Map.of("jpa", JpaClientScopeProviderFactory.class));
        put(map, new GroupSpi(), Map.of("jpa", JpaGroupProviderFactory.class));
        put(map, new RoleSpi(), Map.of("jpa", JpaRoleProviderFactory.class));
        put(map, new UserSpi(), Map.of("jpa", JpaUserProviderFactory.class));
        put(map, new CredentialSpi(), Map.of("keycloak-password", PasswordCredentialProviderFactory.class));
        put(map, new PasswordHashSpi(), Map.of("argon2", Argon2PasswordHashProviderFactory.class,
                "pbkdf2-sha512", Pbkdf2Sha512PasswordHashProviderFactory.class));
        put(map, new KeySpi(), Map.of("rsa-generated", GeneratedRsaKeyProviderFactory.class,
                "rsa-enc-generated", GeneratedRsaEncKeyProviderFactory.class,
                "hmac-generated", GeneratedHmacKeyProviderFactory.class, "aes-generated", GeneratedAesKeyProviderFactory.class));
        QuarkusKeycloakSessionFactory sessionFactory = new QuarkusKeycloakSessionFactory(map,
                Map.of(PasswordHashProvider.class, "argon2"), Map.of(), List.of());
        sessionFactory.init();
        factory = sessionFactory;
    }

    @AfterAll
    static void stop() {
        factory.close();
        entityManagerFactory.close();
    }

    @Test
    void bootstrapCreatesMasterRealmAndTemporaryAdmin() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap bootstrap = new ApplianceBootstrap(session);
            assertTrue(bootstrap.isNewInstall());
            bootstrap.createMasterRealm();
            assertTrue(bootstrap.isNoMasterUser());
            assertTrue(bootstrap.createTemporaryMasterRealmAdminUser(null, "s3cret!"));
        });

        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap bootstrap = new ApplianceBootstrap(session);
            assertFalse(bootstrap.isNewInstall());
            assertFalse(bootstrap.isNoMasterUser());

            RealmModel master = session.realms().getRealmByName("master");
            UserModel admin = session.users().getUserByUsername(master, ApplianceBootstrap.DEFAULT_TEMP_ADMIN_USERNAME);
            assertNotNull(admin);
            assertTrue(admin.isEnabled());
            assertEquals("true", admin.getFirstAttribute(UserModel.IS_TEMP_ADMIN_ATTR_NAME));
            assertTrue(admin.getRealmRoleMappingsStream().anyMatch(r -> r.getName().equals(AdminRoles.ADMIN)));
            assertTrue(admin.hasRole(master.getRole(AdminRoles.CREATE_REALM)));
            assertTrue(admin.hasRole(master.getRole("offline_access")));
            assertTrue(admin.hasRole(master.getClientByClientId("master-realm").getRole(AdminRoles.MANAGE_USERS)));

            assertTrue(admin.credentialManager().isValid(UserCredentialModel.password("s3cret!")));
            assertFalse(admin.credentialManager().isValid(UserCredentialModel.password("wrong")));
            assertEquals("argon2", admin.credentialManager().getStoredCredentialsByTypeStream(PasswordCredentialModel.TYPE)
                    .map(PasswordCredentialModel::createFromCredentialModel).findFirst().orElseThrow().getAlgorithm());

            assertNull(master.getClientByClientId("realm-management"));
            assertEquals(Set.of("profile", "email", "roles", "web-origins", "acr", "basic"),
                    master.getClientByClientId("admin-cli").getClientScopes(true).keySet());
            assertNotNull(master.getBrowserFlow());
            assertNotNull(session.keys().getActiveKey(master, KeyUse.SIG, Algorithm.RS256).getPrivateKey());
            assertNotNull(session.keys().getActiveKey(master, KeyUse.SIG, Algorithm.HS512).getSecretKey());
        });
    }

    @Test
    void duplicateRealmNameIsRejected() {
        KeycloakModelUtils.runJobInTransaction(factory, session -> new RealmManager(session).createRealm("dup"));
        assertThrows(ModelDuplicateException.class,
                () -> KeycloakModelUtils.runJobInTransaction(factory, session -> new RealmManager(session).createRealm(null, "dup")));
    }

    private static void put(Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> map, Spi spi,
            Map<String, Class<? extends ProviderFactory>> factories) {
        map.put(spi, Map.of(spi.getProviderClass(), factories));
    }

    // The entities of the model store: the top-level classes of org.keycloak.models.jpa.entities.
    private static List<String> entityClassNames() throws Exception {
        String pkg = "org.keycloak.models.jpa.entities";
        try (Stream<Path> files = Files.list(Path.of(ApplianceBootstrapTest.class.getClassLoader()
                .getResource(pkg.replace('.', '/')).toURI()))) {
            return files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> pkg + "." + n.substring(0, n.length() - ".class".length())).toList();
        }
    }

    /**
     * Entity managers of the test persistence unit, joined to the session's transaction.
     */
    public static class TestJpaConnectionProviderFactory implements JpaConnectionProviderFactory {

        @Override
        public JpaConnectionProvider create(KeycloakSession session) {
            EntityManager em = entityManagerFactory.createEntityManager();
            session.getTransactionManager().enlist(new KeycloakTransaction() {
                private boolean rollbackOnly;

                private EntityTransaction tx() {
                    return em.getTransaction();
                }

                @Override
                public void begin() {
                    tx().begin();
                }

                @Override
                public void commit() {
                    tx().commit();
                }

                @Override
                public void rollback() {
                    tx().rollback();
                }

                @Override
                public void setRollbackOnly() {
                    rollbackOnly = true;
                }

                @Override
                public boolean getRollbackOnly() {
                    return rollbackOnly || tx().isActive() && tx().getRollbackOnly();
                }

                @Override
                public boolean isActive() {
                    return tx().isActive();
                }
            });
            return new JpaConnectionProvider() {
                @Override
                public EntityManager getEntityManager() {
                    return em;
                }

                @Override
                public void close() {
                    em.close();
                }
            };
        }

        @Override
        public Connection getConnection() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getSchema() {
            return null;
        }

        @Override
        public void init(Config.Scope config) {
        }

        @Override
        public void postInit(KeycloakSessionFactory factory) {
        }

        @Override
        public void close() {
        }

        @Override
        public String getId() {
            return "test";
        }
    }

    private static class EmptyConfig implements Config.ConfigProvider {

        @Override
        public String getProvider(String spi) {
            return null;
        }

        @Override
        public Config.Scope scope(String... scope) {
            return new EmptyScope();
        }
    }

    private static class EmptyScope implements Config.Scope {

        @Override
        public String get(String key) {
            return null;
        }

        @Override
        public String get(String key, String defaultValue) {
            return defaultValue;
        }

        @Override
        public String[] getArray(String key) {
            return null;
        }

        @Override
        public Integer getInt(String key) {
            return null;
        }

        @Override
        public Integer getInt(String key, Integer defaultValue) {
            return defaultValue;
        }

        @Override
        public Long getLong(String key) {
            return null;
        }

        @Override
        public Long getLong(String key, Long defaultValue) {
            return defaultValue;
        }

        @Override
        public Boolean getBoolean(String key) {
            return null;
        }

        @Override
        public Boolean getBoolean(String key, Boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public Config.Scope scope(String... scope) {
            return this;
        }

        @Override
        public Set<String> getPropertyNames() {
            return Set.of();
        }
    }
}
