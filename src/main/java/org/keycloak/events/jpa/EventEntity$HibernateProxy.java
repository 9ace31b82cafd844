/*
 * Stands in for an EventEntity whose state is reached through a ProxyConfiguration.Interceptor.
 * Every getX/setX override, each $$_hibernate_read_/$$_hibernate_write_ accessor, hashCode,
 * equals, clone, toString, writeReplace and getHibernateLazyInitializer packs its arguments into
 * an array. It hands them to intercept$ together with a Method handle resolved once in the static
 * block and the interceptor held in the single instance field. The persistence-context bookkeeping
 * methods, from $$_hibernate_getEntityInstance to $$_hibernate_getCollectionTracker, skip that
 * route and call the inherited EventEntity code directly. Each intercepted call reads the
 * interceptor field at the moment it runs, so installing or replacing the interceptor through
 * $$_hibernate_set_interceptor affects every later call.
 */
package org.keycloak.events.jpa;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Subclassing EventEntity lets this object be passed wherever an EventEntity is expected.
 * HibernateProxy contributes writeReplace and getHibernateLazyInitializer, and ProxyConfiguration
 * contributes the $$_hibernate_set_interceptor hook.
 */
public class EventEntity$HibernateProxy extends org.keycloak.events.jpa.EventEntity implements HibernateProxy, ProxyConfiguration {
	/**
	 * Receiver of every intercepted call; it stays null until $$_hibernate_set_interceptor is
	 * called, and it is passed as given to the dispatcher each time.
	 */
	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
	/**
	 * These handles are looked up once when the class loads and reused on every call, so no call
	 * pays for a reflective lookup; the handle passed along tells the interceptor which member was
	 * invoked.
	 */
	private static final Method setSessionIdMethod;
	private static final Method writeRealmIdMethod;
	private static final Method getTypeMethod;
	private static final Method getErrorMethod;
	private static final Method readIdMethod;
	private static final Method getTimeMethod;
	private static final Method getUserIdMethod;
	private static final Method writeIdMethod;
	private static final Method writeSessionIdMethod;
	private static final Method hashCodeMethod;
	private static final Method setUserIdMethod;
	private static final Method setRealmIdMethod;
	private static final Method getIpAddressMethod;
	private static final Method readDetailsJsonMethod;
	private static final Method readRealmIdMethod;
	private static final Method toStringMethod;
	private static final Method getRealmIdMethod;
	private static final Method writeClientIdMethod;
	private static final Method writeUserIdMethod;
	private static final Method setDetailsJsonMethod;
	private static final Method readClientIdMethod;
	private static final Method setIpAddressMethod;
	private static final Method writeReplaceMethod;
	private static final Method getDetailsJsonMethod;
	private static final Method writeDetailsJsonLongValueMethod;
	private static final Method writeTypeMethod;
	private static final Method setErrorMethod;
	private static final Method writeIpAddressMethod;
	private static final Method readTypeMethod;
	private static final Method writeDetailsJsonMethod;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method setTypeMethod;
	private static final Method readUserIdMethod;
	private static final Method getIdMethod;
	private static final Method writeErrorMethod;
	private static final Method getClientIdMethod;
	private static final Method readSessionIdMethod;
	private static final Method readErrorMethod;
	private static final Method writeTimeMethod;
	private static final Method equalsMethod;
	private static final Method setClientIdMethod;
	private static final Method readIpAddressMethod;
	private static final Method cloneMethod;
	private static final Method readDetailsJsonLongValueMethod;
	private static final Method readTimeMethod;
	private static final Method getSessionIdMethod;
	private static final Method setTimeMethod;
	private static final Method setIdMethod;
	static {
		// Each lookup uses the exact name and parameter types of the member being overridden, for
		// example setTime with long.class rather than Long.class; a renamed method or changed
		// parameter type in EventEntity makes getMethod throw NoSuchMethodException here.
		try {
			setSessionIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setSessionId", String.class);
			writeRealmIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_realmId", String.class
			);
			getTypeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getType");
			getErrorMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getError");
			readIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_id");
			getTimeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getTime");
			getUserIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getUserId");
			writeIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_id", String.class
			);
			writeSessionIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_sessionId", String.class
			);
			// hashCode, toString and equals are resolved on Object, so the handle given to the
			// interceptor is Object's declaration even if EventEntity overrides it; getMethod
			// finds them because they are public.
			hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
			setUserIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setUserId", String.class);
			setRealmIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setRealmId", String.class);
			getIpAddressMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getIpAddress");
			readDetailsJsonMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_detailsJson");
			readRealmIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_realmId");
			toStringMethod = java.lang.Object.class.getMethod("toString");
			getRealmIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getRealmId");
			writeClientIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_clientId", String.class
			);
			writeUserIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_userId", String.class
			);
			setDetailsJsonMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setDetailsJson", String.class);
			readClientIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_clientId");
			setIpAddressMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setIpAddress", String.class);
			// These two handles come from the HibernateProxy interface, not from the entity class,
			// because the members belong to the proxy contract.
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
			getDetailsJsonMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getDetailsJson");
			writeDetailsJsonLongValueMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_detailsJsonLongValue", String.class
			);
			writeTypeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_type", String.class
			);
			setErrorMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setError", String.class);
			writeIpAddressMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_ipAddress", String.class
			);
			readTypeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_type");
			writeDetailsJsonMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_detailsJson", String.class
			);
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			setTypeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setType", String.class);
			readUserIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_userId");
			getIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getId");
			writeErrorMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_error", String.class
			);
			getClientIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getClientId");
			readSessionIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_sessionId");
			readErrorMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_error");
			writeTimeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_write_time", long.class
			);
			equalsMethod = java.lang.Object.class.getMethod("equals", Object.class);
			setClientIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setClientId", String.class);
			readIpAddressMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_ipAddress");
			// Object.clone is protected and getMethod returns only public members, so clone has to
			// be found with getDeclaredMethod on Object itself.
			cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
			readDetailsJsonLongValueMethod = org.keycloak.events.jpa.EventEntity.class.getMethod(
				"$$_hibernate_read_detailsJsonLongValue"
			);
			readTimeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("$$_hibernate_read_time");
			getSessionIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("getSessionId");
			setTimeMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setTime", long.class);
			setIdMethod = org.keycloak.events.jpa.EventEntity.class.getMethod("setId", String.class);
		} catch (final Throwable throwable) {
			// A failed lookup leaves the static initializer as a throwable; a checked one such as
			// NoSuchMethodException reaches the first user of the class wrapped in
			// ExceptionInInitializerError, and later uses of the class fail with
			// NoClassDefFoundError.
			throw rethrow(throwable);
		}
	}

	/**
	 * The result is cast to Integer and unboxed, which is why the stub is a boxed 0 and not null:
	 * a null reaching intValue() would throw NullPointerException.
	 */
	public int hashCode() {
		return ((java.lang.Integer) intercept$(
			this, hashCodeMethod, new java.lang.Object[0], 0, this.$$_hibernate_interceptor
		)).intValue();
	}

	/**
	 * The single argument travels in a one-element array, and Boolean.FALSE is the stub because
	 * the result is unboxed with booleanValue().
	 */
	public boolean equals(final java.lang.Object object) {
		return ((java.lang.Boolean) intercept$(
			this, equalsMethod, new java.lang.Object[] { object },
			Boolean.FALSE, this.$$_hibernate_interceptor
		)).booleanValue();
	}

	/**
	 * Declared with CloneNotSupportedException to match Object.clone, but any throwable coming
	 * back from the interceptor, checked or not, leaves through rethrow as it is.
	 */
	protected Object clone() throws CloneNotSupportedException {
		return intercept$(
			this, cloneMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String toString() {
		return (java.lang.String) intercept$(
			this, toStringMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * Reference-returning getters here and below pass null as the stub and cast the interceptor's
	 * result; a result of the wrong type surfaces at the caller as ClassCastException.
	 */
	public java.lang.String getId() {
		return (java.lang.String) intercept$(
			this, getIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * Setters discard the interceptor's return value; the new value goes nowhere but into the
	 * argument array, as no inherited field is written in this method.
	 */
	public void setId(final java.lang.String id) {
		intercept$(
			this, setIdMethod, new java.lang.Object[] { id }, null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * The stub is 0L, a Long, not plain 0: 0 would box to Integer, and if that stub were ever
	 * returned the cast to Long would throw ClassCastException before longValue() runs.
	 */
	public long getTime() {
		return ((java.lang.Long) intercept$(
			this, getTimeMethod, new java.lang.Object[0], 0L,
			this.$$_hibernate_interceptor
		)).longValue();
	}

	/**
	 * The primitive time is autoboxed to Long when stored in the Object[] argument array, since
	 * the array cannot hold a long directly.
	 */
	public void setTime(final long time) {
		intercept$(
			this, setTimeMethod, new java.lang.Object[] { time }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getType() {
		return (java.lang.String) intercept$(
			this, getTypeMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setType(final java.lang.String type) {
		intercept$(
			this, setTypeMethod, new java.lang.Object[] { type }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getRealmId() {
		return (java.lang.String) intercept$(
			this, getRealmIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setRealmId(final java.lang.String realmId) {
		intercept$(
			this, setRealmIdMethod, new java.lang.Object[] { realmId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getClientId() {
		return (java.lang.String) intercept$(
			this, getClientIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setClientId(final java.lang.String clientId) {
		intercept$(
			this, setClientIdMethod, new java.lang.Object[] { clientId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getUserId() {
		return (java.lang.String) intercept$(
			this, getUserIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setUserId(final java.lang.String userId) {
		intercept$(
			this, setUserIdMethod, new java.lang.Object[] { userId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getSessionId() {
		return (java.lang.String) intercept$(
			this, getSessionIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setSessionId(final java.lang.String sessionId) {
		intercept$(
			this, setSessionIdMethod, new java.lang.Object[] { sessionId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getIpAddress() {
		return (java.lang.String) intercept$(
			this, getIpAddressMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setIpAddress(final java.lang.String ipAddress) {
		intercept$(
			this, setIpAddressMethod, new java.lang.Object[] { ipAddress }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getError() {
		return (java.lang.String) intercept$(
			this, getErrorMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setError(final java.lang.String error) {
		intercept$(
			this, setErrorMethod, new java.lang.Object[] { error }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String getDetailsJson() {
		return (java.lang.String) intercept$(
			this, getDetailsJsonMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void setDetailsJson(final java.lang.String detailsJson) {
		intercept$(
			this, setDetailsJsonMethod, new java.lang.Object[] { detailsJson }, null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * This method and those after it up to $$_hibernate_getCollectionTracker bypass the
	 * interceptor and run the inherited code on this proxy object's own inherited state, not on
	 * any object the interceptor may route to.
	 */
	public java.lang.Object $$_hibernate_getEntityInstance() {
		return super.$$_hibernate_getEntityInstance();
	}

	public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
		return super.$$_hibernate_getEntityEntry();
	}

	public void $$_hibernate_setEntityEntry(
		final org.hibernate.engine.spi.EntityEntry entityEntry) {
		super.$$_hibernate_setEntityEntry(entityEntry);
	}

	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
		return super.$$_hibernate_getPreviousManagedEntity();
	}

	public void $$_hibernate_setPreviousManagedEntity(
		final org.hibernate.engine.spi.ManagedEntity previous) {
		super.$$_hibernate_setPreviousManagedEntity(previous);
	}

	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
		return super.$$_hibernate_getNextManagedEntity();
	}

	public void $$_hibernate_setNextManagedEntity(
		final org.hibernate.engine.spi.ManagedEntity next) {
		super.$$_hibernate_setNextManagedEntity(next);
	}

	public boolean $$_hibernate_useTracker() {
		return super.$$_hibernate_useTracker();
	}

	public void $$_hibernate_setUseTracker(final boolean useTracker) {
		super.$$_hibernate_setUseTracker(useTracker);
	}

	public int $$_hibernate_getInstanceId() {
		return super.$$_hibernate_getInstanceId();
	}

	public void $$_hibernate_setInstanceId(final int instanceId) {
		super.$$_hibernate_setInstanceId(instanceId);
	}

	/**
	 * Entry, neighbours and instance id are all set in one call, and the inherited method's result
	 * is returned; like the single setters around it, this call is never intercepted.
	 */
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(
																				final org.hibernate.engine.spi.EntityEntry entry,
																				final org.hibernate.engine.spi.ManagedEntity previous,
																				final org.hibernate.engine.spi.ManagedEntity next,
																				final int instanceId) {
		return super.$$_hibernate_setPersistenceInfo(
			entry, previous, next, instanceId
		);
	}

	/**
	 * The PersistentAttributeInterceptor handled here belongs to the inherited EventEntity state
	 * and is a different object from the private ProxyConfiguration.Interceptor field above;
	 * setting one leaves the other unchanged.
	 */
	public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return super.$$_hibernate_getInterceptor();
	}

	public void $$_hibernate_setInterceptor(
		final org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
		super.$$_hibernate_setInterceptor(interceptor);
	}

	/**
	 * The dirty-attribute methods report only what is tracked on this proxy object itself; none of
	 * the intercepted setters in this class calls $$_hibernate_trackChange.
	 */
	public void $$_hibernate_trackChange(final java.lang.String attributeName) {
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

	public void $$_hibernate_suspendDirtyTracking(final boolean resume) {
		super.$$_hibernate_suspendDirtyTracking(resume);
	}

	public CollectionTracker $$_hibernate_getCollectionTracker() {
		return super.$$_hibernate_getCollectionTracker();
	}

	/**
	 * Field-level read and write accessors are routed just like the public getters and setters,
	 * each with its own Method handle, so the interceptor can tell a direct field access from a
	 * property call.
	 */
	public java.lang.String $$_hibernate_read_id() {
		return (java.lang.String) intercept$(
			this, readIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_id(final java.lang.String id) {
		intercept$(
			this, writeIdMethod, new java.lang.Object[] { id }, null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * This method uses the same 0L stub as getTime, for the same unboxing reason.
	 */
	public long $$_hibernate_read_time() {
		return ((java.lang.Long) intercept$(
			this, readTimeMethod, new java.lang.Object[0], 0L,
			this.$$_hibernate_interceptor
		)).longValue();
	}

	/**
	 * Like setTime, the long argument is boxed into the array; the handle was resolved with
	 * long.class to match this signature.
	 */
	public void $$_hibernate_write_time(final long time) {
		intercept$(
			this, writeTimeMethod, new java.lang.Object[] { time }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_type() {
		return (java.lang.String) intercept$(
			this, readTypeMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_type(final java.lang.String type) {
		intercept$(
			this, writeTypeMethod, new java.lang.Object[] { type }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_realmId() {
		return (java.lang.String) intercept$(
			this, readRealmIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_realmId(final java.lang.String realmId) {
		intercept$(
			this, writeRealmIdMethod, new java.lang.Object[] { realmId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_clientId() {
		return (java.lang.String) intercept$(
			this, readClientIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_clientId(final java.lang.String clientId) {
		intercept$(
			this, writeClientIdMethod, new java.lang.Object[] { clientId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_userId() {
		return (java.lang.String) intercept$(
			this, readUserIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_userId(final java.lang.String userId) {
		intercept$(
			this, writeUserIdMethod, new java.lang.Object[] { userId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_sessionId() {
		return (java.lang.String) intercept$(
			this, readSessionIdMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_sessionId(final java.lang.String sessionId) {
		intercept$(
			this, writeSessionIdMethod, new java.lang.Object[] { sessionId }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_ipAddress() {
		return (java.lang.String) intercept$(
			this, readIpAddressMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_ipAddress(final java.lang.String ipAddress) {
		intercept$(
			this, writeIpAddressMethod, new java.lang.Object[] { ipAddress }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_error() {
		return (java.lang.String) intercept$(
			this, readErrorMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_error(final java.lang.String error) {
		intercept$(
			this, writeErrorMethod, new java.lang.Object[] { error }, null,
			this.$$_hibernate_interceptor
		);
	}

	public java.lang.String $$_hibernate_read_detailsJson() {
		return (java.lang.String) intercept$(
			this, readDetailsJsonMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_detailsJson(final java.lang.String detailsJson) {
		intercept$(
			this, writeDetailsJsonMethod, new java.lang.Object[] { detailsJson }, null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * detailsJsonLongValue has read and write accessors in this class but no public getter or
	 * setter, so it is only reachable through these two methods.
	 */
	public java.lang.String $$_hibernate_read_detailsJsonLongValue() {
		return (java.lang.String) intercept$(
			this, readDetailsJsonLongValueMethod, new java.lang.Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_detailsJsonLongValue(final java.lang.String detailsJsonLongValue) {
		intercept$(
			this, writeDetailsJsonLongValueMethod, new java.lang.Object[] { detailsJsonLongValue }, null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * writeReplace is the Java serialization hook taken from HibernateProxy; the object to
	 * serialize in place of this proxy is whatever the interceptor returns, with null as the stub.
	 */
	public Object writeReplace() {
		return intercept$(
			this, writeReplaceMethod, new Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * The lazy initializer comes from the interceptor and is cast, so a result that is not a
	 * LazyInitializer fails with ClassCastException at this line.
	 */
	public LazyInitializer getHibernateLazyInitializer() {
		return (LazyInitializer) intercept$(
			this, getHibernateLazyInitializerMethod, new Object[0], null,
			this.$$_hibernate_interceptor
		);
	}

	/**
	 * This is the only write to the interceptor field; it may be called again to replace the
	 * interceptor, and a null argument is stored unchanged.
	 */
	public void $$_hibernate_set_interceptor(
		final ProxyConfiguration.Interceptor interceptor) {
		this.$$_hibernate_interceptor = interceptor;
	}

	/**
	 * Every intercepted member funnels through here, passing the proxy, the Method handle, the
	 * packed arguments, a stub matching the return type and the current interceptor. The
	 * dispatcher's result is returned unchanged for the caller to cast or unbox.
	 */
	private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
		try {
			return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
		} catch (Throwable t) {
			// InterceptorDispatcher.intercept is declared to throw Throwable, and rethrow lets a
			// checked exception escape from methods such as getId that declare none, without
			// wrapping it.
			throw rethrow(t);
		}
	}

	// Throws any throwable unchanged without having to declare it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable)
		throws T {
		// The cast to the type variable is erased and never checked at run time. With T inferred
		// as RuntimeException at each call site no throws clause is needed, and the
		// RuntimeException return type lets callers write throw rethrow(...) even though the
		// method never returns normally.
		throw (T) throwable;
	}
}
