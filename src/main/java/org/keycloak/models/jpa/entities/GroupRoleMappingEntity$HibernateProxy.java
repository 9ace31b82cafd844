/*
 * Defines a lazy-loading proxy subclass of GroupRoleMappingEntity that sends the entity's
 * accessors, equals, hashCode, toString, clone and the group/roleId read-write hooks through a
 * Hibernate ProxyConfiguration interceptor. Each routed method packs its arguments into an array
 * and calls intercept$ with a Method handle resolved once in the static block, plus a stub value.
 * All routed calls share the one interceptor field, which $$_hibernate_set_interceptor installs,
 * so it must be set before the proxy is used. The persistence bookkeeping methods skip the
 * interceptor and run the inherited implementation on the proxy object itself.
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
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * Extending the entity lets the proxy stand in wherever a GroupRoleMappingEntity is expected,
 * while HibernateProxy supplies getHibernateLazyInitializer and writeReplace, and
 * ProxyConfiguration supplies the interceptor setter.
 */
public class GroupRoleMappingEntity$HibernateProxy
    extends org.keycloak.models.jpa.entities.GroupRoleMappingEntity
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * Null until $$_hibernate_set_interceptor runs; it is read afresh on every routed call, so
     * replacing it redirects all later calls.
     */
    private Interceptor $$_hibernate_interceptor;

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        // Object.clone takes no arguments, so an empty array is passed and null serves as the
        // stub.
        return intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.cloneMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return ((String) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.toStringMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    @Override
    public GroupEntity getGroup() {
        // Whatever the interceptor returns is cast here, so a null result comes back as null and
        // an object of another type fails with ClassCastException at this line.
        return ((GroupEntity) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.getGroupMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    @Override
    public void setGroup(GroupEntity group) {
        // The new group travels as the single array element; the interceptor's return value is
        // discarded because the setter is void.
        intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.setGroupMethod, new Object[] {
            group
        }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getRoleId() {
        return ((String) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.getRoleIdMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    @Override
    public void setRoleId(String roleId) {
        intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.setRoleIdMethod, new Object[] {
            roleId
        }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj) {
        // The stub is Boolean.FALSE and not null because unboxing a null Object to boolean would
        // throw NullPointerException.
        return ((boolean) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.equalsMethod, new Object[] {
            obj
        }, Boolean.FALSE, this.$$_hibernate_interceptor));
    }

    @Override
    public int hashCode() {
        // Integer.valueOf(0) is the stub for the same reason as in equals: a null result could not
        // be unboxed to int.
        return ((int) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.hashCodeMethod, new Object[] {
        }, Integer.valueOf(0), this.$$_hibernate_interceptor));
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // Every bookkeeping method from here through $$_hibernate_getCollectionTracker calls super
        // directly, so entity-entry links, instance id, dirty tracking and the attribute
        // interceptor live on the proxy object and never pass through the proxy interceptor.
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
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // Sets the entry, both neighbours and the instance id in one inherited call and returns
        // whatever the superclass yields.
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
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

    @Override
    public GroupEntity $$_hibernate_read_group() {
        // The field-read hook is routed exactly like getGroup but uses its own Method handle, so
        // the interceptor can tell a direct field read from a getter call.
        return ((GroupEntity) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.readGroupMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    @Override
    public void $$_hibernate_write_group(GroupEntity group) {
        // The field-write hooks mirror the setters: one-element argument array, null stub and no
        // return value.
        intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.writeGroupMethod, new Object[] {
            group
        }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_roleId() {
        return ((String) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.readRoleIdMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    @Override
    public void $$_hibernate_write_roleId(String roleId) {
        intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.writeRoleIdMethod, new Object[] {
            roleId
        }, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Routed like the business methods, but its handle comes from the HibernateProxy
        // interface, so the interceptor decides which object is written out in place of this
        // proxy.
        return intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.writeReplaceMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The handle is resolved on HibernateProxy; the result is cast to LazyInitializer, so a
        // result of another type fails here.
        return ((LazyInitializer) intercept$(((Object) this), GroupRoleMappingEntity$HibernateProxy.getHibernateLazyInitializerMethod, new Object[] {
        }, null, this.$$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Stored without a null check and without synchronization; later routed calls pick up the
        // new value.
        this.$$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher is declared to throw Throwable, which none of the overriding methods
            // can declare, hence the catch-all below.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Written as a throw so the compiler sees this path end; rethrow always throws, so its
            // return value is never produced and the original exception reaches the caller
            // unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules.
    private static<T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw ((T) thrown);
    }

    /**
     * The handles are resolved once in the static block and then shared, read-only, by every proxy
     * instance.
     */
    private final static java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private final static java.lang.reflect.Method writeRoleIdMethod;
    private final static java.lang.reflect.Method getGroupMethod;
    private final static java.lang.reflect.Method cloneMethod;
    private final static java.lang.reflect.Method writeGroupMethod;
    private final static java.lang.reflect.Method toStringMethod;
    private final static java.lang.reflect.Method readRoleIdMethod;
    private final static java.lang.reflect.Method getRoleIdMethod;
    private final static java.lang.reflect.Method hashCodeMethod;
    private final static java.lang.reflect.Method writeReplaceMethod;
    private final static java.lang.reflect.Method setGroupMethod;
    private final static java.lang.reflect.Method setRoleIdMethod;
    private final static java.lang.reflect.Method equalsMethod;
    private final static java.lang.reflect.Method readGroupMethod;

    static {
        try {
            // Handles for getHibernateLazyInitializer and writeReplace come from the
            // HibernateProxy interface, the others from the entity class or Object.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            writeRoleIdMethod = GroupRoleMappingEntity.class.getMethod("$$_hibernate_write_roleId", String.class);
            getGroupMethod = GroupRoleMappingEntity.class.getMethod("getGroup");
            // Object.clone is protected, and getMethod finds only public members, so the
            // declared-method lookup is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeGroupMethod = GroupRoleMappingEntity.class.getMethod("$$_hibernate_write_group", GroupEntity.class);
            toStringMethod = Object.class.getMethod("toString");
            readRoleIdMethod = GroupRoleMappingEntity.class.getMethod("$$_hibernate_read_roleId");
            getRoleIdMethod = GroupRoleMappingEntity.class.getMethod("getRoleId");
            // Looked up on the entity class, so the handle is the entity's own override if it
            // declares one, and otherwise the inherited public method.
            hashCodeMethod = GroupRoleMappingEntity.class.getMethod("hashCode");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setGroupMethod = GroupRoleMappingEntity.class.getMethod("setGroup", GroupEntity.class);
            setRoleIdMethod = GroupRoleMappingEntity.class.getMethod("setRoleId", String.class);
            equalsMethod = GroupRoleMappingEntity.class.getMethod("equals", Object.class);
            readGroupMethod = GroupRoleMappingEntity.class.getMethod("$$_hibernate_read_group");
        } catch (Throwable thrown) {
            // If any lookup fails, for example after an entity member is renamed, class
            // initialization aborts and the proxy class cannot be used at all.
            throw rethrow(thrown);
        }
    }

}
