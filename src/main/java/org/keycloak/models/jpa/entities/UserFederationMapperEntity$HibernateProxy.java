/*
 * Defines a lazy-loading proxy subclass of UserFederationMapperEntity. Its entity accessors, field
 * read/write hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer each pass through intercept$, which hands four things to
 * ProxyConfiguration.InterceptorDispatcher: the proxy, a cached reflective Method, an argument
 * array and the interceptor set by $$_hibernate_set_interceptor. The static initializer resolves
 * every Method handle once, when the class loads, and a lookup failure stops the class from
 * initializing. The managed-entity and dirty-tracking methods skip the interceptor and call the
 * superclass directly on the proxy instance.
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

public class UserFederationMapperEntity$HibernateProxy
        extends UserFederationMapperEntity
        implements HibernateProxy, ProxyConfiguration {
    /**
     * Receives the interceptor that every intercepted method hands to the dispatcher. Only
     * $$_hibernate_set_interceptor assigns it, and the field is read at each call, so a call made
     * before it is set passes null.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Reflective handles, one per intercepted method. The dispatcher gets one of these so it knows
     * which operation the proxy received.
     */
    private static final Method writeFederationMapperTypeMethod;
    private static final Method getNameMethod;
    private static final Method readRealmMethod;
    private static final Method readFederationProviderMethod;
    private static final Method setFederationMapperTypeMethod;
    private static final Method toStringMethod;
    private static final Method setRealmMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeNameMethod;
    private static final Method readFederationMapperTypeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getRealmMethod;
    private static final Method writeFederationProviderMethod;
    private static final Method readNameMethod;
    private static final Method setConfigMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method readIdMethod;
    private static final Method getFederationMapperTypeMethod;
    private static final Method setIdMethod;
    private static final Method getConfigMethod;
    private static final Method setNameMethod;
    private static final Method setFederationProviderMethod;
    private static final Method readConfigMethod;
    private static final Method writeRealmMethod;
    private static final Method writeConfigMethod;
    private static final Method getIdMethod;
    private static final Method getFederationProviderMethod;
    private static final Method writeIdMethod;

    static {
        try {
            // Each name and parameter list must match a public method of the entity exactly. If
            // one is renamed or retyped, getMethod throws NoSuchMethodException and the whole
            // proxy class fails to initialize.
            writeFederationMapperTypeMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_federationMapperType", new Class[]{String.class});
            getNameMethod= UserFederationMapperEntity.class.getMethod("getName", new Class[]{});
            readRealmMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]);
            readFederationProviderMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_federationProvider", new Class[0]);
            setFederationMapperTypeMethod=UserFederationMapperEntity.class.getMethod("setFederationMapperType", new Class[]{String.class});
            // toString is looked up on Object rather than the entity, so the handle is declared by
            // Object even when the entity overrides it.
            toStringMethod=Object.class.getMethod("toString", new Class[0]);
            setRealmMethod=UserFederationMapperEntity.class.getMethod("setRealm", new Class[]{RealmEntity.class});
            // getMethod returns the public equals(Object) visible on the entity, whether the
            // entity declares it or inherits it from Object. The same holds for hashCode.
            equalsMethod=UserFederationMapperEntity.class.getMethod("equals", new Class[]{Object.class});
            // writeReplace and getHibernateLazyInitializer are resolved from the HibernateProxy
            // interface, not from the entity, because the proxy gains them by implementing that
            // interface.
            writeReplaceMethod=HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            writeNameMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_write_name", new Class[]{String.class});
            readFederationMapperTypeMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_federationMapperType", new Class[0]);
            getHibernateLazyInitializerMethod=HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getRealmMethod=UserFederationMapperEntity.class.getMethod("getRealm", new Class[0]);
            writeFederationProviderMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_write_federationProvider", new Class[]{UserFederationProviderEntity.class});
            readNameMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            setConfigMethod=UserFederationMapperEntity.class.getMethod("setConfig", new Class[]{Map.class});
            // getDeclaredMethod is required here because Object.clone is protected, and getMethod
            // only finds public members.
            cloneMethod=Object.class.getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod=UserFederationMapperEntity.class.getMethod("hashCode", new Class[0]);
            readIdMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            getFederationMapperTypeMethod=UserFederationMapperEntity.class.getMethod("getFederationMapperType", new Class[0]);
            setIdMethod=UserFederationMapperEntity.class.getMethod("setId", new Class[]{String.class});
            getConfigMethod=UserFederationMapperEntity.class.getMethod("getConfig", new Class[0]);
            setNameMethod = UserFederationMapperEntity.class.getMethod("setName", new Class[]{String.class});
            setFederationProviderMethod = UserFederationMapperEntity.class.getMethod("setFederationProvider", new Class[]{UserFederationProviderEntity.class});
            readConfigMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
            writeRealmMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_write_realm", new Class[]{RealmEntity.class});
            writeConfigMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_write_config", new Class[]{Map.class});
            getIdMethod=UserFederationMapperEntity.class.getMethod("getId", new Class[0]);
            getFederationProviderMethod=UserFederationMapperEntity.class.getMethod("getFederationProvider", new Class[0]);
            writeIdMethod=UserFederationMapperEntity.class.getMethod("$$_hibernate_write_id", new Class[]{String.class});
        } catch (Throwable exception ) {
            // Rethrows the original exception unchanged instead of wrapping it. Using throw also
            // lets the compiler see that the block ends abruptly, so every static final field
            // counts as definitely assigned.
            throw sneakyThrow(exception);
        }
    }

    /**
     * clone is not carried out locally. The interceptor decides the result of clone and any
     * CloneNotSupportedException, which reaches the caller unchecked through intercept$.
     */
    protected Object clone() throws CloneNotSupportedException {
         return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The returned object is cast to String. If the interceptor returns any other type, the cast
     * fails with ClassCastException.
     */
    public String toString() {
         return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }


    /**
     * Each getter passes an empty argument array and a null stub, then casts the result to its
     * declared type.
     */
    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Each setter wraps its single argument in a one-element array. For example, setId("a1")
     * passes {"a1"} together with setIdMethod, and nothing is written to the proxy's own field
     * here.
     */
    public void setId(String id) {
        intercept$(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public UserFederationProviderEntity getFederationProvider() {
        return (UserFederationProviderEntity)intercept$(this, getFederationProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setFederationProvider(UserFederationProviderEntity userFederationProviderEntity) {
        intercept$(this, setFederationProviderMethod, new Object[]{userFederationProviderEntity}, null, this.$$_hibernate_interceptor);
    }

    public String getFederationMapperType() {
        return (String)intercept$(this, getFederationMapperTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setFederationMapperType(String federationMapperType) {
        intercept$(this, setFederationMapperTypeMethod, new Object[]{federationMapperType}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The cast to raw Map is unchecked, so key and value types are not verified at this point.
     */
    public Map<String, String> getConfig() {
        return (Map) intercept$(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setConfig(Map<String, String> config) {
        intercept$(this, setConfigMethod, new Object[]{config}, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity) intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity realm) {
        intercept$(this, setRealmMethod, new Object[]{realm}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The stub here is false rather than null. The dispatcher's result must be a non-null Boolean,
     * because unboxing null throws NullPointerException.
     */
    public boolean equals(Object obj) {
         return (Boolean)intercept$(this, equalsMethod, new Object[]{obj}, false, this.$$_hibernate_interceptor);
    }

    /**
     * Uses the same pattern as equals, with 0 as the stub. A null result from the dispatcher would
     * throw NullPointerException when it is unboxed to int.
     */
    public int hashCode() {
         return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * This method and the ones below it through $$_hibernate_removeDirtyFields have no Method
     * handle and are never intercepted. Through super they read and write the state this proxy
     * instance inherits, not state reached through the interceptor.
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

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(managedEntity);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setNextManagedEntity(managedEntity);
    }

    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean bl) {
        super.$$_hibernate_setUseTracker(bl);
    }

    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int n) {
        super.$$_hibernate_setInstanceId(n);
    }

    /**
     * Sets the entry, the previous and next entities and the instance id in one call. It is
     * handled by the superclass on this instance, as the individual setters above are.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int n) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
    }

    /**
     * This returns the attribute interceptor held by the entity itself. It is separate from the
     * proxy interceptor stored in $$_hibernate_interceptor.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    /**
     * Dirty-tracking calls run on the proxy's own inherited tracker, so changes recorded here are
     * not forwarded through the interceptor.
     */
    public void $$_hibernate_trackChange(String string) {
        super.$$_hibernate_trackChange(string);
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

    public void $$_hibernate_suspendDirtyTracking(boolean bl) {
        super.$$_hibernate_suspendDirtyTracking(bl);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    /**
     * Unlike the tracking methods above, the per-field read and write hooks are intercepted.
     * Direct field access through these hooks therefore follows the same path as the public
     * getters and setters.
     */
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        intercept$(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept$(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public UserFederationProviderEntity $$_hibernate_read_federationProvider() {
        return (UserFederationProviderEntity) intercept$(this, readFederationProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The write hook forwards the provider reference as its single argument, as
     * setFederationProvider does.
     */
    public void $$_hibernate_write_federationProvider(UserFederationProviderEntity pvderEntity) {
        intercept$(this, writeFederationProviderMethod, new Object[]{pvderEntity}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_federationMapperType() {
        return (String)intercept$(this, readFederationMapperTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_federationMapperType(String s) {
        intercept$(this, writeFederationMapperTypeMethod, new Object[]{s}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Both the parameter and the result are raw Map, matching the handle resolved with Map.class.
     */
    public Map $$_hibernate_read_config() {
        return (Map) intercept$(this, readConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map map) {
        intercept$(this, writeConfigMethod, new Object[]{map}, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity) intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity obj) {
        intercept$(this, writeRealmMethod, new Object[]{obj}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace to choose the object that is actually written. Routing
     * it through the interceptor lets the dispatcher decide what replaces this proxy in the
     * stream.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Even this lookup goes through the dispatcher, with a null stub, so the returned
     * LazyInitializer comes from the interceptor and not from a field of the proxy.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * There is no null check, and a later call replaces the previous interceptor. This must run
     * before any intercepted method if those calls are to reach a real interceptor.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * This is the one funnel every intercepted method uses. The argument order is proxy, method,
     * arguments, stub result, interceptor. Any Throwable from the dispatcher, including checked
     * exceptions, is rethrown unwrapped.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so callers need no throws clause while
     * the original checked exception still propagates. The method never returns normally. Its
     * RuntimeException return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
