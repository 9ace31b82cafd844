/*
 * Builds an in-memory H2 schema by running the Liquibase update command with the main JPA
 * changelog. It then starts Hibernate on the same database with hbm2ddl set to validate, so
 * building the session factory fails if any listed entity does not match the tables and columns
 * the changelog created. Entity classes are listed by package and loaded by name. Their number is
 * asserted twice: once as classes added and once as entities in Hibernate's metamodel.
 */
package org.keycloak.models.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;

import liquibase.command.CommandScope;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.jvm.JdbcConnection;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

class JpaSchemaTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database after the Liquibase connection closes, so
     * Hibernate's later connections find the schema. NON_KEYWORDS lets VALUE and KEY be used as
     * plain identifiers.
     */
    private static final String URL = "jdbc:h2:mem:jpa-schema-test;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,KEY";

    /**
     * In each row the first element is a package and the rest are simple class names in it.
     */
    private static final String[][] ENTITIES = {
            {"org.keycloak.models.jpa.entities", "AuthenticationExecutionEntity", "AuthenticationFlowEntity",
                    "AuthenticatorConfigEntity", "ClientAttributeEntity", "ClientEntity", "ClientInitialAccessEntity",
                    "ClientScopeAttributeEntity", "ClientScopeClientMappingEntity", "ClientScopeEntity",
                    "ClientScopeRoleMappingEntity", "ComponentConfigEntity", "ComponentEntity", "CredentialEntity",
                    "DefaultClientScopeRealmMappingEntity", "FederatedIdentityEntity", "GroupAttributeEntity", "GroupEntity",
                    "GroupRoleMappingEntity", "IdentityProviderEntity", "IdentityProviderMapperEntity", "MigrationModelEntity",
                    "OrganizationDomainEntity", "OrganizationEntity", "OrganizationInvitationEntity", "ProtocolMapperEntity",
                    "RealmAttributeEntity", "RealmEntity", "RealmLocalizationTextsEntity", "RequiredActionProviderEntity",
                    "RequiredCredentialEntity", "RevokedTokenEntity", "RoleAttributeEntity", "RoleEntity", "UserAttributeEntity",
                    "UserConsentClientScopeEntity", "UserConsentEntity", "UserEntity", "UserFederationMapperEntity",
                    "UserFederationProviderEntity", "UserGroupMembershipEntity", "UserRequiredActionEntity",
                    "UserRoleMappingEntity"},
            {"org.keycloak.models.jpa.session", "PersistentClientSessionEntity", "PersistentUserSessionEntity"},
            {"org.keycloak.events.jpa", "AdminEventEntity", "EventEntity"},
            {"org.keycloak.authorization.jpa.entities", "PermissionTicketEntity", "PolicyEntity", "ResourceAttributeEntity",
                    "ResourceEntity", "ResourceServerEntity", "ScopeEntity"},
            {"org.keycloak.storage.jpa.entity", "BrokerLinkEntity", "FederatedUser", "FederatedUserAttributeEntity",
                    "FederatedUserConsentClientScopeEntity", "FederatedUserConsentEntity", "FederatedUserCredentialEntity",
                    "FederatedUserGroupMembershipEntity", "FederatedUserRequiredActionEntity", "FederatedUserRoleMappingEntity"},
            {"org.keycloak.storage.configuration.jpa.entity", "ServerConfigEntity"},
            {"org.keycloak.models.workflow", "WorkflowStateEntity"}
    };

    @Test
    void entitiesValidateAgainstChangelog() throws Exception {
        // The connection is closed once the update finishes; the database lives on because of
        // DB_CLOSE_DELAY.
        try (Connection connection = DriverManager.getConnection(URL, "sa", "")) {
            Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
            new CommandScope("update")
                    .addArgumentValue("database", database)
                    .addArgumentValue("changelogFile", "META-INF/jpa-changelog-main.xml")
                    .execute();
        }

        // validate only compares the mappings with the existing schema and never creates or alters
        // tables. The query startup check makes named queries fail at build time as well. Turning
        // off Bean Validation means no validation provider is needed.
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", URL)
                .setProperty("hibernate.connection.username", "sa")
                .setProperty("hibernate.connection.password", "")
                .setProperty("hibernate.hbm2ddl.auto", "validate")
                .setProperty("hibernate.query.startup_check", "true")
                .setProperty("jakarta.persistence.validation.mode", "none");
        int count = 0;
        for (String[] group : ENTITIES) {
            // Starts at 1 because element 0 is the package prefix.
            for (int i = 1; i < group.length; i++) {
                configuration.addAnnotatedClass(Class.forName(group[0] + "." + group[i]));
                count++;
            }
        }
        // 63 is 42 model entities, plus 2 session, 2 event, 6 authorization, 9 federated storage,
        // 1 server config and 1 workflow entity.
        assertEquals(63, count);

        try (SessionFactory sessionFactory = configuration.buildSessionFactory()) {
            // The metamodel count has to match the 63 classes added.
            assertEquals(63, sessionFactory.getMetamodel().getEntities().size());
        }
    }
}
