/*
 * Acts as a lazy-loading proxy for ServerConfigEntity. The key, value and version getters and
 * setters, the field read and write hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer all go through one intercept$ call, which hands the reflected
 * Method, its arguments, a default stub value and the current interceptor to Hibernate's
 * InterceptorDispatcher. The static initialiser looks up each Method object once, when the class
 * loads. The interceptor sits in a single field that $$_hibernate_set_interceptor fills, so calls
 * made before that reach the dispatcher with a null interceptor. The managed-entity and
 * dirty-tracking methods skip interception and go straight to the superclass.
 */
package org.keycloak.storage.configuration.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class ServerConfigEntity$HibernateProxy extends ServerConfigEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Written only by $$_hibernate_set_interceptor and read on every intercepted call.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Each Method field is filled once by the static block and passed to the dispatcher, so the
     * dispatcher can tell which call is being made.
     */
    private static final Method readKeyMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method readVersionMethod;
    private static final Method getVersionMethod;
    private static final Method setValueMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method setVersionMethod;
    private static final Method equalsMethod;
    private static final Method getKeyMethod;
    private static final Method getValueMethod;
    private static final Method toStringMethod;
    private static final Method writeValueMethod;
    private static final Method setKeyMethod;
    private static final Method readValueMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeKeyMethod;
    private static final Method writeVersionMethod;

    protected Object clone() throws CloneNotSupportedException {
        // The clone handle comes from Object, and a CloneNotSupportedException raised inside the
        // dispatcher still propagates through rethrow$.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        // Uses Object's toString handle rather than one from ServerConfigEntity, with a null stub.
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getKey() {
        return (String)intercept$(this, getKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setKey(String key) {
        intercept$(this, setKeyMethod, new Object[]{key}, null, this.$$_hibernate_interceptor);
    }

    public String getValue() {
        return (String)intercept$(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setValue(String value) {
        intercept$(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public int getVersion() {
        // A stub of 0 is supplied for the primitive int return, and the Integer result is unboxed,
        // so a null result would throw NullPointerException.
        return (Integer)intercept$(this, getVersionMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public void setVersion(int version) {
        // The int argument is boxed into the args array, and the dispatcher's result is discarded.
        intercept$(this, setVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        // A stub of false matches the boolean return, and the result is unboxed from Boolean.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    public int hashCode() {
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, each method calls the superclass
     * directly, so persistence bookkeeping and dirty tracking work on the proxy's inherited state
     * without reaching the interceptor.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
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

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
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
     * The field access hooks are intercepted as well, so reading or writing key through them also
     * goes to the dispatcher.
     */
    public String $$_hibernate_read_key() {
        return (String)intercept$(this, readKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_key(String key) {
        intercept$(this, writeKeyMethod, new Object[]{key}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value() {
        return (String)intercept$(this, readValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String value) {
        intercept$(this, writeValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_version() {
        // The version read hook uses a stub of 0 and unboxes the result, as getVersion does.
        return (Integer)intercept$(this, readVersionMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_version(int version) {
        intercept$(this, writeVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace, so what gets written is whatever the dispatcher
        // returns for the HibernateProxy handle.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Returns whatever the dispatcher produces for the HibernateProxy method, cast to
        // LazyInitializer.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Plain assignment, so a later call replaces the interceptor for all following intercepted
        // calls.
        this.$$_hibernate_interceptor = interceptor;
    }

    static {
        // Every lookup except clone uses getMethod, which finds public methods, inherited ones
        // included. clone is protected on Object and needs getDeclaredMethod. setVersion and the
        // version write hook are looked up with Integer.TYPE, the primitive int. A failed lookup
        // throws the checked NoSuchMethodException, which the JVM wraps in
        // ExceptionInInitializerError, leaving the class unusable.
        try {
            readKeyMethod = ServerConfigEntity.class.getMethod("$$_hibernate_read_key");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            readVersionMethod = ServerConfigEntity.class.getMethod("$$_hibernate_read_version");
            getVersionMethod = ServerConfigEntity.class.getMethod("getVersion");
            setValueMethod = ServerConfigEntity.class.getMethod("setValue", String.class);
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = ServerConfigEntity.class.getMethod("hashCode");
            setVersionMethod = ServerConfigEntity.class.getMethod("setVersion", Integer.TYPE);
            equalsMethod = ServerConfigEntity.class.getMethod("equals", Object.class);
            getKeyMethod = ServerConfigEntity.class.getMethod("getKey");
            getValueMethod = ServerConfigEntity.class.getMethod("getValue");
            toStringMethod = Object.class.getMethod("toString");
            writeValueMethod = ServerConfigEntity.class.getMethod("$$_hibernate_write_value", String.class);
            setKeyMethod = ServerConfigEntity.class.getMethod("setKey", String.class);
            readValueMethod = ServerConfigEntity.class.getMethod("$$_hibernate_read_value");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeKeyMethod = ServerConfigEntity.class.getMethod("$$_hibernate_write_key", String.class);
            writeVersionMethod = ServerConfigEntity.class.getMethod("$$_hibernate_write_version", Integer.TYPE);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The stub is the value given for the method's return type: null, 0 or false. The
            // interceptor i may still be null if none has been set.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow$ always throws, so this throw is never reached, and any throwable, checked
            // or not, leaves unchanged.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
