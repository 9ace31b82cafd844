/*
 * Stands in for a UserConsentEntity. It is a subclass that declares no entity data of its own and
 * forwards the bean accessors, the $$_hibernate_read_/write_ field hooks, toString, equals,
 * hashCode, clone, writeReplace and getHibernateLazyInitializer to a
 * ProxyConfiguration.Interceptor through Hibernate's InterceptorDispatcher. Each forwarded call
 * names its target with a Method handle looked up once when the class is initialised, so the
 * interceptor can tell which member was called. The interceptor is the only state this class adds
 * per instance, and it is installed through $$_hibernate_set_interceptor. Entity-entry,
 * linked-list and dirty-tracking methods skip the interceptor and run on the inherited superclass
 * state of the proxy instance itself.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;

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
 * Extends the entity so it can be handed out wherever a UserConsentEntity is expected, while
 * HibernateProxy and ProxyConfiguration add the proxy-facing methods getHibernateLazyInitializer,
 * writeReplace and $$_hibernate_set_interceptor.
 */
public class UserConsentEntity$HibernateProxy extends UserConsentEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Target of every forwarded call. It stays null from construction until
    * $$_hibernate_set_interceptor runs, and that null is what the dispatcher receives from any
    * forwarded call made before then.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * One handle per forwarded member, shared by all proxy instances; each is final, so it is
    * assigned exactly once in the static block below.
    */
   private static final Method writeLastUpdatedDateMethod;
   private static final Method setIdMethod;
   private static final Method readCreatedDateMethod;
   private static final Method getIdMethod;
   private static final Method getLastUpdatedDateMethod;
   private static final Method readGrantedClientScopesMethod;
   private static final Method getClientIdMethod;
   private static final Method getClientStorageProviderMethod;
   private static final Method getUserMethod;
   private static final Method toStringMethod;
   private static final Method writeCreatedDateMethod;
   private static final Method setExternalClientIdMethod;
   private static final Method writeClientStorageProviderMethod;
   private static final Method writeUserMethod;
   private static final Method writeReplaceMethod;
   private static final Method hashCodeMethod;
   private static final Method setClientIdMethod;
   private static final Method getCreatedDateMethod;
   private static final Method readUserMethod;
   private static final Method writeExternalClientIdMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method readClientStorageProviderMethod;
   private static final Method getGrantedClientScopesMethod;
   private static final Method writeGrantedClientScopesMethod;
   private static final Method equalsMethod;
   private static final Method cloneMethod;
   private static final Method writeIdMethod;
   private static final Method writeClientIdMethod;
   private static final Method readLastUpdatedDateMethod;
   private static final Method setGrantedClientScopesMethod;
   private static final Method readExternalClientIdMethod;
   private static final Method readClientIdMethod;
   private static final Method setClientStorageProviderMethod;
   private static final Method setLastUpdatedDateMethod;
   private static final Method setCreatedDateMethod;
   private static final Method readIdMethod;
   private static final Method setUserMethod;
   private static final Method getExternalClientIdMethod;

   static {
      // Lookups use getMethod, which sees only public members, so each named method with exactly
      // these parameter types must exist publicly on UserConsentEntity, or on HibernateProxy for
      // its two entries; a missing one makes getMethod throw NoSuchMethodException.
      try {
         writeLastUpdatedDateMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_lastUpdatedDate", Long.class);
         setIdMethod = UserConsentEntity.class.getMethod("setId", String.class);
         readCreatedDateMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_createdDate");
         getIdMethod = UserConsentEntity.class.getMethod("getId");
         getLastUpdatedDateMethod = UserConsentEntity.class.getMethod("getLastUpdatedDate");
         readGrantedClientScopesMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_grantedClientScopes");
         getClientIdMethod = UserConsentEntity.class.getMethod("getClientId");
         getClientStorageProviderMethod = UserConsentEntity.class.getMethod("getClientStorageProvider");
         getUserMethod = UserConsentEntity.class.getMethod("getUser");
         // toString is resolved on Object rather than on the entity, so the handle always names
         // Object.toString, whereas equals and hashCode below are resolved on UserConsentEntity.
         toStringMethod = Object.class.getMethod("toString");
         writeCreatedDateMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_createdDate", Long.class);
         setExternalClientIdMethod = UserConsentEntity.class.getMethod("setExternalClientId", String.class);
         writeClientStorageProviderMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_clientStorageProvider", String.class);
         writeUserMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
         // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
         // interface because they belong to the proxy contract, not to the entity.
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         hashCodeMethod = UserConsentEntity.class.getMethod("hashCode");
         setClientIdMethod = UserConsentEntity.class.getMethod("setClientId", String.class);
         getCreatedDateMethod = UserConsentEntity.class.getMethod("getCreatedDate");
         readUserMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_user");
         writeExternalClientIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_externalClientId", String.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         readClientStorageProviderMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_clientStorageProvider");
         getGrantedClientScopesMethod = UserConsentEntity.class.getMethod("getGrantedClientScopes");
         writeGrantedClientScopesMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_grantedClientScopes", Collection.class);
         equalsMethod = UserConsentEntity.class.getMethod("equals", Object.class);
         // clone is protected on Object, so getMethod would not find it; getDeclaredMethod does.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         writeIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_id", String.class);
         writeClientIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
         readLastUpdatedDateMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_lastUpdatedDate");
         setGrantedClientScopesMethod = UserConsentEntity.class.getMethod("setGrantedClientScopes", Collection.class);
         readExternalClientIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_externalClientId");
         readClientIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_clientId");
         setClientStorageProviderMethod = UserConsentEntity.class.getMethod("setClientStorageProvider", String.class);
         setLastUpdatedDateMethod = UserConsentEntity.class.getMethod("setLastUpdatedDate", Long.class);
         setCreatedDateMethod = UserConsentEntity.class.getMethod("setCreatedDate", Long.class);
         readIdMethod = UserConsentEntity.class.getMethod("$$_hibernate_read_id");
         setUserMethod = UserConsentEntity.class.getMethod("setUser", UserEntity.class);
         getExternalClientIdMethod = UserConsentEntity.class.getMethod("getExternalClientId");
      } catch (Throwable thrown) {
         // A lookup failure escapes the static initializer, so class initialisation fails
         // (anything that is not an Error arrives wrapped in ExceptionInInitializerError) and the
         // proxy class cannot be used at all.
         throw rethrow$(thrown);
      }
   }

   /**
    * Keeps Object.clone's protected access and forwards it; no field is copied here, so the
    * returned object, or any exception, comes from the interceptor.
    */
   protected Object clone() throws CloneNotSupportedException {
      return ((Object)intercept$(this, cloneMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor));
   }

   public String toString() {
      return (String)intercept$(this, toStringMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Getters pass an empty argument array and null as the stub, then cast the dispatcher's result
    * to the declared type; a result of another type fails here with ClassCastException.
    */
   public String getId() {
      return (String)intercept$(this, getIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Setters box their single argument into a one-element array; a null argument travels as a null
    * element and is not rejected.
    */
   public void setId(String id) {
      intercept$(this, setIdMethod, new Object[]{id}, (Object)null, this.$$_hibernate_interceptor);
   }

   public UserEntity getUser() {
      return (UserEntity)intercept$(this, getUserMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setUser(UserEntity user) {
      intercept$(this, setUserMethod, new Object[]{user}, (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * The result is cast to the raw Collection type, so element types are not checked here; a wrong
    * element type would only surface when elements are read.
    */
   public Collection<UserConsentClientScopeEntity> getGrantedClientScopes() {
      return (Collection)intercept$(this, getGrantedClientScopesMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * The caller's collection reference goes into the argument array as is; this method makes no
    * copy of it.
    */
   public void setGrantedClientScopes(Collection<UserConsentClientScopeEntity> grantedClientScopes) {
      intercept$(this, setGrantedClientScopesMethod, new Object[]{grantedClientScopes}, (Object)null, this.$$_hibernate_interceptor);
   }

   public Long getCreatedDate() {
      return (Long)intercept$(this, getCreatedDateMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setCreatedDate(Long createdDate) {
      intercept$(this, setCreatedDateMethod, new Object[]{createdDate}, (Object)null, this.$$_hibernate_interceptor);
   }

   public Long getLastUpdatedDate() {
      return (Long)intercept$(this, getLastUpdatedDateMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setLastUpdatedDate(Long lastUpdatedDate) {
      intercept$(this, setLastUpdatedDateMethod, new Object[]{lastUpdatedDate}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getClientId() {
      return (String)intercept$(this, getClientIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setClientId(String clientId) {
      intercept$(this, setClientIdMethod, new Object[]{clientId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getClientStorageProvider() {
      return (String)intercept$(this, getClientStorageProviderMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setClientStorageProvider(String clientStorageProvider) {
      intercept$(this, setClientStorageProviderMethod, new Object[]{clientStorageProvider}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getExternalClientId() {
      return (String)intercept$(this, getExternalClientIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setExternalClientId(String externalClientId) {
      intercept$(this, setExternalClientIdMethod, new Object[]{externalClientId}, (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * The stub is false instead of null because the result is unboxed with booleanValue; if the
    * stub came back as null, unboxing would throw NullPointerException.
    */
   public boolean equals(Object other) {
      return ((Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
   }

   /**
    * Same reasoning as equals, with 0 as the stub: the Integer result is unboxed, so a null result
    * would throw NullPointerException.
    */
   public int hashCode() {
      return ((Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
   }

   /**
    * The entity-instance, entry and neighbour accessors call super directly and bypass intercept$.
    * They therefore act on the inherited state of this proxy object itself and never reach the
    * interceptor.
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

   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
      return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
   }

   /**
    * Returns the superclass's PersistentAttributeInterceptor, which is a different field and type
    * from the ProxyConfiguration.Interceptor held in $$_hibernate_interceptor; setting one does
    * not set the other.
    */
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * Dirty tracking also stays local to this object's inherited tracker; the forwarded setters
    * above do not call this method themselves.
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
    * The LazyAttributeLoadingInterceptor handed over here goes straight to the superclass and is
    * unrelated to the interceptor used by intercept$.
    */
   public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
      super.$$_hibernate_removeDirtyFields(interceptor);
   }

   /**
    * Field-level read and write hooks are forwarded as well, so code that reads through
    * $$_hibernate_read_id instead of getId still reaches the interceptor. Each path uses its own
    * Method handle, which keeps the two distinguishable.
    */
   public String $$_hibernate_read_id() {
      return (String)intercept$(this, readIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      intercept$(this, writeIdMethod, new Object[]{id}, (Object)null, this.$$_hibernate_interceptor);
   }

   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)intercept$(this, readUserMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      intercept$(this, writeUserMethod, new Object[]{user}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_clientId() {
      return (String)intercept$(this, readClientIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_clientId(String clientId) {
      intercept$(this, writeClientIdMethod, new Object[]{clientId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_clientStorageProvider() {
      return (String)intercept$(this, readClientStorageProviderMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_clientStorageProvider(String clientStorageProvider) {
      intercept$(this, writeClientStorageProviderMethod, new Object[]{clientStorageProvider}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_externalClientId() {
      return (String)intercept$(this, readExternalClientIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_externalClientId(String externalClientId) {
      intercept$(this, writeExternalClientIdMethod, new Object[]{externalClientId}, (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Raw Collection in and out, matching the Collection.class parameter used to look up the write
    * hook; the generic getter and setter above use separate handles.
    */
   public Collection $$_hibernate_read_grantedClientScopes() {
      return (Collection)intercept$(this, readGrantedClientScopesMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_grantedClientScopes(Collection grantedClientScopes) {
      intercept$(this, writeGrantedClientScopesMethod, new Object[]{grantedClientScopes}, (Object)null, this.$$_hibernate_interceptor);
   }

   public Long $$_hibernate_read_createdDate() {
      return (Long)intercept$(this, readCreatedDateMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_createdDate(Long createdDate) {
      intercept$(this, writeCreatedDateMethod, new Object[]{createdDate}, (Object)null, this.$$_hibernate_interceptor);
   }

   public Long $$_hibernate_read_lastUpdatedDate() {
      return (Long)intercept$(this, readLastUpdatedDateMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_lastUpdatedDate(Long lastUpdatedDate) {
      intercept$(this, writeLastUpdatedDateMethod, new Object[]{lastUpdatedDate}, (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Java serialization calls writeReplace and writes the returned object in place of this one.
    * Here that object is whatever the interceptor yields, returned without a cast.
    */
   public Object writeReplace() {
      return intercept$(this, writeReplaceMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * The proxy declares no LazyInitializer field, so the value is produced by the interceptor; the
    * cast fails if it returns anything else.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Plain assignment with no check: passing null clears the interceptor, and a later call
    * replaces it for all following forwarded calls on this instance.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   /**
    * Single funnel for all forwarded calls. It sends the receiver, the Method handle and the
    * arguments to Hibernate's InterceptorDispatcher, together with a stub the caller picks to suit
    * its return type (null, false or 0).
    */
   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         // Whatever the dispatcher throws, checked or not, leaves unwrapped. A checked exception
         // from the interceptor can therefore reach callers of methods such as getId that declare
         // none.
         throw rethrow$(t);
      }
   }

   // Rethrows the given throwable as is, bypassing checked-exception rules.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to the type variable is erased, so nothing is converted and the original
      // throwable is thrown. The RuntimeException return type is never produced; it only lets
      // callers write throw rethrow$(...) so the compiler treats that branch as ending.
      throw (T) thrown;
   }
}
