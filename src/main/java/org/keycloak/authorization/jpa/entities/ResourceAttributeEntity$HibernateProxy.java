/*
 * Stands in for a ResourceAttributeEntity by subclassing it and sending the entity's accessors,
 * equals, hashCode, toString, clone, the $$_hibernate_read/write field methods, writeReplace and
 * getHibernateLazyInitializer through one static dispatcher to the interceptor stored on the
 * instance. The ManagedEntity, instance-id and dirty-tracking methods instead call super, so that
 * bookkeeping stays on this object's inherited state and never reaches the interceptor. Method
 * handles are resolved once when the class initializes, and $$_hibernate_set_interceptor must
 * install the interceptor before intercepted calls can reach it.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Simple wrapper to bring in Hibernate proxy capabilities.
 */
public class ResourceAttributeEntity$HibernateProxy extends ResourceAttributeEntity implements HibernateProxy, ProxyConfiguration
{

    /**
     * Shared argument array for every no-argument call, so those calls allocate nothing; its
     * length is zero, so sharing it is harmless.
     */
    private static final Object[] EMPTY_ARGUMENTS = new Object[0];

    /**
     * Per-instance target of every intercepted call; it stays null until
     * $$_hibernate_set_interceptor assigns it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    static {
        // Each handle is resolved from the class or interface that declares the public method, so
        // the overrides below can pass a fixed Method. If any lookup fails, for example
        // NoSuchMethodException after a method in ResourceAttributeEntity is renamed, class
        // initialization fails with that error and the proxy class cannot be used.
        try {
            setNameMethod = ResourceAttributeEntity.class.getMethod("setName", new Class[] { String.class });
            // Looked up on HibernateProxy rather than on the entity, because that interface
            // declares this method, as it does writeReplace below.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[] {  });
            getValueMethod = ResourceAttributeEntity.class.getMethod("getValue", new Class[] {  });
            equalsMethod = ResourceAttributeEntity.class.getMethod("equals", new Class[] { Object.class });
            writeResourceMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_write_resource", new Class[] { ResourceEntity.class });
            readNameMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_read_name", new Class[] {  });
            setValueMethod = ResourceAttributeEntity.class.getMethod("setValue", new Class[] { String.class });
            // getMethod only finds public methods, and clone is protected on Object, so this one
            // lookup uses getDeclaredMethod.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[] {  });
            getResourceMethod = ResourceAttributeEntity.class.getMethod("getResource", new Class[] {  });
            getIdMethod = ResourceAttributeEntity.class.getMethod("getId", new Class[] {  });
            readValueMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_read_value", new Class[] {  });
            toStringMethod = Object.class.getMethod("toString", new Class[] {  });
            setResourceMethod = ResourceAttributeEntity.class.getMethod("setResource", new Class[] { ResourceEntity.class });
            writeIdMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
            setIdMethod = ResourceAttributeEntity.class.getMethod("setId", new Class[] { String.class });
            writeNameMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_write_name", new Class[] { String.class });
            getNameMethod = ResourceAttributeEntity.class.getMethod("getName", new Class[] {  });
            readIdMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_read_id", new Class[] {  });
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[] {  });
            hashCodeMethod = ResourceAttributeEntity.class.getMethod("hashCode", new Class[] {  });
            readResourceMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_read_resource", new Class[] {  });
            writeValueMethod = ResourceAttributeEntity.class.getMethod("$$_hibernate_write_value", new Class[] { String.class });
        }
        catch (Throwable ex) {
            // The leading throw tells the compiler that the catch path ends here, so every static
            // final Method below is definitely assigned on the normal path.
            throw rethrow(ex);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Each override passes its own handle and arguments, plus a stub value that is null for
        // methods returning references. It casts the dispatcher's result back to the declared
        // return type.
        return intercept$(this, cloneMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    @Override
    public String toString() {
        return (String) intercept$(this, toStringMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public String getId() {
        return (String) intercept$(this, getIdMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void setId(String id) {
        intercept$(this, setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }
    public String getName() {
        return (String) intercept$(this, getNameMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[] { name }, null, $$_hibernate_interceptor);
    }
    public String getValue() {
        return (String) intercept$(this, getValueMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void setValue(String value) {
        intercept$(this, setValueMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    public ResourceEntity getResource() {
        return (ResourceEntity) intercept$(this, getResourceMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void setResource(ResourceEntity resource) {
        intercept$(this, setResourceMethod, new Object[] { resource }, null, $$_hibernate_interceptor);
    }
    @Override
    public boolean equals(Object other) {
        // Uses a boxed false as the stub instead of null, because the result is unboxed to
        // boolean, and unboxing a null would throw NullPointerException.
        return (Boolean) intercept$(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor);
    }
    @Override
    public int hashCode() {
        // Supplies 0 as the stub for the same unboxing reason as equals, here to int.
        return (Integer) intercept$(this, hashCodeMethod, EMPTY_ARGUMENTS, 0, $$_hibernate_interceptor);
    }
    /**
     * From here to $$_hibernate_getCollectionTracker every method calls super directly. The
     * persistence context's entity entry, the previous and next links and the instance id are
     * therefore read and written on this object's own inherited state.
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
    public void $$_hibernate_setEntityEntry(EntityEntry ee) {
        super.$$_hibernate_setEntityEntry(ee);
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
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry ee, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(ee, previous, next, instanceId);
    }
    /**
     * Returns the superclass's PersistentAttributeInterceptor, which is separate from the
     * ProxyConfiguration.Interceptor held in $$_hibernate_interceptor.
     */
    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }
    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }
    /**
     * Dirty tracking is not intercepted, so changes tracked here mark this proxy object itself and
     * go through the superclass's tracker.
     */
    @Override
    public void $$_hibernate_trackChange(String name) {
        super.$$_hibernate_trackChange(name);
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
    public void $$_hibernate_suspendDirtyTracking(boolean enabled) {
        super.$$_hibernate_suspendDirtyTracking(enabled);
    }
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }
    /**
     * The field read/write hooks are intercepted like the public getters and setters. A read or
     * write of id, name, value or resource through them goes to the interceptor and skips the
     * inherited fields.
     */
    public String $$_hibernate_read_id() {
        return (String) intercept$(this, readIdMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void $$_hibernate_write_id(String value) {
        intercept$(this, writeIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    public ResourceEntity $$_hibernate_read_resource() {
        return (ResourceEntity) intercept$(this, readResourceMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void $$_hibernate_write_resource(ResourceEntity value) {
        intercept$(this, writeResourceMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    public String $$_hibernate_read_name() {
        return (String) intercept$(this, readNameMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void $$_hibernate_write_name(String value) {
        intercept$(this, writeNameMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    public String $$_hibernate_read_value() {
        return (String) intercept$(this, readValueMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public void $$_hibernate_write_value(String value) {
        intercept$(this, writeValueMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    /**
     * Java serialization calls writeReplace to choose the object it writes in place of this one,
     * and that choice comes from the interceptor.
     */
    public Object writeReplace() {
        return (Object) intercept$(this, writeReplaceMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, EMPTY_ARGUMENTS, null, $$_hibernate_interceptor);
    }
    /**
     * Has no null check, and replacing the interceptor later redirects every following intercepted
     * call to the new one.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Every intercepted call passes through here. Any Throwable the dispatcher throws, checked or
     * not, propagates unwrapped, which is how clone can still surface CloneNotSupportedException.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows the given throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns normally. Its RuntimeException return type exists only so that
        // callers can write throw rethrow(...) and satisfy the compiler's flow analysis.
        throw (T) thrown;
    }

    /**
     * Each handle is assigned exactly once by the static block above. Assigning by simple name
     * before the declaration is legal Java because the block never reads these fields.
     */
    private static final java.lang.reflect.Method setNameMethod;
    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private static final java.lang.reflect.Method getValueMethod;
    private static final java.lang.reflect.Method equalsMethod;
    private static final java.lang.reflect.Method writeResourceMethod;
    private static final java.lang.reflect.Method readNameMethod;
    private static final java.lang.reflect.Method setValueMethod;
    private static final java.lang.reflect.Method cloneMethod;
    private static final java.lang.reflect.Method getResourceMethod;
    private static final java.lang.reflect.Method getIdMethod;
    private static final java.lang.reflect.Method readValueMethod;
    private static final java.lang.reflect.Method toStringMethod;
    private static final java.lang.reflect.Method setResourceMethod;
    private static final java.lang.reflect.Method writeIdMethod;
    private static final java.lang.reflect.Method setIdMethod;
    private static final java.lang.reflect.Method writeNameMethod;
    private static final java.lang.reflect.Method getNameMethod;
    private static final java.lang.reflect.Method readIdMethod;
    private static final java.lang.reflect.Method writeReplaceMethod;
    private static final java.lang.reflect.Method hashCodeMethod;
    private static final java.lang.reflect.Method readResourceMethod;
    private static final java.lang.reflect.Method writeValueMethod;
}
