/*
 * Builds a model-layer session factory for tests without starting the server: the constructor
 * registers the JPA realm, user, federated-storage, authorization, credential and password-hash
 * SPIs, and with adds or replaces more before start. start first creates the H2 schema with the
 * Liquibase changelog, then builds a Hibernate factory over the model entity classes, and finally
 * hands both the SPI map and the test connection factory to QuarkusKeycloakSessionFactory.
 * TestJpaConnectionProviderFactory gives each session its own entity manager, tied to that
 * session's transaction. close releases the session factory first and then Hibernate.
 */
package org.keycloak.testsupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityTransaction;

import liquibase.command.CommandScope;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.keycloak.Config;
import org.keycloak.authorization.jpa.store.JPAAuthorizationStoreFactory;
import org.keycloak.authorization.store.StoreFactorySpi;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.connections.jpa.JpaConnectionProviderFactory;
import org.keycloak.connections.jpa.JpaConnectionSpi;
import org.keycloak.credential.CredentialSpi;
import org.keycloak.credential.PasswordCredentialProviderFactory;
import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.credential.hash.PasswordHashSpi;
import org.keycloak.credential.hash.Pbkdf2Sha512PasswordHashProviderFactory;
import org.keycloak.crypto.hash.Argon2PasswordHashProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.KeycloakTransaction;
import org.keycloak.models.RealmSpi;
import org.keycloak.models.UserSpi;
import org.keycloak.models.jpa.JpaRealmProviderFactory;
import org.keycloak.models.jpa.JpaUserProviderFactory;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.quarkus.runtime.configuration.MicroProfileConfigProvider;
import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;
import org.keycloak.storage.DatastoreSpi;
import org.keycloak.storage.datastore.DefaultDatastoreProviderFactory;
import org.keycloak.storage.federated.UserFederatedStorageProviderSpi;
import org.keycloak.storage.jpa.JpaUserFederatedStorageProviderFactory;
import org.keycloak.provider.Spi;

/**
 * The server's session factory over the JPA realm and user stores (with credentials and password hashing) on an H2
 * database that the changelog creates, plus the SPIs a test adds; provider options come from {@code kc.spi-...}
 * system properties as in the server.
 */
public class ModelSessionFactory implements AutoCloseable {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive when no connection is open, so the
     * schema that Liquibase writes through a connection closed at the end of its try block is
     * still there for Hibernate. NON_KEYWORDS lets VALUE and KEY be used as column names.
     */
    private final String url;
    /**
     * Maps each SPI to its provider interface and then to provider ids and their factory classes;
     * LinkedHashMap keeps the order in which the SPIs were registered.
     */
    private final Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> map = new LinkedHashMap<>();
    private SessionFactory entityManagerFactory;
    private QuarkusKeycloakSessionFactory factory;

    public ModelSessionFactory(String name) {
        url = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,KEY";
        // The id test matches both getId and the key of the instance passed to the session factory
        // in start.
        with(new JpaConnectionSpi(), Map.of("test", TestJpaConnectionProviderFactory.class));
        with(new DatastoreSpi(), Map.of("legacy", DefaultDatastoreProviderFactory.class));
        with(new RealmSpi(), Map.of("jpa", JpaRealmProviderFactory.class));
        with(new UserSpi(), Map.of("jpa", JpaUserProviderFactory.class));
        with(new UserFederatedStorageProviderSpi(), Map.of("jpa", JpaUserFederatedStorageProviderFactory.class));
        with(new StoreFactorySpi(), Map.of("jpa", JPAAuthorizationStoreFactory.class));
        with(new CredentialSpi(), Map.of("keycloak-password", PasswordCredentialProviderFactory.class));
        // Two hash factories are registered, and start makes argon2 the default unless the caller
        // names another.
        with(new PasswordHashSpi(), Map.of("argon2", Argon2PasswordHashProviderFactory.class,
                "pbkdf2-sha512", Pbkdf2Sha512PasswordHashProviderFactory.class));
    }

    public ModelSessionFactory with(Spi spi, Map<String, Class<? extends ProviderFactory>> factories) {
        // Sets the given SPI's factories, keyed by that SPI's provider class, and returns this so
        // calls can be chained before start.
        map.put(spi, Map.of(spi.getProviderClass(), factories));
        return this;
    }

