/*
 * Stands in for a WorkflowStateEntity under Hibernate's proxy contract. The entity accessors,
 * equals, hashCode, toString, clone, the per-field read and write hooks, writeReplace and
 * getHibernateLazyInitializer all go through one helper, intercept$. That helper hands the
 * ProxyConfiguration dispatcher a Method handle, the boxed arguments, a stub value and the
 * interceptor held in a field. The Method handles are resolved once in the static initializer and
 * shared by every instance, while the interceptor is attached per instance through
 * $$_hibernate_set_interceptor. The ManagedEntity and dirty-tracking methods skip interception and
 * act on the state inherited from the superclass.
 */
package org.keycloak.models.workflow;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Extends the entity so it fits wherever a WorkflowStateEntity is expected, and implements
 * ProxyConfiguration so an interceptor can be attached after construction.
 */
public class WorkflowStateEntity$HibernateProxy extends WorkflowStateEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance target of every intercepted call; it is null until $$_hibernate_set_interceptor
     * runs and is not final, so it can be replaced later.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * One handle per intercepted method, filled in by the static initializer below; each tells the
     * dispatcher which method was called, so its name and parameter types must match the method
     * that passes it.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getExecutionIdMethod;
    private static final Method setExecutionIdMethod;
    private static final Method getResourceIdMethod;
    private static final Method setResourceIdMethod;
    private static final Method getWorkflowIdMethod;
    private static final Method setWorkflowIdMethod;
    private static final Method getResourceTypeMethod;
    private static final Method setResourceTypeMethod;
    private static final Method getScheduledStepIdMethod;
    private static final Method setScheduledStepIdMethod;
    private static final Method getScheduledStepTimestampMethod;
    private static final Method setScheduledStepTimestampMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method readExecutionIdMethod;
    private static final Method writeExecutionIdMethod;
    private static final Method readResourceIdMethod;
    private static final Method writeResourceIdMethod;
    private static final Method readWorkflowIdMethod;
    private static final Method writeWorkflowIdMethod;
    private static final Method readResourceTypeMethod;
    private static final Method writeResourceTypeMethod;
    private static final Method readScheduledStepIdMethod;
    private static final Method writeScheduledStepIdMethod;
    private static final Method readScheduledStepTimestampMethod;
    private static final Method writeScheduledStepTimestampMethod;
    private static final Method writeReplaceMethod;
    private static final Method getLazyInitializerMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Passes an empty argument array and a null stub; no cast is needed since clone is
        // declared to return Object.
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getExecutionId() {
        // Getters pass an empty array and a null stub and cast the dispatcher's result to String;
        // a result of another type would throw ClassCastException here.
        return (String) intercept$(this, getExecutionIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setExecutionId(String executionId) {
        // Setters wrap their single argument in a one-element array in the position the Method
        // handle declares it; the dispatcher's result is discarded.
        intercept$(this, setExecutionIdMethod, new Object[]{executionId}, null, $$_hibernate_interceptor);
    }

    public String getResourceId() {
        return (String) intercept$(this, getResourceIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResourceId(String resourceId) {
        intercept$(this, setResourceIdMethod, new Object[]{resourceId}, null, $$_hibernate_interceptor);
    }

    public String getWorkflowId() {
        return (String) intercept$(this, getWorkflowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setWorkflowId(String workflowId) {
        intercept$(this, setWorkflowIdMethod, new Object[]{workflowId}, null, $$_hibernate_interceptor);
    }

    public String getResourceType() {
        return (String) intercept$(this, getResourceTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResourceType(String resourceType) {
        intercept$(this, setResourceTypeMethod, new Object[]{resourceType}, null, $$_hibernate_interceptor);
    }

    public String getScheduledStepId() {
        return (String) intercept$(this, getScheduledStepIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setScheduledStepId(String scheduledStepId) {
        intercept$(this, setScheduledStepIdMethod, new Object[]{scheduledStepId}, null, $$_hibernate_interceptor);
    }

    public long getScheduledStepTimestamp() {
        // The stub is 0L to match the primitive long return; the (Long) cast then unboxes the
        // result, so a null result would throw NullPointerException rather than yield zero.
        return (Long) intercept$(this, getScheduledStepTimestampMethod, new Object[0], 0L, $$_hibernate_interceptor);
    }

    public void setScheduledStepTimestamp(long scheduledStepTimestamp) {
        // The long argument is autoboxed to Long to fit the Object array, matching the long.class
        // parameter recorded for setScheduledStepTimestampMethod.
        intercept$(this, setScheduledStepTimestampMethod, new Object[]{scheduledStepTimestamp}, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is left to whatever the interceptor does with equalsMethod rather than decided
        // from this object's fields; the false stub and Boolean cast follow the same
        // primitive-return pattern as the timestamp getter.
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Uses a 0 stub and an Integer cast; because equals is routed through the interceptor too,
        // both methods reach the same target, which keeps them consistent for hash-based
        // collections.
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here through $$_hibernate_getCollectionTracker, the methods skip intercept$ and
        // delegate straight to the superclass. The entity-entry links, instance id, attribute
        // interceptor and dirty attributes are therefore read and written on this instance's own
        // inherited state, without a round trip through the interceptor.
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

    public String $$_hibernate_read_executionId() {
        // The per-field read and write hooks are intercepted just like the public accessors, using
        // handles looked up on WorkflowStateEntity under the same names.
        return (String) intercept$(this, readExecutionIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_executionId(String executionId) {
        intercept$(this, writeExecutionIdMethod, new Object[]{executionId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_resourceId() {
        return (String) intercept$(this, readResourceIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceId(String resourceId) {
        intercept$(this, writeResourceIdMethod, new Object[]{resourceId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_workflowId() {
        return (String) intercept$(this, readWorkflowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_workflowId(String workflowId) {
        intercept$(this, writeWorkflowIdMethod, new Object[]{workflowId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_resourceType() {
        return (String) intercept$(this, readResourceTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceType(String resourceType) {
        intercept$(this, writeResourceTypeMethod, new Object[]{resourceType}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_scheduledStepId() {
        return (String) intercept$(this, readScheduledStepIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scheduledStepId(String scheduledStepId) {
        intercept$(this, writeScheduledStepIdMethod, new Object[]{scheduledStepId}, null, $$_hibernate_interceptor);
    }

    public long $$_hibernate_read_scheduledStepTimestamp() {
        // As in getScheduledStepTimestamp, 0L is the stub and the Long result is unboxed.
        return (Long) intercept$(this, readScheduledStepTimestampMethod, new Object[0], 0L, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scheduledStepTimestamp(long scheduledStepTimestamp) {
        intercept$(this, writeScheduledStepTimestampMethod, new Object[]{scheduledStepTimestamp}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // writeReplace is the name Java serialization looks for when substituting another object
        // for this one; here the replacement comes from the interceptor, using the handle taken
        // from HibernateProxy.
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Returns whatever the interceptor yields for the HibernateProxy method, cast to
        // LazyInitializer; a null result passes through the cast unchanged.
        return (LazyInitializer) intercept$(this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Plain assignment with no null check or synchronization; calling it again redirects all
        // later intercepted calls on this instance.
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Every intercepted call funnels through here. Any Throwable from the dispatcher is caught and
     * thrown again as the same object through rethrow$, so callers see the original exception
     * type, checked or not, with no wrapper.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow$(...)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so nothing is converted at
        // runtime and the compiler asks for no checked-exception declaration from callers.
        throw (T) thrown;
    }

    static {
        // Resolves every handle once when the class initializes. clone uses getDeclaredMethod
        // because Object.clone is protected and getMethod finds only public methods. writeReplace
        // and getHibernateLazyInitializer are taken from the HibernateProxy interface rather than
        // the entity.
        try {
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            getExecutionIdMethod = WorkflowStateEntity.class.getMethod("getExecutionId");
            setExecutionIdMethod = WorkflowStateEntity.class.getMethod("setExecutionId", String.class);
            getResourceIdMethod = WorkflowStateEntity.class.getMethod("getResourceId");
            setResourceIdMethod = WorkflowStateEntity.class.getMethod("setResourceId", String.class);
            getWorkflowIdMethod = WorkflowStateEntity.class.getMethod("getWorkflowId");
            setWorkflowIdMethod = WorkflowStateEntity.class.getMethod("setWorkflowId", String.class);
            getResourceTypeMethod = WorkflowStateEntity.class.getMethod("getResourceType");
            setResourceTypeMethod = WorkflowStateEntity.class.getMethod("setResourceType", String.class);
            getScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("getScheduledStepId");
            setScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("setScheduledStepId", String.class);
            getScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("getScheduledStepTimestamp");
            setScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("setScheduledStepTimestamp", long.class);
            equalsMethod = WorkflowStateEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = WorkflowStateEntity.class.getMethod("hashCode");
            readExecutionIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_executionId");
            writeExecutionIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_executionId", String.class);
            readResourceIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_resourceId");
            writeResourceIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_resourceId", String.class);
            readWorkflowIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_workflowId");
            writeWorkflowIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_workflowId", String.class);
            readResourceTypeMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_resourceType");
            writeResourceTypeMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_resourceType", String.class);
            readScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_scheduledStepId");
            writeScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_scheduledStepId", String.class);
            readScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_scheduledStepTimestamp");
            writeScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_scheduledStepTimestamp", long.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable thrown) {
            // A failed lookup, for example after an accessor on WorkflowStateEntity is renamed or
            // its parameter type changes, escapes the static initializer. The JVM reports a
            // non-Error throwable there as ExceptionInInitializerError, and the class cannot be
            // used afterwards.
            throw rethrow$(thrown);
        }
    }
}
