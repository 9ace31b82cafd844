package org.keycloak.authorization.jpa.entities;

/**
 * Both proxy interfaces are implemented: HibernateProxy supplies writeReplace and
 * getHibernateLazyInitializer, and ProxyConfiguration supplies the setter that installs the
 * interceptor every forwarded call reads.
 */
public class PermissionTicketEntity$HibernateProxy extends PermissionTicketEntity implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration {

    /**
     * Per-instance handler that every intercept$ call is given. It is null from construction until
     * $$_hibernate_set_interceptor runs, and nothing else in this class assigns it.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each static Method below names the entity method a proxy method stands for. They are shared
     * by all instances, assigned only in the static block and passed to the interceptor as the
     * identity of the call.
     */
    private static final java.lang.reflect.Method equalsMethod;
    private static final java.lang.reflect.Method writeResourceMethod;
    private static final java.lang.reflect.Method setScopeMethod;
    private static final java.lang.reflect.Method getScopeMethod;
    private static final java.lang.reflect.Method getResourceServerMethod;
    private static final java.lang.reflect.Method getGrantedTimestampMethod;
    private static final java.lang.reflect.Method getPolicyMethod;
    private static final java.lang.reflect.Method writeResourceServerMethod;
    private static final java.lang.reflect.Method toStringMethod;
    private static final java.lang.reflect.Method writeIdMethod;
    private static final java.lang.reflect.Method setRequesterMethod;
    private static final java.lang.reflect.Method isGrantedMethod;
    private static final java.lang.reflect.Method writeReplaceMethod;
    private static final java.lang.reflect.Method setCreatedTimestampMethod;
    private static final java.lang.reflect.Method readResourceMethod;
    private static final java.lang.reflect.Method getRequesterMethod;
    private static final java.lang.reflect.Method readIdMethod;
    private static final java.lang.reflect.Method readRequesterMethod;
    private static final java.lang.reflect.Method readResourceServerMethod;
    private static final java.lang.reflect.Method readPolicyMethod;
    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private static final java.lang.reflect.Method getIdMethod;
    private static final java.lang.reflect.Method writeScopeMethod;
    private static final java.lang.reflect.Method cloneMethod;
    private static final java.lang.reflect.Method getCreatedTimestampMethod;
    private static final java.lang.reflect.Method setResourceServerMethod;
    private static final java.lang.reflect.Method writeRequesterMethod;
    private static final java.lang.reflect.Method writePolicyMethod;
    private static final java.lang.reflect.Method writeGrantedTimestampMethod;
    private static final java.lang.reflect.Method getOwnerMethod;
    private static final java.lang.reflect.Method writeOwnerMethod;
    private static final java.lang.reflect.Method setIdMethod;
    private static final java.lang.reflect.Method setResourceMethod;
    private static final java.lang.reflect.Method setPolicyMethod;
    private static final java.lang.reflect.Method readCreatedTimestampMethod;
    private static final java.lang.reflect.Method readGrantedTimestampMethod;
    private static final java.lang.reflect.Method getResourceMethod;
    private static final java.lang.reflect.Method setOwnerMethod;
    private static final java.lang.reflect.Method writeCreatedTimestampMethod;
    private static final java.lang.reflect.Method setGrantedTimestampMethod;
    private static final java.lang.reflect.Method readScopeMethod;
    private static final java.lang.reflect.Method hashCodeMethod;
    private static final java.lang.reflect.Method readOwnerMethod;

