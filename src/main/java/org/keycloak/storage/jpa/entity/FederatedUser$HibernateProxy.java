package org.keycloak.storage.jpa.entity;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class FederatedUser$HibernateProxy
		extends FederatedUser
		implements HibernateProxy, ProxyConfiguration
{
	// fields
	private Interceptor $$_hibernate_interceptor;

	// methods
	public int hashCode() {
		// The stub 0 matches the int return type, and the dispatcher's Object result is unboxed
		// through Integer, so the interceptor must return an Integer here.
		return ((Integer) intercept$(this, hashCodeMethod,  new Object[0] , 0, $$_hibernate_interceptor)).intValue();
	}

	public boolean equals(Object argument0) {
		// The stub is false to match the boolean return type; the argument is wrapped in a
		// one-element array so the dispatcher can pass it on reflectively.
		return ((Boolean) intercept$(this, equalsMethod, new Object[] { argument0 } , false, $$_hibernate_interceptor)).booleanValue();
	}

	protected Object clone() throws CloneNotSupportedException {
		return (Object) intercept$(this, cloneMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public String toString() {
		return (String) intercept$(this, toStringMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public java.lang.String getId() {
		// The value is not read from the inherited field by super.getId(), but is whatever the
		// interceptor returns for getIdMethod.
		return (java.lang.String) intercept$(this, getIdMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void setId(java.lang.String argument0) {
		// Setters pass a null stub because they return void; the dispatcher's result is discarded.
		intercept$(this, setIdMethod, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public java.lang.String getRealmId() {
		return (java.lang.String) intercept$(this, getRealmIdMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void setRealmId(java.lang.String argument0) {
		intercept$(this, setRealmIdMethod, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public java.lang.String getStorageProviderId() {
		return (java.lang.String) intercept$(this, getStorageProviderIdMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void setStorageProviderId(java.lang.String argument0) {
		intercept$(this, setStorageProviderIdMethod, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public Object $$_hibernate_getEntityInstance() {
		// The methods from here through $$_hibernate_getCollectionTracker call super directly, so
		// they read and write this proxy object's own inherited state and never reach the
		// interceptor.
		return super.$$_hibernate_getEntityInstance();
	}

	public EntityEntry $$_hibernate_getEntityEntry() {
		return super.$$_hibernate_getEntityEntry();
	}

	public void $$_hibernate_setEntityEntry(EntityEntry argument0) {
		super.$$_hibernate_setEntityEntry(argument0);
	}

	public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
		return super.$$_hibernate_getPreviousManagedEntity();
	}

	public void $$_hibernate_setPreviousManagedEntity(ManagedEntity argument0) {
		super.$$_hibernate_setPreviousManagedEntity(argument0);
	}

	public ManagedEntity $$_hibernate_getNextManagedEntity() {
		return super.$$_hibernate_getNextManagedEntity();
	}

	public void $$_hibernate_setNextManagedEntity(ManagedEntity argument0) {
		super.$$_hibernate_setNextManagedEntity(argument0);
	}

	public boolean $$_hibernate_useTracker() {
		return super.$$_hibernate_useTracker();
	}

	public void $$_hibernate_setUseTracker(boolean argument0) {
		super.$$_hibernate_setUseTracker(argument0);
	}

	public int $$_hibernate_getInstanceId() {
		return super.$$_hibernate_getInstanceId();
	}

	public void $$_hibernate_setInstanceId(int argument0) {
		super.$$_hibernate_setInstanceId(argument0);
	}

	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry argument0, ManagedEntity argument1, ManagedEntity argument2, int argument3) {
		return super.$$_hibernate_setPersistenceInfo(argument0, argument1, argument2, argument3);
	}

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return super.$$_hibernate_getInterceptor();
	}

	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor argument0) {
		super.$$_hibernate_setInterceptor(argument0);
	}

	public void $$_hibernate_trackChange(java.lang.String argument0) {
		super.$$_hibernate_trackChange(argument0);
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

	public void $$_hibernate_suspendDirtyTracking(boolean argument0) {
		super.$$_hibernate_suspendDirtyTracking(argument0);
	}

	public CollectionTracker $$_hibernate_getCollectionTracker() {
		return super.$$_hibernate_getCollectionTracker();
	}

	public java.lang.String $$_hibernate_read_id() {
		// The per-field read and write hooks are routed through the interceptor, unlike the
		// pass-through methods above, with Method handles looked up on FederatedUser.
		return (java.lang.String) intercept$(this, $$_hibernate_read_id2, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void $$_hibernate_write_id(java.lang.String argument0) {
		intercept$(this, $$_hibernate_write_id2, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_realmId() {
		return (java.lang.String) intercept$(this, $$_hibernate_read_realmId2, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void $$_hibernate_write_realmId(java.lang.String argument0) {
		intercept$(this, $$_hibernate_write_realmId2, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_storageProviderId() {
		return (java.lang.String) intercept$(this, $$_hibernate_read_storageProviderId2, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void $$_hibernate_write_storageProviderId(java.lang.String argument0) {
		intercept$(this, $$_hibernate_write_storageProviderId2, new Object[] { argument0 } , null, $$_hibernate_interceptor);
	}

	public Object writeReplace() {
		// Serialization calls writeReplace, and this resolves it through the interceptor, so the
		// object actually written is whatever the interceptor returns.
		return (Object) intercept$(this, writeReplaceMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public LazyInitializer getHibernateLazyInitializer() {
		return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0] , null, $$_hibernate_interceptor);
	}

	public void $$_hibernate_set_interceptor(Interceptor argument0) {
		// This is the only place the interceptor field is assigned; until it is called, every
		// intercepted method passes null as the interceptor to the dispatcher.
		$$_hibernate_interceptor = argument0;
	}

	private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
		try {
			// This is the single funnel for all intercepted calls; self is this proxy, and stub is
			// a default value of the caller's return type.
			return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
		} catch (Throwable t) {
			// Writing throw in front of rethrow satisfies the compiler that the method never
			// returns normally, while rethrow itself throws the original Throwable unchanged.
			throw rethrow(t);
		}
	}

	// rethrows any throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, and the cast is erased at run time,
		// so checked exceptions pass through without being declared or wrapped.
		throw (T) thrown;
	}

	// constructors
	public FederatedUser$HibernateProxy() {
		// The interceptor field stays null after construction; $$_hibernate_set_interceptor has to
		// be called before intercepted methods reach a real interceptor.
		super();
	}

	// static initializer
	static {
		try {
			// The order of these lookups does not matter. If any lookup fails, the exception is
			// rethrown out of the static initializer, the JVM reports class initialization
			// failure, and the proxy class becomes unusable.
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
			// These lookups require FederatedUser to expose each named read and write hook
			// publicly with exactly these parameter types, because getMethod finds only public
			// methods.
			$$_hibernate_read_storageProviderId2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_read_storageProviderId", new Class[0]);
			$$_hibernate_write_storageProviderId2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_write_storageProviderId", new Class[] { java.lang.String.class });
			equalsMethod = Object.class.getMethod("equals", new Class[] { Object.class });
			// Object.clone is protected, so getMethod would not find it; getDeclaredMethod on
			// Object returns it regardless of access.
			cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
			setIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("setId", new Class[] { java.lang.String.class });
			hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
			$$_hibernate_read_id2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_read_id", new Class[0]);
			$$_hibernate_read_realmId2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
			getIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("getId", new Class[0]);
			toStringMethod = Object.class.getMethod("toString", new Class[0]);
			setStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("setStorageProviderId", new Class[] { java.lang.String.class });
			getStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("getStorageProviderId", new Class[0]);
			$$_hibernate_write_realmId2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_write_realmId", new Class[] { java.lang.String.class });
			setRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("setRealmId", new Class[] { java.lang.String.class });
			// writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
			// interface rather than on the entity, so the interceptor sees the interface's Method.
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
			getRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("getRealmId", new Class[0]);
			$$_hibernate_write_id2 = org.keycloak.storage.jpa.entity.FederatedUser.class.getMethod("$$_hibernate_write_id", new Class[] { java.lang.String.class });
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}

	// fields (static)
	private static final Method hashCodeMethod;
	/**
	 * Each static final field here is assigned exactly once in the static initializer above, and
	 * Java's definite-assignment rules require that.
	 */
	private static final Method equalsMethod;
	private static final Method cloneMethod;
	private static final Method toStringMethod;
	private static final Method getIdMethod;
	private static final Method setIdMethod;
	private static final Method getRealmIdMethod;
	private static final Method setRealmIdMethod;
	private static final Method getStorageProviderIdMethod;
	private static final Method setStorageProviderIdMethod;
	private static final Method $$_hibernate_read_id2;
	private static final Method $$_hibernate_write_id2;
	private static final Method $$_hibernate_read_realmId2;
	private static final Method $$_hibernate_write_realmId2;
	private static final Method $$_hibernate_read_storageProviderId2;
	private static final Method $$_hibernate_write_storageProviderId2;
	private static final Method writeReplaceMethod;
	private static final Method getHibernateLazyInitializerMethod;
}
