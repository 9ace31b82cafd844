/*
 * Drives the admin REST resource classes directly, with no HTTP layer, inside model transactions.
 * start() registers JPA-backed stores, generated realm keys, client registration and client
 * policies and a length password policy. It then bootstraps a master realm with the user "admin"
 * and an enabled user "nobody", and imports the realm "acme" as admin. Each test reaches the
 * resources through call(), which opens one transaction and builds a RealmsAdminResource whose
 * AdminAuth names a master-realm user and the admin-cli client. status() turns an expected
 * WebApplicationException into its HTTP status. Both tests write into the same acme realm, so each
 * one creates users under distinct names.
 */
package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.keys.GeneratedAesKeyProviderFactory;
import org.keycloak.keys.GeneratedHmacKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaEncKeyProviderFactory;
import org.keycloak.keys.GeneratedRsaKeyProviderFactory;
import org.keycloak.keys.KeySpi;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientScopeSpi;
import org.keycloak.models.ClientSpi;
import org.keycloak.models.Constants;
import org.keycloak.models.GroupSpi;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleSpi;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.JpaClientProviderFactory;
import org.keycloak.models.jpa.JpaClientScopeProviderFactory;
import org.keycloak.models.jpa.JpaGroupProviderFactory;
import org.keycloak.models.jpa.JpaRoleProviderFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.policy.DefaultPasswordPolicyManagerProviderFactory;
import org.keycloak.policy.LengthPasswordPolicyProviderFactory;
import org.keycloak.policy.PasswordPolicyManagerSpi;
import org.keycloak.policy.PasswordPolicySpi;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyManagerSpi;
import org.keycloak.services.clientpolicy.DefaultClientPolicyManagerFactory;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicySpi;
import org.keycloak.services.clientregistration.policy.impl.ClientScopesClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ConsentRequiredClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.MaxClientsClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ProtocolMappersClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ScopeClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.TrustedHostClientRegistrationPolicyFactory;
import org.keycloak.services.managers.ApplianceBootstrap;
import org.keycloak.testsupport.ModelSessionFactory;

/**
 * The admin REST resources as the program joins them, called with the caller a verified token would give: the
 * bootstrap admin of the master realm, or another user.
 */
class AdminJobsTest {

    /**
     * Holds the provider registrations for the whole class; stop() closes it after the last test.
     */
    private static ModelSessionFactory stores;
    /**
     * The session factory started from stores; every transaction in the tests, including those
     * inside call(), runs on it.
     */
    private static KeycloakSessionFactory factory;

