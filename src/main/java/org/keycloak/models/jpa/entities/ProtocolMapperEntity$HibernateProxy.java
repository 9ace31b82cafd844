package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Lazy proxy for {@link ProtocolMapperEntity}: entity accessors are routed through the
 * Hibernate interceptor, while the enhancement bookkeeping methods go straight to the superclass.
 */
public class ProtocolMapperEntity$HibernateProxy
        extends ProtocolMapperEntity
        implements HibernateProxy, ProxyConfiguration {

    /**
     * Written only by $$_hibernate_set_interceptor and read by every routed call; until that
     * setter runs it is null, and routed calls pass null on to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * One cached Method per routed member, resolved once so calls skip the reflective lookup. All
     * are looked up on ProtocolMapperEntity except toString and clone (Object) and writeReplace
     * and getHibernateLazyInitializer (HibernateProxy), so the dispatcher sees those declarations
     * rather than this subclass's overrides.
     */
    private static final Method getClientMethod;
    private static final Method hashCodeMethod;
    private static final Method setProtocolMethod;
    private static final Method readProtocolMapperMethod;
    private static final Method setNameMethod;
    private static final Method readConfigMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method setConfigMethod;
    private static final Method equalsMethod;
    private static final Method setClientMethod;
    private static final Method readNameMethod;
    private static final Method writeClientScopeMethod;
    private static final Method writeReplaceMethod;
    private static final Method getProtocolMethod;
    private static final Method setIdMethod;
    private static final Method getConfigMethod;
    private static final Method writeProtocolMethod;
    private static final Method readClientMethod;
    private static final Method setProtocolMapperMethod;
    private static final Method writeNameMethod;
    private static final Method writeConfigMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeIdMethod;
    private static final Method getProtocolMapperMethod;
    private static final Method readClientScopeMethod;
    private static final Method getNameMethod;
    private static final Method cloneMethod;
    private static final Method setClientScopeMethod;
    private static final Method readProtocolMethod;
    private static final Method getClientScopeMethod;
    private static final Method readIdMethod;
    private static final Method writeProtocolMapperMethod;
    private static final Method writeClientMethod;

    static {
        // Each lookup names a signature by exact parameter types. If a name or parameter type no
        // longer matches ProtocolMapperEntity, getMethod throws NoSuchMethodException and the
        // class cannot initialize, so every listed name must stay in step with the entity.
        try {
            getClientMethod = ProtocolMapperEntity.class.getMethod("getClient");
            hashCodeMethod = ProtocolMapperEntity.class.getMethod("hashCode");
            setProtocolMethod = ProtocolMapperEntity.class.getMethod("setProtocol", String.class);
            readProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_protocolMapper");
            setNameMethod = ProtocolMapperEntity.class.getMethod("setName", String.class);
            readConfigMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_config");
            // Resolved on Object, so the Method handed over is Object.toString even if
            // ProtocolMapperEntity declares its own.
            toStringMethod = Object.class.getMethod("toString");
            getIdMethod = ProtocolMapperEntity.class.getMethod("getId");
            setConfigMethod = ProtocolMapperEntity.class.getMethod("setConfig", Map.class);
            equalsMethod = ProtocolMapperEntity.class.getMethod("equals", Object.class);
            setClientMethod = ProtocolMapperEntity.class.getMethod("setClient", ClientEntity.class);
            readNameMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_name");
            writeClientScopeMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getProtocolMethod = ProtocolMapperEntity.class.getMethod("getProtocol");
            setIdMethod = ProtocolMapperEntity.class.getMethod("setId", String.class);
            getConfigMethod = ProtocolMapperEntity.class.getMethod("getConfig");
            writeProtocolMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_protocol", String.class);
            readClientMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_client");
            setProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("setProtocolMapper", String.class);
            writeNameMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_name", String.class);
            writeConfigMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_config", Map.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            writeIdMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_id", String.class);
            getProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("getProtocolMapper");
            readClientScopeMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_clientScope");
            getNameMethod = ProtocolMapperEntity.class.getMethod("getName");
            // getDeclaredMethod is needed here because Object.clone is protected and getMethod
            // only returns public members.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setClientScopeMethod = ProtocolMapperEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
            readProtocolMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_protocol");
            getClientScopeMethod = ProtocolMapperEntity.class.getMethod("getClientScope");
            readIdMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_id");
            writeProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_protocolMapper", String.class);
            writeClientMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_client", ClientEntity.class);
        } catch (Throwable t) {
            // Any non-Error throwable thrown from a static initializer, including the checked
            // NoSuchMethodException, is wrapped by the JVM in ExceptionInInitializerError; later
            // uses of the class then fail with NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    @Override
    protected Object clone()
            throws CloneNotSupportedException {
        // No-argument calls pass a fresh empty array. A CloneNotSupportedException raised by the
        // interceptor reaches the caller as is, because intercept$ rethrows without wrapping.
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The result is cast, not converted, so a non-String value from the interceptor fails here
        // with ClassCastException; the same holds for every typed accessor below.
        return ((String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public String getId() {
        // None of the entity getters and setters read this object's own fields; the value is
        // whatever the interceptor returns for the cached Method. Setters wrap their single
        // argument in a one-element array, pass null as fallback and discard the result.
        return ((String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setId(String id) {
        intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return ((String) intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String getProtocol() {
        return ((String) intercept$(this, getProtocolMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setProtocol(String protocol) {
        intercept$(this, setProtocolMethod, new Object[]{protocol}, null, $$_hibernate_interceptor);
    }

    public String getProtocolMapper() {
        return ((String) intercept$(this, getProtocolMapperMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setProtocolMapper(String protocolMapper) {
        intercept$(this, setProtocolMapperMethod, new Object[]{protocolMapper}, null, $$_hibernate_interceptor);
    }

    public Map<String, String> getConfig() {
        // Unchecked cast: only the raw Map type is checked at runtime, so wrong key or value types
        // would only show up later, where the caller uses the entries.
        return ((Map<String, String>) intercept$(this, getConfigMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setConfig(Map<String, String> config) {
        intercept$(this, setConfigMethod, new Object[]{config}, null, $$_hibernate_interceptor);
    }

    public ClientEntity getClient() {
        // The associated ClientEntity comes from the interceptor on each call; the proxy keeps no
        // reference of its own.
        return ((ClientEntity) intercept$(this, getClientMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setClient(ClientEntity client) {
        intercept$(this, setClientMethod, new Object[]{client}, null, $$_hibernate_interceptor);
    }

    public ClientScopeEntity getClientScope() {
        return ((ClientScopeEntity) intercept$(this, getClientScopeMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        intercept$(this, setClientScopeMethod, new Object[]{clientScope}, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj) {
        // The fallback must be non-null because the Boolean result is unboxed, and a null would
        // throw NullPointerException; false is offered instead. obj is passed through unchanged,
        // null included.
        return ((Boolean) intercept$(this, equalsMethod, new Object[]{obj}, false, $$_hibernate_interceptor));
    }

    @Override
    public int hashCode() {
        // 0 is offered as a non-null fallback because the Integer result is unboxed to int.
        return ((Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor));
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here to $$_hibernate_removeDirtyFields, each bookkeeping method calls the
        // superclass on this proxy object and never reads $$_hibernate_interceptor. They therefore
        // work before an interceptor is set and do not go through the dispatcher.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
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
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next,
                                                       int instanceId) {
        // All four values are forwarded in the same order, and the superclass result is returned
        // unchanged.
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String name) {
        super.$$_hibernate_trackChange(name);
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

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    /**
     * The $$_hibernate_read_/write_ field accessors are routed like the public accessors, so even
     * field-level reads and writes on the proxy are answered by the interceptor, not by inherited
     * fields.
     */
    public String $$_hibernate_read_id() {
        return ((String) intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_id(String id) {
        intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return ((String) intercept$(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_protocol() {
        return ((String) intercept$(this, readProtocolMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_protocol(String protocol) {
        intercept$(this, writeProtocolMethod, new Object[]{protocol}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_protocolMapper() {
        return ((String) intercept$(this, readProtocolMapperMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_protocolMapper(String protocolMapper) {
        intercept$(this, writeProtocolMapperMethod, new Object[]{protocolMapper}, null, $$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_config() {
        // The raw Map type matches the signature looked up with Map.class; no generic cast is
        // applied.
        return ((Map) intercept$(this, readConfigMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_config(Map config) {
        intercept$(this, writeConfigMethod, new Object[]{config}, null, $$_hibernate_interceptor);
    }

    public ClientEntity $$_hibernate_read_client() {
        return ((ClientEntity) intercept$(this, readClientMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_client(ClientEntity client) {
        intercept$(this, writeClientMethod, new Object[]{client}, null, $$_hibernate_interceptor);
    }

    public ClientScopeEntity $$_hibernate_read_clientScope() {
        return ((ClientScopeEntity) intercept$(this, readClientScopeMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_write_clientScope(ClientScopeEntity clientScope) {
        intercept$(this, writeClientScopeMethod, new Object[]{clientScope}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Returned uncast. Java serialization calls writeReplace to choose the object written in
        // place of this one, so the interceptor decides what a serialized proxy becomes.
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Even the LazyInitializer lookup goes through the dispatcher; the cast means the result
        // must be a LazyInitializer or null.
        return ((LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Replaces any earlier interceptor; routed calls made afterwards use the new one because
        // they read this field each time.
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Shared path for every routed member: self is the proxy, m the cached Method, args the packed
     * arguments, stub the fallback value, and i the interceptor read by the caller.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Catching Throwable here lets the routed methods keep the entity's signatures without
            // throws clauses of their own.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The original throwable is rethrown, not a wrapper, so callers see the same exception
            // type the interceptor raised.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw".
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
            throws T {
        // The cast to T is erased, so no runtime check happens. At the call sites T is inferred as
        // RuntimeException, which is why they need no throws clause.
        throw (T) thrown;
    }
}
