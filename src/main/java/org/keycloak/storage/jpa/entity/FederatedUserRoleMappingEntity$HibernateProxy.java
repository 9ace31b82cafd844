/*
 * Stands in for a FederatedUserRoleMappingEntity so that its data can be loaded later. Each public
 * getter and setter, each field read and write hook, and the equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer methods are forwarded through intercept$ to the
 * interceptor in $$_hibernate_interceptor. The entity bookkeeping methods skip the interceptor and
 * run the inherited code on this object's own fields. The static initializer resolves every Method
 * handle once, when the class loads, so each call only selects a constant. Until
 * $$_hibernate_set_interceptor is called, forwarded methods pass a null interceptor to the
 * dispatcher.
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

/**
 * Subclassing the entity lets the proxy be used wherever the entity type is expected.
 * HibernateProxy and ProxyConfiguration give the persistence layer a way to reach the lazy
 * initializer and to install the interceptor.
 */
public class FederatedUserRoleMappingEntity$HibernateProxy extends FederatedUserRoleMappingEntity
  implements HibernateProxy, ProxyConfiguration
{
  
  /**
   * Receives every forwarded call. Only $$_hibernate_set_interceptor writes it, and it is null
   * until then. It belongs to each instance, while the Method constants below are shared by all
   * proxies.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * Each handle is found by name and parameter types in the static initializer. Each is final, so
   * the initializer must assign each one exactly once.
   */
  private static final Method setRoleIdMethod;
  private static final Method writeStorageProviderIdMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method readStorageProviderIdMethod;
  private static final Method getRoleIdMethod;
  private static final Method readRoleIdMethod;
  private static final Method hashCodeMethod;
  private static final Method cloneMethod;
  private static final Method setStorageProviderIdMethod;
  private static final Method readRealmIdMethod;
  private static final Method getUserIdMethod;
  private static final Method toStringMethod;
  private static final Method equalsMethod;
  private static final Method readUserIdMethod;
  private static final Method setUserIdMethod;
  private static final Method setRealmIdMethod;
  private static final Method writeRealmIdMethod;
  private static final Method getStorageProviderIdMethod;
  private static final Method writeUserIdMethod;
  private static final Method getRealmIdMethod;
  private static final Method writeReplaceMethod;
  private static final Method writeRoleIdMethod;
  
  protected Object clone()
    throws CloneNotSupportedException
  {
    // clone is protected on Object, so its handle comes from getDeclaredMethod. The checked
    // exception in the signature can still reach the caller, because rethrow$ passes any throwable
    // through unchanged.
    return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String toString()
  {
    // The handle is resolved on Object, while the entity getters and setters are resolved on the
    // entity class.
    return (String)intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String getUserId()
  {
    // Getters pass a new empty argument array and a null stub, then cast the dispatcher's result
    // to String.
    return (String)intercept$(this, getUserIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setUserId(String userId)
  {
    // Setters wrap their single argument in a one-element array, which matches the String
    // parameter the handle was looked up with.
    intercept$(this, setUserIdMethod, new Object[] { userId }, null, $$_hibernate_interceptor);
  }
  
  public String getRealmId()
  {
    return (String)intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setRealmId(String realmId)
  {
    intercept$(this, setRealmIdMethod, new Object[] { realmId }, null, $$_hibernate_interceptor);
  }
  
  public String getStorageProviderId()
  {
    return (String)intercept$(this, getStorageProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setStorageProviderId(String storageProviderId)
  {
    intercept$(this, setStorageProviderIdMethod, new Object[] { storageProviderId }, null, $$_hibernate_interceptor);
  }
  
  public String getRoleId()
  {
    return (String)intercept$(this, getRoleIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setRoleId(String roleId)
  {
    intercept$(this, setRoleIdMethod, new Object[] { roleId }, null, $$_hibernate_interceptor);
  }
  
  public boolean equals(Object obj)
  {
    // The result is unboxed, so a null result would make booleanValue throw NullPointerException.
    // For that reason a non-null stub of false is supplied instead of null.
    return ((Boolean)intercept$(this, equalsMethod, new Object[] { obj }, Boolean.valueOf(false), $$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // This is the same unboxing concern as equals, so an Integer stub of 0 is supplied.
    return ((Integer)intercept$(this, hashCodeMethod, new Object[0], Integer.valueOf(0), $$_hibernate_interceptor)).intValue();
  }
  
  public Object $$_hibernate_getEntityInstance()
  {
    // Every method from here through $$_hibernate_getCollectionTracker calls the inherited
    // implementation directly, not the interceptor. The entity entry, the previous and next links,
    // the instance id and the dirty-tracking state therefore live on the proxy object itself.
    return super.$$_hibernate_getEntityInstance();
  }
  
  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }
  
  public void $$_hibernate_setEntityEntry(EntityEntry entry)
  {
    super.$$_hibernate_setEntityEntry(entry);
  }
  
  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }
  
  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity)
  {
    super.$$_hibernate_setPreviousManagedEntity(entity);
  }
  
  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }
  
  public void $$_hibernate_setNextManagedEntity(ManagedEntity entity)
  {
    super.$$_hibernate_setNextManagedEntity(entity);
  }
  
  public boolean $$_hibernate_useTracker()
  {
    return super.$$_hibernate_useTracker();
  }
  
  public void $$_hibernate_setUseTracker(boolean useTracker)
  {
    super.$$_hibernate_setUseTracker(useTracker);
  }
  
  public int $$_hibernate_getInstanceId()
  {
    return super.$$_hibernate_getInstanceId();
  }
  
  public void $$_hibernate_setInstanceId(int instanceId)
  {
    super.$$_hibernate_setInstanceId(instanceId);
  }
  
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId)
  {
    // Sets the entry, both neighbour links and the instance id in one call, and returns whatever
    // the inherited method returns.
    return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
  }
  
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    // This is the PersistentAttributeInterceptor used for attribute access. It is separate from
    // the ProxyConfiguration.Interceptor stored in $$_hibernate_interceptor.
    super.$$_hibernate_setInterceptor(interceptor);
  }
  
  public void $$_hibernate_trackChange(String attributeName)
  {
    super.$$_hibernate_trackChange(attributeName);
  }
  
  public String[] $$_hibernate_getDirtyAttributes()
  {
    return super.$$_hibernate_getDirtyAttributes();
  }
  
  public boolean $$_hibernate_hasDirtyAttributes()
  {
    return super.$$_hibernate_hasDirtyAttributes();
  }
  
  public void $$_hibernate_clearDirtyAttributes()
  {
    super.$$_hibernate_clearDirtyAttributes();
  }
  
  public void $$_hibernate_suspendDirtyTracking(boolean suspend)
  {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }
  
  public CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }
  
  public String $$_hibernate_read_userId()
  {
    // The per-field read and write hooks are forwarded, unlike the bookkeeping methods above.
    // Field access on a proxy therefore goes through the interceptor just as the public getters
    // and setters do.
    return (String)intercept$(this, readUserIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_userId(String value)
  {
    intercept$(this, writeUserIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_roleId()
  {
    return (String)intercept$(this, readRoleIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_roleId(String value)
  {
    intercept$(this, writeRoleIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_realmId()
  {
    return (String)intercept$(this, readRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_realmId(String value)
  {
    intercept$(this, writeRealmIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_storageProviderId()
  {
    return (String)intercept$(this, readStorageProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_storageProviderId(String value)
  {
    intercept$(this, writeStorageProviderIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public Object writeReplace()
  {
    // Java serialization calls writeReplace to choose the object that is actually written.
    // Forwarding it hands that choice to the interceptor.
    return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public LazyInitializer getHibernateLazyInitializer()
  {
    // The handle for this method is resolved on the HibernateProxy interface, not on the entity.
    return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    // This is a plain assignment with no synchronization. A later call replaces the interceptor
    // for all calls that follow.
    $$_hibernate_interceptor = interceptor;
  }
  
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      // This is the single route for every forwarded call. It hands over this object, the Method
      // handle, the arguments, the stub and the current interceptor. The dispatcher can throw any
      // Throwable, so the catch sends each failure through rethrow$, and the original exception
      // type reaches the caller unwrapped.
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is erased at run time, so it never fails, and the original throwable, checked
    // or not, is thrown as it is. The RuntimeException return type is never produced. It only lets
    // callers write throw rethrow$(...) so the compiler treats that branch as ending there.
    throw (T)thrown;
  }
  
  
  /**
   * Runs once when the class loads. Each lookup sits in its own try, and each catch ends by
   * throwing, so the compiler can prove that every final field is assigned exactly once. A failed
   * lookup, such as NoSuchMethodException, leaves through rethrow$, and the JVM reports it as
   * ExceptionInInitializerError, which leaves the class unusable.
   */
  static
  {
    try
    {
      // getMethod searches public methods, including inherited ones. These names must therefore
      // stay public, with exactly these parameter types, or class loading fails.
      setRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setRoleId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      writeStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_write_storageProviderId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // Resolved on the HibernateProxy interface because the entity class does not declare this
      // method.
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      readStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_storageProviderId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      getRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getRoleId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      readRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_roleId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // equals and hashCode are looked up on the entity class, so if the entity overrides them,
      // the override is the handle the interceptor receives.
      hashCodeMethod = FederatedUserRoleMappingEntity.class.getMethod("hashCode", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // getMethod finds only public methods, and clone is protected, so it is found with
      // getDeclaredMethod on Object.
      cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      setStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setStorageProviderId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      readRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      getUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getUserId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // Unlike equals and hashCode, toString is resolved on Object rather than on the entity
      // class.
      toStringMethod = Object.class.getMethod("toString", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      equalsMethod = FederatedUserRoleMappingEntity.class.getMethod("equals", new Class[] { Object.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      readUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_read_userId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      setUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setUserId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      setRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("setRealmId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      writeRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_write_realmId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      getStorageProviderIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getStorageProviderId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      writeUserIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_write_userId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      getRealmIdMethod = FederatedUserRoleMappingEntity.class.getMethod("getRealmId", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // Also resolved on HibernateProxy, alongside getHibernateLazyInitializer.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
    
    try
    {
      // This is the last assignment. A newly proxied method needs a static field, an assignment in
      // this block and a forwarding override above.
      writeRoleIdMethod = FederatedUserRoleMappingEntity.class.getMethod("$$_hibernate_write_roleId", new Class[] { String.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
}
