/*
 * Presents one stored realm as a RealmModel. Plain settings read and write RealmEntity columns,
 * other settings go through the realm's attribute rows, and roles, clients, client scopes and
 * groups are handed to the session's providers with this adapter as the realm. Components,
 * authentication flows, executions, authenticator configs, required actions, identity providers,
 * their mappers and localization texts are kept as entities through the entity manager. Their find
 * helpers return null for a row of another realm, which keeps lookups by id inside this realm.
 * Private fill and toModel helpers copy fields between models and entities, copying maps so
 * neither side shares the other's.
 */
package org.keycloak.models.jpa;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.common.enums.SslRequired;
import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.component.ComponentFactory;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.PasswordPolicy;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.RequiredCredentialModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.AuthenticatorConfigEntity;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.models.jpa.entities.IdentityProviderMapperEntity;
import org.keycloak.models.jpa.entities.RealmAttributeEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity;
import org.keycloak.models.jpa.entities.RequiredActionProviderEntity;
import org.keycloak.models.jpa.entities.RequiredCredentialEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * A realm over its {@link RealmEntity}; settings without a column live in {@code REALM_ATTRIBUTE}. Clients, roles,
 * groups and client scopes go through the session's providers.
 */
public class RealmAdapter implements RealmModel {

    /**
     * Used to reach the other providers and the admin realm, and to parse the password policy.
     */
    private final KeycloakSession session;
    /**
     * The entity manager that owns the realm entity; new child entities are persisted and removed
     * through it.
     */
    private final EntityManager em;
    /**
     * The managed realm entity; setters change it directly, and the changes reach the database
     * when it is flushed.
     */
    private final RealmEntity realm;
    /**
     * The parsed password policy, filled on the first getPasswordPolicy and replaced by
     * setPasswordPolicy; it lives only as long as this adapter.
     */
    private PasswordPolicy passwordPolicy;

    public RealmAdapter(KeycloakSession session, EntityManager em, RealmEntity realm) {
        this.session = session;
        this.em = em;
        this.realm = realm;
    }

    /**
     * Gives other JPA code the managed entity behind this model.
     */
    public RealmEntity getEntity() {
        return realm;
    }

    @Override
    public String getId() {
        return realm.getId();
    }

    @Override
    public String getName() {
        return realm.getName();
    }

    @Override
    public void setName(String name) {
        realm.setName(name);
    }

    @Override
    public String getDisplayName() {
        // Display names have no column and are kept as realm attributes, so setting null removes
        // the attribute through setAttribute.
        return getAttribute("displayName");
    }

    @Override
    public void setDisplayName(String displayName) {
        setAttribute("displayName", displayName);
    }

    @Override
    public String getDisplayNameHtml() {
        return getAttribute("displayNameHtml");
    }

    @Override
    public void setDisplayNameHtml(String displayNameHtml) {
        setAttribute("displayNameHtml", displayNameHtml);
    }

    @Override
    public boolean isEnabled() {
        return realm.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        realm.setEnabled(enabled);
    }

    @Override
    public SslRequired getSslRequired() {
        // Stored lower-case and turned back into the enum by its upper-cased name, so a constant
        // named X is stored as "x" and read back as X. A null column gives null, and a string that
        // names no constant makes valueOf throw IllegalArgumentException.
        return realm.getSslRequired() == null ? null : SslRequired.valueOf(realm.getSslRequired().toUpperCase());
    }

    @Override
    public void setSslRequired(SslRequired sslRequired) {
        // The enum name is stored lower-cased, the form getSslRequired expects.
        realm.setSslRequired(sslRequired == null ? null : sslRequired.name().toLowerCase());
    }

    @Override
    public boolean isRegistrationAllowed() {
        return realm.isRegistrationAllowed();
    }

    @Override
    public void setRegistrationAllowed(boolean registrationAllowed) {
        realm.setRegistrationAllowed(registrationAllowed);
    }

    @Override
    public boolean isRegistrationEmailAsUsername() {
        return realm.isRegistrationEmailAsUsername();
    }

    @Override
    public void setRegistrationEmailAsUsername(boolean registrationEmailAsUsername) {
        realm.setRegistrationEmailAsUsername(registrationEmailAsUsername);
    }

    @Override
    public boolean isRememberMe() {
        return realm.isRememberMe();
    }

    @Override
    public void setRememberMe(boolean rememberMe) {
        realm.setRememberMe(rememberMe);
    }

    @Override
    public boolean isEditUsernameAllowed() {
        return realm.isEditUsernameAllowed();
    }

    @Override
    public void setEditUsernameAllowed(boolean editUsernameAllowed) {
        realm.setEditUsernameAllowed(editUsernameAllowed);
    }

    @Override
    public boolean isUserManagedAccessAllowed() {
        return realm.isAllowUserManagedAccess();
    }

    @Override
    public void setUserManagedAccessAllowed(boolean userManagedAccessAllowed) {
        realm.setAllowUserManagedAccess(userManagedAccessAllowed);
    }

    @Override
    public boolean isVerifyEmail() {
        return realm.isVerifyEmail();
    }

    @Override
    public void setVerifyEmail(boolean verifyEmail) {
        realm.setVerifyEmail(verifyEmail);
    }

    @Override
    public boolean isLoginWithEmailAllowed() {
        return realm.isLoginWithEmailAllowed();
    }

    @Override
    public void setLoginWithEmailAllowed(boolean loginWithEmailAllowed) {
        realm.setLoginWithEmailAllowed(loginWithEmailAllowed);
    }

    @Override
    public boolean isDuplicateEmailsAllowed() {
        return realm.isDuplicateEmailsAllowed();
    }

    @Override
    public void setDuplicateEmailsAllowed(boolean duplicateEmailsAllowed) {
        realm.setDuplicateEmailsAllowed(duplicateEmailsAllowed);
    }

    @Override
    public boolean isResetPasswordAllowed() {
        return realm.isResetPasswordAllowed();
    }

    @Override
    public void setResetPasswordAllowed(boolean resetPasswordAllowed) {
        realm.setResetPasswordAllowed(resetPasswordAllowed);
    }

    @Override
    public boolean isBruteForceProtected() {
        // Brute-force settings have no column; they go through the typed attribute overloads under
        // their own keys, here with false given as the fallback when the attribute is unset.
        return getAttribute("bruteForceProtected", false);
    }

    @Override
    public void setBruteForceProtected(boolean value) {
        setAttribute("bruteForceProtected", value);
    }

    @Override
    public boolean isPermanentLockout() {
        return getAttribute("permanentLockout", false);
    }

    @Override
    public void setPermanentLockout(boolean val) {
        setAttribute("permanentLockout", val);
    }

    @Override
    public int getMaxFailureWaitSeconds() {
        // Given 0 as the fallback, like the other integer brute-force settings that follow.
        return getAttribute("maxFailureWaitSeconds", 0);
    }

    @Override
    public void setMaxFailureWaitSeconds(int val) {
        setAttribute("maxFailureWaitSeconds", val);
    }

    @Override
    public int getWaitIncrementSeconds() {
        return getAttribute("waitIncrementSeconds", 0);
    }

    @Override
    public void setWaitIncrementSeconds(int val) {
        setAttribute("waitIncrementSeconds", val);
    }

    @Override
    public int getMinimumQuickLoginWaitSeconds() {
        return getAttribute("minimumQuickLoginWaitSeconds", 0);
    }

    @Override
    public void setMinimumQuickLoginWaitSeconds(int val) {
        setAttribute("minimumQuickLoginWaitSeconds", val);
    }

