/*
 * A lazy-loading proxy subclass of ClientAttributeEntity. Each entity accessor, field read/write
 * hook, equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer call is
 * routed through intercept$. That method hands Hibernate's InterceptorDispatcher the reflected
 * Method, the arguments, a fallback stub and the interceptor held in $$_hibernate_interceptor. The
 * Method handles are resolved once in the static initializer and shared by all instances. The
 * entity-entry, managed-entity link, instance-id and dirty-tracking members skip the interceptor
 * and call straight into the superclass. The interceptor field is set only by
 * $$_hibernate_set_interceptor, and until then intercepted calls pass a null interceptor to the
 * dispatcher.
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
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class ClientAttributeEntity$HibernateProxy extends ClientAttributeEntity implements HibernateProxy, ProxyConfiguration {
	/**
	 * Per-instance interceptor, read on every intercepted call and written only by
	 * $$_hibernate_set_interceptor, with no synchronization between the two.
	 */
	private Interceptor $$_hibernate_interceptor;
	/**
	 * These static handles tell the dispatcher which operation is being intercepted, so each must
	 * name a method that really exists on the class it is looked up in.
	 */
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method equalsMethod;
	private static final Method getClientMethod;
	private static final Method setClientMethod;
	private static final Method cloneMethod;
	private static final Method setNameMethod;
	private static final Method writeNameMethod;
	private static final Method readValueMethod;
	private static final Method getNameMethod;
	private static final Method toStringMethod;
	private static final Method setValueMethod;
	private static final Method writeClientMethod;
	private static final Method hashCodeMethod;
	private static final Method readNameMethod;
	private static final Method readClientMethod;
	private static final Method getValueMethod;
	private static final Method writeValueMethod;
	private static final Method writeReplaceMethod;

	protected Object clone() throws CloneNotSupportedException {
		return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public String toString() {
		return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public ClientEntity getClient() {
		// The interceptor's result is cast to ClientEntity, so a result of any other type fails
		// here with ClassCastException.
		return (ClientEntity)intercept$(this, getClientMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void setClient(ClientEntity objectReference) {
		intercept$(this, setClientMethod, new Object[]{objectReference}, null, this.$$_hibernate_interceptor);
	}

	public String getName() {
		return (String)intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void setName(String name) {
		intercept$(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
	}

	public String getValue() {
		return (String)intercept$(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void setValue(String value) {
		intercept$(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
	}

	public boolean equals(Object other) {
		// Unlike the object-returning methods, which pass null, equals passes false and hashCode
		// passes 0 as the stub. The result is then unboxed from Boolean or Integer, so a null
		// result would throw NullPointerException.
		return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
	}

	public int hashCode() {
		return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
	}

	/**
	 * From here through $$_hibernate_getCollectionTracker, every member delegates straight to
	 * ClientAttributeEntity's own implementation. The persistence context's bookkeeping on the
	 * proxy therefore never reaches the interceptor.
	 */
	public Object $$_hibernate_getEntityInstance() {
		return super.$$_hibernate_getEntityInstance();
	}

	public EntityEntry $$_hibernate_getEntityEntry() {
		return super.$$_hibernate_getEntityEntry();
	}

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

	public void $$_hibernate_setUseTracker(boolean useTracking) {
		super.$$_hibernate_setUseTracker(useTracking);
	}

	public int $$_hibernate_getInstanceId() {
		return super.$$_hibernate_getInstanceId();
	}

	public void $$_hibernate_setInstanceId(int instanceId) {
		super.$$_hibernate_setInstanceId(instanceId);
	}

	/**
	 * Sets the entry, both neighbours and the instance id in one call and returns whatever the
	 * superclass returns.
	 */
	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
		return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
	}

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return super.$$_hibernate_getInterceptor();
	}

	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
		super.$$_hibernate_setInterceptor(interceptor);
	}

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

	/**
	 * The field hooks for client, name and value are intercepted just like the public accessors.
	 * Field-level reads and writes on the proxy therefore also go through the interceptor instead
	 * of touching the proxy's own inherited fields.
	 */
	public ClientEntity $$_hibernate_read_client() {
		return (ClientEntity)intercept$(this, readClientMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_client(ClientEntity value) {
		intercept$(this, writeClientMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
	}

	public String $$_hibernate_read_name() {
		return (String)intercept$(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_name(String value) {
		intercept$(this, writeNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
	}

	public String $$_hibernate_read_value() {
		return (String)intercept$(this, readValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_value(String value) {
		intercept$(this, writeValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
	}

	/**
	 * Resolved on HibernateProxy rather than on the entity, so what Java serialization writes for
	 * this proxy is decided by the interceptor.
	 */
	public Object writeReplace() {
		return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public LazyInitializer getHibernateLazyInitializer() {
		return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	/**
	 * A plain assignment that is not intercepted, so installing the interceptor never calls the
	 * dispatcher.
	 */
	public void $$_hibernate_set_interceptor(Interceptor interceptor) {
		this.$$_hibernate_interceptor = interceptor;
	}

	static {
		// Any lookup failure, such as NoSuchMethodException for a missing method, is rethrown
		// unchecked. That aborts class initialization, so the proxy class cannot be used at all.
		try {
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			// getMethod on ClientAttributeEntity returns the entity's own override of equals or
			// hashCode if it declares one, or else the one inherited from Object.
			equalsMethod = ClientAttributeEntity.class.getMethod("equals", Object.class);
			getClientMethod = ClientAttributeEntity.class.getMethod("getClient");
			setClientMethod = ClientAttributeEntity.class.getMethod("setClient", ClientEntity.class);
			// clone is protected on Object, so it needs getDeclaredMethod, because getMethod only
			// finds public methods.
			cloneMethod = Object.class.getDeclaredMethod("clone");
			setNameMethod = ClientAttributeEntity.class.getMethod("setName", String.class);
			writeNameMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
			readValueMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_read_value");
			getNameMethod = ClientAttributeEntity.class.getMethod("getName");
			toStringMethod = Object.class.getMethod("toString");
			setValueMethod = ClientAttributeEntity.class.getMethod("setValue", String.class);
			writeClientMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_write_client", ClientEntity.class);
			hashCodeMethod = ClientAttributeEntity.class.getMethod("hashCode");
			readNameMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_read_name");
			readClientMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_read_client");
			getValueMethod = ClientAttributeEntity.class.getMethod("getValue");
			writeValueMethod = ClientAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The single funnel for all intercepted calls. InterceptorDispatcher.intercept is declared to
	 * throw Throwable, so the catch turns that into an unchecked throw. This lets the overriding
	 * methods keep their original signatures without throws clauses.
	 */
	private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
		try {
			return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchecked by casting it to an inferred type parameter
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		// The cast is unchecked, so no type check happens at runtime and the original exception
		// object propagates unchanged, whether checked or not. The RuntimeException return type
		// only lets callers write throw rethrow(...), and the method never actually returns.
		throw (T) exception;
	}
}
