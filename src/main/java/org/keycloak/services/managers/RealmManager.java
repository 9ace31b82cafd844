/*
 * Creates and removes realms. Every creation passes through the private createRealm, which makes
 * the realm in the store and then adds defaults, the default role, master admin management,
 * built-in clients, flows, required actions, client scopes, keys and registration policies.
 * importRealm passes the file's representation so that createRealm skips what the file holds. The
 * setup order matters: the default role must exist before the account roles join it, and the admin
 * realm's admin role must exist before another realm's admin client can be tied to it.
 */
package org.keycloak.services.managers;

import java.util.List;
import java.util.Set;

import org.keycloak.Config;
import org.keycloak.common.enums.SslRequired;
import org.keycloak.keys.DefaultKeyProviders;
import org.keycloak.keys.KeyProvider;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.DefaultClientRegistrationPolicies;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.DefaultAuthenticationFlows;
import org.keycloak.models.utils.DefaultClientScopes;
import org.keycloak.models.utils.DefaultRequiredActions;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.RealmRepresentation;

/**
 * Creates realms with their built-in roles, clients, client scopes, flows, required actions and keys, and removes them.
 */
public class RealmManager {

    /**
     * Protocol id set on every built-in client created here.
     */
    private static final String OIDC = "openid-connect";

    private final KeycloakSession session;

