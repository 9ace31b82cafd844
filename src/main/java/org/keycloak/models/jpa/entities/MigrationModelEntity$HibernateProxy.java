/*
 * A Hibernate proxy subclass of MigrationModelEntity whose accessors, equals, hashCode, toString,
 * clone, field read/write hooks, writeReplace and getHibernateLazyInitializer all funnel through
 * intercept$. That helper passes the receiver, a Method cached at class load, the boxed arguments,
 * a default stub value and the instance's interceptor to ProxyConfiguration.InterceptorDispatcher.
 * The ManagedEntity, dirty-tracking and attribute-interceptor methods skip dispatch and call the
 * superclass, so their state lives in inherited fields. The interceptor field is filled through
 * $$_hibernate_set_interceptor and read on every intercepted call. Throwables from dispatch leave
 * unwrapped through rethrow.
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

public class MigrationModelEntity$HibernateProxy
    extends MigrationModelEntity
    implements HibernateProxy, ProxyConfiguration
{
    /**
     * Per-instance interceptor handed to every dispatch; it stays null until
     * $$_hibernate_set_interceptor assigns it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These handles are resolved once per class and tell the interceptor which member was called,
     * so no call repeats a reflective lookup.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getUpdateTimeMethod;
    private static final Method getVersionMethod;
    private static final Method equalsMethod;
    private static final Method readUpdatedTimeMethod;
    private static final Method hashCodeMethod;
    private static final Method cloneMethod;
    private static final Method readVersionMethod;
    private static final Method readIdMethod;
    private static final Method toStringMethod;
    private static final Method setIdMethod;
    private static final Method setVersionMethod;
    private static final Method writeUpdatedTimeMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeVersionMethod;
    private static final Method getIdMethod;
    private static final Method setUpdatedTimeMethod;
    private static final Method writeIdMethod;

    // Resolves the intercepted methods once; any lookup failure is rethrown unchecked.
    static {
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getUpdateTimeMethod = MigrationModelEntity.class.getMethod("getUpdateTime");
            getVersionMethod = MigrationModelEntity.class.getMethod("getVersion");
            equalsMethod = MigrationModelEntity.class.getMethod("equals", Object.class);
            // The read/write hooks are fetched with getMethod, so they must be public members of
            // MigrationModelEntity; if one is absent, class initialization fails.
            readUpdatedTimeMethod = MigrationModelEntity.class.getMethod("$$_hibernate_read_updatedTime");
            hashCodeMethod = MigrationModelEntity.class.getMethod("hashCode");
            // clone is protected on Object, so getMethod would not find it; getDeclaredMethod on
            // Object is used instead.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            readVersionMethod = MigrationModelEntity.class.getMethod("$$_hibernate_read_version");
            readIdMethod = MigrationModelEntity.class.getMethod("$$_hibernate_read_id");
            // toString comes from Object, while equals and hashCode are looked up on
            // MigrationModelEntity.
            toStringMethod = Object.class.getMethod("toString");
            setIdMethod = MigrationModelEntity.class.getMethod("setId", String.class);
            setVersionMethod = MigrationModelEntity.class.getMethod("setVersion", String.class);
            writeUpdatedTimeMethod = MigrationModelEntity.class.getMethod("$$_hibernate_write_updatedTime", long.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeVersionMethod = MigrationModelEntity.class.getMethod("$$_hibernate_write_version", String.class);
            getIdMethod = MigrationModelEntity.class.getMethod("getId");
            setUpdatedTimeMethod = MigrationModelEntity.class.getMethod("setUpdatedTime", long.class);
            writeIdMethod = MigrationModelEntity.class.getMethod("$$_hibernate_write_id", String.class);
        } catch (Throwable undeclared) {
            // rethrow is declared to return RuntimeException so this can be written as a throw,
            // which lets the compiler see that the block ends abruptly and the final fields need
            // no further assignment.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        // Calls with no arguments pass a fresh empty array, never null.
        return intercept$(this, cloneMethod, new Object[0], (Object) null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return ((String) intercept$(this, toStringMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    @Override
    public String getId() {
        return ((String) intercept$(this, getIdMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    @Override
    public void setId(String param0) {
        intercept$(this, setIdMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    @Override
    public String getVersion() {
        return ((String) intercept$(this, getVersionMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    @Override
    public void setVersion(String param0) {
        intercept$(this, setVersionMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    @Override
    public long getUpdateTime() {
        // The stub is a boxed 0L, not null, so if the dispatcher hands the stub back, the cast and
        // unboxing to long yield 0 instead of a NullPointerException.
        return ((Long) intercept$(this, getUpdateTimeMethod, new Object[0], (Object) 0L, $$_hibernate_interceptor));
    }

    @Override
    public void setUpdatedTime(long param0) {
        // The primitive argument is autoboxed to Long when placed in the Object array.
        intercept$(this, setUpdatedTimeMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object param0) {
        // A false stub keeps unboxing to boolean from failing on a stub result; the argument to
        // compare is forwarded as the only array element.
        return ((Boolean) intercept$(this, equalsMethod, new Object[] {param0}, (Object) false, $$_hibernate_interceptor));
    }

    @Override
    public int hashCode() {
        // The stub is a boxed Integer 0 so the int return can always be unboxed.
        return ((Integer) intercept$(this, hashCodeMethod, new Object[0], (Object) 0, $$_hibernate_interceptor));
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // This method and the bookkeeping methods below call super directly and never reach the
        // interceptor, so persistence-context links and instance ids are stored on this proxy
        // object itself.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry param0) {
        super.$$_hibernate_setEntityEntry(param0);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity param0) {
        super.$$_hibernate_setPreviousManagedEntity(param0);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity param0) {
        super.$$_hibernate_setNextManagedEntity(param0);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean param0) {
        super.$$_hibernate_setUseTracker(param0);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int param0) {
        super.$$_hibernate_setInstanceId(param0);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry param0, ManagedEntity param1, ManagedEntity param2, int param3) {
        return super.$$_hibernate_setPersistenceInfo(param0, param1, param2, param3);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor param0) {
        super.$$_hibernate_setInterceptor(param0);
    }

    @Override
    public void $$_hibernate_trackChange(String param0) {
        // Change tracking also stays local: a recorded attribute name lands in the proxy's
        // inherited dirty set, not in whatever object the interceptor forwards to.
        super.$$_hibernate_trackChange(param0);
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
    public void $$_hibernate_suspendDirtyTracking(boolean param0) {
        super.$$_hibernate_suspendDirtyTracking(param0);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public String $$_hibernate_read_id() {
        // Unlike the bookkeeping methods, the field read/write hooks are intercepted, so even
        // direct field access routed through them goes to the interceptor.
        return ((String) intercept$(this, readIdMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_id(String param0) {
        intercept$(this, writeIdMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_version() {
        return ((String) intercept$(this, readVersionMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_version(String param0) {
        intercept$(this, writeVersionMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    public long $$_hibernate_read_updatedTime() {
        // The stub is 0L for the same unboxing reason as in getUpdateTime.
        return ((Long) intercept$(this, readUpdatedTimeMethod, new Object[0], (Object) 0L, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_updatedTime(long param0) {
        intercept$(this, writeUpdatedTimeMethod, new Object[] {param0}, (Object) null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization substitutes whatever writeReplace returns, so the interceptor decides
        // what is written in place of this proxy.
        return intercept$(this, writeReplaceMethod, new Object[0], (Object) null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Intercepted like the other members; the dispatcher and interceptor supply the
        // LazyInitializer, and a null result is passed back unchanged.
        return ((LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], (Object) null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain unsynchronized assignment; replacing the interceptor redirects all later
        // intercepted calls on this instance.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Shared entry point for every intercepted member. It forwards all five values unchanged and
     * hands any Throwable to rethrow, so checked exceptions from the target reach the caller as
     * they are, with no wrapping.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unchecked cast to an erased type variable, so the original Throwable, checked or not, is
     * thrown as is. The method never returns normally; its RuntimeException return type only lets
     * callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
