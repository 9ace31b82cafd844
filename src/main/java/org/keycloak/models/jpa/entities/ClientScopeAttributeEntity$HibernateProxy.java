/*
 * Lazy-loading Hibernate proxy subclass of ClientScopeAttributeEntity. Each entity accessor, each
 * field read/write hook, and equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer wraps its cached Method handle and arguments and passes them through
 * intercept$ to the interceptor held by this instance. The static block looks up those handles
 * once for the class. The managed-entity and dirty-tracking methods skip the interceptor and call
 * the superclass directly.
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

public class ClientScopeAttributeEntity$HibernateProxy extends ClientScopeAttributeEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Per-instance interceptor, assigned only through $$_hibernate_set_interceptor. Every
    * intercepted method reads this field at call time, so replacing it sends all later calls to
    * the new interceptor.
    */
   private Interceptor $$_hibernate_interceptor;
   /**
    * Method handles shared by every proxy instance and assigned exactly once in the static block.
    * They are passed to the dispatcher to identify which method was invoked.
    */
   private static final Method readValueMethod;
   private static final Method readNameMethod;
   private static final Method getLazyInitializerMethod;
   private static final Method getValueMethod;
   private static final Method writeClientScopeMethod;
   private static final Method getNameMethod;
   private static final Method cloneMethod;
   private static final Method equalsMethod;
   private static final Method setValueMethod;
   private static final Method setClientScopeMethod;
   private static final Method setNameMethod;
   private static final Method toStringMethod;
   private static final Method writeNameMethod;
   private static final Method readClientScopeMethod;
   private static final Method hashCodeMethod;
   private static final Method writeReplaceMethod;
   private static final Method getClientScopeMethod;
   private static final Method writeValueMethod;

   @Override
   protected Object clone() throws CloneNotSupportedException {
      return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   @Override
   public String toString() {
      return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public ClientScopeEntity getClientScope() {
      return (ClientScopeEntity)intercept$(this, getClientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setClientScope(ClientScopeEntity clientScope) {
      intercept$(this, setClientScopeMethod, new Object[]{clientScope}, null, this.$$_hibernate_interceptor);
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

   @Override
   public boolean equals(Object o) {
      // The stub here is false rather than null because the result is unboxed to a primitive
      // boolean, and unboxing a null would throw NullPointerException.
      return (Boolean)intercept$(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
   }

   @Override
   public int hashCode() {
      // For the same reason as equals, the stub is 0 so the Integer result can be unboxed to int.
      return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * This method and the ones down to $$_hibernate_getCollectionTracker delegate straight to the
    * superclass without the interceptor. They therefore act on the entity-entry links, instance
    * id, tracker flag and dirty attributes inherited by this proxy object itself.
    */
   @Override
   public Object $$_hibernate_getEntityInstance() {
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
   public void $$_hibernate_setInstanceId(int id) {
      super.$$_hibernate_setInstanceId(id);
   }

   @Override
   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry owner, ManagedEntity previous, ManagedEntity next, int id) {
      return super.$$_hibernate_setPersistenceInfo(owner, previous, next, id);
   }

   @Override
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   @Override
   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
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

   /**
    * The field read/write hooks are intercepted exactly like the public getters and setters. Their
    * handles are looked up by name on ClientScopeAttributeEntity, so renaming a field changes the
    * hook name that the static block needs.
    */
   public ClientScopeEntity $$_hibernate_read_clientScope() {
      return (ClientScopeEntity)intercept$(this, readClientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_clientScope(ClientScopeEntity value) {
      intercept$(this, writeClientScopeMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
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
    * writeReplace goes through the interceptor, so the interceptor decides what object replaces
    * this proxy during Java serialization.
    */
   public Object writeReplace() {
      return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The lazy initializer is obtained through the interceptor, not from a field on this class.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept$(this, getLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The interceptor setter is deliberately not intercepted. It only stores the reference, so it
    * must run before any intercepted method if calls are to reach that interceptor.
    */
   public void $$_hibernate_set_interceptor(Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   /**
    * Single funnel for every intercepted call. The dispatcher may throw any Throwable, including
    * checked exceptions, and rethrow propagates it unchanged, so callers see the original
    * exception type even though the overriding methods declare none.
    */
   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable T is erased, so no cast check happens at run time and the
      // throwable escapes as is. The RuntimeException return type exists only so callers can write
      // "throw rethrow(t)" and satisfy the compiler's rule that a value be returned or thrown.
      throw (T) thrown;
   }

   static {
      // If any named method is missing, the lookup throws NoSuchMethodException. It is rethrown
      // here, so class initialization fails with ExceptionInInitializerError instead of leaving a
      // final handle unassigned.
      try {
         readValueMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_read_value");
         readNameMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_read_name");
         // getHibernateLazyInitializer and writeReplace are looked up on the HibernateProxy
         // interface rather than on the entity, because the entity class is not shown to declare
         // them.
         getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         getValueMethod = ClientScopeAttributeEntity.class.getMethod("getValue");
         writeClientScopeMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
         getNameMethod = ClientScopeAttributeEntity.class.getMethod("getName");
         // clone is protected on Object, and getMethod returns only public methods, so
         // getDeclaredMethod is required here.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         // equals and hashCode are looked up through ClientScopeAttributeEntity. getMethod returns
         // the entity's own override if it declares one, and otherwise Object's version.
         equalsMethod = ClientScopeAttributeEntity.class.getMethod("equals", Object.class);
         setValueMethod = ClientScopeAttributeEntity.class.getMethod("setValue", String.class);
         setClientScopeMethod = ClientScopeAttributeEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
         setNameMethod = ClientScopeAttributeEntity.class.getMethod("setName", String.class);
         toStringMethod = Object.class.getMethod("toString");
         writeNameMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
         readClientScopeMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_read_clientScope");
         hashCodeMethod = ClientScopeAttributeEntity.class.getMethod("hashCode");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getClientScopeMethod = ClientScopeAttributeEntity.class.getMethod("getClientScope");
         writeValueMethod = ClientScopeAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
}
