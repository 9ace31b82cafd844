/*
 * Lazy-loading Hibernate proxy for a credential entity. It is a subclass whose entity accessors,
 * field read and write hooks, equals, hashCode, toString, clone and the two proxy methods do no
 * work of their own: each hands the call, as a cached Method and an argument array, to a
 * per-instance interceptor. Each forwarded call passes whatever interceptor the instance holds at
 * that moment, which is null until $$_hibernate_set_interceptor runs. The Method handles are
 * resolved once, when the class loads, and all instances share them. The managed-entity,
 * dirty-tracking and attribute-interceptor methods are not forwarded; they run on this instance's
 * inherited state through super.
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

/**
 * Extending CredentialEntity lets the proxy be passed wherever that type is expected while every
 * public accessor is overridden. Implementing ProxyConfiguration supplies the hook through which
 * the interceptor is installed.
 */
public class CredentialEntity$HibernateProxy extends CredentialEntity
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * The only instance state the proxy adds. $$_hibernate_set_interceptor writes it, and every
   * forwarded method reads it on each call, so a replacement takes effect on the next call.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * Each forwarded method has one cached reflective handle, and the handle it passes tells the
   * interceptor which call is being made. Every handle is static final and is assigned exactly
   * once in the block below.
   */
  private static final Method setTypeMethod;
  private static final Method getCreatedDateMethod;
  private static final Method hibernateWritePriorityMethod;
  private static final Method setIdMethod;
  private static final Method getCredentialDataMethod;
  private static final Method setPriorityMethod;
  private static final Method hibernateReadVersionMethod;
  private static final Method hibernateWriteUserMethod;
  private static final Method getUserLabelMethod;
  private static final Method hibernateReadTypeMethod;
  private static final Method hashCodeMethod;
  private static final Method hibernateReadSecretDataMethod;
  private static final Method toStringMethod;
  private static final Method hibernateWriteCreatedDateMethod;
  private static final Method hibernateReadSaltMethod;
  private static final Method setUserLabelMethod;
  private static final Method hibernateReadCredentialDataMethod;
  private static final Method hibernateWriteSecretDataMethod;
  private static final Method writeReplaceMethod;
  private static final Method getIdMethod;
  private static final Method getUserMethod;
  private static final Method hibernateWriteUserLabelMethod;
  private static final Method hibernateWriteSaltMethod;
  private static final Method getSaltMethod;
  private static final Method hibernateReadCreatedDateMethod;
  private static final Method getPriorityMethod;
  private static final Method hibernateReadUserMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method setUserMethod;
  private static final Method hibernateWriteIdMethod;
  private static final Method hibernateReadPriorityMethod;
  private static final Method equalsMethod;
  private static final Method hibernateReadIdMethod;
  private static final Method cloneMethod;
  private static final Method setSaltMethod;
  private static final Method setCreatedDateMethod;
  private static final Method hibernateReadUserLabelMethod;
  private static final Method getSecretDataMethod;
  private static final Method setSecretDataMethod;
  private static final Method hibernateWriteCredentialDataMethod;
  private static final Method hibernateWriteTypeMethod;
  private static final Method setCredentialDataMethod;
  private static final Method getTypeMethod;
  private static final Method hibernateWriteVersionMethod;
  
  static
  {
    try
    {
      // getMethod matches parameter types exactly. int parameters therefore use Integer.TYPE,
      // while createdDate is looked up with Long.class because its setter takes the boxed type.
      // Any mismatch throws NoSuchMethodException.
      setTypeMethod = CredentialEntity.class.getMethod("setType", new Class[] { String.class });
      getCreatedDateMethod = CredentialEntity.class.getMethod("getCreatedDate", new Class[0]);
      hibernateWritePriorityMethod = CredentialEntity.class.getMethod("$$_hibernate_write_priority", new Class[] { Integer.TYPE });
      setIdMethod = CredentialEntity.class.getMethod("setId", new Class[] { String.class });
      getCredentialDataMethod = CredentialEntity.class.getMethod("getCredentialData", new Class[0]);
      setPriorityMethod = CredentialEntity.class.getMethod("setPriority", new Class[] { Integer.TYPE });
      hibernateReadVersionMethod = CredentialEntity.class.getMethod("$$_hibernate_read_version", new Class[0]);
      hibernateWriteUserMethod = CredentialEntity.class.getMethod("$$_hibernate_write_user", new Class[] { UserEntity.class });
      getUserLabelMethod = CredentialEntity.class.getMethod("getUserLabel", new Class[0]);
      hibernateReadTypeMethod = CredentialEntity.class.getMethod("$$_hibernate_read_type", new Class[0]);
      hashCodeMethod = CredentialEntity.class.getMethod("hashCode", new Class[0]);
      hibernateReadSecretDataMethod = CredentialEntity.class.getMethod("$$_hibernate_read_secretData", new Class[0]);
      // toString is resolved on Object rather than on CredentialEntity, so the handle passed on is
      // Object's declaration.
      toStringMethod = Object.class.getMethod("toString", new Class[0]);
      hibernateWriteCreatedDateMethod = CredentialEntity.class.getMethod("$$_hibernate_write_createdDate", new Class[] { Long.class });
      hibernateReadSaltMethod = CredentialEntity.class.getMethod("$$_hibernate_read_salt", new Class[0]);
      setUserLabelMethod = CredentialEntity.class.getMethod("setUserLabel", new Class[] { String.class });
      hibernateReadCredentialDataMethod = CredentialEntity.class.getMethod("$$_hibernate_read_credentialData", new Class[0]);
      hibernateWriteSecretDataMethod = CredentialEntity.class.getMethod("$$_hibernate_write_secretData", new Class[] { String.class });
      // writeReplace and getHibernateLazyInitializer belong to the HibernateProxy interface, so
      // their handles come from that interface rather than from the entity.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
      getIdMethod = CredentialEntity.class.getMethod("getId", new Class[0]);
      getUserMethod = CredentialEntity.class.getMethod("getUser", new Class[0]);
      hibernateWriteUserLabelMethod = CredentialEntity.class.getMethod("$$_hibernate_write_userLabel", new Class[] { String.class });
      hibernateWriteSaltMethod = CredentialEntity.class.getMethod("$$_hibernate_write_salt", new Class[] { byte[].class });
      getSaltMethod = CredentialEntity.class.getMethod("getSalt", new Class[0]);
      hibernateReadCreatedDateMethod = CredentialEntity.class.getMethod("$$_hibernate_read_createdDate", new Class[0]);
      getPriorityMethod = CredentialEntity.class.getMethod("getPriority", new Class[0]);
      hibernateReadUserMethod = CredentialEntity.class.getMethod("$$_hibernate_read_user", new Class[0]);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
      setUserMethod = CredentialEntity.class.getMethod("setUser", new Class[] { UserEntity.class });
      hibernateWriteIdMethod = CredentialEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
      hibernateReadPriorityMethod = CredentialEntity.class.getMethod("$$_hibernate_read_priority", new Class[0]);
      equalsMethod = CredentialEntity.class.getMethod("equals", new Class[] { Object.class });
      hibernateReadIdMethod = CredentialEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
      // getDeclaredMethod is needed here because clone is protected in Object, and getMethod finds
      // only public methods.
      cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
      setSaltMethod = CredentialEntity.class.getMethod("setSalt", new Class[] { byte[].class });
      setCreatedDateMethod = CredentialEntity.class.getMethod("setCreatedDate", new Class[] { Long.class });
      hibernateReadUserLabelMethod = CredentialEntity.class.getMethod("$$_hibernate_read_userLabel", new Class[0]);
      getSecretDataMethod = CredentialEntity.class.getMethod("getSecretData", new Class[0]);
      setSecretDataMethod = CredentialEntity.class.getMethod("setSecretData", new Class[] { String.class });
      hibernateWriteCredentialDataMethod = CredentialEntity.class.getMethod("$$_hibernate_write_credentialData", new Class[] { String.class });
      hibernateWriteTypeMethod = CredentialEntity.class.getMethod("$$_hibernate_write_type", new Class[] { String.class });
      setCredentialDataMethod = CredentialEntity.class.getMethod("setCredentialData", new Class[] { String.class });
      getTypeMethod = CredentialEntity.class.getMethod("getType", new Class[0]);
      hibernateWriteVersionMethod = CredentialEntity.class.getMethod("$$_hibernate_write_version", new Class[] { Integer.TYPE });
    }
    catch (Throwable t)
    {
      // The checked NoSuchMethodException is not an Error, so throwing it from a static
      // initializer surfaces as ExceptionInInitializerError. Any later use of the class then fails
      // with NoClassDefFoundError.
      throw sneakyThrow(t);
    }
  }
  
  /**
   * clone is forwarded like the other methods instead of copying fields. Because failures escape
   * through sneakyThrow, the declared CloneNotSupportedException is not the only checked exception
   * that can come out.
   */
  protected Object clone()
    throws CloneNotSupportedException
  {
    return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public String toString()
  {
    // The interceptor's result is cast to String, so a result of any other type fails here with
    // ClassCastException.
    return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * Every getter follows this shape: a fresh empty argument array, a null stub because the return
   * type is a reference, and a cast of whatever the interceptor returns.
   */
  public String getId()
  {
    return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setId(String id)
  {
    // Setters wrap their argument in a one-element array and discard the interceptor's result,
    // since they return void.
    intercept$(this, setIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }
  
  public String getType()
  {
    return (String)intercept$(this, getTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setType(String type)
  {
    intercept$(this, setTypeMethod, new Object[] { type }, null, this.$$_hibernate_interceptor);
  }
  
  public String getUserLabel()
  {
    return (String)intercept$(this, getUserLabelMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setUserLabel(String userLabel)
  {
    intercept$(this, setUserLabelMethod, new Object[] { userLabel }, null, this.$$_hibernate_interceptor);
  }
  
  public UserEntity getUser()
  {
    return (UserEntity)intercept$(this, getUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setUser(UserEntity user)
  {
    // The UserEntity argument is passed through unchanged, including null.
    intercept$(this, setUserMethod, new Object[] { user }, null, this.$$_hibernate_interceptor);
  }
  
  public byte[] getSalt()
  {
    // Whatever array the interceptor returns is cast and handed to the caller; no copy is made in
    // this method.
    return (byte[])intercept$(this, getSaltMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setSalt(byte[] salt)
  {
    intercept$(this, setSaltMethod, new Object[] { salt }, null, this.$$_hibernate_interceptor);
  }
  
  public Long getCreatedDate()
  {
    return (Long)intercept$(this, getCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setCreatedDate(Long createdDate)
  {
    intercept$(this, setCreatedDateMethod, new Object[] { createdDate }, null, this.$$_hibernate_interceptor);
  }
  
  public String getSecretData()
  {
    return (String)intercept$(this, getSecretDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setSecretData(String secretData)
  {
    intercept$(this, setSecretDataMethod, new Object[] { secretData }, null, this.$$_hibernate_interceptor);
  }
  
  public String getCredentialData()
  {
    return (String)intercept$(this, getCredentialDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void setCredentialData(String credentialData)
  {
    intercept$(this, setCredentialDataMethod, new Object[] { credentialData }, null, this.$$_hibernate_interceptor);
  }
  
  public int getPriority()
  {
    // The return type is a primitive, so the stub is Integer 0 rather than null; a null unboxed by
    // intValue() would throw NullPointerException. For example, if the interceptor yields the
    // stub, the caller gets 0.
    return ((Integer)intercept$(this, getPriorityMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }
  
  public void setPriority(int priority)
  {
    // The int is boxed with Integer.valueOf, because the argument array holds only objects.
    intercept$(this, setPriorityMethod, new Object[] { Integer.valueOf(priority) }, null, this.$$_hibernate_interceptor);
  }
  
  public boolean equals(Object other)
  {
    // Boolean.FALSE is offered as the stub so that booleanValue() always has an object to unbox.
    // The other object is passed as given, including null.
    return ((Boolean)intercept$(this, equalsMethod, new Object[] { other }, Boolean.FALSE, this.$$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // As with getPriority, the stub is Integer 0 so the unboxing never meets a null stub.
    return ((Integer)intercept$(this, hashCodeMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }
  
  /**
   * From here to $$_hibernate_getCollectionTracker, calls go straight to the inherited
   * implementation without the interceptor. They read and write this proxy instance's own
   * inherited fields, not those of any object the interceptor resolves to.
   */
  public Object $$_hibernate_getEntityInstance()
  {
    return super.$$_hibernate_getEntityInstance();
  }
  
  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }
  
  public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
  {
    super.$$_hibernate_setEntityEntry(entityEntry);
  }
  
  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }
  
  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
  {
    super.$$_hibernate_setPreviousManagedEntity(previous);
  }
  
  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }
  
  public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
  {
    super.$$_hibernate_setNextManagedEntity(next);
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
   * Sets entry, neighbours and instance id in one call through the inherited method, and returns
   * that method's result unchanged.
   */
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
  {
    return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
  }
  
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    super.$$_hibernate_setInterceptor(interceptor);
  }
  
  /**
   * Dirty tracking is also not forwarded. Changes recorded here land in the proxy's inherited
   * tracker state.
   */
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
  
  /**
   * Unlike the bookkeeping methods above, the per-field read and write hooks are forwarded. This
   * way, field-level access on the proxy also reaches the interceptor.
   */
  public String $$_hibernate_read_id()
  {
    return (String)intercept$(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_id(String id)
  {
    intercept$(this, hibernateWriteIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_type()
  {
    return (String)intercept$(this, hibernateReadTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_type(String type)
  {
    intercept$(this, hibernateWriteTypeMethod, new Object[] { type }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_userLabel()
  {
    return (String)intercept$(this, hibernateReadUserLabelMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_userLabel(String userLabel)
  {
    intercept$(this, hibernateWriteUserLabelMethod, new Object[] { userLabel }, null, this.$$_hibernate_interceptor);
  }
  
  public Long $$_hibernate_read_createdDate()
  {
    return (Long)intercept$(this, hibernateReadCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_createdDate(Long createdDate)
  {
    // createdDate is boxed, so a null value is placed in the array as is.
    intercept$(this, hibernateWriteCreatedDateMethod, new Object[] { createdDate }, null, this.$$_hibernate_interceptor);
  }
  
  public UserEntity $$_hibernate_read_user()
  {
    return (UserEntity)intercept$(this, hibernateReadUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_user(UserEntity user)
  {
    intercept$(this, hibernateWriteUserMethod, new Object[] { user }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_secretData()
  {
    return (String)intercept$(this, hibernateReadSecretDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_secretData(String secretData)
  {
    intercept$(this, hibernateWriteSecretDataMethod, new Object[] { secretData }, null, this.$$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_credentialData()
  {
    return (String)intercept$(this, hibernateReadCredentialDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_credentialData(String credentialData)
  {
    intercept$(this, hibernateWriteCredentialDataMethod, new Object[] { credentialData }, null, this.$$_hibernate_interceptor);
  }
  
  public int $$_hibernate_read_priority()
  {
    // The stub is Integer 0, so unboxing through intValue() can succeed even when the stub is what
    // comes back.
    return ((Integer)intercept$(this, hibernateReadPriorityMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }
  
  public void $$_hibernate_write_priority(int priority)
  {
    intercept$(this, hibernateWritePriorityMethod, new Object[] { Integer.valueOf(priority) }, null, this.$$_hibernate_interceptor);
  }
  
  public byte[] $$_hibernate_read_salt()
  {
    return (byte[])intercept$(this, hibernateReadSaltMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_salt(byte[] salt)
  {
    // The array reference is placed directly in the argument array, and whoever receives it sees
    // the caller's array.
    intercept$(this, hibernateWriteSaltMethod, new Object[] { salt }, null, this.$$_hibernate_interceptor);
  }
  
  public int $$_hibernate_read_version()
  {
    // The version hook has no public getter counterpart in this class and is reached only through
    // this forwarded read, with an Integer 0 stub.
    return ((Integer)intercept$(this, hibernateReadVersionMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }
  
  public void $$_hibernate_write_version(int version)
  {
    // The version hook's handle was looked up with Integer.TYPE, which matches this int parameter
    // after boxing.
    intercept$(this, hibernateWriteVersionMethod, new Object[] { Integer.valueOf(version) }, null, this.$$_hibernate_interceptor);
  }
  
  public Object writeReplace()
  {
    // writeReplace comes from HibernateProxy and is forwarded like the rest; the object returned
    // here is whatever the interceptor produces.
    return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public LazyInitializer getHibernateLazyInitializer()
  {
    // Even the accessor for the lazy initializer goes through the interceptor, so its result
    // depends on which interceptor is installed when it is called.
    return 
      (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  /**
   * This is a plain field assignment with no synchronization that replaces any earlier
   * interceptor. Calls made before it runs pass null as the interceptor.
   */
  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    this.$$_hibernate_interceptor = interceptor;
  }
  
  /**
   * Every forwarded method in the class funnels through this one helper, which adds no logic
   * besides turning the dispatcher's declared Throwable into an undeclared throw.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      // The proxy, the handle, the arguments, the stub and the interceptor go to the dispatcher in
      // that order, and its return value goes back to the caller unchanged.
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // Writing throw in front of the call lets the compiler see that the method ends here,
      // although sneakyThrow itself never returns normally.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex)
    throws T
  {
    // Generic casts are erased at runtime, so this unchecked cast never fails. ex is thrown as its
    // real type, and the compiler, seeing an unchecked T at call sites, demands no throws clause.
    throw (T) ex;
  }
}
