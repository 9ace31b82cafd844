/*
 * Realm settings and contents behind one interface: scalar settings as getter and setter pairs,
 * free-form string attributes with typed default wrappers, and the realm's clients, client scopes,
 * groups, components, authentication flows with executions and configs, required actions,
 * localization texts, and identity providers with their mappers. Each typed attribute helper
 * converts to or from a string and calls setAttribute(String, String) or getAttribute(String), so
 * an implementation stores only strings. Roles come through RoleContainerModel.
 */
package org.keycloak.models;

import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.common.enums.SslRequired;
import org.keycloak.component.ComponentModel;

/**
 * A realm as the providers see it, whatever stores it.
 */
public interface RealmModel extends RoleContainerModel {

    /**
     * RoleContainerModel declares getId as well, so this one id also identifies the container of
     * the realm roles; RoleModel.getContainerId gives it for a realm role.
     */
    String getId();

    String getName();

    void setName(String name);

    String getDisplayName();

    void setDisplayName(String displayName);

    String getDisplayNameHtml();

    void setDisplayNameHtml(String displayNameHtml);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    SslRequired getSslRequired();

    void setSslRequired(SslRequired sslRequired);

    boolean isRegistrationAllowed();

    void setRegistrationAllowed(boolean registrationAllowed);

    boolean isRegistrationEmailAsUsername();

    void setRegistrationEmailAsUsername(boolean registrationEmailAsUsername);

    boolean isRememberMe();

    void setRememberMe(boolean rememberMe);

    boolean isEditUsernameAllowed();

    void setEditUsernameAllowed(boolean editUsernameAllowed);

    boolean isUserManagedAccessAllowed();

    void setUserManagedAccessAllowed(boolean userManagedAccessAllowed);

    boolean isVerifyEmail();

    void setVerifyEmail(boolean verifyEmail);

    boolean isLoginWithEmailAllowed();

    void setLoginWithEmailAllowed(boolean loginWithEmailAllowed);

    boolean isDuplicateEmailsAllowed();

    void setDuplicateEmailsAllowed(boolean duplicateEmailsAllowed);

    boolean isResetPasswordAllowed();

    void setResetPasswordAllowed(boolean resetPasswordAllowed);

    /**
     * Every brute-force setting down to setFailureFactor is an int or a boolean, except the
     * QuickLoginCheck one, which is a long named in milliseconds while the wait settings are named
     * in seconds.
     */
    boolean isBruteForceProtected();

    void setBruteForceProtected(boolean value);

    boolean isPermanentLockout();

    void setPermanentLockout(boolean val);

    int getMaxFailureWaitSeconds();

    void setMaxFailureWaitSeconds(int val);

    int getWaitIncrementSeconds();

    void setWaitIncrementSeconds(int val);

    int getMinimumQuickLoginWaitSeconds();

    void setMinimumQuickLoginWaitSeconds(int val);

    long getQuickLoginCheckMilliSeconds();

    void setQuickLoginCheckMilliSeconds(long val);

    int getMaxDeltaTimeSeconds();

    void setMaxDeltaTimeSeconds(int val);

    int getFailureFactor();

    void setFailureFactor(int failureFactor);

    boolean isRevokeRefreshToken();

    void setRevokeRefreshToken(boolean revokeRefreshToken);

    int getRefreshTokenMaxReuse();

    /**
     * Its parameter is named revokeRefreshTokenCount; the getter beside it is
     * getRefreshTokenMaxReuse.
     */
    void setRefreshTokenMaxReuse(int revokeRefreshTokenCount);

    int getSsoSessionIdleTimeout();

    void setSsoSessionIdleTimeout(int seconds);

    int getSsoSessionMaxLifespan();

    void setSsoSessionMaxLifespan(int seconds);

    int getOfflineSessionIdleTimeout();

    void setOfflineSessionIdleTimeout(int seconds);

    boolean isOfflineSessionMaxLifespanEnabled();

    void setOfflineSessionMaxLifespanEnabled(boolean offlineSessionMaxLifespanEnabled);

    int getOfflineSessionMaxLifespan();

    void setOfflineSessionMaxLifespan(int seconds);

    int getAccessTokenLifespan();

    void setAccessTokenLifespan(int seconds);

    int getAccessTokenLifespanForImplicitFlow();

    void setAccessTokenLifespanForImplicitFlow(int seconds);

    int getAccessCodeLifespan();

    void setAccessCodeLifespan(int seconds);

    int getAccessCodeLifespanUserAction();

    void setAccessCodeLifespanUserAction(int seconds);