    static {
        // getMethod throws NoSuchMethodException if PermissionTicketEntity lacks any listed public
        // method or signature. The catch passes that on unchecked, so the class fails to
        // initialise and no proxy can be created.
        try {
            // Lookups take the declaring type into account: entity methods come from
            // PermissionTicketEntity, toString from Object, and writeReplace and
            // getHibernateLazyInitializer from the HibernateProxy interface.
            equalsMethod = PermissionTicketEntity.class.getMethod("equals", Object.class);
            writeResourceMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_resource", ResourceEntity.class);
            setScopeMethod = PermissionTicketEntity.class.getMethod("setScope", ScopeEntity.class);
            getScopeMethod = PermissionTicketEntity.class.getMethod("getScope");
            getResourceServerMethod = PermissionTicketEntity.class.getMethod("getResourceServer");
            getGrantedTimestampMethod = PermissionTicketEntity.class.getMethod("getGrantedTimestamp");
            getPolicyMethod = PermissionTicketEntity.class.getMethod("getPolicy");
            writeResourceServerMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_resourceServer", ResourceServerEntity.class);
            // toString is taken from Object, so the Method passed for it is Object.toString even
            // if the entity overrides it.
            toStringMethod = Object.class.getMethod("toString");
            writeIdMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_id", String.class);
            setRequesterMethod = PermissionTicketEntity.class.getMethod("setRequester", String.class);
            isGrantedMethod = PermissionTicketEntity.class.getMethod("isGranted");
            // writeReplace and getHibernateLazyInitializer exist only on the HibernateProxy
            // interface, so they are looked up there rather than on the entity.
            writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
            setCreatedTimestampMethod = PermissionTicketEntity.class.getMethod("setCreatedTimestamp", Long.class);
            readResourceMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_resource");
            getRequesterMethod = PermissionTicketEntity.class.getMethod("getRequester");
            readIdMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_id");
            readRequesterMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_requester");
            readResourceServerMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_resourceServer");
            readPolicyMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_policy");
            getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = PermissionTicketEntity.class.getMethod("getId");
            writeScopeMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_scope", ScopeEntity.class);
            // clone is protected on Object, and getMethod finds only public members, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getCreatedTimestampMethod = PermissionTicketEntity.class.getMethod("getCreatedTimestamp");
            setResourceServerMethod = PermissionTicketEntity.class.getMethod("setResourceServer", ResourceServerEntity.class);
            writeRequesterMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_requester", String.class);
            writePolicyMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_policy", PolicyEntity.class);
            writeGrantedTimestampMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_grantedTimestamp", Long.class);
            getOwnerMethod = PermissionTicketEntity.class.getMethod("getOwner");
            writeOwnerMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_owner", String.class);
            setIdMethod = PermissionTicketEntity.class.getMethod("setId", String.class);
            setResourceMethod = PermissionTicketEntity.class.getMethod("setResource", ResourceEntity.class);
            setPolicyMethod = PermissionTicketEntity.class.getMethod("setPolicy", PolicyEntity.class);
            readCreatedTimestampMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_createdTimestamp");
            readGrantedTimestampMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_grantedTimestamp");
            getResourceMethod = PermissionTicketEntity.class.getMethod("getResource");
            setOwnerMethod = PermissionTicketEntity.class.getMethod("setOwner", String.class);
            writeCreatedTimestampMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_write_createdTimestamp", Long.class);
            setGrantedTimestampMethod = PermissionTicketEntity.class.getMethod("setGrantedTimestamp", Long.TYPE);
            readScopeMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_scope");
            hashCodeMethod = PermissionTicketEntity.class.getMethod("hashCode");
            readOwnerMethod = PermissionTicketEntity.class.getMethod("$$_hibernate_read_owner");
        } catch (java.lang.Throwable e) {
        	// Writing throw before rethrow tells the compiler the catch cannot finish normally,
        	// which keeps every static final field definitely assigned. The exception escapes the
        	// initializer and surfaces as ExceptionInInitializerError.
        	throw rethrow(e);
        }
    }

