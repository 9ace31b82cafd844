/*
 * A lazy-loading proxy subclass of RequiredActionProviderEntity, in which almost every public
 * method builds an argument array and passes it to intercept$. intercept$ hands the cached
 * reflective Method, the arguments and a stub value to the interceptor stored in
 * $$_hibernate_interceptor, and the caller casts and unboxes whatever comes back. The Method
 * handles are resolved once in the static initializer, and the interceptor is installed afterwards
 * through $$_hibernate_set_interceptor, so it must be set before any routed call is made. The
 * persistence bookkeeping methods take a different path: they call the superclass directly and
 * never reach the interceptor.
 */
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

/**
 * Overrides entity accessors so that no getter or setter touches the inherited fields directly;
 * reads and writes go wherever the interceptor sends them, which lets the proxy stand in for the
 * entity before any data has been loaded.
 */
public class RequiredActionProviderEntity$HibernateProxy
  extends RequiredActionProviderEntity
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Each Method field is the reflective identity passed to the interceptor, so it can tell which
   * call it is handling. They are final static values shared by all proxy instances and assigned
   * exactly once in the static initializer.
   */
  private static final Method setDefaultActionMethod;
  private static final Method hibernateWriteIdMethod;
  private static final Method getConfigMethod;
  private static final Method hibernateWriteNameMethod;
  private static final Method hibernateReadRealmMethod;
  private static final Method hibernateReadPriorityMethod;
  private static final Method hibernateWriteConfigMethod;
  private static final Method hibernateWriteRealmMethod;
  private static final Method getAliasMethod;
  private static final Method getNameMethod;
  private static final Method hibernateReadIdMethod;
  private static final Method equalsMethod;
  private static final Method hibernateReadProviderIdMethod;
  private static final Method hibernateReadEnabledMethod;
  private static final Method setAliasMethod;
  private static final Method toStringMethod;
  private static final Method setNameMethod;
  private static final Method hibernateWriteEnabledMethod;
  private static final Method getIdMethod;
  private static final Method writeReplaceMethod;
  private static final Method hibernateWritePriorityMethod;
  private static final Method hibernateReadAliasMethod;
  private static final Method hibernateReadNameMethod;
  private static final Method hibernateWriteProviderIdMethod;
  private static final Method isEnabledMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method setIdMethod;
  private static final Method hibernateReadConfigMethod;
  private static final Method hibernateWriteAliasMethod;
  private static final Method isDefaultActionMethod;
  private static final Method getRealmMethod;
  private static final Method hashCodeMethod;
  private static final Method cloneMethod;
  private static final Method setPriorityMethod;
  private static final Method setConfigMethod;
  private static final Method getProviderIdMethod;
  private static final Method hibernateWriteDefaultActionMethod;
  private static final Method hibernateReadDefaultActionMethod;
  private static final Method setProviderIdMethod;
  private static final Method setRealmMethod;
  private static final Method getPriorityMethod;
  private static final Method setEnabledMethod;
  /**
   * The per-instance interceptor that every routed call is sent to. It stays null until
   * $$_hibernate_set_interceptor runs, and no constructor in the class assigns it.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  
  /**
   * Routes clone through the interceptor using Object's protected clone handle. Any
   * CloneNotSupportedException raised there reaches the caller unchanged through rethrow.
   */
  protected Object clone()
    throws CloneNotSupportedException
  {
    return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public String toString()
  {
    return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Getters pass an empty argument array and a null stub, then cast the returned Object back to
   * the declared type. If the interceptor returns a value of another type, the cast throws
   * ClassCastException.
   */
  public String getId()
  {
    return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setId(String paramString)
  {
    // For setters the stub is null and the interceptor's return value is discarded, so any effect
    // on state depends entirely on the interceptor.
    intercept$(this, setIdMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  public String getAlias()
  {
    return (String)intercept$(this, getAliasMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setAlias(String paramString)
  {
    intercept$(this, setAliasMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Primitive getters pass the zero value of their type as the stub, here false, and then unbox
   * the result. If the interceptor returned null, booleanValue would throw NullPointerException.
   */
  public boolean isEnabled()
  {
    return ((Boolean)intercept$(this, isEnabledMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public void setEnabled(boolean paramBoolean)
  {
    // The primitive argument is boxed with Boolean.valueOf so that it fits in the Object[] the
    // interceptor receives.
    intercept$(this, setEnabledMethod, new Object[] { Boolean.valueOf(paramBoolean) }, null, this.$$_hibernate_interceptor);
  }
  
  public boolean isDefaultAction()
  {
    return ((Boolean)intercept$(this, isDefaultActionMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public void setDefaultAction(boolean paramBoolean)
  {
    intercept$(this, setDefaultActionMethod, new Object[] { Boolean.valueOf(paramBoolean) }, null, this.$$_hibernate_interceptor);
  }
  
  public String getProviderId()
  {
    return (String)intercept$(this, getProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setProviderId(String paramString)
  {
    intercept$(this, setProviderIdMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  public RealmEntity getRealm()
  {
    return (RealmEntity)intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setRealm(RealmEntity paramRealmEntity)
  {
    intercept$(this, setRealmMethod, new Object[] { paramRealmEntity }, null, this.$$_hibernate_interceptor);
  }
  
  public Map<String, String> getConfig()
  {
    // The raw Map cast drops the generic parameters. The entries are only known to be Strings if
    // whatever the interceptor returns actually holds Strings.
    return (Map)intercept$(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setConfig(Map<String, String> paramMap)
  {
    intercept$(this, setConfigMethod, new Object[] { paramMap }, null, this.$$_hibernate_interceptor);
  }
  
  public String getName()
  {
    return (String)intercept$(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setName(String paramString)
  {
    intercept$(this, setNameMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  /**
   * The stub is 0 boxed as an Integer, which keeps the intValue() unboxing consistent with the
   * declared int return type.
   */
  public int getPriority()
  {
    return ((Integer)intercept$(this, getPriorityMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
  }
  
  public void setPriority(int paramInt)
  {
    // Integer.valueOf boxes the priority. For example, setPriority(5) passes the array {Integer 5}
    // to the interceptor under setPriorityMethod.
    intercept$(this, setPriorityMethod, new Object[] { Integer.valueOf(paramInt) }, null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Equality is decided entirely by the interceptor: the other object is passed as the only
   * element of the argument array, and no fields are compared here.
   */
  public boolean equals(Object paramObject)
  {
    return ((Boolean)intercept$(this, equalsMethod, new Object[] { paramObject }, false, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // hashCode is routed the same way, so equals and hashCode are only consistent for a proxy if
    // the interceptor keeps them consistent.
    return ((Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
  }
  
  /**
   * This bookkeeping accessor and the ones after it, through $$_hibernate_removeDirtyFields, call
   * the superclass directly and skip the interceptor. They therefore read and write the proxy
   * object's own inherited tracking state.
   */
  public Object $$_hibernate_getEntityInstance()
  {
    return super.$$_hibernate_getEntityInstance();
  }
  
  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }
  
  public void $$_hibernate_setEntityEntry(EntityEntry paramEntityEntry)
  {
    super.$$_hibernate_setEntityEntry(paramEntityEntry);
  }
  
  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }
  
  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity paramManagedEntity)
  {
    super.$$_hibernate_setPreviousManagedEntity(paramManagedEntity);
  }
  
  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }
  
  public void $$_hibernate_setNextManagedEntity(ManagedEntity paramManagedEntity)
  {
    super.$$_hibernate_setNextManagedEntity(paramManagedEntity);
  }
  
  public boolean $$_hibernate_useTracker()
  {
    return super.$$_hibernate_useTracker();
  }
  
  public void $$_hibernate_setUseTracker(boolean paramBoolean)
  {
    super.$$_hibernate_setUseTracker(paramBoolean);
  }
  
  public int $$_hibernate_getInstanceId()
  {
    return super.$$_hibernate_getInstanceId();
  }
  
  public void $$_hibernate_setInstanceId(int paramInt)
  {
    super.$$_hibernate_setInstanceId(paramInt);
  }
  
  /**
   * Forwards the entry, the previous and next managed entities and the instance id to the
   * superclass in one call, and returns whatever entry the superclass gives back.
   */
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry paramEntityEntry, ManagedEntity paramManagedEntity1, ManagedEntity paramManagedEntity2, int paramInt)
  {
    return super.$$_hibernate_setPersistenceInfo(paramEntityEntry, paramManagedEntity1, paramManagedEntity2, paramInt);
  }
  
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor paramPersistentAttributeInterceptor)
  {
    super.$$_hibernate_setInterceptor(paramPersistentAttributeInterceptor);
  }
  
  /**
   * Dirty-tracking calls are forwarded unchanged, so changes recorded here land in the proxy's own
   * tracker, not in any target the interceptor might delegate to.
   */
  public void $$_hibernate_trackChange(String paramString)
  {
    super.$$_hibernate_trackChange(paramString);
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
  
  public void $$_hibernate_suspendDirtyTracking(boolean paramBoolean)
  {
    super.$$_hibernate_suspendDirtyTracking(paramBoolean);
  }
  
  public CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }
  
  public boolean $$_hibernate_areCollectionFieldsDirty()
  {
    return super.$$_hibernate_areCollectionFieldsDirty();
  }
  
  public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker paramDirtyTracker)
  {
    super.$$_hibernate_getCollectionFieldDirtyNames(paramDirtyTracker);
  }
  
  public void $$_hibernate_clearDirtyCollectionNames()
  {
    super.$$_hibernate_clearDirtyCollectionNames();
  }
  
  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor paramLazyAttributeLoadingInterceptor)
  {
    super.$$_hibernate_removeDirtyFields(paramLazyAttributeLoadingInterceptor);
  }
  
  /**
   * Unlike the bookkeeping methods above, the field-level read and write accessors are routed
   * through the interceptor, using handles resolved from the entity class.
   */
  public String $$_hibernate_read_id()
  {
    return (String)intercept$(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_id(String paramString)
  {
    intercept$(this, hibernateWriteIdMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_alias()
  {
    return (String)intercept$(this, hibernateReadAliasMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_alias(String paramString)
  {
    intercept$(this, hibernateWriteAliasMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_name()
  {
    return (String)intercept$(this, hibernateReadNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_name(String paramString)
  {
    intercept$(this, hibernateWriteNameMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  public RealmEntity $$_hibernate_read_realm()
  {
    return (RealmEntity)intercept$(this, hibernateReadRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_realm(RealmEntity paramRealmEntity)
  {
    intercept$(this, hibernateWriteRealmMethod, new Object[] { paramRealmEntity }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_providerId()
  {
    return (String)intercept$(this, hibernateReadProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_providerId(String paramString)
  {
    intercept$(this, hibernateWriteProviderIdMethod, new Object[] { paramString }, null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Field-level primitive readers follow the same pattern as the public getters: a false or 0
   * stub, followed by unboxing of the interceptor's result.
   */
  public boolean $$_hibernate_read_enabled()
  {
    return ((Boolean)intercept$(this, hibernateReadEnabledMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public void $$_hibernate_write_enabled(boolean paramBoolean)
  {
    intercept$(this, hibernateWriteEnabledMethod, new Object[] { Boolean.valueOf(paramBoolean) }, null, this.$$_hibernate_interceptor);
  }
  
  public boolean $$_hibernate_read_defaultAction()
  {
    return ((Boolean)intercept$(this, hibernateReadDefaultActionMethod, new Object[0], false, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public void $$_hibernate_write_defaultAction(boolean paramBoolean)
  {
    intercept$(this, hibernateWriteDefaultActionMethod, new Object[] { Boolean.valueOf(paramBoolean) }, null, this.$$_hibernate_interceptor);
  }
  
  public int $$_hibernate_read_priority()
  {
    return ((Integer)intercept$(this, hibernateReadPriorityMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
  }
  
  public void $$_hibernate_write_priority(int paramInt)
  {
    intercept$(this, hibernateWritePriorityMethod, new Object[] { Integer.valueOf(paramInt) }, null, this.$$_hibernate_interceptor);
  }
  
  public Map $$_hibernate_read_config()
  {
    return (Map)intercept$(this, hibernateReadConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * The write accessor takes a raw Map and forwards it without copying, so the interceptor
   * receives the caller's own instance.
   */
  public void $$_hibernate_write_config(Map paramMap)
  {
    intercept$(this, hibernateWriteConfigMethod, new Object[] { paramMap }, null, this.$$_hibernate_interceptor);
  }
  
  /**
   * writeReplace is resolved from the HibernateProxy interface, not from the entity class. What is
   * returned in its place during serialization is decided by the interceptor.
   */
  public Object writeReplace()
  {
    return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * The lazy initializer is also obtained through the interceptor, so this proxy holds no
   * initializer reference of its own.
   */
  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Resolves every Method handle when the class is initialized. getMethod finds only public
   * methods, including inherited ones, and the parameter types must match the entity's
   * declarations exactly. For example, setPriority has to be looked up with Integer.TYPE, because
   * Integer.class would not match an int parameter.
   */
  static
  {
    try
    {
      setDefaultActionMethod = RequiredActionProviderEntity.class.getMethod("setDefaultAction", new Class[] { Boolean.TYPE });
      hibernateWriteIdMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
      getConfigMethod = RequiredActionProviderEntity.class.getMethod("getConfig", new Class[0]);
      hibernateWriteNameMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_name", new Class[] { String.class });
      hibernateReadRealmMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]);
      hibernateReadPriorityMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_priority", new Class[0]);
      hibernateWriteConfigMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_config", new Class[] { Map.class });
      hibernateWriteRealmMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_realm", new Class[] { RealmEntity.class });
      getAliasMethod = RequiredActionProviderEntity.class.getMethod("getAlias", new Class[0]);
      getNameMethod = RequiredActionProviderEntity.class.getMethod("getName", new Class[0]);
      hibernateReadIdMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
      equalsMethod = RequiredActionProviderEntity.class.getMethod("equals", new Class[] { Object.class });
      hibernateReadProviderIdMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_providerId", new Class[0]);
      hibernateReadEnabledMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_enabled", new Class[0]);
      setAliasMethod = RequiredActionProviderEntity.class.getMethod("setAlias", new Class[] { String.class });
      // toString is looked up on Object, so this handle identifies Object's declaration even if
      // the entity overrides toString.
      toStringMethod = Object.class.getMethod("toString", new Class[0]);
      setNameMethod = RequiredActionProviderEntity.class.getMethod("setName", new Class[] { String.class });
      hibernateWriteEnabledMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_enabled", new Class[] { Boolean.TYPE });
      getIdMethod = RequiredActionProviderEntity.class.getMethod("getId", new Class[0]);
      // This handle comes from the HibernateProxy interface, because writeReplace is part of that
      // contract and not of the entity.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
      hibernateWritePriorityMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_priority", new Class[] { Integer.TYPE });
      hibernateReadAliasMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_alias", new Class[0]);
      hibernateReadNameMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
      hibernateWriteProviderIdMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_providerId", new Class[] { String.class });
      isEnabledMethod = RequiredActionProviderEntity.class.getMethod("isEnabled", new Class[0]);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
      setIdMethod = RequiredActionProviderEntity.class.getMethod("setId", new Class[] { String.class });
      hibernateReadConfigMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
      hibernateWriteAliasMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_alias", new Class[] { String.class });
      isDefaultActionMethod = RequiredActionProviderEntity.class.getMethod("isDefaultAction", new Class[0]);
      getRealmMethod = RequiredActionProviderEntity.class.getMethod("getRealm", new Class[0]);
      hashCodeMethod = RequiredActionProviderEntity.class.getMethod("hashCode", new Class[0]);
      // getDeclaredMethod is needed here because clone is protected on Object, and getMethod only
      // returns public methods.
      cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
      setPriorityMethod = RequiredActionProviderEntity.class.getMethod("setPriority", new Class[] { Integer.TYPE });
      setConfigMethod = RequiredActionProviderEntity.class.getMethod("setConfig", new Class[] { Map.class });
      getProviderIdMethod = RequiredActionProviderEntity.class.getMethod("getProviderId", new Class[0]);
      hibernateWriteDefaultActionMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_write_defaultAction", new Class[] { Boolean.TYPE });
      hibernateReadDefaultActionMethod = RequiredActionProviderEntity.class.getMethod("$$_hibernate_read_defaultAction", new Class[0]);
      setProviderIdMethod = RequiredActionProviderEntity.class.getMethod("setProviderId", new Class[] { String.class });
      setRealmMethod = RequiredActionProviderEntity.class.getMethod("setRealm", new Class[] { RealmEntity.class });
      getPriorityMethod = RequiredActionProviderEntity.class.getMethod("getPriority", new Class[0]);
      setEnabledMethod = RequiredActionProviderEntity.class.getMethod("setEnabled", new Class[] { Boolean.TYPE });
    }
    catch (Throwable undeclared)
    {
      // Any lookup failure, such as a NoSuchMethodException after an entity method has been
      // renamed or retyped, is rethrown unchanged. Because it escapes the static initializer, the
      // JVM wraps non-Error exceptions in ExceptionInInitializerError and the proxy class cannot
      // be used.
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Stores the interceptor without a null check. A later call replaces the previous interceptor
   * for every subsequent routed call on this instance.
   */
  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor paramInterceptor)
  {
    this.$$_hibernate_interceptor = paramInterceptor;
  }
  
  /**
   * Single dispatch point for all routed methods. It forwards the receiver, the Method handle, the
   * arguments, the stub and the interceptor together to InterceptorDispatcher.intercept.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // Catches Throwable so that checked exceptions from the interceptor can pass through
      // accessor signatures that declare none; the exception object itself is rethrown, not
      // wrapped.
      throw rethrow(t);
    }
  }

  // Throws the given throwable unchanged, bypassing checked-exception rules
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // At each call site T is inferred as RuntimeException, and the cast to T is erased at runtime,
    // so the original throwable is thrown whatever its type. The method never returns normally,
    // and its RuntimeException return type only lets callers write throw rethrow(t) so that the
    // compiler sees the path end.
    throw (T)thrown;
  }
}
