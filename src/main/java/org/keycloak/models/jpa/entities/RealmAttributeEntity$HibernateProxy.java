/*
 * Stands in for a RealmAttributeEntity row. Each accessor, setter, equals, hashCode, toString,
 * clone and per-field read/write hook hands a reflective Method handle and an argument array to
 * intercept$. That method forwards them to the ProxyConfiguration interceptor held in
 * $$_hibernate_interceptor. The interceptor is the only per-instance state the proxy adds and
 * arrives through $$_hibernate_set_interceptor, so it has to be set before intercepted calls. The
 * ManagedEntity and dirty-tracking methods skip the interceptor and go straight to the superclass.
 * The Method handles are resolved once in the static block and shared by every instance.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class RealmAttributeEntity$HibernateProxy extends RealmAttributeEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Receives every intercepted call: only $$_hibernate_set_interceptor writes it, and each
     * intercepted method reads it and passes it as the last argument to intercept$.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each intercepted method passes its matching handle, so the interceptor can tell which entity
     * or HibernateProxy method was called.
     */
    private static final Method writeNameMethod;
    private static final Method getLazyInitializerMethod;
    private static final Method readRealmMethod;
    private static final Method writeRealmMethod;
    private static final Method getRealmMethod;
    private static final Method cloneMethod;
    private static final Method readNameMethod;
    private static final Method toStringMethod;
    private static final Method equalsMethod;
    private static final Method getValueMethod;
    private static final Method setRealmMethod;
    private static final Method setNameMethod;
    private static final Method readValueMethod;
    private static final Method writeValueMethod;
    private static final Method writeReplaceMethod;
    private static final Method setValueMethod;
    private static final Method hashCodeMethod;
    private static final Method getNameMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Even clone goes through the interceptor, using the protected Object.clone handle,
        // instead of the proxy copying itself.
        return intercept$(
                this, cloneMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    @Override
    public String toString() {
        return (String) intercept$(
                this, toStringMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public String getName() {
        return (String) intercept$(
                this, getNameMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void setName(String name) {
        intercept$(
                this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor
        );
    }

    public String getValue() {
        return (String) intercept$(
                this, getValueMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void setValue(String value) {
        intercept$(
                this, setValueMethod, new Object[]{value}, null, $$_hibernate_interceptor
        );
    }

    public RealmEntity getRealm() {
        return (RealmEntity) intercept$(
                this, getRealmMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void setRealm(RealmEntity realm) {
        intercept$(
                this, setRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor
        );
    }

    @Override
    public boolean equals(Object other) {
        // False is passed as the stub rather than null because the result is cast to Boolean and
        // unboxed, and unboxing a null would throw NullPointerException.
        return (Boolean) intercept$(
                this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor
        );
    }

    @Override
    public int hashCode() {
        // Same reason as equals: 0 is the stub, so the Integer cast and unboxing never see a null
        // stub.
        return (Integer) intercept$(
                this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor
        );
    }

    /**
     * These bookkeeping methods call the superclass directly without the interceptor, so the
     * entity entry, neighbouring managed entities and instance id are kept in this proxy's
     * inherited state.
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
        // Dirty tracking is also not intercepted; changes recorded here, and the dirty-attribute
        // list read back later, belong to this proxy's inherited tracker.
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

    /**
     * The per-field read/write hooks are intercepted like the public accessors, so field-level
     * access through them reaches the interceptor rather than this proxy's inherited fields.
     */
    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity) intercept$(
                this, readRealmMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void $$_hibernate_write_realm(RealmEntity realm) {
        intercept$(
                this, writeRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor
        );
    }

    public String $$_hibernate_read_name() {
        return (String) intercept$(
                this, readNameMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(
                this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor
        );
    }

    public String $$_hibernate_read_value() {
        return (String) intercept$(
                this, readValueMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void $$_hibernate_write_value(String value) {
        intercept$(
                this, writeValueMethod, new Object[]{value}, null, $$_hibernate_interceptor
        );
    }

    public Object writeReplace() {
        // The handle comes from HibernateProxy, which is Serializable. Java serialization calls
        // writeReplace on it, so the interceptor decides which object is actually written.
        return intercept$(
                this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The lazy initializer itself is obtained through the interceptor. The proxy stores none
        // of its own.
        return (LazyInitializer) intercept$(
                this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor
        );
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Must run before any intercepted method; a call made earlier passes a null interceptor to
        // the dispatcher.
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Single funnel for every intercepted call. For example, getName() passes getNameMethod, an
     * empty args array and a null stub, then casts the returned Object to String. The dispatcher
     * may throw any Throwable, and rethrow lets checked ones leave methods that declare none.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow(...)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // no wrapping exception is created.
        throw (T) thrown;
    }

    static {
        // Looks up every handle once. A missing or renamed method makes loading this class fail
        // here rather than on the first call.
        try {
            writeNameMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
            // The lazy-initializer and writeReplace handles come from the HibernateProxy interface
            // and toString from Object. The rest come from the entity class, so equals and
            // hashCode resolve to whatever RealmAttributeEntity declares or inherits.
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            readRealmMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_read_realm");
            writeRealmMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            getRealmMethod = RealmAttributeEntity.class.getMethod("getRealm");
            // Object.clone is protected, and getMethod finds only public methods, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            readNameMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_read_name");
            toStringMethod = Object.class.getMethod("toString");
            equalsMethod = RealmAttributeEntity.class.getMethod("equals", Object.class);
            getValueMethod = RealmAttributeEntity.class.getMethod("getValue");
            setRealmMethod = RealmAttributeEntity.class.getMethod("setRealm", RealmEntity.class);
            setNameMethod = RealmAttributeEntity.class.getMethod("setName", String.class);
            readValueMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_read_value");
            writeValueMethod = RealmAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setValueMethod = RealmAttributeEntity.class.getMethod("setValue", String.class);
            hashCodeMethod = RealmAttributeEntity.class.getMethod("hashCode");
            getNameMethod = RealmAttributeEntity.class.getMethod("getName");
        } catch (Throwable thrown) {
            // Lookup failures such as NoSuchMethodException are checked, and a static block cannot
            // declare them, so they leave through rethrow unwrapped.
            throw rethrow(thrown);
        }
    }
}
