/*
 * Acts as a Hibernate proxy for ClientScopeClientMappingEntity by subclassing it. The entity's
 * getters, setters, equals, hashCode, toString, clone, the $$_hibernate_read_/write_ accessors,
 * writeReplace and getHibernateLazyInitializer all go through one shared path, intercept$. That
 * path hands Hibernate's ProxyConfiguration.InterceptorDispatcher a cached reflective Method, the
 * boxed arguments, a default stub and this instance's interceptor. The ManagedEntity and
 * dirty-tracking methods skip that path and call the superclass directly. The interceptor is held
 * per instance and is set only through $$_hibernate_set_interceptor; until then every routed call
 * passes null as the interceptor.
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

/**
 * Hibernate proxy for ClientScopeClientMappingEntity; entity calls are routed through the proxy interceptor.
 *
 */

public class ClientScopeClientMappingEntity$HibernateProxy extends ClientScopeClientMappingEntity implements HibernateProxy, ProxyConfiguration {

    /**
     * Per-instance interceptor that every routed call receives; it starts null and is assigned
     * only by $$_hibernate_set_interceptor, so it must be set before the entity methods are used.
     */
    private    Interceptor $$_hibernate_interceptor;
    /**
     * Reflective handles are resolved once, when the class initializes, and all instances share
     * them; each one tells the dispatcher which method a routed call stands for.
     */
    private static final Method setDefaultScopeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method getClientScopeIdMethod;
    private static final Method setClientScopeIdMethod;
    private static final Method setClientIdMethod;
    private static final Method hashCodeMethod;
    private static final Method toStringMethod;
    private static final Method isDefaultScopeMethod;
    private static final Method readClientIdMethod;
    private static final Method writeClientIdMethod;
    private static final Method readClientScopeIdMethod;
    private static final Method writeDefaultScopeMethod;
    private static final Method writeClientScopeIdMethod;
    private static final Method getClientIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method readDefaultScopeMethod;

    static {
        // getMethod finds only public methods, including inherited ones, so each name and
        // parameter type here must match exactly; a missing or renamed method fails during class
        // initialization instead of at call time.
        try {
            setDefaultScopeMethod = ClientScopeClientMappingEntity.class.getMethod ("setDefaultScope", Boolean.TYPE);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod ("getHibernateLazyInitializer", new Class[] {});
            equalsMethod = ClientScopeClientMappingEntity.class.getMethod ("equals", Object.class);
            // clone is protected on Object, so getMethod would not return it; getDeclaredMethod on
            // Object is used instead.
            cloneMethod = Object.class.getDeclaredMethod ("clone", new Class[] {});
            getClientScopeIdMethod = ClientScopeClientMappingEntity.class.getMethod ("getClientScopeId", new Class[] {});
            setClientScopeIdMethod = ClientScopeClientMappingEntity.class.getMethod ("setClientScopeId", String.class);
            setClientIdMethod = ClientScopeClientMappingEntity.class.getMethod ("setClientId", String.class);
            hashCodeMethod = ClientScopeClientMappingEntity.class.getMethod ("hashCode", new Class[] {});
            toStringMethod = Object.class.getMethod ("toString", new Class[] {});
            isDefaultScopeMethod = ClientScopeClientMappingEntity.class.getMethod ("isDefaultScope", new Class[] {});
            // The $$_hibernate_read_/write_ handles are looked up by name on the entity class, so
            // this block depends on that class exposing these public accessors; the boolean ones
            // use Boolean.TYPE to match a primitive parameter.
            readClientIdMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_read_clientId", new Class[] {});
            writeClientIdMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_write_clientId", String.class);
            readClientScopeIdMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_read_clientScopeId", new Class[] {});
            writeDefaultScopeMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_write_defaultScope", Boolean.TYPE);
            writeClientScopeIdMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_write_clientScopeId", String.class);
            getClientIdMethod = ClientScopeClientMappingEntity.class.getMethod ("getClientId", new Class[] {});
            writeReplaceMethod = HibernateProxy.class.getMethod ("writeReplace", new Class[] {});
            readDefaultScopeMethod = ClientScopeClientMappingEntity.class.getMethod ("$$_hibernate_read_defaultScope", new Class[] {});
        } catch (Throwable t) {
            // Any lookup failure is rethrown unchanged; since a static initializer cannot end with
            // a non-Error exception, the JVM wraps it in ExceptionInInitializerError and the class
            // cannot be used afterwards.
            throw rethrow (t);
        }
    }