    /**
     * @param entities entity classes besides those of org.keycloak.models.jpa.entities
     */
    public KeycloakSessionFactory start(Map<Class<? extends Provider>, String> defaults, Class<?>... entities) throws Exception {
        // The schema is created with plain JDBC before Hibernate starts, which is why validation
        // is turned off.
        try (Connection connection = DriverManager.getConnection(url, "sa", "")) {
            Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
            new CommandScope("update").addArgumentValue("database", database)
                    .addArgumentValue("changelogFile", "META-INF/jpa-changelog-main.xml").execute();
        }
        Configuration configuration = new Configuration().setProperty("hibernate.connection.url", url)
                .setProperty("hibernate.connection.username", "sa").setProperty("hibernate.connection.password", "")
                .setProperty("jakarta.persistence.validation.mode", "none");
        // Adds the model, authorization and federated-storage entities, found on the classpath,
        // ahead of any entities the caller passes.
        for (String entity : modelEntityClassNames()) {
            configuration.addAnnotatedClass(Class.forName(entity));
        }
        for (Class<?> entity : entities) {
            configuration.addAnnotatedClass(entity);
        }
        entityManagerFactory = configuration.buildSessionFactory();
        // Provider options are read from kc.spi-... system properties through the MicroProfile
        // provider.
        Config.init(new MicroProfileConfigProvider());
        // The caller's map is copied, so putIfAbsent adds argon2 without changing the caller's map
        // or overriding a default it set.
        Map<Class<? extends Provider>, String> allDefaults = new LinkedHashMap<>(defaults);
        allDefaults.putIfAbsent(PasswordHashProvider.class, "argon2");
        // The instance passed under test carries the built Hibernate factory; an instance made by
        // the public no-argument constructor holds null.
        factory = new QuarkusKeycloakSessionFactory(map, allDefaults,
                Map.of("test", new TestJpaConnectionProviderFactory(entityManagerFactory)), List.of());
        factory.init();
        return factory;
    }

    @Override
    public void close() {
        // The null checks let close run even if start was never called or failed early.
        if (factory != null) {
            factory.close();
        }
        if (entityManagerFactory != null) {
            entityManagerFactory.close();
        }
    }

    /**
     * Lists the class files in each package's resource directory and skips nested classes (names
     * with $); for example RealmEntity.class becomes org.keycloak.models.jpa.entities.RealmEntity.
     */
    private static List<String> modelEntityClassNames() throws Exception {
        List<String> names = new java.util.ArrayList<>();
        for (String pkg : List.of("org.keycloak.models.jpa.entities", "org.keycloak.authorization.jpa.entities",
                "org.keycloak.storage.jpa.entity")) {
            try (Stream<Path> files = Files.list(Path.of(ModelSessionFactory.class.getClassLoader()
                    .getResource(pkg.replace('.', '/')).toURI()))) {
                files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                        .map(n -> pkg + "." + n.substring(0, n.length() - ".class".length())).forEach(names::add);
            }
        }
        return names;
    }

    /**
     * Entity managers of the test persistence unit, joined to the session's transaction.
     */
    public static class TestJpaConnectionProviderFactory implements JpaConnectionProviderFactory {

        private final SessionFactory entityManagerFactory;

        /**
         * Leaves the Hibernate factory null, so only the instance built in start can create
         * providers.
         */
        public TestJpaConnectionProviderFactory() {
            this(null);
        }

        TestJpaConnectionProviderFactory(SessionFactory entityManagerFactory) {
            this.entityManagerFactory = entityManagerFactory;
        }

        @Override
        public JpaConnectionProvider create(KeycloakSession session) {
            // Each call opens a new entity manager, so each session gets its own.
            EntityManager em = entityManagerFactory.createEntityManager();
            // Enlisting makes the session's transaction manager begin, commit and roll back this
            // entity manager's transaction along with the session.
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
                    // isActive is checked first because JPA throws on getRollbackOnly when no
                    // transaction is active; the transaction is rollback-only if it was flagged
                    // here or marked inside JPA.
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
                    // Closing the provider closes the entity manager opened for its session.
                    em.close();
                }
            };
        }

        @Override
        public Connection getConnection() {
            // Callers get no JDBC connection from this factory, only entity managers.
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
}