    @BeforeAll
    static void start() throws Exception {
        // Each with() maps provider ids to factory classes for one SPI; the "length" entry is what
        // the passwordPolicy length(6) of the imported acme realm refers to.
        stores = new ModelSessionFactory("admin-jobs-test")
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
                        "allowed-client-templates", ClientScopesClientRegistrationPolicyFactory.class))
                .with(new ClientPolicyManagerSpi(), Map.of("default", DefaultClientPolicyManagerFactory.class))
                .with(new PasswordPolicySpi(), Map.of("length", LengthPasswordPolicyProviderFactory.class))
                .with(new PasswordPolicyManagerSpi(), Map.of("default", DefaultPasswordPolicyManagerProviderFactory.class));
        // Starts with an empty configuration map.
        factory = stores.start(Map.of());
        // Bootstrap runs and commits in its own transaction, so the master realm and its users
        // already exist when call() looks them up by name.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap bootstrap = new ApplianceBootstrap(session);
            bootstrap.createMasterRealm();
            // call("admin", ...) finds this user by the username given here.
            bootstrap.createTemporaryMasterRealmAdminUser("admin", "admin");
            RealmModel master = session.realms().getRealmByName("master");
            // "nobody" is enabled but granted no roles here, which makes it the caller that
            // deniedUnknownAndDuplicate expects to be refused with 403.
            session.users().addUser(master, "nobody").setEnabled(true);
        });
        // The imported acme realm carries a minimum password length of 6, a realm role "editor"
        // and a group "staff" with the subgroup "ops"; both tests rely on these.
        call("admin", realms -> realms.importRealm(json("{\"realm\":\"acme\",\"displayName\":\"Acme\","
                + "\"passwordPolicy\":\"length(6)\",\"roles\":{\"realm\":[{\"name\":\"editor\",\"description\":\"Edits\"}]},"
                + "\"groups\":[{\"name\":\"staff\",\"subGroups\":[{\"name\":\"ops\"}]}]}")));
    }

    @AfterAll
    static void stop() {
        stores.close();
    }

    @Test
    void adminManagesRealmUsersRolesAndClients() {
        call("admin", realms -> {
            // The imported acme realm shows in the admin's realm list.
            assertTrue(realms.getRealms(true).anyMatch(r -> r.getRealm().equals("acme")));
            RealmAdminResource acme = realms.getRealmAdmin("acme");
            assertEquals("Acme", acme.getRealm().getDisplayName());
            // The update carries only registrationAllowed, and the follow-up read checks that this
            // one flag changed.
            RealmRepresentation update = new RealmRepresentation();
            update.setRegistrationAllowed(true);
            assertEquals(204, acme.updateRealm(update).getStatus());
            assertTrue(acme.getRealm().isRegistrationAllowed());
            acme.getLocalization().saveRealmLocalizationText("de", "hello", "Hallo");
            assertEquals("Hallo", acme.getLocalization().getRealmLocalizationText("de", "hello"));
            // Only "de" is listed, because the one localization text was saved under that locale.
            assertEquals(List.of("de"), acme.getLocalization().getRealmLocalizationLocales().toList());

            UserRepresentation alice = new UserRepresentation();
            alice.setUsername("Alice");
            alice.setEmail("alice@example.com");
            alice.setFirstName("Alice");
            alice.setAttributes(Map.of("dept", List.of("sales")));
            // Created users answer 201 with a Location header whose last path segment is the new
            // id: for a path ending in /users/abc, substring after the last '/' gives "abc".
            Response created = acme.users().createUser(alice);
            assertEquals(201, created.getStatus());
            String path = created.getLocation().getPath();
            String aliceId = path.substring(path.lastIndexOf('/') + 1);

            UserResource user = acme.users().user(aliceId);
            CredentialRepresentation password = new CredentialRepresentation();
            password.setValue("s3cret!");
            password.setTemporary(false);
            // "s3cret!" has 7 characters, so it passes the realm's length(6) policy.
            user.resetPassword(password);
            assertEquals(List.of("password"), user.credentials().map(CredentialRepresentation::getType).toList());

            RoleRepresentation editor = acme.getRoleContainerResource().getRole("editor");
            assertEquals("Edits", editor.getDescription());
            user.getRoleMappings().addRealmRoleMappings(List.of(editor));
            // Grants manage-users, a client role of realm-management; clientId() first turns the
            // public clientId into the internal id that getClient() expects.
            user.getRoleMappings().getUserClientRoleMappingsResource(clientId(acme, Constants.REALM_MANAGEMENT_CLIENT_ID))
                    .addClientRoleMapping(List.of(acme.getClients().getClient(clientId(acme, Constants.REALM_MANAGEMENT_CLIENT_ID))
                            .getRoleContainerResource().getRole(AdminRoles.MANAGE_USERS)));
            assertTrue(user.getRoleMappings().getRealmRoleMappings().anyMatch(r -> r.getName().equals("editor")));
            // Only editor was added directly, yet offline_access appears among the composite realm
            // mappings, so it reaches alice through a composite role.
            assertTrue(user.getRoleMappings().getCompositeRealmRoleMappings(true)
                    .anyMatch(r -> r.getName().equals(Constants.OFFLINE_ACCESS_ROLE)));

            String staff = acme.getGroupByPath("/staff").getId();
            user.joinGroup(staff);
            // Membership lists only /staff: alice joined the parent group, not ops.
            assertEquals(List.of("/staff"), user.groupMembership(null, null, null, true).map(GroupRepresentation::getPath).toList());
            // The staff group reports one subgroup, ops from the import.
            assertEquals(1L, acme.getGroups().getGroups(null, null, null, null, null, true, true, null)
                    .filter(g -> g.getName().equals("staff")).findFirst().orElseThrow().getSubGroupCount());
            assertEquals("/staff/ops", acme.getGroupByPath("/staff/ops").getPath());

            UserRepresentation read = user.getUser(false);
            // The username was sent as "Alice" and reads back as "alice".
            assertEquals("alice", read.getUsername());
            assertEquals(Map.of("dept", List.of("sales")), read.getAttributes());
            // The search "ali" matches exactly one user, alice.
            assertEquals(1, acme.users().getUsers("ali", null, null, null, null, null, null, null, null, null, null, true, null, null).count());

            ClientRepresentation app = new ClientRepresentation();
            app.setClientId("app");
            app.setRedirectUris(List.of("https://app.example.com/*"));
            app.setServiceAccountsEnabled(true);
            Response clientCreated = acme.getClients().createClient(app);
            assertEquals(201, clientCreated.getStatus());
            String appPath = clientCreated.getLocation().getPath();
            ClientResource client = acme.getClients().getClient(appPath.substring(appPath.lastIndexOf('/') + 1));
            ClientRepresentation readApp = client.getClient();
            // The client is not marked public, so it reads back with a generated secret.
            assertNotNull(readApp.getSecret());
            assertEquals(List.of("https://app.example.com"), readApp.getWebOrigins());
            assertTrue(readApp.getDefaultClientScopes().contains("profile"));
            // Enabling service accounts creates a user named "service-account-" plus the clientId.
            assertEquals("service-account-app", client.getServiceAccountUser().getUsername());
            String oldSecret = client.getClientSecret().getValue();
            // Regenerating must yield a secret different from the one read just before.
            assertFalse(oldSecret.equals(client.regenerateSecret().getValue()));

            ClientScopeRepresentation scope = new ClientScopeRepresentation();
            scope.setName("orders");
            assertEquals(201, acme.getClientScopes().createClientScope(scope).getStatus());
            assertTrue(acme.getClientScopes().getClientScopes().anyMatch(s -> s.getName().equals("orders")));
            // Returns null because call() requires the work to produce a value.
            return null;
        });

        // A separate transaction reads committed model state, showing that the password and role
        // set through the resources were stored.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel acme = session.realms().getRealmByName("acme");
            UserModel alice = session.users().getUserByUsername(acme, "alice");
            assertTrue(alice.credentialManager().isValid(UserCredentialModel.password("s3cret!")));
            assertTrue(alice.hasRole(acme.getRole("editor")));
        });
    }

    @Test
    void deniedUnknownAndDuplicate() {
        call("admin", realms -> {
            RealmAdminResource acme = realms.getRealmAdmin("acme");
            UserRepresentation bob = new UserRepresentation();
            bob.setUsername("bob");
            // First creation of bob succeeds; sending the same representation again must give 409
            // for the duplicate username.
            assertEquals(201, acme.users().createUser(bob).getStatus());
            assertEquals(409, status(() -> acme.users().createUser(bob)));
            bob.setUsername("b");
            // The test expects the one-character username "b" to be refused with 400.
            assertEquals(400, status(() -> acme.users().createUser(bob)));
            // Looks bob up by his username to get his internal id.
            String bobId = acme.users().getUsers(null, null, null, null, "bob", null, null, null, null, null, null, true, true, null)
                    .findFirst().orElseThrow().getId();
            CredentialRepresentation weak = new CredentialRepresentation();
            weak.setValue("abc");
            // "abc" has 3 characters, below the realm's minimum of 6, so the reset is refused with
            // 400.
            assertEquals(400, status(() -> acme.users().user(bobId).resetPassword(weak)));
            // Unknown user ids and realm names give 404.
            assertEquals(404, status(() -> acme.users().user("no-such-id")));
            assertEquals(404, status(() -> realms.getRealmAdmin("no-such-realm")));
            // Importing a realm whose name already exists gives 409; so does creating the role
            // "editor", which the import already made.
            assertEquals(409, status(() -> realms.importRealm(json("{\"realm\":\"acme\"}"))));
            RoleRepresentation role = new RoleRepresentation();
            role.setName("editor");
            assertEquals(409, status(() -> acme.getRoleContainerResource().createRole(role)));
            return null;
        });
        // "nobody" holds no admin role, so listing realms, searching acme users and importing a
        // realm all give 403.
        call("nobody", realms -> {
            assertEquals(403, status(() -> realms.getRealms(false)));
            assertEquals(403, status(() -> realms.getRealmAdmin("acme").users()
                    .getUsers(null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
            assertEquals(403, status(() -> realms.importRealm(json("{\"realm\":\"other\"}"))));
            return null;
        });
        // carol lives in acme, not master, and holds only view-users; her AdminAuth names the acme
        // realm and no client.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel acme = session.realms().getRealmByName("acme");
            UserModel carol = session.users().addUser(acme, "carol");
            carol.grantRole(acme.getClientByClientId(Constants.REALM_MANAGEMENT_CLIENT_ID).getRole(AdminRoles.VIEW_USERS));
            RealmsAdminResource realms = new RealmsAdminResource(session, new AdminAuth(acme, null, carol, null));
            RealmAdminResource acmeAdmin = realms.getRealmAdmin("acme");
            // View-users lets her list users, including herself.
            assertTrue(acmeAdmin.users().getUsers(null, null, null, null, null, null, null, null, null, null, null, true, null, null)
                    .anyMatch(u -> u.getUsername().equals("carol")));
            UserRepresentation dave = new UserRepresentation();
            dave.setUsername("dave");
            // Creating a user, listing clients and reaching the master realm all exceed view-users
            // in acme, so each gives 403.
            assertEquals(403, status(() -> acmeAdmin.users().createUser(dave)));
            assertEquals(403, status(() -> acmeAdmin.getClients().getClients(null, false, false, null, null, null)));
            assertEquals(403, status(() -> realms.getRealmAdmin("master").users()
                    .getUsers(null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        });
    }

    /**
     * Runs work in one transaction as the named master-realm user, authenticated through the
     * admin-cli client, and returns what work returned once the transaction ends.
     */
    private static <T> T call(String username, Function<RealmsAdminResource, T> work) {
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        Object[] result = new Object[1];
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel master = session.realms().getRealmByName("master");
            UserModel user = session.users().getUserByUsername(master, username);
            AdminAuth auth = new AdminAuth(master, null, user, master.getClientByClientId(Constants.ADMIN_CLI_CLIENT_ID));
            result[0] = work.apply(new RealmsAdminResource(session, auth));
        });
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /**
     * Searches clients by clientId and returns the internal id of the first match; orElseThrow
     * fails the test when nothing matches.
     */
    private static String clientId(RealmAdminResource realm, String clientId) {
        return realm.getClients().getClients(clientId, false, false, null, null, null).findFirst().orElseThrow().getId();
    }

    /**
     * Requires the call to throw WebApplicationException and returns the status of its response; a
     * call that returns normally fails the test.
     */
    private static int status(Runnable call) {
        return assertThrows(WebApplicationException.class, call::run).getResponse().getStatus();
    }

    /**
     * Wraps the JSON text in a UTF-8 byte stream, the form importRealm takes.
     */
    private static ByteArrayInputStream json(String json) {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