    @Override
    public long getQuickLoginCheckMilliSeconds() {
        // A long setting, with 0L as the fallback.
        return getAttribute("quickLoginCheckMilliSeconds", 0L);
    }

    @Override
    public void setQuickLoginCheckMilliSeconds(long val) {
        setAttribute("quickLoginCheckMilliSeconds", val);
    }

    @Override
    public int getMaxDeltaTimeSeconds() {
        return getAttribute("maxDeltaTimeSeconds", 0);
    }

    @Override
    public void setMaxDeltaTimeSeconds(int val) {
        setAttribute("maxDeltaTimeSeconds", val);
    }

    @Override
    public int getFailureFactor() {
        return getAttribute("failureFactor", 0);
    }

    @Override
    public void setFailureFactor(int failureFactor) {
        setAttribute("failureFactor", failureFactor);
    }

    @Override
    public boolean isRevokeRefreshToken() {
        return realm.isRevokeRefreshToken();
    }

    @Override
    public void setRevokeRefreshToken(boolean revokeRefreshToken) {
        realm.setRevokeRefreshToken(revokeRefreshToken);
    }

    @Override
    public int getRefreshTokenMaxReuse() {
        return realm.getRefreshTokenMaxReuse();
    }

    @Override
    public void setRefreshTokenMaxReuse(int revokeRefreshTokenCount) {
        realm.setRefreshTokenMaxReuse(revokeRefreshTokenCount);
    }

    @Override
    public int getSsoSessionIdleTimeout() {
        return realm.getSsoSessionIdleTimeout();
    }

    @Override
    public void setSsoSessionIdleTimeout(int seconds) {
        realm.setSsoSessionIdleTimeout(seconds);
    }

    @Override
    public int getSsoSessionMaxLifespan() {
        return realm.getSsoSessionMaxLifespan();
    }

    @Override
    public void setSsoSessionMaxLifespan(int seconds) {
        realm.setSsoSessionMaxLifespan(seconds);
    }

    @Override
    public int getOfflineSessionIdleTimeout() {
        return realm.getOfflineSessionIdleTimeout();
    }

    @Override
    public void setOfflineSessionIdleTimeout(int seconds) {
        realm.setOfflineSessionIdleTimeout(seconds);
    }

    @Override
    public boolean isOfflineSessionMaxLifespanEnabled() {
        // Also kept as an attribute, with false as the fallback.
        return getAttribute("offlineSessionMaxLifespanEnabled", false);
    }

    @Override
    public void setOfflineSessionMaxLifespanEnabled(boolean offlineSessionMaxLifespanEnabled) {
        setAttribute("offlineSessionMaxLifespanEnabled", offlineSessionMaxLifespanEnabled);
    }

    @Override
    public int getOfflineSessionMaxLifespan() {
        // Falls back to 5184000 seconds, which is 60 days (60 × 86400), when the attribute is
        // unset.
        return getAttribute("offlineSessionMaxLifespan", 5184000);
    }

    @Override
    public void setOfflineSessionMaxLifespan(int seconds) {
        setAttribute("offlineSessionMaxLifespan", seconds);
    }

    @Override
    public int getAccessTokenLifespan() {
        return realm.getAccessTokenLifespan();
    }

    @Override
    public void setAccessTokenLifespan(int seconds) {
        realm.setAccessTokenLifespan(seconds);
    }

    @Override
    public int getAccessTokenLifespanForImplicitFlow() {
        return realm.getAccessTokenLifespanForImplicitFlow();
    }

    @Override
    public void setAccessTokenLifespanForImplicitFlow(int seconds) {
        realm.setAccessTokenLifespanForImplicitFlow(seconds);
    }

    @Override
    public int getAccessCodeLifespan() {
        return realm.getAccessCodeLifespan();
    }

    @Override
    public void setAccessCodeLifespan(int seconds) {
        realm.setAccessCodeLifespan(seconds);
    }

    @Override
    public int getAccessCodeLifespanUserAction() {
        return realm.getAccessCodeLifespanUserAction();
    }

    @Override
    public void setAccessCodeLifespanUserAction(int seconds) {
        realm.setAccessCodeLifespanUserAction(seconds);
    }

    @Override
    public int getAccessCodeLifespanLogin() {
        return realm.getAccessCodeLifespanLogin();
    }

    @Override
    public void setAccessCodeLifespanLogin(int seconds) {
        realm.setAccessCodeLifespanLogin(seconds);
    }

    @Override
    public int getActionTokenGeneratedByAdminLifespan() {
        // Falls back to 12 × 60 × 60 = 43200 seconds, which is 12 hours.
        return getAttribute("actionTokenGeneratedByAdminLifespan", 12 * 60 * 60);
    }

    @Override
    public void setActionTokenGeneratedByAdminLifespan(int seconds) {
        setAttribute("actionTokenGeneratedByAdminLifespan", seconds);
    }

    @Override
    public int getActionTokenGeneratedByUserLifespan() {
        // Without its own attribute, this lifespan follows getAccessCodeLifespanUserAction, so
        // changing that column also changes this value until this attribute is set.
        return getAttribute("actionTokenGeneratedByUserLifespan", getAccessCodeLifespanUserAction());
    }

    @Override
    public void setActionTokenGeneratedByUserLifespan(int seconds) {
        setAttribute("actionTokenGeneratedByUserLifespan", seconds);
    }

    @Override
    public int getNotBefore() {
        return realm.getNotBefore();
    }

    @Override
    public void setNotBefore(int notBefore) {
        realm.setNotBefore(notBefore);
    }

    @Override
    public PasswordPolicy getPasswordPolicy() {
        // The stored policy string is parsed once per adapter and the parsed object is reused from
        // then on; only setPasswordPolicy replaces it.
        if (passwordPolicy == null) {
            passwordPolicy = PasswordPolicy.parse(session, realm.getPasswordPolicy());
        }
        return passwordPolicy;
    }

    @Override
    public void setPasswordPolicy(PasswordPolicy policy) {
        // Cache and column are set together, so getPasswordPolicy returns this very object. Null
        // clears both, and a later get then parses the stored null again.
        passwordPolicy = policy;
        realm.setPasswordPolicy(policy == null ? null : policy.toString());
    }

    @Override
    public Stream<RequiredCredentialModel> getRequiredCredentialsStream() {
        // Each call builds fresh models from the entity's collection, so changing a returned model
        // does not change the realm.
        return realm.getRequiredCredentials().stream().map(entity -> {
            RequiredCredentialModel model = new RequiredCredentialModel();
            model.setType(entity.getType());
            model.setInput(entity.isInput());
            model.setSecret(entity.isSecret());
            model.setFormLabel(entity.getFormLabel());
            return model;
        });
    }

    @Override
    public void addRequiredCredential(String type) {
        // Only built-in credential types can be required, and an unknown type fails with
        // ModelException. The entity copies the type, input, secret and form label from the
        // built-in model.
        RequiredCredentialModel model = RequiredCredentialModel.BUILT_IN.get(type);
        if (model == null) {
            throw new ModelException("Unknown credential type " + type);
        }
        RequiredCredentialEntity entity = new RequiredCredentialEntity();
        entity.setRealm(realm);
        entity.setType(model.getType());
        entity.setInput(model.isInput());
        entity.setSecret(model.isSecret());
        entity.setFormLabel(model.getFormLabel());
        em.persist(entity);
        // Added to the realm's collection as well as persisted, so the new entry shows in
        // getRequiredCredentialsStream within the same session.
        realm.getRequiredCredentials().add(entity);
    }

