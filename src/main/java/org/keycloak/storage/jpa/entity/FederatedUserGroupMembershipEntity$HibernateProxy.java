/*
 * Defines a subclass of the membership entity that stands in for a persistence-managed instance
 * and forwards its calls elsewhere. Each business accessor, each field read/write accessor,
 * equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer packs its
 * arguments and a cached Method into a call to the private intercept$ helper, which hands them to
 * the Hibernate interceptor dispatcher. The interceptor is held in one instance field that
 * $$_hibernate_set_interceptor fills, so that call is expected before any forwarded method runs.
 * The entity bookkeeping methods (entry, neighbour links, instance id, dirty tracking) skip the
 * interceptor and call the superclass directly.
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

public class FederatedUserGroupMembershipEntity$HibernateProxy extends FederatedUserGroupMembershipEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Not final and null until $$_hibernate_set_interceptor runs; every forwarded method reads it
    * on each call, so replacing it redirects all later calls at once.
    */
   private Interceptor $$_hibernate_interceptor;
   /**
    * One Method handle per forwarded call, looked up once in the static block and then shared by
    * every instance.
    */
   private static final Method setRealmIdMethod;
   private static final Method setUserIdMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method equalsMethod;
   private static final Method setStorageProviderIdMethod;
   private static final Method getUserIdMethod;
   private static final Method getStorageProviderIdMethod;
   private static final Method readUserIdMethod;
   private static final Method writeRealmIdMethod;
   private static final Method cloneMethod;
   private static final Method getRealmIdMethod;
   private static final Method writeUserIdMethod;
   private static final Method writeGroupIdMethod;
   private static final Method toStringMethod;
   private static final Method hashCodeMethod;
   private static final Method readStorageProviderIdMethod;
   private static final Method getGroupIdMethod;
   private static final Method readGroupIdMethod;
   private static final Method setGroupIdMethod;
   private static final Method writeStorageProviderIdMethod;
   private static final Method writeReplaceMethod;
   private static final Method readRealmIdMethod;

   // Resolves the proxied methods once so calls can be dispatched to the interceptor.
   static {
      try {
         // Lookups go through FederatedUserGroupMembershipEntity.class, so the handles name the
         // entity's own methods even though this subclass overrides them.
         setRealmIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("setRealmId", String.class);
         setUserIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("setUserId", String.class);
         // These handles come from the HibernateProxy interface because the entity does not
         // declare getHibernateLazyInitializer or writeReplace.
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         equalsMethod = FederatedUserGroupMembershipEntity.class.getMethod("equals", Object.class);
         setStorageProviderIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("setStorageProviderId", String.class);
         getUserIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("getUserId");
         getStorageProviderIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("getStorageProviderId");
         // The $$_hibernate_read_ and $$_hibernate_write_ handles are field accessors that the
         // entity class must expose publicly, or getMethod fails and the class never loads.
         readUserIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_read_userId");
         writeRealmIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
         // getDeclaredMethod is needed because Object.clone is protected, and getMethod returns
         // only public methods.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getRealmIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("getRealmId");
         writeUserIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_write_userId", String.class);
         writeGroupIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_write_groupId", String.class);
         toStringMethod = Object.class.getMethod("toString");
         hashCodeMethod = FederatedUserGroupMembershipEntity.class.getMethod("hashCode");
         readStorageProviderIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_read_storageProviderId");
         getGroupIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("getGroupId");
         readGroupIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_read_groupId");
         setGroupIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("setGroupId", String.class);
         writeStorageProviderIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_write_storageProviderId", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         readRealmIdMethod = FederatedUserGroupMembershipEntity.class.getMethod("$$_hibernate_read_realmId");
      } catch (Throwable thrown) {
         // A failed lookup, such as NoSuchMethodException, escapes the static block, and the JVM
         // wraps it in ExceptionInInitializerError, so the class cannot be used at all.
         throw rethrow(thrown);
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      // Even clone goes to the interceptor, with an empty argument array and a null stub, instead
      // of copying this object.
      return intercept$(this, cloneMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept$(this, toStringMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public String getGroupId() {
      // Getters pass no arguments and a null stub and cast the dispatcher's result to String, so
      // the value comes from whatever the interceptor resolves, not from fields this object
      // inherits.
      return (String)intercept$(this, getGroupIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setGroupId(String groupId) {
      // Setters wrap the single argument in a one-element array, and the dispatcher's return value
      // is discarded.
      intercept$(this, setGroupIdMethod, new Object[]{groupId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getUserId() {
      return (String)intercept$(this, getUserIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setUserId(String userId) {
      intercept$(this, setUserIdMethod, new Object[]{userId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getRealmId() {
      return (String)intercept$(this, getRealmIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setRealmId(String realmId) {
      intercept$(this, setRealmIdMethod, new Object[]{realmId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String getStorageProviderId() {
      return (String)intercept$(this, getStorageProviderIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void setStorageProviderId(String storageProviderId) {
      intercept$(this, setStorageProviderIdMethod, new Object[]{storageProviderId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public boolean equals(Object other) {
      // false, not null, is passed as the stub because the result is cast to Boolean and unboxed
      // to a primitive, and unboxing null would throw NullPointerException.
      return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      // 0 is the stub for the same reason: the Integer cast is unboxed to int.
      return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   public Object $$_hibernate_getEntityInstance() {
      // These bookkeeping methods call super directly, so they read and change the state this
      // object inherits from the entity, never the state of the instance behind the interceptor.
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
    * Sets the entry, previous link, next link and instance id together on the inherited state,
    * returning what the superclass returns.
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

   public void $$_hibernate_trackChange(String attributeName) {
      // Dirty tracking also runs on the inherited state, so attribute names recorded here stay on
      // this object.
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
    * Field-level reads are forwarded like the getters, so enhanced field access on this object
    * also goes through the interceptor.
    */
   public String $$_hibernate_read_userId() {
      return (String)intercept$(this, readUserIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_userId(String userId) {
      // Field-level writes are forwarded the same way, with the new value as the only argument.
      intercept$(this, writeUserIdMethod, new Object[]{userId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_groupId() {
      return (String)intercept$(this, readGroupIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_groupId(String groupId) {
      intercept$(this, writeGroupIdMethod, new Object[]{groupId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_realmId() {
      return (String)intercept$(this, readRealmIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_realmId(String realmId) {
      intercept$(this, writeRealmIdMethod, new Object[]{realmId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_storageProviderId() {
      return (String)intercept$(this, readStorageProviderIdMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_storageProviderId(String storageProviderId) {
      intercept$(this, writeStorageProviderIdMethod, new Object[]{storageProviderId}, (Object)null, this.$$_hibernate_interceptor);
   }

   public Object writeReplace() {
      // Serialization asks the interceptor for a replacement object, and whatever it returns is
      // written in place of this one.
      return intercept$(this, writeReplaceMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      // The lazy initializer is also fetched through the interceptor, so what this returns depends
      // on what was passed to $$_hibernate_set_interceptor.
      return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], (Object)null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(Interceptor interceptor) {
      // Plain assignment with no null check or synchronization, so a later call replaces the
      // earlier interceptor.
      this.$$_hibernate_interceptor = interceptor;
   }

   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         // self, the Method handle, the argument array, the stub and the current interceptor are
         // passed through unchanged, and all dispatch logic lives in the library dispatcher.
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         // Whatever the dispatcher or the target throws, including checked exceptions that the
         // overridden signatures do not declare, leaves unchanged through rethrow.
         throw rethrow(t);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this cast performs no check, and callers infer T as RuntimeException. The
      // RuntimeException return type exists only so callers can write "throw rethrow(...)" and
      // satisfy definite-return rules, and the method never returns normally.
      throw (T)thrown;
   }
}
