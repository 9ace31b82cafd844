/*
 * Stands in for a RealmLocalizationTextsEntity: the entity's getters and setters, field read/write
 * accessors, equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer each
 * pack their arguments into an array and pass them, with a reflected Method naming the member
 * called and a stub value, to ProxyConfiguration.InterceptorDispatcher through the shared
 * intercept$ helper. The interceptor they hand over is the one stored by
 * $$_hibernate_set_interceptor; it is null until that call, and each intercepted call uses
 * whatever is stored at that moment. The entity-entry, managed-entity link, instance id, attribute
 * interceptor and dirty-tracking methods skip the interceptor and call the superclass directly, so
 * they act on the proxy object's own inherited state. All Method handles are resolved once in the
 * static initializer, and any failure there stops the class from initializing.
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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

public class RealmLocalizationTextsEntity$HibernateProxy extends RealmLocalizationTextsEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance target of every intercepted call; written only by $$_hibernate_set_interceptor
     * and read afresh on each call rather than cached.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each handle below identifies one member to the dispatcher; they are resolved against the
     * declaring type, mostly RealmLocalizationTextsEntity, with HibernateProxy for the two
     * proxy-only methods and Object for clone.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeRealmMethod;
    private static final Method cloneMethod;
    private static final Method getLocaleMethod;
    private static final Method readTextsMethod;
    private static final Method getRealmMethod;
    private static final Method setTextsMethod;
    private static final Method setLocaleMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method writeLocaleMethod;
    private static final Method getTextsMethod;
    private static final Method writeReplaceMethod;
    private static final Method toStringMethod;
    private static final Method writeTextsMethod;
    private static final Method readLocaleMethod;
    private static final Method setRealmMethod;
    private static final Method readRealmMethod;

    protected Object clone() throws CloneNotSupportedException {
        // Routed through the interceptor instead of Object.clone, so copying is decided by the
        // dispatcher rather than by this object's fields.
        return (Object)intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Map<String, String> getTexts() {
        return (Map)intercept$(this, getTextsMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setTexts(Map<String, String> texts) {
        intercept$(this, setTextsMethod, new Object[]{texts}, null, this.$$_hibernate_interceptor);
    }

    public String getLocale() {
        return (String)intercept$(this, getLocaleMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setLocale(String locale) {
        intercept$(this, setLocaleMethod, new Object[]{locale}, null, this.$$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity)intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity realm) {
        intercept$(this, setRealmMethod, new Object[]{realm}, null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        // Passes false as the stub, where reference-returning methods pass null, because the
        // result is cast to Boolean and unboxed; a null result would throw NullPointerException at
        // this line.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    public int hashCode() {
        // Same pattern as equals: 0 is the stub because the Integer result is unboxed to int.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * From here the bookkeeping methods bypass intercept$ and forward to the inherited
     * implementation, so the persistence context can link, track and mark this proxy object
     * itself.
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

    /**
     * Sets entry, previous, next and instance id in one forwarded call and returns what the
     * superclass returns.
     */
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

    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * Unlike the tracking methods above, the field read/write accessors are intercepted, so direct
     * field access also reaches the dispatcher.
     */
    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity)intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity realm) {
        intercept$(this, writeRealmMethod, new Object[]{realm}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_locale() {
        return (String)intercept$(this, readLocaleMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_locale(String locale) {
        intercept$(this, writeLocaleMethod, new Object[]{locale}, null, this.$$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_texts() {
        return (Map)intercept$(this, readTextsMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_texts(Map texts) {
        // The raw Map parameter matches the lookup of $$_hibernate_write_texts with Map.class.
        intercept$(this, writeTextsMethod, new Object[]{texts}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Serialization hook declared on HibernateProxy; its Method comes from that interface, so
        // the dispatcher sees the proxy-level member rather than an entity one.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Plain assignment with no check; a later call replaces the earlier interceptor for all
        // following calls.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Single funnel for every intercepted member; the dispatcher call can throw any Throwable,
     * which is caught only to be rethrown unchanged so the public methods keep their declared
     * signatures.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // sneakyThrow never returns normally; writing throw in front satisfies Java's rule
            // that this path must return or throw.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at run time, so the original throwable
        // propagates as is; T is inferred as RuntimeException at the call sites, which is why they
        // need no throws clause.
        throw (T) thrown;
    }

    static {
        // Runs once when the class initializes, before any instance can route a call, so every
        // handle is set before intercept$ can use it.
        try {
            // getMethod finds only public members, which fits every lookup here except clone.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            writeRealmMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            // clone is protected on Object, so it needs getDeclaredMethod on Object; getMethod
            // would not find it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getLocaleMethod = RealmLocalizationTextsEntity.class.getMethod("getLocale");
            readTextsMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_read_texts");
            getRealmMethod = RealmLocalizationTextsEntity.class.getMethod("getRealm");
            // Generic parameters are erased, so Map.class matches setTexts(Map<String, String>).
            setTextsMethod = RealmLocalizationTextsEntity.class.getMethod("setTexts", Map.class);
            setLocaleMethod = RealmLocalizationTextsEntity.class.getMethod("setLocale", String.class);
            equalsMethod = RealmLocalizationTextsEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = RealmLocalizationTextsEntity.class.getMethod("hashCode");
            writeLocaleMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_write_locale", String.class);
            getTextsMethod = RealmLocalizationTextsEntity.class.getMethod("getTexts");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            toStringMethod = RealmLocalizationTextsEntity.class.getMethod("toString");
            writeTextsMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_write_texts", Map.class);
            readLocaleMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_read_locale");
            setRealmMethod = RealmLocalizationTextsEntity.class.getMethod("setRealm", RealmEntity.class);
            readRealmMethod = RealmLocalizationTextsEntity.class.getMethod("$$_hibernate_read_realm");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
