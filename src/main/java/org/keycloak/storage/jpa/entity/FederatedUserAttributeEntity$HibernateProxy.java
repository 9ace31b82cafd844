package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * As a subclass, an instance can be handed out wherever a FederatedUserAttributeEntity is
 * expected. HibernateProxy adds the lazy initializer and writeReplace, and ProxyConfiguration adds
 * the interceptor setter.
 */
public class FederatedUserAttributeEntity$HibernateProxy
extends FederatedUserAttributeEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Every routed method reads this per-instance interceptor and passes it unchanged to the
     * dispatcher. It stays null until $$_hibernate_set_interceptor runs.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each static Method field names one routed method and is handed to the dispatcher so the
     * interceptor can tell which call arrived. All are assigned exactly once in the static
     * initializer, which is what lets them be final.
     */
    private static final Method getUserIdMethod;
    private static final Method getValueMethod;
    private static final Method setStorageProviderIdMethod;
    private static final Method hibernateReadIdMethod;
    private static final Method hibernateReadLongValueMethod;
    private static final Method hibernateReadNameMethod;
    private static final Method hibernateWriteLongValueHashLowerCaseMethod;
    private static final Method hibernateWriteRealmIdMethod;
    private static final Method hibernateWriteNameMethod;
    private static final Method toStringMethod;
    private static final Method hibernateReadStorageProviderIdMethod;
    private static final Method hibernateWriteUserIdMethod;
    private static final Method hashCodeMethod;
    private static final Method hibernateWriteLongValueMethod;
    private static final Method writeReplaceMethod;
    private static final Method getRealmIdMethod;
    private static final Method getNameMethod;
    private static final Method hibernateReadLongValueHashMethod;
    private static final Method equalsMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method hibernateWriteValueMethod;
    private static final Method hibernateReadUserIdMethod;
    private static final Method getStorageProviderIdMethod;
    private static final Method hibernateReadValueMethod;
    private static final Method hibernateWriteLongValueHashMethod;
    private static final Method getIdMethod;
    private static final Method hibernateReadLongValueHashLowerCaseMethod;
    private static final Method cloneMethod;
    private static final Method hibernateReadRealmIdMethod;
    private static final Method hibernateWriteStorageProviderIdMethod;
    private static final Method setIdMethod;
    private static final Method hibernateWriteIdMethod;
    private static final Method setNameMethod;
    private static final Method setValueMethod;
    private static final Method setUserIdMethod;
    private static final Method setRealmIdMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object declares clone as protected, so its handle comes from getDeclaredMethod. A
        // CloneNotSupportedException raised during interception reaches the caller unchanged
        // through intercept$.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The handle used here is taken from Object, not from the entity. The interceptor's answer is
     * cast to String like the other String getters.
     */
    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Getters pass an empty argument array and a null stub, then cast the interceptor's answer to
     * the declared return type. An answer of another type would surface as a ClassCastException at
     * this cast.
     */
    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Setters wrap their single argument in a one-element array, so setId("abc") sends {"abc"}
     * together with setIdMethod. A null argument still travels as a one-element array holding
     * null, so the argument count seen by the interceptor is unchanged.
     */
    public void setId(String string) {
        intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String string) {
        intercept$(this, setNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getValue() {
        return (String)intercept$(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setValue(String string) {
        intercept$(this, setValueMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getUserId() {
        return (String)intercept$(this, getUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setUserId(String string) {
        intercept$(this, setUserIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String)intercept$(this, getRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealmId(String string) {
        intercept$(this, setRealmIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getStorageProviderId() {
        return (String)intercept$(this, getStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setStorageProviderId(String string) {
        intercept$(this, setStorageProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Unlike the reference-returning methods, this one uses false rather than null as the stub. If
     * the dispatcher answers with the stub, the cast to Boolean and the unboxing to boolean
     * therefore succeed instead of failing on null.
     */
    public boolean equals(Object object) {
        return (Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
    }

    /**
     * This follows the same pattern as equals: the stub is a boxed 0 that matches the int return
     * type. An answer equal to the stub unboxes to 0 rather than throwing.
     */
    public int hashCode() {
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, each method calls super directly and
     * never touches the interceptor. The persistence-context bookkeeping (entity entry, previous
     * and next managed entity, instance id, dirty attributes) is therefore read and written on
     * this proxy object itself.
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
     * All four pieces of persistence info go to the superclass in a single call, and the entry it
     * returns is passed back.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int n) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
    }

    /**
     * This getter and its setter handle the PersistentAttributeInterceptor kept by the superclass.
     * That object is separate from the ProxyConfiguration.Interceptor field that
     * $$_hibernate_set_interceptor assigns.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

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

    /**
     * Unlike the tracking methods above, the $$_hibernate_read_ and $$_hibernate_write_ field
     * hooks are routed through the interceptor, just like the public getters and setters, each
     * with its own Method handle.
     */
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String string) {
        intercept$(this, hibernateWriteIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_userId() {
        return (String)intercept$(this, hibernateReadUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userId(String string) {
        intercept$(this, hibernateWriteUserIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String)intercept$(this, hibernateReadRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String string) {
        intercept$(this, hibernateWriteRealmIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_storageProviderId() {
        return (String)intercept$(this, hibernateReadStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_storageProviderId(String string) {
        intercept$(this, hibernateWriteStorageProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept$(this, hibernateReadNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String string) {
        intercept$(this, hibernateWriteNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value() {
        return (String)intercept$(this, hibernateReadValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String string) {
        intercept$(this, hibernateWriteValueMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The hash hooks carry byte[] instead of String. A read casts the interceptor's answer to
     * byte[], and a write places the array reference inside a one-element Object array.
     */
    public byte[] $$_hibernate_read_longValueHash() {
        return (byte[])intercept$(this, hibernateReadLongValueHashMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValueHash(byte[] byArray) {
        intercept$(this, hibernateWriteLongValueHashMethod, new Object[]{byArray}, null, this.$$_hibernate_interceptor);
    }

    public byte[] $$_hibernate_read_longValueHashLowerCase() {
        return (byte[])intercept$(this, hibernateReadLongValueHashLowerCaseMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValueHashLowerCase(byte[] byArray) {
        intercept$(this, hibernateWriteLongValueHashLowerCaseMethod, new Object[]{byArray}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_longValue() {
        return (String)intercept$(this, hibernateReadLongValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValue(String string) {
        intercept$(this, hibernateWriteLongValueMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The writeReplace handle is resolved on HibernateProxy rather than on the entity, and the
     * interceptor's answer is returned as a plain Object without any cast.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * This handle is also resolved on HibernateProxy, and it is sent with a null stub like the
     * other reference-returning methods.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * This is the only place the interceptor field is written, and a second call replaces the
     * interceptor for all later routed calls.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Every routed method funnels through here. self is always this proxy, args holds the call's
     * arguments in declaration order, and stub is the default chosen by the calling method.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher is declared to throw Throwable, so the call is wrapped here. This
            // keeps the routed methods free of throws clauses they could not declare.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow always throws and only returns in its signature, so the throw keyword is
            // needed to let the compiler see that this path ends. The caught throwable propagates
            // as-is, checked or not, without being wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // At the call sites T is inferred as RuntimeException, and the cast is erased. No type
        // check happens, so the exact object passed in is what gets thrown.
        throw (T) throwable;
    }

    static {
        // getMethod finds only public methods, including inherited ones. Each lookup on
        // FederatedUserAttributeEntity therefore succeeds only if that method is public on the
        // entity or one of its supertypes, and otherwise it throws NoSuchMethodException.
        try {
            getUserIdMethod = FederatedUserAttributeEntity.class.getMethod("getUserId", new Class[0]);
            getValueMethod = FederatedUserAttributeEntity.class.getMethod("getValue", new Class[0]);
            setStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("setStorageProviderId", String.class);
            hibernateReadIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            hibernateReadLongValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValue", new Class[0]);
            hibernateReadNameMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            hibernateWriteLongValueHashLowerCaseMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHashLowerCase", byte[].class);
            hibernateWriteRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            hibernateWriteNameMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
            // toString is looked up on Object, so this handle's declaring class is Object even
            // where the entity declares its own toString.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            hibernateReadStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_storageProviderId", new Class[0]);
            hibernateWriteUserIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_userId", String.class);
            hashCodeMethod = FederatedUserAttributeEntity.class.getMethod("hashCode", new Class[0]);
            hibernateWriteLongValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValue", String.class);
            // This handle, like getHibernateLazyInitializerMethod below, comes from the
            // HibernateProxy interface because it belongs to the proxy contract rather than to the
            // entity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("getRealmId", new Class[0]);
            getNameMethod = FederatedUserAttributeEntity.class.getMethod("getName", new Class[0]);
            hibernateReadLongValueHashMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHash", new Class[0]);
            equalsMethod = FederatedUserAttributeEntity.class.getMethod("equals", Object.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            hibernateWriteValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
            hibernateReadUserIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_userId", new Class[0]);
            getStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("getStorageProviderId", new Class[0]);
            hibernateReadValueMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_value", new Class[0]);
            hibernateWriteLongValueHashMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHash", byte[].class);
            getIdMethod = FederatedUserAttributeEntity.class.getMethod("getId", new Class[0]);
            hibernateReadLongValueHashLowerCaseMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHashLowerCase", new Class[0]);
            // clone is protected in Object, so getMethod would not find it and getDeclaredMethod
            // is needed.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hibernateReadRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
            hibernateWriteStorageProviderIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
            setIdMethod = FederatedUserAttributeEntity.class.getMethod("setId", String.class);
            hibernateWriteIdMethod = FederatedUserAttributeEntity.class.getMethod("$$_hibernate_write_id", String.class);
            setNameMethod = FederatedUserAttributeEntity.class.getMethod("setName", String.class);
            setValueMethod = FederatedUserAttributeEntity.class.getMethod("setValue", String.class);
            setUserIdMethod = FederatedUserAttributeEntity.class.getMethod("setUserId", String.class);
            setRealmIdMethod = FederatedUserAttributeEntity.class.getMethod("setRealmId", String.class);
        }
        catch (Throwable throwable) {
            // Any lookup failure is rethrown unchanged. Because it escapes a static initializer,
            // the JVM wraps a throwable that is not an Error in ExceptionInInitializerError, and
            // the class fails to initialize, so no proxy instance can be created.
            throw rethrow(throwable);
        }
    }
}
