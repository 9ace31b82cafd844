/*
 * Stands in for a PersistentClientSessionEntity by overriding its accessors, the Object methods
 * and the HibernateProxy methods, so that each call reaches a ProxyConfiguration.Interceptor as a
 * reflected Method plus an argument array. The Method objects are resolved once in the static
 * initializer and shared by every instance. Each overriding method packs its arguments and calls
 * intercept$, which forwards to Hibernate's InterceptorDispatcher and rethrows whatever it throws.
 * The entity-tracking hooks (entity entry, dirty attributes, instance id) are the exception: they
 * call the superclass directly and never reach the interceptor. The constructor leaves the
 * interceptor null, so it has to be installed through $$_hibernate_set_interceptor afterwards.
 */
package org.keycloak.models.jpa.session;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

// Lazy-loading proxy: intercepted calls are routed through the installed interceptor,
// which returns the given stub value while no interceptor is set.
public class PersistentClientSessionEntity$HibernateProxy extends PersistentClientSessionEntity implements HibernateProxy, ProxyConfiguration {

	/**
	 * Null from construction until $$_hibernate_set_interceptor runs; every intercepted method
	 * reads it at call time, so replacing it changes where all later calls go.
	 */
	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

	/**
	 * Reflected targets handed to the interceptor so it can tell which operation was called. Each
	 * is looked up by exact name and parameter types, so renaming a superclass method or changing
	 * a parameter type (for example setTimestamp's int) makes class loading fail.
	 */
	private static final Method getUserSessionIdMethod;
	private static final Method setTimestampMethod;
	private static final Method getOfflineMethod;
	private static final Method writeOfflineMethod;
	private static final Method hashCodeMethod;
	private static final Method writeUserSessionIdMethod;
	private static final Method readClientIdMethod;
	private static final Method writeDataMethod;
	private static final Method toStringMethod;
	private static final Method readVersionMethod;
	private static final Method getClientStorageProviderMethod;
	private static final Method readTimestampMethod;
	private static final Method getTimestampMethod;
	private static final Method readClientStorageProviderMethod;
	private static final Method writeReplaceMethod;
	private static final Method setExternalClientIdMethod;
	private static final Method writeClientStorageProviderMethod;
	private static final Method setClientIdMethod;
	private static final Method readExternalClientIdMethod;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method getExternalClientIdMethod;
	private static final Method readUserSessionIdMethod;
	private static final Method readOfflineMethod;
	private static final Method equalsMethod;
	private static final Method writeClientIdMethod;
	private static final Method cloneMethod;
	private static final Method setDataMethod;
	private static final Method setClientStorageProviderMethod;
	private static final Method writeTimestampMethod;
	private static final Method getClientIdMethod;
	private static final Method getDataMethod;
	private static final Method setUserSessionIdMethod;
	private static final Method writeVersionMethod;
	private static final Method readDataMethod;
	private static final Method setOfflineMethod;
	private static final Method writeExternalClientIdMethod;
	static {
		// getMethod sees only public members, inherited ones included. That is why the entity
		// accessors and $$_hibernate_ members are looked up on PersistentClientSessionEntity, the
		// Object methods on Object, and writeReplace and getHibernateLazyInitializer on the
		// HibernateProxy interface.
		try {
			getUserSessionIdMethod = PersistentClientSessionEntity.class.getMethod("getUserSessionId");
			setTimestampMethod = PersistentClientSessionEntity.class.getMethod("setTimestamp", int.class);
			getOfflineMethod = PersistentClientSessionEntity.class.getMethod("getOffline");
			writeOfflineMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_offline", String.class);
			hashCodeMethod = Object.class.getMethod("hashCode");
			writeUserSessionIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_userSessionId", String.class);
			readClientIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_clientId");
			writeDataMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_data", String.class);
			toStringMethod = Object.class.getMethod("toString");
			readVersionMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_version");
			getClientStorageProviderMethod = PersistentClientSessionEntity.class.getMethod("getClientStorageProvider");
			readTimestampMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_timestamp");
			getTimestampMethod = PersistentClientSessionEntity.class.getMethod("getTimestamp");
			readClientStorageProviderMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_clientStorageProvider");
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
			setExternalClientIdMethod = PersistentClientSessionEntity.class.getMethod("setExternalClientId", String.class);
			writeClientStorageProviderMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_clientStorageProvider", String.class);
			setClientIdMethod = PersistentClientSessionEntity.class.getMethod("setClientId", String.class);
			readExternalClientIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_externalClientId");
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			getExternalClientIdMethod = PersistentClientSessionEntity.class.getMethod("getExternalClientId");
			readUserSessionIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_userSessionId");
			readOfflineMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_offline");
			equalsMethod = Object.class.getMethod("equals", Object.class);
			writeClientIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
			// clone is protected on Object, so getMethod would throw NoSuchMethodException;
			// getDeclaredMethod also finds non-public members declared by that class.
			cloneMethod = Object.class.getDeclaredMethod("clone");
			setDataMethod = PersistentClientSessionEntity.class.getMethod("setData", String.class);
			setClientStorageProviderMethod = PersistentClientSessionEntity.class.getMethod("setClientStorageProvider", String.class);
			writeTimestampMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_timestamp", int.class);
			getClientIdMethod = PersistentClientSessionEntity.class.getMethod("getClientId");
			getDataMethod = PersistentClientSessionEntity.class.getMethod("getData");
			setUserSessionIdMethod = PersistentClientSessionEntity.class.getMethod("setUserSessionId", String.class);
			writeVersionMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_version", int.class);
			readDataMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_read_data");
			setOfflineMethod = PersistentClientSessionEntity.class.getMethod("setOffline", String.class);
			writeExternalClientIdMethod = PersistentClientSessionEntity.class.getMethod("$$_hibernate_write_externalClientId", String.class);
		}
		catch ( final Throwable e ) {
			// A failed lookup aborts class initialization. The JVM wraps the rethrown exception in
			// ExceptionInInitializerError, and any later use of the class fails with
			// NoClassDefFoundError.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Calls made before $$_hibernate_set_interceptor runs pass a null interceptor to the
	 * dispatcher.
	 */
	public PersistentClientSessionEntity$HibernateProxy () {
	}

	@Override
	public int hashCode () {
		// The stub 0 rather than null lets the Integer cast and intValue() succeed whenever the
		// dispatcher returns the stub; a null there would throw NullPointerException.
		return ( (Integer) intercept$(
				this,
				hashCodeMethod,
				new Object[0],
				0,
				$$_hibernate_interceptor
		)).intValue();
	}

	@Override
	public boolean equals (final Object other) {
		// other travels as the single argument; the stub false keeps booleanValue() from unboxing
		// null.
		return ( (Boolean) intercept$(
				this,
				equalsMethod,
				new Object[] { other },
				false,
				$$_hibernate_interceptor
		)).booleanValue();
	}

	@Override
	protected Object clone () throws CloneNotSupportedException {
		// CloneNotSupportedException is never thrown here directly. intercept$ rethrows any
		// throwable unchanged, though, so one coming out of the interceptor still reaches the
		// caller with its own type.
		return intercept$(
				this,
				cloneMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	@Override
	public String toString () {
		// Even toString goes through the interceptor, so logging or printing a proxy causes the
		// same interception as an attribute access.
		return (String) intercept$(
				this,
				toStringMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public String getUserSessionId () {
		// String getters pass an empty argument array and a null stub, then cast the result; a
		// result of any other type would raise ClassCastException here.
		return (String) intercept$(
				this,
				getUserSessionIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setUserSessionId (final String value) {
		// Setters discard the value returned by intercept$; the null stub is passed only because
		// the dispatcher takes one.
		intercept$(
				this,
				setUserSessionIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String getClientId () {
		return (String) intercept$(
				this,
				getClientIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setClientId (final String value) {
		intercept$(
				this,
				setClientIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String getClientStorageProvider () {
		return (String) intercept$(
				this,
				getClientStorageProviderMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setClientStorageProvider (final String value) {
		intercept$(
				this,
				setClientStorageProviderMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String getExternalClientId () {
		return (String) intercept$(
				this,
				getExternalClientIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setExternalClientId (final String value) {
		intercept$(
				this,
				setExternalClientIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public int getTimestamp () {
		// Like hashCode, int getters use the stub 0, so unboxing a returned stub yields 0 instead
		// of a NullPointerException.
		return ( (Integer) intercept$(
				this,
				getTimestampMethod,
				new Object[0],
				0,
				$$_hibernate_interceptor
		)).intValue();
	}

	public void setTimestamp (final int value) {
		// The primitive is boxed with Integer.valueOf because the argument array is Object[]; a
		// value of 42 reaches the interceptor as Integer 42.
		intercept$(
				this,
				setTimestampMethod,
				new Object[] { Integer.valueOf( value ) },
				null,
				$$_hibernate_interceptor
		);
	}

	public String getOffline () {
		return (String) intercept$(
				this,
				getOfflineMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setOffline (final String value) {
		intercept$(
				this,
				setOfflineMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String getData () {
		return (String) intercept$(
				this,
				getDataMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void setData (final String value) {
		intercept$(
				this,
				setDataMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	@Override
	public Object $$_hibernate_getEntityInstance () {
		// From here through $$_hibernate_getCollectionTracker, each hook runs the superclass
		// implementation on this proxy instance itself and bypasses $$_hibernate_interceptor.
		return super.$$_hibernate_getEntityInstance();
	}

	@Override
	public EntityEntry $$_hibernate_getEntityEntry () {
		return super.$$_hibernate_getEntityEntry();
	}

	@Override
	public void $$_hibernate_setEntityEntry (final EntityEntry entry) {
		super.$$_hibernate_setEntityEntry( entry );
	}

	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity () {
		return super.$$_hibernate_getPreviousManagedEntity();
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity (final ManagedEntity previous) {
		super.$$_hibernate_setPreviousManagedEntity( previous );
	}

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity () {
		return super.$$_hibernate_getNextManagedEntity();
	}

	@Override
	public void $$_hibernate_setNextManagedEntity (final ManagedEntity next) {
		super.$$_hibernate_setNextManagedEntity( next );
	}

	@Override
	public boolean $$_hibernate_useTracker () {
		return super.$$_hibernate_useTracker();
	}

	@Override
	public void $$_hibernate_setUseTracker (final boolean useTracker) {
		super.$$_hibernate_setUseTracker( useTracker );
	}

	@Override
	public int $$_hibernate_getInstanceId () {
		return super.$$_hibernate_getInstanceId();
	}

	@Override
	public void $$_hibernate_setInstanceId (final int instanceId) {
		super.$$_hibernate_setInstanceId( instanceId );
	}

	@Override
	public EntityEntry $$_hibernate_setPersistenceInfo (
			final EntityEntry entry,
			final ManagedEntity previous,
			final ManagedEntity next,
			final int instanceId
	) {
		// Forwards all four values in one call and returns whatever EntityEntry the superclass
		// returns.
		return super.$$_hibernate_setPersistenceInfo( entry, previous, next, instanceId );
	}

	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor () {
		// This getter and setter pair handles the superclass's PersistentAttributeInterceptor,
		// which is separate from the ProxyConfiguration.Interceptor in $$_hibernate_interceptor
		// that intercept$ uses.
		return super.$$_hibernate_getInterceptor();
	}

	@Override
	public void $$_hibernate_setInterceptor (final PersistentAttributeInterceptor interceptor) {
		super.$$_hibernate_setInterceptor( interceptor );
	}

	@Override
	public void $$_hibernate_trackChange (final String attributeName) {
		// Change tracking is not intercepted, so attribute names recorded here go to the
		// superclass logic on this proxy instance.
		super.$$_hibernate_trackChange( attributeName );
	}

	@Override
	public String[] $$_hibernate_getDirtyAttributes () {
		return super.$$_hibernate_getDirtyAttributes();
	}

	@Override
	public boolean $$_hibernate_hasDirtyAttributes () {
		return super.$$_hibernate_hasDirtyAttributes();
	}

	@Override
	public void $$_hibernate_clearDirtyAttributes () {
		super.$$_hibernate_clearDirtyAttributes();
	}

	@Override
	public void $$_hibernate_suspendDirtyTracking (final boolean suspend) {
		super.$$_hibernate_suspendDirtyTracking( suspend );
	}

	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker () {
		return super.$$_hibernate_getCollectionTracker();
	}

	public String $$_hibernate_read_userSessionId () {
		// The $$_hibernate_read_ and $$_hibernate_write_ accessors are intercepted like the public
		// getters and setters, each with its own Method, so the interceptor can tell them apart
		// from getUserSessionId and setUserSessionId.
		return (String) intercept$(
				this,
				readUserSessionIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_userSessionId (final String value) {
		intercept$(
				this,
				writeUserSessionIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String $$_hibernate_read_clientId () {
		return (String) intercept$(
				this,
				readClientIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_clientId (final String value) {
		intercept$(
				this,
				writeClientIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String $$_hibernate_read_clientStorageProvider () {
		return (String) intercept$(
				this,
				readClientStorageProviderMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_clientStorageProvider (final String value) {
		intercept$(
				this,
				writeClientStorageProviderMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String $$_hibernate_read_externalClientId () {
		return (String) intercept$(
				this,
				readExternalClientIdMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_externalClientId (final String value) {
		intercept$(
				this,
				writeExternalClientIdMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public int $$_hibernate_read_timestamp () {
		// int reader: the stub 0 serves the same unboxing purpose as in getTimestamp.
		return ( (Integer) intercept$(
				this,
				readTimestampMethod,
				new Object[0],
				0,
				$$_hibernate_interceptor
		)).intValue();
	}

	public void $$_hibernate_write_timestamp (final int value) {
		intercept$(
				this,
				writeTimestampMethod,
				new Object[] { Integer.valueOf( value ) },
				null,
				$$_hibernate_interceptor
		);
	}

	public int $$_hibernate_read_version () {
		// The version attribute has intercepted read and write accessors, but no public getter or
		// setter for it is overridden in this class.
		return ( (Integer) intercept$(
				this,
				readVersionMethod,
				new Object[0],
				0,
				$$_hibernate_interceptor
		)).intValue();
	}

	public void $$_hibernate_write_version (final int value) {
		intercept$(
				this,
				writeVersionMethod,
				new Object[] { Integer.valueOf( value ) },
				null,
				$$_hibernate_interceptor
		);
	}

	public String $$_hibernate_read_offline () {
		return (String) intercept$(
				this,
				readOfflineMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_offline (final String value) {
		intercept$(
				this,
				writeOfflineMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public String $$_hibernate_read_data () {
		return (String) intercept$(
				this,
				readDataMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_write_data (final String value) {
		intercept$(
				this,
				writeDataMethod,
				new Object[] { value },
				null,
				$$_hibernate_interceptor
		);
	}

	public Object writeReplace () {
		// The Method comes from HibernateProxy rather than the entity. When Java serialization
		// calls writeReplace, whatever the interceptor returns is serialized in place of this
		// proxy.
		return intercept$(
				this,
				writeReplaceMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public LazyInitializer getHibernateLazyInitializer () {
		// The LazyInitializer is obtained through the interceptor on every call; this class keeps
		// no field for it.
		return (LazyInitializer) intercept$(
				this,
				getHibernateLazyInitializerMethod,
				new Object[0],
				null,
				$$_hibernate_interceptor
		);
	}

	public void $$_hibernate_set_interceptor (final ProxyConfiguration.Interceptor interceptor) {
		// Plain assignment with no check. Passing null or calling it again simply replaces the
		// target for all later calls.
		$$_hibernate_interceptor = interceptor;
	}

	private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
		try {
			// The interceptor is passed on each call rather than cached, so a later
			// $$_hibernate_set_interceptor takes effect at once.
			return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
		} catch (Throwable t) {
			// Any throwable, checked or not, is rethrown as the same object without wrapping, so
			// callers see its own type even though these methods declare no checked exceptions.
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow (final Throwable throwable) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler asks for no throws
		// clause. The cast is unchecked and erased, so the original throwable is thrown as is. The
		// RuntimeException return type lets callers write throw sneakyThrow(...) to end the path;
		// the method never returns normally.
		throw (T)throwable;
	}
}
