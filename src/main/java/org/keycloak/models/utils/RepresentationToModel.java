/*
 * Applies admin API and import representations to realm, client, client scope, group, user and
 * authorization models. The update methods set only the properties a representation carries, while
 * the create methods first fill in defaults and then call the matching update. importRealm runs
 * the whole import in an order where each referenced object exists before anything that names it:
 * flows and configs, realm settings, client scopes and clients, roles, then composites, scope
 * mappings, groups, users and authorization settings. The authorization part finds scopes,
 * resources and policies by id first and then by name within one resource server. Policies arrive
 * as JSON trees, and their type-specific properties are folded into a string config map.
 */
package org.keycloak.models.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.keycloak.authorization.admin.AuthorizationService;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceAttributeEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.common.enums.SslRequired;
import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.component.ComponentModel;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.PasswordPolicy;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.ScopeContainerModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.representations.idm.AuthenticationExecutionExportRepresentation;
import org.keycloak.representations.idm.AuthenticationFlowRepresentation;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.ComponentExportRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.FederatedIdentityRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.RolesRepresentation;
import org.keycloak.representations.idm.ScopeMappingRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;
import org.keycloak.representations.idm.authorization.PolicyRepresentation;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.services.managers.ClientManager;
import org.keycloak.services.resources.admin.ClientResource;
import org.keycloak.services.resources.admin.IdentityProviderResource;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;
import org.keycloak.util.JsonSerialization;

/**
 * Admin REST API representations applied to models: what a create or update request sets.
 */
public final class RepresentationToModel {

    /**
     * Protocol given to a new client or client scope whose representation names none.
     */
    public static final String OIDC = "openid-connect";
    /**
     * Client authenticator type that createClient sets when the representation gives none.
     */
    public static final String CLIENT_SECRET_AUTHENTICATOR = "client-secret";

    /**
     * 62 symbols: the upper-case letters, the lower-case letters and the digits.
     */
    private static final String SECRET_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Shared by every generateSecret call; it is the only user of this generator in the class.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private RepresentationToModel() {
    }