    int getAccessCodeLifespanLogin();

    void setAccessCodeLifespanLogin(int seconds);

    int getActionTokenGeneratedByAdminLifespan();

    void setActionTokenGeneratedByAdminLifespan(int seconds);

    int getActionTokenGeneratedByUserLifespan();

    void setActionTokenGeneratedByUserLifespan(int seconds);

    int getNotBefore();

    void setNotBefore(int notBefore);

    /**
     * Returns a parsed PasswordPolicy, not text. PasswordPolicy.parse builds one from text such as
     * length(8) and hashAlgorithm(pbkdf2-sha512), and gives PasswordPolicy.empty() for null or
     * blank text.
     */
    PasswordPolicy getPasswordPolicy();

    /**
     * Takes the parsed object, so a caller holding a string calls PasswordPolicy.parse first and
     * handles its PasswordPolicyConfigException for an unknown rule or a bad value.
     */
    void setPasswordPolicy(PasswordPolicy policy);

    Stream<RequiredCredentialModel> getRequiredCredentialsStream();

    void addRequiredCredential(String cred);

    String getLoginTheme();

    void setLoginTheme(String name);

    String getAccountTheme();

    void setAccountTheme(String name);

    String getAdminTheme();

    void setAdminTheme(String name);

    String getEmailTheme();

    void setEmailTheme(String name);

    boolean isEventsEnabled();

    void setEventsEnabled(boolean enabled);

    long getEventsExpiration();

    void setEventsExpiration(long expiration);

    Stream<String> getEventsListenersStream();

    /**
     * Takes a Set, so each listener name appears once; the getter returns a Stream, which can be
     * consumed only once per call.
     */
    void setEventsListeners(Set<String> listeners);

    Stream<String> getEnabledEventTypesStream();

    void setEnabledEventTypes(Set<String> enabledEventTypes);

    boolean isAdminEventsEnabled();

    void setAdminEventsEnabled(boolean enabled);

    boolean isAdminEventsDetailsEnabled();

    void setAdminEventsDetailsEnabled(boolean enabled);

    boolean isInternationalizationEnabled();

    void setInternationalizationEnabled(boolean enabled);

    Stream<String> getSupportedLocalesStream();

    void setSupportedLocales(Set<String> locales);

    String getDefaultLocale();

    void setDefaultLocale(String locale);

    Map<String, String> getSmtpConfig();

    void setSmtpConfig(Map<String, String> smtpConfig);

    /**
     * In the master realm, the {@code <realm>-realm} client whose roles administer this realm.
     */
    ClientModel getMasterAdminClient();

    void setMasterAdminClient(ClientModel client);

    /**
     * The composite role {@code default-roles-<realm>} that every new user of the realm gets.
     */
    RoleModel getDefaultRole();

    void setDefaultRole(RoleModel role);

    /**
     * The one abstract attribute setter: the Boolean, Integer and Long overloads below each turn
     * their value into a string and call it.
     */
    void setAttribute(String name, String value);

    /**
     * Boolean.toString gives "true" or "false". A null Boolean is passed on as null, not as the
     * text "null", so setAttribute(String, String) decides what null does. A bare null literal as
     * the value matches all four overloads and does not compile, so cast it.
     */
    default void setAttribute(String name, Boolean value) {
        setAttribute(name, value == null ? null : value.toString());
    }

    /**
     * An Integer such as 30 is stored as "30"; an int argument comes here by boxing.
     */
    default void setAttribute(String name, Integer value) {
        setAttribute(name, value == null ? null : value.toString());
    }

    /**
     * A Long such as 86400L is stored as "86400"; a literal written without L is an int and goes
     * to the Integer overload instead.
     */
    default void setAttribute(String name, Long value) {
        setAttribute(name, value == null ? null : value.toString());
    }

    void removeAttribute(String name);

    /**
     * Returns the raw string; the typed getters below return their default when it is null.
     */
    String getAttribute(String name);

    /**
     * Integer.valueOf parses the string: "30" gives 30, null gives defaultValue, and text that is
     * not an int, such as "abc" or "3000000000", throws NumberFormatException instead of falling
     * back.
     */
    default Integer getAttribute(String name, Integer defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : Integer.valueOf(value);
    }

    /**
     * Works the same way with Long.valueOf: "3000000000" now parses, but "1.5" still throws. A
     * call such as getAttribute(name, null) is ambiguous among the three overloads, so cast the
     * default.
     */
    default Long getAttribute(String name, Long defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : Long.valueOf(value);
    }