    @Override
    public String getLoginTheme() {
        return realm.getLoginTheme();
    }

    @Override
    public void setLoginTheme(String name) {
        realm.setLoginTheme(name);
    }

    @Override
    public String getAccountTheme() {
        return realm.getAccountTheme();
    }

    @Override
    public void setAccountTheme(String name) {
        realm.setAccountTheme(name);
    }

    @Override
    public String getAdminTheme() {
        return realm.getAdminTheme();
    }

    @Override
    public void setAdminTheme(String name) {
        realm.setAdminTheme(name);
    }

    @Override
    public String getEmailTheme() {
        return realm.getEmailTheme();
    }

    @Override
    public void setEmailTheme(String name) {
        realm.setEmailTheme(name);
    }

    @Override
    public boolean isEventsEnabled() {
        return realm.isEventsEnabled();
    }

    @Override
    public void setEventsEnabled(boolean enabled) {
        realm.setEventsEnabled(enabled);
    }

    @Override
    public long getEventsExpiration() {
        return realm.getEventsExpiration();
    }

    @Override
    public void setEventsExpiration(long expiration) {
        realm.setEventsExpiration(expiration);
    }

    @Override
    public Stream<String> getEventsListenersStream() {
        // Streams the managed collection directly.
        return realm.getEventsListeners().stream();
    }

    @Override
    public void setEventsListeners(Set<String> listeners) {
        // The managed collection is cleared and refilled in place rather than replaced; a null set
        // throws NullPointerException from addAll after the clear.
        realm.getEventsListeners().clear();
        realm.getEventsListeners().addAll(listeners);
    }

    @Override
    public Stream<String> getEnabledEventTypesStream() {
        return realm.getEnabledEventTypes().stream();
    }

    @Override
    public void setEnabledEventTypes(Set<String> enabledEventTypes) {
        // The same in-place replacement as for the event listeners.
        realm.getEnabledEventTypes().clear();
        realm.getEnabledEventTypes().addAll(enabledEventTypes);
    }

    @Override
    public boolean isAdminEventsEnabled() {
        return realm.isAdminEventsEnabled();
    }

    @Override
    public void setAdminEventsEnabled(boolean enabled) {
        realm.setAdminEventsEnabled(enabled);
    }

    @Override
    public boolean isAdminEventsDetailsEnabled() {
        return realm.isAdminEventsDetailsEnabled();
    }

    @Override
    public void setAdminEventsDetailsEnabled(boolean enabled) {
        realm.setAdminEventsDetailsEnabled(enabled);
    }

    @Override
    public boolean isInternationalizationEnabled() {
        return realm.isInternationalizationEnabled();
    }

    @Override
    public void setInternationalizationEnabled(boolean enabled) {
        realm.setInternationalizationEnabled(enabled);
    }

    @Override
    public Stream<String> getSupportedLocalesStream() {
        return realm.getSupportedLocales().stream();
    }

    @Override
    public void setSupportedLocales(Set<String> locales) {
        // The same in-place replacement, here for the supported locales.
        realm.getSupportedLocales().clear();
        realm.getSupportedLocales().addAll(locales);
    }

    @Override
    public String getDefaultLocale() {
        return realm.getDefaultLocale();
    }

    @Override
    public void setDefaultLocale(String locale) {
        realm.setDefaultLocale(locale);
    }

    @Override
    public Map<String, String> getSmtpConfig() {
        // A read-only view of the entity's map; changes go through setSmtpConfig.
        return Collections.unmodifiableMap(realm.getSmtpConfig());
    }

    @Override
    public void setSmtpConfig(Map<String, String> smtpConfig) {
        // Replaces every entry, so keys missing from the new map are dropped.
        realm.getSmtpConfig().clear();
        realm.getSmtpConfig().putAll(smtpConfig);
    }

    @Override
    public ClientModel getMasterAdminClient() {
        // The stored value is the internal id of a client that lives in the admin realm, not in
        // this realm.
        String masterAdminClientId = realm.getMasterAdminClient();
        if (masterAdminClientId == null) {
            return null;
        }
        // Looked up by the configured admin realm name; if that realm or the client is missing,
        // the result is null.
        RealmModel masterRealm = session.realms().getRealmByName(org.keycloak.Config.getAdminRealm());
        return masterRealm == null ? null : session.clients().getClientById(masterRealm, masterAdminClientId);
    }

    @Override
    public void setMasterAdminClient(ClientModel client) {
        // Only the client's internal id is kept, and null clears it.
        realm.setMasterAdminClient(client == null ? null : client.getId());
    }

    @Override
    public RoleModel getDefaultRole() {
        // Resolved through the role provider on each call; no stored id gives null.
        return realm.getDefaultRoleId() == null ? null : session.roles().getRoleById(this, realm.getDefaultRoleId());
    }

    @Override
    public void setDefaultRole(RoleModel role) {
        // A null role throws NullPointerException, so this setter cannot clear the default role.
        realm.setDefaultRoleId(role.getId());
    }

    @Override
    public void setAttribute(String name, String value) {
        // A null value removes the attribute instead of storing null.
        if (value == null) {
            removeAttribute(name);
            return;
        }
        // An existing attribute with that name is updated in place, and only when none exists is a
        // new row persisted and added to the collection, so repeated sets of one name update the
        // same row.
        for (RealmAttributeEntity attribute : realm.getAttributes()) {
            if (attribute.getName().equals(name)) {
                attribute.setValue(value);
                return;
            }
        }
        RealmAttributeEntity attribute = new RealmAttributeEntity();
        attribute.setRealm(realm);
        attribute.setName(name);
        attribute.setValue(value);
        em.persist(attribute);
        realm.getAttributes().add(attribute);
    }

    @Override
    public void removeAttribute(String name) {
        // Every row with that name is removed from both the collection and the entity manager; an
        // absent name changes nothing.
        realm.getAttributes().removeIf(attribute -> {
            if (attribute.getName().equals(name)) {
                em.remove(attribute);
                return true;
            }
            return false;
        });
    }

    @Override
    public String getAttribute(String name) {
        // Returns the value of the first matching row, or null; the search runs in memory over the
        // loaded collection.
        return realm.getAttributes().stream().filter(a -> a.getName().equals(name))
                .map(RealmAttributeEntity::getValue).findFirst().orElse(null);
    }

    @Override
    public Map<String, String> getAttributes() {
        // Builds a fresh map on each call; if two rows shared a name, the later one would win.
        Map<String, String> attributes = new HashMap<>();
        realm.getAttributes().forEach(a -> attributes.put(a.getName(), a.getValue()));
        return attributes;
    }

    @Override
    public RoleModel getRole(String name) {
        // The role, client, client-scope and group calls below go to the session's providers with
        // this adapter as the realm, so storage for those is theirs.
        return session.roles().getRealmRole(this, name);
    }

    @Override
    public RoleModel addRole(String name) {
        return session.roles().addRealmRole(this, name);
    }

    @Override
    public RoleModel addRole(String id, String name) {
        return session.roles().addRealmRole(this, id, name);
    }

    @Override
    public boolean removeRole(RoleModel role) {
        return session.roles().removeRole(role);
    }

    @Override
    public Stream<RoleModel> getRolesStream() {
        return session.roles().getRealmRolesStream(this);
    }

    @Override
    public Stream<RoleModel> getRolesStream(Integer firstResult, Integer maxResults) {
        return session.roles().getRealmRolesStream(this, firstResult, maxResults);
    }

    @Override
    public Stream<RoleModel> searchForRolesStream(String search, Integer first, Integer max) {
        return session.roles().searchForRolesStream(this, search, first, max);
    }

