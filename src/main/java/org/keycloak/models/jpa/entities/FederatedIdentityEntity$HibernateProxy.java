/*
 * Stands in for a FederatedIdentityEntity. Each entity accessor, each field read/write hook,
 * equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer passes its
 * Method handle and arguments to intercept$. intercept$ hands them to Hibernate's
 * InterceptorDispatcher along with the interceptor held in $$_hibernate_interceptor. The
 * ManagedEntity and dirty-tracking methods skip that path and call the superclass on this instance
 * directly. The Method handles are resolved once in the static initializer. The interceptor must
 * be installed through $$_hibernate_set_interceptor before the routed calls are relied on.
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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Lazy-loading proxy used by Hibernate for FederatedIdentityEntity; every call is routed through the interceptor.
 */
public class FederatedIdentityEntity$HibernateProxy extends FederatedIdentityEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Per-instance interceptor shared by every routed method; it stays null until
    * $$_hibernate_set_interceptor is called, and each call reads the field afresh, so replacing it
    * takes effect on the next call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * The Method handles below are assigned exactly once in the static initializer; the dispatcher
    * receives the handle that matches the method being called.
    */
   private static final Method clone;
   private static final Method toString;
   private static final Method getUser;
   private static final Method setUser;
   private static final Method getIdentityProvider;
   private static final Method setIdentityProvider;
   private static final Method getUserId;
   private static final Method setUserId;
   private static final Method getUserName;
   private static final Method setUserName;
   private static final Method getRealmId;
   private static final Method setRealmId;
   private static final Method setToken;
   private static final Method getToken;
   private static final Method equals;
   private static final Method hashCode;
   private static final Method $$_hibernate_read_user;
   private static final Method $$_hibernate_write_user;
   private static final Method $$_hibernate_read_realmId;
   private static final Method $$_hibernate_write_realmId;
   private static final Method $$_hibernate_read_identityProvider;
   private static final Method $$_hibernate_write_identityProvider;
   private static final Method $$_hibernate_read_userId;
   private static final Method $$_hibernate_write_userId;
   private static final Method $$_hibernate_read_userName;
   private static final Method $$_hibernate_write_userName;
   private static final Method $$_hibernate_read_token;
   private static final Method $$_hibernate_write_token;
   private static final Method writeReplace;
   private static final Method getHibernateLazyInitializer;

   /**
    * Passes an empty argument array and a null stub. The interceptor decides whether cloning
    * happens and what object is returned.
    */
   protected Object clone() throws CloneNotSupportedException {
      return intercept$(this, clone, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept$(this, toString, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Casts the dispatcher's result to UserEntity, so a value of any other type surfaces here as a
    * ClassCastException.
    */
   public UserEntity getUser() {
      return (UserEntity)intercept$(this, getUser, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Wraps the single argument in a one-element array, in the order of the handle's parameter
    * list.
    */
   public void setUser(UserEntity user) {
      intercept$(this, setUser, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   public String getIdentityProvider() {
      return (String)intercept$(this, getIdentityProvider, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setIdentityProvider(String identityProvider) {
      intercept$(this, setIdentityProvider, new Object[]{identityProvider}, null, this.$$_hibernate_interceptor);
   }

   public String getUserId() {
      return (String)intercept$(this, getUserId, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setUserId(String userId) {
      intercept$(this, setUserId, new Object[]{userId}, null, this.$$_hibernate_interceptor);
   }

   public String getUserName() {
      return (String)intercept$(this, getUserName, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setUserName(String userName) {
      intercept$(this, setUserName, new Object[]{userName}, null, this.$$_hibernate_interceptor);
   }

   public String getRealmId() {
      return (String)intercept$(this, getRealmId, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setRealmId(String realmId) {
      intercept$(this, setRealmId, new Object[]{realmId}, null, this.$$_hibernate_interceptor);
   }

   public void setToken(String token) {
      intercept$(this, setToken, new Object[]{token}, null, this.$$_hibernate_interceptor);
   }

   public String getToken() {
      return (String)intercept$(this, getToken, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The stub is Boolean false rather than null because the result is unboxed with booleanValue(),
    * which would throw a NullPointerException on null.
    */
   public boolean equals(Object other) {
      return ((Boolean)intercept$(this, equals, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
   }

   /**
    * Uses an Integer 0 stub for the same reason as equals: intValue() is applied to the returned
    * object.
    */
   public int hashCode() {
      return ((Integer)intercept$(this, hashCode, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
   }

   /**
    * From here through $$_hibernate_getCollectionTracker, calls bypass the interceptor and act on
    * the state this proxy object inherits, not on the object the interceptor works with.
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

   /**
    * Returns the attribute interceptor held by the inherited state; it is a separate object from
    * the ProxyConfiguration.Interceptor in $$_hibernate_interceptor.
    */
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * Records the change on this proxy object's own inherited tracker, not through the interceptor.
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
    * The field read and write hooks are routed like the public accessors, so both paths into an
    * attribute reach the interceptor.
    */
   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)intercept$(this, $$_hibernate_read_user, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      intercept$(this, $$_hibernate_write_user, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_realmId() {
      return (String)intercept$(this, $$_hibernate_read_realmId, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_realmId(String realmId) {
      intercept$(this, $$_hibernate_write_realmId, new Object[]{realmId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_identityProvider() {
      return (String)intercept$(this, $$_hibernate_read_identityProvider, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_identityProvider(String identityProvider) {
      intercept$(this, $$_hibernate_write_identityProvider, new Object[]{identityProvider}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_userId() {
      return (String)intercept$(this, $$_hibernate_read_userId, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_userId(String userId) {
      intercept$(this, $$_hibernate_write_userId, new Object[]{userId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_userName() {
      return (String)intercept$(this, $$_hibernate_read_userName, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_userName(String userName) {
      intercept$(this, $$_hibernate_write_userName, new Object[]{userName}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_token() {
      return (String)intercept$(this, $$_hibernate_read_token, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The write hooks pass a null stub and ignore the dispatcher's result, since they return void.
    */
   public void $$_hibernate_write_token(String token) {
      intercept$(this, $$_hibernate_write_token, new Object[]{token}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization calls writeReplace, so the interceptor decides which object is written in place
    * of this proxy.
    */
   public Object writeReplace() {
      return intercept$(this, writeReplace, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Routed like the others; the interceptor supplies the LazyInitializer, and the cast fails if
    * it returns another type.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept$(this, getHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Plain field store with no null check; passing null detaches the proxy from any interceptor.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   /**
    * Single choke point for every routed method. It takes the interceptor as an argument rather
    * than reading the field, so the value used is the one captured when the caller built the call.
    */
   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         // InterceptorDispatcher.intercept declares Throwable, so checked exceptions raised behind
         // the proxy must be handled here.
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         // Rethrows the original throwable unchanged, so a caller sees the same exception type the
         // dispatch raised, even a checked one not in the method's signature. The RuntimeException
         // return type only lets this be written as a throw statement.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased to Throwable at runtime, so it never fails. Because
      // the method is declared to throw T, callers need no throws clause even for checked
      // exceptions.
      throw (T) thrown;
   }

   static {
      try {
         // getDeclaredMethod is needed because Object.clone is protected, and getMethod finds only
         // public members.
         clone = Object.class.getDeclaredMethod("clone");
         toString = Object.class.getMethod("toString");
         // Each lookup matches by name and exact parameter types. Renaming a method or changing
         // its parameter types in FederatedIdentityEntity makes this throw NoSuchMethodException.
         getUser = FederatedIdentityEntity.class.getMethod("getUser");
         setUser = FederatedIdentityEntity.class.getMethod("setUser", UserEntity.class);
         getIdentityProvider = FederatedIdentityEntity.class.getMethod("getIdentityProvider");
         setIdentityProvider = FederatedIdentityEntity.class.getMethod("setIdentityProvider", String.class);
         getUserId = FederatedIdentityEntity.class.getMethod("getUserId");
         setUserId = FederatedIdentityEntity.class.getMethod("setUserId", String.class);
         getUserName = FederatedIdentityEntity.class.getMethod("getUserName");
         setUserName = FederatedIdentityEntity.class.getMethod("setUserName", String.class);
         getRealmId = FederatedIdentityEntity.class.getMethod("getRealmId");
         setRealmId = FederatedIdentityEntity.class.getMethod("setRealmId", String.class);
         setToken = FederatedIdentityEntity.class.getMethod("setToken", String.class);
         getToken = FederatedIdentityEntity.class.getMethod("getToken");
         // equals and hashCode are resolved through FederatedIdentityEntity, which gives the
         // entity's override if it declares one and Object's otherwise.
         equals = FederatedIdentityEntity.class.getMethod("equals", Object.class);
         hashCode = FederatedIdentityEntity.class.getMethod("hashCode");
         $$_hibernate_read_user = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_user");
         $$_hibernate_write_user = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
         $$_hibernate_read_realmId = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_realmId");
         $$_hibernate_write_realmId = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
         $$_hibernate_read_identityProvider = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_identityProvider");
         $$_hibernate_write_identityProvider = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_identityProvider", String.class);
         $$_hibernate_read_userId = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_userId");
         $$_hibernate_write_userId = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_userId", String.class);
         $$_hibernate_read_userName = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_userName");
         $$_hibernate_write_userName = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_userName", String.class);
         $$_hibernate_read_token = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_token");
         $$_hibernate_write_token = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_token", String.class);
         // These two are resolved on the HibernateProxy interface, not on the entity class,
         // because the entity does not declare them.
         writeReplace = HibernateProxy.class.getMethod("writeReplace");
         getHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      } catch (Throwable thrown) {
         // Any lookup failure escapes the static initializer, so class initialization fails with
         // ExceptionInInitializerError. The throw statement also lets the compiler treat every
         // final field as definitely assigned.
         throw sneakyThrow(thrown);
      }
   }
}