    /**
     * Boolean.valueOf never throws: "TRUE" gives true, and any other non-null text, such as "yes",
     * gives false rather than defaultValue.
     */
    default Boolean getAttribute(String name, Boolean defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : Boolean.valueOf(value);
    }

    /**
     * The values are strings, so typed attributes appear in their text form, for example "30" for
     * an Integer.
     */
    Map<String, String> getAttributes();

    /**
     * The WebAuthn policy of the two-factor WebAuthn authenticator and its register action.
     */
    default WebAuthnPolicy getWebAuthnPolicy() {
        // Builds a new WebAuthnPolicy from this realm on each call; the false argument is the only
        // difference from getWebAuthnPolicyPasswordless.
        return new WebAuthnPolicy(this, false);
    }

    /**
     * The WebAuthn policy of the passwordless WebAuthn authenticator and its register action.
     */
    default WebAuthnPolicy getWebAuthnPolicyPasswordless() {
        // Calls the same constructor with the flag true, also returning a new object on each call.
        return new WebAuthnPolicy(this, true);
    }

    /**
     * The first overload streams all clients; the second takes boxed Integer paging arguments, so
     * null can be passed for either.
     */
    Stream<ClientModel> getClientsStream();

    Stream<ClientModel> getClientsStream(Integer firstResult, Integer maxResults);

    Long getClientsCount();

    /**
     * The one-argument form takes only the clientId; the two-argument form also takes the id, so
     * the caller can choose it.
     */
    ClientModel addClient(String clientId);

    ClientModel addClient(String id, String clientId);

    /**
     * Takes the id, the key of getClientById, not the clientId used by getClientByClientId.
     */
    boolean removeClient(String id);

    ClientModel getClientById(String id);

    ClientModel getClientByClientId(String clientId);

    Stream<ClientModel> searchClientByClientIdStream(String clientId, Integer firstResult, Integer maxResults);

    Stream<ClientScopeModel> getClientScopesStream();

    /**
     * Has the same two forms as addClient: a name alone, or a chosen id together with the name.
     */
    ClientScopeModel addClientScope(String name);

    ClientScopeModel addClientScope(String id, String name);

    boolean removeClientScope(String id);

    ClientScopeModel getClientScopeById(String id);

    /**
     * Makes the client scope a realm default: new clients of its protocol get it as a default or optional scope.
     */
    void addDefaultClientScope(ClientScopeModel clientScope, boolean defaultScope);

    /**
     * Takes no defaultScope flag, unlike addDefaultClientScope and getDefaultClientScopesStream.
     */
    void removeDefaultClientScope(ClientScopeModel clientScope);

    /**
     * defaultScope picks the list: true for the default scopes, false for the optional ones,
     * matching the flag given to addDefaultClientScope.
     */
    Stream<ClientScopeModel> getDefaultClientScopesStream(boolean defaultScope);

    /**
     * Delegates with a null id and a null parent, leaving the id to the three-argument
     * createGroup.
     */
    default GroupModel createGroup(String name) {
        return createGroup(null, name, null);
    }

    default GroupModel createGroup(String id, String name) {
        return createGroup(id, name, null);
    }

    /**
     * The only abstract createGroup; both defaults above call it, so an implementation overrides
     * just this one.
     */
    GroupModel createGroup(String id, String name, GroupModel toParent);

    GroupModel getGroupById(String id);

    Stream<GroupModel> getGroupsStream();

    Long getGroupsCount(Boolean onlyTopGroups);

    Stream<GroupModel> getTopLevelGroupsStream();

    boolean removeGroup(GroupModel group);

    void moveGroup(GroupModel group, GroupModel toParent);

    Stream<GroupModel> getDefaultGroupsStream();

    void addDefaultGroup(GroupModel group);

    void removeDefaultGroup(GroupModel group);

    /**
     * Validates the component through its factory (which may complete its config, e.g. generate keys) and stores it.
     */
    ComponentModel addComponentModel(ComponentModel model);

    /**
     * Stores the component as it is, without validation.
     */
    ComponentModel importComponentModel(ComponentModel model);

    void updateComponent(ComponentModel component);

    void removeComponent(ComponentModel component);

    Stream<ComponentModel> getComponentsStream();

    /**
     * Narrows the stream to the components under parentId; the next overload also filters by
     * providerType.
     */
    Stream<ComponentModel> getComponentsStream(String parentId);

    Stream<ComponentModel> getComponentsStream(String parentId, String providerType);

    ComponentModel getComponent(String id);