    @Override
    public Stream<ClientModel> getClientsStream() {
        return session.clients().getClientsStream(this);
    }

    @Override
    public Stream<ClientModel> getClientsStream(Integer firstResult, Integer maxResults) {
        return session.clients().getClientsStream(this, firstResult, maxResults);
    }

    @Override
    public Long getClientsCount() {
        return session.clients().getClientsCount(this);
    }

    @Override
    public ClientModel addClient(String clientId) {
        return session.clients().addClient(this, clientId);
    }

    @Override
    public ClientModel addClient(String id, String clientId) {
        return session.clients().addClient(this, id, clientId);
    }

    @Override
    public boolean removeClient(String id) {
        return session.clients().removeClient(this, id);
    }

    @Override
    public ClientModel getClientById(String id) {
        return session.clients().getClientById(this, id);
    }

    @Override
    public ClientModel getClientByClientId(String clientId) {
        return session.clients().getClientByClientId(this, clientId);
    }

    @Override
    public Stream<ClientModel> searchClientByClientIdStream(String clientId, Integer firstResult, Integer maxResults) {
        return session.clients().searchClientsByClientIdStream(this, clientId, firstResult, maxResults);
    }

    @Override
    public Stream<ClientScopeModel> getClientScopesStream() {
        return session.clientScopes().getClientScopesStream(this);
    }

    @Override
    public ClientScopeModel addClientScope(String name) {
        return session.clientScopes().addClientScope(this, name);
    }

    @Override
    public ClientScopeModel addClientScope(String id, String name) {
        return session.clientScopes().addClientScope(this, id, name);
    }

    @Override
    public boolean removeClientScope(String id) {
        return session.clientScopes().removeClientScope(this, id);
    }

    @Override
    public ClientScopeModel getClientScopeById(String id) {
        return session.clientScopes().getClientScopeById(this, id);
    }

    @Override
    public void addDefaultClientScope(ClientScopeModel clientScope, boolean defaultScope) {
        // Each call persists a new mapping row; defaultScope records which of the two lists read
        // back by getDefaultClientScopesStream the scope joins.
        DefaultClientScopeRealmMappingEntity entity = new DefaultClientScopeRealmMappingEntity();
        entity.setClientScopeId(clientScope.getId());
        entity.setRealm(realm);
        entity.setDefaultScope(defaultScope);
        em.persist(entity);
    }

    @Override
    public void removeDefaultClientScope(ClientScopeModel clientScope) {
        // removed through the persistence context, so that the same mapping can be added again in the transaction
        em.createQuery("select m from DefaultClientScopeRealmMappingEntity m where m.realm = :realm and m.clientScopeId = :scope",
                DefaultClientScopeRealmMappingEntity.class).setParameter("realm", realm).setParameter("scope", clientScope.getId())
                .getResultList().forEach(em::remove);
        // Flushed so the deletion reaches the database within this call.
        em.flush();
    }

    @Override
    public Stream<ClientScopeModel> getDefaultClientScopesStream(boolean defaultScope) {
        // Only the ids are selected, and each one is resolved through the client-scope provider;
        // ids of scopes that no longer exist are dropped.
        return em.createQuery("select m.clientScopeId from DefaultClientScopeRealmMappingEntity m where m.realm = :realm"
                        + " and m.defaultScope = :defaultScope", String.class)
                .setParameter("realm", realm).setParameter("defaultScope", defaultScope).getResultStream()
                .map(this::getClientScopeById).filter(Objects::nonNull);
    }

    @Override
    public GroupModel createGroup(String id, String name, GroupModel toParent) {
        return session.groups().createGroup(this, id, name, toParent);
    }

    @Override
    public GroupModel getGroupById(String id) {
        return session.groups().getGroupById(this, id);
    }

    @Override
    public Stream<GroupModel> getGroupsStream() {
        return session.groups().getGroupsStream(this);
    }

    @Override
    public Long getGroupsCount(Boolean onlyTopGroups) {
        return session.groups().getGroupsCount(this, onlyTopGroups);
    }

    @Override
    public Stream<GroupModel> getTopLevelGroupsStream() {
        return session.groups().getTopLevelGroupsStream(this);
    }

    @Override
    public boolean removeGroup(GroupModel group) {
        return session.groups().removeGroup(this, group);
    }

    @Override
    public void moveGroup(GroupModel group, GroupModel toParent) {
        session.groups().moveGroup(this, group, toParent);
    }

    @Override
    public Stream<GroupModel> getDefaultGroupsStream() {
        // Default groups are kept as ids; ids that no longer resolve to a group are skipped.
        return realm.getDefaultGroupIds().stream().map(this::getGroupById).filter(Objects::nonNull);
    }

    @Override
    public void addDefaultGroup(GroupModel group) {
        // Stores only the group's id in the realm's collection.
        realm.getDefaultGroupIds().add(group.getId());
    }

