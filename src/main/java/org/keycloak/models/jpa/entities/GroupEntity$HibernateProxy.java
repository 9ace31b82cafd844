package org.keycloak.models.jpa.entities;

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

/**
 * Extending GroupEntity lets an instance be used anywhere a GroupEntity is expected, while
 * HibernateProxy contributes writeReplace and getHibernateLazyInitializer and ProxyConfiguration
 * contributes the interceptor setter.
 */
public class GroupEntity$HibernateProxy
extends GroupEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * The handler for every intercepted call on this instance; it stays null until
     * $$_hibernate_set_interceptor runs and is read fresh on each call, so replacing it affects
     * all later calls.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each of these Method fields identifies one intercepted member to the dispatcher; they are
     * assigned exactly once in the static block, and a failed lookup there prevents the class from
     * initializing at all.
     */
    private static final Method getParentIdMethod;
    private static final Method writeNameMethod;
    private static final Method writeIdMethod;
    private static final Method writeTypeMethod;
    private static final Method getRealmMethod;
    private static final Method getTypeMethod;
    private static final Method writeDescriptionMethod;
    private static final Method writeAttributesMethod;
    private static final Method getDescriptionMethod;
    private static final Method setRealmMethod;
    private static final Method readTypeMethod;
    private static final Method toStringMethod;
    private static final Method equalsMethod;
    private static final Method readDescriptionMethod;
    private static final Method readParentIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method hashCodeMethod;
    private static final Method getNameMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeRealmMethod;
    private static final Method setIdMethod;
    private static final Method setAttributesMethod;
    private static final Method setTypeMethod;
    private static final Method writeParentIdMethod;
    private static final Method readRealmMethod;
    private static final Method cloneMethod;
    private static final Method readNameMethod;
    private static final Method getIdMethod;
    private static final Method readIdMethod;
    private static final Method setNameMethod;
    private static final Method setDescriptionMethod;
    private static final Method getAttributesMethod;
    private static final Method readAttributesMethod;
    private static final Method setParentIdMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone takes no arguments, so an empty array is passed; its Method comes from Object, so
        // a handler sees the protected Object.clone rather than an override.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The String cast is applied to whatever the dispatcher returns; a non-String result would
        // fail here with ClassCastException.
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getId() {
        // Object-returning accessors pass null as the stub, the fallback value handed to the
        // dispatcher alongside the real call.
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(String string) {
        // The single argument is wrapped in an array, matching the one-parameter signature of the
        // looked-up setId Method.
        intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public Collection<GroupAttributeEntity> getAttributes() {
        // The cast is to the raw Collection type, so the element type GroupAttributeEntity is not
        // checked here; a wrong element type only shows up later when elements are used.
        return (Collection)intercept$(this, getAttributesMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setAttributes(Collection<GroupAttributeEntity> collection) {
        intercept$(this, setAttributesMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String string) {
        intercept$(this, setNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String)intercept$(this, getDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDescription(String string) {
        intercept$(this, setDescriptionMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getRealm() {
        return (String)intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealm(String string) {
        intercept$(this, setRealmMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String getParentId() {
        return (String)intercept$(this, getParentIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setParentId(String string) {
        intercept$(this, setParentIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int getType() {
        // A primitive return needs a non-null stub: if the dispatcher hands back the stub, the
        // cast and unboxing to int get 0 instead of throwing NullPointerException on null.
        return (Integer)intercept$(this, getTypeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public void setType(int n) {
        // The int argument is autoboxed to Integer inside the array, which the dispatcher receives
        // as an Object.
        intercept$(this, setTypeMethod, new Object[]{n}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // The other object is forwarded as the only argument; false is the stub so the Boolean
        // unboxing always has a value to fall back on.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Same stub rule as getType: 0 keeps the unboxing of the Integer result from failing on a
        // null fallback.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here the managed-entity hooks skip the interceptor and call GroupEntity's
        // implementations directly, so entity-entry links, instance id and the attribute
        // interceptor are stored on this instance's own inherited state.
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
        // The four arguments are passed through in order and the EntityEntry that GroupEntity
        // returns is returned unchanged.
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
        // Dirty-tracking hooks likewise act on this instance's inherited tracking state, not on
        // whatever object the interceptor may resolve to.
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
    public void $$_hibernate_suspendDirtyTracking(boolean bl) {
        super.$$_hibernate_suspendDirtyTracking(bl);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // Returns the collection tracker held by GroupEntity's implementation for this instance,
        // without consulting the interceptor.
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    public String $$_hibernate_read_id() {
        // Unlike the tracking hooks, the per-field read and write hooks are intercepted, each
        // paired with the matching $$_hibernate_read_ or $$_hibernate_write_ Method looked up on
        // GroupEntity.
        return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String string) {
        intercept$(this, writeIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept$(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String string) {
        intercept$(this, writeNameMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_description() {
        return (String)intercept$(this, readDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String string) {
        intercept$(this, writeDescriptionMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_parentId() {
        return (String)intercept$(this, readParentIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_parentId(String string) {
        intercept$(this, writeParentIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realm() {
        return (String)intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(String string) {
        intercept$(this, writeRealmMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_type() {
        // Uses the 0 stub for the same unboxing reason as getType.
        return (Integer)intercept$(this, readTypeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_type(int n) {
        intercept$(this, writeTypeMethod, new Object[]{n}, null, this.$$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_attributes() {
        // The raw Collection signature here matches the lookup in the static block, which finds
        // the write hook by the raw Collection.class parameter.
        return (Collection)intercept$(this, readAttributesMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_attributes(Collection collection) {
        intercept$(this, writeAttributesMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization looks for a writeReplace method on the object being written; here the
        // replacement object is whatever the dispatcher returns for HibernateProxy's writeReplace.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The result is cast to LazyInitializer; the Method comes from the HibernateProxy
        // interface rather than from GroupEntity.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Plain assignment with no null check or synchronization; every intercepted method reads
        // this field at call time.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * The dispatcher is declared to throw Throwable, so this helper lets the public overrides keep
     * their narrower signatures while any exception still reaches the caller with its own type.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Written as throw of the helper's result so the compiler sees the branch end, even
            // though sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and does no runtime check, so the original throwable, checked or
        // not, is thrown as it is.
        throw (T) throwable;
    }

    static {
        // Any lookup failure, such as NoSuchMethodException, ends the whole block; since a static
        // initializer cannot complete with a checked exception, the JVM reports it as
        // ExceptionInInitializerError and the class becomes unusable.
        try {
            getParentIdMethod = GroupEntity.class.getMethod("getParentId", new Class[0]);
            writeNameMethod = GroupEntity.class.getMethod("$$_hibernate_write_name", String.class);
            writeIdMethod = GroupEntity.class.getMethod("$$_hibernate_write_id", String.class);
            // Integer.TYPE is int.class, which matches the primitive int parameter; looking up
            // with Integer.class would find no such method.
            writeTypeMethod = GroupEntity.class.getMethod("$$_hibernate_write_type", Integer.TYPE);
            getRealmMethod = GroupEntity.class.getMethod("getRealm", new Class[0]);
            getTypeMethod = GroupEntity.class.getMethod("getType", new Class[0]);
            writeDescriptionMethod = GroupEntity.class.getMethod("$$_hibernate_write_description", String.class);
            writeAttributesMethod = GroupEntity.class.getMethod("$$_hibernate_write_attributes", Collection.class);
            getDescriptionMethod = GroupEntity.class.getMethod("getDescription", new Class[0]);
            setRealmMethod = GroupEntity.class.getMethod("setRealm", String.class);
            readTypeMethod = GroupEntity.class.getMethod("$$_hibernate_read_type", new Class[0]);
            // toString is resolved on Object, whereas equals and hashCode are resolved on
            // GroupEntity; getMethod returns inherited public methods too, so the GroupEntity
            // lookups succeed even when those methods are inherited.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            equalsMethod = GroupEntity.class.getMethod("equals", Object.class);
            readDescriptionMethod = GroupEntity.class.getMethod("$$_hibernate_read_description", new Class[0]);
            readParentIdMethod = GroupEntity.class.getMethod("$$_hibernate_read_parentId", new Class[0]);
            // writeReplace and getHibernateLazyInitializer belong to the HibernateProxy interface,
            // so they are looked up there rather than on GroupEntity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            hashCodeMethod = GroupEntity.class.getMethod("hashCode", new Class[0]);
            getNameMethod = GroupEntity.class.getMethod("getName", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            writeRealmMethod = GroupEntity.class.getMethod("$$_hibernate_write_realm", String.class);
            setIdMethod = GroupEntity.class.getMethod("setId", String.class);
            setAttributesMethod = GroupEntity.class.getMethod("setAttributes", Collection.class);
            setTypeMethod = GroupEntity.class.getMethod("setType", Integer.TYPE);
            writeParentIdMethod = GroupEntity.class.getMethod("$$_hibernate_write_parentId", String.class);
            readRealmMethod = GroupEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]);
            // getDeclaredMethod is required because Object.clone is protected and getMethod only
            // returns public members.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            readNameMethod = GroupEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            getIdMethod = GroupEntity.class.getMethod("getId", new Class[0]);
            readIdMethod = GroupEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            setNameMethod = GroupEntity.class.getMethod("setName", String.class);
            setDescriptionMethod = GroupEntity.class.getMethod("setDescription", String.class);
            getAttributesMethod = GroupEntity.class.getMethod("getAttributes", new Class[0]);
            readAttributesMethod = GroupEntity.class.getMethod("$$_hibernate_read_attributes", new Class[0]);
            setParentIdMethod = GroupEntity.class.getMethod("setParentId", String.class);
        }
        catch (Throwable throwable) {
            throw GroupEntity$HibernateProxy.sneakyThrow(throwable);
        }
    }
}