    /**
     * Draws 32 symbols from the 62-character alphabet with nextInt(62), which gives about 32 ×
     * 5.95 ≈ 190 bits of randomness. createClient calls it for a confidential client that has no
     * secret.
     */
    public static String generateSecret() {
        StringBuilder secret = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            secret.append(SECRET_CHARS.charAt(RANDOM.nextInt(SECRET_CHARS.length())));
        }
        return secret.toString();
    }

    /**
     * Sets what the representation holds on the realm; absent (null) properties keep their value.
     *
     * @throws ModelException when a value is not valid (SSL mode, password policy, flow alias)
     */
    public static void updateRealm(RealmRepresentation rep, RealmModel realm, KeycloakSession session) {
        // the attributes first: the fields of the representation win over their copies there
        if (rep.getAttributes() != null) {
            // Each entry is written with setAttribute as given. Realm attributes missing from the
            // map are neither removed nor changed.
            rep.getAttributes().forEach(realm::setAttribute);
        }
        if (rep.getRealm() != null) {
            // Renames the realm whenever the representation carries a name, even the current one.
            realm.setName(rep.getRealm());
        }
        if (rep.getDisplayName() != null) {
            realm.setDisplayName(rep.getDisplayName());
        }
        if (rep.getDisplayNameHtml() != null) {
            realm.setDisplayNameHtml(rep.getDisplayNameHtml());
        }
        if (rep.isEnabled() != null) {
            realm.setEnabled(rep.isEnabled());
        }
        // The three cases differ. True calls AdminPermissions.enable, an explicit false only
        // stores the attribute as false without calling AdminPermissions, and null changes
        // nothing.
        if (Boolean.TRUE.equals(rep.isAdminPermissionsEnabled())) {
            AdminPermissions.enable(session, realm);
        } else if (rep.isAdminPermissionsEnabled() != null) {
            realm.setAttribute(AdminPermissions.ADMIN_PERMISSIONS_ENABLED, false);
        }
        if (rep.isOrganizationsEnabled() != null) {
            // Kept as a plain realm attribute holding the Boolean; there is no dedicated setter
            // here.
            realm.setAttribute("organizationsEnabled", rep.isOrganizationsEnabled());
        }
        if (rep.getSslRequired() != null) {
            try {
                // The name is upper-cased before valueOf, so the case the client sent does not
                // matter. A name with no constant throws IllegalArgumentException, which becomes a
                // ModelException with the raw value. Settings applied earlier in this method stay
                // applied, so undoing them is left to the surrounding transaction.
                realm.setSslRequired(SslRequired.valueOf(rep.getSslRequired().toUpperCase()));
            } catch (IllegalArgumentException e) {
                throw new ModelException("Invalid sslRequired: " + rep.getSslRequired());
            }
        }
        if (rep.isRegistrationAllowed() != null) {
            realm.setRegistrationAllowed(rep.isRegistrationAllowed());
        }
        if (rep.isRegistrationEmailAsUsername() != null) {
            realm.setRegistrationEmailAsUsername(rep.isRegistrationEmailAsUsername());
        }
        if (rep.isRememberMe() != null) {
            realm.setRememberMe(rep.isRememberMe());
        }
        if (rep.isVerifyEmail() != null) {
            realm.setVerifyEmail(rep.isVerifyEmail());
        }
        if (rep.isLoginWithEmailAllowed() != null) {
            realm.setLoginWithEmailAllowed(rep.isLoginWithEmailAllowed());
        }
        if (rep.isDuplicateEmailsAllowed() != null) {
            realm.setDuplicateEmailsAllowed(rep.isDuplicateEmailsAllowed());
        }
        if (rep.isResetPasswordAllowed() != null) {
            realm.setResetPasswordAllowed(rep.isResetPasswordAllowed());
        }
        if (rep.isEditUsernameAllowed() != null) {
            realm.setEditUsernameAllowed(rep.isEditUsernameAllowed());
        }
        if (rep.isUserManagedAccessAllowed() != null) {
            realm.setUserManagedAccessAllowed(rep.isUserManagedAccessAllowed());
        }
        // The brute-force settings below are independent setters; a representation may change any
        // subset of them.
        if (rep.isBruteForceProtected() != null) {
            realm.setBruteForceProtected(rep.isBruteForceProtected());
        }
        if (rep.isPermanentLockout() != null) {
            realm.setPermanentLockout(rep.isPermanentLockout());
        }
        if (rep.getMaxFailureWaitSeconds() != null) {
            realm.setMaxFailureWaitSeconds(rep.getMaxFailureWaitSeconds());
        }
        if (rep.getWaitIncrementSeconds() != null) {
            realm.setWaitIncrementSeconds(rep.getWaitIncrementSeconds());
        }
        if (rep.getMinimumQuickLoginWaitSeconds() != null) {
            realm.setMinimumQuickLoginWaitSeconds(rep.getMinimumQuickLoginWaitSeconds());
        }
        if (rep.getQuickLoginCheckMilliSeconds() != null) {
            realm.setQuickLoginCheckMilliSeconds(rep.getQuickLoginCheckMilliSeconds());
        }
        if (rep.getMaxDeltaTimeSeconds() != null) {
            realm.setMaxDeltaTimeSeconds(rep.getMaxDeltaTimeSeconds());
        }
        if (rep.getFailureFactor() != null) {
            realm.setFailureFactor(rep.getFailureFactor());
        }
        if (rep.getMaxTemporaryLockouts() != null) {
            // This brute-force limit and the strategy below live in realm attributes. The strategy
            // is stored by its enum constant name.
            realm.setAttribute("maxTemporaryLockouts", rep.getMaxTemporaryLockouts());
        }
        if (rep.getBruteForceStrategy() != null) {
            realm.setAttribute("bruteForceStrategy", rep.getBruteForceStrategy().name());
        }
        if (rep.getRevokeRefreshToken() != null) {
            realm.setRevokeRefreshToken(rep.getRevokeRefreshToken());
        }
        if (rep.getRefreshTokenMaxReuse() != null) {
            realm.setRefreshTokenMaxReuse(rep.getRefreshTokenMaxReuse());
        }
        if (rep.getSsoSessionIdleTimeout() != null) {
            realm.setSsoSessionIdleTimeout(rep.getSsoSessionIdleTimeout());
        }
        if (rep.getSsoSessionMaxLifespan() != null) {
            realm.setSsoSessionMaxLifespan(rep.getSsoSessionMaxLifespan());
        }
        if (rep.getSsoSessionIdleTimeoutRememberMe() != null) {
            // The remember-me session timeouts are realm attributes. They are written after the
            // rep's attribute map, so these fields win over an attribute of the same name.
            realm.setAttribute("ssoSessionIdleTimeoutRememberMe", rep.getSsoSessionIdleTimeoutRememberMe());
        }
        if (rep.getSsoSessionMaxLifespanRememberMe() != null) {
            realm.setAttribute("ssoSessionMaxLifespanRememberMe", rep.getSsoSessionMaxLifespanRememberMe());
        }
        if (rep.getOfflineSessionIdleTimeout() != null) {
            realm.setOfflineSessionIdleTimeout(rep.getOfflineSessionIdleTimeout());
        }
        if (rep.getOfflineSessionMaxLifespanEnabled() != null) {
            realm.setOfflineSessionMaxLifespanEnabled(rep.getOfflineSessionMaxLifespanEnabled());
        }
        if (rep.getOfflineSessionMaxLifespan() != null) {
            realm.setOfflineSessionMaxLifespan(rep.getOfflineSessionMaxLifespan());
        }
        if (rep.getClientSessionIdleTimeout() != null) {
            // The four client-level session timeouts are also realm attributes, with the same
            // precedence over the attribute map.
            realm.setAttribute("clientSessionIdleTimeout", rep.getClientSessionIdleTimeout());
        }
        if (rep.getClientSessionMaxLifespan() != null) {
            realm.setAttribute("clientSessionMaxLifespan", rep.getClientSessionMaxLifespan());
        }
        if (rep.getClientOfflineSessionIdleTimeout() != null) {
            realm.setAttribute("clientOfflineSessionIdleTimeout", rep.getClientOfflineSessionIdleTimeout());
        }
        if (rep.getClientOfflineSessionMaxLifespan() != null) {
            realm.setAttribute("clientOfflineSessionMaxLifespan", rep.getClientOfflineSessionMaxLifespan());
        }
        if (rep.getAccessTokenLifespan() != null) {
            realm.setAccessTokenLifespan(rep.getAccessTokenLifespan());
        }
        if (rep.getAccessTokenLifespanForImplicitFlow() != null) {
            realm.setAccessTokenLifespanForImplicitFlow(rep.getAccessTokenLifespanForImplicitFlow());
        }
        if (rep.getAccessCodeLifespan() != null) {
            realm.setAccessCodeLifespan(rep.getAccessCodeLifespan());
        }
        if (rep.getAccessCodeLifespanUserAction() != null) {
            realm.setAccessCodeLifespanUserAction(rep.getAccessCodeLifespanUserAction());
        }
        if (rep.getAccessCodeLifespanLogin() != null) {
            realm.setAccessCodeLifespanLogin(rep.getAccessCodeLifespanLogin());
        }
        if (rep.getActionTokenGeneratedByAdminLifespan() != null) {
            realm.setActionTokenGeneratedByAdminLifespan(rep.getActionTokenGeneratedByAdminLifespan());
        }
        if (rep.getActionTokenGeneratedByUserLifespan() != null) {
            realm.setActionTokenGeneratedByUserLifespan(rep.getActionTokenGeneratedByUserLifespan());
        }
        // A not-before value set on the realm applies realm-wide; it is copied as given, with no
        // range check.
        if (rep.getNotBefore() != null) {
            realm.setNotBefore(rep.getNotBefore());
        }
        if (rep.getDefaultSignatureAlgorithm() != null) {
            realm.setAttribute("defaultSignatureAlgorithm", rep.getDefaultSignatureAlgorithm());
        }
        if (rep.getPasswordPolicy() != null) {
            // The policy string is parsed before anything is set. If it does not parse, the
            // failure surfaces here while earlier settings of this call are already in place.
            realm.setPasswordPolicy(PasswordPolicy.parse(session, rep.getPasswordPolicy()));
        }
        if (rep.getLoginTheme() != null) {
            realm.setLoginTheme(rep.getLoginTheme());
        }
        if (rep.getAccountTheme() != null) {
            realm.setAccountTheme(rep.getAccountTheme());
        }
        if (rep.getAdminTheme() != null) {
            realm.setAdminTheme(rep.getAdminTheme());
        }
        if (rep.getEmailTheme() != null) {
            realm.setEmailTheme(rep.getEmailTheme());
        }
        if (rep.isEventsEnabled() != null) {
            realm.setEventsEnabled(rep.isEventsEnabled());
        }
        if (rep.getEventsExpiration() != null) {
            realm.setEventsExpiration(rep.getEventsExpiration());
        }
        if (rep.getEventsListeners() != null) {
            // Copied into a HashSet, so the realm does not hold the representation's list and
            // duplicate listener names collapse into one.
            realm.setEventsListeners(new HashSet<>(rep.getEventsListeners()));
        }
        if (rep.getEnabledEventTypes() != null) {
            realm.setEnabledEventTypes(new HashSet<>(rep.getEnabledEventTypes()));
        }
        if (rep.isAdminEventsEnabled() != null) {
            realm.setAdminEventsEnabled(rep.isAdminEventsEnabled());
        }
        if (rep.isAdminEventsDetailsEnabled() != null) {
            realm.setAdminEventsDetailsEnabled(rep.isAdminEventsDetailsEnabled());
        }
        if (rep.isInternationalizationEnabled() != null) {
            realm.setInternationalizationEnabled(rep.isInternationalizationEnabled());
        }
        if (rep.getSupportedLocales() != null) {
            // Copied the same way; a duplicate locale appears once.
            realm.setSupportedLocales(new HashSet<>(rep.getSupportedLocales()));
        }
        if (rep.getDefaultLocale() != null) {
            realm.setDefaultLocale(rep.getDefaultLocale());
        }
        if (rep.getSmtpServer() != null) {
            // A copy, so that replacing the masked password below does not change the caller's
            // map.
            Map<String, String> smtp = new HashMap<>(rep.getSmtpServer());
            // A password equal to the mask means the client sent back the masked value it was
            // shown, so the stored password is kept. Any other value, including a missing one, is
            // stored as sent.
            if ("**********".equals(smtp.get("password"))) {
                smtp.put("password", realm.getSmtpConfig().get("password"));
            }
            realm.setSmtpConfig(smtp);
        }
        if (rep.getBrowserFlow() != null) {
            // Each flow binding is given by alias and resolved through flow(). An unknown alias
            // throws a ModelException before the setter runs.
            realm.setBrowserFlow(flow(realm, rep.getBrowserFlow()));
        }
        if (rep.getRegistrationFlow() != null) {
            realm.setRegistrationFlow(flow(realm, rep.getRegistrationFlow()));
        }
        if (rep.getDirectGrantFlow() != null) {
            realm.setDirectGrantFlow(flow(realm, rep.getDirectGrantFlow()));
        }
        if (rep.getResetCredentialsFlow() != null) {
            realm.setResetCredentialsFlow(flow(realm, rep.getResetCredentialsFlow()));
        }
        if (rep.getClientAuthenticationFlow() != null) {
            realm.setClientAuthenticationFlow(flow(realm, rep.getClientAuthenticationFlow()));
        }
        if (rep.getDockerAuthenticationFlow() != null) {
            realm.setDockerAuthenticationFlow(flow(realm, rep.getDockerAuthenticationFlow()));
        }
        if (rep.getFirstBrokerLoginFlow() != null) {
            realm.setFirstBrokerLoginFlow(flow(realm, rep.getFirstBrokerLoginFlow()));
        }
        // the WebAuthn policies, after the attributes: the fields of the representation win over their copies there
        WebAuthnPolicy.update(realm, "webAuthnPolicyRpEntityName", rep.getWebAuthnPolicyRpEntityName());
        // Called for every key whether or not the representation carries a value; what a null does
        // is decided inside WebAuthnPolicy.update. Each key string must match the getter beside
        // it, because the two lines are paired by hand.
        WebAuthnPolicy.update(realm, "webAuthnPolicySignatureAlgorithms", rep.getWebAuthnPolicySignatureAlgorithms());
        WebAuthnPolicy.update(realm, "webAuthnPolicyRpId", rep.getWebAuthnPolicyRpId());
        WebAuthnPolicy.update(realm, "webAuthnPolicyAttestationConveyancePreference", rep.getWebAuthnPolicyAttestationConveyancePreference());
        WebAuthnPolicy.update(realm, "webAuthnPolicyAuthenticatorAttachment", rep.getWebAuthnPolicyAuthenticatorAttachment());
        WebAuthnPolicy.update(realm, "webAuthnPolicyRequireResidentKey", rep.getWebAuthnPolicyRequireResidentKey());
        WebAuthnPolicy.update(realm, "webAuthnPolicyUserVerificationRequirement", rep.getWebAuthnPolicyUserVerificationRequirement());
        WebAuthnPolicy.update(realm, "webAuthnPolicyCreateTimeout", rep.getWebAuthnPolicyCreateTimeout());
        WebAuthnPolicy.update(realm, "webAuthnPolicyAvoidSameAuthenticatorRegister", rep.isWebAuthnPolicyAvoidSameAuthenticatorRegister());
        WebAuthnPolicy.update(realm, "webAuthnPolicyAcceptableAaguids", rep.getWebAuthnPolicyAcceptableAaguids());
        WebAuthnPolicy.update(realm, "webAuthnPolicyExtraOrigins", rep.getWebAuthnPolicyExtraOrigins());
        // The same set of keys again for the passwordless policy, which is kept separately from
        // the two-factor one.
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessRpEntityName", rep.getWebAuthnPolicyPasswordlessRpEntityName());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessSignatureAlgorithms", rep.getWebAuthnPolicyPasswordlessSignatureAlgorithms());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessRpId", rep.getWebAuthnPolicyPasswordlessRpId());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessAttestationConveyancePreference", rep.getWebAuthnPolicyPasswordlessAttestationConveyancePreference());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessAuthenticatorAttachment", rep.getWebAuthnPolicyPasswordlessAuthenticatorAttachment());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessRequireResidentKey", rep.getWebAuthnPolicyPasswordlessRequireResidentKey());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessUserVerificationRequirement", rep.getWebAuthnPolicyPasswordlessUserVerificationRequirement());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessCreateTimeout", rep.getWebAuthnPolicyPasswordlessCreateTimeout());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister", rep.isWebAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessAcceptableAaguids", rep.getWebAuthnPolicyPasswordlessAcceptableAaguids());
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessExtraOrigins", rep.getWebAuthnPolicyPasswordlessExtraOrigins());
        // This passkeys switch has no counterpart in the two-factor list above.
        WebAuthnPolicy.update(realm, "webAuthnPolicyPasswordlessPasskeysEnabled", rep.getWebAuthnPolicyPasswordlessPasskeysEnabled());
    }

    /**
     * Alias lookup shared by the flow bindings of updateRealm and by sub-flow references in
     * imported executions. It returns only a flow that exists, otherwise it throws a
     * ModelException naming the alias.
     */
    private static AuthenticationFlowModel flow(RealmModel realm, String alias) {
        AuthenticationFlowModel flow = realm.getFlowByAlias(alias);
        if (flow == null) {
            throw new ModelException("No authentication flow with alias '" + alias + "'");
        }
        return flow;
    }

    /**
     * Imports into a new realm what the representation of a whole realm holds besides its settings: authentication
     * flows with their authenticator configs, required actions, roles, client scopes, clients with their authorization
     * settings, scope mappings, groups, components, identity providers with their mappers, users, default groups,
     * default client scopes and organizations.
     */
    public static void importRealm(KeycloakSession session, RealmRepresentation rep, RealmModel realm) {
        // Flows and authenticator configs come first, because updateRealm below resolves the flow
        // bindings by alias through flow().
        importAuthenticationFlows(realm, rep);
        if (rep.getRequiredActions() != null) {
            for (RequiredActionProviderRepresentation actionRep : rep.getRequiredActions()) {
                // Required actions are matched by alias: an existing one is updated in place and a
                // new one is added.
                RequiredActionProviderModel existing = realm.getRequiredActionProviderByAlias(actionRep.getAlias());
                RequiredActionProviderModel action = existing == null ? new RequiredActionProviderModel() : existing;
                action.setAlias(actionRep.getAlias());
                action.setName(actionRep.getName());
                action.setProviderId(actionRep.getProviderId());
                action.setEnabled(actionRep.isEnabled());
                action.setDefaultAction(actionRep.isDefaultAction());
                action.setPriority(actionRep.getPriority());
                // The config is copied, and a null config becomes an empty map, so the model never
                // shares the representation's map.
                action.setConfig(actionRep.getConfig() == null ? new HashMap<>() : new HashMap<>(actionRep.getConfig()));
                if (existing == null) {
                    realm.addRequiredActionProvider(action);
                } else {
                    realm.updateRequiredActionProvider(action);
                }
            }
        }
        // Realm settings are applied after flows and required actions exist, and before clients
        // and identity providers, which read the realm's settings.
        updateRealm(rep, realm, session);
        if (rep.getClientScopes() != null) {
            for (ClientScopeRepresentation scopeRep : rep.getClientScopes()) {
                // Client scopes are matched by name through a scan of the realm's scopes. A match
                // is updated and otherwise the scope is created.
                ClientScopeModel existing = realm.getClientScopesStream().filter(s -> s.getName().equals(scopeRep.getName()))
                        .findFirst().orElse(null);
                if (existing == null) {
                    createClientScope(session, realm, scopeRep);
                } else {
                    updateClientScope(scopeRep, existing);
                }
            }
        }
        if (rep.getClients() != null) {
            for (ClientRepresentation clientRep : rep.getClients()) {
                ClientModel existing = realm.getClientByClientId(clientRep.getClientId());
                if (existing == null) {
                    // New clients go through ClientManager.createClient rather than this class's
                    // createClient; existing ones get updateClient.
                    ClientManager.createClient(session, realm, clientRep);
                } else {
                    updateClient(clientRep, existing, session);
                }
            }
        }
        // Roles are handled in two passes over the same lists. All roles are created first and
        // composites are linked second, so a composite may name a role listed after it. For
        // example, if A lists B as a composite and B comes later, both exist before A gets B.
        RolesRepresentation roles = rep.getRoles();
        if (roles != null) {
            if (roles.getRealm() != null) {
                for (RoleRepresentation roleRep : roles.getRealm()) {
                    importRole(realm, roleRep);
                }
            }
            if (roles.getClient() != null) {
                for (Map.Entry<String, List<RoleRepresentation>> entry : roles.getClient().entrySet()) {
                    // Client roles need their client, which the client import above has already
                    // created. A missing client stops the import.
                    ClientModel client = realm.getClientByClientId(entry.getKey());
                    if (client == null) {
                        throw new ModelException("Role container client not found: " + entry.getKey());
                    }
                    for (RoleRepresentation roleRep : entry.getValue()) {
                        importRole(client, roleRep);
                    }
                }
            }
            if (roles.getRealm() != null) {
                for (RoleRepresentation roleRep : roles.getRealm()) {
                    addComposites(realm, realm.getRole(roleRep.getName()), roleRep);
                }
            }
            if (roles.getClient() != null) {
                for (Map.Entry<String, List<RoleRepresentation>> entry : roles.getClient().entrySet()) {
                    // No null check here, because the first pass has already thrown for any client
                    // key that does not resolve.
                    ClientModel client = realm.getClientByClientId(entry.getKey());
                    for (RoleRepresentation roleRep : entry.getValue()) {
                        addComposites(realm, client.getRole(roleRep.getName()), roleRep);
                    }
                }
            }
        }
        // Scope mappings need the roles, the clients and the client scopes, so they come after all
        // three.
        importScopeMappings(realm, rep);
        if (rep.getGroups() != null) {
            for (GroupRepresentation groupRep : rep.getGroups()) {
                // Top-level groups get a null parent; importGroup recurses into subgroups and
                // grants roles, which is why roles come first.
                importGroup(realm, null, groupRep);
            }
        }
        if (rep.getDefaultGroups() != null) {
            for (String path : rep.getDefaultGroups()) {
                // Default groups are given as paths and resolved after every group exists. A path
                // that does not resolve throws.
                GroupModel group = findGroupByPath(realm, path);
                if (group == null) {
                    throw new ModelException("Default group not found: " + path);
                }
                realm.addDefaultGroup(group);
            }
        }
        // If either list is given, both kinds of realm default scope are cleared and refilled. A
        // list left null stays empty: with only the default list given, the optional defaults end
        // up empty.
        if (rep.getDefaultDefaultClientScopes() != null || rep.getDefaultOptionalClientScopes() != null) {
            // toList first, so the removals do not run while the stream over the same scopes is
            // open.
            realm.getDefaultClientScopesStream(true).toList().forEach(realm::removeDefaultClientScope);
            realm.getDefaultClientScopesStream(false).toList().forEach(realm::removeDefaultClientScope);
            addDefaultClientScopes(realm, rep.getDefaultDefaultClientScopes(), true);
            addDefaultClientScopes(realm, rep.getDefaultOptionalClientScopes(), false);
        }
        if (rep.getComponents() != null) {
            // Top-level components hang off the realm's id; nested ones take the id of their
            // parent component.
            importComponents(realm, rep.getComponents(), realm.getId());
        }
        if (rep.getIdentityProviders() != null) {
            for (IdentityProviderRepresentation idpRep : rep.getIdentityProviders()) {
                IdentityProviderModel idp = new IdentityProviderModel();
                idp.setAlias(idpRep.getAlias());
                // A new identity provider starts with the realm's first-broker-login flow, read
                // after updateRealm so a binding from the representation is already in effect.
                // IdentityProviderResource.update then applies the representation and may replace
                // it.
                AuthenticationFlowModel firstBrokerLogin = realm.getFirstBrokerLoginFlow();
                idp.setFirstBrokerLoginFlowId(firstBrokerLogin == null ? null : firstBrokerLogin.getId());
                IdentityProviderResource.update(session, realm, idp, idpRep);
                realm.addIdentityProvider(idp);
            }
        }
        if (rep.getIdentityProviderMappers() != null) {
            // Mappers name their provider by alias, so they are added after all identity
            // providers.
            rep.getIdentityProviderMappers().forEach(mapper -> realm.addIdentityProviderMapper(toModel(mapper)));
        }
        if (rep.getUsers() != null) {
            for (UserRepresentation userRep : rep.getUsers()) {
                // Users come after clients, roles, groups and identity providers, because
                // createUser links service-account clients, grants roles, joins groups and adds
                // federated identities.
                createUser(session, realm, userRep);
            }
        }
        // A second pass over the clients, after users exist. It enables the service account and
        // imports authorization settings, whose resources may be owned by users and whose policies
        // name users, roles and groups.
        if (rep.getClients() != null) {
            StoreFactory store = session.getProvider(StoreFactory.class);
            for (ClientRepresentation clientRep : rep.getClients()) {
                ClientModel client = realm.getClientByClientId(clientRep.getClientId());
                // Called for every imported client. What it does for a client without service
                // accounts is decided inside ClientResource.
                ClientResource.enableServiceAccount(session, realm, client);
                if (clientRep.getAuthorizationSettings() != null) {
                    // Enabling authorization creates the client's resource server, which
                    // findResourceServer then looks up by the client's internal id.
                    new AuthorizationService(session, realm, null, client).enable();
                    toModel(clientRep.getAuthorizationSettings(), store.findResourceServer(client.getId()), session);
                }
            }
        }
        if (rep.getOrganizations() != null) {
            // Organizations are created through the JPA provider built directly for this realm.
            OrganizationProvider provider = new JpaOrganizationProvider(session, realm);
            for (OrganizationRepresentation orgRep : rep.getOrganizations()) {
                OrganizationModel organization = provider.create(orgRep.getName(),
                        orgRep.getAlias() == null || orgRep.getAlias().isBlank() ? orgRep.getName() : orgRep.getAlias());
                OrganizationsResource.update(organization, orgRep);
                if (orgRep.getIdentityProviders() != null) {
                    // Identity providers are linked by alias and members by username, both already
                    // imported above. A name that does not resolve passes null to the provider.
                    orgRep.getIdentityProviders().forEach(idp -> provider.addIdentityProvider(organization,
                            realm.getIdentityProviderByAlias(idp.getAlias())));
                }
                if (orgRep.getMembers() != null) {
                    orgRep.getMembers().forEach(member -> provider.addMember(organization,
                            session.users().getUserByUsername(realm, member.getUsername())));
                }
            }
        }
    }

    /**
     * Imports the components under the parent by provider type, each before its {@code subComponents}; a component
     * without an id gets a new one.
     */
    private static void importComponents(RealmModel realm, MultivaluedHashMap<String, ComponentExportRepresentation> components,
            String parentId) {
        // Iterates per provider type, and within a type over each component; the type key becomes
        // each model's provider type.
        components.forEach((type, reps) -> reps.forEach(component -> {
            ComponentModel model = new ComponentModel();
            model.setId(component.getId());
            model.setName(component.getName());
            model.setProviderId(component.getProviderId());
            model.setProviderType(type);
            model.setParentId(parentId);
            model.setSubType(component.getSubType());
            // A null config becomes an empty MultivaluedHashMap.
            model.setConfig(component.getConfig() == null ? new MultivaluedHashMap<>() : component.getConfig());
            // The id returned by the import is used as the parent of the subcomponents, so
            // children attach correctly even when the id was generated here.
            String id = realm.importComponentModel(model).getId();
            if (component.getSubComponents() != null) {
                importComponents(realm, component.getSubComponents(), id);
            }
        }));
    }

    /**
     * Imports the authenticator configs and the flows with their executions; a flow or config of an alias the realm
     * has (its built-in ones) is replaced.
     */
    private static void importAuthenticationFlows(RealmModel realm, RealmRepresentation rep) {
        // Configs are imported before flows, because executions refer to configs by alias in the
        // second flow pass.
        if (rep.getAuthenticatorConfig() != null) {
            for (AuthenticatorConfigRepresentation configRep : rep.getAuthenticatorConfig()) {
                AuthenticatorConfigModel existing = realm.getAuthenticatorConfigByAlias(configRep.getAlias());
                AuthenticatorConfigModel config = existing == null ? new AuthenticatorConfigModel() : existing;
                config.setAlias(configRep.getAlias());
                config.setConfig(configRep.getConfig() == null ? new HashMap<>() : new HashMap<>(configRep.getConfig()));
                if (existing == null) {
                    // The representation's id is used only on creation; an existing config keeps
                    // its own id.
                    config.setId(configRep.getId());
                    realm.addAuthenticatorConfig(config);
                } else {
                    realm.updateAuthenticatorConfig(config);
                }
            }
        }
        if (rep.getAuthenticationFlows() == null) {
            return;
        }
        for (AuthenticationFlowRepresentation flowRep : rep.getAuthenticationFlows()) {
            AuthenticationFlowModel existing = realm.getFlowByAlias(flowRep.getAlias());
            AuthenticationFlowModel flow = existing == null ? new AuthenticationFlowModel() : existing;
            flow.setAlias(flowRep.getAlias());
            flow.setDescription(flowRep.getDescription());
            // A flow without a provider id becomes a "basic-flow".
            flow.setProviderId(flowRep.getProviderId() == null ? "basic-flow" : flowRep.getProviderId());
            flow.setTopLevel(flowRep.isTopLevel());
            flow.setBuiltIn(flowRep.isBuiltIn());
            if (existing == null) {
                flow.setId(flowRep.getId());
                realm.addAuthenticationFlow(flow);
            } else {
                // Replacing an existing flow first drops all its executions, collected into a list
                // before removing, so re-importing a built-in flow does not duplicate its steps.
                // The executions are added again in the pass below.
                realm.getAuthenticationExecutionsStream(flow.getId()).toList().forEach(realm::removeAuthenticatorExecution);
                realm.updateAuthenticationFlow(flow);
            }
        }
        // the executions once every flow is there: they name their sub-flows and configs by alias
        for (AuthenticationFlowRepresentation flowRep : rep.getAuthenticationFlows()) {
            // The alias always resolves here, because the first pass has added or updated every
            // flow of the list.
            String parentId = realm.getFlowByAlias(flowRep.getAlias()).getId();
            List<AuthenticationExecutionExportRepresentation> executions = flowRep.getAuthenticationExecutions() == null
                    ? List.of() : flowRep.getAuthenticationExecutions();
            for (int i = 0; i < executions.size(); i++) {
                AuthenticationExecutionExportRepresentation executionRep = executions.get(i);
                AuthenticationExecutionModel execution = new AuthenticationExecutionModel();
                execution.setParentFlow(parentId);
                execution.setAuthenticator(executionRep.getAuthenticator());
                execution.setAuthenticatorFlow(executionRep.isAuthenticatorFlow());
                if (executionRep.getFlowAlias() != null) {
                    // A sub-flow reference is resolved by alias to its id; an unknown alias throws
                    // a ModelException.
                    execution.setFlowId(flow(realm, executionRep.getFlowAlias()).getId());
                }
                if (executionRep.getAuthenticatorConfig() != null) {
                    AuthenticatorConfigModel config = realm.getAuthenticatorConfigByAlias(executionRep.getAuthenticatorConfig());
                    if (config == null) {
                        throw new ModelException("No authenticator config with alias '" + executionRep.getAuthenticatorConfig() + "'");
                    }
                    execution.setAuthenticatorConfig(config.getId());
                }
                execution.setRequirement(executionRep.getRequirement() == null ? null
                        : AuthenticationExecutionModel.Requirement.valueOf(executionRep.getRequirement()));
                // Without a priority, the position decides: the first execution gets 10, the
                // second 20 and the third 30. An explicit priority overrides this for that
                // execution only.
                execution.setPriority(executionRep.getPriority() == null ? (i + 1) * 10 : executionRep.getPriority());
                realm.addAuthenticatorExecution(execution);
            }
        }
    }

    /**
     * The realm's scope mappings (realm roles) and client scope mappings (roles of a client) of clients and client
     * scopes.
     */
    private static void importScopeMappings(RealmModel realm, RealmRepresentation rep) {
        // Realm scope mappings use the realm as role container, so the role names are realm roles.
        if (rep.getScopeMappings() != null) {
            for (ScopeMappingRepresentation mapping : rep.getScopeMappings()) {
                addScopeMappings(realm, realm, mapping);
            }
        }
        if (rep.getClientScopeMappings() != null) {
            for (Map.Entry<String, List<ScopeMappingRepresentation>> entry : rep.getClientScopeMappings().entrySet()) {
                // The map key is the clientId of the client whose roles are mapped, not of the
                // client receiving them.
                ClientModel client = realm.getClientByClientId(entry.getKey());
                if (client == null) {
                    throw new ModelException("Role container client not found: " + entry.getKey());
                }
                for (ScopeMappingRepresentation mapping : entry.getValue()) {
                    addScopeMappings(realm, client, mapping);
                }
            }
        }
    }

    /**
     * Adds to one client or client scope the named roles of the container. Every role must exist,
     * and the first missing name throws, leaving earlier ones of the same mapping added.
     */
    private static void addScopeMappings(RealmModel realm, RoleContainerModel container, ScopeMappingRepresentation mapping) {
        // When a mapping names both a client and a client scope, the client wins; the client scope
        // is matched by name.
        ScopeContainerModel scoped = mapping.getClient() != null ? realm.getClientByClientId(mapping.getClient())
                : realm.getClientScopesStream().filter(s -> s.getName().equals(mapping.getClientScope())).findFirst().orElse(null);
        if (scoped == null) {
            throw new ModelException("Client or client scope not found: "
                    + (mapping.getClient() != null ? mapping.getClient() : mapping.getClientScope()));
        }
        // A mapping without roles adds nothing.
        for (String name : mapping.getRoles() == null ? Set.<String>of() : mapping.getRoles()) {
            RoleModel role = container.getRole(name);
            if (role == null) {
                throw new ModelException("Role not found: " + name);
            }
            scoped.addScopeMapping(role);
        }
    }

    /**
     * Names that match no client scope are skipped silently here, whereas addClientScopes throws
     * for them.
     */
    private static void addDefaultClientScopes(RealmModel realm, List<String> names, boolean defaultScope) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            realm.getClientScopesStream().filter(s -> s.getName().equals(name)).findFirst()
                    .ifPresent(scope -> realm.addDefaultClientScope(scope, defaultScope));
        }
    }

    private static void importRole(RoleContainerModel container, RoleRepresentation rep) {
        // An existing role of that name is reused, for example one the realm already had, and only
        // its description and attributes change.
        RoleModel role = container.getRole(rep.getName());
        if (role == null) {
            role = rep.getId() == null ? container.addRole(rep.getName()) : container.addRole(rep.getId(), rep.getName());
        }
        // The description is always written, so a representation without one clears it on a reused
        // role.
        role.setDescription(rep.getDescription());
        if (rep.getAttributes() != null) {
            // An effectively final copy is needed for the method reference in the lambda.
            RoleModel r = role;
            // Attributes are added or overwritten; those absent from the map are kept.
            rep.getAttributes().forEach(r::setAttribute);
        }
    }

    /**
     * Links the composites of one role: realm composites by name, then client composites keyed by
     * clientId. Nothing happens unless the role is flagged composite and lists composites, and a
     * missing client or role throws.
     */
    public static void addComposites(RealmModel realm, RoleModel role, RoleRepresentation rep) {
        if (!rep.isComposite() || rep.getComposites() == null) {
            return;
        }
        if (rep.getComposites().getRealm() != null) {
            for (String name : rep.getComposites().getRealm()) {
                RoleModel composite = realm.getRole(name);
                if (composite == null) {
                    throw new ModelException("Composite role not found: " + name);
                }
                role.addCompositeRole(composite);
            }
        }
        if (rep.getComposites().getClient() != null) {
            for (Map.Entry<String, List<String>> entry : rep.getComposites().getClient().entrySet()) {
                ClientModel client = realm.getClientByClientId(entry.getKey());
                if (client == null) {
                    throw new ModelException("Composite role client not found: " + entry.getKey());
                }
                for (String name : entry.getValue()) {
                    RoleModel composite = client.getRole(name);
                    if (composite == null) {
                        throw new ModelException("Composite role not found: " + entry.getKey() + "/" + name);
                    }
                    role.addCompositeRole(composite);
                }
            }
        }
    }

    /**
     * Walks the path one name per level, from the top-level groups into subgroups. For example,
     * "/a/b" finds "a" among the top-level groups, then "b" among a's subgroups. The first name
     * that matches nothing makes the result null.
     */
    public static GroupModel findGroupByPath(RealmModel realm, String path) {
        if (path == null) {
            return null;
        }
        // The leading slash is optional, so "a/b" and "/a/b" resolve alike.
        String[] names = (path.startsWith("/") ? path.substring(1) : path).split("/");
        GroupModel group = null;
        for (String name : names) {
            GroupModel parent = group;
            group = (parent == null ? realm.getTopLevelGroupsStream() : parent.getSubGroupsStream())
                    .filter(g -> g.getName().equals(name)).findFirst().orElse(null);
            if (group == null) {
                return null;
            }
        }
        return group;
    }

    /**
     * Creates the group with the representation's id, which may be null, under the parent, then
     * sets its properties, grants roles and recurses into subgroups. Roles and clients must
     * already exist.
     */
    public static GroupModel importGroup(RealmModel realm, GroupModel parent, GroupRepresentation rep) {
        GroupModel group = realm.createGroup(rep.getId(), rep.getName(), parent);
        updateGroup(rep, group);
        grantRoles(realm, group, rep.getRealmRoles(), rep.getClientRoles());
        if (rep.getSubGroups() != null) {
            for (GroupRepresentation sub : rep.getSubGroups()) {
                importGroup(realm, group, sub);
            }
        }
        return group;
    }

    /**
     * Shared by the import and the admin update. Name and description change only when given.
     */
    public static void updateGroup(GroupRepresentation rep, GroupModel group) {
        if (rep.getName() != null) {
            group.setName(rep.getName());
        }
        if (rep.getDescription() != null) {
            group.setDescription(rep.getDescription());
        }
        // A given attribute map replaces the group's attributes. For example, a group with {a, b}
        // and a rep with {b, c} loses a, gets b overwritten and gains c.
        if (rep.getAttributes() != null) {
            for (String name : group.getAttributes().keySet()) {
                if (!rep.getAttributes().containsKey(name)) {
                    group.removeAttribute(name);
                }
            }
            rep.getAttributes().forEach(group::setAttribute);
        }
    }

    /**
     * Grants realm roles by name and client roles keyed by clientId to a user or a group. The
     * first unknown client or role throws, leaving earlier grants in place.
     */
    private static void grantRoles(RealmModel realm, org.keycloak.models.RoleMapperModel mapper, List<String> realmRoles,
            Map<String, List<String>> clientRoles) {
        if (realmRoles != null) {
            for (String name : realmRoles) {
                RoleModel role = realm.getRole(name);
                if (role == null) {
                    throw new ModelException("Role not found: " + name);
                }
                mapper.grantRole(role);
            }
        }
        if (clientRoles != null) {
            for (Map.Entry<String, List<String>> entry : clientRoles.entrySet()) {
                ClientModel client = realm.getClientByClientId(entry.getKey());
                if (client == null) {
                    throw new ModelException("Client not found: " + entry.getKey());
                }
                for (String name : entry.getValue()) {
                    RoleModel role = client.getRole(name);
                    if (role == null) {
                        throw new ModelException("Role not found: " + entry.getKey() + "/" + name);
                    }
                    mapper.grantRole(role);
                }
            }
        }
    }

    /**
     * Creates a user of a realm import with its credentials, role mappings and groups.
     */
    public static UserModel createUser(KeycloakSession session, RealmModel realm, UserRepresentation rep) {
        // The user is created with the representation's id, which may be null, and username. The
        // rest follows in an order where required actions are set before credentials add to them.
        UserModel user = session.users().addUser(realm, rep.getId(), rep.getUsername(), false, false);
        // The exported creation time is kept when present; otherwise the one set by addUser stays.
        user.setCreatedTimestamp(rep.getCreatedTimestamp() == null ? user.getCreatedTimestamp() : rep.getCreatedTimestamp());
        updateUser(rep, user);
        if (rep.getServiceAccountClientId() != null) {
            ClientModel client = realm.getClientByClientId(rep.getServiceAccountClientId());
            if (client == null) {
                throw new ModelException("Service account client not found: " + rep.getServiceAccountClientId());
            }
            // The link stores the client's internal id, though the representation names the client
            // by clientId.
            user.setServiceAccountClientLink(client.getId());
        }
        if (rep.getFederationLink() != null) {
            user.setFederationLink(rep.getFederationLink());
        }
        // Credentials come after updateUser. updateUser replaces the required actions with the
        // representation's list, so an update-password action added for a temporary password
        // survives.
        createCredentials(rep, user);
        if (rep.getFederatedIdentities() != null) {
            for (FederatedIdentityRepresentation identity : rep.getFederatedIdentities()) {
                // Each federated identity links the user to a provider alias with the remote user
                // id and name.
                session.users().addFederatedIdentity(realm, user, new FederatedIdentityModel(identity.getIdentityProvider(),
                        identity.getUserId(), identity.getUserName()));
            }
        }
        grantRoles(realm, user, rep.getRealmRoles(), rep.getClientRoles());
        if (rep.getGroups() != null) {
            for (String path : rep.getGroups()) {
                GroupModel group = findGroupByPath(realm, path);
                if (group == null) {
                    throw new ModelException("Group not found: " + path);
                }
                user.joinGroup(group);
            }
        }
        return user;
    }

    /**
     * Sets the user's properties, attributes and required actions that the representation holds.
     */
    public static void updateUser(UserRepresentation rep, UserModel user) {
        // Each property below changes only when the representation carries it.
        if (rep.getUsername() != null) {
            user.setUsername(rep.getUsername());
        }
        if (rep.getFirstName() != null) {
            user.setFirstName(rep.getFirstName());
        }
        if (rep.getLastName() != null) {
            user.setLastName(rep.getLastName());
        }
        if (rep.getEmail() != null) {
            // An empty email clears the address instead of storing an empty string.
            user.setEmail(rep.getEmail().isEmpty() ? null : rep.getEmail());
        }
        if (rep.isEnabled() != null) {
            user.setEnabled(rep.isEnabled());
        }
        if (rep.isEmailVerified() != null) {
            user.setEmailVerified(rep.isEmailVerified());
        }
        if (rep.getAttributes() != null) {
            // Root user attributes are skipped on both sides: they are never removed here and
            // never set from the map, because the dedicated setters above own them. Any other
            // attribute missing from the map is removed.
            for (String name : user.getAttributes().keySet()) {
                if (!ModelToRepresentation.ROOT_USER_ATTRIBUTES.contains(name) && !rep.getAttributes().containsKey(name)) {
                    user.removeAttribute(name);
                }
            }
            rep.getAttributes().forEach((name, values) -> {
                if (!ModelToRepresentation.ROOT_USER_ATTRIBUTES.contains(name)) {
                    user.setAttribute(name, values);
                }
            });
        }
        if (rep.getRequiredActions() != null) {
            // The LinkedHashSet keeps the given order and drops duplicates. Actions not listed are
            // removed, collected first so removal does not run during the stream, and then all
            // listed ones are added.
            Set<String> actions = new LinkedHashSet<>(rep.getRequiredActions());
            user.getRequiredActionsStream().filter(a -> !actions.contains(a)).toList().forEach(user::removeRequiredAction);
            actions.forEach(user::addRequiredAction);
        }
    }

    /**
     * Sets the passwords the representation gives as values (a temporary one makes the user update it at next login),
     * and stores the exported credentials (secret data) as they are.
     */
    public static void createCredentials(UserRepresentation rep, UserModel user) {
        if (rep.getCredentials() == null) {
            return;
        }
        for (CredentialRepresentation cred : rep.getCredentials()) {
            // With secret data but no value, the credential is stored exactly as the export gives
            // it, without going through the credential type's update.
            if (cred.getValue() == null && cred.getSecretData() != null) {
                // a stored credential, as an export writes it
                CredentialModel stored = new CredentialModel();
                stored.setType(cred.getType());
                stored.setUserLabel(cred.getUserLabel());
                stored.setCreatedDate(cred.getCreatedDate());
                stored.setSecretData(cred.getSecretData());
                stored.setCredentialData(cred.getCredentialData());
                user.credentialManager().createStoredCredential(stored);
                continue;
            }
            // A credential with neither a value nor secret data is skipped.
            if (cred.getValue() == null) {
                continue;
            }
            // A credential without a type is treated as a password.
            String type = cred.getType() == null ? CredentialModel.PASSWORD : cred.getType();
            // updateCredential returning false means no provider accepted the type, so the import
            // stops with a ModelException.
            if (!user.credentialManager().updateCredential(new UserCredentialModel(null, type, cred.getValue()))) {
                throw new ModelException("Credential type not supported: " + type);
            }
            // Only an explicit true counts; null and false leave the required actions unchanged.
            if (Boolean.TRUE.equals(cred.isTemporary())) {
                user.addRequiredAction(UserModel.RequiredAction.UPDATE_PASSWORD);
            }
        }
    }

    /**
     * Copies a protocol mapper representation into a new model, with a private copy of its config;
     * a null config becomes an empty map.
     */
    public static ProtocolMapperModel toModel(ProtocolMapperRepresentation rep) {
        ProtocolMapperModel model = new ProtocolMapperModel();
        model.setId(rep.getId());
        model.setName(rep.getName());
        model.setProtocol(rep.getProtocol());
        model.setProtocolMapper(rep.getProtocolMapper());
        model.setConfig(rep.getConfig() == null ? new HashMap<>() : new HashMap<>(rep.getConfig()));
        return model;
    }

    /**
     * Same conversion for identity provider mappers; the mapper refers to its provider by alias.
     */
    public static IdentityProviderMapperModel toModel(IdentityProviderMapperRepresentation rep) {
        IdentityProviderMapperModel model = new IdentityProviderMapperModel();
        model.setId(rep.getId());
        model.setName(rep.getName());
        model.setIdentityProviderAlias(rep.getIdentityProviderAlias());
        model.setIdentityProviderMapper(rep.getIdentityProviderMapper());
        model.setConfig(rep.getConfig() == null ? new HashMap<>() : new HashMap<>(rep.getConfig()));
        return model;
    }

    public static ClientScopeModel createClientScope(KeycloakSession session, RealmModel realm, ClientScopeRepresentation rep) {
        // The representation's id is used when present, otherwise the realm assigns one.
        ClientScopeModel clientScope = rep.getId() == null ? realm.addClientScope(rep.getName())
                : realm.addClientScope(rep.getId(), rep.getName());
        // The protocol is defaulted here; updateClientScope only overrides it when the
        // representation gives one.
        clientScope.setProtocol(rep.getProtocol() == null ? OIDC : rep.getProtocol());
        updateClientScope(rep, clientScope);
        if (rep.getProtocolMappers() != null) {
            for (ProtocolMapperRepresentation mapper : rep.getProtocolMappers()) {
                clientScope.addProtocolMapper(toModel(mapper));
            }
        }
        return clientScope;
    }

    /**
     * Updates a client scope with the properties the representation carries.
     */
    public static void updateClientScope(ClientScopeRepresentation rep, ClientScopeModel clientScope) {
        if (rep.getName() != null) {
            clientScope.setName(rep.getName());
        }
        if (rep.getDescription() != null) {
            clientScope.setDescription(rep.getDescription());
        }
        if (rep.getProtocol() != null) {
            clientScope.setProtocol(rep.getProtocol());
        }
        if (rep.getAttributes() != null) {
            rep.getAttributes().forEach((name, value) -> {
                // A null or empty value removes the attribute; for example, {"x": ""} deletes x.
                // This differs from updateClient, where only null removes.
                if (value == null || value.isEmpty()) {
                    clientScope.removeAttribute(name);
                } else {
                    clientScope.setAttribute(name, value);
                }
            });
        }
    }

    /**
     * Creates a client as the admin API does: OpenID Connect unless told otherwise, enabled, standard flow, full scope,
     * a generated secret for a confidential client, web origins from the redirect URIs, the realm's default client
     * scopes unless the representation names its own.
     */
    public static ClientModel createClient(KeycloakSession session, RealmModel realm, ClientRepresentation rep) {
        // The client is created with the representation's id when given, otherwise the realm
        // assigns one.
        ClientModel client = rep.getId() == null ? realm.addClient(rep.getClientId()) : realm.addClient(rep.getId(), rep.getClientId());
        client.setProtocol(rep.getProtocol() == null ? OIDC : rep.getProtocol());
        // Null means true for these flags, while an explicit false is kept; for example,
        // isEnabled() null gives an enabled client.
        client.setEnabled(rep.isEnabled() == null || rep.isEnabled());
        client.setStandardFlowEnabled(rep.isStandardFlowEnabled() == null || rep.isStandardFlowEnabled());
        client.setFullScopeAllowed(rep.isFullScopeAllowed() == null || rep.isFullScopeAllowed());
        client.setFrontchannelLogout(rep.isFrontchannelLogout() == null || rep.isFrontchannelLogout());
        client.setClientAuthenticatorType(rep.getClientAuthenticatorType() == null ? CLIENT_SECRET_AUTHENTICATOR
                : rep.getClientAuthenticatorType());
        // updateClient rewrites these fields only when the representation carries them, so the
        // defaults above survive null properties.
        updateClient(rep, client, session);
        // Runs after updateClient, so both the given secret and the final public flag are known. A
        // public client, or one given a secret, gets none generated.
        if (client.getSecret() == null && !client.isPublicClient()) {
            client.setSecret(generateSecret());
        }
        if (rep.getWebOrigins() == null && OIDC.equals(client.getProtocol()) && rep.getRedirectUris() != null) {
            Set<String> origins = new HashSet<>();
            for (String redirectUri : rep.getRedirectUris()) {
                if (redirectUri.startsWith("http")) {
                    URI uri = URI.create(redirectUri.replace("*", ""));
                    origins.add(uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort()));
                }
            }
            client.setWebOrigins(origins);
        }
        if (rep.getProtocolMappers() != null) {
            for (ProtocolMapperRepresentation mapper : rep.getProtocolMappers()) {
                client.addProtocolMapper(toModel(mapper));
            }
        }
        // Without either list the client gets the realm's default scopes; naming either list means
        // only the named scopes are added, and unknown names throw.
        if (rep.getDefaultClientScopes() == null && rep.getOptionalClientScopes() == null) {
            DefaultClientScopes.addDefaultClientScopes(realm, client);
        } else {
            addClientScopes(realm, client, rep.getDefaultClientScopes(), true);
            addClientScopes(realm, client, rep.getOptionalClientScopes(), false);
        }
        return client;
    }

    /**
     * Unlike addDefaultClientScopes, a name that matches no client scope throws a ModelException.
     */
    private static void addClientScopes(RealmModel realm, ClientModel client, List<String> names, boolean defaultScope) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            ClientScopeModel scope = realm.getClientScopesStream().filter(s -> s.getName().equals(name)).findFirst()
                    .orElseThrow(() -> new ModelException("Client scope not found: " + name));
            client.addClientScope(scope, defaultScope);
        }
    }

    /**
     * Sets what the representation holds on the client; absent (null) properties keep their value.
     */
    public static void updateClient(ClientRepresentation rep, ClientModel client, KeycloakSession session) {
        if (rep.getClientId() != null) {
            client.setClientId(rep.getClientId());
        }
        if (rep.getName() != null) {
            client.setName(rep.getName());
        }
        if (rep.getDescription() != null) {
            client.setDescription(rep.getDescription());
        }
        if (rep.getRootUrl() != null) {
            client.setRootUrl(rep.getRootUrl());
        }
        if (rep.getAdminUrl() != null) {
            // The representation's admin URL is stored as the client's management URL.
            client.setManagementUrl(rep.getAdminUrl());
        }
        if (rep.getBaseUrl() != null) {
            client.setBaseUrl(rep.getBaseUrl());
        }
        if (rep.isSurrogateAuthRequired() != null) {
            client.setSurrogateAuthRequired(rep.isSurrogateAuthRequired());
        }
        if (rep.isEnabled() != null) {
            client.setEnabled(rep.isEnabled());
        }
        if (rep.isAlwaysDisplayInConsole() != null) {
            client.setAlwaysDisplayInConsole(rep.isAlwaysDisplayInConsole());
        }
        if (rep.getClientAuthenticatorType() != null) {
            client.setClientAuthenticatorType(rep.getClientAuthenticatorType());
        }
        if (rep.getSecret() != null) {
            client.setSecret(rep.getSecret());
        }
        if (rep.getRedirectUris() != null) {
            // Redirect URIs and web origins are copied into new sets, replacing the previous ones
            // entirely.
            client.setRedirectUris(new HashSet<>(rep.getRedirectUris()));
        }
        if (rep.getWebOrigins() != null) {
            client.setWebOrigins(new HashSet<>(rep.getWebOrigins()));
        }
        if (rep.getNotBefore() != null) {
            client.setNotBefore(rep.getNotBefore());
        }
        if (rep.isBearerOnly() != null) {
            client.setBearerOnly(rep.isBearerOnly());
        }
        if (rep.isConsentRequired() != null) {
            client.setConsentRequired(rep.isConsentRequired());
        }
        if (rep.isStandardFlowEnabled() != null) {
            client.setStandardFlowEnabled(rep.isStandardFlowEnabled());
        }
        if (rep.isImplicitFlowEnabled() != null) {
            client.setImplicitFlowEnabled(rep.isImplicitFlowEnabled());
        }
        if (rep.isDirectAccessGrantsEnabled() != null) {
            client.setDirectAccessGrantsEnabled(rep.isDirectAccessGrantsEnabled());
        }
        if (rep.isServiceAccountsEnabled() != null) {
            client.setServiceAccountsEnabled(rep.isServiceAccountsEnabled());
        }
        if (rep.isPublicClient() != null) {
            client.setPublicClient(rep.isPublicClient());
        }
        if (rep.isFrontchannelLogout() != null) {
            client.setFrontchannelLogout(rep.isFrontchannelLogout());
        }
        if (rep.getProtocol() != null) {
            client.setProtocol(rep.getProtocol());
        }
        if (rep.isFullScopeAllowed() != null) {
            client.setFullScopeAllowed(rep.isFullScopeAllowed());
        }
        if (rep.getNodeReRegistrationTimeout() != null) {
            client.setNodeReRegistrationTimeout(rep.getNodeReRegistrationTimeout());
        }
        if (rep.getAttributes() != null) {
            rep.getAttributes().forEach((name, value) -> {
                // Only null removes an attribute; an empty string is stored as a value.
                if (value == null) {
                    client.removeAttribute(name);
                } else {
                    client.setAttribute(name, value);
                }
            });
        }
        if (rep.getAuthenticationFlowBindingOverrides() != null) {
            for (Map.Entry<String, String> entry : rep.getAuthenticationFlowBindingOverrides().entrySet()) {
                // A null or blank flow id removes the binding override. Any other value must be
                // the id, not the alias, of a flow in the client's realm, or a ModelException is
                // thrown.
                if (entry.getValue() == null || entry.getValue().isBlank()) {
                    client.removeAuthenticationFlowBindingOverride(entry.getKey());
                } else {
                    if (client.getRealm().getAuthenticationFlowById(entry.getValue()) == null) {
                        throw new ModelException("Flow " + entry.getValue() + " does not exist");
                    }
                    client.setAuthenticationFlowBindingOverride(entry.getKey(), entry.getValue());
                }
            }
        }
        // An explicit true enables authorization services for the client, false disables them, and
        // null leaves them unchanged.
        if (rep.getAuthorizationServicesEnabled() != null) {
            AuthorizationService authorization = new AuthorizationService(session, client.getRealm(), null, client);
            if (rep.getAuthorizationServicesEnabled()) {
                authorization.enable();
            } else {
                authorization.disable();
            }
        }
    }

    // ------------------------------------------------------------------------------------- authorization services

    private static final Set<String> POLICY_PROPERTIES = Set.of("id", "name", "description", "type", "logic",
            "decisionStrategy", "owner", "policies", "resources", "scopes", "resourceType", "config");

    /**
     * Accepts either an id or a name. A hit by id counts only if the scope belongs to this
     * resource server; otherwise the value is looked up as a name within the server.
     */
    public static ScopeEntity findScope(StoreFactory store, ResourceServerEntity server, String idOrName) {
        ScopeEntity scope = store.find(ScopeEntity.class, idOrName);
        if (scope != null && scope.getResourceServer().getId().equals(server.getId())) {
            return scope;
        }
        return store.query("select s from ScopeEntity s where s.resourceServer = :server and s.name = :name", ScopeEntity.class)
                .setParameter("server", server).setParameter("name", idOrName).getResultStream().findFirst().orElse(null);
    }

    public static ResourceEntity findResource(StoreFactory store, ResourceServerEntity server, String idOrName) {
        ResourceEntity resource = store.find(ResourceEntity.class, idOrName);
        // Resources hold their server as an id string rather than an entity, so the check and the
        // query compare against server.getId().
        if (resource != null && resource.getResourceServer().equals(server.getId())) {
            return resource;
        }
        // Names are unique only per owner, so several resources can match. The order puts the one
        // owned by the resource server first; for example, with a user-owned "doc" and a
        // server-owned "doc", the server's is returned.
        return store.query("select r from ResourceEntity r where r.resourceServer = :server and r.name = :name"
                + " order by case when r.owner = :server then 0 else 1 end", ResourceEntity.class)
                .setParameter("server", server.getId()).setParameter("name", idOrName).getResultStream().findFirst().orElse(null);
    }

    public static PolicyEntity findPolicy(StoreFactory store, ResourceServerEntity server, String idOrName) {
        PolicyEntity policy = store.find(PolicyEntity.class, idOrName);
        if (policy != null && policy.getResourceServer().getId().equals(server.getId())) {
            return policy;
        }
        return store.query("select p from PolicyEntity p where p.resourceServer = :server and p.name = :name", PolicyEntity.class)
                .setParameter("server", server).setParameter("name", idOrName).getResultStream().findFirst().orElse(null);
    }

    /**
     * The scope of the resource server with the id or name of the representation, created when there is none.
     */
    public static ScopeEntity toModel(ScopeRepresentation rep, ResourceServerEntity server, StoreFactory store) {
        // Looks up by id, then by name, and creates the scope only when both miss. A scope that is
        // found is returned unchanged, ignoring the display name and icon of the representation.
        ScopeEntity scope = rep.getId() == null ? null : findScope(store, server, rep.getId());
        if (scope == null && rep.getName() != null) {
            scope = findScope(store, server, rep.getName());
        }
        if (scope == null) {
            // Creating a scope needs a non-blank name; lookups by id alone never reach this check.
            if (rep.getName() == null || rep.getName().isBlank()) {
                throw new ModelException("Scope name is required");
            }
            scope = new ScopeEntity();
            // A new scope always gets a generated id, even if the representation carries one.
            scope.setId(KeycloakModelUtils.generateId());
            scope.setName(rep.getName());
            scope.setDisplayName(rep.getDisplayName());
            scope.setIconUri(rep.getIconUri());
            scope.setResourceServer(server);
            store.persist(scope);
        }
        return scope;
    }

    /**
     * Creates (resource null) or updates a resource: the owner is a user (id or username) or, by default, the
     * resource server; the scopes are found or created by id or name.
     */
    public static ResourceEntity toModel(ResourceRepresentation rep, ResourceServerEntity server, KeycloakSession session,
            ResourceEntity resource) {
        StoreFactory store = session.getProvider(StoreFactory.class);
        RealmModel realm = session.getContext().getRealm();
        // A name is required both when creating and when updating a resource.
        if (rep.getName() == null || rep.getName().isBlank()) {
            throw new ModelException("Resource name is required");
        }
        // The default owner is the resource server on creation and the current owner on update.
        String owner = resource == null ? server.getId() : resource.getOwner();
        // An owner given by id takes precedence over one given by name. Either value is first
        // tried as a user id and then as a username.
        if (rep.getOwner() != null && (rep.getOwner().getId() != null || rep.getOwner().getName() != null)) {
            String given = rep.getOwner().getId() != null ? rep.getOwner().getId() : rep.getOwner().getName();
            // The resource server's id is the id of its client, so the client is found through it.
            ClientModel client = realm.getClientById(server.getId());
            UserModel user = session.users().getUserById(realm, given);
            if (user == null) {
                user = session.users().getUserByUsername(realm, given);
            }
            // The server itself, by id or by clientId, wins over a user match. For example, an
            // owner "app" equal to the clientId makes the resource server-owned even if a user
            // named "app" exists.
            if (given.equals(server.getId()) || given.equals(client.getClientId())) {
                owner = server.getId();
            } else if (user != null) {
                owner = user.getId();
            } else {
                throw new ModelException("Owner [" + given + "] not found");
            }
        }
        String ownerId = owner;
        // A name is taken when another resource of this server has the same name and owner; on
        // update the resource itself is excluded. For example, two users may each own a resource
        // named "album".
        boolean taken = store.query("select r from ResourceEntity r where r.resourceServer = :server and r.name = :name"
                + " and r.owner = :owner", ResourceEntity.class).setParameter("server", server.getId())
                .setParameter("name", rep.getName()).setParameter("owner", ownerId).getResultStream()
                .anyMatch(r -> resource == null || !r.getId().equals(resource.getId()));
        if (taken) {
            throw new ModelDuplicateException("Resource with name [" + rep.getName() + "] already exists.");
        }
        ResourceEntity entity = resource;
        if (entity == null) {
            entity = new ResourceEntity();
            // A new resource keeps the representation's id when given, else it gets a generated
            // one.
            entity.setId(rep.getId() == null ? KeycloakModelUtils.generateId() : rep.getId());
            entity.setResourceServer(server.getId());
        }
        entity.setName(rep.getName());
        entity.setOwner(ownerId);
        entity.setDisplayName(rep.getDisplayName());
        entity.setType(rep.getType());
        entity.setIconUri(rep.getIconUri());
        // A null owner-managed-access flag becomes false.
        entity.setOwnerManagedAccess(Boolean.TRUE.equals(rep.getOwnerManagedAccess()));
        // URIs are replaced, dropping null and blank entries.
        entity.getUris().clear();
        if (rep.getUris() != null) {
            rep.getUris().stream().filter(uri -> uri != null && !uri.isBlank()).forEach(entity.getUris()::add);
        }
        // Scopes are replaced. A scope named here that does not exist yet is created by the scope
        // conversion above.
        entity.getScopes().clear();
        if (rep.getScopes() != null) {
            for (ScopeRepresentation scope : rep.getScopes()) {
                entity.getScopes().add(toModel(scope, server, store));
            }
        }
        // A new resource is persisted here, before the attribute entities that point at it are
        // created.
        if (resource == null) {
            store.persist(entity);
        }
        // A null attribute map keeps the existing attributes. A given map removes every stored
        // attribute, through a copied list because the collection is cleared too, and stores one
        // row per value; for example, {color: [red, blue]} gives two rows.
        if (rep.getAttributes() != null) {
            new ArrayList<>(entity.getAttributes()).forEach(store::remove);
            entity.getAttributes().clear();
            for (Map.Entry<String, List<String>> attribute : rep.getAttributes().entrySet()) {
                for (String value : attribute.getValue()) {
                    ResourceAttributeEntity attr = new ResourceAttributeEntity();
                    attr.setId(KeycloakModelUtils.generateId());
                    attr.setName(attribute.getKey());
                    attr.setValue(value);
                    attr.setResource(entity);
                    store.persist(attr);
                    entity.getAttributes().add(attr);
                }
            }
        }
        return entity;
    }

    /**
     * Creates (policy null) or updates a policy or permission from its representation, generic (with a config map)
     * or of its type (roles, users, groups, clients, clientScopes, pattern, ... as properties, kept in the config with
     * the names resolved to ids); resources, scopes and associated policies are given by id or name.
     */
    public static PolicyEntity toModel(ObjectNode rep, String type, ResourceServerEntity server, KeycloakSession session,
            PolicyEntity policy) {
        StoreFactory store = session.getProvider(StoreFactory.class);
        RealmModel realm = session.getContext().getRealm();
        // A missing or JSON-null name reads as null.
        String name = rep.path("name").asText(null);
        // A name is required on creation only; an update may omit it and keep the current name.
        if (policy == null && (name == null || name.isBlank())) {
            throw new ModelException("Policy name is required");
        }
        if (name != null) {
            // findPolicy also matches by id, so the name comparison keeps a policy whose id equals
            // this name from counting as a duplicate. Only another policy with this exact name
            // throws.
            PolicyEntity same = findPolicy(store, server, name);
            if (same != null && same != policy && name.equals(same.getName())) {
                throw new ModelDuplicateException("Policy with name [" + name + "] already exists");
            }
        }
        PolicyEntity entity = policy;
        if (entity == null) {
            entity = new PolicyEntity();
            // A new policy keeps the representation's id when given, else it gets a generated one.
            entity.setId(rep.hasNonNull("id") ? rep.get("id").asText() : KeycloakModelUtils.generateId());
            // The caller's type wins over the representation's "type" property.
            entity.setType(type != null ? type : rep.path("type").asText(null));
            entity.setResourceServer(server);
            // Positive logic and a unanimous decision apply to new policies only; on update the
            // stored values stay unless the representation sets them.
            entity.setLogic(Logic.POSITIVE);
            entity.setDecisionStrategy(DecisionStrategy.UNANIMOUS);
            // The type must name a registered policy provider factory; a null or unknown type
            // throws before anything is persisted.
            if (entity.getType() == null || session.getKeycloakSessionFactory().getProviderFactory(PolicyProvider.class, entity.getType()) == null) {
                throw new ModelException("Unknown policy type [" + entity.getType() + "]");
            }
        }
        if (name != null) {
            entity.setName(name);
        }
        // Uses has rather than hasNonNull, so an explicit null description clears it while an
        // absent one keeps it.
        if (rep.has("description")) {
            entity.setDescription(rep.get("description").asText(null));
        }
        if (rep.hasNonNull("logic")) {
            // valueOf throws IllegalArgumentException for an unknown logic or strategy name.
            entity.setLogic(Logic.valueOf(rep.get("logic").asText()));
        }
        if (rep.hasNonNull("decisionStrategy")) {
            entity.setDecisionStrategy(DecisionStrategy.valueOf(rep.get("decisionStrategy").asText()));
        }
        if (rep.hasNonNull("owner")) {
            entity.setOwner(rep.get("owner").asText());
        }
        // The config starts from the "config" object. Every other non-null property outside the
        // generic ones is then added: scalars as text, arrays and objects as JSON. Because they
        // come second, such properties overwrite config entries of the same key. For example,
        // "roles": [{"id": "r1"}] becomes the config string [{"id":"r1"}].
        Map<String, String> config = new HashMap<>();
        rep.path("config").fields().forEachRemaining(e -> config.put(e.getKey(), e.getValue().asText()));
        rep.fields().forEachRemaining(e -> {
            if (!POLICY_PROPERTIES.contains(e.getKey()) && !e.getValue().isNull()) {
                config.put(e.getKey(), e.getValue().isValueNode() ? e.getValue().asText() : e.getValue().toString());
            }
        });
        if (rep.hasNonNull("resourceType")) {
            // The resource type is kept in the config under the key that the resource fallback
            // below reads.
            config.put("defaultResourceType", rep.get("resourceType").asText());
        }
        // Role, user, group, client and client-scope references in the config are rewritten to ids
        // before the config is stored.
        resolveIdentities(config, realm, session);
        // Resources, scopes and associated policies are taken out of the config in each case and
        // stored as associations instead. The property wins over the config entry, and associated
        // policies come from the "applyPolicies" config key.
        List<String> resources = names(rep.get("resources"), config.remove("resources"));
        List<String> scopes = names(rep.get("scopes"), config.remove("scopes"));
        List<String> policies = names(rep.get("policies"), config.remove("applyPolicies"));
        // The config is replaced on creation, when the representation has a "config" field, or
        // when type-specific properties produced entries. Otherwise an update keeps the stored
        // config.
        if (policy == null || rep.has("config") || !config.isEmpty()) {
            entity.getConfig().clear();
            entity.getConfig().putAll(config);
        }
        // A null list keeps the current associations; an empty list clears them.
        if (resources != null) {
            entity.getResources().clear();
            for (String resource : resources) {
                ResourceEntity found = findResource(store, server, resource);
                // A user, group, client or role that has no resource yet gets one through
                // AdminPermissions when the config names a default resource type.
                if (found == null && config.get("defaultResourceType") != null) {
                    // a user, group, client or role named in an admin permission gets its resource
                    found = AdminPermissions.resource(session, realm, server, config.get("defaultResourceType"), resource);
                }
                entity.getResources().add(Optional.ofNullable(found)
                        .orElseThrow(() -> new ModelException("Resource [" + resource + "] does not exist")));
            }
        }
        if (scopes != null) {
            entity.getScopes().clear();
            for (String scope : scopes) {
                entity.getScopes().add(Optional.ofNullable(findScope(store, server, scope))
                        .orElseThrow(() -> new ModelException("Scope [" + scope + "] does not exist")));
            }
        }
        if (policies != null) {
            entity.getAssociatedPolicies().clear();
            for (String associated : policies) {
                PolicyEntity found = findPolicy(store, server, associated);
                // A policy cannot apply itself; naming itself fails like a missing policy.
                if (found == null || found == entity) {
                    throw new ModelException("Policy [" + associated + "] does not exist");
                }
                entity.getAssociatedPolicies().add(found);
            }
        }
        // Only a new policy is persisted; an updated entity is already managed.
        if (policy == null) {
            store.persist(entity);
        }
        return entity;
    }

    // the ids, or names, of an array property or of a config entry holding a JSON array; null when neither is given
    private static List<String> names(JsonNode property, String configValue) {
        // The JSON property wins; only when it is absent or null is the config string parsed as
        // JSON.
        JsonNode node = property;
        if ((node == null || node.isNull()) && configValue != null) {
            try {
                node = JsonSerialization.mapper.readTree(configValue);
            } catch (IOException e) {
                throw new ModelException("Invalid list: " + configValue);
            }
        }
        if (node == null || node.isNull()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        // An object item gives its "id", or its "name" when there is no id; any other item gives
        // its text. For example, [{"name": "r"}, "a"] gives r and a.
        node.forEach(n -> names.add(n.isObject() ? n.path("id").asText(n.path("name").asText()) : n.asText()));
        return names;
    }

    // roles, users, groups, clients and client scopes of identity based policies, named or by id, kept by id
    private static void resolveIdentities(Map<String, String> config, RealmModel realm, KeycloakSession session) {
        // A role may be an id, "clientId/roleName", or a realm role name, tried in that order. For
        // example, "app/editor" names the client role editor of client app.
        resolve(config, "roles", true, value -> {
            RoleModel role = session.roles().getRoleById(realm, value);
            if (role == null && value.contains("/")) {
                ClientModel client = realm.getClientByClientId(value.substring(0, value.indexOf('/')));
                role = client == null ? null : client.getRole(value.substring(value.indexOf('/') + 1));
            }
            role = role != null ? role : realm.getRole(value);
            return role == null ? null : role.getId();
        });
        // Users are given by id or by username.
        resolve(config, "users", false, value -> {
            UserModel user = session.users().getUserById(realm, value);
            user = user != null ? user : session.users().getUserByUsername(realm, value);
            return user == null ? null : user.getId();
        });
        // Groups are given by id or by path, as in "/a/b".
        resolve(config, "groups", true, value -> {
            GroupModel group = realm.getGroupById(value);
            group = group != null ? group : findGroupByPath(realm, value);
            return group == null ? null : group.getId();
        });
        // Clients are given by internal id or by clientId.
        resolve(config, "clients", false, value -> {
            ClientModel client = realm.getClientById(value);
            client = client != null ? client : realm.getClientByClientId(value);
            return client == null ? null : client.getId();
        });
        // Client scopes are given by id or by name.
        resolve(config, "clientScopes", true, value -> {
            ClientScopeModel scope = realm.getClientScopeById(value);
            scope = scope != null ? scope : realm.getClientScopesStream().filter(s -> s.getName().equals(value)).findFirst().orElse(null);
            return scope == null ? null : scope.getId();
        });
    }

    /**
     * Rewrites one JSON array in the config so every item holds an id; a missing key is left
     * alone. The first item that does not resolve throws a ModelException naming it.
     */
    private static void resolve(Map<String, String> config, String key, boolean objects,
            java.util.function.Function<String, String> toId) {
        String value = config.get(key);
        if (value == null) {
            return;
        }
        ArrayNode resolved = JsonSerialization.mapper.createArrayNode();
        try {
            for (JsonNode item : JsonSerialization.mapper.readTree(value)) {
                // Object items are read by "id", falling back to "path"; an object with neither
                // resolves to nothing and throws.
                String given = item.isObject() ? item.path("id").asText(item.path("path").asText(null)) : item.asText();
                String id = given == null ? null : toId.apply(given);
                if (id == null) {
                    throw new ModelException("Error while updating policy: " + key + " [" + given + "] could not be found");
                }
                // When objects is set, each item becomes an object with "id" and without "path",
                // keeping any other fields of the original object. For example, "/a/b" becomes
                // {"id": <id of b>}. Otherwise the array holds plain id strings.
                if (objects) {
                    ObjectNode object = item.isObject() ? item.deepCopy() : JsonSerialization.mapper.createObjectNode();
                    object.remove("path");
                    object.put("id", id);
                    resolved.add(object);
                } else {
                    resolved.add(id);
                }
            }
        } catch (IOException e) {
            throw new ModelException("Invalid " + key + ": " + value);
        }
        // The resolved array replaces the original string, so the stored config always holds ids.
        config.put(key, resolved.toString());
    }

    /**
     * Imports authorization settings (the export of a resource server): its settings, then scopes, resources and
     * policies by name, the existing ones of the same name updated.
     */
    public static void toModel(ResourceServerRepresentation rep, ResourceServerEntity server, KeycloakSession session) {
        // Imports a resource server export in dependency order: scopes, then resources that use
        // them, then policies that name both.
        StoreFactory store = session.getProvider(StoreFactory.class);
        if (rep.getPolicyEnforcementMode() != null) {
            server.setPolicyEnforcementMode(rep.getPolicyEnforcementMode());
        }
        if (rep.getDecisionStrategy() != null) {
            server.setDecisionStrategy(rep.getDecisionStrategy());
        }
        // Set unconditionally, unlike the two settings above, which change only when given.
        server.setAllowRemoteResourceManagement(rep.isAllowRemoteResourceManagement());
        if (rep.getScopes() != null) {
            // Scopes are found or created by id or name; a scope that exists is left unchanged.
            rep.getScopes().forEach(scope -> toModel(scope, server, store));
        }
        if (rep.getResources() != null) {
            for (ResourceRepresentation resource : rep.getResources()) {
                // The exported id is dropped, so matching is by name. An existing resource of that
                // name is updated; otherwise a new one gets a generated id.
                resource.setId(null);
                ResourceEntity existing = findResource(store, server, resource.getName());
                toModel(resource, server, session, existing);
            }
        }
        if (rep.getPolicies() != null) {
            // policies before the permissions that apply them
            List<PolicyRepresentation> ordered = new ArrayList<>(rep.getPolicies());
            // Policies whose config has "applyPolicies" are sorted last, so the policies they
            // apply exist when their names resolve. The sort is stable, keeping the relative order
            // in each group; for example, [perm1, roleA, perm2] becomes [roleA, perm1, perm2].
            ordered.sort(java.util.Comparator.comparing(p -> p.getConfig() != null && p.getConfig().containsKey("applyPolicies") ? 1 : 0));
            for (PolicyRepresentation policy : ordered) {
                // Again the id is dropped, and an existing policy of the same name is updated in
                // place.
                policy.setId(null);
                // The representation is turned into a JSON tree so the generic policy conversion
                // handles it. Its config entries arrive in the "config" field.
                ObjectNode node = JsonSerialization.mapper.valueToTree(policy);
                toModel(node, policy.getType(), server, session, findPolicy(store, server, policy.getName()));
            }
        }
    }
}
