/*
 * Stands in for a FederatedUserCredentialEntity that Hibernate may not have loaded yet. Each field
 * getter and setter overridden here, each $$_hibernate_read_/write_ accessor, and equals,
 * hashCode, toString, clone, writeReplace and getHibernateLazyInitializer become a call to
 * intercept$. That call carries a cached reflective Method, the argument array, a stub default and
 * the per-instance interceptor. The static initializer resolves all of those Method objects once,
 * when the class is initialized, and any failed lookup stops the class from initializing. The
 * interceptor field is the only per-instance state, and it stays null until
 * $$_hibernate_set_interceptor stores one.
 */
package org.keycloak.storage.jpa.entity;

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

/**
 * Lazy-loading proxy: entity calls are routed through the Hibernate interceptor,
 * while the enhancement bookkeeping methods go straight to the superclass.
 */
public class FederatedUserCredentialEntity$HibernateProxy
	extends FederatedUserCredentialEntity
	implements HibernateProxy, ProxyConfiguration
{
	static {
		// Each Method is resolved by name and exact parameter types. getMethod finds only public
		// members, inherited ones included, so a renamed or non-public accessor on the entity
		// fails here, when the class is initialized, rather than on its first call.
		try {
			setUserLabelMethod = FederatedUserCredentialEntity.class.getMethod("setUserLabel", (String.class));
			getUserLabelMethod = FederatedUserCredentialEntity.class.getMethod("getUserLabel");
			$$_hibernate_writeUserLabelMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_userLabel", (String.class));
			$$_hibernate_readUserLabelMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_userLabel");
			getTypeMethod = FederatedUserCredentialEntity.class.getMethod("getType");
			setTypeMethod = FederatedUserCredentialEntity.class.getMethod("setType", (String.class));
			$$_hibernate_writeTypeMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_type", (String.class));
			$$_hibernate_readTypeMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_type");
			getStorageProviderIdMethod = FederatedUserCredentialEntity.class.getMethod("getStorageProviderId");
			setStorageProviderIdMethod = FederatedUserCredentialEntity.class.getMethod("setStorageProviderId", (String.class));
			$$_hibernate_writeStorageProviderIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_storageProviderId", (String.class));
			$$_hibernate_readStorageProviderIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_storageProviderId");
			getCreatedDateMethod = FederatedUserCredentialEntity.class.getMethod("getCreatedDate");
			setCreatedDateMethod = FederatedUserCredentialEntity.class.getMethod("setCreatedDate", (Long.class));
			$$_hibernate_writeCreatedDateMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_createdDate", (Long.class));
			$$_hibernate_readCreatedDateMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_createdDate");
			getUserIdMethod = FederatedUserCredentialEntity.class.getMethod("getUserId");
			setUserIdMethod = FederatedUserCredentialEntity.class.getMethod("setUserId", (String.class));
			$$_hibernate_writeUserIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_userId", (String.class));
			$$_hibernate_readUserIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_userId");
			getRealmIdMethod = FederatedUserCredentialEntity.class.getMethod("getRealmId");
			setRealmIdMethod = FederatedUserCredentialEntity.class.getMethod("setRealmId", (String.class));
			$$_hibernate_writeRealmIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_realmId", (String.class));
			$$_hibernate_readRealmIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_realmId");
			getPriorityMethod = FederatedUserCredentialEntity.class.getMethod("getPriority");
			// The int accessors are looked up with Integer.TYPE, the class object for primitive
			// int. Integer.class would ask for a setPriority(Integer) overload and throw
			// NoSuchMethodException.
			setPriorityMethod = FederatedUserCredentialEntity.class.getMethod("setPriority", (Integer.TYPE));
			$$_hibernate_writePriorityMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_priority", (Integer.TYPE));
			$$_hibernate_readPriorityMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_priority");
			// clone is protected on Object, so getDeclaredMethod is needed here; getMethod returns
			// only public methods and would fail for it.
			cloneMethod = Object.class.getDeclaredMethod("clone");
			getIdMethod = FederatedUserCredentialEntity.class.getMethod("getId");
			setIdMethod = FederatedUserCredentialEntity.class.getMethod("setId", (String.class));
			$$_hibernate_writeIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_id", (String.class));
			$$_hibernate_readIdMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_id");
			getSecretDataMethod = FederatedUserCredentialEntity.class.getMethod("getSecretData");
			setSecretDataMethod = FederatedUserCredentialEntity.class.getMethod("setSecretData", (String.class));
			$$_hibernate_writeSecretDataMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_secretData", (String.class));
			$$_hibernate_readSecretDataMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_secretData");
			getCredentialDataMethod = FederatedUserCredentialEntity.class.getMethod("getCredentialData");
			setCredentialDataMethod = FederatedUserCredentialEntity.class.getMethod("setCredentialData", (String.class));
			$$_hibernate_writeCredentialDataMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_credentialData", (String.class));
			$$_hibernate_readCredentialDataMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_credentialData");
			getSaltMethod = FederatedUserCredentialEntity.class.getMethod("getSalt");
			setSaltMethod = FederatedUserCredentialEntity.class.getMethod("setSalt", (byte[].class));
			$$_hibernate_writeSaltMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_write_salt", (byte[].class));
			$$_hibernate_readSaltMethod = FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_salt");
			equalsMethod = FederatedUserCredentialEntity.class.getMethod("equals", (Object.class));
			hashCodeMethod = FederatedUserCredentialEntity.class.getMethod("hashCode");
			// toString is resolved on Object itself, so the Method handed to the dispatcher is
			// Object's declaration even if the entity overrides it.
			toStringMethod = Object.class.getMethod("toString");
			// These two Method objects come from the HibernateProxy interface rather than the
			// entity class, because they belong to the proxy contract that this class implements.
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
		}
		catch (Throwable x) {
			// sneakyThrow never returns; the throw keyword only satisfies Java's flow rules, so
			// the final fields count as assigned. The original throwable propagates unchanged, and
			// the class fails to initialize.
			throw sneakyThrow(x);
		}
	}

	/**
	 * Funnels every intercepted call into the dispatcher. It passes the proxy itself, the cached
	 * Method, the arguments, and a stub, which is a default matching the return type. Any
	 * Throwable raised, checked or not, reaches the caller unwrapped through sneakyThrow, so the
	 * entity methods need no throws clauses of their own.
	 */
	private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
		try {
			return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
		// The cast to T is unchecked and erased, so it never throws ClassCastException. At each
		// call site T is inferred as RuntimeException, which is why callers declare nothing.
		throw (T) x;
	}

	/**
	 * Written only by $$_hibernate_set_interceptor and read by every intercepted method at call
	 * time. Until it is set, each of those calls hands null to the dispatcher as its interceptor.
	 */
	private Interceptor $$_hibernate_interceptor;
	/**
	 * Each Method field is assigned once in the static initializer above and shared by all proxy
	 * instances, since a Method belongs to the class, not to an object.
	 */
	private static final Method cloneMethod;
	private static final Method toStringMethod;
	private static final Method getIdMethod;
	private static final Method setIdMethod;
	private static final Method getTypeMethod;
	private static final Method setTypeMethod;
	private static final Method getUserLabelMethod;
	private static final Method setUserLabelMethod;
	private static final Method getCreatedDateMethod;
	private static final Method setCreatedDateMethod;
	private static final Method getSecretDataMethod;
	private static final Method setSecretDataMethod;
	private static final Method getCredentialDataMethod;
	private static final Method setCredentialDataMethod;
	private static final Method getUserIdMethod;
	private static final Method setUserIdMethod;
	private static final Method getRealmIdMethod;
	private static final Method setRealmIdMethod;
	private static final Method getStorageProviderIdMethod;
	private static final Method setStorageProviderIdMethod;
	private static final Method getPriorityMethod;
	private static final Method setPriorityMethod;
	private static final Method getSaltMethod;
	private static final Method setSaltMethod;
	private static final Method equalsMethod;
	private static final Method hashCodeMethod;
	private static final Method $$_hibernate_writeIdMethod;
	private static final Method $$_hibernate_readIdMethod;
	private static final Method $$_hibernate_writeUserLabelMethod;
	private static final Method $$_hibernate_readUserLabelMethod;
	private static final Method $$_hibernate_writeCreatedDateMethod;
	private static final Method $$_hibernate_readCreatedDateMethod;
	private static final Method $$_hibernate_writeSecretDataMethod;
	private static final Method $$_hibernate_readSecretDataMethod;
	private static final Method $$_hibernate_writeCredentialDataMethod;
	private static final Method $$_hibernate_readCredentialDataMethod;
	private static final Method $$_hibernate_writeTypeMethod;
	private static final Method $$_hibernate_readTypeMethod;
	private static final Method $$_hibernate_writeUserIdMethod;
	private static final Method $$_hibernate_readUserIdMethod;
	private static final Method $$_hibernate_writeRealmIdMethod;
	private static final Method $$_hibernate_readRealmIdMethod;
	private static final Method $$_hibernate_writeStorageProviderIdMethod;
	private static final Method $$_hibernate_readStorageProviderIdMethod;
	private static final Method $$_hibernate_writePriorityMethod;
	private static final Method $$_hibernate_readPriorityMethod;
	private static final Method $$_hibernate_writeSaltMethod;
	private static final Method $$_hibernate_readSaltMethod;
	private static final Method getHibernateLazyInitializerMethod;
	private static final Method writeReplaceMethod;

	/**
	 * The call is routed through the dispatcher instead of copying the proxy. The throws clause
	 * mirrors Object.clone, but any exception actually arrives through sneakyThrow.
	 */
	protected Object clone()
		throws CloneNotSupportedException
	{
		return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
	}

	public String toString() {
		return ((String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	/**
	 * Even the identifier getter is intercepted, so its value depends on what comes back for
	 * getIdMethod. The empty Object[0] marks a call with no arguments.
	 */
	public String getId() {
		return ((String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	/**
	 * A setter packs its single argument into a one-element array, in the order of the Method's
	 * parameters. The stub is null because the return value is discarded.
	 */
	public void setId(String id) {
		intercept$(this, setIdMethod, new Object[] {id}, null, $$_hibernate_interceptor);
	}

	public String getType() {
		return ((String) intercept$(this, getTypeMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setType(String type) {
		intercept$(this, setTypeMethod, new Object[] {type}, null, $$_hibernate_interceptor);
	}

	public String getUserLabel() {
		return ((String) intercept$(this, getUserLabelMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setUserLabel(String userLabel) {
		intercept$(this, setUserLabelMethod, new Object[] {userLabel}, null, $$_hibernate_interceptor);
	}

	/**
	 * createdDate is a Long, so a null result is returned to the caller as is, with no unboxing
	 * step that could fail.
	 */
	public Long getCreatedDate() {
		return ((Long) intercept$(this, getCreatedDateMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setCreatedDate(Long createdDate) {
		intercept$(this, setCreatedDateMethod, new Object[] {createdDate}, null, $$_hibernate_interceptor);
	}

	public String getSecretData() {
		return ((String) intercept$(this, getSecretDataMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setSecretData(String secretData) {
		intercept$(this, setSecretDataMethod, new Object[] {secretData}, null, $$_hibernate_interceptor);
	}

	public String getCredentialData() {
		return ((String) intercept$(this, getCredentialDataMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setCredentialData(String credentialData) {
		intercept$(this, setCredentialDataMethod, new Object[] {credentialData}, null, $$_hibernate_interceptor);
	}

	public String getUserId() {
		return ((String) intercept$(this, getUserIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setUserId(String userId) {
		intercept$(this, setUserIdMethod, new Object[] {userId}, null, $$_hibernate_interceptor);
	}

	public String getRealmId() {
		return ((String) intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setRealmId(String realmId) {
		intercept$(this, setRealmIdMethod, new Object[] {realmId}, null, $$_hibernate_interceptor);
	}

	public String getStorageProviderId() {
		return ((String) intercept$(this, getStorageProviderIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setStorageProviderId(String providerId) {
		intercept$(this, setStorageProviderIdMethod, new Object[] {providerId}, null, $$_hibernate_interceptor);
	}

	/**
	 * The stub is 0 rather than null because the result is cast to Integer and unboxed to int. A
	 * null coming back here would throw NullPointerException.
	 */
	public int getPriority() {
		return ((Integer) intercept$(this, getPriorityMethod, new Object[0], 0, $$_hibernate_interceptor));
	}

	public void setPriority(int i) {
		// The int argument is autoboxed into an Integer inside the Object array. Reflection
		// unboxes it again to match the int parameter found through Integer.TYPE.
		intercept$(this, setPriorityMethod, new Object[] {i}, null, $$_hibernate_interceptor);
	}

	public byte[] getSalt() {
		// The array is returned exactly as the dispatcher hands it back; no copy is made in this
		// method.
		return ((byte[]) intercept$(this, getSaltMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void setSalt(byte[] salt) {
		intercept$(this, setSaltMethod, new Object[] {salt}, null, $$_hibernate_interceptor);
	}

	public boolean equals(Object object) {
		// The stub is false and the result is unboxed to boolean, so a null reply would throw
		// NullPointerException. Equality is decided through the interceptor rather than by
		// Object's identity comparison.
		return ((boolean) intercept$(this, equalsMethod, new Object[] {object}, false, $$_hibernate_interceptor));
	}

	public int hashCode() {
		// The stub is 0 for the same unboxing reason as in equals; hashing goes through the
		// interceptor as well.
		return ((int) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor));
	}

	/**
	 * This method and the $$_hibernate_ bookkeeping methods below it call super directly and never
	 * read $$_hibernate_interceptor. They therefore work before an interceptor is set, and they
	 * act on the proxy's own inherited state.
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

	public void $$_hibernate_setUseTracker(boolean useTracker) {
		super.$$_hibernate_setUseTracker(useTracker);
	}

	public int $$_hibernate_getInstanceId() {
		return super.$$_hibernate_getInstanceId();
	}

	public void $$_hibernate_setInstanceId(int instanceId) {
		super.$$_hibernate_setInstanceId(instanceId);
	}

	public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
		return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
	}

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		return super.$$_hibernate_getInterceptor();
	}

	public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
		super.$$_hibernate_setInterceptor(interceptor);
	}

	/**
	 * Dirty tracking also goes straight to super, not through the interceptor. Attribute names
	 * recorded here therefore land in the state this proxy inherits.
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

	/**
	 * Unlike the bookkeeping methods, the field-level read and write accessors are intercepted
	 * just like the public getters and setters, each with its own cached Method.
	 */
	public String $$_hibernate_read_id() {
		return ((String) intercept$(this, $$_hibernate_readIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_id(String id) {
		intercept$(this, $$_hibernate_writeIdMethod, new Object[] {id}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_secretData() {
		return ((String) intercept$(this, $$_hibernate_readSecretDataMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_secretData(String secretData) {
		intercept$(this, $$_hibernate_writeSecretDataMethod, new Object[] {secretData}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_credentialData() {
		return ((String) intercept$(this, $$_hibernate_readCredentialDataMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_credentialData(String credentialData) {
		intercept$(this, $$_hibernate_writeCredentialDataMethod, new Object[] {credentialData}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_type() {
		return ((String) intercept$(this, $$_hibernate_readTypeMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_type(String type) {
		intercept$(this, $$_hibernate_writeTypeMethod, new Object[] {type}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_userLabel() {
		return ((String) intercept$(this, $$_hibernate_readUserLabelMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_userLabel(String userLabel) {
		intercept$(this, $$_hibernate_writeUserLabelMethod, new Object[] {userLabel}, null, $$_hibernate_interceptor);
	}

	public Long $$_hibernate_read_createdDate() {
		return ((Long) intercept$(this, $$_hibernate_readCreatedDateMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_createdDate(Long createdDate) {
		intercept$(this, $$_hibernate_writeCreatedDateMethod, new Object[] {createdDate}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_userId() {
		return ((String) intercept$(this, $$_hibernate_readUserIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_userId(String userId) {
		intercept$(this, $$_hibernate_writeUserIdMethod, new Object[] {userId}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_realmId() {
		return ((String) intercept$(this, $$_hibernate_readRealmIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_realmId(String realmId) {
		intercept$(this, $$_hibernate_writeRealmIdMethod, new Object[] {realmId}, null, $$_hibernate_interceptor);
	}

	public String $$_hibernate_read_storageProviderId() {
		return ((String) intercept$(this, $$_hibernate_readStorageProviderIdMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_storageProviderId(String storageProviderId) {
		intercept$(this, $$_hibernate_writeStorageProviderIdMethod, new Object[] {storageProviderId}, null, $$_hibernate_interceptor);
	}

	/**
	 * The stub is 0 here too, because the Integer result is unboxed to the int return type.
	 */
	public int $$_hibernate_read_priority() {
		return ((Integer) intercept$(this, $$_hibernate_readPriorityMethod, new Object[0], 0, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_priority(int priority) {
		intercept$(this, $$_hibernate_writePriorityMethod, new Object[] {priority}, null, $$_hibernate_interceptor);
	}

	public byte[] $$_hibernate_read_salt() {
		return ((byte[]) intercept$(this, $$_hibernate_readSaltMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	public void $$_hibernate_write_salt(byte[] salt) {
		intercept$(this, $$_hibernate_writeSaltMethod, new Object[] {salt}, null, $$_hibernate_interceptor);
	}

	/**
	 * Java serialization calls writeReplace on a Serializable object and writes whatever it
	 * returns instead. Here that replacement is whatever the dispatcher returns for the
	 * HibernateProxy method.
	 */
	public Object writeReplace() {
		return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
	}

	/**
	 * The lazy initializer is also fetched through the dispatcher. The cast means a reply of any
	 * other non-null type fails with ClassCastException.
	 */
	public LazyInitializer getHibernateLazyInitializer() {
		return ((LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor));
	}

	/**
	 * This is the ProxyConfiguration hook that fills the interceptor field. Every intercepted
	 * method reads the field afresh, so replacing the interceptor redirects all later calls.
	 */
	public void $$_hibernate_set_interceptor(Interceptor interceptor) {
		$$_hibernate_interceptor = interceptor;
	}
}
