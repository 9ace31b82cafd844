/*
 * Stands in for a FederatedUserRequiredActionEntity that Hibernate has not yet loaded. Each getter
 * and setter, each $$_hibernate_read_/write_ field accessor, and equals, hashCode, toString,
 * clone, writeReplace and getHibernateLazyInitializer are handed to a
 * ProxyConfiguration.Interceptor instead of running the entity's own code. Each such call packs
 * its arguments into an array and passes the matching reflective Method, resolved once in the
 * static initializer, through intercept$ to Hibernate's InterceptorDispatcher. The interceptor
 * sits in one instance field that only $$_hibernate_set_interceptor fills, so that call must come
 * before any intercepted method is used. The ManagedEntity, dirty-tracking and
 * attribute-interceptor methods instead call the superclass directly and act on the proxy object's
 * own inherited state.
 */
package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;

/**
 * Extending the entity lets the proxy be used wherever a FederatedUserRequiredActionEntity is
 * expected. Implementing HibernateProxy and ProxyConfiguration lets Hibernate recognise it as a
 * proxy and install its interceptor.
 */
public class FederatedUserRequiredActionEntity$HibernateProxy extends FederatedUserRequiredActionEntity implements HibernateProxy, ProxyConfiguration 
{
	/**
	 * Null until $$_hibernate_set_interceptor runs. Every intercepted method reads it at call
	 * time, so swapping it changes where later calls go.
	 */
	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
	/**
	 * These Method handles identify to the interceptor which call is being made. They are static
	 * and final, so the static block must assign every one of them exactly once, and all instances
	 * share them.
	 */
	private static final Method getHibernateLazyInitializerMethod;
    private static final Method getActionMethod;
    private static final Method setActionMethod;
    private static final Method setStorageProviderIdMethod;
    private static final Method readUserIdMethod;
    private static final Method getUserIdMethod;
    private static final Method readActionMethod;
    private static final Method getStorageProviderIdMethod;
    private static final Method writeRealmIdMethod;
    private static final Method readRealmIdMethod;
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method writeStorageProviderIdMethod;
    private static final Method hashCodeMethod;
    private static final Method readStorageProviderIdMethod;
    private static final Method writeUserIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setRealmIdMethod;
    private static final Method setUserIdMethod;
    private static final Method equalsMethod;
    private static final Method getRealmIdMethod;
    private static final Method writeActionMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Routed through the interceptor like every other intercepted method. This call never
        // reaches Object.clone on the proxy itself, so the proxy's own clonability plays no part.
        return (Object) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.cloneMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.toStringMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    /**
     * Getters return whatever the interceptor yields, cast to String. The proxy's inherited fields
     * are never read here.
     */
    public String getAction() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.getActionMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    /**
     * The value travels as the single element of the argument array. Any result the interceptor
     * returns for a void method is discarded.
     */
    public void setAction(final String string) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.setActionMethod, new Object[] { string }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String getUserId() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.getUserIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void setUserId(final String string) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.setUserIdMethod, new Object[] { string }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.getRealmIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void setRealmId(final String string) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.setRealmIdMethod, new Object[] { string }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String getStorageProviderId() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.getStorageProviderIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void setStorageProviderId(final String string) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.setStorageProviderIdMethod, new Object[] { string }, (Object) null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(final Object object) {
        // The stub is false rather than null because the result is cast to a primitive boolean. If
        // the dispatcher falls back to the stub, the unboxing then cannot meet a null.
        return (boolean) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.equalsMethod, new Object[] { object }, false, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Same reasoning as equals: the stub is 0 so the int cast has a non-null value to unbox if
        // the stub is returned.
        return (int) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // Goes straight to the inherited implementation, not the interceptor. It answers for this
        // proxy object, not for a loaded target.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(final EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(final ManagedEntity managedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(managedEntity);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(final ManagedEntity managedEntity) {
        super.$$_hibernate_setNextManagedEntity(managedEntity);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(final boolean value) {
        super.$$_hibernate_setUseTracker(value);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(final int value) {
        super.$$_hibernate_setInstanceId(value);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(final EntityEntry entityEntry, final ManagedEntity previous, final ManagedEntity next, final int instanceId) {
        // Passes all four values unchanged to the superclass in one call. The persistence
        // bookkeeping stored is that of the proxy instance.
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This is the field-level PersistentAttributeInterceptor kept by the superclass. It is
        // separate from the proxy's ProxyConfiguration.Interceptor field and is not affected by
        // $$_hibernate_set_interceptor.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(final PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    @Override
    public void $$_hibernate_trackChange(final String string) {
        // Dirty tracking, like the other ManagedEntity methods here, runs on the superclass state
        // of this object and is not forwarded.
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
    public void $$_hibernate_suspendDirtyTracking(final boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public String $$_hibernate_read_userId() {
        // The raw field accessors are intercepted too. Code reading the entity's fields through
        // them reaches the interceptor rather than the proxy's own uninitialised fields.
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.readUserIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userId(final String value) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.writeUserIdMethod, new Object[] { value }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_action() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.readActionMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_action(final String value) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.writeActionMethod, new Object[] { value }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.readRealmIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(final String value) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.writeRealmIdMethod, new Object[] { value }, (Object) null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_storageProviderId() {
        return (String) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.readStorageProviderIdMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storageProviderId(final String value) {
        intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.writeStorageProviderIdMethod, new Object[] { value }, (Object) null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace, so the interceptor decides which object is
        // written in place of the proxy. Its result is returned uncast.
        return intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.writeReplaceMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Uses the handle taken from the HibernateProxy interface, not from the entity class.
        return (LazyInitializer) intercept$((Object) this, FederatedUserRequiredActionEntity$HibernateProxy.getHibernateLazyInitializerMethod, new Object[0], (Object) null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_set_interceptor(final Interceptor interceptor) {
        // Plain assignment with no null check. Passing null returns the proxy to its state before
        // setup.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * The single path shared by every intercepted method. Self, the Method handle, the argument
     * array, a type-fitting stub and the current interceptor are all passed explicitly, which
     * keeps the callers one line each.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Whether the interceptor or the stub supplies the result is left to
            // InterceptorDispatcher. Anything it throws, checked or not, reaches the catch below.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The throwable propagates unchanged to the caller of the proxied method. A checked
            // exception thrown by the target is therefore neither wrapped nor declared.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, so the static initializer can pass on reflection failures as they are
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // At each call site T is inferred as RuntimeException, so no checked exception has to be
        // declared. The cast is unchecked and the original object is thrown. The RuntimeException
        // return type only lets callers write throw, which tells the compiler the path ends there.
        throw (T) t;
    }

    static {
        // Each lookup is by exact name and parameter types. If the entity lacks any listed public
        // method, the class fails to initialise and no proxy of this type can be created.
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getActionMethod = FederatedUserRequiredActionEntity.class.getMethod("getAction");
            setActionMethod = FederatedUserRequiredActionEntity.class.getMethod("setAction", String.class);
            setStorageProviderIdMethod = FederatedUserRequiredActionEntity.class.getMethod("setStorageProviderId", String.class);
            readUserIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_read_userId");
            getUserIdMethod = FederatedUserRequiredActionEntity.class.getMethod("getUserId");
            readActionMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_read_action");
            getStorageProviderIdMethod = FederatedUserRequiredActionEntity.class.getMethod("getStorageProviderId");
            writeRealmIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            readRealmIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_read_realmId");
            // Object.clone is protected, so getMethod would not find it. getDeclaredMethod on
            // Object is needed to obtain the handle.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            // Looked up on Object, so the handle's declaring class is Object even if the entity
            // overrides toString.
            toStringMethod = Object.class.getMethod("toString");
            writeStorageProviderIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
            // getMethod on the entity class yields the entity's own public override if it declares
            // one, otherwise Object's. The same holds for equals below.
            hashCodeMethod = FederatedUserRequiredActionEntity.class.getMethod("hashCode");
            readStorageProviderIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_read_storageProviderId");
            writeUserIdMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_write_userId", String.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setRealmIdMethod = FederatedUserRequiredActionEntity.class.getMethod("setRealmId", String.class);
            setUserIdMethod = FederatedUserRequiredActionEntity.class.getMethod("setUserId", String.class);
            equalsMethod = FederatedUserRequiredActionEntity.class.getMethod("equals", Object.class);
            getRealmIdMethod = FederatedUserRequiredActionEntity.class.getMethod("getRealmId");
            writeActionMethod = FederatedUserRequiredActionEntity.class.getMethod("$$_hibernate_write_action", String.class);
        }
        catch (Throwable t) {
            // Reuses rethrow, so a NoSuchMethodException from the lookups surfaces as is during
            // class initialisation rather than being wrapped by this code.
            throw rethrow(t);
        }
    }
}
