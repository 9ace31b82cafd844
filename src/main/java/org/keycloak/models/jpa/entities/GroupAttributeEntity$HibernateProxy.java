/*
 * A subclass of GroupAttributeEntity whose entity methods do no work of their own: getters,
 * setters, field read/write hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer each pack their arguments into an array and pass the call to
 * Hibernate's InterceptorDispatcher. Each call goes with a cached reflective Method and the
 * interceptor stored by $$_hibernate_set_interceptor. The $$_hibernate_* bookkeeping methods for
 * entity entries, managed-entity links, instance ids, dirty tracking and attribute interceptors
 * bypass the interceptor and go straight to the superclass. A static initializer resolves every
 * Method handle once, when the class loads. Every intercepted call then runs through intercept$,
 * which rethrows any failure unchanged.
 */
package org.keycloak.models.jpa.entities;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

public class GroupAttributeEntity$HibernateProxy extends GroupAttributeEntity implements HibernateProxy, ProxyConfiguration{

    /**
     * Stays null until $$_hibernate_set_interceptor runs; each intercepted method reads it at call
     * time, so replacing it affects the next call on this instance.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * These Method handles are static and final, so all instances share them; each one tells the
     * interceptor which method was invoked, and the static block assigns every one exactly once.
     */
    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private static final java.lang.reflect.Method setIdMethod;
    private static final java.lang.reflect.Method setGroupMethod;
    private static final java.lang.reflect.Method getIdMethod;
    private static final java.lang.reflect.Method equalsMethod;
    private static final java.lang.reflect.Method readGroupMethod;
    private static final java.lang.reflect.Method cloneMethod;
    private static final java.lang.reflect.Method writeNameMethod;
    private static final java.lang.reflect.Method writeIdMethod;
    private static final java.lang.reflect.Method readValueMethod;
    private static final java.lang.reflect.Method readNameMethod;
    private static final java.lang.reflect.Method toStringMethod;
    private static final java.lang.reflect.Method setNameMethod;
    private static final java.lang.reflect.Method writeGroupMethod;
    private static final java.lang.reflect.Method getNameMethod;
    private static final java.lang.reflect.Method setValueMethod;
    private static final java.lang.reflect.Method writeReplaceMethod;
    private static final java.lang.reflect.Method getGroupMethod;
    private static final java.lang.reflect.Method hashCodeMethod;
    private static final java.lang.reflect.Method getValueMethod;
    private static final java.lang.reflect.Method writeValueMethod;
    private static final java.lang.reflect.Method readIdMethod;

    protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        final java.lang.Object[] args = new java.lang.Object[0];
        // No-arg methods pass an empty array rather than null, so the dispatcher always gets an
        // array whose length matches the parameter count.
        return intercept$(this, cloneMethod, args, null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        final java.lang.Object[] args = new java.lang.Object[0];
        // The cast relies on the interceptor returning a String or null for toString; any other
        // type fails here with ClassCastException.
        return ((String)intercept$(this, toStringMethod, args, null, $$_hibernate_interceptor));
    }

