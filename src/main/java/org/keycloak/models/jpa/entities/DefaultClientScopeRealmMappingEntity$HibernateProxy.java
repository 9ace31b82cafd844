/*
 * Stands in for a DefaultClientScopeRealmMappingEntity by subclassing it and sending each
 * accessor, field read/write hook, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer through one static dispatcher to the interceptor held in a field. A
 * static initializer resolves every target Method once by reflection, so each call only packs its
 * arguments into an array and hands over the cached Method. The managed-entity and dirty-tracking
 * methods are not intercepted: they call the superclass directly and so work on this object's own
 * inherited state. All intercepted methods share the single interceptor field, which changes only
 * through $$_hibernate_set_interceptor.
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

public class DefaultClientScopeRealmMappingEntity$HibernateProxy extends DefaultClientScopeRealmMappingEntity implements HibernateProxy, ProxyConfiguration {

    /**
     * Read at call time by every intercepted method, so setting a new interceptor redirects all
     * later calls on this instance.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Resolved once when the class loads and passed to the dispatcher as the identity of the
     * intercepted call.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method setRealmMethod;
    private static final Method setDefaultScopeMethod;
    private static final Method setClientScopeIdMethod;
    private static final Method cloneMethod;
    private static final Method getClientScopeIdMethod;
    private static final Method writeClientScopeIdMethod;
    private static final Method getRealmMethod;
    private static final Method hashCodeMethod;
    private static final Method toStringMethod;
    private static final Method readClientScopeIdMethod;
    private static final Method readRealmMethod;
    private static final Method writeDefaultScopeMethod;
    private static final Method isDefaultScopeMethod;
    private static final Method readDefaultScopeMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeRealmMethod;

    static {
        // getMethod finds public methods only, so the entity's getters, setters and
        // $$_hibernate_read/write hooks must be public for these lookups to succeed.
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            equalsMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("equals", new Class[] { Object.class });
            setRealmMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("setRealm", new Class[] { RealmEntity.class });
            setDefaultScopeMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("setDefaultScope",
                    new Class[] { Boolean.TYPE });
            setClientScopeIdMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("setClientScopeId",
                    new Class[] { String.class });
            // Object.clone is protected, so getMethod would not find it; getDeclaredMethod on
            // Object is used instead.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            getClientScopeIdMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("getClientScopeId", new Class[0]);
            writeClientScopeIdMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_write_clientScopeId",
                    new Class[] { String.class });
            getRealmMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("getRealm", new Class[0]);
            hashCodeMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("hashCode", new Class[0]);
            // Looked up on Object rather than on the entity, so the dispatcher receives
            // Object.toString as the target.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            readClientScopeIdMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_read_clientScopeId",
                    new Class[0]);
            readRealmMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]);
            writeDefaultScopeMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_write_defaultScope",
                    new Class[] { Boolean.TYPE });
            isDefaultScopeMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("isDefaultScope", new Class[0]);
            readDefaultScopeMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_read_defaultScope",
                    new Class[0]);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeRealmMethod = DefaultClientScopeRealmMappingEntity.class.getMethod("$$_hibernate_write_realm",
                    new Class[] { RealmEntity.class });
        } catch (Throwable thrown) {
            // rethrow$ always throws, so this throw never completes; it only satisfies definite
            // assignment of the final fields and makes any lookup failure abort class
            // initialization.
            throw rethrow$(thrown);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Even clone is routed, so whether and how a copy is made rests with the interceptor.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return ((String)(intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor)));
    }

    public String getClientScopeId() {
        return ((String)(intercept$(this, getClientScopeIdMethod, new Object[0], null,
                this.$$_hibernate_interceptor)));
    }

    public void setClientScopeId(String clientScopeId) {
        intercept$(this, setClientScopeIdMethod, new Object[] { clientScopeId },
                null, this.$$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return ((RealmEntity)(intercept$(this, getRealmMethod, new Object[0], null,
                this.$$_hibernate_interceptor)));
    }

    public void setRealm(RealmEntity realm) {
        intercept$(this, setRealmMethod, new Object[] { realm }, null,
                this.$$_hibernate_interceptor);
    }

    public boolean isDefaultScope() {
        // False is passed as the stub instead of null to match the primitive return; the result is
        // still cast to Boolean and unboxed, so a null result would throw NullPointerException.
        return ((Boolean)(intercept$(this, isDefaultScopeMethod, new Object[0], false,
                this.$$_hibernate_interceptor))).booleanValue();
    }

    public void setDefaultScope(boolean defaultScope) {
        // The boolean is boxed because the dispatcher takes its arguments as an Object array.
        intercept$(this, setDefaultScopeMethod,
                new Object[] { Boolean.valueOf(defaultScope) }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is decided by the interceptor, not by the fields this subclass inherits.
        return ((Boolean)(intercept$(this, equalsMethod, new Object[] { other }, false, this.$$_hibernate_interceptor))).booleanValue();
    }

    @Override
    public int hashCode() {
        // Uses 0 as the stub for the int return; the Integer result is unboxed, so the same null
        // rule as isDefaultScope applies.
        return ((Integer)(intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor))).intValue();
    }

    /**
     * The methods from here through $$_hibernate_getCollectionTracker bypass the interceptor and
     * use this object's own managed-entity state.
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

    /**
     * Sets entry, previous, next and instance id in one call by delegating to the superclass,
     * which returns the EntityEntry.
     */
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
     * The field read/write hooks are routed separately from the getters and setters, so direct
     * field access through them also reaches the interceptor.
     */
    public String $$_hibernate_read_clientScopeId() {
        return ((String)intercept$(this, readClientScopeIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }

    public void $$_hibernate_write_clientScopeId(String clientScopeId) {
        intercept$(this, writeClientScopeIdMethod, new Object[] { clientScopeId }, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity $$_hibernate_read_realm() {
        return ((RealmEntity)intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor));
    }

    public void $$_hibernate_write_realm(RealmEntity realm) {
        intercept$(this, writeRealmMethod, new Object[] { realm }, null, this.$$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_defaultScope() {
        return ((Boolean)intercept$(this, readDefaultScopeMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
    }

    public void $$_hibernate_write_defaultScope(boolean defaultScope) {
        // defaultScope is autoboxed here, as with Boolean.valueOf in setDefaultScope.
        intercept$(this, writeDefaultScopeMethod, new Object[] { defaultScope }, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization calls a writeReplace method when one is present; routing it lets the
     * interceptor choose what is written in place of this object.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Part of the HibernateProxy contract; which LazyInitializer is returned is up to the
     * interceptor.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return ((LazyInitializer)(intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor)));
    }

    /**
     * Stores the interceptor without checking it; a null stored here is passed on unchanged to the
     * dispatcher.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Any Throwable from the dispatcher, checked or not, is rethrown as is rather than wrapped, so
     * callers see the original exception even though the intercepting methods declare none.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; T is inferred as an unchecked
        // type at call sites, which lets checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
