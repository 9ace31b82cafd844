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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Subclasses the entity so it can be used wherever an AuthenticatorConfigEntity is expected, and
 * implements HibernateProxy and ProxyConfiguration so Hibernate can recognise it and inject its
 * interceptor.
 */
public class AuthenticatorConfigEntity$HibernateProxy
    extends AuthenticatorConfigEntity
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * Per-instance interceptor that every intercepted call passes to the dispatcher; it stays null
     * until $$_hibernate_set_interceptor assigns it, and it can be replaced later because the
     * field is not final.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * The protected clone is intercepted too, so copying a proxy is decided by the interceptor
     * rather than by Object.clone on the proxy itself; the declared checked exception can still
     * escape through rethrow$.
     */
    protected Object clone()
        throws CloneNotSupportedException
    {
        return intercept$(this, cloneMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void setId(String p0) {
        intercept$(this, setIdMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    public String getAlias() {
        return (String)intercept$(this, getAliasMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void setAlias(String p0) {
        intercept$(this, setAliasMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity)intercept$(this, getRealmMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity p0) {
        intercept$(this, setRealmMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    public Map<String, String> getConfig() {
        return (Map) intercept$(this, getConfigMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void setConfig(Map<String, String> p0) {
        intercept$(this, setConfigMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    public boolean equals(Object p0) {
        // The stub false, unlike the null used for reference returns, means that if the dispatcher
        // returns the stub, unboxing with booleanValue cannot fail on null.
        return ((Boolean) intercept$(this, equalsMethod, new Object[] { p0 }, false, $$_hibernate_interceptor)).booleanValue();
    }

    public int hashCode() {
        // Same reasoning as equals: the stub 0 is an Integer, so intValue always has a non-null
        // value to unbox when the stub comes back.
        return ((Integer) intercept$(this, hashCodeMethod, new Object[ 0 ], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * These enhancement methods up to $$_hibernate_removeDirtyFields delegate straight to super
     * without the interceptor, so entry links, instance id and dirty state live on the proxy
     * object itself.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry p0) {
        super.$$_hibernate_setEntityEntry(p0);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity p0) {
        super.$$_hibernate_setPreviousManagedEntity(p0);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity p0) {
        super.$$_hibernate_setNextManagedEntity(p0);
    }

    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean p0) {
        super.$$_hibernate_setUseTracker(p0);
    }

    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int p0) {
        super.$$_hibernate_setInstanceId(p0);
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry p0, ManagedEntity p1, ManagedEntity p2, int p3) {
        return super.$$_hibernate_setPersistenceInfo(p0, p1, p2, p3);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor p0) {
        super.$$_hibernate_setInterceptor(p0);
    }

    public void $$_hibernate_trackChange(String p0) {
        super.$$_hibernate_trackChange(p0);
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

    public void $$_hibernate_suspendDirtyTracking(boolean p0) {
        super.$$_hibernate_suspendDirtyTracking(p0);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker p0) {
        super.$$_hibernate_getCollectionFieldDirtyNames(p0);
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor p0) {
        super.$$_hibernate_removeDirtyFields(p0);
    }

    /**
     * Handles for the field-level read and write hooks are kept separately from the public
     * accessor handles but are filled by the same static initializer.
     */
    private static final Method readIdMethod;
    private static final Method writeIdMethod;

    /**
     * The field read and write hooks are routed through the interceptor just like getId and setId,
     * so access through them never touches the proxy's inherited fields.
     */
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, readIdMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String p0) {
        intercept$(this, writeIdMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    private static final Method readAliasMethod;
    private static final Method writeAliasMethod;

    public String $$_hibernate_read_alias() {
        return (String)intercept$(this, readAliasMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_alias(String p0) {
        intercept$(this, writeAliasMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    private static final Method readRealmMethod;
    private static final Method writeRealmMethod;

    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity)intercept$(this, readRealmMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity p0) {
        intercept$(this, writeRealmMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    private static final Method readConfigMethod;
    private static final Method writeConfigMethod;

    public Map $$_hibernate_read_config() {
        return (Map)intercept$(this, readConfigMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map p0) {
        intercept$(this, writeConfigMethod, new Object[] { p0 }, null, $$_hibernate_interceptor);
    }

    /**
     * Resolved from HibernateProxy rather than the entity, so the interceptor decides which object
     * replaces the proxy when it is written out.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    /**
     * Returns whatever LazyInitializer the interceptor supplies; the proxy holds no initializer of
     * its own.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
    }

    /**
     * The one method that writes $$_hibernate_interceptor; it uses no synchronization, so
     * installing the interceptor must finish before other threads call the proxy.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor p0) {
        $$_hibernate_interceptor = p0;
    }

    /**
     * Handles for the overridden public methods, looked up by name and parameter types; a
     * signature change in the entity makes class initialization fail.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getAliasMethod;
    private static final Method setAliasMethod;
    private static final Method getRealmMethod;
    private static final Method setRealmMethod;
    private static final Method getConfigMethod;
    private static final Method setConfigMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;

    static {
        try {
            readIdMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readAliasMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_read_alias");
            writeAliasMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_write_alias", String.class);
            readRealmMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_read_realm");
            writeRealmMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            readConfigMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_read_config");
            writeConfigMethod = AuthenticatorConfigEntity.class.getMethod("$$_hibernate_write_config", Map.class);
            // clone is protected on Object, and getMethod only finds public methods, so
            // getDeclaredMethod is needed here, while toString on the next line is public.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            getIdMethod = AuthenticatorConfigEntity.class.getMethod("getId");
            setIdMethod = AuthenticatorConfigEntity.class.getMethod("setId", String.class);
            getAliasMethod = AuthenticatorConfigEntity.class.getMethod("getAlias");
            setAliasMethod = AuthenticatorConfigEntity.class.getMethod("setAlias", String.class);
            getRealmMethod = AuthenticatorConfigEntity.class.getMethod("getRealm");
            setRealmMethod = AuthenticatorConfigEntity.class.getMethod("setRealm", RealmEntity.class);
            getConfigMethod = AuthenticatorConfigEntity.class.getMethod("getConfig");
            setConfigMethod = AuthenticatorConfigEntity.class.getMethod("setConfig", Map.class);
            equalsMethod = AuthenticatorConfigEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = AuthenticatorConfigEntity.class.getMethod("hashCode");
            // writeReplace and getHibernateLazyInitializer are declared by the HibernateProxy
            // interface, so their handles come from it rather than from the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable e) {
            // Throwing the result lets the compiler see that the catch branch never completes
            // normally, which the static final fields need for definite assignment; the original
            // throwable is still what actually propagates.
            throw rethrow$(e);
        }
    }

    /**
     * Single funnel for every intercepted call: whatever the dispatcher throws, checked or not, is
     * rethrown unchanged, so callers such as clone see the real exception rather than a wrapper.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked exception declarations
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