    /**
     * Even clone is routed, so the result is whatever the dispatcher returns for cloneMethod
     * rather than a copy made here.
     */
    protected Object clone () throws java.lang.CloneNotSupportedException {
        return intercept$((Object) this, cloneMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public String toString () {
        return (String) intercept$((Object) this, toStringMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public String getClientScopeId () {
        return (String) intercept$((Object) this, getClientScopeIdMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void setClientScopeId (String clientScopeId) {
        intercept$((Object) this, setClientScopeIdMethod, new Object[] {clientScopeId}, null, $$_hibernate_interceptor);
    }

    public String getClientId () {
        return (String) intercept$((Object) this, getClientIdMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void setClientId (String clientId) {
        intercept$((Object) this, setClientIdMethod, new Object[] {clientId}, null, $$_hibernate_interceptor);
    }

    public boolean isDefaultScope () {
        // The cast unboxes the dispatcher's result, so a null result would throw
        // NullPointerException. Boolean methods pass false as the stub and hashCode passes 0, a
        // non-null value of the matching type, while reference and void methods pass null.
        return (boolean) intercept$((Object) this, isDefaultScopeMethod, new Object[] {}, false, $$_hibernate_interceptor);
    }

    public void setDefaultScope (boolean defaultScope) {
        // The primitive argument is autoboxed into the array; for example setDefaultScope(true)
        // sends {Boolean.TRUE} together with setDefaultScopeMethod.
        intercept$((Object) this, setDefaultScopeMethod, new Object[] {defaultScope}, null, $$_hibernate_interceptor);
    }

    /**
     * Because equals and hashCode are routed, comparing or hashing the proxy follows the
     * interceptor's answer, not any state held in this subclass.
     */
    public boolean equals (Object obj) {
        return (boolean) intercept$((Object) this, equalsMethod, new Object[] {obj}, false, $$_hibernate_interceptor);
    }

    public int hashCode () {
        return (int) intercept$((Object) this, hashCodeMethod, new Object[] {}, 0, $$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker each method delegates straight to the
     * superclass without the interceptor. Entity-entry links, the instance id, the attribute
     * interceptor and dirty tracking therefore act on this proxy object's own inherited state.
     */
    public Object $$_hibernate_getEntityInstance () {
        return super.$$_hibernate_getEntityInstance ();
    }

    public EntityEntry $$_hibernate_getEntityEntry () {
        return super.$$_hibernate_getEntityEntry ();
    }

    public void $$_hibernate_setEntityEntry (EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry (entityEntry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity () {
        return super.$$_hibernate_getPreviousManagedEntity ();
    }

    public void $$_hibernate_setPreviousManagedEntity (ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity (previous);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity () {
        return super.$$_hibernate_getNextManagedEntity ();
    }

    public void $$_hibernate_setNextManagedEntity (ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity (next);
    }

    public boolean $$_hibernate_useTracker () {
        return super.$$_hibernate_useTracker ();
    }

    public void $$_hibernate_setUseTracker (boolean value) {
        super.$$_hibernate_setUseTracker (value);
    }

    public int $$_hibernate_getInstanceId () {
        return super.$$_hibernate_getInstanceId ();
    }

    public void $$_hibernate_setInstanceId (int instanceId) {
        super.$$_hibernate_setInstanceId (instanceId);
    }

    public EntityEntry $$_hibernate_setPersistenceInfo (EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo (entry, previous, next, instanceId);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor () {
        return super.$$_hibernate_getInterceptor ();
    }

    public void $$_hibernate_setInterceptor (PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor (interceptor);
    }

    public void $$_hibernate_trackChange (String attributeName) {
        super.$$_hibernate_trackChange (attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes () {
        return super.$$_hibernate_getDirtyAttributes ();
    }

    public boolean $$_hibernate_hasDirtyAttributes () {
        return super.$$_hibernate_hasDirtyAttributes ();
    }

    public void $$_hibernate_clearDirtyAttributes () {
        super.$$_hibernate_clearDirtyAttributes ();
    }

    public void $$_hibernate_suspendDirtyTracking (boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking (suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker () {
        return super.$$_hibernate_getCollectionTracker ();
    }

    /**
     * The field-level read and write accessors are routed just like the public getters and
     * setters, so code that bypasses the getters still goes through the interceptor.
     */
    public String $$_hibernate_read_clientScopeId () {
        return (String) intercept$((Object) this, readClientScopeIdMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientScopeId (String clientScopeId) {
        intercept$((Object) this, writeClientScopeIdMethod, new Object[] {clientScopeId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientId () {
        return (String) intercept$((Object) this, readClientIdMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientId (String clientId) {
        intercept$((Object) this, writeClientIdMethod, new Object[] {clientId}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_defaultScope () {
        return (boolean) intercept$((Object) this, readDefaultScopeMethod, new Object[] {}, false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_defaultScope (boolean defaultScope) {
        intercept$((Object) this, writeDefaultScopeMethod, new Object[] {defaultScope}, null, $$_hibernate_interceptor);
    }

    /**
     * writeReplace is routed too; its result is whatever the dispatcher returns for
     * writeReplaceMethod, typed only as Object.
     */
    public Object writeReplace () {
        return intercept$((Object) this, writeReplaceMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    /**
     * The LazyInitializer also comes back through the interceptor path; this class stores none of
     * its own.
     */
    public LazyInitializer getHibernateLazyInitializer () {
        return (LazyInitializer) intercept$((Object) this, getHibernateLazyInitializerMethod, new Object[] {}, null, $$_hibernate_interceptor);
    }

    /**
     * Plain assignment with no null check or synchronization; calling it again replaces the
     * interceptor for all later routed calls on this instance.
     */
    public void $$_hibernate_set_interceptor (Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Single funnel for every routed method. It passes self, the handle, the argument array, the
     * stub and the interceptor to the dispatcher. Any Throwable raised leaves unchanged through
     * rethrow, so a checked exception such as CloneNotSupportedException reaches callers without
     * being wrapped.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lets a checked Throwable escape without a throws clause. T is inferred as RuntimeException
     * at each call site, and the cast to T is erased at runtime, so the original object is what
     * gets thrown. The RuntimeException return is never produced; it only lets callers write throw
     * rethrow(t) so the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow (Throwable throwable) throws T {
        throw (T)throwable;
    }
}
