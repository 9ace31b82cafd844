/*
 * Turns realm, client, group, user, role, credential, scope and mapper models, and authorization
 * entities, into the representation objects of the Admin REST API, one static method per kind,
 * with no state but the ROOT_USER_ATTRIBUTES constant. Full forms start from a brief form and add
 * fields, as the group, user, role and realm conversions do. Group and role conversions share
 * clientRoleNames to group client roles by client id. Policies have three forms: by id, an export
 * form that names related objects inside the config, and a typed JSON form. Resource and ticket
 * owners are turned into names through ownerName, which needs a realm in the session context.
 */
package org.keycloak.models.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredCredentialModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.authorization.PermissionTicketRepresentation;
import org.keycloak.representations.idm.authorization.PolicyRepresentation;
import org.keycloak.representations.idm.authorization.ResourceOwnerRepresentation;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.util.JsonSerialization;

/**
 * Models as the Admin REST API represents them.
 */
public final class ModelToRepresentation {

    /**
     * The user attributes that have properties of their own in {@link UserRepresentation}.
     */
    public static final Set<String> ROOT_USER_ATTRIBUTES = Set.of(UserModel.USERNAME, UserModel.FIRST_NAME,
            UserModel.LAST_NAME, UserModel.EMAIL);

    /**
     * Only static members; no instances are made.
     */
    private ModelToRepresentation() {
    }

    /**
     * Builds the slash-separated path from the root group down, e.g. group "b" whose parent is "a"
     * gives "/a/b", and a top-level group "a" gives "/a".
     */
    public static String buildGroupPath(GroupModel group) {
        LinkedList<String> names = new LinkedList<>();
        // Walks up through getParent until null, prepending each name so the root ends up first.
        for (GroupModel g = group; g != null; g = g.getParent()) {
            names.addFirst(g.getName());
        }
        return "/" + String.join("/", names);
    }

    /**
     * Holds no attributes or roles; the empty sub-group list is set so callers get a list rather
     * than null, and toGroupHierarchy replaces it.
     */
    public static GroupRepresentation groupToBriefRepresentation(GroupModel group) {
        GroupRepresentation rep = new GroupRepresentation();
        rep.setId(group.getId());
        rep.setName(group.getName());
        rep.setDescription(group.getDescription());
        rep.setPath(buildGroupPath(group));
        rep.setParentId(group.getParentId());
        rep.setSubGroups(new ArrayList<>());
        return rep;
    }

    /**
     * With full false this is just the brief form; full adds attributes, realm role names and
     * client role names grouped by client id.
     */
    public static GroupRepresentation toRepresentation(GroupModel group, boolean full) {
        GroupRepresentation rep = groupToBriefRepresentation(group);
        if (full) {
            rep.setAttributes(group.getAttributes());
            rep.setRealmRoles(group.getRealmRoleMappingsStream().map(RoleModel::getName).collect(Collectors.toList()));
            // Only client roles are passed on, which clientRoleNames needs because it casts each
            // role's container to a client.
            rep.setClientRoles(clientRoleNames(group.getRoleMappingsStream().filter(RoleModel::isClientRole).toList()));
        }
        return rep;
    }

    /**
     * The group with its sub-groups, down the whole hierarchy.
     */
    public static GroupRepresentation toGroupHierarchy(GroupModel group, boolean full) {
        // Recurses through getSubGroupsStream, so the depth of the result equals the depth of the
        // group tree; a leaf ends with an empty list and a count of zero.
        GroupRepresentation rep = toRepresentation(group, full);
        List<GroupRepresentation> subGroups = group.getSubGroupsStream().map(g -> toGroupHierarchy(g, full)).toList();
        // Wrapped in an ArrayList because toList gives an unmodifiable list.
        rep.setSubGroups(new ArrayList<>(subGroups));
        // The count is of direct sub-groups only, not of all descendants.
        rep.setSubGroupCount((long) subGroups.size());
        return rep;
    }

