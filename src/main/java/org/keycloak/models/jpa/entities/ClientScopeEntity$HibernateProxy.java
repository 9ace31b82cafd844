/*
 * Stands in for a ClientScopeEntity by subclassing it and forwarding work to
 * ProxyConfiguration.InterceptorDispatcher.intercept. The getters and setters it overrides, the
 * field read and write hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer each pass a Method handle, a fresh argument array and the
 * interceptor in $$_hibernate_interceptor to that dispatcher. The Method handles are looked up
 * once in the static initializer and shared by all instances. The entity-entry, linked-entity,
 * instance-id and dirty-tracking methods skip the dispatcher and run the inherited implementation
 * on this object. $$_hibernate_set_interceptor has to run before any forwarded call, because each
 * forwarded call reads the field at call time.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

/**
 *  Hibernate proxy for {@link ClientScopeEntity}. Entity accessors are routed through the proxy interceptor,
 *  while the enhancement methods delegate directly to the entity class.
 */
public class ClientScopeEntity$HibernateProxy extends ClientScopeEntity implements HibernateProxy, ProxyConfiguration {

    /**
     * Interceptor handed to the dispatcher on every forwarded call. Its only writer is
     * $$_hibernate_set_interceptor, and until that runs, each forwarded call passes null here.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each Method constant is resolved once, when the class initializes, and reused by every
     * instance. A forwarded method passes its matching constant as the method argument of the
     * dispatcher.
     */
    private static final Method hibernateReadProtocolMethod;
    private static final Method setNameMethod;
    private static final Method getProtocolMethod;
    private static final Method getProtocolMappersMethod;
    private static final Method hibernateReadIdMethod;
    private static final Method hibernateWriteRealmIdMethod;
    private static final Method hibernateWriteDescriptionMethod;
    private static final Method hibernateWriteProtocolMappersMethod;
    private static final Method hibernateWriteAttributesMethod;
    private static final Method hibernateReadNameMethod;
    private static final Method toStringMethod;
    private static final Method hibernateWriteNameMethod;
    private static final Method hashCodeMethod;
    private static final Method getRealmIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getNameMethod;
    private static final Method equalsMethod;
    private static final Method getDescriptionMethod;
    private static final Method setProtocolMappersMethod;
    /**
     * Resolved on the HibernateProxy interface rather than on the entity, like writeReplaceMethod,
     * because that interface declares both methods.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method hibernateReadDescriptionMethod;
    private static final Method hibernateWriteProtocolMethod;
    private static final Method getIdMethod;
    private static final Method setDescriptionMethod;
    private static final Method hibernateReadRealmIdMethod;
    private static final Method cloneMethod;
    private static final Method setIdMethod;
    private static final Method hibernateReadScopeMappingIdsMethod;
    private static final Method setProtocolMethod;
    private static final Method getScopeMappingIdsMethod;
    private static final Method hibernateWriteIdMethod;
    private static final Method getAttributesMethod;
    private static final Method setAttributesMethod;
    private static final Method hibernateWriteScopeMappingIdsMethod;
    private static final Method setScopeMappingIdsMethod;
    private static final Method setRealmIdMethod;
    private static final Method hibernateReadProtocolMappersMethod;
    private static final Method hibernateReadAttributesMethod;

    static {
        // getMethod needs the exact parameter types. The setters and write hooks for
        // protocolMappers and attributes are looked up with Collection, and those for
        // scopeMappingIds with Set. If one of those entity signatures changed, say to List, its
        // lookup would throw NoSuchMethodException while the class initializes.
        try {
            hibernateReadProtocolMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_protocol");
            setNameMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setName", String.class);
            getProtocolMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getProtocol");
            getProtocolMappersMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getProtocolMappers");
            hibernateReadIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_id");
            hibernateWriteRealmIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            hibernateWriteDescriptionMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_description", String.class);
            hibernateWriteProtocolMappersMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_protocolMappers", Collection.class);
            hibernateWriteAttributesMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_attributes", Collection.class);
            hibernateReadNameMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_name");
            // toString is taken from Object, while equals and hashCode are looked up on the
            // entity. There, getMethod returns the entity's own public override if it has one, and
            // otherwise the public method it inherits.
            toStringMethod = Object.class.getMethod("toString");
            hibernateWriteNameMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_name", String.class);
            hashCodeMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("hashCode");
            getRealmIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getRealmId");
            writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
            getNameMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getName");
            equalsMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("equals", Object.class);
            getDescriptionMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getDescription");
            setProtocolMappersMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setProtocolMappers", Collection.class);
            getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            hibernateReadDescriptionMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_description");
            hibernateWriteProtocolMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_protocol", String.class);
            getIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getId");
            setDescriptionMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setDescription", String.class);
            hibernateReadRealmIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_realmId");
            // Object.clone is protected and getMethod returns only public methods, so this handle
            // has to come from getDeclaredMethod on Object itself.
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
            setIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setId", String.class);
            hibernateReadScopeMappingIdsMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_scopeMappingIds");
            setProtocolMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setProtocol", String.class);
            getScopeMappingIdsMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getScopeMappingIds");
            hibernateWriteIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_id", String.class);
            getAttributesMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("getAttributes");
            setAttributesMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setAttributes", Collection.class);
            hibernateWriteScopeMappingIdsMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_write_scopeMappingIds", Set.class);
            setScopeMappingIdsMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setScopeMappingIds", Set.class);
            setRealmIdMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("setRealmId", String.class);
            hibernateReadProtocolMappersMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_protocolMappers");
            hibernateReadAttributesMethod = org.keycloak.models.jpa.entities.ClientScopeEntity.class.getMethod("$$_hibernate_read_attributes");
        } catch (Throwable throwable) {
            // A lookup failure ends here. Because it escapes a static initializer, a non-Error
            // throwable is wrapped in ExceptionInInitializerError, the class fails to initialize,
            // and later uses of it fail with NoClassDefFoundError. The leading throw lets the
            // compiler see that this path never falls through, which the definite assignment of
            // the static final fields requires.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Keeps Object.clone protected rather than widening it. Whatever the dispatcher throws,
     * including CloneNotSupportedException, reaches the caller unchanged through intercept$.
     */
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cloneMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * toString is forwarded too, so printing or logging this object goes through the dispatcher
     * instead of running the inherited toString directly.
     */
    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The result is cast to String. A null result passes the cast, while any other type throws
     * ClassCastException here rather than inside the dispatcher.
     */
    public String getRealmId() {
        return (String) intercept$(this, getRealmIdMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * Setters discard the dispatcher's return value. The argument goes into a one-element array,
     * so setRealmId(null) sends new Object[]{null}, never a null array.
     */
    public void setRealmId(String realmId) {

        intercept$(this, setRealmIdMethod, new Object[]{realmId}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * This class holds no copy of the id or of any other property, so every getter answers only
     * with what the dispatcher returns.
     */
    public String getId() {
        return (String) intercept$(this, getIdMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void setId(String id) {

        intercept$(this, setIdMethod, new Object[]{id}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) intercept$(this, getNameMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void setName(String name) {

        intercept$(this, setNameMethod, new Object[]{name}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String) intercept$(this, getDescriptionMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void setDescription(String description) {

        intercept$(this, setDescriptionMethod, new Object[]{description}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The raw Collection cast does not check element types, so a collection holding other objects
     * passes here and fails only where an element is read as ProtocolMapperEntity.
     */
    public Collection<ProtocolMapperEntity> getProtocolMappers() {
        return (Collection) intercept$(this, getProtocolMappersMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The caller's collection reference goes into the argument array as is, and this class makes
     * no copy of it.
     */
    public void setProtocolMappers(Collection<ProtocolMapperEntity> protocolMappers) {

        intercept$(this, setProtocolMappersMethod, new Object[]{protocolMappers}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String getProtocol() {
        return (String) intercept$(this, getProtocolMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void setProtocol(String protocol) {

        intercept$(this, setProtocolMethod, new Object[]{protocol}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public Collection<ClientScopeAttributeEntity> getAttributes() {
        return (Collection) intercept$(this, getAttributesMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void setAttributes(Collection<ClientScopeAttributeEntity> attributes) {

        intercept$(this, setAttributesMethod, new Object[]{attributes}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * As with the collection getters, the Set cast checks only the container type, not whether the
     * elements are Strings.
     */
    public Set<String> getScopeMappingIds() {
        return (Set) intercept$(this, getScopeMappingIdsMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The Set passed in is forwarded by reference inside a one-element array, with null forwarded
     * as {null}.
     */
    public void setScopeMappingIds(Set<String> scopeMappingIds) {

        intercept$(this, setScopeMappingIdsMethod, new Object[]{scopeMappingIds}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * Unlike the other forwarded methods, equals passes Boolean.FALSE as the stub argument instead
     * of null. The result is unboxed, so a null return from the dispatcher throws
     * NullPointerException here.
     */
    public boolean equals(Object other) {
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, Boolean.FALSE, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The (int)0 stub is autoboxed to Integer 0, mirroring equals, and the Integer result is
     * unboxed the same way.
     */
    public int hashCode() {

        return (Integer)intercept$(this,hashCodeMethod, new Object[0], (int)0, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * From here down to $$_hibernate_removeDirtyFields, every method calls super and never reads
     * $$_hibernate_interceptor. These methods therefore run the inherited implementation on this
     * object even before the interceptor is set.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    /**
     * The entry is handed to the inherited implementation unchanged, so this object's entity entry
     * is separate from anything reached through the dispatcher.
     */
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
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


    /**
     * The instance id is read and written through the inherited implementation, with no
     * interception.
     */
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    /**
     * Passes all four values through unchanged and returns whatever the inherited implementation
     * returns.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
    }

    /**
     * This is a separate slot from $$_hibernate_interceptor. $$_hibernate_setInterceptor writes
     * through super and leaves the dispatcher's interceptor untouched.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Dirty tracking bypasses the dispatcher, so the attribute name goes to the inherited tracker
     * exactly as given.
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

    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * The loading interceptor argument is passed straight to the inherited implementation.
     */
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * The field read and write hooks are forwarded the same way as the public getters and setters,
     * each with its own handle. Code that calls a hook instead of the accessor still goes through
     * the dispatcher.
     */
    public String $$_hibernate_read_id() {
        return (String) intercept$(this, hibernateReadIdMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {

        intercept$(this, hibernateWriteIdMethod, new Object[]{id}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) intercept$(this, hibernateReadNameMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {

        intercept$(this, hibernateWriteNameMethod, new Object[]{name}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_description() {
        return (String) intercept$(this, hibernateReadDescriptionMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String description) {

        intercept$(this, hibernateWriteDescriptionMethod, new Object[]{description}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The raw Collection return and parameter types here match the hook handles looked up with
     * Collection.class.
     */
    public Collection $$_hibernate_read_protocolMappers() {
        return (Collection) intercept$(this, hibernateReadProtocolMappersMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_protocolMappers(Collection protocolMappers) {

        intercept$(this, hibernateWriteProtocolMappersMethod, new Object[]{protocolMappers}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) intercept$(this, hibernateReadRealmIdMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String realmId) {

        intercept$(this, hibernateWriteRealmIdMethod, new Object[]{realmId}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_protocol() {
        return (String) intercept$(this, hibernateReadProtocolMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_protocol(String protocol) {

        intercept$(this, hibernateWriteProtocolMethod, new Object[]{protocol}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_attributes() {
        return (Collection) intercept$(this, hibernateReadAttributesMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_attributes(Collection attributes) {

        intercept$(this, hibernateWriteAttributesMethod, new Object[]{attributes}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The raw Set type matches the handle looked up with Set.class for this hook.
     */
    public Set $$_hibernate_read_scopeMappingIds() {
        return (Set) intercept$(this, hibernateReadScopeMappingIdsMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scopeMappingIds(Set scopeMappingIds) {

        intercept$(this, hibernateWriteScopeMappingIdsMethod, new Object[]{scopeMappingIds}, (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * Java serialization looks for a writeReplace method on the object's class and writes whatever
     * it returns in place of the object. Serializing this instance therefore goes through the
     * dispatcher with the handle taken from HibernateProxy.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }

    /**
     * The lazy initializer is also forwarded, so it comes from the dispatcher rather than from a
     * field of this class.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], (Class<?>)null, (ProxyConfiguration.Interceptor) $$_hibernate_interceptor);
    }


    /**
     * Calling this again replaces the interceptor for all later forwarded calls. Calls already in
     * progress keep the interceptor they passed as an argument.
     */
    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Every forwarded call funnels through this method. Catching Throwable and rethrowing it
     * through sneakyThrow means the forwarded methods need no throws clauses, while whatever the
     * dispatcher throws, checked or not, reaches the caller as the same unwrapped object.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The outer throw is never reached at runtime, because sneakyThrow always throws. It
            // tells the compiler this branch ends, so no return value is needed.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and performs no runtime check. Callers leave T to be inferred,
        // which for a thrown type parameter settles on RuntimeException, so no caller has to catch
        // or declare it.
        throw (T) throwable;
    }
}
