/*
 * Wraps a ScopeEntity so that its accessors, its field read and write hooks, equals, hashCode,
 * toString, clone, writeReplace and getHibernateLazyInitializer hand off to a Hibernate
 * ProxyConfiguration.Interceptor instead of running their own bodies. A static initializer
 * resolves one reflective Method per intercepted operation. Each override passes that Method, its
 * arguments, a stub value and the interceptor held in a field to intercept$, which calls
 * InterceptorDispatcher.intercept. The interceptor is stored by $$_hibernate_set_interceptor, so
 * that call must come before the intercepted methods are used. The ManagedEntity and
 * dirty-tracking methods take a different path and call the superclass directly on this instance.
 */
package org.keycloak.authorization.jpa.entities;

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

public class ScopeEntity$HibernateProxy extends ScopeEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Set only by $$_hibernate_set_interceptor and read by every intercepted override; until it is
     * set, each of them passes null as the interceptor to the dispatcher.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * One cached Method per intercepted operation, resolved once in the static block so that no
     * override repeats a reflective lookup; each is handed to the dispatcher to name the call
     * being made.
     */
    private static final Method setIdMethod;
    private static final Method setIconUriMethod;
    private static final Method writeIconUriMethod;
    private static final Method hashCodeMethod;
    private static final Method writeDisplayNameMethod;
    private static final Method getIconUriMethod;
    private static final Method readResourceServerMethod;
    private static final Method toStringMethod;
    private static final Method getResourceServerMethod;
    private static final Method setNameMethod;
    private static final Method getIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method readNameMethod;
    private static final Method getDisplayNameMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method setDisplayNameMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method getNameMethod;
    private static final Method setResourceServerMethod;
    private static final Method writeNameMethod;
    private static final Method writeResourceServerMethod;
    private static final Method readDisplayNameMethod;
    private static final Method readIconUriMethod;

    static {
        // getMethod finds public methods only, inherited ones included, so the $$_hibernate_read_
        // and $$_hibernate_write_ hooks must be public on ScopeEntity or initialization fails.
        try {
            setIdMethod = ScopeEntity.class.getMethod("setId", new Class[]{String.class});
            setIconUriMethod = ScopeEntity.class.getMethod("setIconUri", new Class[]{String.class});
            writeIconUriMethod = ScopeEntity.class.getMethod("$$_hibernate_write_iconUri", new Class[]{String.class});
            hashCodeMethod = ScopeEntity.class.getMethod("hashCode", new Class[0]);
            writeDisplayNameMethod = ScopeEntity.class.getMethod("$$_hibernate_write_displayName", new Class[]{String.class});
            getIconUriMethod = ScopeEntity.class.getMethod("getIconUri", new Class[0]);
            readResourceServerMethod = ScopeEntity.class.getMethod("$$_hibernate_read_resourceServer", new Class[0]);
            // Resolved on Object rather than ScopeEntity, so the Method passed for toString is
            // Object's declaration whatever ScopeEntity overrides.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getResourceServerMethod = ScopeEntity.class.getMethod("getResourceServer", new Class[0]);
            setNameMethod = ScopeEntity.class.getMethod("setName", new Class[]{String.class});
            getIdMethod = ScopeEntity.class.getMethod("getId", new Class[0]);
            // writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
            // interface, where they are declared, rather than on the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            readNameMethod = ScopeEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            getDisplayNameMethod = ScopeEntity.class.getMethod("getDisplayName", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            readIdMethod = ScopeEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            writeIdMethod = ScopeEntity.class.getMethod("$$_hibernate_write_id", new Class[]{String.class});
            setDisplayNameMethod = ScopeEntity.class.getMethod("setDisplayName", new Class[]{String.class});
            equalsMethod = ScopeEntity.class.getMethod("equals", new Class[]{Object.class});
            // clone is protected on Object, so getMethod would not find it; getDeclaredMethod on
            // Object is used instead.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            getNameMethod = ScopeEntity.class.getMethod("getName", new Class[0]);
            setResourceServerMethod = ScopeEntity.class.getMethod("setResourceServer", new Class[]{ResourceServerEntity.class});
            writeNameMethod = ScopeEntity.class.getMethod("$$_hibernate_write_name", new Class[]{String.class});
            writeResourceServerMethod = ScopeEntity.class.getMethod("$$_hibernate_write_resourceServer", new Class[]{ResourceServerEntity.class});
            readDisplayNameMethod = ScopeEntity.class.getMethod("$$_hibernate_read_displayName", new Class[0]);
            readIconUriMethod = ScopeEntity.class.getMethod("$$_hibernate_read_iconUri", new Class[0]);
        } catch (Throwable undeclared) {
            // A failed lookup such as NoSuchMethodException leaves the static initializer
            // unchanged; the JVM then wraps a non-Error throwable in ExceptionInInitializerError
            // and the class cannot be used. Writing throw before the call lets every final field
            // count as definitely assigned.
            throw rethrow$(undeclared);
        }
    }

    protected Object clone() throws CloneNotSupportedException {
        // Declares CloneNotSupportedException, but any throwable from the interceptor, checked or
        // not, reaches the caller through rethrow$.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Each accessor override packs its arguments into a fresh array (empty for getters, one
     * element for setters) and casts the interceptor's result to the declared type; setters
     * discard it. A result of another type would throw ClassCastException here.
     */
    public String getId() {
        return (String) intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(String value) {
        intercept$(this, setIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String) intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String value) {
        intercept$(this, setNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public void setDisplayName(String value) {
        intercept$(this, setDisplayNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String getDisplayName() {
        return (String) intercept$(this, getDisplayNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getIconUri() {
        return (String) intercept$(this, getIconUriMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setIconUri(String value) {
        intercept$(this, setIconUriMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public ResourceServerEntity getResourceServer() {
        return (ResourceServerEntity) intercept$(this, getResourceServerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setResourceServer(ResourceServerEntity entity) {
        intercept$(this, setResourceServerMethod, new Object[]{entity}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The stub is false instead of null so that, if the dispatcher returns the stub, the cast to
     * Boolean and booleanValue do not fail on null.
     */
    public boolean equals(Object other) {
        return ((Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
    }

    /**
     * As with equals, the stub 0 is autoboxed to Integer, so intValue is never called on a null
     * stub.
     */
    public int hashCode() {
        return ((Integer) intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    /**
     * The ManagedEntity and dirty-tracking overrides below do not go through intercept$; they run
     * ScopeEntity's own implementation on this instance, so this bookkeeping never involves the
     * interceptor.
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

    public void $$_hibernate_trackChange(String attribute) {
        super.$$_hibernate_trackChange(attribute);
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
     * The field hooks are intercepted like the public accessors, so a call to a hook on this
     * object goes to the interceptor rather than to a field of this instance.
     */
    public String $$_hibernate_read_id() {
        return (String) intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String value) {
        intercept$(this, writeIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) intercept$(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String value) {
        intercept$(this, writeNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_displayName() {
        return (String) intercept$(this, readDisplayNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_displayName(String value) {
        intercept$(this, writeDisplayNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_iconUri() {
        return (String) intercept$(this, readIconUriMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_iconUri(String value) {
        intercept$(this, writeIconUriMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public ResourceServerEntity $$_hibernate_read_resourceServer() {
        return (ResourceServerEntity) intercept$(this, readResourceServerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceServer(ResourceServerEntity entity) {
        intercept$(this, writeResourceServerMethod, new Object[]{entity}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Intercepted as well, so the object that Java serialization substitutes for this one is
     * whatever the interceptor returns, not something ScopeEntity decides.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Returns whatever the interceptor yields for this method; the stub is null, so this override
     * supplies no fallback initializer of its own.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Replaces the interceptor with no null check; each override reads the field once while
     * building its call, so a call already under way keeps the interceptor it read.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Single route for every intercepted call: the stub is the default value the overrides offer
     * the dispatcher, and any throwable from the dispatch is rethrown unchanged, neither wrapped
     * nor declared.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked, so the static initializer passes it on unchanged.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast does nothing at run time, so the same throwable object is thrown; the
        // method never returns, and its RuntimeException return type exists only so callers can
        // write throw rethrow$(...).
        throw (T) thrown;
    }
}