    /**
     * Groups role names by the client id of their container, e.g. roles r1 and r2 of client "app"
     * and r3 of "web" give {app=[r1, r2], web=[r3]}; an empty list gives an empty map.
     */
    private static Map<String, List<String>> clientRoleNames(List<RoleModel> clientRoles) {
        Map<String, List<String>> names = new HashMap<>();
        for (RoleModel role : clientRoles) {
            // Precondition: every role passed in is a client role, or this cast throws
            // ClassCastException.
            ClientModel client = (ClientModel) role.getContainer();
            names.computeIfAbsent(client.getClientId(), k -> new ArrayList<>()).add(role.getName());
        }
        return names;
    }

    /**
     * Only fields read straight from the user; no credential, attribute or role lookups, which the
     * full form adds.
     */
    public static UserRepresentation toBriefRepresentation(UserModel user) {
        UserRepresentation rep = new UserRepresentation();
        rep.setId(user.getId());
        rep.setUsername(user.getUsername());
        rep.setCreatedTimestamp(user.getCreatedTimestamp());
        rep.setFirstName(user.getFirstName());
        rep.setLastName(user.getLastName());
        rep.setEmail(user.getEmail());
        rep.setEnabled(user.isEnabled());
        rep.setEmailVerified(user.isEmailVerified());
        rep.setFederationLink(user.getFederationLink());
        return rep;
    }

    /**
     * Starts from the brief form and adds credential, required action, attribute, service account
     * and not-before data.
     */
    public static UserRepresentation toRepresentation(KeycloakSession session, RealmModel realm, UserModel user) {
        UserRepresentation rep = toBriefRepresentation(user);
        rep.setTotp(user.credentialManager().isConfiguredFor(CredentialModel.OTP));
        rep.setRequiredActions(user.getRequiredActionsStream().collect(Collectors.toList()));
        // Stored credential types other than the password, collected into a set so a type stored
        // twice appears once.
        rep.setDisableableCredentialTypes(user.credentialManager().getStoredCredentialsStream().map(CredentialModel::getType)
                .filter(type -> !type.equals(CredentialModel.PASSWORD)).collect(Collectors.toCollection(HashSet::new)));
        // A new map, so the removals below do not touch the map the user returned.
        Map<String, List<String>> attributes = new HashMap<>(user.getAttributes());
        // Username, first name, last name and email already have their own properties, so they are
        // dropped from the attributes; if nothing else is left the attributes stay unset.
        ROOT_USER_ATTRIBUTES.forEach(attributes::remove);
        if (!attributes.isEmpty()) {
            rep.setAttributes(attributes);
        }
        // The service account client id is set only when the link is present and the client still
        // exists in the realm.
        if (user.getServiceAccountClientLink() != null) {
            ClientModel client = realm.getClientById(user.getServiceAccountClientLink());
            if (client != null) {
                rep.setServiceAccountClientId(client.getClientId());
            }
        }
        // The not-before value comes from the user provider of the session, not from the user
        // model.
        rep.setNotBefore(session.users().getNotBeforeOfUser(realm, user));
        return rep;
    }

    /**
     * The secret value is not copied; only id, type, label, creation date and credential data are.
     */
    public static CredentialRepresentation toRepresentation(CredentialModel credential) {
        CredentialRepresentation rep = new CredentialRepresentation();
        rep.setId(credential.getId());
        rep.setType(credential.getType());
        rep.setUserLabel(credential.getUserLabel());
        rep.setCreatedDate(credential.getCreatedDate());
        rep.setCredentialData(credential.getCredentialData());
        return rep;
    }

    /**
     * Carries the composite flag but not the composites themselves; toRepresentationWithComposites
     * adds those.
     */
    public static RoleRepresentation toBriefRepresentation(RoleModel role) {
        RoleRepresentation rep = new RoleRepresentation();
        rep.setId(role.getId());
        rep.setName(role.getName());
        rep.setDescription(role.getDescription());
        rep.setComposite(role.isComposite());
        rep.setClientRole(role.isClientRole());
        rep.setContainerId(role.getContainerId());
        return rep;
    }

    /**
     * Brief form plus the role's attributes.
     */
    public static RoleRepresentation toRepresentation(RoleModel role) {
        RoleRepresentation rep = toBriefRepresentation(role);
        rep.setAttributes(role.getAttributes());
        return rep;
    }

