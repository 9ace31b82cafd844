package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class IdentityProviderMapperEntity$HibernateProxy extends IdentityProviderMapperEntity
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Interceptor that every routed call hands to the dispatcher. It is set only through
   * $$_hibernate_set_interceptor and stays null until then. Each call reads the field afresh, so
   * replacing it redirects all later calls.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * One shared Method handle per routed method, all 30 assigned in the static initializer.
   * toString and clone resolve against Object, writeReplace and getHibernateLazyInitializer
   * against HibernateProxy, and the rest against IdentityProviderMapperEntity. The dispatcher
   * therefore receives the declaring type's method, not this class's override.
   */
  private static final Method writeIdentityProviderAliasMethod;
  private static final Method readRealmIdMethod;
  private static final Method getNameMethod;
  private static final Method toStringMethod;
  private static final Method writeRealmIdMethod;
  private static final Method equalsMethod;
  private static final Method writeIdentityProviderMapperMethod;
  private static final Method readIdentityProviderAliasMethod;
  private static final Method writeReplaceMethod;
  private static final Method getIdentityProviderAliasMethod;
  private static final Method writeNameMethod;
  private static final Method getRealmIdMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method readNameMethod;
  private static final Method setNameMethod;
  private static final Method getIdentityProviderMapperMethod;
  private static final Method setConfigMethod;
  private static final Method readIdentityProviderMapperMethod;
  private static final Method cloneMethod;
  private static final Method readIdMethod;
  private static final Method setIdentityProviderAliasMethod;
  private static final Method hashCodeMethod;
  private static final Method setRealmIdMethod;
  private static final Method setIdMethod;
  private static final Method getConfigMethod;
  private static final Method readConfigMethod;
  private static final Method getIdMethod;
  private static final Method writeIdMethod;
  private static final Method setIdentityProviderMapperMethod;
  private static final Method writeConfigMethod;
  
  /**
   * Routed with an empty argument array; any Throwable from the dispatcher, including
   * CloneNotSupportedException, passes out unchanged through intercept$.
   */
  protected Object clone()
    throws CloneNotSupportedException
  {
    return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String toString()
  {
    return (String)intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  /**
   * Getters pass no arguments and cast the dispatcher's result to String. A null result passes the
   * cast, but a non-String value throws ClassCastException here.
   */
  public String getId()
  {
    return (String)intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  /**
   * Setters wrap the single argument in a one-element array whose order matches the Method's
   * parameter list; the return value is discarded.
   */
  public void setId(String value)
  {
    intercept$(this, setIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getName()
  {
    return (String)intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setName(String value)
  {
    intercept$(this, setNameMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getIdentityProviderAlias()
  {
    return (String)intercept$(this, getIdentityProviderAliasMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setIdentityProviderAlias(String value)
  {
    intercept$(this, setIdentityProviderAliasMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getIdentityProviderMapper()
  {
    return (String)intercept$(this, getIdentityProviderMapperMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setIdentityProviderMapper(String value)
  {
    intercept$(this, setIdentityProviderMapperMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getRealmId()
  {
    return (String)intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setRealmId(String value)
  {
    intercept$(this, setRealmIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  /**
   * The cast to Map is unchecked, so the key and value types are not verified until entries are
   * used.
   */
  public Map<String, String> getConfig()
  {
    return (Map)intercept$(this, getConfigMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setConfig(Map<String, String> map)
  {
    intercept$(this, setConfigMethod, new Object[] { map }, null, $$_hibernate_interceptor);
  }
  
  /**
   * The result is unboxed with booleanValue, so a null would throw NullPointerException. Here the
   * stub passed to the dispatcher is false rather than the null used by object-returning methods.
   */
  public boolean equals(Object object)
  {
    return ((Boolean)intercept$(this, equalsMethod, new Object[] { object }, false, $$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // Same unboxing concern as equals: the stub passed is Integer.valueOf(0), and intValue on a
    // null result would throw NullPointerException.
    return ((Integer)intercept$(this, hashCodeMethod, new Object[0], Integer.valueOf(0), $$_hibernate_interceptor)).intValue();
  }
  
  /**
   * Persistence-context bookkeeping is not intercepted: this and the following pass-throughs act
   * on the proxy instance's own inherited state.
   */
  public Object $$_hibernate_getEntityInstance()
  {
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
  
  /**
   * Sets the entry, previous/next links and instance id in one call, returning whatever the
   * superclass returns.
   */
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId)
  {
    return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
  }
  
  /**
   * The attribute interceptor handled here is separate from the ProxyConfiguration.Interceptor in
   * $$_hibernate_interceptor; only the latter receives routed calls.
   */
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    super.$$_hibernate_setInterceptor(interceptor);
  }
  
  /**
   * Dirty-tracking methods are also pass-throughs, so they record changes on this object rather
   * than going through the dispatcher.
   */
  public void $$_hibernate_trackChange(String attribute)
  {
    super.$$_hibernate_trackChange(attribute);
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
  
  public boolean $$_hibernate_areCollectionFieldsDirty()
  {
    return super.$$_hibernate_areCollectionFieldsDirty();
  }
  
  public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker)
  {
    super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
  }
  
  public void $$_hibernate_clearDirtyCollectionNames()
  {
    super.$$_hibernate_clearDirtyCollectionNames();
  }
  
  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
  {
    super.$$_hibernate_removeDirtyFields(interceptor);
  }
  
  /**
   * Field read/write hooks are routed like the public accessors; their handles name the
   * $$_hibernate_read_ and $$_hibernate_write_ methods of IdentityProviderMapperEntity.
   */
  public String $$_hibernate_read_id()
  {
    return (String)intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_id(String value)
  {
    intercept$(this, writeIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_name()
  {
    return (String)intercept$(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_name(String value)
  {
    intercept$(this, writeNameMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_identityProviderAlias()
  {
    return (String)intercept$(this, readIdentityProviderAliasMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_identityProviderAlias(String value)
  {
    intercept$(this, writeIdentityProviderAliasMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_identityProviderMapper()
  {
    return (String)intercept$(this, readIdentityProviderMapperMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_identityProviderMapper(String value)
  {
    intercept$(this, writeIdentityProviderMapperMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  /**
   * Raw Map in the signature, matching the raw Map.class parameter the write handle is looked up
   * with.
   */
  public Map $$_hibernate_read_config()
  {
    return (Map)intercept$(this, readConfigMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_config(Map map)
  {
    intercept$(this, writeConfigMethod, new Object[] { map }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_realmId()
  {
    return (String)intercept$(this, readRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_realmId(String value)
  {
    intercept$(this, writeRealmIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  /**
   * Routed through the dispatcher; the object returned is whatever the interceptor produces for
   * HibernateProxy.writeReplace.
   */
  public Object writeReplace()
  {
    return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  /**
   * Routed with the HibernateProxy handle; the result is cast to LazyInitializer, so a different
   * non-null type throws ClassCastException.
   */
  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
  }
  
  /**
   * Plain assignment with no null check or synchronization; it must run before any routed method
   * is called, or the dispatcher receives null.
   */
  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    $$_hibernate_interceptor = interceptor;
  }
  
  /**
   * Single funnel for all routed calls. It catches every Throwable and rethrows it unchanged, so
   * checked exceptions reach callers even from methods that do not declare them.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // rethrow never returns normally; the throw keyword only lets the compiler accept that no
      // return value is needed on this path.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw ((T)throwable); }
  
  /**
   * Resolves all 30 handles when the class is initialized. A missing method makes getMethod throw
   * NoSuchMethodException, which is rethrown here. Because it is not an Error, the JVM wraps it in
   * ExceptionInInitializerError and the class becomes unusable.
   */
  static
  {
    try
    {
      writeIdentityProviderAliasMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_identityProviderAlias", new Class[] { String.class });
      readRealmIdMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
      getNameMethod = IdentityProviderMapperEntity.class.getMethod("getName", new Class[0]);
      // toString is taken from Object. equals and hashCode are looked up on
      // IdentityProviderMapperEntity, which getMethod resolves to the most specific public
      // declaration visible there.
      toStringMethod = Object.class.getMethod("toString", new Class[0]);
      writeRealmIdMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_realmId", new Class[] { String.class });
      equalsMethod = IdentityProviderMapperEntity.class.getMethod("equals", new Class[] { Object.class });
      writeIdentityProviderMapperMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_identityProviderMapper", new Class[] { String.class });
      readIdentityProviderAliasMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_identityProviderAlias", new Class[0]);
      // Both HibernateProxy methods are resolved on the interface, so the dispatcher sees the
      // interface method rather than this class's implementation.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
      getIdentityProviderAliasMethod = IdentityProviderMapperEntity.class.getMethod("getIdentityProviderAlias", new Class[0]);
      writeNameMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_name", new Class[] { String.class });
      getRealmIdMethod = IdentityProviderMapperEntity.class.getMethod("getRealmId", new Class[0]);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
      readNameMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
      setNameMethod = IdentityProviderMapperEntity.class.getMethod("setName", new Class[] { String.class });
      getIdentityProviderMapperMethod = IdentityProviderMapperEntity.class.getMethod("getIdentityProviderMapper", new Class[0]);
      // The Map.class parameter type matches the erased signature of setConfig; getMethod compares
      // erased parameter types.
      setConfigMethod = IdentityProviderMapperEntity.class.getMethod("setConfig", new Class[] { Map.class });
      readIdentityProviderMapperMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_identityProviderMapper", new Class[0]);
      // getDeclaredMethod is needed because Object.clone is protected; getMethod returns only
      // public members and would throw NoSuchMethodException.
      cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
      readIdMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
      setIdentityProviderAliasMethod = IdentityProviderMapperEntity.class.getMethod("setIdentityProviderAlias", new Class[] { String.class });
      hashCodeMethod = IdentityProviderMapperEntity.class.getMethod("hashCode", new Class[0]);
      setRealmIdMethod = IdentityProviderMapperEntity.class.getMethod("setRealmId", new Class[] { String.class });
      setIdMethod = IdentityProviderMapperEntity.class.getMethod("setId", new Class[] { String.class });
      getConfigMethod = IdentityProviderMapperEntity.class.getMethod("getConfig", new Class[0]);
      readConfigMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
      getIdMethod = IdentityProviderMapperEntity.class.getMethod("getId", new Class[0]);
      writeIdMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
      setIdentityProviderMapperMethod = IdentityProviderMapperEntity.class.getMethod("setIdentityProviderMapper", new Class[] { String.class });
      // This is the last handle assigned; all 30 final fields must be set on every path that
      // completes, and any failure leaves the catch block to rethrow.
      writeConfigMethod = IdentityProviderMapperEntity.class.getMethod("$$_hibernate_write_config", new Class[] { Map.class });
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
}