    /**
     * clone is forwarded like the other calls, so the result is whatever the interceptor returns,
     * not a field copy made by Object.clone. The empty array marks a call with no arguments.
     */
    @Override
	protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return intercept$(this, cloneMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * The cast assumes the interceptor returns a String or null for this Method; any other type
     * fails here with ClassCastException.
     */
    public java.lang.String toString() {
        return (java.lang.String) intercept$(this, toStringMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * Getters pass null as the stub because their return types are references, so a null result
     * casts without error.
     */
    public java.lang.String getId() {
        return (java.lang.String) intercept$(this, getIdMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * Setters ignore the return value; the argument is passed in a fresh one-element array so the
     * interceptor can apply it to the real entity.
     */
    public void setId(java.lang.String id) {
        intercept$(this, setIdMethod, new java.lang.Object[] { id }, null, $$_hibernate_interceptor);
    }

    public java.lang.String getOwner() {
        return (java.lang.String) intercept$(this, getOwnerMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setOwner(java.lang.String owner) {
        intercept$(this, setOwnerMethod, new java.lang.Object[] { owner }, null, $$_hibernate_interceptor);
    }

    public ResourceEntity getResource() {
        return (ResourceEntity) intercept$(this, getResourceMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setResource(ResourceEntity resource) {
        intercept$(this, setResourceMethod, new java.lang.Object[] { resource }, null, $$_hibernate_interceptor);
    }

    public ScopeEntity getScope() {
        return (ScopeEntity) intercept$(this, getScopeMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setScope(ScopeEntity scope) {
        intercept$(this, setScopeMethod, new java.lang.Object[] { scope }, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity getResourceServer() {
        return (ResourceServerEntity) intercept$(this, getResourceServerMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setResourceServer(ResourceServerEntity resourceServer) {
        intercept$(this, setResourceServerMethod, new java.lang.Object[] { resourceServer }, null, $$_hibernate_interceptor);
    }

    public void setRequester(java.lang.String requester) {
        intercept$(this, setRequesterMethod, new java.lang.Object[] { requester }, null, $$_hibernate_interceptor);
    }

    public java.lang.String getRequester() {
        return (java.lang.String) intercept$(this, getRequesterMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public java.lang.Long getCreatedTimestamp() {
        return (java.lang.Long) intercept$(this, getCreatedTimestampMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setCreatedTimestamp(java.lang.Long createdTimestamp) {
        intercept$(this, setCreatedTimestampMethod, new java.lang.Object[] { createdTimestamp }, null, $$_hibernate_interceptor);
    }

    public java.lang.Long getGrantedTimestamp() {
        return (java.lang.Long) intercept$(this, getGrantedTimestampMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * The primitive argument is autoboxed into a Long when the array is built, so the interceptor
     * always sees an object, never a raw long.
     */
    public void setGrantedTimestamp(long grantedTimestamp) {
        intercept$(this, setGrantedTimestampMethod, new java.lang.Object[] { grantedTimestamp }, null, $$_hibernate_interceptor);
    }

    /**
     * A primitive return needs a non-null value to unbox, so the stub is false rather than null. A
     * null result from the interceptor would throw NullPointerException at this cast.
     */
    public boolean isGranted() {
        return (boolean) intercept$(this, isGrantedMethod, new java.lang.Object[] {  }, false, $$_hibernate_interceptor);
    }

    public PolicyEntity getPolicy() {
        return (PolicyEntity) intercept$(this, getPolicyMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void setPolicy(PolicyEntity policy) {
        intercept$(this, setPolicyMethod, new java.lang.Object[] { policy }, null, $$_hibernate_interceptor);
    }

    /**
     * Equality is decided by the interceptor for equalsMethod, not by the inherited equals, so
     * comparing a proxy with a loaded entity depends on how the interceptor handles it.
     */
    @Override
	public boolean equals(java.lang.Object other) {
        return (boolean) intercept$(this, equalsMethod, new java.lang.Object[] { other }, false, $$_hibernate_interceptor);
    }

    /**
     * As with isGranted, the stub is the int 0 so that the result can be unboxed. The hash
     * therefore depends on the interceptor and is not computed from inherited fields.
     */
    @Override
	public int hashCode() {
        return (int) intercept$(this, hashCodeMethod, new java.lang.Object[] {  }, 0, $$_hibernate_interceptor);
    }

    /**
     * This hook and the ones after it up to $$_hibernate_getCollectionTracker call the superclass
     * directly and never touch the interceptor, so they read and change state held on this proxy
     * object itself.
     */
    @Override
	public java.lang.Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
	public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    @Override
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
	public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
	public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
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

    /**
     * Sets the entry, the neighbouring managed entities and the instance id in one call on the
     * inherited implementation, returning what super returns.
     */
    @Override
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
    }

    @Override
	public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
	public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Dirty tracking runs on this instance, not through the interceptor, so marks recorded here
     * stay on the proxy rather than reaching the entity the interceptor works with.
     */
    @Override
	public void $$_hibernate_trackChange(java.lang.String attributeName) {
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
	public java.lang.String[] $$_hibernate_getDirtyAttributes() {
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
	public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    /**
     * The field-level read and write hooks are forwarded just like the public getters and setters,
     * so direct attribute access also goes through the interceptor.
     */
    public java.lang.String $$_hibernate_read_id() {
        return (java.lang.String) intercept$(this, readIdMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * The id write goes to the interceptor with writeIdMethod; the inherited id field on this
     * object is never set by this call.
     */
    public void $$_hibernate_write_id(java.lang.String id) {
        intercept$(this, writeIdMethod, new java.lang.Object[] { id }, null, $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_owner() {
        return (java.lang.String) intercept$(this, readOwnerMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_owner(java.lang.String owner) {
        intercept$(this, writeOwnerMethod, new java.lang.Object[] { owner }, null, $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_requester() {
        return (java.lang.String) intercept$(this, readRequesterMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_requester(java.lang.String requester) {
        intercept$(this, writeRequesterMethod, new java.lang.Object[] { requester }, null, $$_hibernate_interceptor);
    }

    public java.lang.Long $$_hibernate_read_createdTimestamp() {
        return (java.lang.Long) intercept$(this, readCreatedTimestampMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_createdTimestamp(java.lang.Long createdTimestamp) {
        intercept$(this, writeCreatedTimestampMethod, new java.lang.Object[] { createdTimestamp }, null, $$_hibernate_interceptor);
    }

    public java.lang.Long $$_hibernate_read_grantedTimestamp() {
        return (java.lang.Long) intercept$(this, readGrantedTimestampMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * Unlike setGrantedTimestamp, this hook takes a boxed Long, so a null value can be passed
     * through to the interceptor unchanged.
     */
    public void $$_hibernate_write_grantedTimestamp(java.lang.Long grantedTimestamp) {
        intercept$(this, writeGrantedTimestampMethod, new java.lang.Object[] { grantedTimestamp }, null, $$_hibernate_interceptor);
    }

    public ResourceEntity $$_hibernate_read_resource() {
        return (ResourceEntity) intercept$(this, readResourceMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resource(ResourceEntity resource) {
        intercept$(this, writeResourceMethod, new java.lang.Object[] { resource }, null, $$_hibernate_interceptor);
    }

    public ScopeEntity $$_hibernate_read_scope() {
        return (ScopeEntity) intercept$(this, readScopeMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scope(ScopeEntity scope) {
        intercept$(this, writeScopeMethod, new java.lang.Object[] { scope }, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity $$_hibernate_read_resourceServer() {
        return (ResourceServerEntity) intercept$(this, readResourceServerMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceServer(ResourceServerEntity resourceServer) {
        intercept$(this, writeResourceServerMethod, new java.lang.Object[] { resourceServer }, null, $$_hibernate_interceptor);
    }

    public PolicyEntity $$_hibernate_read_policy() {
        return (PolicyEntity) intercept$(this, readPolicyMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_policy(PolicyEntity policy) {
        intercept$(this, writePolicyMethod, new java.lang.Object[] { policy }, null, $$_hibernate_interceptor);
    }

    /**
     * Serialization calls writeReplace to choose the object actually written. Here the interceptor
     * supplies it, so a proxy is never serialized field by field through this class.
     */
    public java.lang.Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * The lazy initializer is obtained from the interceptor like any other call; with a null stub,
     * the cast accepts a null result.
     */
    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        return (org.hibernate.proxy.LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new java.lang.Object[] {  }, null, $$_hibernate_interceptor);
    }

    /**
     * Plain assignment with no null check or synchronisation. It replaces any earlier interceptor,
     * and calls already running keep the one they read.
     */
    public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Common path for every forwarded call: the receiver, the reflected Method, the arguments, a
     * stub matching the return type and the current interceptor are handed to the library
     * dispatcher in that order.
     */
    private static Object intercept$(Object self, java.lang.reflect.Method m, Object[] args, Object stub, org.hibernate.proxy.ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher may throw checked exceptions, including ones the proxied method does
            // not declare.
            return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // rethrow passes the original throwable on unchanged and unwrapped, so callers see the
            // same exception the interceptor raised.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

}