    /**
     * The role with the names of its direct composites, for export.
     */
    public static RoleRepresentation toRepresentationWithComposites(RoleModel role) {
        // Only direct composites are listed, not their nested composites.
        RoleRepresentation rep = toRepresentation(role);
        // A role that is not composite gets no composites object at all.
        if (role.isComposite()) {
            RoleRepresentation.Composites composites = new RoleRepresentation.Composites();
            // Realm role names are collected into a set, so a name that occurs twice is listed
            // once.
            Set<String> realmComposites = role.getCompositesStream().filter(r -> !r.isClientRole()).map(RoleModel::getName)
                    .collect(Collectors.toSet());
            Map<String, List<String>> clientComposites = clientRoleNames(
                    role.getCompositesStream().filter(RoleModel::isClientRole).toList());
            // Empty parts become null rather than empty collections, e.g. a composite with only
            // client roles has realm null and client {app=[...]}.
            composites.setRealm(realmComposites.isEmpty() ? null : realmComposites);
            composites.setClient(clientComposites.isEmpty() ? null : clientComposites);
            rep.setComposites(composites);
        }
        return rep;
    }

    /**
     * The config is copied into a new HashMap rather than shared with the model.
     */
    public static ProtocolMapperRepresentation toRepresentation(ProtocolMapperModel model) {
        ProtocolMapperRepresentation rep = new ProtocolMapperRepresentation();
        rep.setId(model.getId());
        rep.setName(model.getName());
        rep.setProtocol(model.getProtocol());
        rep.setProtocolMapper(model.getProtocolMapper());
        rep.setConfig(new HashMap<>(model.getConfig()));
        return rep;
    }

    /**
     * Attributes go into a new map; protocol mappers are converted one by one with the mapper
     * overload above.
     */
    public static ClientScopeRepresentation toRepresentation(ClientScopeModel clientScope) {
        ClientScopeRepresentation rep = new ClientScopeRepresentation();
        rep.setId(clientScope.getId());
        rep.setName(clientScope.getName());
        rep.setDescription(clientScope.getDescription());
        rep.setProtocol(clientScope.getProtocol());
        rep.setAttributes(new HashMap<>(clientScope.getAttributes()));
        List<ProtocolMapperRepresentation> mappers = clientScope.getProtocolMappersStream()
                .map(ModelToRepresentation::toRepresentation).toList();
        // With no mappers the protocol mappers stay unset instead of being an empty list.
        if (!mappers.isEmpty()) {
            rep.setProtocolMappers(new ArrayList<>(mappers));
        }
        return rep;
    }

    /**
     * The session is used only to look up a resource server; it may be null, in which case the
     * authorization flag is not set.
     */
    public static ClientRepresentation toRepresentation(ClientModel client, KeycloakSession session) {
        ClientRepresentation rep = new ClientRepresentation();
        rep.setId(client.getId());
        rep.setClientId(client.getClientId());
        rep.setName(client.getName());
        rep.setDescription(client.getDescription());
        rep.setRootUrl(client.getRootUrl());
        rep.setAdminUrl(client.getManagementUrl());
        rep.setBaseUrl(client.getBaseUrl());
        rep.setSurrogateAuthRequired(client.isSurrogateAuthRequired());
        rep.setEnabled(client.isEnabled());
        rep.setAlwaysDisplayInConsole(client.isAlwaysDisplayInConsole());
        rep.setClientAuthenticatorType(client.getClientAuthenticatorType());
        rep.setSecret(client.getSecret());
        rep.setRedirectUris(new ArrayList<>(client.getRedirectUris()));
        rep.setWebOrigins(new ArrayList<>(client.getWebOrigins()));
        rep.setNotBefore(client.getNotBefore());
        rep.setBearerOnly(client.isBearerOnly());
        rep.setConsentRequired(client.isConsentRequired());
        rep.setStandardFlowEnabled(client.isStandardFlowEnabled());
        rep.setImplicitFlowEnabled(client.isImplicitFlowEnabled());
        rep.setDirectAccessGrantsEnabled(client.isDirectAccessGrantsEnabled());
        rep.setServiceAccountsEnabled(client.isServiceAccountsEnabled());
        rep.setPublicClient(client.isPublicClient());
        rep.setFrontchannelLogout(client.isFrontchannelLogout());
        rep.setProtocol(client.getProtocol());
        rep.setAttributes(new HashMap<>(client.getAttributes()));
        rep.setAuthenticationFlowBindingOverrides(new HashMap<>(client.getAuthenticationFlowBindingOverrides()));
        rep.setFullScopeAllowed(client.isFullScopeAllowed());
        rep.setNodeReRegistrationTimeout(client.getNodeReRegistrationTimeout());
        // Registered nodes are copied only when the map is non-null and non-empty, otherwise the
        // field stays unset.
        Map<String, Integer> nodes = client.getRegisteredNodes();
        if (nodes != null && !nodes.isEmpty()) {
            rep.setRegisteredNodes(new HashMap<>(nodes));
        }
        List<ProtocolMapperRepresentation> mappers = client.getProtocolMappersStream()
                .map(ModelToRepresentation::toRepresentation).toList();
        if (!mappers.isEmpty()) {
            rep.setProtocolMappers(new ArrayList<>(mappers));
        }
        // Default and optional client scopes are the keys of the maps getClientScopes returns for
        // true and false.
        rep.setDefaultClientScopes(new ArrayList<>(client.getClientScopes(true).keySet()));
        rep.setOptionalClientScopes(new ArrayList<>(client.getClientScopes(false).keySet()));
        // Authorization services count as enabled when a resource server exists whose id equals
        // the client's id; otherwise the flag is left unset, not set to false.
        if (session != null && session.getProvider(StoreFactory.class).findResourceServer(client.getId()) != null) {
            rep.setAuthorizationServicesEnabled(true);
        }
        return rep;
    }

