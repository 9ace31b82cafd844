/*
 * Lazy-loading Hibernate proxy for OrganizationDomainEntity that hands the entity accessors and
 * the $$_hibernate_read_/write_ field methods, plus equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer, to a per-instance ProxyConfiguration interceptor.
 * Each of these calls goes through the static intercept$ helper. The helper passes the proxy, a
 * Method handle that names the call, the boxed arguments and a fallback value. The enhancement
 * bookkeeping methods (entity entry, managed-entity links, instance id, dirty tracking) skip the
 * interceptor and call the superclass directly. The Method handles are resolved once, in the
 * static initializer.
 */
package org.keycloak.models.jpa.entities;

public class OrganizationDomainEntity$HibernateProxy extends org.keycloak.models.jpa.entities.OrganizationDomainEntity implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration
{
  /**
   * Per-proxy interceptor that every intercepted method reads at call time. It is not final
   * because $$_hibernate_set_interceptor assigns it after the proxy is constructed.
   */
  private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * Method handles, all static final and assigned exactly once in the static block. Most are
   * looked up by name and parameter types on OrganizationDomainEntity, so renaming or retyping one
   * of those accessors makes class initialization fail.
   */
  private static final java.lang.reflect.Method readNameMethod;
  private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
  private static final java.lang.reflect.Method setOrganizationMethod;
  private static final java.lang.reflect.Method setNameMethod;
  private static final java.lang.reflect.Method isVerifiedMethod;
  /**
   * Resolved on Object rather than the entity, because clone is protected there.
   */
  private static final java.lang.reflect.Method cloneMethod;
  private static final java.lang.reflect.Method getIdMethod;
  private static final java.lang.reflect.Method writeVerifiedMethod;
  private static final java.lang.reflect.Method getOrganizationMethod;
  private static final java.lang.reflect.Method writeNameMethod;
  private static final java.lang.reflect.Method readVerifiedMethod;
  private static final java.lang.reflect.Method toStringMethod;
  private static final java.lang.reflect.Method setIdMethod;
  private static final java.lang.reflect.Method writeOrganizationMethod;
  private static final java.lang.reflect.Method writeIdMethod;
  private static final java.lang.reflect.Method hashCodeMethod;
  /**
   * Resolved on the HibernateProxy interface, like getHibernateLazyInitializerMethod, not on the
   * entity class.
   */
  private static final java.lang.reflect.Method writeReplaceMethod;
  private static final java.lang.reflect.Method setVerifiedMethod;
  private static final java.lang.reflect.Method equalsMethod;
  private static final java.lang.reflect.Method readIdMethod;
  private static final java.lang.reflect.Method getNameMethod;
  private static final java.lang.reflect.Method readOrganizationMethod;
  @java.lang.Override
  protected java.lang.Object clone() throws java.lang.CloneNotSupportedException
  {
    // The declared CloneNotSupportedException is not the only exception that can escape. Any
    // throwable from the interceptor propagates unchanged through rethrow.
    return intercept$(this, cloneMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  @java.lang.Override
  public java.lang.String toString()
  {
    return (java.lang.String)intercept$(this, toStringMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.String getId()
  {
    return (java.lang.String)intercept$(this, getIdMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void setId(java.lang.String id)
  {
    // The argument is boxed into a one-element array. The interceptor decides whether and where
    // setId takes effect; this method adds no logic of its own.
    intercept$(this, setIdMethod, new java.lang.Object[]{id}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.String getName()
  {
    return (java.lang.String)intercept$(this, getNameMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void setName(java.lang.String name)
  {
    intercept$(this, setNameMethod, new java.lang.Object[]{name}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.Boolean isVerified()
  {
    // The return type is the boxed Boolean, so a null fallback can be cast without error, unlike
    // in equals.
    return (java.lang.Boolean)intercept$(this, isVerifiedMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void setVerified(java.lang.Boolean verified)
  {
    intercept$(this, setVerifiedMethod, new java.lang.Object[]{verified}, null, $$_hibernate_interceptor);
  }
  
  public org.keycloak.models.jpa.entities.OrganizationEntity getOrganization()
  {
    return (org.keycloak.models.jpa.entities.OrganizationEntity)intercept$(this, getOrganizationMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void setOrganization(org.keycloak.models.jpa.entities.OrganizationEntity organization)
  {
    intercept$(this, setOrganizationMethod, new java.lang.Object[]{organization}, null, $$_hibernate_interceptor);
  }
  
  @java.lang.Override
  public boolean equals(java.lang.Object other)
  {
    // The fallback is false, not null, because casting a null result to primitive boolean would
    // throw a NullPointerException when unboxing.
    return (boolean)intercept$(this, equalsMethod, new java.lang.Object[]{other}, false, $$_hibernate_interceptor);
  }
  
  @java.lang.Override
  public int hashCode()
  {
    // The fallback is 0 for the same reason as in equals: the int cast needs a non-null Integer.
    return (int)intercept$(this, hashCodeMethod, new java.lang.Object[]{}, 0, $$_hibernate_interceptor);
  }
  
  @java.lang.Override
  public java.lang.Object $$_hibernate_getEntityInstance()
  {
    // This and the other enhancement-contract overrides down to $$_hibernate_getCollectionTracker
    // delegate straight to the superclass. Hibernate's persistence-context bookkeeping therefore
    // acts on this proxy object's own inherited state and never reaches the interceptor.
    return super.$$_hibernate_getEntityInstance();
  }
  
  @java.lang.Override
  public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }
  
  @java.lang.Override
  public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entry)
  {
    super.$$_hibernate_setEntityEntry(entry);
  }
  
  @java.lang.Override
  public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }
  
  @java.lang.Override
  public void $$_hibernate_setPreviousManagedEntity(
    org.hibernate.engine.spi.ManagedEntity previous)
  {
    super.$$_hibernate_setPreviousManagedEntity(previous);
  }
  
  @java.lang.Override
  public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }
  
  @java.lang.Override
  public void $$_hibernate_setNextManagedEntity(
    org.hibernate.engine.spi.ManagedEntity next)
  {
    super.$$_hibernate_setNextManagedEntity(next);
  }
  
  @java.lang.Override
  public boolean $$_hibernate_useTracker()
  {
    return super.$$_hibernate_useTracker();
  }
  
  @java.lang.Override
  public void $$_hibernate_setUseTracker(boolean useTracker)
  {
    super.$$_hibernate_setUseTracker(useTracker);
  }
  
  @java.lang.Override
  public int $$_hibernate_getInstanceId()
  {
    return super.$$_hibernate_getInstanceId();
  }
  
  @java.lang.Override
  public void $$_hibernate_setInstanceId(int instanceId)
  {
    super.$$_hibernate_setInstanceId(instanceId);
  }
  
  @java.lang.Override
  public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(
    org.hibernate.engine.spi.EntityEntry entry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId)
  {
    // Sets the entry, the previous and next managed-entity links and the instance id in a single
    // superclass call, and returns the superclass's result.
    return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
  }
  
  @java.lang.Override
  public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  @java.lang.Override
  public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor)
  {
    super.$$_hibernate_setInterceptor(interceptor);
  }
  
  @java.lang.Override
  public void $$_hibernate_trackChange(java.lang.String attributeName)
  {
    // Dirty-attribute state lives in the superclass, so tracking, querying and clearing changes
    // here all use the proxy's inherited fields.
    super.$$_hibernate_trackChange(attributeName);
  }
  
  @java.lang.Override
  public java.lang.String[] $$_hibernate_getDirtyAttributes()
  {
    return super.$$_hibernate_getDirtyAttributes();
  }
  
  @java.lang.Override
  public boolean $$_hibernate_hasDirtyAttributes()
  {
    return super.$$_hibernate_hasDirtyAttributes();
  }
  
  @java.lang.Override
  public void $$_hibernate_clearDirtyAttributes()
  {
    super.$$_hibernate_clearDirtyAttributes();
  }
  
  @java.lang.Override
  public void $$_hibernate_suspendDirtyTracking(boolean suspend)
  {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }
  
  @java.lang.Override
  public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }
  
  public java.lang.String $$_hibernate_read_id()
  {
    // Unlike the bookkeeping methods above, the field-level read and write accessors are
    // intercepted, just as getId and setId are.
    return (java.lang.String)intercept$(this, readIdMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_id(java.lang.String id)
  {
    intercept$(this, writeIdMethod, new java.lang.Object[]{id}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.String $$_hibernate_read_name()
  {
    return (java.lang.String)intercept$(this, readNameMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_name(java.lang.String name)
  {
    intercept$(this, writeNameMethod, new java.lang.Object[]{name}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.Boolean $$_hibernate_read_verified()
  {
    return (java.lang.Boolean)intercept$(this, readVerifiedMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_verified(java.lang.Boolean verified)
  {
    intercept$(this, writeVerifiedMethod, new java.lang.Object[]{verified}, null, $$_hibernate_interceptor);
  }
  
  public org.keycloak.models.jpa.entities.OrganizationEntity $$_hibernate_read_organization()
  {
    return (org.keycloak.models.jpa.entities.OrganizationEntity)intercept$(this, readOrganizationMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_organization(org.keycloak.models.jpa.entities.OrganizationEntity organization)
  {
    intercept$(this, writeOrganizationMethod, new java.lang.Object[]{organization}, null, $$_hibernate_interceptor);
  }
  
  public java.lang.Object writeReplace()
  {
    // Serialization replacement is decided entirely by the interceptor. The handle comes from
    // HibernateProxy, so the call is identified as the proxy contract method.
    return intercept$(this, writeReplaceMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer()
  {
    // Intercepted like the other proxy methods; the initializer comes back as whatever object the
    // interceptor returns.
    return (org.hibernate.proxy.LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new java.lang.Object[]{}, null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(
    org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor)
  {
    // Plain unsynchronized assignment. Every intercepted call made after this point uses the new
    // interceptor.
    $$_hibernate_interceptor = interceptor;
  }
  
  /**
   * Shared entry point for all intercepted methods. Routing through one helper keeps each method
   * to a single call and centralizes the exception handling.
   */
  private static Object intercept$(Object self, java.lang.reflect.Method m, Object[] args, Object stub, org.hibernate.proxy.ProxyConfiguration.Interceptor i) {
    try {
      // The dispatcher receives the stub as the fallback value; the caller casts the returned
      // Object to its own return type.
      return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // Catches every throwable so the dispatcher's throws clause does not have to be declared by
      // the calling methods. rethrow never returns normally, and the throw keyword only satisfies
      // the compiler's flow analysis.
      throw rethrow(t);
    }
  }

  // Throws the given throwable unchanged, bypassing checked-exception rules.
  @java.lang.SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased at run time, so no ClassCastException occurs. The
    // original throwable, checked or not, propagates unchanged.
    throw (T) thrown;
  }
  
  static {
    // Resolves all 22 handles before any instance exists, so intercepted methods never see an
    // unassigned handle.
    try {
      readNameMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_name");
      getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      setOrganizationMethod = OrganizationDomainEntity.class.getMethod("setOrganization", org.keycloak.models.jpa.entities.OrganizationEntity.class);
      setNameMethod = OrganizationDomainEntity.class.getMethod("setName", java.lang.String.class);
      isVerifiedMethod = OrganizationDomainEntity.class.getMethod("isVerified");
      // Uses getDeclaredMethod because getMethod only finds public methods, and Object.clone is
      // protected.
      cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
      getIdMethod = OrganizationDomainEntity.class.getMethod("getId");
      writeVerifiedMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_verified", java.lang.Boolean.class);
      getOrganizationMethod = OrganizationDomainEntity.class.getMethod("getOrganization");
      writeNameMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_name", java.lang.String.class);
      readVerifiedMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_verified");
      toStringMethod = java.lang.Object.class.getMethod("toString");
      setIdMethod = OrganizationDomainEntity.class.getMethod("setId", java.lang.String.class);
      writeOrganizationMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_organization", org.keycloak.models.jpa.entities.OrganizationEntity.class);
      writeIdMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_write_id", java.lang.String.class);
      hashCodeMethod = OrganizationDomainEntity.class.getMethod("hashCode");
      writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
      setVerifiedMethod = OrganizationDomainEntity.class.getMethod("setVerified", java.lang.Boolean.class);
      equalsMethod = OrganizationDomainEntity.class.getMethod("equals", java.lang.Object.class);
      readIdMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_id");
      getNameMethod = OrganizationDomainEntity.class.getMethod("getName");
      readOrganizationMethod = OrganizationDomainEntity.class.getMethod("$$_hibernate_read_organization");
    }
    catch (java.lang.Throwable e) {
      // A failed lookup, such as a NoSuchMethodException, escapes the static initializer. The JVM
      // then wraps it in ExceptionInInitializerError and the proxy class cannot be used.
      throw rethrow(e);
    }
  }
}
