/*
 * Extends UserRequiredActionEntity so that its user and action getters and setters, their
 * $$_hibernate_read_/write_ field hooks, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer each pass a cached Method and an argument array to Hibernate's
 * InterceptorDispatcher, along with the instance's interceptor. A static initializer fills the
 * Method handles once per class. The interceptor field is set per object through
 * $$_hibernate_set_interceptor and must be in place before routed calls can reach an interceptor.
 * Methods for entity entries, managed-entity links, instance ids and dirty tracking call the
 * superclass and bypass the interceptor.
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

// Hibernate lazy-loading proxy: entity calls are routed through the installed interceptor.
public class UserRequiredActionEntity$HibernateProxy extends UserRequiredActionEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Read fresh on every routed call, so installing a new interceptor affects calls made from then
    * on; a null value reaches the dispatcher unchanged.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Fourteen handles, one for each routed override; being static final, they are set exactly once
    * in the static block.
    */
   private static final Method writeUserMethod;
   private static final Method readActionMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method equalsMethod;
   private static final Method setActionMethod;
   private static final Method cloneMethod;
   private static final Method getUserMethod;
   private static final Method writeActionMethod;
   private static final Method toStringMethod;
   private static final Method hashCodeMethod;
   private static final Method readUserMethod;
   private static final Method writeReplaceMethod;
   private static final Method getActionMethod;
   private static final Method setUserMethod;

   /**
    * For example, setAction("x") arrives here as self = this proxy, m = setActionMethod, args =
    * {"x"}, stub = null and i = the current interceptor. The dispatcher's result comes back as
    * Object and the caller casts it.
    */
   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         // Rethrowing the original throwable keeps its type, so callers of getAction or equals
         // catch the same exceptions the dispatch produced.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast compiles away, so whatever was caught is thrown as is despite the
      // method declaring only T.
      throw (T) thrown;
   }

   static {
      try {
         // Each lookup names exact parameter types, such as String for setAction and UserEntity
         // for setUser. A mismatch throws NoSuchMethodException, which escapes through sneakyThrow
         // and makes class initialization fail.
         writeUserMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
         readActionMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_read_action");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         equalsMethod = UserRequiredActionEntity.class.getMethod("equals", Object.class);
         setActionMethod = UserRequiredActionEntity.class.getMethod("setAction", String.class);
         // clone is protected on Object, which getMethod would not return, hence
         // getDeclaredMethod.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getUserMethod = UserRequiredActionEntity.class.getMethod("getUser");
         writeActionMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_write_action", String.class);
         // toString is resolved on Object, while equals and hashCode are resolved on the entity
         // class; getMethod still returns an inherited declaration when the entity has none of its
         // own.
         toStringMethod = Object.class.getMethod("toString");
         hashCodeMethod = UserRequiredActionEntity.class.getMethod("hashCode");
         readUserMethod = UserRequiredActionEntity.class.getMethod("$$_hibernate_read_user");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getActionMethod = UserRequiredActionEntity.class.getMethod("getAction");
         setUserMethod = UserRequiredActionEntity.class.getMethod("setUser", UserEntity.class);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      return intercept$(this, cloneMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept$(this, toStringMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public String getAction() {
      return (String)intercept$(this, getActionMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setAction(String action) {
      intercept$(this, setActionMethod, new Object[]{action}, (Object)null, this.$$_hibernate_interceptor);
   }

   public UserEntity getUser() {
      return (UserEntity)intercept$(this, getUserMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setUser(UserEntity user) {
      intercept$(this, setUserMethod, new Object[]{user}, (Object)null, this.$$_hibernate_interceptor);
   }

   public boolean equals(Object other) {
      return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      // The stub is 0 because the Integer result is unboxed to int; a null result would throw
      // NullPointerException.
      return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * From here to the collection tracker, each method only calls super and none uses
    * $$_hibernate_interceptor, so they behave the same whether or not an interceptor has been
    * installed.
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
    * The user and action field hooks are routed exactly like the public getters and setters, each
    * with its own Method handle.
    */
   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)intercept$(this, readUserMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      intercept$(this, writeUserMethod, new Object[]{user}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_action() {
      return (String)intercept$(this, readActionMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_action(String action) {
      intercept$(this, writeActionMethod, new Object[]{action}, (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization writes whatever the interceptor returns here in place of this proxy.
    */
   public Object writeReplace() {
      return intercept$(this, writeReplaceMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   /**
    * Plain assignment with no null check; every routed method reads this field at call time.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }
}