    /**
     * Only id, name, display names and enabled flag, without any settings.
     */
    public static RealmRepresentation toBriefRepresentation(RealmModel realm) {
        RealmRepresentation rep = new RealmRepresentation();
        rep.setId(realm.getId());
        rep.setRealm(realm.getName());
        rep.setDisplayName(realm.getDisplayName());
        rep.setDisplayNameHtml(realm.getDisplayNameHtml());
        rep.setEnabled(realm.isEnabled());
        return rep;
    }

    /**
     * The realm's settings; {@code internal} adds what only admins of the realm see (e.g. the SMTP settings).
     */
    public static RealmRepresentation toRepresentation(KeycloakSession session, RealmModel realm, boolean internal) {
        // Builds on the brief form, so id, name and enabled flag always come from there.
        RealmRepresentation rep = toBriefRepresentation(realm);
        // These flags are kept as realm attributes; a missing attribute parses as false.
        rep.setAdminPermissionsEnabled(Boolean.parseBoolean(realm.getAttribute("adminPermissionsEnabled")));
        rep.setOrganizationsEnabled(Boolean.parseBoolean(realm.getAttribute("organizationsEnabled")));
        rep.setNotBefore(realm.getNotBefore());
        // The enum name is lower-cased, e.g. a value named EXTERNAL becomes "external"; a null
        // value stays null.
        rep.setSslRequired(realm.getSslRequired() == null ? null : realm.getSslRequired().name().toLowerCase());
        rep.setRegistrationAllowed(realm.isRegistrationAllowed());
        rep.setRegistrationEmailAsUsername(realm.isRegistrationEmailAsUsername());
        rep.setRememberMe(realm.isRememberMe());
        rep.setVerifyEmail(realm.isVerifyEmail());
        rep.setLoginWithEmailAllowed(realm.isLoginWithEmailAllowed());
        rep.setDuplicateEmailsAllowed(realm.isDuplicateEmailsAllowed());
        rep.setResetPasswordAllowed(realm.isResetPasswordAllowed());
        rep.setEditUsernameAllowed(realm.isEditUsernameAllowed());
        rep.setUserManagedAccessAllowed(realm.isUserManagedAccessAllowed());
        rep.setBruteForceProtected(realm.isBruteForceProtected());
        rep.setPermanentLockout(realm.isPermanentLockout());
        rep.setMaxFailureWaitSeconds(realm.getMaxFailureWaitSeconds());
        rep.setWaitIncrementSeconds(realm.getWaitIncrementSeconds());
        rep.setMinimumQuickLoginWaitSeconds(realm.getMinimumQuickLoginWaitSeconds());
        rep.setQuickLoginCheckMilliSeconds(realm.getQuickLoginCheckMilliSeconds());
        rep.setMaxDeltaTimeSeconds(realm.getMaxDeltaTimeSeconds());
        rep.setFailureFactor(realm.getFailureFactor());
        // Settings stored as attributes are read with a default of 0 when the attribute is absent.
        rep.setMaxTemporaryLockouts(realm.getAttribute("maxTemporaryLockouts", 0));
        // With no stored strategy MULTIPLE is used; a stored value that names no constant of the
        // enum makes valueOf throw IllegalArgumentException.
        rep.setBruteForceStrategy(realm.getAttribute("bruteForceStrategy") == null ? RealmRepresentation.BruteForceStrategy.MULTIPLE
                : RealmRepresentation.BruteForceStrategy.valueOf(realm.getAttribute("bruteForceStrategy")));
        rep.setRevokeRefreshToken(realm.isRevokeRefreshToken());
        rep.setRefreshTokenMaxReuse(realm.getRefreshTokenMaxReuse());
        rep.setSsoSessionIdleTimeout(realm.getSsoSessionIdleTimeout());
        rep.setSsoSessionMaxLifespan(realm.getSsoSessionMaxLifespan());
        rep.setSsoSessionIdleTimeoutRememberMe(realm.getAttribute("ssoSessionIdleTimeoutRememberMe", 0));
        rep.setSsoSessionMaxLifespanRememberMe(realm.getAttribute("ssoSessionMaxLifespanRememberMe", 0));
        rep.setOfflineSessionIdleTimeout(realm.getOfflineSessionIdleTimeout());
        rep.setOfflineSessionMaxLifespanEnabled(realm.isOfflineSessionMaxLifespanEnabled());
        rep.setOfflineSessionMaxLifespan(realm.getOfflineSessionMaxLifespan());
        rep.setClientSessionIdleTimeout(realm.getAttribute("clientSessionIdleTimeout", 0));
        rep.setClientSessionMaxLifespan(realm.getAttribute("clientSessionMaxLifespan", 0));
        rep.setClientOfflineSessionIdleTimeout(realm.getAttribute("clientOfflineSessionIdleTimeout", 0));
        rep.setClientOfflineSessionMaxLifespan(realm.getAttribute("clientOfflineSessionMaxLifespan", 0));
        rep.setAccessTokenLifespan(realm.getAccessTokenLifespan());
        rep.setAccessTokenLifespanForImplicitFlow(realm.getAccessTokenLifespanForImplicitFlow());
        rep.setAccessCodeLifespan(realm.getAccessCodeLifespan());
        rep.setAccessCodeLifespanUserAction(realm.getAccessCodeLifespanUserAction());
        rep.setAccessCodeLifespanLogin(realm.getAccessCodeLifespanLogin());
        rep.setActionTokenGeneratedByAdminLifespan(realm.getActionTokenGeneratedByAdminLifespan());
        rep.setActionTokenGeneratedByUserLifespan(realm.getActionTokenGeneratedByUserLifespan());
        rep.setDefaultSignatureAlgorithm(realm.getAttribute("defaultSignatureAlgorithm"));
        // The password policy becomes its string form, or null when the realm has none.
        rep.setPasswordPolicy(realm.getPasswordPolicy() == null ? null : realm.getPasswordPolicy().toString());
        rep.setRequiredCredentials(realm.getRequiredCredentialsStream().map(RequiredCredentialModel::getType)
                .collect(Collectors.toSet()));
        rep.setLoginTheme(realm.getLoginTheme());
        rep.setAccountTheme(realm.getAccountTheme());
        rep.setAdminTheme(realm.getAdminTheme());
        rep.setEmailTheme(realm.getEmailTheme());
        rep.setInternationalizationEnabled(realm.isInternationalizationEnabled());
        rep.setSupportedLocales(realm.getSupportedLocalesStream().collect(Collectors.toSet()));
        rep.setDefaultLocale(realm.getDefaultLocale());
        // The default role is given in brief form and only when the realm has one.
        if (realm.getDefaultRole() != null) {
            rep.setDefaultRole(toBriefRepresentation(realm.getDefaultRole()));
        }
        // Each flow is given by its alias; alias returns null for a flow that is not set.
        rep.setBrowserFlow(alias(realm.getBrowserFlow()));
        rep.setRegistrationFlow(alias(realm.getRegistrationFlow()));
        rep.setDirectGrantFlow(alias(realm.getDirectGrantFlow()));
        rep.setResetCredentialsFlow(alias(realm.getResetCredentialsFlow()));
        rep.setClientAuthenticationFlow(alias(realm.getClientAuthenticationFlow()));
        rep.setDockerAuthenticationFlow(alias(realm.getDockerAuthenticationFlow()));
        rep.setFirstBrokerLoginFlow(alias(realm.getFirstBrokerLoginFlow()));
        rep.setAttributes(new HashMap<>(realm.getAttributes()));
        // Both WebAuthn policies are dereferenced without a null check, so the realm must return a
        // policy for each.
        WebAuthnPolicy webAuthn = realm.getWebAuthnPolicy();
        rep.setWebAuthnPolicyRpEntityName(webAuthn.getRpEntityName());
        rep.setWebAuthnPolicySignatureAlgorithms(webAuthn.getSignatureAlgorithm());
        rep.setWebAuthnPolicyRpId(webAuthn.getRpId());
        rep.setWebAuthnPolicyAttestationConveyancePreference(webAuthn.getAttestationConveyancePreference());
        rep.setWebAuthnPolicyAuthenticatorAttachment(webAuthn.getAuthenticatorAttachment());
        rep.setWebAuthnPolicyRequireResidentKey(webAuthn.getRequireResidentKey());
        rep.setWebAuthnPolicyUserVerificationRequirement(webAuthn.getUserVerificationRequirement());
        rep.setWebAuthnPolicyCreateTimeout(webAuthn.getCreateTimeout());
        rep.setWebAuthnPolicyAvoidSameAuthenticatorRegister(webAuthn.isAvoidSameAuthenticatorRegister());
        rep.setWebAuthnPolicyAcceptableAaguids(webAuthn.getAcceptableAaguids());
        rep.setWebAuthnPolicyExtraOrigins(webAuthn.getExtraOrigins());
        WebAuthnPolicy passwordless = realm.getWebAuthnPolicyPasswordless();
        rep.setWebAuthnPolicyPasswordlessRpEntityName(passwordless.getRpEntityName());
        rep.setWebAuthnPolicyPasswordlessSignatureAlgorithms(passwordless.getSignatureAlgorithm());
        rep.setWebAuthnPolicyPasswordlessRpId(passwordless.getRpId());
        rep.setWebAuthnPolicyPasswordlessAttestationConveyancePreference(passwordless.getAttestationConveyancePreference());
        rep.setWebAuthnPolicyPasswordlessAuthenticatorAttachment(passwordless.getAuthenticatorAttachment());
        rep.setWebAuthnPolicyPasswordlessRequireResidentKey(passwordless.getRequireResidentKey());
        rep.setWebAuthnPolicyPasswordlessUserVerificationRequirement(passwordless.getUserVerificationRequirement());
        rep.setWebAuthnPolicyPasswordlessCreateTimeout(passwordless.getCreateTimeout());
        rep.setWebAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister(passwordless.isAvoidSameAuthenticatorRegister());
        rep.setWebAuthnPolicyPasswordlessAcceptableAaguids(passwordless.getAcceptableAaguids());
        rep.setWebAuthnPolicyPasswordlessExtraOrigins(passwordless.getExtraOrigins());
        rep.setWebAuthnPolicyPasswordlessPasskeysEnabled(passwordless.isPasskeysEnabled());
        // Events, SMTP, default client scopes and default groups are only added for internal
        // callers.
        if (internal) {
            rep.setEventsEnabled(realm.isEventsEnabled());
            rep.setEventsExpiration(realm.getEventsExpiration());
            rep.setEventsListeners(realm.getEventsListenersStream().collect(Collectors.toList()));
            rep.setEnabledEventTypes(realm.getEnabledEventTypesStream().collect(Collectors.toList()));
            rep.setAdminEventsEnabled(realm.isAdminEventsEnabled());
            rep.setAdminEventsDetailsEnabled(realm.isAdminEventsDetailsEnabled());
            // A copy of the SMTP config, so masking the password below leaves the realm's config
            // as it is.
            Map<String, String> smtp = new HashMap<>(realm.getSmtpConfig());
            // A stored password is replaced by asterisks; if no password key exists none is added.
            if (smtp.containsKey("password")) {
                smtp.put("password", "**********");
            }
            rep.setSmtpServer(smtp);
            rep.setDefaultDefaultClientScopes(realm.getDefaultClientScopesStream(true).map(ClientScopeModel::getName)
                    .collect(Collectors.toList()));
            rep.setDefaultOptionalClientScopes(realm.getDefaultClientScopesStream(false).map(ClientScopeModel::getName)
                    .collect(Collectors.toList()));
            // Default groups are given by their full path, e.g. "/a/b".
            rep.setDefaultGroups(realm.getDefaultGroupsStream().map(ModelToRepresentation::buildGroupPath)
                    .collect(Collectors.toList()));
        }
        return rep;
    }