    public String getId() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((String)intercept$(this, getIdMethod, args, null, $$_hibernate_interceptor));
    }

    public void setId(String id) {
        final java.lang.Object[] args = new java.lang.Object[1];
        // Setters put their single argument at index 0, matching the one-parameter Method resolved
        // for them.
        args[0] = id;
        // The setter's result is discarded, since a void method has nothing to return.
        intercept$(this, setIdMethod, args, null, $$_hibernate_interceptor);
    }

    public String getName() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((String)intercept$(this, getNameMethod, args, null, $$_hibernate_interceptor));
    }

    public void setName(String name) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = name;
        intercept$(this, setNameMethod, args, null, $$_hibernate_interceptor);
    }

    public String getValue() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((String)intercept$(this, getValueMethod, args, null, $$_hibernate_interceptor));
    }

    public void setValue(String value) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = value;
        intercept$(this, setValueMethod, args, null, $$_hibernate_interceptor);
    }

    public GroupEntity getGroup() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((GroupEntity)intercept$(this, getGroupMethod, args, null, $$_hibernate_interceptor));
    }

    public void setGroup(GroupEntity group) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = group;
        intercept$(this, setGroupMethod, args, null, $$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = other;
        // The stub is false here, matching the primitive return type; the cast unboxes the result,
        // so a null result from the dispatcher throws NullPointerException at this point.
        return ((boolean)intercept$(this, equalsMethod, args, false, $$_hibernate_interceptor));
    }

    public int hashCode() {
        final java.lang.Object[] args = new java.lang.Object[0];
        // The stub 0 is the int default; the result is unboxed the same way as in equals.
        return ((int)intercept$(this, hashCodeMethod, args, 0, $$_hibernate_interceptor));
    }

    public java.lang.Object $$_hibernate_getEntityInstance() {
        // This method and the other bookkeeping methods that follow never reach the interceptor;
        // they act on the state this object inherits from GroupAttributeEntity.
        return super.$$_hibernate_getEntityInstance();
    }

    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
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

    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        // Sets the entry, previous link, next link and instance id in a single superclass call and
        // returns whatever the superclass returns.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    public void $$_hibernate_trackChange(String attributeName) {
        super.$$_hibernate_trackChange(attributeName);
    }

    public java.lang.String[] $$_hibernate_getDirtyAttributes() {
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

    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    /**
     * Field-level read and write hooks are forwarded like the public accessors, so direct field
     * access through them is also seen by the interceptor.
     */
    public java.lang.String $$_hibernate_read_id() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((java.lang.String)intercept$(this, readIdMethod, args, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_id(java.lang.String id) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = id;
        intercept$(this, writeIdMethod, args, null, $$_hibernate_interceptor);
    }

    public org.keycloak.models.jpa.entities.GroupEntity $$_hibernate_read_group() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((org.keycloak.models.jpa.entities.GroupEntity)intercept$(this, readGroupMethod, args, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_group(org.keycloak.models.jpa.entities.GroupEntity group) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = group;
        intercept$(this, writeGroupMethod, args, null, $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_name() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((java.lang.String)intercept$(this, readNameMethod, args, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_name(java.lang.String name) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = name;
        intercept$(this, writeNameMethod, args, null, $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_value() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return ((java.lang.String)intercept$(this, readValueMethod, args, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_value(java.lang.String value) {
        final java.lang.Object[] args = new java.lang.Object[1];
        args[0] = value;
        intercept$(this, writeValueMethod, args, null, $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace, so serializing this object writes whatever the
     * interceptor returns in its place.
     */
    public Object writeReplace() {
        final java.lang.Object[] args = new java.lang.Object[0];
        return intercept$(this, writeReplaceMethod, args, null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        final java.lang.Object[] args = new java.lang.Object[0];
        // The Method for this call is taken from the HibernateProxy interface, not from the entity
        // class, because the entity does not declare it.
        return ((LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, args, null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain assignment with no interception and no null check; it is the only place the
        // interceptor field is written.
        this.$$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, java.lang.reflect.Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Dispatcher failures of any type, checked or not, go through rethrow, so a caller
            // sees the original exception object rather than a wrapper.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The throw keyword is for the compiler only: rethrow never returns, but declaring
            // RuntimeException as its result lets this line end the method.
            throw rethrow(t);
        }
    }

    // Throws any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object unchanged, while
        // the compiler treats T as unchecked and asks no caller to declare it.
        throw (T) thrown;
    }

    static {
        try {
            // typesTwo is an empty parameter list, for no-arg methods; typesOne holds a single
            // String parameter. Some lookups below pass nothing or the class directly, which
            // selects the same signatures.
            Class[] typesTwo = new Class[]{};
            Class[] typesOne = new Class[]{String.class};
            // Resolved against the HibernateProxy interface, because the interceptor handles this
            // call as a proxy method, not as an entity method.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setIdMethod = GroupAttributeEntity.class.getMethod("setId", typesOne);
            setGroupMethod = GroupAttributeEntity.class.getMethod("setGroup", GroupEntity.class);
            getIdMethod = GroupAttributeEntity.class.getMethod("getId", typesTwo);
            // getMethod returns the public equals visible on GroupAttributeEntity, whether that
            // class declares it or inherits it from Object; hashCode below is resolved the same
            // way.
            equalsMethod = GroupAttributeEntity.class.getMethod("equals", Object.class);
            readGroupMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_read_group", typesTwo);
            // clone is protected on Object, and getMethod only finds public methods, so
            // getDeclaredMethod on Object is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeNameMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_write_name", typesOne);
            writeIdMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_write_id", typesOne);
            readValueMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_read_value");
            readNameMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_read_name");
            toStringMethod = Object.class.getMethod("toString");
            setNameMethod = GroupAttributeEntity.class.getMethod("setName", typesOne);
            writeGroupMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_write_group", GroupEntity.class);
            getNameMethod = GroupAttributeEntity.class.getMethod("getName", typesTwo);
            setValueMethod = GroupAttributeEntity.class.getMethod("setValue", typesOne);
            // Like getHibernateLazyInitializer, writeReplace is resolved on HibernateProxy.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getGroupMethod = GroupAttributeEntity.class.getMethod("getGroup", typesTwo);
            hashCodeMethod = GroupAttributeEntity.class.getMethod("hashCode", typesTwo);
            getValueMethod = GroupAttributeEntity.class.getMethod("getValue", typesTwo);
            writeValueMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
            readIdMethod = GroupAttributeEntity.class.getMethod("$$_hibernate_read_id");
        }
        catch (Throwable e) {
            // If any lookup fails, for example with NoSuchMethodException, the JVM wraps the
            // exception in ExceptionInInitializerError and the class cannot be initialized, so no
            // instance can ever be created.
            throw rethrow(e);
        }
    }
}
