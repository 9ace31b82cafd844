/*
 * Implements a lazy proxy subclass of UserFederationProviderEntity for Hibernate. Every property
 * getter and setter, every $$_hibernate_read_/write_ field accessor, and equals, hashCode,
 * toString, clone, writeReplace and getHibernateLazyInitializer pack their arguments into an array
 * and pass it to intercept$. Each call also passes a Method resolved once in the static block, and
 * intercept$ hands all of it to ProxyConfiguration.InterceptorDispatcher together with this
 * instance's interceptor. That interceptor is the only per-instance state, so
 * $$_hibernate_set_interceptor must run before intercepted calls are expected to reach it. The
 * ManagedEntity and dirty-tracking methods skip the interceptor and run the inherited code on the
 * proxy object itself.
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
 * Extending the entity lets the proxy be assigned wherever a UserFederationProviderEntity is
 * expected. Implementing HibernateProxy and ProxyConfiguration exposes the lazy initializer and
 * the interceptor setter to Hibernate.
 */
public class UserFederationProviderEntity$HibernateProxy extends UserFederationProviderEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Read fresh on every intercepted call and written only by $$_hibernate_set_interceptor. Any
     * call made before that setter runs passes null to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each of these Method handles is final and assigned once in the static block below. Its name
     * matches the wrapper that passes it; for example, readIdMethod goes with $$_hibernate_read_id
     * and getIdMethod with getId.
     */
    private static final Method writePriorityMethod;
    private static final Method setIdMethod;
    private static final Method setRealmMethod;
    private static final Method setFullSyncPeriodMethod;
    private static final Method readConfigMethod;
    private static final Method writeFullSyncPeriodMethod;
    private static final Method getIdMethod;
    private static final Method setProviderNameMethod;
    private static final Method getProviderNameMethod;
    private static final Method writeProviderNameMethod;
    private static final Method writeLastSyncMethod;
    private static final Method readLastSyncMethod;
    private static final Method toStringMethod;
    private static final Method setLastSyncMethod;
    private static final Method readChangedSyncPeriodMethod;
    private static final Method getRealmMethod;
    private static final Method setConfigMethod;
    private static final Method readFullSyncPeriodMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeDisplayNameMethod;
    private static final Method readProviderNameMethod;
    private static final Method hashCodeMethod;
    private static final Method getDisplayNameMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getPriorityMethod;
    private static final Method getConfigMethod;
    private static final Method writeChangedSyncPeriodMethod;
    private static final Method equalsMethod;
    private static final Method readDisplayNameMethod;
    private static final Method getLastSyncMethod;
    private static final Method writeConfigMethod;
    private static final Method readPriorityMethod;
    private static final Method cloneMethod;
    private static final Method setDisplayNameMethod;
    private static final Method writeRealmMethod;
    private static final Method writeIdMethod;
    private static final Method getFullSyncPeriodMethod;
    private static final Method readRealmMethod;
    private static final Method getChangedSyncPeriodMethod;
    private static final Method setPriorityMethod;
    private static final Method setChangedSyncPeriodMethod;
    private static final Method readIdMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // cloneMethod is Object.clone, not an entity method. Whether a copy is made is therefore
        // decided by the interceptor rather than by a clone on this class.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // Passes the Object-level toString Method. The cast to String assumes the dispatcher
        // returns a String or null; any other type fails with ClassCastException here.
        return (String) intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getId() {
        // Reference-returning wrappers pass an empty argument array and a null stub. The result is
        // cast to the declared type, so getId returns whatever String the interceptor supplies.
        return (String) intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(String string) {
        // Setters wrap their single argument in a one-element array and ignore the dispatcher's
        // return value. Any effect on the entity's state depends entirely on the interceptor.
        intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity) intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity realmEntity) {
        intercept$(this, setRealmMethod, new Object[]{realmEntity}, null, this.$$_hibernate_interceptor);
    }

    public String getProviderName() {
        return (String) intercept$(this, getProviderNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setProviderName(String string) {
        intercept$(this, setProviderNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int getPriority() {
        // Primitive getters pass 0 as the stub. If the dispatcher hands the stub back, the Integer
        // cast and intValue() yield 0, where a null would throw NullPointerException during
        // unboxing.
        return ((Integer) intercept$(this, getPriorityMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void setPriority(int numby) {
        // The int is boxed with Integer.valueOf because the dispatcher takes an Object[]. For
        // example, setPriority(5) passes new Object[]{5}, and the interceptor must unbox it for
        // the int-typed target method.
        intercept$(this, setPriorityMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public Map<String, String> getConfig() {
        // This is a raw, unchecked cast to Map. A returned map with non-String keys or values
        // would only fail later, where an entry is used as a String.
        return (Map) intercept$(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setConfig(Map<String, String> map) {
        intercept$(this, setConfigMethod, new Object[]{map}, null, this.$$_hibernate_interceptor);
    }

    public String getDisplayName() {
        return (String) intercept$(this, getDisplayNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDisplayName(String string) {
        intercept$(this, setDisplayNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int getFullSyncPeriod() {
        // Same pattern as getPriority: 0 is the stub, and the boxed Integer result is unboxed
        // before returning.
        return ((Integer) intercept$(this, getFullSyncPeriodMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void setFullSyncPeriod(int numby) {
        intercept$(this, setFullSyncPeriodMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public int getChangedSyncPeriod() {
        return ((Integer) intercept$(this, getChangedSyncPeriodMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void setChangedSyncPeriod(int numby) {
        intercept$(this, setChangedSyncPeriodMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public int getLastSync() {
        return ((Integer) intercept$(this, getLastSyncMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void setLastSync(int numby) {
        intercept$(this, setLastSyncMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // The stub here is false, so the Boolean unboxing has a non-null fallback. Equality of a
        // proxy is whatever the interceptor answers, not a field comparison on this object.
        return ((Boolean) intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor)).booleanValue();
    }

    @Override
    public int hashCode() {
        // hashCode also goes through the interceptor, so a proxy and the entity it represents can
        // agree only if the interceptor makes them agree.
        return ((Integer) intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // This and the following ManagedEntity methods call the inherited code directly. They read
        // and write the bookkeeping fields of the proxy object itself, without involving the
        // interceptor.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(managedEntity);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setNextManagedEntity(managedEntity);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean bo) {
        super.$$_hibernate_setUseTracker(bo);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int id) {
        super.$$_hibernate_setInstanceId(id);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int id) {
        // Sets the entity entry, the previous and next managed entities, and the instance id in
        // one inherited call. The value returned is whatever the superclass returns.
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, id);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String string) {
        // Dirty tracking runs on the proxy's own inherited tracker, so changes recorded here are
        // separate from any tracker on the object the interceptor forwards to.
        super.$$_hibernate_trackChange(string);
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
    public void $$_hibernate_suspendDirtyTracking(boolean bo) {
        super.$$_hibernate_suspendDirtyTracking(bo);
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
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    public String $$_hibernate_read_id() {
        // The field-level read/write accessors are intercepted too. Code that bypasses the public
        // getters and calls $$_hibernate_read_* still reaches the interceptor instead of the
        // proxy's inherited fields.
        return (String) intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String string) {
        intercept$(this, writeIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity) intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity realmEntity) {
        intercept$(this, writeRealmMethod, new Object[]{realmEntity}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_providerName() {
        return (String) intercept$(this, readProviderNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_providerName(String string) {
        intercept$(this, writeProviderNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_priority() {
        // Like the int getters above, the stub 0 keeps intValue() from failing when the dispatcher
        // returns the stub.
        return ((Integer) intercept$(this, readPriorityMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void $$_hibernate_write_priority(int numby) {
        intercept$(this, writePriorityMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_config() {
        // This is a raw Map both in and out, matching the raw signature looked up for
        // $$_hibernate_read_config in the static block.
        return (Map) intercept$(this, readConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map map) {
        intercept$(this, writeConfigMethod, new Object[]{map}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_displayName() {
        return (String) intercept$(this, readDisplayNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_displayName(String string) {
        intercept$(this, writeDisplayNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_fullSyncPeriod() {
        return ((Integer) intercept$(this, readFullSyncPeriodMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void $$_hibernate_write_fullSyncPeriod(int numby) {
        intercept$(this, writeFullSyncPeriodMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_changedSyncPeriod() {
        return ((Integer) intercept$(this, readChangedSyncPeriodMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void $$_hibernate_write_changedSyncPeriod(int numby) {
        intercept$(this, writeChangedSyncPeriodMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_lastSync() {
        return ((Integer) intercept$(this, readLastSyncMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void $$_hibernate_write_lastSync(int numby) {
        intercept$(this, writeLastSyncMethod, new Object[]{Integer.valueOf(numby)}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // The Method is taken from HibernateProxy. Java serialization calls writeReplace when
        // present, so the object actually written is the one the interceptor returns.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // This Method also comes from the HibernateProxy interface. The result is cast to
        // LazyInitializer, so the interceptor must return one or null.
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // The setter does no null check and replaces any earlier interceptor. Calls already in
        // progress keep the value they read, and later calls see the new one.
        this.$$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // All intercepted wrappers funnel through this single call. The stub travels to the
            // dispatcher unchanged, together with the proxy, the Method and the argument array.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow never returns, so this throw is never reached. It only lets the compiler see
            // that the method ends without a return value while the original throwable escapes.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no check happens at runtime and a checked
        // exception leaves as itself. The RuntimeException return type exists only so callers can
        // write throw rethrow(t).
        throw (T) thrown;
    }

    static {
        try {
            // Entity methods are looked up with getMethod, which finds only public methods but
            // includes inherited ones. Every looked-up getter, setter and $$_hibernate_ accessor
            // must therefore be public on UserFederationProviderEntity or its supertypes.
            Class<?> entityClass = UserFederationProviderEntity.class;
            writePriorityMethod = entityClass.getMethod("$$_hibernate_write_priority", new Class[]{Integer.TYPE});
            setIdMethod = entityClass.getMethod("setId", new Class[]{String.class});
            setRealmMethod = entityClass.getMethod("setRealm", new Class[]{RealmEntity.class});
            setFullSyncPeriodMethod = entityClass.getMethod("setFullSyncPeriod", new Class[]{Integer.TYPE});
            readConfigMethod = entityClass.getMethod("$$_hibernate_read_config", new Class[0]);
            writeFullSyncPeriodMethod = entityClass.getMethod("$$_hibernate_write_fullSyncPeriod", new Class[]{Integer.TYPE});
            getIdMethod = entityClass.getMethod("getId", new Class[0]);
            setProviderNameMethod = entityClass.getMethod("setProviderName", new Class[]{String.class});
            getProviderNameMethod = entityClass.getMethod("getProviderName", new Class[0]);
            writeProviderNameMethod = entityClass.getMethod("$$_hibernate_write_providerName", new Class[]{String.class});
            writeLastSyncMethod = entityClass.getMethod("$$_hibernate_write_lastSync", new Class[]{Integer.TYPE});
            readLastSyncMethod = entityClass.getMethod("$$_hibernate_read_lastSync", new Class[0]);
            // toString is taken from Object.class, so the Method passed is Object.toString even if
            // the entity overrides it.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            setLastSyncMethod = entityClass.getMethod("setLastSync", new Class[]{Integer.TYPE});
            readChangedSyncPeriodMethod = entityClass.getMethod("$$_hibernate_read_changedSyncPeriod", new Class[0]);
            getRealmMethod = entityClass.getMethod("getRealm", new Class[0]);
            setConfigMethod = entityClass.getMethod("setConfig", new Class[]{Map.class});
            readFullSyncPeriodMethod = entityClass.getMethod("$$_hibernate_read_fullSyncPeriod", new Class[0]);
            // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
            // interface, because they are proxy operations rather than entity operations.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            writeDisplayNameMethod = entityClass.getMethod("$$_hibernate_write_displayName", new Class[]{String.class});
            readProviderNameMethod = entityClass.getMethod("$$_hibernate_read_providerName", new Class[0]);
            // If the entity does not override hashCode, getMethod returns Object.hashCode. The
            // same holds for equals a few lines below.
            hashCodeMethod = entityClass.getMethod("hashCode", new Class[0]);
            getDisplayNameMethod = entityClass.getMethod("getDisplayName", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getPriorityMethod = entityClass.getMethod("getPriority", new Class[0]);
            getConfigMethod = entityClass.getMethod("getConfig", new Class[0]);
            writeChangedSyncPeriodMethod = entityClass.getMethod("$$_hibernate_write_changedSyncPeriod", new Class[]{Integer.TYPE});
            equalsMethod = entityClass.getMethod("equals", new Class[]{Object.class});
            readDisplayNameMethod = entityClass.getMethod("$$_hibernate_read_displayName", new Class[0]);
            getLastSyncMethod = entityClass.getMethod("getLastSync", new Class[0]);
            writeConfigMethod = entityClass.getMethod("$$_hibernate_write_config", new Class[]{Map.class});
            readPriorityMethod = entityClass.getMethod("$$_hibernate_read_priority", new Class[0]);
            // clone is protected on Object, so getMethod would not find it. getDeclaredMethod is
            // used because it also returns non-public methods declared on that class.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            setDisplayNameMethod = entityClass.getMethod("setDisplayName", new Class[]{String.class});
            writeRealmMethod = entityClass.getMethod("$$_hibernate_write_realm", new Class[]{RealmEntity.class});
            writeIdMethod = entityClass.getMethod("$$_hibernate_write_id", new Class[]{String.class});
            getFullSyncPeriodMethod = entityClass.getMethod("getFullSyncPeriod", new Class[0]);
            readRealmMethod = entityClass.getMethod("$$_hibernate_read_realm", new Class[0]);
            getChangedSyncPeriodMethod = entityClass.getMethod("getChangedSyncPeriod", new Class[0]);
            setPriorityMethod = entityClass.getMethod("setPriority", new Class[]{Integer.TYPE});
            setChangedSyncPeriodMethod = entityClass.getMethod("setChangedSyncPeriod", new Class[]{Integer.TYPE});
            readIdMethod = entityClass.getMethod("$$_hibernate_read_id", new Class[0]);
        } catch (Throwable undeclared) {
            // A failed lookup, for example a NoSuchMethodException for a renamed accessor, leaves
            // the static initializer. The JVM then wraps it in ExceptionInInitializerError, and
            // the class cannot be initialized or used.
            throw rethrow(undeclared);
        }
    }
}