    /**
     * Null-safe helper so unset flows map to null rather than throwing.
     */
    private static String alias(AuthenticationFlowModel flow) {
        return flow == null ? null : flow.getAlias();
    }

    // ------------------------------------------------------------------------------------- authorization services

    public static ResourceServerRepresentation toRepresentation(ResourceServerEntity server, ClientModel client) {
        // The representation's name is the client id of the client passed in; the caller must pass
        // the client that owns this resource server.
        ResourceServerRepresentation rep = new ResourceServerRepresentation();
        rep.setId(server.getId());
        rep.setClientId(client.getClientId());
        rep.setName(client.getClientId());
        rep.setAllowRemoteResourceManagement(server.isAllowRemoteResourceManagement());
        rep.setPolicyEnforcementMode(server.getPolicyEnforcementMode());
        rep.setDecisionStrategy(server.getDecisionStrategy());
        return rep;
    }

    public static ScopeRepresentation toRepresentation(ScopeEntity scope) {
        ScopeRepresentation rep = new ScopeRepresentation();
        rep.setId(scope.getId());
        rep.setName(scope.getName());
        rep.setDisplayName(scope.getDisplayName());
        rep.setIconUri(scope.getIconUri());
        return rep;
    }

    /**
     * The session is only used to resolve the owner's name.
     */
    public static ResourceRepresentation toRepresentation(ResourceEntity resource, KeycloakSession session) {
        ResourceRepresentation rep = new ResourceRepresentation();
        rep.setId(resource.getId());
        rep.setName(resource.getName());
        rep.setDisplayName(resource.getDisplayName());
        rep.setUris(new HashSet<>(resource.getUris()));
        rep.setType(resource.getType());
        rep.setIconUri(resource.getIconUri());
        rep.setOwnerManagedAccess(resource.isOwnerManagedAccess());
        // The owner keeps its raw id and gets a name from ownerName, which may be null when the id
        // matches no client or user.
        ResourceOwnerRepresentation owner = new ResourceOwnerRepresentation(resource.getOwner());
        owner.setName(ownerName(session, resource.getOwner()));
        rep.setOwner(owner);
        // Each scope is converted with the scope overload above.
        rep.setScopes(resource.getScopes().stream().map(ModelToRepresentation::toRepresentation).collect(Collectors.toList()));
        Map<String, List<String>> attributes = new HashMap<>();
        // Attribute entries are grouped by name, e.g. entries (color, red) and (color, blue) give
        // {color=[red, blue]}.
        resource.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), n -> new ArrayList<>()).add(a.getValue()));
        rep.setAttributes(attributes);
        return rep;
    }

    /**
     * The name of the owner of a resource: the client id of the resource server or the user's username.
     */
    public static String ownerName(KeycloakSession session, String owner) {
        // Precondition: the session context has a realm, as it is dereferenced directly.
        RealmModel realm = session.getContext().getRealm();
        // Owners are first tried as a client id of that realm, so a client match wins over a user
        // with the same id.
        ClientModel client = realm.getClientById(owner);
        if (client != null) {
            return client.getClientId();
        }
        // Falls back to a user with that id; if neither exists the result is null.
        UserModel user = session.users().getUserById(realm, owner);
        return user == null ? null : user.getUsername();
    }

    /**
     * A policy or permission; the export form names its resources, scopes and associated policies in its config
     * (resources, scopes, applyPolicies), the other form gives them by id only through their sub-resources.
     */
    public static PolicyRepresentation toRepresentation(PolicyEntity policy, boolean export) {
        // In export mode the id is left null and related objects are named in the config;
        // otherwise the config is only copied.
        PolicyRepresentation rep = new PolicyRepresentation();
        rep.setId(export ? null : policy.getId());
        rep.setName(policy.getName());
        rep.setDescription(policy.getDescription());
        rep.setType(policy.getType());
        rep.setLogic(policy.getLogic());
        rep.setDecisionStrategy(policy.getDecisionStrategy());
        rep.setOwner(policy.getOwner());
        // A copy, so the names added for export do not change the policy's own config.
        Map<String, String> config = new HashMap<>(policy.getConfig());
        // Each putNames call overwrites a config entry of the same key, but only when there is at
        // least one name to put.
        if (export) {
            putNames(config, "resources", policy.getResources().stream().map(ResourceEntity::getName));
            putNames(config, "scopes", policy.getScopes().stream().map(ScopeEntity::getName));
            putNames(config, "applyPolicies", policy.getAssociatedPolicies().stream().map(PolicyEntity::getName));
        }
        rep.setConfig(config);
        return rep;
    }

    /**
     * Stores the names as one JSON array string under the key, e.g. names r1 and r2 become
     * ["r1","r2"]; no names leaves the config as it was.
     */
    private static void putNames(Map<String, String> config, String key, java.util.stream.Stream<String> names) {
        List<String> list = names.collect(Collectors.toList());
        if (!list.isEmpty()) {
            config.put(key, JsonSerialization.mapper.valueToTree(list).toString());
        }
    }

    /**
     * A policy as its type's endpoint gives it: the config entries are properties of their own (roles, users,
     * groups, clients, pattern, ...), with the ids of its resources, scopes and associated policies.
     */
    public static ObjectNode toTypedRepresentation(PolicyEntity policy) {
        // Starts from the non-export form, then moves each config entry up to a top-level
        // property.
        ObjectNode rep = JsonSerialization.mapper.valueToTree(toRepresentation(policy, false));
        // The config property is removed because its entries are added as properties of their own
        // below.
        rep.remove("config");
        // The config entry "defaultResourceType" is renamed to "resourceType"; every other name is
        // kept.
        policy.getConfig().forEach((name, value) -> {
            try {
                // Values holding JSON become JSON nodes, e.g. "[\"r1\"]" becomes an array and
                // "true" a boolean.
                rep.set("defaultResourceType".equals(name) ? "resourceType" : name, JsonSerialization.mapper.readTree(value));
            } catch (Exception notJson) {
                // A value that does not parse as JSON is kept as a plain string.
                rep.put("defaultResourceType".equals(name) ? "resourceType" : name, value);
            }
        });
        // Set after the config loop, so these id lists replace any config entries named resources,
        // scopes or policies.
        rep.set("resources", JsonSerialization.mapper.valueToTree(policy.getResources().stream().map(ResourceEntity::getId).toList()));
        rep.set("scopes", JsonSerialization.mapper.valueToTree(policy.getScopes().stream().map(ScopeEntity::getId).toList()));
        rep.set("policies", JsonSerialization.mapper.valueToTree(policy.getAssociatedPolicies().stream().map(PolicyEntity::getId).toList()));
        return rep;
    }

    /**
     * Resource and scope are given by id; returnNames adds their names and resolves owner and
     * requester names.
     */
    public static PermissionTicketRepresentation toRepresentation(PermissionTicketEntity ticket, KeycloakSession session, boolean returnNames) {
        PermissionTicketRepresentation rep = new PermissionTicketRepresentation();
        rep.setId(ticket.getId());
        rep.setOwner(ticket.getOwner());
        rep.setResource(ticket.getResource().getId());
        // The scope may be null, in which case scope and scope name stay null.
        rep.setScope(ticket.getScope() == null ? null : ticket.getScope().getId());
        rep.setGranted(ticket.isGranted());
        rep.setRequester(ticket.getRequester());
        if (returnNames) {
            rep.setResourceName(ticket.getResource().getName());
            rep.setScopeName(ticket.getScope() == null ? null : ticket.getScope().getName());
            rep.setOwnerName(ownerName(session, ticket.getOwner()));
            // The requester is resolved like an owner: as a client first, then as a user, else
            // null.
            rep.setRequesterName(ownerName(session, ticket.getRequester()));
        }
        return rep;
    }
}