    /**
     * Seven flow bindings follow, each a getter and setter pair of AuthenticationFlowModel:
     * browser, registration, direct grant, reset credentials, client authentication, Docker and
     * first broker login.
     */
    AuthenticationFlowModel getBrowserFlow();

    void setBrowserFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getRegistrationFlow();

    void setRegistrationFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getDirectGrantFlow();

    void setDirectGrantFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getResetCredentialsFlow();

    void setResetCredentialsFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getClientAuthenticationFlow();

    void setClientAuthenticationFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getDockerAuthenticationFlow();

    void setDockerAuthenticationFlow(AuthenticationFlowModel flow);

    AuthenticationFlowModel getFirstBrokerLoginFlow();

    void setFirstBrokerLoginFlow(AuthenticationFlowModel flow);

    Stream<AuthenticationFlowModel> getAuthenticationFlowsStream();

    /**
     * Flows can be found by alias here or by id with getAuthenticationFlowById.
     */
    AuthenticationFlowModel getFlowByAlias(String alias);

    AuthenticationFlowModel addAuthenticationFlow(AuthenticationFlowModel model);

    AuthenticationFlowModel getAuthenticationFlowById(String id);

    void removeAuthenticationFlow(AuthenticationFlowModel model);

    void updateAuthenticationFlow(AuthenticationFlowModel model);

    /**
     * The executions of the flow, by priority.
     */
    Stream<AuthenticationExecutionModel> getAuthenticationExecutionsStream(String flowId);

    AuthenticationExecutionModel getAuthenticationExecutionById(String id);

    AuthenticationExecutionModel addAuthenticatorExecution(AuthenticationExecutionModel model);

    void updateAuthenticatorExecution(AuthenticationExecutionModel model);

    void removeAuthenticatorExecution(AuthenticationExecutionModel model);

    Stream<AuthenticatorConfigModel> getAuthenticatorConfigsStream();

    AuthenticatorConfigModel addAuthenticatorConfig(AuthenticatorConfigModel model);

    void updateAuthenticatorConfig(AuthenticatorConfigModel model);

    void removeAuthenticatorConfig(AuthenticatorConfigModel model);

    /**
     * Authenticator configs, like flows and required actions, can be looked up by id or by alias.
     */
    AuthenticatorConfigModel getAuthenticatorConfigById(String id);

    AuthenticatorConfigModel getAuthenticatorConfigByAlias(String alias);

    Stream<RequiredActionProviderModel> getRequiredActionProvidersStream();

    RequiredActionProviderModel addRequiredActionProvider(RequiredActionProviderModel model);

    void updateRequiredActionProvider(RequiredActionProviderModel model);

    void removeRequiredActionProvider(RequiredActionProviderModel model);

    RequiredActionProviderModel getRequiredActionProviderById(String id);

    RequiredActionProviderModel getRequiredActionProviderByAlias(String alias);

    /**
     * The realm's own translations of message keys, by locale.
     */
    Map<String, Map<String, String>> getRealmLocalizationTexts();

    /**
     * Returns one locale's key-to-text map, the inner map of getRealmLocalizationTexts.
     */
    Map<String, String> getRealmLocalizationTextsByLocale(String locale);

    /**
     * Adds the texts to those of the locale, replacing the values of keys it already has.
     */
    void createOrUpdateRealmLocalizationTexts(String locale, Map<String, String> localizationTexts);

    /**
     * Drops a whole locale; the next method drops one key. Both report their result as a boolean.
     */
    boolean removeRealmLocalizationTexts(String locale);

    boolean removeRealmLocalizationText(String locale, String key);

    Stream<IdentityProviderModel> getIdentityProvidersStream();

    /**
     * Identity providers are keyed by alias within the realm, and their mappers are reached with
     * the same alias, passed as brokerAlias.
     */
    IdentityProviderModel getIdentityProviderByAlias(String alias);

    /**
     * Stores the identity provider; its alias must be new in the realm.
     */
    void addIdentityProvider(IdentityProviderModel identityProvider);

    void updateIdentityProvider(IdentityProviderModel identityProvider);

    /**
     * Removes the identity provider and its mappers.
     */
    boolean removeIdentityProviderByAlias(String alias);

    Stream<IdentityProviderMapperModel> getIdentityProviderMappersByAliasStream(String brokerAlias);

    IdentityProviderMapperModel getIdentityProviderMapperById(String id);

    IdentityProviderMapperModel addIdentityProviderMapper(IdentityProviderMapperModel model);

    void updateIdentityProviderMapper(IdentityProviderMapperModel mapping);

    void removeIdentityProviderMapper(IdentityProviderMapperModel mapping);
}
