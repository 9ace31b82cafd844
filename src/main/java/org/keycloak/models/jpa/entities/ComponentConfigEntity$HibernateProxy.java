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
 * Extends the entity so an instance can be used anywhere a ComponentConfigEntity is expected,
 * while implementing both HibernateProxy and ProxyConfiguration.
 */
public class ComponentConfigEntity$HibernateProxy extends ComponentConfigEntity
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Not final and not set in any constructor here, so it holds null until
   * $$_hibernate_set_interceptor assigns it; every intercepted method passes its current value.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * Each cachedValue field holds one Method handle, paired with one overriding method below by the
   * static block; for example the lu9us40 field is setValue(String) and is used only by setValue.
   */
  private static final Method cachedValue$uOChwjRs$lu9us40;
  private static final Method cachedValue$uOChwjRs$o23rrk2;
  private static final Method cachedValue$uOChwjRs$3a1ch40;
  private static final Method cachedValue$uOChwjRs$quptma3;
  private static final Method cachedValue$uOChwjRs$7killo3;
  private static final Method cachedValue$uOChwjRs$jecnnp0;
  private static final Method cachedValue$uOChwjRs$tnd5ke0;
  private static final Method cachedValue$uOChwjRs$jni0r13;
  private static final Method cachedValue$uOChwjRs$d9mafk3;
  private static final Method cachedValue$uOChwjRs$bii2nn1;
  private static final Method cachedValue$uOChwjRs$9aanre3;
  private static final Method cachedValue$uOChwjRs$7m9oaq0;
  private static final Method cachedValue$uOChwjRs$3q1sg03;
  private static final Method cachedValue$uOChwjRs$4cscpe1;
  private static final Method cachedValue$uOChwjRs$adqipf1;
  private static final Method cachedValue$uOChwjRs$0g9q820;
  private static final Method cachedValue$uOChwjRs$gpia792;
  private static final Method cachedValue$uOChwjRs$3ofldc2;
  private static final Method cachedValue$uOChwjRs$v3b97b3;
  private static final Method cachedValue$uOChwjRs$d4qb7q2;
  private static final Method cachedValue$uOChwjRs$69mkg70;
  private static final Method cachedValue$uOChwjRs$j10s4i1;
  
  /**
   * Resolves all 22 handles. Most come from ComponentConfigEntity through getMethod, which also
   * finds inherited public methods; writeReplace and getHibernateLazyInitializer come from the
   * HibernateProxy interface, and clone and toString come from Object.
   */
  static
  {
    try
    {
      cachedValue$uOChwjRs$lu9us40 = ComponentConfigEntity.class.getMethod("setValue", new Class[] { String.class });
      
      cachedValue$uOChwjRs$o23rrk2 = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
      
      cachedValue$uOChwjRs$3a1ch40 = ComponentConfigEntity.class.getMethod("hashCode", new Class[0]);
      
      cachedValue$uOChwjRs$quptma3 = ComponentConfigEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
      

      cachedValue$uOChwjRs$7killo3 = ComponentConfigEntity.class.getMethod("getComponent", new Class[0]);
      
      cachedValue$uOChwjRs$jecnnp0 = ComponentConfigEntity.class.getMethod("setComponent", new Class[] { ComponentEntity.class });
      
      cachedValue$uOChwjRs$tnd5ke0 = ComponentConfigEntity.class.getMethod("$$_hibernate_write_name", new Class[] { String.class });
      

      cachedValue$uOChwjRs$jni0r13 = ComponentConfigEntity.class.getMethod("getName", new Class[0]);
      
      cachedValue$uOChwjRs$d9mafk3 = ComponentConfigEntity.class.getMethod("getValue", new Class[0]);
      
      cachedValue$uOChwjRs$bii2nn1 = ComponentConfigEntity.class.getMethod("$$_hibernate_write_value", new Class[] { String.class });
      

      cachedValue$uOChwjRs$9aanre3 = ComponentConfigEntity.class.getMethod("$$_hibernate_write_component", new Class[] { ComponentEntity.class });
      
      // getDeclaredMethod is needed here because Object.clone is protected, and getMethod only
      // returns public members.
      cachedValue$uOChwjRs$7m9oaq0 = Object.class.getDeclaredMethod("clone", new Class[0]);
      
      cachedValue$uOChwjRs$3q1sg03 = ComponentConfigEntity.class.getMethod("setId", new Class[] { String.class });
      
      // Looked up on Object, so the handle names Object's declaration of toString rather than any
      // override in the entity.
      cachedValue$uOChwjRs$4cscpe1 = Object.class.getMethod("toString", new Class[0]);
      
      cachedValue$uOChwjRs$adqipf1 = ComponentConfigEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
      

      cachedValue$uOChwjRs$0g9q820 = ComponentConfigEntity.class.getMethod("$$_hibernate_read_component", new Class[0]);
      
      cachedValue$uOChwjRs$gpia792 = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
      
      cachedValue$uOChwjRs$3ofldc2 = ComponentConfigEntity.class.getMethod("getId", new Class[0]);
      
      cachedValue$uOChwjRs$v3b97b3 = ComponentConfigEntity.class.getMethod("equals", new Class[] { Object.class });
      
      cachedValue$uOChwjRs$d4qb7q2 = ComponentConfigEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
      

      cachedValue$uOChwjRs$69mkg70 = ComponentConfigEntity.class.getMethod("$$_hibernate_read_value", new Class[0]);
      
      cachedValue$uOChwjRs$j10s4i1 = ComponentConfigEntity.class.getMethod("setName", new Class[] { String.class });
    }
    catch (Throwable undeclared)
    {
      // A failed lookup, such as a renamed method or a changed parameter type, escapes the
      // initializer unchecked; Java then raises ExceptionInInitializerError, and the proxy class
      // cannot be used at all.
      throw rethrow(undeclared);
    }
  }
  
  protected Object clone()
    throws CloneNotSupportedException
  {
    // Intercepted methods that take no arguments pass an empty array, and those with a reference
    // result pass a null stub.
    return intercept$(this, cachedValue$uOChwjRs$7m9oaq0, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String toString()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$4cscpe1, new Object[0], null, $$_hibernate_interceptor);
  }
  
  /**
   * The accessors all follow one pattern: setters wrap their single argument in a one-element
   * array, and getters cast the dispatcher's Object result back to the declared type.
   */
  public String getId()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$3ofldc2, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setId(String id)
  {
    intercept$(this, cachedValue$uOChwjRs$3q1sg03, new Object[] { id }, null, $$_hibernate_interceptor);
  }
  
  public String getName()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$jni0r13, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setName(String name)
  {
    intercept$(this, cachedValue$uOChwjRs$j10s4i1, new Object[] { name }, null, $$_hibernate_interceptor);
  }
  
  public String getValue()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$d9mafk3, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setValue(String value)
  {
    intercept$(this, cachedValue$uOChwjRs$lu9us40, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public ComponentEntity getComponent()
  {
    return (ComponentEntity)intercept$(this, cachedValue$uOChwjRs$7killo3, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setComponent(ComponentEntity component)
  {
    intercept$(this, cachedValue$uOChwjRs$jecnnp0, new Object[] { component }, null, $$_hibernate_interceptor);
  }
  
  public boolean equals(Object other)
  {
    // The result is unboxed with booleanValue(), which would throw NullPointerException on null,
    // so this call passes a boxed false as its stub instead of null.
    return ((Boolean)intercept$(this, cachedValue$uOChwjRs$v3b97b3, new Object[] { other }, Boolean.valueOf(false), $$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // Same reason as equals: intValue() needs a non-null Integer, so the stub is a boxed 0.
    return ((Integer)intercept$(this, cachedValue$uOChwjRs$3a1ch40, new Object[0], Integer.valueOf(0), $$_hibernate_interceptor)).intValue();
  }
  
  /**
   * From here the bookkeeping methods call super directly and never reach the interceptor. They
   * therefore read and change the state the proxy object inherits, not the state of whatever the
   * interceptor stands for.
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
   * Sets the entry, the previous and next links and the instance id in one call, returning what
   * the inherited implementation returns.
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
   * The dirty-tracking calls through the collection tracker also stay on the proxy's own inherited
   * state.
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
   * Unlike the bookkeeping methods above, the $$_hibernate_read and $$_hibernate_write field
   * accessors are intercepted, so direct field reads and writes are routed the same way as the
   * getters and setters.
   */
  public String $$_hibernate_read_id()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$adqipf1, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_id(String id)
  {
    intercept$(this, cachedValue$uOChwjRs$d4qb7q2, new Object[] { id }, null, $$_hibernate_interceptor);
  }
  
  public ComponentEntity $$_hibernate_read_component()
  {
    return (ComponentEntity)intercept$(this, cachedValue$uOChwjRs$0g9q820, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_component(ComponentEntity component)
  {
    intercept$(this, cachedValue$uOChwjRs$9aanre3, new Object[] { component }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_name()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$quptma3, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_name(String name)
  {
    intercept$(this, cachedValue$uOChwjRs$tnd5ke0, new Object[] { name }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_value()
  {
    return (String)intercept$(this, cachedValue$uOChwjRs$69mkg70, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_value(String value)
  {
    intercept$(this, cachedValue$uOChwjRs$bii2nn1, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  /**
   * Routed through the interceptor using the handle resolved on HibernateProxy rather than on the
   * entity.
   */
  public Object writeReplace()
  {
    return intercept$(this, cachedValue$uOChwjRs$gpia792, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public LazyInitializer getHibernateLazyInitializer()
  {
    // The cast to LazyInitializer assumes the dispatcher returns an object of that type for this
    // handle.
    return (LazyInitializer)intercept$(this, cachedValue$uOChwjRs$o23rrk2, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    // A plain field write with no synchronization. It replaces any earlier interceptor, and calls
    // made afterwards use the new one.
    $$_hibernate_interceptor = interceptor;
  }
  
  /**
   * The single path for every intercepted method. It takes the receiver, the cached Method, the
   * argument array, a stub result and the interceptor, in the order the dispatcher expects.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // rethrow never returns normally; writing throw in front of it lets the compiler see that
      // this branch ends, so no return value is needed.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable unchanged without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so it performs no check and cannot throw
    // ClassCastException. The original throwable, checked or not, propagates as it is, without
    // being wrapped.
    throw (T) thrown;
  }
}
