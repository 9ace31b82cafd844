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
 * Because it extends UserAttributeEntity, an instance can be passed wherever that entity type is
 * expected, and the HibernateProxy and ProxyConfiguration interfaces let Hibernate recognise it
 * and install its interceptor.
 */
public class UserAttributeEntity$HibernateProxy
extends UserAttributeEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Stays null until $$_hibernate_set_interceptor runs; every intercepted method reads this
     * field on each call, so setting a new interceptor redirects all later calls.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each handle names the method the interceptor is told was called; they are static, so all
     * proxy instances share one lookup done at class load.
     */
    private static final Method writeLongValueHashLowerCaseMethod;
    private static final Method readUserMethod;
    private static final Method setUserMethod;
    private static final Method writeIdMethod;
    private static final Method writeNameMethod;
    private static final Method toStringMethod;
    private static final Method writeLongValueHashMethod;
    private static final Method readLongValueHashLowerCaseMethod;
    private static final Method readValueMethod;
    private static final Method setValueMethod;
    private static final Method setNameMethod;
    private static final Method writeReplaceMethod;
    private static final Method readIdMethod;
    private static final Method readLongValueMethod;
    private static final Method getValueMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeLongValueMethod;
    private static final Method setIdMethod;
    private static final Method getIdMethod;
    private static final Method cloneMethod;
    private static final Method getUserMethod;
    private static final Method readNameMethod;
    private static final Method readLongValueHashMethod;
    private static final Method writeValueMethod;
    private static final Method equalsMethod;
    private static final Method writeUserMethod;
    private static final Method getNameMethod;
    private static final Method hashCodeMethod;

    /**
     * A no-argument constructor lets the proxy be instantiated without arguments; the interceptor
     * is not set here, so the instance cannot serve intercepted calls yet.
     */
    public UserAttributeEntity$HibernateProxy() {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone is protected in Object, so its handle comes from getDeclaredMethod; a
        // CloneNotSupportedException raised behind the interceptor passes through intercept$
        // unwrapped.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Getters pass an empty argument array and a null stub, then cast whatever the dispatcher
     * returns to the declared type.
     */
    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(String string) {
        // Setters wrap their single argument in a one-element array and discard the dispatcher's
        // return value.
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

    public UserEntity getUser() {
        // The cast means a result of any type other than UserEntity (or null) throws
        // ClassCastException here rather than at the caller.
        return (UserEntity)intercept$(this, getUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setUser(UserEntity userEntity) {
        intercept$(this, setUserMethod, new Object[]{userEntity}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // A primitive return cannot come from a null result, so false is passed as the stub; if
        // the dispatcher returned a null stub, booleanValue() would throw NullPointerException.
        return ((Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor)).booleanValue();
    }

    @Override
    public int hashCode() {
        // Same reason as equals: 0 is passed as the stub so the Integer unboxing has a non-null
        // value of the right type to work with.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // This and the following bookkeeping methods delegate straight to super, so Hibernate can
        // store the entity entry and managed-entity links on the proxy without the interceptor
        // being involved.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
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
        // Change-tracker flags likewise live on the proxy's inherited state; calling them never
        // reaches the interceptor.
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean bl) {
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
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String string) {
        super.$$_hibernate_trackChange(string);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        // Dirty-attribute queries and clears here report on the proxy object's own tracker, not on
        // any object behind the interceptor.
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
    public void $$_hibernate_suspendDirtyTracking(boolean bl) {
        super.$$_hibernate_suspendDirtyTracking(bl);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public String $$_hibernate_read_id() {
        // The field read and write accessors are intercepted too, so even direct field access
        // through the proxy goes to the interceptor instead of the inherited fields.
        return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        intercept$(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public UserEntity $$_hibernate_read_user() {
        return (UserEntity)intercept$(this, readUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_user(UserEntity user) {
        intercept$(this, writeUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept$(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value() {
        return (String)intercept$(this, readValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String value) {
        intercept$(this, writeValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public byte[] $$_hibernate_read_longValueHash() {
        // The hash accessors carry byte arrays, so the result is cast to byte[]; a null stub means
        // the cast also accepts a null result.
        return (byte[])intercept$(this, readLongValueHashMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValueHash(byte[] array) {
        intercept$(this, writeLongValueHashMethod, new Object[]{array}, null, this.$$_hibernate_interceptor);
    }

    public byte[] $$_hibernate_read_longValueHashLowerCase() {
        return (byte[])intercept$(this, readLongValueHashLowerCaseMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValueHashLowerCase(byte[] array) {
        intercept$(this, writeLongValueHashLowerCaseMethod, new Object[]{array}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_longValue() {
        return (String)intercept$(this, readLongValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_longValue(String string) {
        intercept$(this, writeLongValueMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace, and because it is routed through the interceptor,
        // the interceptor decides which object is written in place of the proxy.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The handle is taken from the HibernateProxy interface, and whatever object the
        // dispatcher returns is cast to LazyInitializer.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain field assignment with no checks; passing null puts the proxy back into its
        // unconfigured state.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Central dispatch for every intercepted method: the stub is forwarded to
     * InterceptorDispatcher.intercept as the fallback result for that method's return type, and
     * any throwable is rethrown as is.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Catching Throwable and rethrowing through rethrow keeps the original exception type,
            // checked or not, instead of wrapping it, while intercept$ itself declares nothing.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at call sites, and the cast is erased at run time, so
        // the original throwable is thrown unchanged. The RuntimeException return type lets
        // callers write throw rethrow(t), although the method never returns normally.
        throw (T) throwable;
    }

    static {
        // Lookups run once when the class initializes; each getMethod resolves a public method,
        // including inherited ones, so the names and parameter types must match the entity
        // exactly.
        try {
            writeLongValueHashLowerCaseMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHashLowerCase", byte[].class);
            readUserMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_user", new Class[0]);
            setUserMethod = UserAttributeEntity.class.getMethod("setUser", UserEntity.class);
            writeIdMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_id", String.class);
            writeNameMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
            // toString is resolved on Object, so the handle names Object's declaration even when
            // the entity overrides it.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            writeLongValueHashMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHash", byte[].class);
            readLongValueHashLowerCaseMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHashLowerCase", new Class[0]);
            readValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_value", new Class[0]);
            setValueMethod = UserAttributeEntity.class.getMethod("setValue", String.class);
            setNameMethod = UserAttributeEntity.class.getMethod("setName", String.class);
            // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
            // interface rather than on the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            readIdMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            readLongValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValue", new Class[0]);
            getValueMethod = UserAttributeEntity.class.getMethod("getValue", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            writeLongValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValue", String.class);
            setIdMethod = UserAttributeEntity.class.getMethod("setId", String.class);
            getIdMethod = UserAttributeEntity.class.getMethod("getId", new Class[0]);
            // getMethod returns only public methods, so the protected clone has to be fetched with
            // getDeclaredMethod on Object itself.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            getUserMethod = UserAttributeEntity.class.getMethod("getUser", new Class[0]);
            readNameMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            readLongValueHashMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHash", new Class[0]);
            writeValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
            // equals and hashCode are resolved on UserAttributeEntity, so getMethod yields the
            // entity's own override when it declares one and Object's version otherwise.
            equalsMethod = UserAttributeEntity.class.getMethod("equals", Object.class);
            writeUserMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
            getNameMethod = UserAttributeEntity.class.getMethod("getName", new Class[0]);
            hashCodeMethod = UserAttributeEntity.class.getMethod("hashCode", new Class[0]);
        }
        catch (Throwable throwable) {
            // A failed lookup, for example a NoSuchMethodException after an accessor is renamed,
            // makes class initialization fail, so the proxy class cannot be used at all.
            throw rethrow(throwable);
        }
    }
}