    @Override
    public void removeDefaultGroup(GroupModel group) {
        realm.getDefaultGroupIds().remove(group.getId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public ComponentModel addComponentModel(ComponentModel model) {
        // The provider type names a provider class in the session. A type with no class, or an id
        // with no factory for that class, fails with ModelException before anything is stored.
        Class<? extends Provider> providerClass = session.getProviderClass(model.getProviderType());
        ProviderFactory<?> factory = providerClass == null ? null
                : session.getKeycloakSessionFactory().getProviderFactory(providerClass, model.getProviderId());
        if (factory == null) {
            throw new ModelException("Unknown provider " + model.getProviderId() + " of type " + model.getProviderType());
        }
        // Validation comes before the import, so an invalid configuration throws and nothing is
        // persisted.
        if (factory instanceof ComponentFactory) {
            ((ComponentFactory<?, ?>) factory).validateConfiguration(session, this, model);
        }
        importComponentModel(model);
        // onCreate runs only after the import has given the model its id and parent.
        if (factory instanceof ComponentFactory) {
            ((ComponentFactory<?, ?>) factory).onCreate(session, this, model);
        }
        return model;
    }

    @Override
    public ComponentModel importComponentModel(ComponentModel model) {
        ComponentEntity entity = new ComponentEntity();
        // A null id gets a generated one.
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        entity.setRealm(realm);
        entity.setName(model.getName());
        entity.setProviderType(model.getProviderType());
        entity.setProviderId(model.getProviderId());
        // A component without a parent hangs off the realm itself, with the realm id as its
        // parent.
        entity.setParentId(model.getParentId() == null ? realm.getId() : model.getParentId());
        entity.setSubType(model.getSubType());
        // The entity is persisted before its config rows are written, since each config row refers
        // to it.
        em.persist(entity);
        setConfig(model, entity);
        // The id and parent are written back into the caller's model, so the caller sees the
        // values assigned here.
        model.setId(entity.getId());
        model.setParentId(entity.getParentId());
        return model;
    }

    /**
     * Replaces every config row: old rows are removed from the entity manager and the collection,
     * then one row is written per value. E.g. a config {"priority": ["100"], "keys": ["a", "b"]}
     * gives three rows, two of them named keys.
     */
    private void setConfig(ComponentModel model, ComponentEntity entity) {
        entity.getComponentConfigs().forEach(em::remove);
        entity.getComponentConfigs().clear();
        model.getConfig().forEach((name, values) -> {
            for (String value : values) {
                ComponentConfigEntity config = new ComponentConfigEntity();
                config.setId(KeycloakModelUtils.generateId());
                config.setComponent(entity);
                config.setName(name);
                config.setValue(value);
                em.persist(config);
                entity.getComponentConfigs().add(config);
            }
        });
    }

    @Override
    public void updateComponent(ComponentModel component) {
        // Unknown ids and components of other realms are ignored without error.
        ComponentEntity entity = findComponent(component.getId());
        if (entity == null) {
            return;
        }
        entity.setName(component.getName());
        entity.setProviderId(component.getProviderId());
        entity.setProviderType(component.getProviderType());
        // Unlike importComponentModel, a null parent is stored as null here rather than replaced
        // by the realm id.
        entity.setParentId(component.getParentId());
        entity.setSubType(component.getSubType());
        setConfig(component, entity);
    }

    @Override
    public void removeComponent(ComponentModel component) {
        ComponentEntity entity = findComponent(component.getId());
        if (entity == null) {
            return;
        }
        // Children, found by parent id, are removed first and recursively, so a whole subtree
        // goes; each removal passes through findComponent again.
        getComponentsStream(entity.getId()).forEach(this::removeComponent);
        em.remove(entity);
    }

    private ComponentEntity findComponent(String id) {
        ComponentEntity entity = id == null ? null : em.find(ComponentEntity.class, id);
        // A component of another realm is treated as absent.
        return entity == null || !entity.getRealm().getId().equals(realm.getId()) ? null : entity;
    }

    @Override
    public Stream<ComponentModel> getComponentsStream() {
        // Every component of the realm is loaded and turned into a model; the parent and type
        // filters below run in memory on this stream.
        return em.createQuery("select c from ComponentEntity c where c.realm = :realm", ComponentEntity.class)
                .setParameter("realm", realm).getResultStream().map(RealmAdapter::toModel);
    }

    @Override
    public Stream<ComponentModel> getComponentsStream(String parentId) {
        // Objects.equals lets a null parent id match components stored with a null parent.
        return getComponentsStream().filter(c -> Objects.equals(c.getParentId(), parentId));
    }

    @Override
    public Stream<ComponentModel> getComponentsStream(String parentId, String providerType) {
        return getComponentsStream(parentId).filter(c -> Objects.equals(c.getProviderType(), providerType));
    }

    @Override
    public ComponentModel getComponent(String id) {
        ComponentEntity entity = findComponent(id);
        return entity == null ? null : toModel(entity);
    }

    /**
     * Config rows become a multivalued map that groups values by name in the collection's order.
     */
    private static ComponentModel toModel(ComponentEntity entity) {
        ComponentModel model = new ComponentModel();
        model.setId(entity.getId());
        model.setName(entity.getName());
        model.setProviderId(entity.getProviderId());
        model.setProviderType(entity.getProviderType());
        model.setParentId(entity.getParentId());
        model.setSubType(entity.getSubType());
        MultivaluedHashMap<String, String> config = new MultivaluedHashMap<>();
        entity.getComponentConfigs().forEach(c -> config.add(c.getName(), c.getValue()));
        model.setConfig(config);
        return model;
    }

    @Override
    public AuthenticationFlowModel getBrowserFlow() {
        // The realm stores only flow ids; an id that is unset or points outside this realm gives
        // null.
        return getAuthenticationFlowById(realm.getBrowserFlow());
    }

    @Override
    public void setBrowserFlow(AuthenticationFlowModel flow) {
        // Only the id is stored, and a null flow throws NullPointerException; the same holds for
        // the other flow setters below.
        realm.setBrowserFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getRegistrationFlow() {
        return getAuthenticationFlowById(realm.getRegistrationFlow());
    }

    @Override
    public void setRegistrationFlow(AuthenticationFlowModel flow) {
        realm.setRegistrationFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getDirectGrantFlow() {
        return getAuthenticationFlowById(realm.getDirectGrantFlow());
    }

    @Override
    public void setDirectGrantFlow(AuthenticationFlowModel flow) {
        realm.setDirectGrantFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getResetCredentialsFlow() {
        return getAuthenticationFlowById(realm.getResetCredentialsFlow());
    }

    @Override
    public void setResetCredentialsFlow(AuthenticationFlowModel flow) {
        realm.setResetCredentialsFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getClientAuthenticationFlow() {
        return getAuthenticationFlowById(realm.getClientAuthenticationFlow());
    }

    @Override
    public void setClientAuthenticationFlow(AuthenticationFlowModel flow) {
        realm.setClientAuthenticationFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getDockerAuthenticationFlow() {
        return getAuthenticationFlowById(realm.getDockerAuthenticationFlow());
    }

    @Override
    public void setDockerAuthenticationFlow(AuthenticationFlowModel flow) {
        realm.setDockerAuthenticationFlow(flow.getId());
    }

    @Override
    public AuthenticationFlowModel getFirstBrokerLoginFlow() {
        return getAuthenticationFlowById(realm.getFirstBrokerLoginFlow());
    }

    @Override
    public void setFirstBrokerLoginFlow(AuthenticationFlowModel flow) {
        realm.setFirstBrokerLoginFlow(flow.getId());
    }

    @Override
    public Stream<AuthenticationFlowModel> getAuthenticationFlowsStream() {
        // Every flow of the realm, each mapped with toModel.
        return em.createQuery("select f from AuthenticationFlowEntity f where f.realm = :realm", AuthenticationFlowEntity.class)
                .setParameter("realm", realm).getResultStream().map(RealmAdapter::toModel);
    }

    @Override
    public AuthenticationFlowModel getFlowByAlias(String alias) {
        // A linear search over all flows of the realm: the first flow whose alias equals the
        // argument wins, and null means none matched.
        return getAuthenticationFlowsStream().filter(f -> f.getAlias().equals(alias)).findFirst().orElse(null);
    }

    @Override
    public AuthenticationFlowModel addAuthenticationFlow(AuthenticationFlowModel model) {
        AuthenticationFlowEntity entity = new AuthenticationFlowEntity();
        // A caller-given id is kept, otherwise one is generated; either way it is written back
        // into the model after persisting.
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        entity.setRealm(realm);
        fill(entity, model);
        em.persist(entity);
        model.setId(entity.getId());
        return model;
    }

    /**
     * Copies the editable fields; the id and realm are set only when the flow is created.
     */
    private static void fill(AuthenticationFlowEntity entity, AuthenticationFlowModel model) {
        entity.setAlias(model.getAlias());
        entity.setDescription(model.getDescription());
        entity.setProviderId(model.getProviderId());
        entity.setTopLevel(model.isTopLevel());
        entity.setBuiltIn(model.isBuiltIn());
    }

    @Override
    public AuthenticationFlowModel getAuthenticationFlowById(String id) {
        AuthenticationFlowEntity entity = findFlow(id);
        return entity == null ? null : toModel(entity);
    }

    private AuthenticationFlowEntity findFlow(String id) {
        AuthenticationFlowEntity entity = id == null ? null : em.find(AuthenticationFlowEntity.class, id);
        // The same realm check as for components: flows of other realms read as missing, so get,
        // update and remove ignore them.
        return entity == null || !entity.getRealm().getId().equals(realm.getId()) ? null : entity;
    }

    @Override
    public void removeAuthenticationFlow(AuthenticationFlowModel model) {
        AuthenticationFlowEntity entity = findFlow(model.getId());
        if (entity != null) {
            em.remove(entity);
        }
    }

    @Override
    public void updateAuthenticationFlow(AuthenticationFlowModel model) {
        AuthenticationFlowEntity entity = findFlow(model.getId());
        if (entity != null) {
            // Only the editable fields change; a flow missing from this realm is ignored.
            fill(entity, model);
        }
    }

    private static AuthenticationFlowModel toModel(AuthenticationFlowEntity entity) {
        AuthenticationFlowModel model = new AuthenticationFlowModel();
        model.setId(entity.getId());
        model.setAlias(entity.getAlias());
        model.setDescription(entity.getDescription());
        model.setProviderId(entity.getProviderId());
        model.setTopLevel(entity.isTopLevel());
        model.setBuiltIn(entity.isBuiltIn());
        return model;
    }

    @Override
    public Stream<AuthenticationExecutionModel> getAuthenticationExecutionsStream(String flowId) {
        // An unknown flow gives an empty stream rather than an error.
        AuthenticationFlowEntity flow = findFlow(flowId);
        if (flow == null) {
            return Stream.empty();
        }
        // Executions are sorted by priority, lowest first, e.g. priorities 20, 10 and 30 come out
        // as 10, 20, 30.
        return flow.getExecutions().stream().map(RealmAdapter::toModel)
                .sorted(Comparator.comparingInt(AuthenticationExecutionModel::getPriority));
    }

    @Override
    public AuthenticationExecutionModel getAuthenticationExecutionById(String id) {
        AuthenticationExecutionEntity entity = findExecution(id);
        return entity == null ? null : toModel(entity);
    }

    private AuthenticationExecutionEntity findExecution(String id) {
        AuthenticationExecutionEntity entity = id == null ? null : em.find(AuthenticationExecutionEntity.class, id);
        return entity == null || !entity.getRealm().getId().equals(realm.getId()) ? null : entity;
    }

    @Override
    public AuthenticationExecutionModel addAuthenticatorExecution(AuthenticationExecutionModel model) {
        // The parent flow must belong to this realm; otherwise the call fails with ModelException
        // and nothing is stored.
        AuthenticationFlowEntity flow = findFlow(model.getParentFlow());
        if (flow == null) {
            throw new ModelException("Unknown parent flow " + model.getParentFlow());
        }
        AuthenticationExecutionEntity entity = new AuthenticationExecutionEntity();
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        entity.setRealm(realm);
        entity.setParentFlow(flow);
        fill(entity, model);
        em.persist(entity);
        // Also added to the flow's collection, so getAuthenticationExecutionsStream sees it
        // without a reload.
        flow.getExecutions().add(entity);
        model.setId(entity.getId());
        return model;
    }

    private static void fill(AuthenticationExecutionEntity entity, AuthenticationExecutionModel model) {
        entity.setAuthenticator(model.getAuthenticator());
        entity.setAuthenticatorConfig(model.getAuthenticatorConfig());
        // The requirement is stored as its enum name, and toModel turns it back with valueOf.
        entity.setRequirement(model.getRequirement() == null ? null : model.getRequirement().name());
        entity.setPriority(model.getPriority());
        entity.setAuthenticatorFlow(model.isAuthenticatorFlow());
        entity.setFlowId(model.getFlowId());
    }

    @Override
    public void updateAuthenticatorExecution(AuthenticationExecutionModel model) {
        AuthenticationExecutionEntity entity = findExecution(model.getId());
        if (entity != null) {
            fill(entity, model);
        }
    }

    @Override
    public void removeAuthenticatorExecution(AuthenticationExecutionModel model) {
        AuthenticationExecutionEntity entity = findExecution(model.getId());
        if (entity != null) {
            // Taken out of the parent's collection first, so the in-memory flow no longer lists
            // the removed execution.
            entity.getParentFlow().getExecutions().remove(entity);
            em.remove(entity);
        }
    }

    private static AuthenticationExecutionModel toModel(AuthenticationExecutionEntity entity) {
        AuthenticationExecutionModel model = new AuthenticationExecutionModel();
        model.setId(entity.getId());
        model.setAuthenticator(entity.getAuthenticator());
        model.setAuthenticatorConfig(entity.getAuthenticatorConfig());
        // Null stays null; a stored name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        model.setRequirement(entity.getRequirement() == null ? null
                : AuthenticationExecutionModel.Requirement.valueOf(entity.getRequirement()));
        model.setPriority(entity.getPriority());
        model.setAuthenticatorFlow(entity.isAuthenticatorFlow());
        model.setFlowId(entity.getFlowId());
        // The parent flow id comes from the relation, so every execution read here carries one.
        model.setParentFlow(entity.getParentFlow().getId());
        return model;
    }

    @Override
    public Stream<AuthenticatorConfigModel> getAuthenticatorConfigsStream() {
        return em.createQuery("select c from AuthenticatorConfigEntity c where c.realm = :realm", AuthenticatorConfigEntity.class)
                .setParameter("realm", realm).getResultStream().map(RealmAdapter::toModel);
    }

    @Override
    public AuthenticatorConfigModel addAuthenticatorConfig(AuthenticatorConfigModel model) {
        AuthenticatorConfigEntity entity = new AuthenticatorConfigEntity();
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        entity.setRealm(realm);
        entity.setAlias(model.getAlias());
        // The config map is copied, so later changes to the caller's map don't reach the entity.
        entity.setConfig(new HashMap<>(model.getConfig()));
        em.persist(entity);
        model.setId(entity.getId());
        return model;
    }

    @Override
    public void updateAuthenticatorConfig(AuthenticatorConfigModel model) {
        AuthenticatorConfigEntity entity = findConfig(model.getId());
        if (entity != null) {
            entity.setAlias(model.getAlias());
            // The managed map is cleared and refilled in place, so keys absent from the model are
            // dropped.
            entity.getConfig().clear();
            entity.getConfig().putAll(model.getConfig());
        }
    }

    @Override
    public void removeAuthenticatorConfig(AuthenticatorConfigModel model) {
        AuthenticatorConfigEntity entity = findConfig(model.getId());
        if (entity != null) {
            em.remove(entity);
        }
    }

    @Override
    public AuthenticatorConfigModel getAuthenticatorConfigById(String id) {
        AuthenticatorConfigEntity entity = findConfig(id);
        return entity == null ? null : toModel(entity);
    }

    private AuthenticatorConfigEntity findConfig(String id) {
        AuthenticatorConfigEntity entity = id == null ? null : em.find(AuthenticatorConfigEntity.class, id);
        return entity == null || !entity.getRealm().getId().equals(realm.getId()) ? null : entity;
    }

    @Override
    public AuthenticatorConfigModel getAuthenticatorConfigByAlias(String alias) {
        // A linear search over the realm's configs; Objects.equals lets a null alias match a
        // config that has no alias.
        return getAuthenticatorConfigsStream().filter(c -> Objects.equals(c.getAlias(), alias)).findFirst().orElse(null);
    }

    private static AuthenticatorConfigModel toModel(AuthenticatorConfigEntity entity) {
        AuthenticatorConfigModel model = new AuthenticatorConfigModel();
        model.setId(entity.getId());
        model.setAlias(entity.getAlias());
        // Copied again, so edits to the returned model stay out of the entity until
        // updateAuthenticatorConfig is called.
        model.setConfig(new HashMap<>(entity.getConfig()));
        return model;
    }

    @Override
    public Stream<RequiredActionProviderModel> getRequiredActionProvidersStream() {
        // Sorted by priority, then by name for equal priorities; e.g. (10, "b"), (5, "c"), (10,
        // "a") come out as (5, "c"), (10, "a"), (10, "b").
        return em.createQuery("select r from RequiredActionProviderEntity r where r.realm = :realm", RequiredActionProviderEntity.class)
                .setParameter("realm", realm).getResultStream().map(RealmAdapter::toModel)
                .sorted(Comparator.comparingInt(RequiredActionProviderModel::getPriority)
                        .thenComparing(RequiredActionProviderModel::getName));
    }

    @Override
    public RequiredActionProviderModel addRequiredActionProvider(RequiredActionProviderModel model) {
        RequiredActionProviderEntity entity = new RequiredActionProviderEntity();
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        entity.setRealm(realm);
        fill(entity, model);
        em.persist(entity);
        model.setId(entity.getId());
        return model;
    }

    private static void fill(RequiredActionProviderEntity entity, RequiredActionProviderModel model) {
        entity.setAlias(model.getAlias());
        entity.setName(model.getName());
        entity.setProviderId(model.getProviderId());
        entity.setEnabled(model.isEnabled());
        entity.setDefaultAction(model.isDefaultAction());
        entity.setPriority(model.getPriority());
        // The config is copied into a new map that replaces the entity's whole map.
        entity.setConfig(new HashMap<>(model.getConfig()));
    }

    @Override
    public void updateRequiredActionProvider(RequiredActionProviderModel model) {
        RequiredActionProviderEntity entity = findRequiredAction(model.getId());
        if (entity != null) {
            fill(entity, model);
        }
    }

    @Override
    public void removeRequiredActionProvider(RequiredActionProviderModel model) {
        // Unknown ids and ids of other realms are ignored, as for flows and configs.
        RequiredActionProviderEntity entity = findRequiredAction(model.getId());
        if (entity != null) {
            em.remove(entity);
        }
    }

    @Override
    public RequiredActionProviderModel getRequiredActionProviderById(String id) {
        RequiredActionProviderEntity entity = findRequiredAction(id);
        return entity == null ? null : toModel(entity);
    }

    private RequiredActionProviderEntity findRequiredAction(String id) {
        RequiredActionProviderEntity entity = id == null ? null : em.find(RequiredActionProviderEntity.class, id);
        return entity == null || !entity.getRealm().getId().equals(realm.getId()) ? null : entity;
    }

    @Override
    public RequiredActionProviderModel getRequiredActionProviderByAlias(String alias) {
        // Searches the sorted stream, so if two providers shared an alias, the one first in
        // priority order would be returned.
        return getRequiredActionProvidersStream().filter(r -> Objects.equals(r.getAlias(), alias)).findFirst().orElse(null);
    }

    private static RequiredActionProviderModel toModel(RequiredActionProviderEntity entity) {
        RequiredActionProviderModel model = new RequiredActionProviderModel();
        model.setId(entity.getId());
        model.setAlias(entity.getAlias());
        model.setName(entity.getName());
        model.setProviderId(entity.getProviderId());
        model.setEnabled(entity.isEnabled());
        model.setDefaultAction(entity.isDefaultAction());
        model.setPriority(entity.getPriority());
        model.setConfig(new HashMap<>(entity.getConfig()));
        return model;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the id alone and accepts any RealmModel, so an adapter equals another
        // implementation of the same realm; hashCode uses the same id to stay consistent.
        return o instanceof RealmModel && ((RealmModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public Map<String, Map<String, String>> getRealmLocalizationTexts() {
        Map<String, Map<String, String>> texts = new HashMap<>();
        // Each locale of the realm becomes a copied map, so callers can change the result freely.
        localizationTexts().forEach(e -> texts.put(e.getLocale(), new HashMap<>(e.getTexts())));
        return texts;
    }

    @Override
    public Map<String, String> getRealmLocalizationTextsByLocale(String locale) {
        RealmLocalizationTextsEntity entity = localizationTexts(locale);
        // An unknown locale gives an empty, changeable map rather than null.
        return entity == null ? new HashMap<>() : new HashMap<>(entity.getTexts());
    }

    @Override
    public void createOrUpdateRealmLocalizationTexts(String locale, Map<String, String> localizationTexts) {
        // A new locale is stored with a copy of the given texts. For an existing locale the texts
        // are merged, with new values winning on shared keys: {"hi": "Hello"} merged with {"hi":
        // "Hey", "bye": "Bye"} gives {"hi": "Hey", "bye": "Bye"}, and keys absent from the
        // argument are kept.
        RealmLocalizationTextsEntity entity = localizationTexts(locale);
        if (entity == null) {
            entity = new RealmLocalizationTextsEntity();
            entity.setRealm(realm);
            entity.setLocale(locale);
            entity.setTexts(new HashMap<>(localizationTexts));
            em.persist(entity);
        } else {
            Map<String, String> texts = new HashMap<>(entity.getTexts());
            texts.putAll(localizationTexts);
            // A new map is assigned rather than the stored one being changed in place, so the
            // entity receives a whole new value.
            entity.setTexts(texts);
        }
        // Flushed so the change is written within the call.
        em.flush();
    }

    @Override
    public boolean removeRealmLocalizationTexts(String locale) {
        RealmLocalizationTextsEntity entity = localizationTexts(locale);
        if (entity == null) {
            return false;
        }
        em.remove(entity);
        em.flush();
        return true;
    }

    @Override
    public boolean removeRealmLocalizationText(String locale, String key) {
        RealmLocalizationTextsEntity entity = localizationTexts(locale);
        // When the locale or the key is absent, nothing is removed and false is returned.
        if (entity == null || !entity.getTexts().containsKey(key)) {
            return false;
        }
        // The same copy-and-assign pattern as in createOrUpdateRealmLocalizationTexts.
        Map<String, String> texts = new HashMap<>(entity.getTexts());
        texts.remove(key);
        entity.setTexts(texts);
        em.flush();
        return true;
    }

    private List<RealmLocalizationTextsEntity> localizationTexts() {
        return em.createQuery("select t from RealmLocalizationTextsEntity t where t.realm = :realm",
                RealmLocalizationTextsEntity.class).setParameter("realm", realm).getResultList();
    }

    private RealmLocalizationTextsEntity localizationTexts(String locale) {
        // Loads every locale of the realm and picks the matching one in memory; null when none
        // matches.
        return localizationTexts().stream().filter(t -> t.getLocale().equals(locale)).findFirst().orElse(null);
    }

    @Override
    public Stream<IdentityProviderModel> getIdentityProvidersStream() {
        // Ordered by alias.
        return em.createQuery("select i from IdentityProviderEntity i where i.realmId = :realmId order by i.alias",
                IdentityProviderEntity.class).setParameter("realmId", realm.getId()).getResultStream().map(RealmAdapter::toModel);
    }

    @Override
    public IdentityProviderModel getIdentityProviderByAlias(String alias) {
        IdentityProviderEntity entity = findIdentityProvider(alias);
        return entity == null ? null : toModel(entity);
    }

    private IdentityProviderEntity findIdentityProvider(String alias) {
        // A null alias gives null without a query.
        return alias == null ? null : em.createQuery("select i from IdentityProviderEntity i where i.realmId = :realmId"
                + " and i.alias = :alias", IdentityProviderEntity.class).setParameter("realmId", realm.getId())
                .setParameter("alias", alias).getResultStream().findFirst().orElse(null);
    }

    @Override
    public void addIdentityProvider(IdentityProviderModel identityProvider) {
        // An alias already used in the realm fails with ModelDuplicateException before anything is
        // persisted.
        if (findIdentityProvider(identityProvider.getAlias()) != null) {
            throw new ModelDuplicateException("Identity provider " + identityProvider.getAlias() + " already exists");
        }
        IdentityProviderEntity entity = new IdentityProviderEntity();
        entity.setInternalId(identityProvider.getInternalId() == null ? KeycloakModelUtils.generateId()
                : identityProvider.getInternalId());
        entity.setRealmId(realm.getId());
        fill(entity, identityProvider);
        em.persist(entity);
        // Flushed through the converter, so a unique-constraint failure on insert also shows up as
        // ModelDuplicateException from this call.
        PersistenceExceptionConverter.flush(em);
        // The internal id, whether given or generated, is written back into the model.
        identityProvider.setInternalId(entity.getInternalId());
    }

    @Override
    public void updateIdentityProvider(IdentityProviderModel identityProvider) {
        // Looked up by internal id rather than by alias, so the alias itself can change. A missing
        // id, an unknown provider or one of another realm makes the call do nothing.
        IdentityProviderEntity entity = identityProvider.getInternalId() == null ? null
                : em.find(IdentityProviderEntity.class, identityProvider.getInternalId());
        if (entity == null || !realm.getId().equals(entity.getRealmId())) {
            return;
        }
        // Read before fill overwrites it, so the mappers still stored under the old alias can be
        // found.
        String oldAlias = entity.getAlias();
        fill(entity, identityProvider);
        if (!Objects.equals(oldAlias, identityProvider.getAlias())) {
            // On a rename, the mappers are first collected with toList and then pointed at the new
            // alias; e.g. renaming a provider from "corp" to "corp-sso" moves every mapper whose
            // alias was "corp".
            getIdentityProviderMappersByAliasStream(oldAlias).toList().forEach(mapper -> {
                mapper.setIdentityProviderAlias(identityProvider.getAlias());
                updateIdentityProviderMapper(mapper);
            });
        }
        // Flushes the alias and mapper changes together; a constraint clash becomes
        // ModelDuplicateException.
        PersistenceExceptionConverter.flush(em);
    }

    private static void fill(IdentityProviderEntity entity, IdentityProviderModel model) {
        entity.setAlias(model.getAlias());
        entity.setDisplayName(model.getDisplayName());
        entity.setProviderId(model.getProviderId());
        entity.setEnabled(model.isEnabled());
        entity.setTrustEmail(model.isTrustEmail());
        entity.setStoreToken(model.isStoreToken());
        entity.setAddReadTokenRoleOnCreate(model.isAddReadTokenRoleOnCreate());
        entity.setAuthenticateByDefault(model.isAuthenticateByDefault());
        entity.setLinkOnly(model.isLinkOnly());
        entity.setHideOnLogin(model.isHideOnLogin());
        entity.setFirstBrokerLoginFlowId(model.getFirstBrokerLoginFlowId());
        entity.setPostBrokerLoginFlowId(model.getPostBrokerLoginFlowId());
        entity.setOrganizationId(model.getOrganizationId());
        // The config is copied so the model and the entity don't share a map.
        entity.setConfig(new HashMap<>(model.getConfig()));
    }

    @Override
    public boolean removeIdentityProviderByAlias(String alias) {
        IdentityProviderEntity entity = findIdentityProvider(alias);
        if (entity == null) {
            return false;
        }
        // The provider's mappers are removed before the provider itself, and their list is read in
        // full before any removal starts.
        getIdentityProviderMappersByAliasStream(alias).toList().forEach(this::removeIdentityProviderMapper);
        em.remove(entity);
        em.flush();
        return true;
    }

    private static IdentityProviderModel toModel(IdentityProviderEntity entity) {
        IdentityProviderModel model = new IdentityProviderModel();
        model.setInternalId(entity.getInternalId());
        model.setAlias(entity.getAlias());
        model.setDisplayName(entity.getDisplayName());
        model.setProviderId(entity.getProviderId());
        model.setEnabled(entity.isEnabled());
        model.setTrustEmail(entity.isTrustEmail());
        model.setStoreToken(entity.isStoreToken());
        model.setAddReadTokenRoleOnCreate(entity.isAddReadTokenRoleOnCreate());
        model.setAuthenticateByDefault(entity.isAuthenticateByDefault());
        model.setLinkOnly(entity.isLinkOnly());
        model.setHideOnLogin(entity.isHideOnLogin());
        model.setFirstBrokerLoginFlowId(entity.getFirstBrokerLoginFlowId());
        model.setPostBrokerLoginFlowId(entity.getPostBrokerLoginFlowId());
        model.setOrganizationId(entity.getOrganizationId());
        // A null stored config reads as an empty map.
        model.setConfig(entity.getConfig() == null ? new HashMap<>() : new HashMap<>(entity.getConfig()));
        return model;
    }

    @Override
    public Stream<IdentityProviderMapperModel> getIdentityProviderMappersByAliasStream(String brokerAlias) {
        // Mappers are matched by realm and alias and ordered by name.
        return em.createQuery("select m from IdentityProviderMapperEntity m where m.realmId = :realmId"
                + " and m.identityProviderAlias = :alias order by m.name", IdentityProviderMapperEntity.class)
                .setParameter("realmId", realm.getId()).setParameter("alias", brokerAlias).getResultStream()
                .map(RealmAdapter::toModel);
    }

    @Override
    public IdentityProviderMapperModel getIdentityProviderMapperById(String id) {
        IdentityProviderMapperEntity entity = findIdentityProviderMapper(id);
        return entity == null ? null : toModel(entity);
    }

    private IdentityProviderMapperEntity findIdentityProviderMapper(String id) {
        IdentityProviderMapperEntity entity = id == null ? null : em.find(IdentityProviderMapperEntity.class, id);
        // The same realm check as the other find helpers, here comparing the stored realm id.
        return entity == null || !realm.getId().equals(entity.getRealmId()) ? null : entity;
    }

    @Override
    public IdentityProviderMapperModel addIdentityProviderMapper(IdentityProviderMapperModel model) {
        IdentityProviderMapperEntity entity = new IdentityProviderMapperEntity();
        entity.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        // Mappers store the realm id and the provider alias as plain values, which is why
        // updateIdentityProvider must rewrite them on an alias rename.
        entity.setRealmId(realm.getId());
        entity.setName(model.getName());
        entity.setIdentityProviderAlias(model.getIdentityProviderAlias());
        entity.setIdentityProviderMapper(model.getIdentityProviderMapper());
        entity.setConfig(new HashMap<>(model.getConfig()));
        em.persist(entity);
        model.setId(entity.getId());
        return model;
    }

    @Override
    public void updateIdentityProviderMapper(IdentityProviderMapperModel mapping) {
        IdentityProviderMapperEntity entity = findIdentityProviderMapper(mapping.getId());
        if (entity != null) {
            entity.setName(mapping.getName());
            entity.setIdentityProviderAlias(mapping.getIdentityProviderAlias());
            entity.setIdentityProviderMapper(mapping.getIdentityProviderMapper());
            // Only the name, alias, mapper type and a copied config are updated; unknown ids are
            // ignored.
            entity.setConfig(new HashMap<>(mapping.getConfig()));
        }
    }

    @Override
    public void removeIdentityProviderMapper(IdentityProviderMapperModel mapping) {
        IdentityProviderMapperEntity entity = findIdentityProviderMapper(mapping.getId());
        if (entity != null) {
            em.remove(entity);
        }
    }

    private static IdentityProviderMapperModel toModel(IdentityProviderMapperEntity entity) {
        IdentityProviderMapperModel model = new IdentityProviderMapperModel();
        model.setId(entity.getId());
        model.setName(entity.getName());
        model.setIdentityProviderAlias(entity.getIdentityProviderAlias());
        model.setIdentityProviderMapper(entity.getIdentityProviderMapper());
        // A null config reads as an empty map, as for identity providers.
        model.setConfig(entity.getConfig() == null ? new HashMap<>() : new HashMap<>(entity.getConfig()));
        return model;
    }
}
