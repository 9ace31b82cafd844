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

public class UserRoleMappingEntity$HibernateProxy
    extends UserRoleMappingEntity
    implements HibernateProxy, ProxyConfiguration
{
    /**
     * Per-instance target of every forwarded call. It is null until $$_hibernate_set_interceptor
     * assigns it, and it is read afresh on each call, so a later reassignment takes effect
     * immediately.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Reflected handles resolved once when the class initializes and shared by all instances; each
     * one tells the interceptor which method was invoked.
     */
    private static final Method methodGetHibernateLazyInitializer;
    private static final Method methodHashCode;
    private static final Method methodClone;
    private static final Method methodGetRoleId;
    private static final Method methodToString;
    private static final Method methodReadRoleId;
    private static final Method methodGetUser;
    private static final Method methodSetUser;
    private static final Method methodReadUser;
    private static final Method methodWriteUser;
    private static final Method methodWriteReplace;
    private static final Method methodWriteRoleId;
    private static final Method methodSetRoleId;
    private static final Method methodEquals;

    protected Object clone()
        throws CloneNotSupportedException
    {
        // The argument array is empty because clone takes no parameters; whatever the interceptor
        // returns becomes the clone.
        return intercept$(this, methodClone, new Object[] {
            
        }, null, $$_hibernate_interceptor);
    }

    public String toString() {
        return ((String) intercept$(this, methodToString, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    public UserEntity getUser() {
        return ((UserEntity) intercept$(this, methodGetUser, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    /**
     * The new user travels as the single element of the argument array; the interceptor's return
     * value is discarded because the setter is void.
     */
    public void setUser(UserEntity user) {
        intercept$(this, methodSetUser, new Object[] {
            
            user
        }, null, $$_hibernate_interceptor);
    }

    public String getRoleId() {
        return ((String) intercept$(this, methodGetRoleId, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    public void setRoleId(String roleId) {
        intercept$(this, methodSetRoleId, new Object[] {
            
            roleId
        }, null, $$_hibernate_interceptor);
    }

    /**
     * Boolean.FALSE rather than null is passed as the stub because the result is unboxed to
     * boolean, and unboxing a null would throw NullPointerException.
     */
    public boolean equals(Object other) {
        return ((boolean) intercept$(this, methodEquals, new Object[] {
            
            other
        }, Boolean.FALSE, $$_hibernate_interceptor));
    }

    /**
     * Likewise, 0 is supplied as the stub so the int unboxing has a non-null value to fall back
     * on.
     */
    public int hashCode() {
        return ((int) intercept$(this, methodHashCode, new Object[] {
            
        }, 0, $$_hibernate_interceptor));
    }

    /**
     * The managed-entity bookkeeping below is not forwarded: each accessor reads or writes the
     * state inherited by this proxy object itself, not the state of any object the interceptor may
     * stand in for.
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

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Dirty-attribute tracking likewise runs on the proxy's own inherited state, bypassing the
     * interceptor.
     */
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

    /**
     * Unlike the bookkeeping methods above, the per-field read and write hooks are forwarded, so
     * field access goes through the interceptor just as the public getters and setters do.
     */
    public UserEntity $$_hibernate_read_user() {
        return ((UserEntity) intercept$(this, methodReadUser, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_user(UserEntity user) {
        intercept$(this, methodWriteUser, new Object[] {
            
            user
        }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_roleId() {
        return ((String) intercept$(this, methodReadRoleId, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_roleId(String roleId) {
        intercept$(this, methodWriteRoleId, new Object[] {
            
            roleId
        }, null, $$_hibernate_interceptor);
    }

    /**
     * Serialization hook: the interceptor decides which object is written in place of this proxy.
     */
    public Object writeReplace() {
        return intercept$(this, methodWriteReplace, new Object[] {
            
        }, null, $$_hibernate_interceptor);
    }

    /**
     * The lazy-initializer lookup is forwarded as well, so the interceptor supplies the
     * LazyInitializer; the stub passed here is null.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return ((LazyInitializer) intercept$(this, methodGetHibernateLazyInitializer, new Object[] {
            
        }, null, $$_hibernate_interceptor));
    }

    static {
        try {
            methodGetHibernateLazyInitializer = (HibernateProxy.class).getMethod("getHibernateLazyInitializer");
            methodHashCode = (UserRoleMappingEntity.class).getMethod("hashCode");
            // clone is protected on Object, so getDeclaredMethod is required; getMethod finds only
            // public methods and would fail here.
            methodClone = (Object.class).getDeclaredMethod("clone");
            methodGetRoleId = (UserRoleMappingEntity.class).getMethod("getRoleId");
            // toString is looked up on Object, which declares it, while equals and hashCode are
            // resolved through the entity class.
            methodToString = (Object.class).getMethod("toString");
            methodReadRoleId = (UserRoleMappingEntity.class).getMethod("$$_hibernate_read_roleId");
            methodGetUser = (UserRoleMappingEntity.class).getMethod("getUser");
            methodSetUser = (UserRoleMappingEntity.class).getMethod("setUser", UserEntity.class);
            methodReadUser = (UserRoleMappingEntity.class).getMethod("$$_hibernate_read_user");
            methodWriteUser = (UserRoleMappingEntity.class).getMethod("$$_hibernate_write_user", UserEntity.class);
            methodWriteReplace = (HibernateProxy.class).getMethod("writeReplace");
            methodWriteRoleId = (UserRoleMappingEntity.class).getMethod("$$_hibernate_write_roleId", String.class);
            methodSetRoleId = (UserRoleMappingEntity.class).getMethod("setRoleId", String.class);
            methodEquals = (UserRoleMappingEntity.class).getMethod("equals", Object.class);
        } catch (Throwable undeclared) {
            // If any lookup fails, the static initializer throws, the class fails to initialize
            // and no proxy of this type can be created.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Must be called before forwarded methods are expected to do real work; it replaces any
     * interceptor set earlier.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Central forwarding point: passes everything to
     * ProxyConfiguration.InterceptorDispatcher.intercept and returns its result unchanged, and
     * each caller then casts it to its own declared return type.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Any throwable, checked or not, propagates unchanged through rethrow$, so methods
            // like getUser can throw checked exceptions they do not declare; the throw keyword
            // only tells the compiler that this path ends.
            throw rethrow$(t);
        }
    }

    // Throws any throwable unchecked, bypassing checked-exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because generics are erased, this cast does no runtime check and the original throwable
        // is thrown as-is; the method never returns normally.
        throw (T) thrown;
    }

}
