/*
 * Subclasses IdentityProviderEntity as a Hibernate lazy-loading proxy. Nearly every public
 * accessor is overridden to call intercept$ with a cached reflective Method, the arguments and a
 * stub value, instead of touching this object's own fields. That covers the getters and setters,
 * the $$_hibernate_read_ and $$_hibernate_write_ accessors, equals, hashCode, toString, clone and
 * writeReplace. The interceptor they use is installed with $$_hibernate_set_interceptor; until
 * then it is null and each call hands null to the dispatcher. The ManagedEntity and dirty-tracking
 * methods go straight to the superclass. Every failure leaves as an unchecked throw through
 * rethrow$.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;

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
 * Implementing HibernateProxy lets the persistence layer recognise the object and reach its
 * LazyInitializer. Implementing ProxyConfiguration lets it receive an interceptor through
 * $$_hibernate_set_interceptor.
 */
public class IdentityProviderEntity$HibernateProxy extends IdentityProviderEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * The only per-instance state this class adds. Every intercepted call reads it at call time,
     * so replacing it redirects all later calls; it is null until set.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Resolved once in the static initializer and shared by all instances, each Method tells the
     * interceptor which member was called. They name the declaring types' methods on Object,
     * IdentityProviderEntity or HibernateProxy, not this subclass's overrides.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getInternalIdMethod;
    private static final Method setInternalIdMethod;
    private static final Method getAliasMethod;
    private static final Method setAliasMethod;
    private static final Method getDisplayNameMethod;
    private static final Method setDisplayNameMethod;
    private static final Method getProviderIdMethod;
    private static final Method setProviderIdMethod;
    private static final Method getRealmIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method isEnabledMethod;
    private static final Method setEnabledMethod;
    private static final Method isTrustEmailMethod;
    private static final Method setTrustEmailMethod;
    private static final Method isStoreTokenMethod;
    private static final Method setStoreTokenMethod;
    private static final Method isLinkOnlyMethod;
    private static final Method setLinkOnlyMethod;
    private static final Method isHideOnLoginMethod;
    private static final Method setHideOnLoginMethod;
    private static final Method isAddReadTokenRoleOnCreateMethod;
    private static final Method setAddReadTokenRoleOnCreateMethod;
    private static final Method isAuthenticateByDefaultMethod;
    private static final Method setAuthenticateByDefaultMethod;
    private static final Method getFirstBrokerLoginFlowIdMethod;
    private static final Method setFirstBrokerLoginFlowIdMethod;
    private static final Method getPostBrokerLoginFlowIdMethod;
    private static final Method setPostBrokerLoginFlowIdMethod;
    private static final Method getOrganizationIdMethod;
    private static final Method setOrganizationIdMethod;
    private static final Method getConfigMethod;
    private static final Method setConfigMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method readInternalIdMethod;
    private static final Method writeInternalIdMethod;
    private static final Method readAliasMethod;
    private static final Method writeAliasMethod;
    private static final Method readDisplayNameMethod;
    private static final Method writeDisplayNameMethod;
    private static final Method readProviderIdMethod;
    private static final Method writeProviderIdMethod;
    private static final Method readRealmIdMethod;
    private static final Method writeRealmIdMethod;
    private static final Method readEnabledMethod;
    private static final Method writeEnabledMethod;
    private static final Method readTrustEmailMethod;
    private static final Method writeTrustEmailMethod;
    private static final Method readStoreTokenMethod;
    private static final Method writeStoreTokenMethod;
    private static final Method readLinkOnlyMethod;
    private static final Method writeLinkOnlyMethod;
    private static final Method readHideOnLoginMethod;
    private static final Method writeHideOnLoginMethod;
    private static final Method readAddReadTokenRoleOnCreateMethod;
    private static final Method writeAddReadTokenRoleOnCreateMethod;
    private static final Method readAuthenticateByDefaultMethod;
    private static final Method writeAuthenticateByDefaultMethod;
    private static final Method readFirstBrokerLoginFlowIdMethod;
    private static final Method writeFirstBrokerLoginFlowIdMethod;
    private static final Method readPostBrokerLoginFlowIdMethod;
    private static final Method writePostBrokerLoginFlowIdMethod;
    private static final Method readOrganizationIdMethod;
    private static final Method writeOrganizationIdMethod;
    private static final Method readConfigMethod;
    private static final Method writeConfigMethod;
    private static final Method writeReplaceMethod;
    private static final Method getLazyInitializerMethod;

    /**
     * Cloning is routed through the interceptor with Object.clone as the Method, rather than
     * copying this proxy's own fields.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Even toString goes through the interceptor, so printing a proxy can reach whatever the
     * interceptor does for other calls.
     */
    @Override
    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Getters pass an empty argument array and a null stub. The Object result is cast to the
     * declared type, so a result of another type fails here with ClassCastException.
     */
    public String getInternalId() {
        return (String) intercept$(this, getInternalIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Setters wrap their argument in a one-element array and discard whatever the interceptor
     * returns.
     */
    public void setInternalId(String internalId) {
        intercept$(this, setInternalIdMethod, new Object[]{internalId}, null, $$_hibernate_interceptor);
    }

    public String getAlias() {
        return (String) intercept$(this, getAliasMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAlias(String alias) {
        intercept$(this, setAliasMethod, new Object[]{alias}, null, $$_hibernate_interceptor);
    }

    public String getDisplayName() {
        return (String) intercept$(this, getDisplayNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDisplayName(String displayName) {
        intercept$(this, setDisplayNameMethod, new Object[]{displayName}, null, $$_hibernate_interceptor);
    }

    public String getProviderId() {
        return (String) intercept$(this, getProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setProviderId(String providerId) {
        intercept$(this, setProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRealmId(String realmId) {
        intercept$(this, setRealmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
    }

    /**
     * For boolean getters the stub is false, the default of the primitive type. The result is cast
     * to Boolean and unboxed, so a null result would throw NullPointerException rather than read
     * as false.
     */
    public boolean isEnabled() {
        return (Boolean) intercept$(this, isEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setEnabled(boolean enabled) {
        // The primitive is autoboxed into the array, which suits setEnabledMethod: it was resolved
        // with boolean.class, and reflection unboxes a Boolean argument for such a parameter.
        intercept$(this, setEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public boolean isTrustEmail() {
        return (Boolean) intercept$(this, isTrustEmailMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setTrustEmail(boolean trustEmail) {
        intercept$(this, setTrustEmailMethod, new Object[]{trustEmail}, null, $$_hibernate_interceptor);
    }

    public boolean isStoreToken() {
        return (Boolean) intercept$(this, isStoreTokenMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setStoreToken(boolean storeToken) {
        intercept$(this, setStoreTokenMethod, new Object[]{storeToken}, null, $$_hibernate_interceptor);
    }

    public boolean isLinkOnly() {
        return (Boolean) intercept$(this, isLinkOnlyMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setLinkOnly(boolean linkOnly) {
        intercept$(this, setLinkOnlyMethod, new Object[]{linkOnly}, null, $$_hibernate_interceptor);
    }

    public boolean isHideOnLogin() {
        return (Boolean) intercept$(this, isHideOnLoginMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setHideOnLogin(boolean hideOnLogin) {
        intercept$(this, setHideOnLoginMethod, new Object[]{hideOnLogin}, null, $$_hibernate_interceptor);
    }

    public boolean isAddReadTokenRoleOnCreate() {
        return (Boolean) intercept$(this, isAddReadTokenRoleOnCreateMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAddReadTokenRoleOnCreate(boolean addReadTokenRoleOnCreate) {
        intercept$(this, setAddReadTokenRoleOnCreateMethod, new Object[]{addReadTokenRoleOnCreate}, null, $$_hibernate_interceptor);
    }

    public boolean isAuthenticateByDefault() {
        return (Boolean) intercept$(this, isAuthenticateByDefaultMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAuthenticateByDefault(boolean authenticateByDefault) {
        intercept$(this, setAuthenticateByDefaultMethod, new Object[]{authenticateByDefault}, null, $$_hibernate_interceptor);
    }

    public String getFirstBrokerLoginFlowId() {
        return (String) intercept$(this, getFirstBrokerLoginFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setFirstBrokerLoginFlowId(String firstBrokerLoginFlowId) {
        intercept$(this, setFirstBrokerLoginFlowIdMethod, new Object[]{firstBrokerLoginFlowId}, null, $$_hibernate_interceptor);
    }

    public String getPostBrokerLoginFlowId() {
        return (String) intercept$(this, getPostBrokerLoginFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setPostBrokerLoginFlowId(String postBrokerLoginFlowId) {
        intercept$(this, setPostBrokerLoginFlowIdMethod, new Object[]{postBrokerLoginFlowId}, null, $$_hibernate_interceptor);
    }

    public String getOrganizationId() {
        return (String) intercept$(this, getOrganizationIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setOrganizationId(String organizationId) {
        intercept$(this, setOrganizationIdMethod, new Object[]{organizationId}, null, $$_hibernate_interceptor);
    }

    /**
     * The Object result is cast unchecked to Map<String, String>. Key and value types are not
     * verified here, so a mismatch only surfaces where an entry is read.
     */
    public Map<String, String> getConfig() {
        return (Map<String, String>) intercept$(this, getConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setConfig(Map<String, String> config) {
        intercept$(this, setConfigMethod, new Object[]{config}, null, $$_hibernate_interceptor);
    }

    /**
     * equals and hashCode are intercepted too, with stubs false and 0, and their Methods are
     * looked up on IdentityProviderEntity. Entities in this package that compare the other side
     * through its getters would read a proxy like this one through the intercepted getters.
     */
    @Override
    public boolean equals(Object other) {
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    /**
     * Unlike the accessors above, these ManagedEntity and dirty-tracking methods bypass the
     * interceptor. Each runs the superclass code against this proxy object and returns its result
     * unchanged.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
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
        super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    /**
     * This is the superclass's PersistentAttributeInterceptor, a different object from the
     * ProxyConfiguration.Interceptor field that routes the accessors. This setter and
     * $$_hibernate_set_interceptor set different things.
     */
    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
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
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * These read/write pairs are routed like the public getters and setters. Each uses its own
     * Method, looked up by exact name and parameter type among IdentityProviderEntity's public
     * methods.
     */
    public String $$_hibernate_read_internalId() {
        return (String) intercept$(this, readInternalIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_internalId(String internalId) {
        intercept$(this, writeInternalIdMethod, new Object[]{internalId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_alias() {
        return (String) intercept$(this, readAliasMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_alias(String alias) {
        intercept$(this, writeAliasMethod, new Object[]{alias}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_displayName() {
        return (String) intercept$(this, readDisplayNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_displayName(String displayName) {
        intercept$(this, writeDisplayNameMethod, new Object[]{displayName}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_providerId() {
        return (String) intercept$(this, readProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_providerId(String providerId) {
        intercept$(this, writeProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) intercept$(this, readRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String realmId) {
        intercept$(this, writeRealmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
    }

    /**
     * Uses the same false stub and unboxing as the public boolean getters.
     */
    public boolean $$_hibernate_read_enabled() {
        return (Boolean) intercept$(this, readEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_enabled(boolean enabled) {
        intercept$(this, writeEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_trustEmail() {
        return (Boolean) intercept$(this, readTrustEmailMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_trustEmail(boolean trustEmail) {
        intercept$(this, writeTrustEmailMethod, new Object[]{trustEmail}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_storeToken() {
        return (Boolean) intercept$(this, readStoreTokenMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storeToken(boolean storeToken) {
        intercept$(this, writeStoreTokenMethod, new Object[]{storeToken}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_linkOnly() {
        return (Boolean) intercept$(this, readLinkOnlyMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_linkOnly(boolean linkOnly) {
        intercept$(this, writeLinkOnlyMethod, new Object[]{linkOnly}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_hideOnLogin() {
        return (Boolean) intercept$(this, readHideOnLoginMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_hideOnLogin(boolean hideOnLogin) {
        intercept$(this, writeHideOnLoginMethod, new Object[]{hideOnLogin}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_addReadTokenRoleOnCreate() {
        return (Boolean) intercept$(this, readAddReadTokenRoleOnCreateMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_addReadTokenRoleOnCreate(boolean addReadTokenRoleOnCreate) {
        intercept$(this, writeAddReadTokenRoleOnCreateMethod, new Object[]{addReadTokenRoleOnCreate}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_authenticateByDefault() {
        return (Boolean) intercept$(this, readAuthenticateByDefaultMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authenticateByDefault(boolean authenticateByDefault) {
        intercept$(this, writeAuthenticateByDefaultMethod, new Object[]{authenticateByDefault}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_firstBrokerLoginFlowId() {
        return (String) intercept$(this, readFirstBrokerLoginFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_firstBrokerLoginFlowId(String firstBrokerLoginFlowId) {
        intercept$(this, writeFirstBrokerLoginFlowIdMethod, new Object[]{firstBrokerLoginFlowId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_postBrokerLoginFlowId() {
        return (String) intercept$(this, readPostBrokerLoginFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_postBrokerLoginFlowId(String postBrokerLoginFlowId) {
        intercept$(this, writePostBrokerLoginFlowIdMethod, new Object[]{postBrokerLoginFlowId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_organizationId() {
        return (String) intercept$(this, readOrganizationIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_organizationId(String organizationId) {
        intercept$(this, writeOrganizationIdMethod, new Object[]{organizationId}, null, $$_hibernate_interceptor);
    }

    /**
     * Raw Map in both directions, matching the Map.class parameter used to resolve
     * writeConfigMethod; getConfig above adds the generic cast.
     */
    public Map $$_hibernate_read_config() {
        return (Map) intercept$(this, readConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map config) {
        intercept$(this, writeConfigMethod, new Object[]{config}, null, $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace when writing an object of a serializable class.
     * Serializing this proxy therefore hands control to the interceptor, and whatever it returns
     * is written in the proxy's place.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Reaches the LazyInitializer through the interceptor, with a null stub and the Method that
     * HibernateProxy declares.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Overwrites any earlier interceptor, and every intercepted call made afterwards reads this
     * one.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Central dispatch for all intercepted members. It hands self, the Method, the arguments, the
     * stub and the interceptor to ProxyConfiguration.InterceptorDispatcher.intercept and returns
     * its result. Any Throwable, checked ones included, is rethrown unchanged through rethrow$, so
     * callers such as getAlias need no throws clause.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow$ never returns; the throw keyword only assures the compiler that this path
            // ends here.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow$(...)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so it never raises ClassCastException. At each call site T is
        // inferred as RuntimeException, so checked exceptions pass without being declared.
        throw (T) thrown;
    }

    static {
        // Runs once at class initialization and must assign every static final Method field,
        // because they are final.
        try {
            // Object.clone is protected, so getDeclaredMethod is needed; getMethod finds only
            // public methods.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            // Each lookup uses the method's name and exact parameter types, such as String.class
            // or boolean.class. Renaming or retyping any of these methods on
            // IdentityProviderEntity makes getMethod throw NoSuchMethodException here.
            getInternalIdMethod = IdentityProviderEntity.class.getMethod("getInternalId");
            setInternalIdMethod = IdentityProviderEntity.class.getMethod("setInternalId", String.class);
            getAliasMethod = IdentityProviderEntity.class.getMethod("getAlias");
            setAliasMethod = IdentityProviderEntity.class.getMethod("setAlias", String.class);
            getDisplayNameMethod = IdentityProviderEntity.class.getMethod("getDisplayName");
            setDisplayNameMethod = IdentityProviderEntity.class.getMethod("setDisplayName", String.class);
            getProviderIdMethod = IdentityProviderEntity.class.getMethod("getProviderId");
            setProviderIdMethod = IdentityProviderEntity.class.getMethod("setProviderId", String.class);
            getRealmIdMethod = IdentityProviderEntity.class.getMethod("getRealmId");
            setRealmIdMethod = IdentityProviderEntity.class.getMethod("setRealmId", String.class);
            isEnabledMethod = IdentityProviderEntity.class.getMethod("isEnabled");
            setEnabledMethod = IdentityProviderEntity.class.getMethod("setEnabled", boolean.class);
            isTrustEmailMethod = IdentityProviderEntity.class.getMethod("isTrustEmail");
            setTrustEmailMethod = IdentityProviderEntity.class.getMethod("setTrustEmail", boolean.class);
            isStoreTokenMethod = IdentityProviderEntity.class.getMethod("isStoreToken");
            setStoreTokenMethod = IdentityProviderEntity.class.getMethod("setStoreToken", boolean.class);
            isLinkOnlyMethod = IdentityProviderEntity.class.getMethod("isLinkOnly");
            setLinkOnlyMethod = IdentityProviderEntity.class.getMethod("setLinkOnly", boolean.class);
            isHideOnLoginMethod = IdentityProviderEntity.class.getMethod("isHideOnLogin");
            setHideOnLoginMethod = IdentityProviderEntity.class.getMethod("setHideOnLogin", boolean.class);
            isAddReadTokenRoleOnCreateMethod = IdentityProviderEntity.class.getMethod("isAddReadTokenRoleOnCreate");
            setAddReadTokenRoleOnCreateMethod = IdentityProviderEntity.class.getMethod("setAddReadTokenRoleOnCreate", boolean.class);
            isAuthenticateByDefaultMethod = IdentityProviderEntity.class.getMethod("isAuthenticateByDefault");
            setAuthenticateByDefaultMethod = IdentityProviderEntity.class.getMethod("setAuthenticateByDefault", boolean.class);
            getFirstBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("getFirstBrokerLoginFlowId");
            setFirstBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("setFirstBrokerLoginFlowId", String.class);
            getPostBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("getPostBrokerLoginFlowId");
            setPostBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("setPostBrokerLoginFlowId", String.class);
            getOrganizationIdMethod = IdentityProviderEntity.class.getMethod("getOrganizationId");
            setOrganizationIdMethod = IdentityProviderEntity.class.getMethod("setOrganizationId", String.class);
            getConfigMethod = IdentityProviderEntity.class.getMethod("getConfig");
            setConfigMethod = IdentityProviderEntity.class.getMethod("setConfig", Map.class);
            // getMethod also finds inherited public methods, so these lookups succeed whether or
            // not IdentityProviderEntity declares equals and hashCode itself.
            equalsMethod = IdentityProviderEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = IdentityProviderEntity.class.getMethod("hashCode");
            readInternalIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_internalId");
            writeInternalIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_internalId", String.class);
            readAliasMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_alias");
            writeAliasMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_alias", String.class);
            readDisplayNameMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_displayName");
            writeDisplayNameMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_displayName", String.class);
            readProviderIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_providerId");
            writeProviderIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_providerId", String.class);
            readRealmIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_realmId");
            writeRealmIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            readEnabledMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_enabled");
            writeEnabledMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_enabled", boolean.class);
            readTrustEmailMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_trustEmail");
            writeTrustEmailMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_trustEmail", boolean.class);
            readStoreTokenMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_storeToken");
            writeStoreTokenMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_storeToken", boolean.class);
            readLinkOnlyMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_linkOnly");
            writeLinkOnlyMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_linkOnly", boolean.class);
            readHideOnLoginMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_hideOnLogin");
            writeHideOnLoginMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_hideOnLogin", boolean.class);
            readAddReadTokenRoleOnCreateMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_addReadTokenRoleOnCreate");
            writeAddReadTokenRoleOnCreateMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_addReadTokenRoleOnCreate", boolean.class);
            readAuthenticateByDefaultMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_authenticateByDefault");
            writeAuthenticateByDefaultMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_authenticateByDefault", boolean.class);
            readFirstBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_firstBrokerLoginFlowId");
            writeFirstBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_firstBrokerLoginFlowId", String.class);
            readPostBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_postBrokerLoginFlowId");
            writePostBrokerLoginFlowIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_postBrokerLoginFlowId", String.class);
            readOrganizationIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_organizationId");
            writeOrganizationIdMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_organizationId", String.class);
            readConfigMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_read_config");
            writeConfigMethod = IdentityProviderEntity.class.getMethod("$$_hibernate_write_config", Map.class);
            // These two are resolved on HibernateProxy, the interface that declares them, not on
            // the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable thrown) {
            // A failed lookup is rethrown unchanged. Escaping the static initializer, it surfaces
            // as ExceptionInInitializerError and the class cannot be used. The throw also ends
            // this branch abruptly, so the compiler treats the final fields as definitely
            // assigned.
            throw rethrow$(thrown);
        }
    }
}
