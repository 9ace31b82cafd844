/*
 * Lets a ComponentEntity be stood in for by an object whose calls are routed through a Hibernate
 * proxy interceptor instead of running the entity's own code. The public accessors, the
 * $$_hibernate_read_ and $$_hibernate_write_ field methods, equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer each pack their arguments into an array and pass
 * them to intercept$. Alongside the arguments they pass a Method handle looked up once in the
 * static initializer. intercept$ forwards all of this to ProxyConfiguration.InterceptorDispatcher
 * together with the single interceptor field, which stays null until $$_hibernate_set_interceptor
 * fills it. The entity-entry and dirty-tracking methods are not routed and call the superclass
 * directly on this instance.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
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
 * Being a subclass lets the proxy be used wherever a ComponentEntity is expected, while the two
 * interfaces supply writeReplace, getHibernateLazyInitializer and $$_hibernate_set_interceptor.
 */
public class ComponentEntity$HibernateProxy extends ComponentEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Reflective handles, one per routed method, each assigned exactly once in the static
     * initializer and handed to the dispatcher so it can tell which call it is answering.
     */
    private static final Method readRealmMethod;
    private static final Method setProviderTypeMethod;
    private static final Method getProviderTypeMethod;
    private static final Method readProviderTypeMethod;
    private static final Method writeProviderTypeMethod;
    private static final Method readSubTypeMethod;
    private static final Method writeRealmMethod;
    private static final Method writeIdMethod;
    private static final Method getParentIdMethod;
    private static final Method writeNameMethod;
    private static final Method toStringMethod;
    private static final Method equalsMethod;
    private static final Method setProviderIdMethod;
    private static final Method getComponentConfigsMethod;
    private static final Method getProviderIdMethod;
    private static final Method readProviderIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setComponentConfigsMethod;
    private static final Method readParentIdMethod;
    private static final Method hashCodeMethod;
    private static final Method getNameMethod;
    private static final Method writeProviderIdMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setSubTypeMethod;
    private static final Method getRealmMethod;
    private static final Method setIdMethod;
    private static final Method readNameMethod;
    private static final Method cloneMethod;
    private static final Method writeParentIdMethod;
    private static final Method readComponentConfigsMethod;
    private static final Method setParentIdMethod;
    private static final Method setRealmMethod;
    private static final Method getIdMethod;
    private static final Method readIdMethod;
    private static final Method writeComponentConfigsMethod;
    private static final Method setNameMethod;
    private static final Method getSubTypeMethod;
    private static final Method writeSubTypeMethod;
    /**
     * Each routed call reads this field at call time, so replacing the interceptor affects every
     * later call, while the tracking methods further down never consult it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Although intercept$ declares no checked exceptions, a CloneNotSupportedException from the
     * dispatch still reaches the caller, because rethrow passes any throwable through unchanged.
     */
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The handle for toString is looked up on Object rather than on ComponentEntity, so the
     * dispatcher sees Object's declaration.
     */
    public String toString() {
        return (String)intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Zero-argument calls allocate a fresh empty array and pass null as the stub; the String cast
     * succeeds only when the dispatch returns a String or null, and anything else throws
     * ClassCastException.
     */
    public String getId() {
        return (String)intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Setters box their one parameter into a one-element array, so a null argument arrives as a
     * null element rather than as a missing one.
     */
    public void setId(String id) {
        intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String getProviderType() {
        return (String)intercept$(this, getProviderTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setProviderType(String providerType) {
        intercept$(this, setProviderTypeMethod, new Object[]{providerType}, null, $$_hibernate_interceptor);
    }

    public String getProviderId() {
        return (String)intercept$(this, getProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setProviderId(String providerId) {
        intercept$(this, setProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    public String getParentId() {
        return (String)intercept$(this, getParentIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setParentId(String parentId) {
        intercept$(this, setParentIdMethod, new Object[]{parentId}, null, $$_hibernate_interceptor);
    }

    public String getSubType() {
        return (String)intercept$(this, getSubTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setSubType(String subType) {
        intercept$(this, setSubTypeMethod, new Object[]{subType}, null, $$_hibernate_interceptor);
    }

    public RealmEntity getRealm() {
        return (RealmEntity)intercept$(this, getRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRealm(RealmEntity realm) {
        intercept$(this, setRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    /**
     * The cast is to the raw Set, so element types are not checked here; a wrong element would
     * only fail later, when it is used as a ComponentConfigEntity.
     */
    public Set<ComponentConfigEntity> getComponentConfigs() {
        return (Set)intercept$(this, getComponentConfigsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setComponentConfigs(Set<ComponentConfigEntity> componentConfigs) {
        intercept$(this, setComponentConfigsMethod, new Object[]{componentConfigs}, null, $$_hibernate_interceptor);
    }

    /**
     * The stub false gives the dispatcher a value of the wrapper type, but if the dispatch itself
     * returns null, the Boolean unboxing throws NullPointerException.
     */
    public boolean equals(Object other) {
        return ((Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Same pattern with 0 as the stub; a null result from the dispatch would make intValue throw
     * NullPointerException.
     */
    public int hashCode() {
        return ((Integer)intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * From here down to $$_hibernate_removeDirtyFields, each method calls the superclass directly.
     * Entity-entry links, instance id, attribute interceptor and dirty state are therefore read
     * and written on this instance's own inherited fields and never pass through the dispatcher.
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

    /**
     * Sets the entry, both neighbours and the instance id in a single superclass call, returning
     * whatever the superclass returns.
     */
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
     * Records the attribute name on this instance's inherited tracker, the same state that the
     * dirty-attribute queries below read and clear.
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

    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * Field-level read and write methods are routed just like the public accessors, each with its
     * own handle, distinct from the getId and setId handles.
     */
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity)intercept$(this, readRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realm(RealmEntity realm) {
        intercept$(this, writeRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept$(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_providerType() {
        return (String)intercept$(this, readProviderTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_providerType(String providerType) {
        intercept$(this, writeProviderTypeMethod, new Object[]{providerType}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_providerId() {
        return (String)intercept$(this, readProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_providerId(String providerId) {
        intercept$(this, writeProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_parentId() {
        return (String)intercept$(this, readParentIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_parentId(String parentId) {
        intercept$(this, writeParentIdMethod, new Object[]{parentId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_subType() {
        return (String)intercept$(this, readSubTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_subType(String subType) {
        intercept$(this, writeSubTypeMethod, new Object[]{subType}, null, $$_hibernate_interceptor);
    }

    /**
     * Raw Set in both directions, matching the superclass signature that the static initializer
     * looks up with Set.class.
     */
    public Set $$_hibernate_read_componentConfigs() {
        return (Set)intercept$(this, readComponentConfigsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_componentConfigs(Set componentConfigs) {
        intercept$(this, writeComponentConfigsMethod, new Object[]{componentConfigs}, null, $$_hibernate_interceptor);
    }

    /**
     * Its handle comes from HibernateProxy rather than ComponentEntity, and the result is returned
     * uncast as Object.
     */
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Even this getter goes through the dispatcher, so any non-null result that is not a
     * LazyInitializer throws ClassCastException at the cast.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The only writer of the interceptor field; a later call replaces the earlier interceptor, and
     * passing null leaves the proxy with none.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Single path for every routed call. self is always this, m selects the target method, and
     * args holds the call's parameters. stub is a fallback value offered to the dispatcher: null
     * for object results, and false or 0 for equals and hashCode.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The dispatcher's result is returned unchanged, and each caller casts it to its own
            // return type.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Written as throw rethrow(t) so the compiler sees the catch block end abruptly and
            // needs no return. rethrow itself throws first, so it never actually returns a value.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so no ClassCastException occurs, and the original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }

    static {
        // Runs once when the class initializes. getMethod finds only public methods, inherited
        // ones included, so each name must exist publicly with exactly the listed parameter types;
        // for example, setComponentConfigs must take a Set.
        try {
            readRealmMethod = ComponentEntity.class.getMethod("$$_hibernate_read_realm");
            setProviderTypeMethod = ComponentEntity.class.getMethod("setProviderType", String.class);
            getProviderTypeMethod = ComponentEntity.class.getMethod("getProviderType");
            readProviderTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_read_providerType");
            writeProviderTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_write_providerType", String.class);
            readSubTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_read_subType");
            writeRealmMethod = ComponentEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            writeIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_id", String.class);
            getParentIdMethod = ComponentEntity.class.getMethod("getParentId");
            writeNameMethod = ComponentEntity.class.getMethod("$$_hibernate_write_name", String.class);
            // equals and hashCode are looked up on ComponentEntity, which still resolves if the
            // entity only inherits them from Object.
            toStringMethod = Object.class.getMethod("toString");
            equalsMethod = ComponentEntity.class.getMethod("equals", Object.class);
            setProviderIdMethod = ComponentEntity.class.getMethod("setProviderId", String.class);
            getComponentConfigsMethod = ComponentEntity.class.getMethod("getComponentConfigs");
            getProviderIdMethod = ComponentEntity.class.getMethod("getProviderId");
            readProviderIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_providerId");
            // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
            // interface rather than on the entity class.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setComponentConfigsMethod = ComponentEntity.class.getMethod("setComponentConfigs", Set.class);
            readParentIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_parentId");
            hashCodeMethod = ComponentEntity.class.getMethod("hashCode");
            getNameMethod = ComponentEntity.class.getMethod("getName");
            writeProviderIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_providerId", String.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setSubTypeMethod = ComponentEntity.class.getMethod("setSubType", String.class);
            getRealmMethod = ComponentEntity.class.getMethod("getRealm");
            setIdMethod = ComponentEntity.class.getMethod("setId", String.class);
            readNameMethod = ComponentEntity.class.getMethod("$$_hibernate_read_name");
            // getDeclaredMethod is needed here because Object.clone is protected, and getMethod
            // would not find it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeParentIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_parentId", String.class);
            readComponentConfigsMethod = ComponentEntity.class.getMethod("$$_hibernate_read_componentConfigs");
            setParentIdMethod = ComponentEntity.class.getMethod("setParentId", String.class);
            setRealmMethod = ComponentEntity.class.getMethod("setRealm", RealmEntity.class);
            getIdMethod = ComponentEntity.class.getMethod("getId");
            readIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_id");
            writeComponentConfigsMethod = ComponentEntity.class.getMethod("$$_hibernate_write_componentConfigs", Set.class);
            setNameMethod = ComponentEntity.class.getMethod("setName", String.class);
            getSubTypeMethod = ComponentEntity.class.getMethod("getSubType");
            writeSubTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_write_subType", String.class);
        } catch (Throwable thrown) {
            // A NoSuchMethodException or any other failure escapes the static initializer; the JVM
            // wraps non-Error throwables in ExceptionInInitializerError. The class then fails to
            // initialize, so a renamed or retyped entity method breaks the proxy as soon as it
            // loads.
            throw rethrow(thrown);
        }
    }
}
