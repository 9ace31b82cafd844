/*
 * Stands in for a PersistentUserSessionEntity by turning each getter, setter and field accessor,
 * and each Object method it overrides, into a reflective call. That call passes a cached Method
 * handle, the arguments and a stub value to Hibernate's InterceptorDispatcher, together with the
 * interceptor held in this instance. The handles are resolved once, in the static initializer,
 * against the entity class, Object and HibernateProxy, so class initialization fails if any
 * looked-up method is absent. The interceptor is installed later through
 * $$_hibernate_set_interceptor, and any routed call made before that hands a null interceptor to
 * the dispatcher. The ManagedEntity and dirty-tracking methods are not routed; they call straight
 * into the superclass on this same object, and checked exceptions escape unwrapped through
 * rethrow.
 */
package org.keycloak.models.jpa.session;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;

// Lazy-loading proxy: entity calls are routed through the installed Hibernate interceptor.
public class PersistentUserSessionEntity$HibernateProxy
        extends PersistentUserSessionEntity
        implements HibernateProxy, ProxyConfiguration {

    /**
     * Written only by $$_hibernate_set_interceptor and read by every routed method at call time.
     * It is not final, so it stays null from construction until that setter runs.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Even hashing goes through the interceptor. The stub is the Integer 0, so if the dispatcher
     * answers with the stub, the cast and intValue succeed; a null stub here would throw
     * NullPointerException on unboxing.
     */
    @Override
    public int hashCode() {
        return ((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.hashCodeMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue();
    }

    /**
     * The other object travels as the single element of the argument array. The stub false plays
     * the same unboxing role as the 0 in hashCode, so a stub answer means not equal.
     */
    @Override
    public boolean equals(java.lang.Object other) {
        return ((Boolean)intercept$( this, PersistentUserSessionEntity$HibernateProxy.equalsMethod, new Object[]{other}, false,  $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Declares CloneNotSupportedException as Object.clone does. Any exception here can only come
     * out of the dispatcher or interceptor, since intercept$ passes whatever is thrown on
     * unchanged.
     */
    @Override
    protected java.lang.Object clone()
            throws java.lang.CloneNotSupportedException {
        return intercept$( this, PersistentUserSessionEntity$HibernateProxy.cloneMethod, new Object[]{}, null,  $$_hibernate_interceptor);
    }

    /**
     * The stub is null, so a stub answer makes toString return null rather than any text.
     */
    @Override
    public java.lang.String toString() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.toStringMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    /**
     * Getters returning a reference type pass a null stub and just cast the result, so a null from
     * the dispatcher is returned as is. getRealmId, getUserId, getOffline, getBrokerSessionId and
     * getData repeat this shape.
     */
    @Override
    public java.lang.String getUserSessionId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getUserSessionIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    /**
     * Setters wrap their one argument in a fresh array and discard the dispatcher's return value;
     * the stub is null because nothing is returned. Every set method below follows this shape.
     */
    @Override
    public void setUserSessionId(java.lang.String userSessionId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setUserSessionIdMethod, new Object[]{userSessionId}, null,  $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String getRealmId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getRealmIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    @Override
    public void setRealmId(java.lang.String realmId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setRealmIdMethod, new Object[]{realmId}, null,  $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String getUserId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getUserIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    @Override
    public void setUserId(java.lang.String userId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setUserIdMethod, new Object[]{userId}, null,  $$_hibernate_interceptor);
    }

    /**
     * Int getters pass stub 0 and unbox with intValue; getLastSessionRefresh repeats this exactly.
     */
    @Override
    public int getCreatedOn() {
        return ((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getCreatedOnMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue();
    }

    /**
     * The int argument is autoboxed to an Integer when placed in the Object array, so the
     * interceptor receives an Integer. setLastSessionRefresh does the same.
     */
    @Override
    public void setCreatedOn(int createdOn) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setCreatedOnMethod, new Object[]{createdOn}, null,  $$_hibernate_interceptor);
    }

    @Override
    public int getLastSessionRefresh() {
        return ((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getLastSessionRefreshMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue();
    }

    @Override
    public void setLastSessionRefresh(int lastSessionRefresh) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setLastSessionRefreshMethod, new Object[]{lastSessionRefresh}, null,  $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String getOffline() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getOfflineMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    @Override
    public void setOffline(java.lang.String offline) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setOfflineMethod, new Object[]{offline}, null,  $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String getBrokerSessionId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getBrokerSessionIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    @Override
    public void setBrokerSessionId(java.lang.String brokerSessionId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setBrokerSessionIdMethod, new Object[]{brokerSessionId}, null,  $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String getData() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getDataMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    @Override
    public void setData(java.lang.String data) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setDataMethod, new Object[]{data}, null,  $$_hibernate_interceptor);
    }

    /**
     * Passes stub false so the Boolean cast and booleanValue succeed on a stub answer, unlike
     * $$_hibernate_read_rememberMe, which returns the boxed value untouched.
     */
    @Override
    public boolean isRememberMe() {
        return ((Boolean)intercept$( this, PersistentUserSessionEntity$HibernateProxy.isRememberMeMethod, new Object[]{}, false,  $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Its Method handle is looked up with boolean.class, while the field writer further down is
     * looked up with Boolean.class. In both cases the argument reaches the interceptor as a
     * Boolean.
     */
    @Override
    public void setRememberMe(boolean rememberMe) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.setRememberMeMethod, new Object[]{rememberMe}, null,  $$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, each method calls the superclass
     * directly and skips intercept$. The entity entry, neighbour links, instance id, attribute
     * interceptor and dirty-tracking state are therefore read and written on this proxy object
     * itself.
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

    /**
     * The tracker flag lives in the superclass; $$_hibernate_suspendDirtyTracking below likewise
     * goes straight there.
     */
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
     * Sets the entry, both neighbour links and the instance id in one superclass call, and returns
     * the EntityEntry the superclass returns.
     */
    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry,previous,next,instanceId);
    }

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    /**
     * Distinct from $$_hibernate_set_interceptor. This stores a PersistentAttributeInterceptor in
     * the superclass, while the proxy's own ProxyConfiguration.Interceptor lives in the field
     * declared at the top.
     */
    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Records the attribute name in the superclass's tracking state of this proxy object; nothing
     * here passes through the proxy interceptor.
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
     * Field-level readers and writers follow the getter and setter pattern but use handles looked
     * up by their $$_hibernate_read_ and $$_hibernate_write_ names. The interceptor therefore
     * receives a different Method for a field access than for the matching property access.
     */
    public java.lang.String $$_hibernate_read_userSessionId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readUserSessionIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_userSessionId(java.lang.String userSessionId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeUserSessionIdMethod, new Object[]{userSessionId}, null,  $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_realmId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readRealmIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_realmId(java.lang.String realmId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeRealmIdMethod, new Object[]{realmId}, null,  $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_userId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readUserIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_userId(java.lang.String userId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeUserIdMethod, new Object[]{userId}, null,  $$_hibernate_interceptor);
    }

    /**
     * The extra parentheses change nothing; behaviour matches the int getters, stub 0 included.
     */
    public int $$_hibernate_read_createdOn() {
        return (((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readCreatedOnMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue());
    }

    public void $$_hibernate_write_createdOn(int createdOn) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeCreatedOnMethod, new Object[]{createdOn}, null,  $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_lastSessionRefresh() {
        return (((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readLastSessionRefreshMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue());
    }

    public void $$_hibernate_write_lastSessionRefresh(int lastSessionRefresh) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeLastSessionRefreshMethod, new Object[]{lastSessionRefresh}, null,  $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_brokerSessionId() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readBrokerSessionIdMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_brokerSessionId(java.lang.String brokerSessionId) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeBrokerSessionIdMethod, new Object[]{brokerSessionId}, null,  $$_hibernate_interceptor);
    }

    /**
     * Version has only field-level accessors here, with no getVersion or setVersion overridden, so
     * these two methods are the only routes by which it reaches the interceptor.
     */
    public int $$_hibernate_read_version() {
        return (((Integer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readVersionMethod, new Object[]{}, 0,  $$_hibernate_interceptor)).intValue());
    }

    public void $$_hibernate_write_version(int version) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeVersionMethod, new Object[]{version}, null,  $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_offline() {
        return ((java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readOfflineMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_offline(java.lang.String offline) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeOfflineMethod, new Object[]{offline}, null,  $$_hibernate_interceptor);
    }

    public java.lang.String $$_hibernate_read_data() {
        return (java.lang.String)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readDataMethod, new Object[] {}, null,  $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_data(java.lang.String data) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeDataMethod, new Object[] {data}, null,  $$_hibernate_interceptor);
    }

    /**
     * Returns a boxed Boolean with a null stub, so a stub answer yields null here, whereas
     * isRememberMe yields false in the same situation.
     */
    public java.lang.Boolean $$_hibernate_read_rememberMe() {
        return ((java.lang.Boolean)intercept$( this, PersistentUserSessionEntity$HibernateProxy.readRememberMeMethod, new Object[] {}, null,  $$_hibernate_interceptor));
    }

    /**
     * Its handle is resolved with Boolean.class, matching this boxed parameter, while
     * setRememberMe's handle uses boolean.class.
     */
    public void $$_hibernate_write_rememberMe(java.lang.Boolean rememberMe) {
        intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeRememberMeMethod, new Object[]{rememberMe}, null,  $$_hibernate_interceptor);
    }

    /**
     * One Method handle per routed method, each assigned exactly once in the static block below.
     * Being static final, they are shared by all instances and must all resolve before any
     * instance can be built; their declaration order has no effect.
     */
    private final static Method writeBrokerSessionIdMethod;
    private final static Method readVersionMethod;
    private final static Method getDataMethod;
    private final static Method isRememberMeMethod;
    private final static Method writeDataMethod;
    private final static Method setUserSessionIdMethod;
    private final static Method hashCodeMethod;
    private final static Method readUserIdMethod;
    private final static Method getCreatedOnMethod;
    private final static Method getUserIdMethod;
    private final static Method toStringMethod;
    private final static Method setBrokerSessionIdMethod;
    private final static Method readUserSessionIdMethod;
    private final static Method getLastSessionRefreshMethod;
    private final static Method writeReplaceMethod;
    private final static Method writeLastSessionRefreshMethod;
    private final static Method setUserIdMethod;
    private final static Method setRealmIdMethod;
    private final static Method readBrokerSessionIdMethod;
    private final static Method getHibernateLazyInitializerMethod;
    private final static Method readLastSessionRefreshMethod;
    private final static Method readRealmIdMethod;
    private final static Method writeVersionMethod;
    private final static Method equalsMethod;
    private final static Method writeRealmIdMethod;
    private final static Method readCreatedOnMethod;
    private final static Method readDataMethod;
    private final static Method cloneMethod;
    private final static Method setOfflineMethod;
    private final static Method setLastSessionRefreshMethod;
    private final static Method readOfflineMethod;
    private final static Method setRememberMeMethod;
    private final static Method getUserSessionIdMethod;
    private final static Method getOfflineMethod;
    private final static Method writeCreatedOnMethod;
    private final static Method setCreatedOnMethod;
    private final static Method getBrokerSessionIdMethod;
    private final static Method writeUserIdMethod;
    private final static Method writeOfflineMethod;
    private final static Method writeRememberMeMethod;
    private final static Method getRealmIdMethod;
    private final static Method writeUserSessionIdMethod;
    private final static Method readRememberMeMethod;
    private final static Method setDataMethod;

    static {
        // All assignments sit inside one try, so the first failed lookup, a NoSuchMethodException
        // or SecurityException, skips the remaining ones and goes to the catch.
        try {
            // getMethod finds only public methods, inherited ones included. Every getter, setter
            // and $$_hibernate_ accessor named in this block must therefore be public on
            // PersistentUserSessionEntity with exactly the listed parameter types.
            writeBrokerSessionIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_brokerSessionId", String.class);
            readVersionMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_version");
            getDataMethod = PersistentUserSessionEntity.class.getMethod("getData");
            isRememberMeMethod = PersistentUserSessionEntity.class.getMethod("isRememberMe");
            writeDataMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_data", String.class);
            setUserSessionIdMethod = PersistentUserSessionEntity.class.getMethod("setUserSessionId", String.class);
            // Resolved on Object, so the handle names Object's declaration of hashCode; equals and
            // toString below are resolved the same way.
            hashCodeMethod = Object.class.getMethod("hashCode");
            readUserIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_userId");
            getCreatedOnMethod = PersistentUserSessionEntity.class.getMethod("getCreatedOn");
            getUserIdMethod = PersistentUserSessionEntity.class.getMethod("getUserId");
            toStringMethod = Object.class.getMethod("toString");
            setBrokerSessionIdMethod = PersistentUserSessionEntity.class.getMethod("setBrokerSessionId", String.class);
            readUserSessionIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_userSessionId");
            getLastSessionRefreshMethod = PersistentUserSessionEntity.class.getMethod("getLastSessionRefresh");
            // Taken from the HibernateProxy interface; getHibernateLazyInitializer below is
            // resolved there too.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeLastSessionRefreshMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_lastSessionRefresh", int.class);
            setUserIdMethod = PersistentUserSessionEntity.class.getMethod("setUserId", String.class);
            setRealmIdMethod = PersistentUserSessionEntity.class.getMethod("setRealmId", String.class);
            readBrokerSessionIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_brokerSessionId");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            readLastSessionRefreshMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_lastSessionRefresh");
            readRealmIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_realmId");
            writeVersionMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_version", int.class);
            equalsMethod = Object.class.getMethod("equals", Object.class);
            writeRealmIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            readCreatedOnMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_createdOn");
            readDataMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_data");
            // clone is protected on Object and getMethod returns only public methods, so
            // getDeclaredMethod is required here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setOfflineMethod = PersistentUserSessionEntity.class.getMethod("setOffline", String.class);
            setLastSessionRefreshMethod = PersistentUserSessionEntity.class.getMethod("setLastSessionRefresh", int.class);
            readOfflineMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_offline");
            setRememberMeMethod = PersistentUserSessionEntity.class.getMethod("setRememberMe", boolean.class);
            getUserSessionIdMethod = PersistentUserSessionEntity.class.getMethod("getUserSessionId");
            getOfflineMethod = PersistentUserSessionEntity.class.getMethod("getOffline");
            writeCreatedOnMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_createdOn", int.class);
            setCreatedOnMethod = PersistentUserSessionEntity.class.getMethod("setCreatedOn", int.class);
            getBrokerSessionIdMethod = PersistentUserSessionEntity.class.getMethod("getBrokerSessionId");
            writeUserIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_userId", String.class);
            writeOfflineMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_offline", String.class);
            writeRememberMeMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_rememberMe", Boolean.class);
            getRealmIdMethod = PersistentUserSessionEntity.class.getMethod("getRealmId");
            writeUserSessionIdMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_write_userSessionId", String.class);
            readRememberMeMethod = PersistentUserSessionEntity.class.getMethod("$$_hibernate_read_rememberMe");
            setDataMethod = PersistentUserSessionEntity.class.getMethod("setData", String.class);
        }
        catch ( Throwable t ) {
            // Putting throw before rethrow tells the compiler the catch ends abruptly, which lets
            // every final static field count as definitely assigned after the try. At run time the
            // JVM wraps a non-Error throwable that escapes a static initializer in
            // ExceptionInInitializerError.
            throw rethrow( t );
        }
    }

    /**
     * HibernateProxy is Serializable, and Java serialization calls a writeReplace method when the
     * written object defines one. Routing it through the interceptor lets the interceptor choose
     * what is serialized in place of this proxy.
     */
    public java.lang.Object writeReplace() {
        return ((java.lang.Object)intercept$( this, PersistentUserSessionEntity$HibernateProxy.writeReplaceMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    /**
     * Returns whatever LazyInitializer the interceptor supplies; with a null stub, a stub answer
     * is null.
     */
    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        return ((org.hibernate.proxy.LazyInitializer)intercept$( this, PersistentUserSessionEntity$HibernateProxy.getHibernateLazyInitializerMethod, new Object[]{}, null,  $$_hibernate_interceptor));
    }

    /**
     * Installs the interceptor that every routed call reads. Replacing it later redirects all
     * subsequent calls, since no method keeps an earlier value.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this. $$_hibernate_interceptor = interceptor;
    }

    /**
     * Shared path for every routed method. It forwards the instance, Method handle, argument
     * array, stub and interceptor unchanged to the dispatcher, so callers need no throws clause.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Any throwable from the dispatcher or interceptor, checked or not, is passed on as is
            // rather than wrapped. A caller of a getter therefore sees the interceptor's own
            // exception type.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow( Throwable throwable ) throws T {
        // The cast to T is unchecked and erased, so it does no run-time check and the original
        // throwable is thrown unchanged. At each call site T is inferred as RuntimeException,
        // which is why no throws clause is demanded; the declared return value is never produced.
        throw (T) throwable;
    }
}
