package org.keycloak.events.jpa;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Subclassing AdminEventEntity lets a proxy be used wherever the entity type is expected.
 * ProxyConfiguration is what requires $$_hibernate_set_interceptor, and HibernateProxy contributes
 * writeReplace and getHibernateLazyInitializer, both of which are routed like the accessors.
 */
public class AdminEventEntity$HibernateProxy extends AdminEventEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Every routed method reads this field again at each call, so a later
     * $$_hibernate_set_interceptor affects all calls made after it. Until it is set, each call
     * passes null as the interceptor. It is per instance, unlike the Method handles below.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * There is one reflective handle per routed method, assigned once in the static block and
     * shared by every proxy instance. The dispatcher receives the handle as the identity of the
     * call, so each field must hold the method its name pairs with. For example, getTimeMethod
     * must be the no-argument getTime, not setTime.
     */
    private static final Method readRepresentationMethod;
    private static final Method hashCodeMethod;
    private static final Method setAuthIpAddressMethod;
    private static final Method writeErrorMethod;
    private static final Method setAuthClientIdMethod;
    private static final Method readAuthClientIdMethod;
    private static final Method getErrorMethod;
    private static final Method writeAuthRealmIdMethod;
    private static final Method writeTimeMethod;
    private static final Method writeRepresentationMethod;
    private static final Method readErrorMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeAuthUserIdMethod;
    private static final Method setErrorMethod;
    private static final Method setDetailsJsonMethod;
    private static final Method readIdMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method setAuthRealmIdMethod;
    private static final Method writeOperationTypeMethod;
    private static final Method setResourceTypeMethod;
    private static final Method getResourcePathMethod;
    private static final Method readAuthRealmIdMethod;
    private static final Method getAuthUserIdMethod;
    private static final Method getAuthRealmIdMethod;
    private static final Method readOperationTypeMethod;
    private static final Method readAuthIpAddressMethod;
    private static final Method readRealmIdMethod;
    private static final Method setTimeMethod;
    private static final Method getTimeMethod;
    private static final Method getAuthIpAddressMethod;
    private static final Method getIdMethod;
    private static final Method writeIdMethod;
    private static final Method toStringMethod;
    private static final Method writeRealmIdMethod;
    private static final Method getAuthClientIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method writeAuthIpAddressMethod;
    private static final Method getRepresentationMethod;
    private static final Method readResourceTypeMethod;
    private static final Method getRealmIdMethod;
    private static final Method setRepresentationMethod;
    private static final Method writeAuthClientIdMethod;
    private static final Method readAuthUserIdMethod;
    private static final Method getOperationTypeMethod;
    private static final Method getDetailsJsonMethod;
    private static final Method cloneMethod;
    private static final Method writeResourceTypeMethod;
    private static final Method writeResourcePathMethod;
    private static final Method setResourcePathMethod;
    private static final Method getResourceTypeMethod;
    private static final Method setAuthUserIdMethod;
    private static final Method writeDetailsJsonMethod;
    private static final Method readDetailsJsonMethod;
    private static final Method setOperationTypeMethod;
    private static final Method setIdMethod;
    private static final Method readTimeMethod;
    private static final Method readResourcePathMethod;

    @Override
    public int hashCode() {
        // The stub 0 matches the int return type. Whatever comes back is cast to Integer and
        // unboxed, so a null result would throw NullPointerException instead of yielding a hash.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object object) {
        // The argument is wrapped even when it is null, giving a one-element array that holds
        // null. The false stub matches the boolean return, and as with hashCode a null result
        // fails on unboxing.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Routed with the handle to Object's own clone. A CloneNotSupportedException coming out of
        // the dispatcher passes through intercept$ unwrapped, so the throws clause here reflects
        // what callers can really see.
        return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // No default string is supplied, so a null from the dispatcher is returned to the caller
        // as is.
        return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Like every property accessor below, this reads no inherited field itself. The call is
     * described only by its Method handle and argument array and passed on, and the result is cast
     * to String.
     */
    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The argument is passed through unchanged, including null. Nothing here checks the value, and
     * the void method discards whatever the dispatcher returns.
     */
    public void setId(String string) {
        intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    public long getTime() {
        // This getter has a primitive result, so the stub is 0L and the result is cast to Long and
        // then unboxed. A dispatcher result of Long 1700 yields 1700, while null would throw
        // NullPointerException.
        return (Long)intercept$(this, getTimeMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
    }

    public void setTime(long l) {
        // The long parameter is autoboxed to a Long inside the one-element argument array. The
        // null stub does not matter because the return value is dropped.
        intercept$(this, setTimeMethod, new Object[]{l}, null, this.$$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String)intercept$(this, getRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealmId(String string) {
        intercept$(this, setRealmIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getOperationType() {
        return (String)intercept$(this, getOperationTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setOperationType(String operationType) {
        intercept$(this, setOperationTypeMethod, new Object[]{operationType}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getAuthRealmId() {
        return (String)intercept$(this, getAuthRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setAuthRealmId(String authRealmId) {
        intercept$(this, setAuthRealmIdMethod, new Object[]{authRealmId}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getAuthClientId() {
        return (String)intercept$(this, getAuthClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setAuthClientId(String authClientId) {
        intercept$(this, setAuthClientIdMethod, new Object[]{authClientId}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getAuthUserId() {
        return (String)intercept$(this, getAuthUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setAuthUserId(String authUserId) {
        intercept$(this, setAuthUserIdMethod, new Object[]{authUserId}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getAuthIpAddress() {
        return (String)intercept$(this, getAuthIpAddressMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setAuthIpAddress(String authIpAddress) {
        intercept$(this, setAuthIpAddressMethod, new Object[]{authIpAddress}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Any non-String result from the dispatcher would raise ClassCastException at this cast rather
     * than inside the dispatcher.
     */
    public String getResourcePath() {
        return (String)intercept$(this, getResourcePathMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setResourcePath(String resourcePath) {
        intercept$(this, setResourcePathMethod, new Object[]{resourcePath}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getRepresentation() {
        return (String)intercept$(this, getRepresentationMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setRepresentation(String representation) {
        intercept$(this, setRepresentationMethod, new Object[]{representation}, null, this.$$_hibernate_interceptor);
    }

    public String getError() {
        return (String)intercept$(this, getErrorMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * A null error string is forwarded in the argument array like any other value.
     */
    public void setError(String error) {
        intercept$(this, setErrorMethod, new Object[]{error}, null, this.$$_hibernate_interceptor);
    }

    public String getResourceType() {
        return (String)intercept$(this, getResourceTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setResourceType(String resourceType) {
        intercept$(this, setResourceTypeMethod, new Object[]{resourceType}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Same String-cast rule as the other getters. Callers see exactly what the dispatcher returns,
     * with no fallback applied here.
     */
    public String getDetailsJson() {
        return (String)intercept$(this, getDetailsJsonMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDetailsJson(String detailsJson) {
        intercept$(this, setDetailsJsonMethod, new Object[]{detailsJson}, null, this.$$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, methods call super directly instead of
     * intercept$. Entity-entry links, the instance id, the attribute interceptor and
     * dirty-tracking state therefore live on this proxy object and never reach the proxy
     * interceptor.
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
        // Stores the entry through the superclass on this proxy instance, not on any object the
        // interceptor may manage.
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
        // All four values go to the superclass in one call, and its returned EntityEntry is passed
        // back unchanged.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        // This sets the superclass's attribute interceptor, a different object from the proxy
        // interceptor held in $$_hibernate_interceptor. The two are set by different methods and
        // never exchanged.
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // The attribute name reaches the superclass unchanged, with no dispatcher call, so change
        // tracking does not involve the proxy interceptor.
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
     * The attribute read/write methods below are routed, unlike the bookkeeping methods above.
     * Their handles come from AdminEventEntity, so the dispatcher sees the entity's own
     * declarations.
     */
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        // The id is wrapped as the single argument. The handle is writeIdMethod, not setIdMethod,
        // so the dispatcher can tell an attribute write apart from a setter call.
        intercept$(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public long $$_hibernate_read_time() {
        // Same unboxing rule as getTime: a Long result is unboxed, and null throws
        // NullPointerException.
        return (Long)intercept$(this, readTimeMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_time(long time) {
        // time is boxed into a Long, and the handle was looked up with long.class, so the argument
        // array and the Method's parameter type agree.
        intercept$(this, writeTimeMethod, new Object[]{time}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String)intercept$(this, readRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String realmId) {
        intercept$(this, writeRealmIdMethod, new Object[]{realmId}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_operationType() {
        return (String)intercept$(this, readOperationTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_operationType(String operationType) {
        intercept$(this, writeOperationTypeMethod, new Object[]{operationType}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_resourceType() {
        return (String)intercept$(this, readResourceTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceType(String resourceType) {
        intercept$(this, writeResourceTypeMethod, new Object[]{resourceType}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authRealmId() {
        return (String)intercept$(this, readAuthRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authRealmId(String authRealmId) {
        intercept$(this, writeAuthRealmIdMethod, new Object[]{authRealmId}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authClientId() {
        return (String)intercept$(this, readAuthClientIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authClientId(String authClientId) {
        intercept$(this, writeAuthClientIdMethod, new Object[]{authClientId}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authUserId() {
        return (String)intercept$(this, readAuthUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authUserId(String authUserId) {
        intercept$(this, writeAuthUserIdMethod, new Object[]{authUserId}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authIpAddress() {
        return (String)intercept$(this, readAuthIpAddressMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authIpAddress(String authIpAddress) {
        intercept$(this, writeAuthIpAddressMethod, new Object[]{authIpAddress}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_resourcePath() {
        return (String)intercept$(this, readResourcePathMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourcePath(String resourcePath) {
        intercept$(this, writeResourcePathMethod, new Object[]{resourcePath}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_representation() {
        return (String)intercept$(this, readRepresentationMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_representation(String representation) {
        intercept$(this, writeRepresentationMethod, new Object[]{representation}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_error() {
        // As with the other String reads, the stub is null and the cast accepts a null result.
        return (String)intercept$(this, readErrorMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_error(String error) {
        intercept$(this, writeErrorMethod, new Object[]{error}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_detailsJson() {
        return (String)intercept$(this, readDetailsJsonMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_detailsJson(String detailsJson) {
        intercept$(this, writeDetailsJsonMethod, new Object[]{detailsJson}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public Object writeReplace() {
        // Routed with the handle taken from HibernateProxy, not AdminEventEntity. Java
        // serialization calls writeReplace and writes its result in place of the object, so
        // serializing a proxy writes whatever the dispatcher returns.
        return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The result is cast to LazyInitializer, so any other non-null type raises
        // ClassCastException.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain field store with no null check or synchronization. Passing null returns the
        // proxy to the state where every routed call hands null to the dispatcher.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Every routed method funnels through here. The caller supplies self, the handle, the boxed
     * arguments, a stub matching the return type and the interceptor value read at that moment,
     * and all five are passed on in that order.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher is declared to throw Throwable, so this try is what lets intercept$
            // compile without a throws clause.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Putting throw in front of the call lets the compiler see this branch ending
            // abruptly, so no return is needed after the catch. rethrow$ itself never returns
            // normally.
            throw rethrow$(t);
        }
    }

    // Throws the given throwable without wrapping it, even if it is checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown with
        // its own type and stack trace. At each call site T is inferred as RuntimeException, so
        // callers need not declare a checked exception.
        throw (T) thrown;
    }

    static {
        // Every lookup must succeed for the class to initialize. The try block also gives each
        // static final its single assignment, and the order of the assignments does not matter
        // since none depends on another.
        try {
            readRepresentationMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_representation");
            // hashCode, equals and toString are resolved on Object, so the handle is Object's
            // declaration even if AdminEventEntity overrides the method.
            hashCodeMethod = Object.class.getMethod("hashCode");
            setAuthIpAddressMethod = AdminEventEntity.class.getMethod("setAuthIpAddress", String.class);
            writeErrorMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_error", String.class);
            setAuthClientIdMethod = AdminEventEntity.class.getMethod("setAuthClientId", String.class);
            readAuthClientIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_authClientId");
            getErrorMethod = AdminEventEntity.class.getMethod("getError");
            writeAuthRealmIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_authRealmId", String.class);
            // Parameter types must match exactly. The time accessors take long.class, not
            // Long.class; using the wrapper would make getMethod throw NoSuchMethodException.
            writeTimeMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_time", long.class);
            writeRepresentationMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_representation", String.class);
            readErrorMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_error");
            // writeReplace and getHibernateLazyInitializer are taken from the HibernateProxy
            // interface rather than the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeAuthUserIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_authUserId", String.class);
            setErrorMethod = AdminEventEntity.class.getMethod("setError", String.class);
            setDetailsJsonMethod = AdminEventEntity.class.getMethod("setDetailsJson", String.class);
            readIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_id");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            // equals takes Object.class as its parameter type, matching Object's signature.
            equalsMethod = Object.class.getMethod("equals", Object.class);
            setAuthRealmIdMethod = AdminEventEntity.class.getMethod("setAuthRealmId", String.class);
            writeOperationTypeMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_operationType", String.class);
            setResourceTypeMethod = AdminEventEntity.class.getMethod("setResourceType", String.class);
            getResourcePathMethod = AdminEventEntity.class.getMethod("getResourcePath");
            readAuthRealmIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_authRealmId");
            getAuthUserIdMethod = AdminEventEntity.class.getMethod("getAuthUserId");
            getAuthRealmIdMethod = AdminEventEntity.class.getMethod("getAuthRealmId");
            readOperationTypeMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_operationType");
            readAuthIpAddressMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_authIpAddress");
            readRealmIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_realmId");
            setTimeMethod = AdminEventEntity.class.getMethod("setTime", long.class);
            getTimeMethod = AdminEventEntity.class.getMethod("getTime");
            getAuthIpAddressMethod = AdminEventEntity.class.getMethod("getAuthIpAddress");
            getIdMethod = AdminEventEntity.class.getMethod("getId");
            writeIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_id", String.class);
            toStringMethod = Object.class.getMethod("toString");
            writeRealmIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            getAuthClientIdMethod = AdminEventEntity.class.getMethod("getAuthClientId");
            setRealmIdMethod = AdminEventEntity.class.getMethod("setRealmId", String.class);
            writeAuthIpAddressMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_authIpAddress", String.class);
            getRepresentationMethod = AdminEventEntity.class.getMethod("getRepresentation");
            readResourceTypeMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_resourceType");
            getRealmIdMethod = AdminEventEntity.class.getMethod("getRealmId");
            setRepresentationMethod = AdminEventEntity.class.getMethod("setRepresentation", String.class);
            writeAuthClientIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_authClientId", String.class);
            readAuthUserIdMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_authUserId");
            getOperationTypeMethod = AdminEventEntity.class.getMethod("getOperationType");
            getDetailsJsonMethod = AdminEventEntity.class.getMethod("getDetailsJson");
            // clone is protected on Object, and getMethod finds only public members, so
            // getDeclaredMethod is needed here. With getMethod the lookup would throw
            // NoSuchMethodException and stop the class from initializing.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeResourceTypeMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_resourceType", String.class);
            writeResourcePathMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_resourcePath", String.class);
            setResourcePathMethod = AdminEventEntity.class.getMethod("setResourcePath", String.class);
            getResourceTypeMethod = AdminEventEntity.class.getMethod("getResourceType");
            setAuthUserIdMethod = AdminEventEntity.class.getMethod("setAuthUserId", String.class);
            writeDetailsJsonMethod = AdminEventEntity.class.getMethod("$$_hibernate_write_detailsJson", String.class);
            readDetailsJsonMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_detailsJson");
            setOperationTypeMethod = AdminEventEntity.class.getMethod("setOperationType", String.class);
            setIdMethod = AdminEventEntity.class.getMethod("setId", String.class);
            readTimeMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_time");
            // The list covers every handle field declared above, and each final field must be
            // assigned here or the class would not compile.
            readResourcePathMethod = AdminEventEntity.class.getMethod("$$_hibernate_read_resourcePath");
        }
        catch (Throwable undeclared) {
            // A failed lookup leaves the static initializer as a non-Error exception, which the
            // JVM wraps in ExceptionInInitializerError. Later attempts to use the class then fail
            // with NoClassDefFoundError.
            throw rethrow$(undeclared);
        }
    }
}
