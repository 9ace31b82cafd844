/*
 * Stands in for a FederatedUserConsentEntity as a Hibernate proxy. Each entity getter and setter,
 * each field read and write hook, and equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer is sent through one private helper to
 * ProxyConfiguration.InterceptorDispatcher, along with a reflected Method, its arguments and a
 * stub value. The reflected Methods are resolved once in the static initializer and shared by all
 * instances. Each instance holds its own interceptor, set through $$_hibernate_set_interceptor.
 * The ManagedEntity and dirty-tracking methods call the superclass directly instead, so that
 * bookkeeping stays on this object.
 */
package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;
import java.util.Collection;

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
 * Extending the entity lets the proxy go wherever a FederatedUserConsentEntity is expected.
 * Overriding each public accessor is what makes a call reach the interceptor rather than the
 * superclass body.
 */
public class FederatedUserConsentEntity$HibernateProxy
extends FederatedUserConsentEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Per-instance interceptor, written only by $$_hibernate_set_interceptor and read at the
     * moment of each forwarded call. Until it is set, every forwarded call hands the dispatcher a
     * null interceptor. A later replacement takes effect on the next call.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Reflected targets shared by all proxy instances. Each static final field must be assigned
     * exactly once in the static initializer below, so adding a forwarded method means adding both
     * a field and a lookup.
     */
    private static final Method readLastUpdatedDateMethod;
    private static final Method setClientIdMethod;
    private static final Method readExternalClientIdMethod;
    private static final Method getLastUpdatedDateMethod;
    private static final Method writeUserIdMethod;
    private static final Method writeClientIdMethod;
    private static final Method readUserIdMethod;
    private static final Method readStorageProviderIdMethod;
    private static final Method getStorageProviderIdMethod;
    private static final Method getIdMethod;
    private static final Method writeIdMethod;
    private static final Method readGrantedClientScopesMethod;
    private static final Method getClientIdMethod;
    private static final Method getClientStorageProviderMethod;
    /**
     * Resolved on Object rather than on the entity; see the static initializer.
     */
    private static final Method toStringMethod;
    private static final Method getGrantedClientScopesMethod;
    private static final Method writeExternalClientIdMethod;
    private static final Method readIdMethod;
    private static final Method readClientIdMethod;
    /**
     * Resolved on the HibernateProxy interface, like getHibernateLazyInitializerMethod.
     */
    private static final Method writeReplaceMethod;
    private static final Method setLastUpdatedDateMethod;
    private static final Method readRealmIdMethod;
    private static final Method setGrantedClientScopesMethod;
    private static final Method setClientStorageProviderMethod;
    private static final Method setCreatedDateMethod;
    private static final Method writeLastUpdatedDateMethod;
    private static final Method setStorageProviderIdMethod;
    private static final Method getExternalClientIdMethod;
    private static final Method writeCreatedDateMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getUserIdMethod;
    private static final Method setExternalClientIdMethod;
    private static final Method equalsMethod;
    private static final Method setUserIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method writeRealmIdMethod;
    /**
     * Object.clone is protected, so it is found with getDeclaredMethod; getMethod only returns
     * public members.
     */
    private static final Method cloneMethod;
    private static final Method getRealmIdMethod;
    private static final Method writeClientStorageProviderMethod;
    private static final Method setIdMethod;
    private static final Method writeStorageProviderIdMethod;
    private static final Method readCreatedDateMethod;
    private static final Method writeGrantedClientScopesMethod;
    private static final Method hashCodeMethod;
    private static final Method readClientStorageProviderMethod;
    private static final Method getCreatedDateMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The override keeps protected access, so outside callers still cannot clone the proxy.
        // The call goes to the dispatcher instead of Object.clone, with no arguments and a null
        // stub.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // Printing a proxy therefore goes through the interceptor instead of Object's default
        // text. The result is cast to String.
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getId() {
        // Pattern for every getter: an empty argument array, a null stub, and a cast of the
        // dispatcher's Object result to the declared return type. A result of another type would
        // raise ClassCastException here, not inside the dispatcher.
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setId(String string) {
        // Pattern for every setter: the parameter is wrapped in a one-element array matching the
        // target's single parameter, and the dispatcher's return value is discarded.
        intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getUserId() {
        return (String)intercept$(this, getUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setUserId(String string) {
        intercept$(this, setUserIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getRealmId() {
        return (String)intercept$(this, getRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setRealmId(String string) {
        intercept$(this, setRealmIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getStorageProviderId() {
        // Same getter pattern; the Method used is the one looked up on the entity by the name
        // "getStorageProviderId".
        return (String)intercept$(this, getStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setStorageProviderId(String string) {
        intercept$(this, setStorageProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getClientId() {
        return (String)intercept$(this, getClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setClientId(String string) {
        intercept$(this, setClientIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getClientStorageProvider() {
        return (String)intercept$(this, getClientStorageProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setClientStorageProvider(String string) {
        intercept$(this, setClientStorageProviderMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getExternalClientId() {
        return (String)intercept$(this, getExternalClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setExternalClientId(String string) {
        intercept$(this, setExternalClientIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public Collection<FederatedUserConsentClientScopeEntity> getGrantedClientScopes() {
        // The dispatcher returns an Object, and the raw Collection cast turns it into the generic
        // type unchecked. Element types are not verified here, so a wrong element type would only
        // fail when an element is read.
        return (Collection)intercept$(this, getGrantedClientScopesMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setGrantedClientScopes(Collection<FederatedUserConsentClientScopeEntity> collection) {
        // The caller's collection reference is placed into the argument array unchanged. Whether
        // it is copied or stored is left to the interceptor.
        intercept$(this, setGrantedClientScopesMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public Long getCreatedDate() {
        // A null result is allowed because the return type is the boxed Long, not long.
        return (Long)intercept$(this, getCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setCreatedDate(Long l) {
        intercept$(this, setCreatedDateMethod, new Object[]{l}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public Long getLastUpdatedDate() {
        return (Long)intercept$(this, getLastUpdatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setLastUpdatedDate(Long l) {
        intercept$(this, setLastUpdatedDateMethod, new Object[]{l}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // The stub is false rather than null, matching the primitive return. The Boolean cast
        // followed by booleanValue would throw NullPointerException if the dispatcher produced
        // null.
        return ((Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor)).booleanValue();
    }

    @Override
    public int hashCode() {
        // The Integer result is auto-unboxed to int. A null result would throw
        // NullPointerException, which is why the stub here is 0.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here to $$_hibernate_removeDirtyFields, each method calls super directly and never
        // touches the interceptor. Entity-entry links, instance id, tracker flag and
        // dirty-attribute state therefore live on this proxy object itself.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        // Returns the entry stored by $$_hibernate_setEntityEntry or
        // $$_hibernate_setPersistenceInfo on this same object.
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
        // The previous and next managed-entity links are read and written on the proxy's own
        // inherited state, not forwarded.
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
    public void $$_hibernate_setUseTracker(boolean bl) {
        // Toggles the inherited tracker flag directly; no interceptor call is involved.
        super.$$_hibernate_setUseTracker(bl);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int n) {
        super.$$_hibernate_setInstanceId(n);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int n) {
        // All four arguments go straight to the superclass, and its result is returned unchanged.
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor is the superclass's own field-level interceptor. It
        // is separate from the ProxyConfiguration.Interceptor held in $$_hibernate_interceptor,
        // which the forwarded methods use.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String string) {
        // The changed attribute name goes straight to the superclass's dirty tracking.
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
        // Clearing dirty attributes acts on the proxy's inherited tracking state only.
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean bl) {
        super.$$_hibernate_suspendDirtyTracking(bl);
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
        // The supplied DirtyTracker is passed to the superclass, which adds the names of dirty
        // collection fields to it.
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        // Delegates directly with the given lazy-loading interceptor.
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    public String $$_hibernate_read_id() {
        // Unlike the tracking methods above, the field read and write hooks are forwarded. Their
        // Methods are looked up on the entity class with getMethod, so the entity must declare
        // public versions of each hook, or class initialization fails.
        return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String string) {
        // Forwarded like a setter, with the new value as the only argument and the result ignored.
        intercept$(this, writeIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_userId() {
        return (String)intercept$(this, readUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userId(String string) {
        intercept$(this, writeUserIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String)intercept$(this, readRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String string) {
        intercept$(this, writeRealmIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_storageProviderId() {
        // Read hook for storageProviderId, forwarded with an empty argument array and its result
        // cast to String.
        return (String)intercept$(this, readStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storageProviderId(String string) {
        intercept$(this, writeStorageProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientId() {
        return (String)intercept$(this, readClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientId(String string) {
        intercept$(this, writeClientIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientStorageProvider() {
        return (String)intercept$(this, readClientStorageProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientStorageProvider(String string) {
        intercept$(this, writeClientStorageProviderMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_externalClientId() {
        return (String)intercept$(this, readExternalClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_externalClientId(String string) {
        intercept$(this, writeExternalClientIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_createdDate() {
        // Read hook for createdDate; the result is cast to Long, so null passes through.
        return (Long)intercept$(this, readCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_createdDate(Long l) {
        intercept$(this, writeCreatedDateMethod, new Object[]{l}, null, this.$$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_lastUpdatedDate() {
        return (Long)intercept$(this, readLastUpdatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_lastUpdatedDate(Long l) {
        intercept$(this, writeLastUpdatedDateMethod, new Object[]{l}, null, this.$$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_grantedClientScopes() {
        // Uses the raw Collection type, unlike the generic getter. The Method is looked up with
        // the Collection.class parameter and return shape the entity declares.
        return (Collection)intercept$(this, readGrantedClientScopesMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_grantedClientScopes(Collection collection) {
        intercept$(this, writeGrantedClientScopesMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization uses a writeReplace method to choose the object that is actually
        // written. Whatever the dispatcher returns is written in place of this proxy.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        // Also goes through the dispatcher rather than being answered from a field, so the
        // interceptor decides what LazyInitializer, if any, comes back.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor proxyConfiguration$Interceptor) {
        // No null check is made, and a second call replaces the earlier interceptor for all later
        // forwarded calls on this instance.
        this.$$_hibernate_interceptor = proxyConfiguration$Interceptor;
    }

    /**
     * Single funnel for every forwarded call. self is this proxy, m is the reflected target, args
     * are the caller's arguments in order, and stub is the fallback value the call site supplies.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher is declared to throw Throwable, which none of the overriding methods
            // can declare, so the call is wrapped here.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow never returns normally. Its RuntimeException return type exists only so this
            // line can be written as a throw, which satisfies the compiler's need for every path
            // to return or throw.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased to Throwable at run time, so the cast always succeeds. A checked exception
        // therefore leaves with its original type and stack trace.
        throw (T) throwable;
    }

    static {
        // Every lookup runs once, when the class is initialized. If any method is missing, or has
        // different parameter types, getMethod throws NoSuchMethodException and initialization of
        // the proxy class fails.
        try {
            // Each read hook is looked up with an empty parameter list. Write hooks and setters
            // pass the single parameter type: String, Long or Collection.
            readLastUpdatedDateMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_lastUpdatedDate", new Class[0]);
            setClientIdMethod = FederatedUserConsentEntity.class.getMethod("setClientId", String.class);
            readExternalClientIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_externalClientId", new Class[0]);
            getLastUpdatedDateMethod = FederatedUserConsentEntity.class.getMethod("getLastUpdatedDate", new Class[0]);
            writeUserIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_userId", String.class);
            writeClientIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
            readUserIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_userId", new Class[0]);
            readStorageProviderIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_storageProviderId", new Class[0]);
            getStorageProviderIdMethod = FederatedUserConsentEntity.class.getMethod("getStorageProviderId", new Class[0]);
            getIdMethod = FederatedUserConsentEntity.class.getMethod("getId", new Class[0]);
            writeIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readGrantedClientScopesMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_grantedClientScopes", new Class[0]);
            getClientIdMethod = FederatedUserConsentEntity.class.getMethod("getClientId", new Class[0]);
            getClientStorageProviderMethod = FederatedUserConsentEntity.class.getMethod("getClientStorageProvider", new Class[0]);
            // toString is resolved on Object, while equals and hashCode are resolved on the entity
            // class; getMethod also finds public methods inherited from Object.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getGrantedClientScopesMethod = FederatedUserConsentEntity.class.getMethod("getGrantedClientScopes", new Class[0]);
            writeExternalClientIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_externalClientId", String.class);
            readIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            readClientIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_clientId", new Class[0]);
            // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
            // interface, not on the entity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            setLastUpdatedDateMethod = FederatedUserConsentEntity.class.getMethod("setLastUpdatedDate", Long.class);
            readRealmIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
            setGrantedClientScopesMethod = FederatedUserConsentEntity.class.getMethod("setGrantedClientScopes", Collection.class);
            setClientStorageProviderMethod = FederatedUserConsentEntity.class.getMethod("setClientStorageProvider", String.class);
            setCreatedDateMethod = FederatedUserConsentEntity.class.getMethod("setCreatedDate", Long.class);
            writeLastUpdatedDateMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_lastUpdatedDate", Long.class);
            setStorageProviderIdMethod = FederatedUserConsentEntity.class.getMethod("setStorageProviderId", String.class);
            getExternalClientIdMethod = FederatedUserConsentEntity.class.getMethod("getExternalClientId", new Class[0]);
            writeCreatedDateMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_createdDate", Long.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getUserIdMethod = FederatedUserConsentEntity.class.getMethod("getUserId", new Class[0]);
            setExternalClientIdMethod = FederatedUserConsentEntity.class.getMethod("setExternalClientId", String.class);
            // The Object.class parameter type selects equals(Object), so an overload with another
            // parameter type would not be chosen.
            equalsMethod = FederatedUserConsentEntity.class.getMethod("equals", Object.class);
            setUserIdMethod = FederatedUserConsentEntity.class.getMethod("setUserId", String.class);
            setRealmIdMethod = FederatedUserConsentEntity.class.getMethod("setRealmId", String.class);
            writeRealmIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            // clone is the only lookup using getDeclaredMethod, because Object declares clone as
            // protected.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            getRealmIdMethod = FederatedUserConsentEntity.class.getMethod("getRealmId", new Class[0]);
            writeClientStorageProviderMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_clientStorageProvider", String.class);
            setIdMethod = FederatedUserConsentEntity.class.getMethod("setId", String.class);
            writeStorageProviderIdMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
            readCreatedDateMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_createdDate", new Class[0]);
            writeGrantedClientScopesMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_write_grantedClientScopes", Collection.class);
            // Looked up on the entity class; if the entity inherits hashCode without overriding
            // it, the Method found is Object's.
            hashCodeMethod = FederatedUserConsentEntity.class.getMethod("hashCode", new Class[0]);
            readClientStorageProviderMethod = FederatedUserConsentEntity.class.getMethod("$$_hibernate_read_clientStorageProvider", new Class[0]);
            getCreatedDateMethod = FederatedUserConsentEntity.class.getMethod("getCreatedDate", new Class[0]);
        }
        catch (Throwable throwable) {
            // A static initializer cannot throw checked exceptions, so rethrow is used here. The
            // throw also lets the compiler treat every static final field as assigned. The JVM
            // reports the failure as an initialization error.
            throw rethrow(throwable);
        }
    }
}
