/*
 * Stands in for a ClientScopeRoleMappingEntity as a Hibernate proxy. It subclasses the entity so
 * it can be used wherever one is expected, and routes the entity's accessors, field hooks, equals,
 * hashCode, toString, clone and serialization hook through a ProxyConfiguration.Interceptor
 * instead of the inherited bodies. Each routed method passes its own reflective Method handle, its
 * arguments and a stub value to intercept$, which hands them to the dispatcher together with the
 * interceptor field. That field starts null and is filled only by $$_hibernate_set_interceptor.
 * The enhancement bookkeeping methods bypass the interceptor and run on the superclass.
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

public class ClientScopeRoleMappingEntity$HibernateProxy
    extends ClientScopeRoleMappingEntity
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * Shared by every routed method and passed to the dispatcher on each call. It has no
     * initializer, so until $$_hibernate_set_interceptor runs, routed calls reach the dispatcher
     * with a null interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These fourteen handles, one per routed method, are resolved once in the static block. Each
     * is passed to the dispatcher so it can tell which call it is serving.
     */
    private static final Method setRoleMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method setClientScopeMethod;
    private static final Method readClientScopeMethod;
    private static final Method cloneMethod;
    private static final Method writeRoleMethod;
    private static final Method toStringMethod;
    private static final Method hashCodeMethod;
    private static final Method readRoleMethod;
    private static final Method writeClientScopeMethod;
    private static final Method getRoleMethod;
    private static final Method writeReplaceMethod;
    private static final Method getClientScopeMethod;

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        // The stub is a typed null. A CloneNotSupportedException raised by the dispatcher escapes
        // through the unchecked rethrow in intercept$.
        return ((Object) intercept$(this, cloneMethod, new Object[] {}, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor));
    }

    @Override
    public String toString() {
        return ((String) intercept$(this, toStringMethod, new Object[] {}, (String)null, $$_hibernate_interceptor));
    }

    /**
     * Overrides the entity's getter so that reading the client scope goes to the interceptor
     * rather than to the inherited body.
     */
    public ClientScopeEntity getClientScope() {
        return ((ClientScopeEntity) intercept$(this, getClientScopeMethod, new Object[] {}, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor));
    }

    public void setClientScope(ClientScopeEntity clientScopeEntity) {
        intercept$(this, setClientScopeMethod, new Object[] {clientScopeEntity }, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor);
    }

    public RoleEntity getRole() {
        return ((RoleEntity) intercept$(this, getRoleMethod, new Object[] {}, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor));
    }

    public void setRole(RoleEntity role) {
        intercept$(this, setRoleMethod, new Object[] {role }, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // Boolean.FALSE is passed as the stub instead of null so that, should the dispatcher
        // return the stub, the cast to boolean unboxes a value instead of throwing
        // NullPointerException. hashCode passes 0 for the same reason.
        return ((boolean) intercept$(this, equalsMethod, new Object[] { other }, Boolean.FALSE, $$_hibernate_interceptor));
    }

    @Override
    public int hashCode() {
        return ((int) intercept$(this, hashCodeMethod, new Object[] {}, (Integer) 0, $$_hibernate_interceptor));
    }

    /**
     * This method and the following ManagedEntity, interceptor and dirty-tracking methods call
     * super directly. The bookkeeping state of the proxy object itself therefore stays local and
     * never goes through the interceptor.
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
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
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
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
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

    /**
     * The enhanced entity's field-level read and write hooks are routed as well, so access through
     * them also goes to the interceptor instead of the proxy's own inherited fields.
     */
    public ClientScopeEntity $$_hibernate_read_clientScope() {
        return ((ClientScopeEntity) intercept$(this, readClientScopeMethod, new Object[] {}, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_clientScope(ClientScopeEntity clientScopeEntity) {
        intercept$(this, writeClientScopeMethod, new Object[] {clientScopeEntity }, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor);
    }

    public RoleEntity $$_hibernate_read_role() {
        return ((RoleEntity) intercept$(this, readRoleMethod, new Object[] {}, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_role(RoleEntity role) {
        intercept$(this, writeRoleMethod, new Object[] {role }, (org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity)null, $$_hibernate_interceptor);
    }

    /**
     * Java serialization looks up writeReplace reflectively. Routing it lets the interceptor
     * decide which object is actually written in place of the proxy.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[] {}, (Object)null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Declared by HibernateProxy, so its handle is taken from that interface rather than from
        // the entity.
        return ((LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[] {}, (LazyInitializer)null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor $$_hibernate_interceptor) {
        // Replaces any earlier interceptor, and every later routed call uses the new one.
        this.$$_hibernate_interceptor = $$_hibernate_interceptor;
    }

    /**
     * Single funnel for all routed calls. The dispatcher is declared to throw Throwable, so
     * passing whatever it throws to rethrow lets checked exceptions leave methods that do not
     * declare them, without wrapping.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, so reflection failures in the static initializer propagate as-is.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime. The
        // RuntimeException return type exists only so that callers can write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // The fields are static final and must each be definitely assigned. Writing throw rethrow
        // in the catch tells the compiler that the catch never completes normally. A lookup that
        // fails here, for example after setRole on the entity is renamed, stops this class from
        // loading.
        try {
            setRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("setRole", RoleEntity.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            equalsMethod = ClientScopeRoleMappingEntity.class.getMethod("equals", Object.class);
            setClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
            readClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_clientScope");
            // Object.clone is protected and getMethod finds only public methods, so
            // getDeclaredMethod on Object is used instead.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[] {});
            writeRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_role", RoleEntity.class);
            // toString is taken from Object, while equals and hashCode are looked up on the
            // entity. getMethod also returns inherited public methods, so the entity lookups
            // succeed whether or not the entity overrides them.
            toStringMethod = Object.class.getMethod("toString");
            hashCodeMethod = ClientScopeRoleMappingEntity.class.getMethod("hashCode");
            readRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_role");
            writeClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
            getRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("getRole");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("getClientScope");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