    public RealmManager(KeycloakSession session) {
        this.session = session;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public RealmModel getRealm(String id) {
        return session.realms().getRealm(id);
    }

    public RealmModel getRealmByName(String name) {
        return session.realms().getRealmByName(name);
    }

    public RealmModel createRealm(String name) {
        // The realm id is the same as its name.
        return createRealm(name, name);
    }

    /**
     * @throws org.keycloak.models.ModelDuplicateException when a realm of that name exists
     */
    public RealmModel createRealm(String id, String name) {
        // An empty representation makes every hasClient and hasComponents check false, so all
        // built-in clients and default components are created.
        return createRealm(id, name, new RealmRepresentation());
    }

    /**
     * Creates the realm of a realm file (the admin API's realm creation, the import command, {@code --import-realm})
     * and imports what the file holds: the built-in clients it holds and, when it holds keys or client registration
     * policies, those components are made as the file says instead of by default.
     */
    public RealmModel importRealm(RealmRepresentation rep) {
        RealmModel realm = createRealm(rep.getId(), rep.getRealm(), rep);
        // The new realm becomes the context realm before the import, so that code run during the
        // import sees it.
        session.getContext().setRealm(realm);
        RepresentationToModel.importRealm(session, rep, realm);
        return realm;
    }

    private RealmModel createRealm(String id, String name, RealmRepresentation rep) {
        // A null or blank id is replaced by a generated one.
        if (id == null || id.isBlank()) {
            id = KeycloakModelUtils.generateId();
        }
        RealmModel realm = session.realms().createRealm(id, name);
        setupRealmDefaults(realm);
        setupRealmDefaultRole(realm);
        setupMasterAdminManagement(realm);
        // Only realms other than the admin realm get a realm-management client; realms are
        // administered from the admin realm through the client setupMasterAdminManagement adds
        // there.
        if (!Config.getAdminRealm().equals(realm.getName()) && !hasClient(rep, Constants.REALM_MANAGEMENT_CLIENT_ID)) {
            setupRealmAdminManagement(realm);
        }
        if (!hasClient(rep, Constants.ACCOUNT_MANAGEMENT_CLIENT_ID)) {
            setupAccountManagement(realm);
        }
        if (!hasClient(rep, Constants.BROKER_SERVICE_CLIENT_ID)) {
            setupBrokerService(realm);
        }
        if (!hasClient(rep, Constants.ADMIN_CONSOLE_CLIENT_ID)) {
            setupAdminConsole(realm);
        }
        if (!hasClient(rep, Constants.ADMIN_CLI_CLIENT_ID)) {
            setupAdminCli(realm);
        }
        // Flows, required actions and client scopes are created whatever the representation holds.
        DefaultAuthenticationFlows.addFlows(realm);
        DefaultRequiredActions.addActions(realm);
        DefaultClientScopes.createDefaultClientScopes(realm, true);
        // Default keys are made only when the file holds no KeyProvider components.
        if (!hasComponents(rep, KeyProvider.class)) {
            DefaultKeyProviders.createProviders(realm);
        }
        if (!hasComponents(rep, ClientRegistrationPolicy.class)) {
            DefaultClientRegistrationPolicies.addDefaultPolicies(realm);
        }
        return realm;
    }

    private static boolean hasClient(RealmRepresentation rep, String clientId) {
        // A representation without a client list counts as holding no client; clients are matched
        // by clientId.
        return rep.getClients() != null && rep.getClients().stream().anyMatch(c -> clientId.equals(c.getClientId()));
    }

    private static boolean hasComponents(RealmRepresentation rep, Class<?> providerType) {
        // Components are keyed by the provider type's full class name; a key present with an empty
        // list counts as absent.
        return rep.getComponents() != null && !rep.getComponents().getOrDefault(providerType.getName(), List.of()).isEmpty();
    }

    /**
     * Removes the realm, and from the master realm the client that administers it.
     */
    public boolean removeRealm(RealmModel realm) {
        // The admin client lives in the admin realm (its getRealm), so it is removed there, and
        // only when removeRealm reports success; realms made before the admin role existed have
        // none.
        ClientModel masterAdminClient = realm.getMasterAdminClient();
        boolean removed = session.realms().removeRealm(realm.getId());
        if (removed && masterAdminClient != null) {
            masterAdminClient.getRealm().removeClient(masterAdminClient.getId());
        }
        return removed;
    }

    private void setupRealmDefaults(RealmModel realm) {
        realm.setSslRequired(SslRequired.EXTERNAL);
        realm.setLoginWithEmailAllowed(true);
        realm.setBruteForceProtected(false);
        realm.setPermanentLockout(false);
        // Brute force defaults: wait cap 900 s (15 minutes), wait increment 60 s, quick-login
        // check 1000 ms, failure reset 43200 s (12 hours), failure factor 30, with detection off.
        realm.setMaxFailureWaitSeconds(900);
        realm.setMinimumQuickLoginWaitSeconds(60);
        realm.setWaitIncrementSeconds(60);
        realm.setQuickLoginCheckMilliSeconds(1000);
        realm.setMaxDeltaTimeSeconds(60 * 60 * 12);
        realm.setFailureFactor(30);
        // Lifespans are in seconds, e.g. 300 is 5 minutes for access tokens; offline sessions idle
        // out after 2592000 s (30 days) and max out at 5184000 s (60 days) when enabled.
        realm.setAccessTokenLifespan(300);
        realm.setAccessTokenLifespanForImplicitFlow(900);
        realm.setAccessCodeLifespan(60);
        realm.setAccessCodeLifespanUserAction(300);
        realm.setAccessCodeLifespanLogin(1800);
        realm.setSsoSessionIdleTimeout(1800);
        realm.setSsoSessionMaxLifespan(36000);
        realm.setOfflineSessionIdleTimeout(2592000);
        realm.setOfflineSessionMaxLifespanEnabled(false);
        realm.setOfflineSessionMaxLifespan(5184000);
        realm.setActionTokenGeneratedByAdminLifespan(43200);
        realm.setActionTokenGeneratedByUserLifespan(300);
        realm.setEventsListeners(Set.of("jboss-logging"));
        realm.setAttribute("defaultSignatureAlgorithm", "RS256");
        realm.addRequiredCredential("password");
    }

    private void setupRealmDefaultRole(RealmModel realm) {
        // offline-access and uma_authorization become composites, so whoever holds the default
        // role holds them too.
        RoleModel defaultRole = realm.addRole(KeycloakModelUtils.determineDefaultRoleName(realm));
        defaultRole.setDescription("${role_default-roles}");
        realm.setDefaultRole(defaultRole);
        RoleModel offlineAccess = realm.addRole(Constants.OFFLINE_ACCESS_ROLE);
        offlineAccess.setDescription("${role_offline-access}");
        defaultRole.addCompositeRole(offlineAccess);
        RoleModel umaAuthorization = realm.addRole(Constants.AUTHZ_UMA_AUTHORIZATION);
        umaAuthorization.setDescription("${role_uma_authorization}");
        defaultRole.addCompositeRole(umaAuthorization);
    }

    /**
     * In the master realm: the {@code admin} and {@code create-realm} roles, and for each realm a
     * {@code <realm>-realm} client whose roles the master {@code admin} role holds.
     */
    private void setupMasterAdminManagement(RealmModel realm) {
        RealmModel adminRealm;
        RoleModel adminRole;
        // In the admin realm itself, the admin and create-realm roles are created and the realm's
        // own admin client is added to it as well.
        if (Config.getAdminRealm().equals(realm.getName())) {
            adminRealm = realm;
            adminRole = realm.addRole(AdminRoles.ADMIN);
            adminRole.setDescription("${role_" + AdminRoles.ADMIN + "}");
            RoleModel createRealmRole = realm.addRole(AdminRoles.CREATE_REALM);
            createRealmRole.setDescription("${role_" + AdminRoles.CREATE_REALM + "}");
            adminRole.addCompositeRole(createRealmRole);
        } else {
            adminRealm = session.realms().getRealmByName(Config.getAdminRealm());
            // With no admin realm yet, or no admin role in it, the method returns without an admin
            // client, and getMasterAdminClient stays unset.
            adminRole = adminRealm == null ? null : adminRealm.getRole(AdminRoles.ADMIN);
            if (adminRole == null) {
                return;
            }
        }
        ClientModel realmAdminClient = adminRealm.addClient(KeycloakModelUtils.getMasterRealmAdminManagementClientId(realm.getName()));
        realmAdminClient.setName(realm.getName() + " Realm");
        realmAdminClient.setBearerOnly(true);
        realm.setMasterAdminClient(realmAdminClient);
        // Every role in AdminRoles.ALL_REALM_ROLES, plus impersonation, is a composite of the
        // admin realm's admin role.
        for (String name : AdminRoles.ALL_REALM_ROLES) {
            adminRole.addCompositeRole(addRole(realmAdminClient, name));
        }
        adminRole.addCompositeRole(addRole(realmAdminClient, AdminRoles.IMPERSONATION));
        // Must come after the loop, because addQueryCompositeRoles looks the roles up by name on
        // this client.
        addQueryCompositeRoles(realmAdminClient);
    }

    private void setupRealmAdminManagement(RealmModel realm) {
        ClientModel realmAdminClient = realm.addClient(Constants.REALM_MANAGEMENT_CLIENT_ID);
        realmAdminClient.setName("${client_" + Constants.REALM_MANAGEMENT_CLIENT_ID + "}");
        realmAdminClient.setProtocol(OIDC);
        realmAdminClient.setBearerOnly(true);
        // Without full scope, tokens for this client carry only the roles its scope mappings
        // allow.
        realmAdminClient.setFullScopeAllowed(false);
        // realm-admin holds every realm role and impersonation, the same set the master admin role
        // gets for the realm's client in the admin realm.
        RoleModel realmAdminRole = addRole(realmAdminClient, AdminRoles.REALM_ADMIN);
        for (String name : AdminRoles.ALL_REALM_ROLES) {
            realmAdminRole.addCompositeRole(addRole(realmAdminClient, name));
        }
        realmAdminRole.addCompositeRole(addRole(realmAdminClient, AdminRoles.IMPERSONATION));
        addQueryCompositeRoles(realmAdminClient);
    }

    private static void addQueryCompositeRoles(ClientModel realmAdminClient) {
        // view-users includes query-users and query-groups; view-clients includes query-clients.
        RoleModel viewUsers = realmAdminClient.getRole(AdminRoles.VIEW_USERS);
        viewUsers.addCompositeRole(realmAdminClient.getRole(AdminRoles.QUERY_USERS));
        viewUsers.addCompositeRole(realmAdminClient.getRole(AdminRoles.QUERY_GROUPS));
        realmAdminClient.getRole(AdminRoles.VIEW_CLIENTS).addCompositeRole(realmAdminClient.getRole(AdminRoles.QUERY_CLIENTS));
    }

    private static RoleModel addRole(ClientModel client, String name) {
        RoleModel role = client.addRole(name);
        // The description is a placeholder key built from the role name, e.g. a role named x gets
        // ${role_x}.
        role.setDescription("${role_" + name + "}");
        return role;
    }

    private void setupAccountManagement(RealmModel realm) {
        String accountUrl = "/realms/" + realm.getName() + "/account/";
        ClientModel account = realm.addClient(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        account.setName("${client_" + Constants.ACCOUNT_MANAGEMENT_CLIENT_ID + "}");
        account.setProtocol(OIDC);
        account.setPublicClient(true);
        account.setFullScopeAllowed(false);
        account.setRootUrl(Constants.AUTH_BASE_URL_PROP);
        account.setBaseUrl(accountUrl);
        account.addRedirectUri(accountUrl + "*");

        RoleModel defaultRole = realm.getDefaultRole();
        // The AccountRoles.DEFAULT roles join the default role, so holders of the default role get
        // them.
        for (String name : AccountRoles.DEFAULT) {
            defaultRole.addCompositeRole(addRole(account, name));
        }
        RoleModel manageAccountLinks = addRole(account, AccountRoles.MANAGE_ACCOUNT_LINKS);
        // MANAGE_ACCOUNT is not added separately in this method, so this line relies on it being
        // among AccountRoles.DEFAULT.
        account.getRole(AccountRoles.MANAGE_ACCOUNT).addCompositeRole(manageAccountLinks);
        addRole(account, AccountRoles.VIEW_APPLICATIONS);
        RoleModel viewConsent = addRole(account, AccountRoles.VIEW_CONSENT);
        // manage-consent includes view-consent.
        addRole(account, AccountRoles.MANAGE_CONSENT).addCompositeRole(viewConsent);
        addRole(account, AccountRoles.DELETE_ACCOUNT);
        addRole(account, AccountRoles.VIEW_GROUPS);

        // The account console shares the account client's URLs but, without full scope, gets only
        // the account roles mapped to it below.
        ClientModel accountConsole = realm.addClient(Constants.ACCOUNT_CONSOLE_CLIENT_ID);
        accountConsole.setName("${client_" + Constants.ACCOUNT_CONSOLE_CLIENT_ID + "}");
        accountConsole.setProtocol(OIDC);
        accountConsole.setPublicClient(true);
        accountConsole.setFullScopeAllowed(false);
        accountConsole.setRootUrl(Constants.AUTH_BASE_URL_PROP);
        accountConsole.setBaseUrl(accountUrl);
        accountConsole.addRedirectUri(accountUrl + "*");
        accountConsole.setAttribute("pkce.code.challenge.method", "S256");
        accountConsole.setAttribute(LogoutEndpoint.POST_LOGOUT_REDIRECT_URIS, "+");
        accountConsole.addScopeMapping(account.getRole(AccountRoles.MANAGE_ACCOUNT));
        accountConsole.addScopeMapping(account.getRole(AccountRoles.VIEW_GROUPS));
        // An audience resolve mapper is added to the account console's tokens.
        ProtocolMapperModel audience = new ProtocolMapperModel();
        audience.setName("audience resolve");
        audience.setProtocol(OIDC);
        audience.setProtocolMapper("oidc-audience-resolve-mapper");
        accountConsole.addProtocolMapper(audience);
    }

    private void setupBrokerService(RealmModel realm) {
        ClientModel broker = realm.addClient(Constants.BROKER_SERVICE_CLIENT_ID);
        broker.setName("${client_" + Constants.BROKER_SERVICE_CLIENT_ID + "}");
        broker.setProtocol(OIDC);
        broker.setBearerOnly(true);
        broker.setFullScopeAllowed(false);
        addRole(broker, Constants.READ_TOKEN_ROLE);
    }

    private void setupAdminConsole(RealmModel realm) {
        // For a realm named demo this is /admin/demo/console/.
        String consoleUrl = "/admin/" + realm.getName() + "/console/";
        ClientModel console = realm.addClient(Constants.ADMIN_CONSOLE_CLIENT_ID);
        console.setName("${client_" + Constants.ADMIN_CONSOLE_CLIENT_ID + "}");
        console.setProtocol(OIDC);
        console.setPublicClient(true);
        console.setFullScopeAllowed(true);
        console.setRootUrl(Constants.AUTH_ADMIN_URL_PROP);
        console.setBaseUrl(consoleUrl);
        console.addRedirectUri(consoleUrl + "*");
        console.addWebOrigin("+");
        console.setAttribute("pkce.code.challenge.method", "S256");
        console.setAttribute(LogoutEndpoint.POST_LOGOUT_REDIRECT_URIS, "+");
        // The locale mapper copies the user's locale attribute as a String claim into ID, access
        // and userinfo tokens and into introspection.
        ProtocolMapperModel locale = new ProtocolMapperModel();
        locale.setName("locale");
        locale.setProtocol(OIDC);
        locale.setProtocolMapper("oidc-usermodel-attribute-mapper");
        locale.getConfig().put("user.attribute", "locale");
        locale.getConfig().put("claim.name", "locale");
        locale.getConfig().put("jsonType.label", "String");
        locale.getConfig().put("id.token.claim", "true");
        locale.getConfig().put("access.token.claim", "true");
        locale.getConfig().put("userinfo.token.claim", "true");
        locale.getConfig().put("introspection.token.claim", "true");
        console.addProtocolMapper(locale);
    }

    private void setupAdminCli(RealmModel realm) {
        ClientModel adminCli = realm.addClient(Constants.ADMIN_CLI_CLIENT_ID);
        adminCli.setName("${client_" + Constants.ADMIN_CLI_CLIENT_ID + "}");
        adminCli.setProtocol(OIDC);
        adminCli.setPublicClient(true);
        adminCli.setFullScopeAllowed(true);
        // With the standard flow off and direct access grants on, admin-cli logs in by direct
        // grant rather than by browser redirect.
        adminCli.setStandardFlowEnabled(false);
        adminCli.setDirectAccessGrantsEnabled(true);
    }
}
