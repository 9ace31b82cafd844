/*
 * Stands in for a ClientEntity so it can be handed out before the client row is loaded. Every
 * business getter and setter, along with equals, hashCode, toString, clone, the
 * $$_hibernate_read_/$$_hibernate_write_ accessors, writeReplace and getHibernateLazyInitializer,
 * goes through intercept$ to Hibernate's InterceptorDispatcher with a Method handle looked up once
 * in the static initializer. The per-instance interceptor field is empty until
 * $$_hibernate_set_interceptor is called; until then the dispatcher answers each routed call with
 * the stub value passed alongside it. The ManagedEntity and tracking methods instead call the
 * ClientEntity versions directly and are never routed. Checked exceptions from the dispatcher or
 * from the Method lookups are rethrown unchanged through rethrow$.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Extends ClientEntity so the proxy can be passed wherever a ClientEntity is expected. It
 * implements HibernateProxy for writeReplace and getHibernateLazyInitializer, and
 * ProxyConfiguration for $$_hibernate_set_interceptor. Because it is a subclass, any ClientEntity
 * method not overridden here runs directly against this object's own inherited fields rather than
 * through the interceptor.
 */
public class ClientEntity$HibernateProxy extends ClientEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Receives every routed call. It stays null until $$_hibernate_set_interceptor runs, and while
     * it is null each routed method gets its stub argument back instead of real data. As an
     * instance field, each proxy object carries its own interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * These handles tell the interceptor which operation was invoked. Being static and final, each
     * is resolved once when the class initializes and is then shared by all proxy instances.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    /**
     * The get/set and is/set handles refer to ClientEntity's public accessors and line up one to
     * one with the overriding methods below. A property added to ClientEntity without its own
     * handle, override and lookup here would run unrouted on the proxy's own state.
     */
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getClientIdMethod;
    private static final Method setClientIdMethod;
    private static final Method getNameMethod;
    private static final Method setNameMethod;
    private static final Method getDescriptionMethod;
    private static final Method setDescriptionMethod;
    private static final Method getTypeMethod;
    private static final Method setTypeMethod;
    private static final Method getRealmIdMethod;
    private static final Method setRealmIdMethod;
    /**
     * Boolean properties use the is-prefixed getter name, so the lookup below must use that exact
     * name or the class fails to initialize.
     */
    private static final Method isEnabledMethod;
    private static final Method setEnabledMethod;
    private static final Method isAlwaysDisplayInConsoleMethod;
    private static final Method setAlwaysDisplayInConsoleMethod;
    private static final Method getClientAuthenticatorTypeMethod;
    private static final Method setClientAuthenticatorTypeMethod;
    private static final Method getSecretMethod;
    private static final Method setSecretMethod;
    private static final Method getRegistrationTokenMethod;
    private static final Method setRegistrationTokenMethod;
    private static final Method getProtocolMethod;
    private static final Method setProtocolMethod;
    private static final Method getNotBeforeMethod;
    private static final Method setNotBeforeMethod;
    private static final Method isPublicClientMethod;
    private static final Method setPublicClientMethod;
    private static final Method isFullScopeAllowedMethod;
    private static final Method setFullScopeAllowedMethod;
    private static final Method isFrontchannelLogoutMethod;
    private static final Method setFrontchannelLogoutMethod;
    private static final Method getRootUrlMethod;
    private static final Method setRootUrlMethod;
    private static final Method getBaseUrlMethod;
    private static final Method setBaseUrlMethod;
    private static final Method getManagementUrlMethod;
    private static final Method setManagementUrlMethod;
    private static final Method isSurrogateAuthRequiredMethod;
    private static final Method setSurrogateAuthRequiredMethod;
    private static final Method isBearerOnlyMethod;
    private static final Method setBearerOnlyMethod;
    private static final Method isConsentRequiredMethod;
    private static final Method setConsentRequiredMethod;
    private static final Method isStandardFlowEnabledMethod;
    private static final Method setStandardFlowEnabledMethod;
    private static final Method isImplicitFlowEnabledMethod;
    private static final Method setImplicitFlowEnabledMethod;
    private static final Method isDirectAccessGrantsEnabledMethod;
    private static final Method setDirectAccessGrantsEnabledMethod;
    private static final Method isServiceAccountsEnabledMethod;
    private static final Method setServiceAccountsEnabledMethod;
    private static final Method getNodeReRegistrationTimeoutMethod;
    private static final Method setNodeReRegistrationTimeoutMethod;
    private static final Method getAttributesMethod;
    private static final Method setAttributesMethod;
    private static final Method getProtocolMappersMethod;
    private static final Method setProtocolMappersMethod;
    private static final Method getRedirectUrisMethod;
    private static final Method setRedirectUrisMethod;
    private static final Method getWebOriginsMethod;
    private static final Method setWebOriginsMethod;
    private static final Method getScopeMappingIdsMethod;
    private static final Method setScopeMappingIdsMethod;
    private static final Method getAuthFlowBindingsMethod;
    private static final Method setAuthFlowBindingsMethod;
    private static final Method getRegisteredNodesMethod;
    private static final Method setRegisteredNodesMethod;
    /**
     * equals and hashCode are routed like any other accessor, so comparisons involving the proxy
     * depend entirely on what the interceptor returns.
     */
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    /**
     * Handles for ClientEntity's $$_hibernate_read_ and $$_hibernate_write_ methods, one pair per
     * property, listed in the same order as the accessor handles above.
     */
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method readClientIdMethod;
    private static final Method writeClientIdMethod;
    private static final Method readNameMethod;
    private static final Method writeNameMethod;
    private static final Method readDescriptionMethod;
    private static final Method writeDescriptionMethod;
    private static final Method readTypeMethod;
    private static final Method writeTypeMethod;
    private static final Method readRealmIdMethod;
    private static final Method writeRealmIdMethod;
    private static final Method readEnabledMethod;
    private static final Method writeEnabledMethod;
    private static final Method readAlwaysDisplayInConsoleMethod;
    private static final Method writeAlwaysDisplayInConsoleMethod;
    private static final Method readClientAuthenticatorTypeMethod;
    private static final Method writeClientAuthenticatorTypeMethod;
    private static final Method readSecretMethod;
    private static final Method writeSecretMethod;
    private static final Method readRegistrationTokenMethod;
    private static final Method writeRegistrationTokenMethod;
    private static final Method readProtocolMethod;
    private static final Method writeProtocolMethod;
    private static final Method readNotBeforeMethod;
    private static final Method writeNotBeforeMethod;
    private static final Method readPublicClientMethod;
    private static final Method writePublicClientMethod;
    private static final Method readFullScopeAllowedMethod;
    private static final Method writeFullScopeAllowedMethod;
    private static final Method readFrontchannelLogoutMethod;
    private static final Method writeFrontchannelLogoutMethod;
    private static final Method readRootUrlMethod;
    private static final Method writeRootUrlMethod;
    private static final Method readBaseUrlMethod;
    private static final Method writeBaseUrlMethod;
    private static final Method readManagementUrlMethod;
    private static final Method writeManagementUrlMethod;
    private static final Method readSurrogateAuthRequiredMethod;
    private static final Method writeSurrogateAuthRequiredMethod;
    private static final Method readBearerOnlyMethod;
    private static final Method writeBearerOnlyMethod;
    private static final Method readConsentRequiredMethod;
    private static final Method writeConsentRequiredMethod;
    private static final Method readStandardFlowEnabledMethod;
    private static final Method writeStandardFlowEnabledMethod;
    private static final Method readImplicitFlowEnabledMethod;
    private static final Method writeImplicitFlowEnabledMethod;
    private static final Method readDirectAccessGrantsEnabledMethod;
    private static final Method writeDirectAccessGrantsEnabledMethod;
    private static final Method readServiceAccountsEnabledMethod;
    private static final Method writeServiceAccountsEnabledMethod;
    private static final Method readNodeReRegistrationTimeoutMethod;
    private static final Method writeNodeReRegistrationTimeoutMethod;
    private static final Method readAttributesMethod;
    private static final Method writeAttributesMethod;
    private static final Method readProtocolMappersMethod;
    private static final Method writeProtocolMappersMethod;
    private static final Method readRedirectUrisMethod;
    private static final Method writeRedirectUrisMethod;
    private static final Method readWebOriginsMethod;
    private static final Method writeWebOriginsMethod;
    private static final Method readScopeMappingIdsMethod;
    private static final Method writeScopeMappingIdsMethod;
    private static final Method readAuthFlowBindingsMethod;
    private static final Method writeAuthFlowBindingsMethod;
    private static final Method readRegisteredNodesMethod;
    private static final Method writeRegisteredNodesMethod;
    /**
     * Looked up on HibernateProxy rather than ClientEntity, because writeReplace and
     * getHibernateLazyInitializer are declared by that interface.
     */
    private static final Method writeReplaceMethod;
    private static final Method getLazyInitializerMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Routes clone through cloneMethod with no arguments, returning the null stub while no
        // interceptor is set. Only CloneNotSupportedException is declared, yet any checked
        // exception the interceptor throws still surfaces unchanged through rethrow$.
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The cast to String throws ClassCastException if the interceptor returns some other type;
        // a null result passes through as null.
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        // Each reference getter follows this shape: a fresh empty argument array, a null stub, and
        // a cast of whatever the dispatcher returns. So with no interceptor set, getId returns
        // null.
        return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String id) {
        // Setters wrap their single parameter in a one-element array and ignore the dispatcher's
        // result. With no interceptor set the call has no effect, because the null stub comes back
        // and is discarded.
        intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String getClientId() {
        // The proxy keeps no value of its own for clientId; each call asks the interceptor again,
        // so two calls can return different objects if the interceptor does so.
        return (String) intercept$(this, getClientIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientId(String clientId) {
        intercept$(this, setClientIdMethod, new Object[]{clientId}, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String) intercept$(this, getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDescription(String description) {
        intercept$(this, setDescriptionMethod, new Object[]{description}, null, $$_hibernate_interceptor);
    }

    public String getType() {
        return (String) intercept$(this, getTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setType(String type) {
        intercept$(this, setTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRealmId(String realmId) {
        intercept$(this, setRealmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
    }

    public boolean isEnabled() {
        // Primitive getters pass a boxed false as the stub, so with no interceptor the cast to
        // Boolean and its unboxing yield false. A null stub would make that unboxing throw
        // NullPointerException, as would a real interceptor returning null.
        return (Boolean) intercept$(this, isEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setEnabled(boolean enabled) {
        // The boolean argument is autoboxed into the array, so the interceptor receives a Boolean
        // alongside setEnabledMethod, whose parameter type is boolean.class.
        intercept$(this, setEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public boolean isAlwaysDisplayInConsole() {
        return (Boolean) intercept$(this, isAlwaysDisplayInConsoleMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAlwaysDisplayInConsole(boolean alwaysDisplayInConsole) {
        intercept$(this, setAlwaysDisplayInConsoleMethod, new Object[]{alwaysDisplayInConsole}, null, $$_hibernate_interceptor);
    }

    public String getClientAuthenticatorType() {
        return (String) intercept$(this, getClientAuthenticatorTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientAuthenticatorType(String clientAuthenticatorType) {
        intercept$(this, setClientAuthenticatorTypeMethod, new Object[]{clientAuthenticatorType}, null, $$_hibernate_interceptor);
    }

    public String getSecret() {
        return (String) intercept$(this, getSecretMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setSecret(String secret) {
        intercept$(this, setSecretMethod, new Object[]{secret}, null, $$_hibernate_interceptor);
    }

    public String getRegistrationToken() {
        return (String) intercept$(this, getRegistrationTokenMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRegistrationToken(String registrationToken) {
        intercept$(this, setRegistrationTokenMethod, new Object[]{registrationToken}, null, $$_hibernate_interceptor);
    }

    public String getProtocol() {
        return (String) intercept$(this, getProtocolMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setProtocol(String protocol) {
        intercept$(this, setProtocolMethod, new Object[]{protocol}, null, $$_hibernate_interceptor);
    }

    public int getNotBefore() {
        // int getters use 0 as the stub for the same reason boolean getters use false: with no
        // interceptor, getNotBefore returns 0 instead of failing on an unboxed null Integer.
        return (Integer) intercept$(this, getNotBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setNotBefore(int notBefore) {
        intercept$(this, setNotBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
    }

    public boolean isPublicClient() {
        return (Boolean) intercept$(this, isPublicClientMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setPublicClient(boolean publicClient) {
        // Like every setter here, the value is neither checked nor stored on the proxy; it reaches
        // ClientEntity state only through the interceptor.
        intercept$(this, setPublicClientMethod, new Object[]{publicClient}, null, $$_hibernate_interceptor);
    }

    public boolean isFullScopeAllowed() {
        return (Boolean) intercept$(this, isFullScopeAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setFullScopeAllowed(boolean fullScopeAllowed) {
        intercept$(this, setFullScopeAllowedMethod, new Object[]{fullScopeAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isFrontchannelLogout() {
        return (Boolean) intercept$(this, isFrontchannelLogoutMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setFrontchannelLogout(boolean frontchannelLogout) {
        intercept$(this, setFrontchannelLogoutMethod, new Object[]{frontchannelLogout}, null, $$_hibernate_interceptor);
    }

    public String getRootUrl() {
        return (String) intercept$(this, getRootUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRootUrl(String rootUrl) {
        intercept$(this, setRootUrlMethod, new Object[]{rootUrl}, null, $$_hibernate_interceptor);
    }

    public String getBaseUrl() {
        return (String) intercept$(this, getBaseUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setBaseUrl(String baseUrl) {
        intercept$(this, setBaseUrlMethod, new Object[]{baseUrl}, null, $$_hibernate_interceptor);
    }

    public String getManagementUrl() {
        return (String) intercept$(this, getManagementUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setManagementUrl(String managementUrl) {
        intercept$(this, setManagementUrlMethod, new Object[]{managementUrl}, null, $$_hibernate_interceptor);
    }

    public boolean isSurrogateAuthRequired() {
        return (Boolean) intercept$(this, isSurrogateAuthRequiredMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setSurrogateAuthRequired(boolean surrogateAuthRequired) {
        intercept$(this, setSurrogateAuthRequiredMethod, new Object[]{surrogateAuthRequired}, null, $$_hibernate_interceptor);
    }

    public boolean isBearerOnly() {
        return (Boolean) intercept$(this, isBearerOnlyMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setBearerOnly(boolean bearerOnly) {
        intercept$(this, setBearerOnlyMethod, new Object[]{bearerOnly}, null, $$_hibernate_interceptor);
    }

    public boolean isConsentRequired() {
        return (Boolean) intercept$(this, isConsentRequiredMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setConsentRequired(boolean consentRequired) {
        intercept$(this, setConsentRequiredMethod, new Object[]{consentRequired}, null, $$_hibernate_interceptor);
    }

    public boolean isStandardFlowEnabled() {
        return (Boolean) intercept$(this, isStandardFlowEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setStandardFlowEnabled(boolean standardFlowEnabled) {
        intercept$(this, setStandardFlowEnabledMethod, new Object[]{standardFlowEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean isImplicitFlowEnabled() {
        return (Boolean) intercept$(this, isImplicitFlowEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setImplicitFlowEnabled(boolean implicitFlowEnabled) {
        intercept$(this, setImplicitFlowEnabledMethod, new Object[]{implicitFlowEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean isDirectAccessGrantsEnabled() {
        return (Boolean) intercept$(this, isDirectAccessGrantsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setDirectAccessGrantsEnabled(boolean directAccessGrantsEnabled) {
        intercept$(this, setDirectAccessGrantsEnabledMethod, new Object[]{directAccessGrantsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean isServiceAccountsEnabled() {
        return (Boolean) intercept$(this, isServiceAccountsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setServiceAccountsEnabled(boolean serviceAccountsEnabled) {
        intercept$(this, setServiceAccountsEnabledMethod, new Object[]{serviceAccountsEnabled}, null, $$_hibernate_interceptor);
    }

    public int getNodeReRegistrationTimeout() {
        return (Integer) intercept$(this, getNodeReRegistrationTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setNodeReRegistrationTimeout(int nodeReRegistrationTimeout) {
        intercept$(this, setNodeReRegistrationTimeoutMethod, new Object[]{nodeReRegistrationTimeout}, null, $$_hibernate_interceptor);
    }

    public Collection<ClientAttributeEntity> getAttributes() {
        // The cast to Collection<ClientAttributeEntity> is unchecked. Only the Collection type is
        // tested at runtime, so an element of another type would fail only later, when a caller
        // reads it as a ClientAttributeEntity.
        return (Collection<ClientAttributeEntity>) intercept$(this, getAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAttributes(Collection<ClientAttributeEntity> attributes) {
        intercept$(this, setAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
    }

    public Collection<ProtocolMapperEntity> getProtocolMappers() {
        return (Collection<ProtocolMapperEntity>) intercept$(this, getProtocolMappersMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setProtocolMappers(Collection<ProtocolMapperEntity> protocolMappers) {
        intercept$(this, setProtocolMappersMethod, new Object[]{protocolMappers}, null, $$_hibernate_interceptor);
    }

    public Set<String> getRedirectUris() {
        // Same unchecked cast for sets: with no interceptor the result is null, not an empty set,
        // so callers iterating it would get a NullPointerException.
        return (Set<String>) intercept$(this, getRedirectUrisMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRedirectUris(Set<String> redirectUris) {
        intercept$(this, setRedirectUrisMethod, new Object[]{redirectUris}, null, $$_hibernate_interceptor);
    }

    public Set<String> getWebOrigins() {
        return (Set<String>) intercept$(this, getWebOriginsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setWebOrigins(Set<String> webOrigins) {
        intercept$(this, setWebOriginsMethod, new Object[]{webOrigins}, null, $$_hibernate_interceptor);
    }

    public Set<String> getScopeMappingIds() {
        return (Set<String>) intercept$(this, getScopeMappingIdsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setScopeMappingIds(Set<String> scopeMappingIds) {
        intercept$(this, setScopeMappingIdsMethod, new Object[]{scopeMappingIds}, null, $$_hibernate_interceptor);
    }

    public Map<String, String> getAuthFlowBindings() {
        // Map casts are unchecked too, so key and value types are not verified here. For
        // getRegisteredNodes below, a non-Integer value would fail only when a caller unboxes it.
        return (Map<String, String>) intercept$(this, getAuthFlowBindingsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAuthFlowBindings(Map<String, String> authFlowBindings) {
        intercept$(this, setAuthFlowBindingsMethod, new Object[]{authFlowBindings}, null, $$_hibernate_interceptor);
    }

    public Map<String, Integer> getRegisteredNodes() {
        return (Map<String, Integer>) intercept$(this, getRegisteredNodesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRegisteredNodes(Map<String, Integer> registeredNodes) {
        intercept$(this, setRegisteredNodesMethod, new Object[]{registeredNodes}, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // With a routed equals, the interceptor alone decides the comparison. When no interceptor
        // is set the false stub is returned even for p.equals(p), so the proxy is not equal to
        // itself at that stage.
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // With no interceptor set, every proxy reports a hash code of 0. This is consistent with
        // equals returning false, but it places all such proxies in one hash bucket.
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // This and the following ManagedEntity methods call the ClientEntity implementation
        // directly instead of going through intercept$. They therefore act on this proxy object
        // itself and keep working before an interceptor is set.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        // The entity entry passed here is attached to this proxy object; it is not forwarded to
        // whatever entity the interceptor resolves.
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        // Previous and next neighbours are handled entirely by the inherited methods, with this
        // proxy as the receiver.
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        // Tracker flags, like the other delegating methods, are not routed, so setting one on a
        // proxy does not reach the object behind the interceptor.
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        // The instance id is kept by the inherited methods on this proxy object, independent of
        // any id the interceptor reports through getId.
        super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // Passes all four arguments through unchanged and returns whatever the inherited method
        // returns.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor is separate from the ProxyConfiguration.Interceptor
        // held in $$_hibernate_interceptor. Setting one does not set the other, and only the
        // latter receives routed calls.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // Change notices recorded here stay with the proxy object, since this call is not routed.
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Suspending tracking through the proxy affects only the inherited tracking methods called
        // on this object.
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // The tracker argument is handed on as is; whatever the inherited method adds to it comes
        // from this proxy's own state.
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        // The LazyAttributeLoadingInterceptor argument here has no link to
        // $$_hibernate_interceptor.
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    public String $$_hibernate_read_id() {
        // Unlike the ManagedEntity methods above, the $$_hibernate_read_ and $$_hibernate_write_
        // accessors are routed, using handles looked up on ClientEntity under these exact names.
        return (String) intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        // Write accessors return nothing, so only the interceptor's side effect matters; with no
        // interceptor set, the written value is dropped.
        intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientId() {
        // Reads and writes use separate handles, so the interceptor can tell a field read from a
        // field write of the same property.
        return (String) intercept$(this, readClientIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientId(String clientId) {
        intercept$(this, writeClientIdMethod, new Object[]{clientId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) intercept$(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_description() {
        return (String) intercept$(this, readDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String description) {
        intercept$(this, writeDescriptionMethod, new Object[]{description}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_type() {
        return (String) intercept$(this, readTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_type(String type) {
        intercept$(this, writeTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) intercept$(this, readRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String realmId) {
        intercept$(this, writeRealmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_enabled() {
        // Boolean read accessors use the false stub for the same unboxing reason as the public
        // is-getters.
        return (Boolean) intercept$(this, readEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_enabled(boolean enabled) {
        intercept$(this, writeEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_alwaysDisplayInConsole() {
        return (Boolean) intercept$(this, readAlwaysDisplayInConsoleMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_alwaysDisplayInConsole(boolean alwaysDisplayInConsole) {
        intercept$(this, writeAlwaysDisplayInConsoleMethod, new Object[]{alwaysDisplayInConsole}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientAuthenticatorType() {
        return (String) intercept$(this, readClientAuthenticatorTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientAuthenticatorType(String clientAuthenticatorType) {
        intercept$(this, writeClientAuthenticatorTypeMethod, new Object[]{clientAuthenticatorType}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_secret() {
        return (String) intercept$(this, readSecretMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_secret(String secret) {
        intercept$(this, writeSecretMethod, new Object[]{secret}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_registrationToken() {
        return (String) intercept$(this, readRegistrationTokenMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_registrationToken(String registrationToken) {
        intercept$(this, writeRegistrationTokenMethod, new Object[]{registrationToken}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_protocol() {
        return (String) intercept$(this, readProtocolMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_protocol(String protocol) {
        intercept$(this, writeProtocolMethod, new Object[]{protocol}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_notBefore() {
        // Uses the same 0 stub as getNotBefore, so with no interceptor this read returns 0.
        return (Integer) intercept$(this, readNotBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_notBefore(int notBefore) {
        intercept$(this, writeNotBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_publicClient() {
        return (Boolean) intercept$(this, readPublicClientMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_publicClient(boolean publicClient) {
        intercept$(this, writePublicClientMethod, new Object[]{publicClient}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_fullScopeAllowed() {
        return (Boolean) intercept$(this, readFullScopeAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_fullScopeAllowed(boolean fullScopeAllowed) {
        intercept$(this, writeFullScopeAllowedMethod, new Object[]{fullScopeAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_frontchannelLogout() {
        return (Boolean) intercept$(this, readFrontchannelLogoutMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_frontchannelLogout(boolean frontchannelLogout) {
        intercept$(this, writeFrontchannelLogoutMethod, new Object[]{frontchannelLogout}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_rootUrl() {
        return (String) intercept$(this, readRootUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_rootUrl(String rootUrl) {
        intercept$(this, writeRootUrlMethod, new Object[]{rootUrl}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_baseUrl() {
        return (String) intercept$(this, readBaseUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_baseUrl(String baseUrl) {
        intercept$(this, writeBaseUrlMethod, new Object[]{baseUrl}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_managementUrl() {
        return (String) intercept$(this, readManagementUrlMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_managementUrl(String managementUrl) {
        intercept$(this, writeManagementUrlMethod, new Object[]{managementUrl}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_surrogateAuthRequired() {
        return (Boolean) intercept$(this, readSurrogateAuthRequiredMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_surrogateAuthRequired(boolean surrogateAuthRequired) {
        intercept$(this, writeSurrogateAuthRequiredMethod, new Object[]{surrogateAuthRequired}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_bearerOnly() {
        return (Boolean) intercept$(this, readBearerOnlyMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_bearerOnly(boolean bearerOnly) {
        intercept$(this, writeBearerOnlyMethod, new Object[]{bearerOnly}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_consentRequired() {
        return (Boolean) intercept$(this, readConsentRequiredMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_consentRequired(boolean consentRequired) {
        intercept$(this, writeConsentRequiredMethod, new Object[]{consentRequired}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_standardFlowEnabled() {
        return (Boolean) intercept$(this, readStandardFlowEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_standardFlowEnabled(boolean standardFlowEnabled) {
        intercept$(this, writeStandardFlowEnabledMethod, new Object[]{standardFlowEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_implicitFlowEnabled() {
        return (Boolean) intercept$(this, readImplicitFlowEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_implicitFlowEnabled(boolean implicitFlowEnabled) {
        intercept$(this, writeImplicitFlowEnabledMethod, new Object[]{implicitFlowEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_directAccessGrantsEnabled() {
        return (Boolean) intercept$(this, readDirectAccessGrantsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_directAccessGrantsEnabled(boolean directAccessGrantsEnabled) {
        intercept$(this, writeDirectAccessGrantsEnabledMethod, new Object[]{directAccessGrantsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_serviceAccountsEnabled() {
        return (Boolean) intercept$(this, readServiceAccountsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_serviceAccountsEnabled(boolean serviceAccountsEnabled) {
        intercept$(this, writeServiceAccountsEnabledMethod, new Object[]{serviceAccountsEnabled}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_nodeReRegistrationTimeout() {
        return (Integer) intercept$(this, readNodeReRegistrationTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_nodeReRegistrationTimeout(int nodeReRegistrationTimeout) {
        intercept$(this, writeNodeReRegistrationTimeoutMethod, new Object[]{nodeReRegistrationTimeout}, null, $$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_attributes() {
        // The collection accessors use raw types, so nothing about element types is checked here.
        // The matching write handle was looked up with Collection.class as its parameter type.
        return (Collection) intercept$(this, readAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_attributes(Collection attributes) {
        intercept$(this, writeAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_protocolMappers() {
        return (Collection) intercept$(this, readProtocolMappersMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_protocolMappers(Collection protocolMappers) {
        intercept$(this, writeProtocolMappersMethod, new Object[]{protocolMappers}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_redirectUris() {
        // Raw Set result; with no interceptor set it is null.
        return (Set) intercept$(this, readRedirectUrisMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_redirectUris(Set redirectUris) {
        intercept$(this, writeRedirectUrisMethod, new Object[]{redirectUris}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_webOrigins() {
        return (Set) intercept$(this, readWebOriginsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_webOrigins(Set webOrigins) {
        intercept$(this, writeWebOriginsMethod, new Object[]{webOrigins}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_scopeMappingIds() {
        return (Set) intercept$(this, readScopeMappingIdsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scopeMappingIds(Set scopeMappingIds) {
        intercept$(this, writeScopeMappingIdsMethod, new Object[]{scopeMappingIds}, null, $$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_authFlowBindings() {
        // Raw Map result, cast without any check of key or value types.
        return (Map) intercept$(this, readAuthFlowBindingsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authFlowBindings(Map authFlowBindings) {
        intercept$(this, writeAuthFlowBindingsMethod, new Object[]{authFlowBindings}, null, $$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_registeredNodes() {
        return (Map) intercept$(this, readRegisteredNodesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_registeredNodes(Map registeredNodes) {
        // Passes the map reference itself in the argument array, not a copy.
        intercept$(this, writeRegisteredNodesMethod, new Object[]{registeredNodes}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Routes Java serialization's replacement hook. With no interceptor set it returns null,
        // which serialization would then write in place of the proxy.
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The cast matches the return type declared by HibernateProxy.getHibernateLazyInitializer;
        // the handle used belongs to that interface, not to ClientEntity.
        return (LazyInitializer) intercept$(this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain field assignment with no checks. Calling it again replaces the interceptor, and
        // passing null returns the proxy to answering with stubs.
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Shared funnel for every routed call. It hands the dispatcher this proxy, the Method handle,
     * the argument array, the stub and the current interceptor, in that order.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The interceptor is read from the field at call time, so a call made before
            // $$_hibernate_set_interceptor takes the stub path, and calls made afterwards reach
            // the interceptor.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The dispatcher declares Throwable, and rethrow$ lets it propagate without wrapping.
            // Callers therefore see the original exception type, checked or not.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow$(...)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check takes place and the original throwable
        // object is thrown unchanged.
        throw (T) thrown;
    }

    static {
        // Every handle is resolved here before any instance exists. A single failed lookup aborts
        // class initialization, so the class cannot be used at all rather than running with a null
        // handle.
        try {
            // clone is protected on Object, so it needs getDeclaredMethod; getMethod finds only
            // public members and would throw NoSuchMethodException.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            // toString is public, so getMethod on Object is enough; the handle is Object's, not
            // any ClientEntity override.
            toStringMethod = Object.class.getMethod("toString");
            // getMethod searches public members, inherited ones included, so each accessor must be
            // public on ClientEntity or on one of its supertypes.
            getIdMethod = ClientEntity.class.getMethod("getId");
            setIdMethod = ClientEntity.class.getMethod("setId", String.class);
            // Getter lookups pass no parameter types, so they match only the no-argument overload
            // of each name.
            getClientIdMethod = ClientEntity.class.getMethod("getClientId");
            setClientIdMethod = ClientEntity.class.getMethod("setClientId", String.class);
            getNameMethod = ClientEntity.class.getMethod("getName");
            setNameMethod = ClientEntity.class.getMethod("setName", String.class);
            getDescriptionMethod = ClientEntity.class.getMethod("getDescription");
            setDescriptionMethod = ClientEntity.class.getMethod("setDescription", String.class);
            getTypeMethod = ClientEntity.class.getMethod("getType");
            setTypeMethod = ClientEntity.class.getMethod("setType", String.class);
            getRealmIdMethod = ClientEntity.class.getMethod("getRealmId");
            setRealmIdMethod = ClientEntity.class.getMethod("setRealmId", String.class);
            isEnabledMethod = ClientEntity.class.getMethod("isEnabled");
            // Parameter types must match exactly: boolean.class finds setEnabled(boolean), whereas
            // Boolean.class would not.
            setEnabledMethod = ClientEntity.class.getMethod("setEnabled", boolean.class);
            isAlwaysDisplayInConsoleMethod = ClientEntity.class.getMethod("isAlwaysDisplayInConsole");
            setAlwaysDisplayInConsoleMethod = ClientEntity.class.getMethod("setAlwaysDisplayInConsole", boolean.class);
            getClientAuthenticatorTypeMethod = ClientEntity.class.getMethod("getClientAuthenticatorType");
            setClientAuthenticatorTypeMethod = ClientEntity.class.getMethod("setClientAuthenticatorType", String.class);
            getSecretMethod = ClientEntity.class.getMethod("getSecret");
            setSecretMethod = ClientEntity.class.getMethod("setSecret", String.class);
            getRegistrationTokenMethod = ClientEntity.class.getMethod("getRegistrationToken");
            setRegistrationTokenMethod = ClientEntity.class.getMethod("setRegistrationToken", String.class);
            getProtocolMethod = ClientEntity.class.getMethod("getProtocol");
            setProtocolMethod = ClientEntity.class.getMethod("setProtocol", String.class);
            getNotBeforeMethod = ClientEntity.class.getMethod("getNotBefore");
            // The same exact-match rule applies here: int.class finds setNotBefore(int), whereas
            // Integer.class would not.
            setNotBeforeMethod = ClientEntity.class.getMethod("setNotBefore", int.class);
            isPublicClientMethod = ClientEntity.class.getMethod("isPublicClient");
            setPublicClientMethod = ClientEntity.class.getMethod("setPublicClient", boolean.class);
            isFullScopeAllowedMethod = ClientEntity.class.getMethod("isFullScopeAllowed");
            setFullScopeAllowedMethod = ClientEntity.class.getMethod("setFullScopeAllowed", boolean.class);
            isFrontchannelLogoutMethod = ClientEntity.class.getMethod("isFrontchannelLogout");
            setFrontchannelLogoutMethod = ClientEntity.class.getMethod("setFrontchannelLogout", boolean.class);
            getRootUrlMethod = ClientEntity.class.getMethod("getRootUrl");
            setRootUrlMethod = ClientEntity.class.getMethod("setRootUrl", String.class);
            getBaseUrlMethod = ClientEntity.class.getMethod("getBaseUrl");
            setBaseUrlMethod = ClientEntity.class.getMethod("setBaseUrl", String.class);
            getManagementUrlMethod = ClientEntity.class.getMethod("getManagementUrl");
            setManagementUrlMethod = ClientEntity.class.getMethod("setManagementUrl", String.class);
            isSurrogateAuthRequiredMethod = ClientEntity.class.getMethod("isSurrogateAuthRequired");
            setSurrogateAuthRequiredMethod = ClientEntity.class.getMethod("setSurrogateAuthRequired", boolean.class);
            isBearerOnlyMethod = ClientEntity.class.getMethod("isBearerOnly");
            setBearerOnlyMethod = ClientEntity.class.getMethod("setBearerOnly", boolean.class);
            isConsentRequiredMethod = ClientEntity.class.getMethod("isConsentRequired");
            setConsentRequiredMethod = ClientEntity.class.getMethod("setConsentRequired", boolean.class);
            isStandardFlowEnabledMethod = ClientEntity.class.getMethod("isStandardFlowEnabled");
            setStandardFlowEnabledMethod = ClientEntity.class.getMethod("setStandardFlowEnabled", boolean.class);
            isImplicitFlowEnabledMethod = ClientEntity.class.getMethod("isImplicitFlowEnabled");
            setImplicitFlowEnabledMethod = ClientEntity.class.getMethod("setImplicitFlowEnabled", boolean.class);
            isDirectAccessGrantsEnabledMethod = ClientEntity.class.getMethod("isDirectAccessGrantsEnabled");
            setDirectAccessGrantsEnabledMethod = ClientEntity.class.getMethod("setDirectAccessGrantsEnabled", boolean.class);
            isServiceAccountsEnabledMethod = ClientEntity.class.getMethod("isServiceAccountsEnabled");
            setServiceAccountsEnabledMethod = ClientEntity.class.getMethod("setServiceAccountsEnabled", boolean.class);
            getNodeReRegistrationTimeoutMethod = ClientEntity.class.getMethod("getNodeReRegistrationTimeout");
            setNodeReRegistrationTimeoutMethod = ClientEntity.class.getMethod("setNodeReRegistrationTimeout", int.class);
            getAttributesMethod = ClientEntity.class.getMethod("getAttributes");
            // Collection, Set and Map lookups use only the declared raw parameter types, because
            // generic arguments are erased and play no part in finding the method.
            setAttributesMethod = ClientEntity.class.getMethod("setAttributes", Collection.class);
            getProtocolMappersMethod = ClientEntity.class.getMethod("getProtocolMappers");
            setProtocolMappersMethod = ClientEntity.class.getMethod("setProtocolMappers", Collection.class);
            getRedirectUrisMethod = ClientEntity.class.getMethod("getRedirectUris");
            setRedirectUrisMethod = ClientEntity.class.getMethod("setRedirectUris", Set.class);
            getWebOriginsMethod = ClientEntity.class.getMethod("getWebOrigins");
            setWebOriginsMethod = ClientEntity.class.getMethod("setWebOrigins", Set.class);
            getScopeMappingIdsMethod = ClientEntity.class.getMethod("getScopeMappingIds");
            setScopeMappingIdsMethod = ClientEntity.class.getMethod("setScopeMappingIds", Set.class);
            getAuthFlowBindingsMethod = ClientEntity.class.getMethod("getAuthFlowBindings");
            setAuthFlowBindingsMethod = ClientEntity.class.getMethod("setAuthFlowBindings", Map.class);
            getRegisteredNodesMethod = ClientEntity.class.getMethod("getRegisteredNodes");
            setRegisteredNodesMethod = ClientEntity.class.getMethod("setRegisteredNodes", Map.class);
            // Looked up with Object.class as the parameter type; getMethod returns ClientEntity's
            // override if one is declared, and Object's equals otherwise.
            equalsMethod = ClientEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = ClientEntity.class.getMethod("hashCode");
            // The $$_hibernate_read_ and $$_hibernate_write_ methods must exist as public methods
            // on ClientEntity, with these parameter types, for these lookups to succeed.
            readIdMethod = ClientEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = ClientEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readClientIdMethod = ClientEntity.class.getMethod("$$_hibernate_read_clientId");
            writeClientIdMethod = ClientEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
            readNameMethod = ClientEntity.class.getMethod("$$_hibernate_read_name");
            writeNameMethod = ClientEntity.class.getMethod("$$_hibernate_write_name", String.class);
            readDescriptionMethod = ClientEntity.class.getMethod("$$_hibernate_read_description");
            writeDescriptionMethod = ClientEntity.class.getMethod("$$_hibernate_write_description", String.class);
            readTypeMethod = ClientEntity.class.getMethod("$$_hibernate_read_type");
            writeTypeMethod = ClientEntity.class.getMethod("$$_hibernate_write_type", String.class);
            readRealmIdMethod = ClientEntity.class.getMethod("$$_hibernate_read_realmId");
            writeRealmIdMethod = ClientEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            readEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_read_enabled");
            writeEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_write_enabled", boolean.class);
            readAlwaysDisplayInConsoleMethod = ClientEntity.class.getMethod("$$_hibernate_read_alwaysDisplayInConsole");
            writeAlwaysDisplayInConsoleMethod = ClientEntity.class.getMethod("$$_hibernate_write_alwaysDisplayInConsole", boolean.class);
            readClientAuthenticatorTypeMethod = ClientEntity.class.getMethod("$$_hibernate_read_clientAuthenticatorType");
            writeClientAuthenticatorTypeMethod = ClientEntity.class.getMethod("$$_hibernate_write_clientAuthenticatorType", String.class);
            readSecretMethod = ClientEntity.class.getMethod("$$_hibernate_read_secret");
            writeSecretMethod = ClientEntity.class.getMethod("$$_hibernate_write_secret", String.class);
            readRegistrationTokenMethod = ClientEntity.class.getMethod("$$_hibernate_read_registrationToken");
            writeRegistrationTokenMethod = ClientEntity.class.getMethod("$$_hibernate_write_registrationToken", String.class);
            readProtocolMethod = ClientEntity.class.getMethod("$$_hibernate_read_protocol");
            writeProtocolMethod = ClientEntity.class.getMethod("$$_hibernate_write_protocol", String.class);
            readNotBeforeMethod = ClientEntity.class.getMethod("$$_hibernate_read_notBefore");
            writeNotBeforeMethod = ClientEntity.class.getMethod("$$_hibernate_write_notBefore", int.class);
            readPublicClientMethod = ClientEntity.class.getMethod("$$_hibernate_read_publicClient");
            writePublicClientMethod = ClientEntity.class.getMethod("$$_hibernate_write_publicClient", boolean.class);
            readFullScopeAllowedMethod = ClientEntity.class.getMethod("$$_hibernate_read_fullScopeAllowed");
            writeFullScopeAllowedMethod = ClientEntity.class.getMethod("$$_hibernate_write_fullScopeAllowed", boolean.class);
            readFrontchannelLogoutMethod = ClientEntity.class.getMethod("$$_hibernate_read_frontchannelLogout");
            writeFrontchannelLogoutMethod = ClientEntity.class.getMethod("$$_hibernate_write_frontchannelLogout", boolean.class);
            readRootUrlMethod = ClientEntity.class.getMethod("$$_hibernate_read_rootUrl");
            writeRootUrlMethod = ClientEntity.class.getMethod("$$_hibernate_write_rootUrl", String.class);
            readBaseUrlMethod = ClientEntity.class.getMethod("$$_hibernate_read_baseUrl");
            writeBaseUrlMethod = ClientEntity.class.getMethod("$$_hibernate_write_baseUrl", String.class);
            readManagementUrlMethod = ClientEntity.class.getMethod("$$_hibernate_read_managementUrl");
            writeManagementUrlMethod = ClientEntity.class.getMethod("$$_hibernate_write_managementUrl", String.class);
            readSurrogateAuthRequiredMethod = ClientEntity.class.getMethod("$$_hibernate_read_surrogateAuthRequired");
            writeSurrogateAuthRequiredMethod = ClientEntity.class.getMethod("$$_hibernate_write_surrogateAuthRequired", boolean.class);
            readBearerOnlyMethod = ClientEntity.class.getMethod("$$_hibernate_read_bearerOnly");
            writeBearerOnlyMethod = ClientEntity.class.getMethod("$$_hibernate_write_bearerOnly", boolean.class);
            readConsentRequiredMethod = ClientEntity.class.getMethod("$$_hibernate_read_consentRequired");
            writeConsentRequiredMethod = ClientEntity.class.getMethod("$$_hibernate_write_consentRequired", boolean.class);
            readStandardFlowEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_read_standardFlowEnabled");
            writeStandardFlowEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_write_standardFlowEnabled", boolean.class);
            readImplicitFlowEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_read_implicitFlowEnabled");
            writeImplicitFlowEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_write_implicitFlowEnabled", boolean.class);
            readDirectAccessGrantsEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_read_directAccessGrantsEnabled");
            writeDirectAccessGrantsEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_write_directAccessGrantsEnabled", boolean.class);
            readServiceAccountsEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_read_serviceAccountsEnabled");
            writeServiceAccountsEnabledMethod = ClientEntity.class.getMethod("$$_hibernate_write_serviceAccountsEnabled", boolean.class);
            readNodeReRegistrationTimeoutMethod = ClientEntity.class.getMethod("$$_hibernate_read_nodeReRegistrationTimeout");
            writeNodeReRegistrationTimeoutMethod = ClientEntity.class.getMethod("$$_hibernate_write_nodeReRegistrationTimeout", int.class);
            readAttributesMethod = ClientEntity.class.getMethod("$$_hibernate_read_attributes");
            // Write handles for collections use the same raw Collection parameter type as the
            // public setters.
            writeAttributesMethod = ClientEntity.class.getMethod("$$_hibernate_write_attributes", Collection.class);
            readProtocolMappersMethod = ClientEntity.class.getMethod("$$_hibernate_read_protocolMappers");
            writeProtocolMappersMethod = ClientEntity.class.getMethod("$$_hibernate_write_protocolMappers", Collection.class);
            readRedirectUrisMethod = ClientEntity.class.getMethod("$$_hibernate_read_redirectUris");
            writeRedirectUrisMethod = ClientEntity.class.getMethod("$$_hibernate_write_redirectUris", Set.class);
            readWebOriginsMethod = ClientEntity.class.getMethod("$$_hibernate_read_webOrigins");
            writeWebOriginsMethod = ClientEntity.class.getMethod("$$_hibernate_write_webOrigins", Set.class);
            readScopeMappingIdsMethod = ClientEntity.class.getMethod("$$_hibernate_read_scopeMappingIds");
            writeScopeMappingIdsMethod = ClientEntity.class.getMethod("$$_hibernate_write_scopeMappingIds", Set.class);
            readAuthFlowBindingsMethod = ClientEntity.class.getMethod("$$_hibernate_read_authFlowBindings");
            writeAuthFlowBindingsMethod = ClientEntity.class.getMethod("$$_hibernate_write_authFlowBindings", Map.class);
            readRegisteredNodesMethod = ClientEntity.class.getMethod("$$_hibernate_read_registeredNodes");
            writeRegisteredNodesMethod = ClientEntity.class.getMethod("$$_hibernate_write_registeredNodes", Map.class);
            // HibernateProxy is an interface, so getMethod returns its abstract declaration; the
            // interceptor receives this handle rather than one from ClientEntity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable thrown) {
            // Rethrows the lookup failure unchanged. A checked NoSuchMethodException escaping a
            // static initializer is wrapped by the JVM in ExceptionInInitializerError.
            throw rethrow$(thrown);
        }
    }
}
