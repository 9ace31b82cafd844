/*
 * Stands in for a BrokerLinkEntity by subclassing it and routing the field getters and setters,
 * every $$_hibernate_read_ and $$_hibernate_write_ accessor, equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer through a per-instance
 * ProxyConfiguration.Interceptor. The static initializer resolves one reflective Method per routed
 * call, once per class. Each override then passes that Method, its arguments and a fallback stub
 * to the private intercept$ helper, which hands them to Hibernate's InterceptorDispatcher. The
 * interceptor field is set only by $$_hibernate_set_interceptor, so that call must come before any
 * routed method if calls are to reach a real handler. The ManagedEntity, change-tracking and
 * attribute-interceptor methods are not routed and act on the state this proxy object itself
 * inherits.
 */
package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Extends the entity so the proxy can be used wherever a BrokerLinkEntity is expected. It
 * implements HibernateProxy and ProxyConfiguration so Hibernate can recognise it and install its
 * interceptor.
 */
public class BrokerLinkEntity$HibernateProxy
    extends BrokerLinkEntity
    implements HibernateProxy, ProxyConfiguration
{
    /**
     * Receives every routed call. It is null until $$_hibernate_set_interceptor runs, and until
     * then intercept$ is handed null as its interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Method handles resolved once in the static block and shared by all instances; each tells the
     * interceptor which call is being made. Renaming a method or changing a parameter type on
     * BrokerLinkEntity makes the matching lookup fail.
     */
    private static final Method readRealmIdMethod;
    private static final Method writeUserIdMethod;
    private static final Method readStorageProviderIdMethod;
    private static final Method writeTokenMethod;
    private static final Method readTokenMethod;
    private static final Method setIdentityProviderMethod;
    private static final Method toStringMethod;
    private static final Method setStorageProviderIdMethod;
    private static final Method writeBrokerUserIdMethod;
    private static final Method getStorageProviderIdMethod;
    private static final Method readBrokerUserIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setTokenMethod;
    private static final Method setUserIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method readBrokerUserNameMethod;
    private static final Method getRealmIdMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getTokenMethod;
    private static final Method getBrokerUserIdMethod;
    private static final Method getUserIdMethod;
    private static final Method hashCodeMethod;
    private static final Method setBrokerUserIdMethod;
    private static final Method writeBrokerUserNameMethod;
    private static final Method writeStorageProviderIdMethod;
    private static final Method cloneMethod;
    private static final Method getBrokerUserNameMethod;
    private static final Method writeIdentityProviderMethod;
    private static final Method setBrokerUserNameMethod;
    private static final Method writeRealmIdMethod;
    private static final Method readUserIdMethod;
    private static final Method getIdentityProviderMethod;
    private static final Method equalsMethod;
    private static final Method readIdentityProviderMethod;

    static {
        // getMethod finds only public methods, inherited ones included. A single missing name or
        // mismatched parameter type aborts the whole block, so the class fails to initialize and
        // no proxy of this type can be created.
        try {
            readRealmIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_realmId");
            writeUserIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_userId", String.class);
            readStorageProviderIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_storageProviderId");
            writeTokenMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_token", String.class);
            readTokenMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_token");
            setIdentityProviderMethod = BrokerLinkEntity.class.getMethod("setIdentityProvider", String.class);
            // toString is resolved on Object rather than on BrokerLinkEntity, like clone below.
            toStringMethod = Object.class.getMethod("toString");
            setStorageProviderIdMethod = BrokerLinkEntity.class.getMethod("setStorageProviderId", String.class);
            writeBrokerUserIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_brokerUserId", String.class);
            getStorageProviderIdMethod = BrokerLinkEntity.class.getMethod("getStorageProviderId");
            readBrokerUserIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_brokerUserId");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setTokenMethod = BrokerLinkEntity.class.getMethod("setToken", String.class);
            setUserIdMethod = BrokerLinkEntity.class.getMethod("setUserId", String.class);
            setRealmIdMethod = BrokerLinkEntity.class.getMethod("setRealmId", String.class);
            readBrokerUserNameMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_brokerUserName");
            getRealmIdMethod = BrokerLinkEntity.class.getMethod("getRealmId");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getTokenMethod = BrokerLinkEntity.class.getMethod("getToken");
            getBrokerUserIdMethod = BrokerLinkEntity.class.getMethod("getBrokerUserId");
            getUserIdMethod = BrokerLinkEntity.class.getMethod("getUserId");
            hashCodeMethod = BrokerLinkEntity.class.getMethod("hashCode");
            setBrokerUserIdMethod = BrokerLinkEntity.class.getMethod("setBrokerUserId", String.class);
            writeBrokerUserNameMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_brokerUserName", String.class);
            writeStorageProviderIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
            // clone is protected in Object and getMethod sees only public methods, so the
            // declared-method lookup is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getBrokerUserNameMethod = BrokerLinkEntity.class.getMethod("getBrokerUserName");
            writeIdentityProviderMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_identityProvider", String.class);
            setBrokerUserNameMethod = BrokerLinkEntity.class.getMethod("setBrokerUserName", String.class);
            writeRealmIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            readUserIdMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_userId");
            getIdentityProviderMethod = BrokerLinkEntity.class.getMethod("getIdentityProvider");
            // equals and hashCode are resolved on BrokerLinkEntity, so the Method passed along is
            // whichever public version that class exposes, its own or the one it inherits from
            // Object.
            equalsMethod = BrokerLinkEntity.class.getMethod("equals", Object.class);
            readIdentityProviderMethod = BrokerLinkEntity.class.getMethod("$$_hibernate_read_identityProvider");
        } catch (Throwable e) {
            // Written as a throw so the compiler treats this path as never completing normally,
            // which keeps every static final field definitely assigned. The original throwable is
            // what actually propagates.
            throw rethrow(e);
        }
    }

    /**
     * Routed like the other calls, with a null stub. Any throwable from the interceptor,
     * CloneNotSupportedException included, surfaces through rethrow unchanged.
     */
    protected Object clone()
        throws CloneNotSupportedException
    {
        return intercept$(this, cloneMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * Even toString is routed, so printing or logging the proxy reaches the interceptor instead of
     * producing a default string.
     */
    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * Getter pattern used by every field getter here: an empty argument array, a null stub, and a
     * cast of the interceptor's result to String. A non-String result fails with
     * ClassCastException.
     */
    public String getUserId() {
        return (String) intercept$(this, getUserIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * Setter pattern: the single value is wrapped in a one-element array, so the interceptor sees
     * the same arguments setUserId takes on the entity. Nothing on this object changes here.
     */
    public void setUserId(String value) {
        intercept$(this, setUserIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getIdentityProvider() {
        return (String) intercept$(this, getIdentityProviderMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void setIdentityProvider(String value) {
        intercept$(this, setIdentityProviderMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getBrokerUserId() {
        return (String) intercept$(this, getBrokerUserIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void setBrokerUserId(String value) {
        intercept$(this, setBrokerUserIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getBrokerUserName() {
        return (String) intercept$(this, getBrokerUserNameMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void setBrokerUserName(String value) {
        intercept$(this, setBrokerUserNameMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getStorageProviderId() {
        return (String) intercept$(this, getStorageProviderIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void setStorageProviderId(String value) {
        intercept$(this, setStorageProviderIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) intercept$(this, getRealmIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void setRealmId(String value) {
        intercept$(this, setRealmIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public void setToken(String value) {
        intercept$(this, setTokenMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String getToken() {
        return (String) intercept$(this, getTokenMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * The stub is false rather than null because the result is unboxed into a primitive boolean. A
     * null result would throw NullPointerException during unboxing.
     */
    public boolean equals(Object other) {
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other},
                false, $$_hibernate_interceptor);
    }

    /**
     * Same reasoning as equals, with 0 as the stub. An interceptor returning Integer 42 yields 42,
     * while a null result would fail when unboxed.
     */
    public int hashCode() {
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0,
                $$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, calls go straight to the inherited
     * implementations without passing through the interceptor. The entity-entry links, instance
     * id, dirty tracking and attribute interceptor therefore belong to this proxy object, not to
     * any object the interceptor delegates to.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setPreviousManagedEntity(entity);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setNextManagedEntity(entity);
    }

    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    public void $$_hibernate_trackChange(String attributeName) {
        super.$$_hibernate_trackChange(attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    /**
     * The field-level read and write accessors are routed like the getters and setters. A caller
     * using them on the proxy reaches the interceptor rather than the inherited field.
     */
    public String $$_hibernate_read_userId() {
        return (String) intercept$(this, readUserIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userId(String value) {
        intercept$(this, writeUserIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_identityProvider() {
        return (String) intercept$(this, readIdentityProviderMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_identityProvider(String value) {
        intercept$(this, writeIdentityProviderMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) intercept$(this, readRealmIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String value) {
        intercept$(this, writeRealmIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_storageProviderId() {
        return (String) intercept$(this, readStorageProviderIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storageProviderId(String value) {
        intercept$(this, writeStorageProviderIdMethod, new Object[]{value},
                null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_brokerUserId() {
        return (String) intercept$(this, readBrokerUserIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_brokerUserId(String value) {
        intercept$(this, writeBrokerUserIdMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_brokerUserName() {
        return (String) intercept$(this, readBrokerUserNameMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_brokerUserName(String value) {
        intercept$(this, writeBrokerUserNameMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_token() {
        return (String) intercept$(this, readTokenMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_token(String value) {
        intercept$(this, writeTokenMethod, new Object[]{value}, null,
                $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace when this object is serialized and writes the returned
     * object in its place. The choice of replacement is left to the interceptor.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * The result is cast to LazyInitializer, so the interceptor must answer this call with one, or
     * null, for callers that reach the initializer through HibernateProxy.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this,
                getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * A plain field store with no null check or synchronization. Calling it again replaces the
     * interceptor for all later routed calls on this instance.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Central dispatch for every routed method: self, the cached Method, the argument array and
     * the stub go unchanged to InterceptorDispatcher.intercept, and its result is returned as is.
     * Any Throwable, checked or not, is rethrown unwrapped, so callers see the original exception
     * even though methods like getToken declare none.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time; this lets a checked exception pass
        // through a method that only declares T. The RuntimeException return type is never
        // produced and exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }

}
