/*
 * Subclass of AuthenticationExecutionEntity implementing HibernateProxy. The accessors declared
 * here, the $$_hibernate_read_ and $$_hibernate_write_ field hooks, equals, hashCode, toString,
 * clone, writeReplace and getHibernateLazyInitializer each pass a reflective Method handle, their
 * boxed arguments and a stub value to Hibernate's InterceptorDispatcher, which works with the
 * interceptor held in $$_hibernate_interceptor. The ManagedEntity and dirty-tracking methods are
 * not forwarded and call the superclass directly. Method handles are resolved once in the static
 * initializer, and the interceptor field stays null until $$_hibernate_set_interceptor assigns it.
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

public class AuthenticationExecutionEntity$HibernateProxy extends AuthenticationExecutionEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Read afresh on every forwarded call rather than captured, so replacing it redirects later
     * calls.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Resolved once below and passed with each call so the interceptor can tell which method was
     * invoked; the get and set handles name the public accessors, the read and write handles the
     * field hooks, both looked up on the entity class.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getRealmMethod;
    private static final Method setRealmMethod;
    private static final Method getParentFlowMethod;
    private static final Method setParentFlowMethod;
    private static final Method getAuthenticatorMethod;
    private static final Method setAuthenticatorMethod;
    private static final Method getAuthenticatorConfigMethod;
    private static final Method setAuthenticatorConfigMethod;
    private static final Method getRequirementMethod;
    private static final Method setRequirementMethod;
    private static final Method getPriorityMethod;
    private static final Method setPriorityMethod;
    private static final Method isAuthenticatorFlowMethod;
    private static final Method setAuthenticatorFlowMethod;
    private static final Method getFlowIdMethod;
    private static final Method setFlowIdMethod;
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method readRealmMethod;
    private static final Method writeRealmMethod;
    private static final Method readParentFlowMethod;
    private static final Method writeParentFlowMethod;
    private static final Method readAuthenticatorMethod;
    private static final Method writeAuthenticatorMethod;
    private static final Method readAuthenticatorConfigMethod;
    private static final Method writeAuthenticatorConfigMethod;
    private static final Method readRequirementMethod;
    private static final Method writeRequirementMethod;
    private static final Method readPriorityMethod;
    private static final Method writePriorityMethod;
    private static final Method readAuthenticatorFlowMethod;
    private static final Method writeAuthenticatorFlowMethod;
    private static final Method readFlowIdMethod;
    private static final Method writeFlowIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getLazyInitializerMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone, protected in Object, is forwarded as well instead of copying this object's
        // inherited fields.
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // Printing the proxy goes through the interceptor like any other forwarded call.
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        // The interceptor's result is cast to the declared type; a result of another type fails
        // here with ClassCastException.
        return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String id) {
        // Setters box their argument into a one-element array and ignore whatever the interceptor
        // returns.
        intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity) intercept$(this, getRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity realm) {
        intercept$(this, setRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    public AuthenticationFlowEntity getParentFlow() {
        return (AuthenticationFlowEntity) intercept$(this, getParentFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setParentFlow(AuthenticationFlowEntity parentFlow) {
        intercept$(this, setParentFlowMethod, new Object[]{parentFlow}, null, $$_hibernate_interceptor);
    }

    public String getAuthenticator() {
        return (String) intercept$(this, getAuthenticatorMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAuthenticator(String authenticator) {
        intercept$(this, setAuthenticatorMethod, new Object[]{authenticator}, null, $$_hibernate_interceptor);
    }

    public String getAuthenticatorConfig() {
        return (String) intercept$(this, getAuthenticatorConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAuthenticatorConfig(String authenticatorConfig) {
        intercept$(this, setAuthenticatorConfigMethod, new Object[]{authenticatorConfig}, null, $$_hibernate_interceptor);
    }

    public String getRequirement() {
        return (String) intercept$(this, getRequirementMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRequirement(String requirement) {
        intercept$(this, setRequirementMethod, new Object[]{requirement}, null, $$_hibernate_interceptor);
    }

    public int getPriority() {
        // For this int getter the stub is 0 rather than null, and the result is cast to Integer
        // and unboxed, so a null result would throw NullPointerException.
        return (Integer) intercept$(this, getPriorityMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setPriority(int priority) {
        // The int is autoboxed to fit the Object array.
        intercept$(this, setPriorityMethod, new Object[]{priority}, null, $$_hibernate_interceptor);
    }

    public boolean isAuthenticatorFlow() {
        // Same pattern as getPriority, with false as the boolean stub.
        return (Boolean) intercept$(this, isAuthenticatorFlowMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAuthenticatorFlow(boolean authenticatorFlow) {
        intercept$(this, setAuthenticatorFlowMethod, new Object[]{authenticatorFlow}, null, $$_hibernate_interceptor);
    }

    public String getFlowId() {
        return (String) intercept$(this, getFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setFlowId(String flowId) {
        intercept$(this, setFlowIdMethod, new Object[]{flowId}, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is decided by the interceptor, not by the fields this subclass inherits; the
        // other object travels in the argument array.
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Stub 0 and unboxing as in getPriority.
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here through $$_hibernate_getCollectionTracker, each method calls the superclass
        // implementation on this proxy object itself and never reaches the interceptor.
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
        // The previous and next managed-entity links are stored through the superclass too.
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
        // Sets entry, neighbours and instance id in one superclass call and passes its return
        // value through.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor comes from the superclass and is a separate object
        // from the ProxyConfiguration interceptor in $$_hibernate_interceptor.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // Marking an attribute as changed stays with the superclass, so it does not reach the
        // interceptor.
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

    public String $$_hibernate_read_id() {
        // The field hooks carry their own handles, so the interceptor receives readIdMethod here
        // but getIdMethod from getId.
        return (String) intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity) intercept$(this, readRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity realm) {
        intercept$(this, writeRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    public AuthenticationFlowEntity $$_hibernate_read_parentFlow() {
        return (AuthenticationFlowEntity) intercept$(this, readParentFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_parentFlow(AuthenticationFlowEntity parentFlow) {
        intercept$(this, writeParentFlowMethod, new Object[]{parentFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authenticator() {
        return (String) intercept$(this, readAuthenticatorMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authenticator(String authenticator) {
        intercept$(this, writeAuthenticatorMethod, new Object[]{authenticator}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_authenticatorConfig() {
        return (String) intercept$(this, readAuthenticatorConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authenticatorConfig(String authenticatorConfig) {
        intercept$(this, writeAuthenticatorConfigMethod, new Object[]{authenticatorConfig}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_requirement() {
        return (String) intercept$(this, readRequirementMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_requirement(String requirement) {
        intercept$(this, writeRequirementMethod, new Object[]{requirement}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_priority() {
        // Stub 0 and unboxing as in getPriority.
        return (Integer) intercept$(this, readPriorityMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_priority(int priority) {
        intercept$(this, writePriorityMethod, new Object[]{priority}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_authenticatorFlow() {
        // Stub false and unboxing as in isAuthenticatorFlow.
        return (Boolean) intercept$(this, readAuthenticatorFlowMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_authenticatorFlow(boolean authenticatorFlow) {
        intercept$(this, writeAuthenticatorFlowMethod, new Object[]{authenticatorFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_flowId() {
        return (String) intercept$(this, readFlowIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_flowId(String flowId) {
        intercept$(this, writeFlowIdMethod, new Object[]{flowId}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace and writes the returned object in its place, and
        // HibernateProxy is Serializable, so serializing this proxy writes whatever the
        // interceptor returns.
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Forwarded like the rest; the result is cast to LazyInitializer.
        return (LazyInitializer) intercept$(this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // A plain, unsynchronized assignment; calls made before it pass a null interceptor to the
        // dispatcher.
        $$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Shared by every forwarded method: hands over the instance, method handle, arguments,
            // stub and the interceptor as it is at the moment of the call.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow$(...)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at run time and the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }

    static {
        // Runs once, when the class is initialized; any failed lookup is rethrown from here, so
        // the class fails to initialize instead of leaving a final handle unset.
        try {
            // getMethod only finds public methods and clone is protected in Object, so it needs
            // getDeclaredMethod; toString is public and uses getMethod.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            getIdMethod = AuthenticationExecutionEntity.class.getMethod("getId");
            setIdMethod = AuthenticationExecutionEntity.class.getMethod("setId", String.class);
            getRealmMethod = AuthenticationExecutionEntity.class.getMethod("getRealm");
            setRealmMethod = AuthenticationExecutionEntity.class.getMethod("setRealm", RealmEntity.class);
            getParentFlowMethod = AuthenticationExecutionEntity.class.getMethod("getParentFlow");
            setParentFlowMethod = AuthenticationExecutionEntity.class.getMethod("setParentFlow", AuthenticationFlowEntity.class);
            getAuthenticatorMethod = AuthenticationExecutionEntity.class.getMethod("getAuthenticator");
            setAuthenticatorMethod = AuthenticationExecutionEntity.class.getMethod("setAuthenticator", String.class);
            getAuthenticatorConfigMethod = AuthenticationExecutionEntity.class.getMethod("getAuthenticatorConfig");
            setAuthenticatorConfigMethod = AuthenticationExecutionEntity.class.getMethod("setAuthenticatorConfig", String.class);
            getRequirementMethod = AuthenticationExecutionEntity.class.getMethod("getRequirement");
            setRequirementMethod = AuthenticationExecutionEntity.class.getMethod("setRequirement", String.class);
            getPriorityMethod = AuthenticationExecutionEntity.class.getMethod("getPriority");
            setPriorityMethod = AuthenticationExecutionEntity.class.getMethod("setPriority", int.class);
            isAuthenticatorFlowMethod = AuthenticationExecutionEntity.class.getMethod("isAuthenticatorFlow");
            setAuthenticatorFlowMethod = AuthenticationExecutionEntity.class.getMethod("setAuthenticatorFlow", boolean.class);
            getFlowIdMethod = AuthenticationExecutionEntity.class.getMethod("getFlowId");
            setFlowIdMethod = AuthenticationExecutionEntity.class.getMethod("setFlowId", String.class);
            // getMethod returns the entity's own equals or hashCode if it declares one, otherwise
            // Object's.
            equalsMethod = AuthenticationExecutionEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = AuthenticationExecutionEntity.class.getMethod("hashCode");
            // These lookups need the field hooks to be public on the entity class or one of its
            // supertypes.
            readIdMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readRealmMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_realm");
            writeRealmMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            readParentFlowMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_parentFlow");
            writeParentFlowMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_parentFlow", AuthenticationFlowEntity.class);
            readAuthenticatorMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_authenticator");
            writeAuthenticatorMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_authenticator", String.class);
            readAuthenticatorConfigMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_authenticatorConfig");
            writeAuthenticatorConfigMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_authenticatorConfig", String.class);
            readRequirementMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_requirement");
            writeRequirementMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_requirement", String.class);
            readPriorityMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_priority");
            writePriorityMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_priority", int.class);
            readAuthenticatorFlowMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_authenticatorFlow");
            writeAuthenticatorFlowMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_authenticatorFlow", boolean.class);
            readFlowIdMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_read_flowId");
            writeFlowIdMethod = AuthenticationExecutionEntity.class.getMethod("$$_hibernate_write_flowId", String.class);
            // These two handles come from the HibernateProxy interface, which declares both
            // methods.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
