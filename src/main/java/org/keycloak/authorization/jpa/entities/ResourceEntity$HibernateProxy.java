/*
 * Wraps a ResourceEntity in a subclass whose public accessors, equals, hashCode, toString, clone
 * and per-field $$_hibernate_read_/write_ methods do no work of their own. Each passes a reflected
 * Method, its arguments and a fallback value to the static intercept$ helper, which hands them,
 * with this instance's interceptor, to Hibernate's ProxyConfiguration.InterceptorDispatcher. The
 * Method handles are resolved once in the static initializer and shared by every instance. The
 * interceptor is per instance and arrives through $$_hibernate_set_interceptor. The managed-entity
 * and dirty-tracking methods are the exception: they call the superclass directly on this object
 * and bypass the interceptor.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Set;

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
 * Extending ResourceEntity lets the proxy stand in wherever a ResourceEntity is expected.
 * Implementing HibernateProxy and ProxyConfiguration adds the lazy-initializer, serialization and
 * interceptor-injection entry points that Hibernate calls on it.
 */
public class ResourceEntity$HibernateProxy extends ResourceEntity implements HibernateProxy, ProxyConfiguration {


  // fields


  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  /**
   * Each static Method names the call that the matching override reports to the dispatcher. The
   * field order here differs from the assignment order in the static block, so look a handle up by
   * name, not by position. A wrong pairing would make an override report a different method than
   * the one actually called.
   */
  private static final Method getAttributesMethod;
  private static final Method getOwnerMethod;
  private static final Method hibernateWriteNameMethod;
  private static final Method setResourceServerMethod;
  private static final Method isOwnerManagedAccessMethod;
  private static final Method writeReplaceMethod;
  private static final Method hibernateReadIdMethod;
  private static final Method setIconUriMethod;
  private static final Method getDisplayNameMethod;
  private static final Method getScopesMethod;
  private static final Method getResourceServerMethod;
  private static final Method hibernateReadNameMethod;
  /**
   * Unlike most handles, this one and writeReplaceMethod come from the HibernateProxy interface,
   * not from ResourceEntity, because ResourceEntity does not declare them.
   */
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method setOwnerManagedAccessMethod;
  private static final Method hibernateWriteTypeMethod;
  private static final Method setDisplayNameMethod;
  private static final Method getTypeMethod;
  private static final Method getUrisMethod;
  private static final Method setIdMethod;
  private static final Method getIconUriMethod;
  private static final Method hibernateWriteScopesMethod;
  private static final Method getNameMethod;
  private static final Method hibernateReadTypeMethod;
  private static final Method hashCodeMethod;
  private static final Method getIdMethod;
  private static final Method hibernateReadScopesMethod;
  private static final Method hibernateWriteIdMethod;
  private static final Method hibernateReadResourceServerMethod;
  private static final Method toStringMethod;
  private static final Method hibernateWriteAttributesMethod;
  private static final Method hibernateReadAttributesMethod;
  private static final Method hibernateReadDisplayNameMethod;
  private static final Method hibernateWriteOwnerManagedAccessMethod;
  private static final Method hibernateReadOwnerManagedAccessMethod;
  private static final Method hibernateWriteResourceServerMethod;
  private static final Method hibernateReadUrisMethod;
  private static final Method setAttributesMethod;
  private static final Method hibernateWriteUrisMethod;
  private static final Method setNameMethod;
  /**
   * The clone handle comes from Object, because clone is a protected method that getMethod cannot
   * see.
   */
  private static final Method cloneMethod;
  private static final Method hibernateReadIconUriMethod;
  private static final Method hibernateWriteOwnerMethod;
  private static final Method setTypeMethod;
  private static final Method hibernateReadOwnerMethod;
  private static final Method hibernateWriteIconUriMethod;
  private static final Method setOwnerMethod;
  private static final Method equalsMethod;
  private static final Method setUrisMethod;
  private static final Method hibernateWriteDisplayNameMethod;


  /**
   * Even clone is intercepted, so the dispatcher decides what a copy of the proxy is. A
   * CloneNotSupportedException raised there reaches the caller through sneakyThrow, which is
   * consistent with the throws clause.
   */
  @Override
  protected Object clone()
      throws CloneNotSupportedException
  {
    return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public String toString() {
    // toString is routed too, so printing a proxy goes through the interceptor like any other
    // call.
    return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public String getId() {
    // Getters pass an empty argument array and a null stub, because reference return types can
    // take null. The Object result is cast to the declared return type, so the dispatcher must
    // return a matching type or a ClassCastException follows.
    return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setId(String id) {
    // Setters wrap their single argument in a one-element array, in the same order as the
    // parameter list of the reflected method.
    intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
  }

  @Override
  public String getName() {
    return (String) intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setName(String name) {
    intercept$(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
  }

  @Override
  public String getDisplayName() {
    return (String) intercept$(this, getDisplayNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setDisplayName(String displayName) {
    intercept$(this, setDisplayNameMethod, new Object[]{displayName}, null, $$_hibernate_interceptor);
  }

  @Override
  public Set<String> getUris() {
    // The raw cast to Set becomes Set<String> through an unchecked conversion. Element types are
    // not checked here, only when elements are later read as Strings.
    return (Set) intercept$(this, getUrisMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setUris(Set<String> uris) {
    intercept$(this, setUrisMethod, new Object[]{uris}, null, $$_hibernate_interceptor);
  }

  @Override
  public String getType() {
    return (String) intercept$(this, getTypeMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setType(String type) {
    intercept$(this, setTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
  }

  @Override
  public List<ScopeEntity> getScopes() {
    // Only a getter for scopes exists in this class. Scope changes reach the entity only through
    // $$_hibernate_write_scopes or through the inherited setter, if one exists.
    return (List) intercept$(this, getScopesMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public String getIconUri() {
    return (String) intercept$(this, getIconUriMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setIconUri(String iconUri) {
    intercept$(this, setIconUriMethod, new Object[]{iconUri}, null, $$_hibernate_interceptor);
  }

  @Override
  public String getResourceServer() {
    return (String) intercept$(this, getResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setResourceServer(String resourceServer) {
    intercept$(this, setResourceServerMethod, new Object[]{resourceServer}, null, $$_hibernate_interceptor);
  }

  @Override
  public String getOwner() {
    return (String) intercept$(this, getOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setOwner(String owner) {
    intercept$(this, setOwnerMethod, new Object[]{owner}, null, $$_hibernate_interceptor);
  }

  @Override
  public void setOwnerManagedAccess(boolean ownerManagedAccess) {
    // The primitive boolean is autoboxed into the Object[] so the dispatcher receives a Boolean.
    intercept$(this, setOwnerManagedAccessMethod, new Object[]{ownerManagedAccess}, null, $$_hibernate_interceptor);
  }

  @Override
  public boolean isOwnerManagedAccess() {
    // The stub is Boolean false rather than null because the Object result is cast to Boolean and
    // then unboxed to boolean, and unboxing null would throw NullPointerException.
    return (Boolean) intercept$(this, isOwnerManagedAccessMethod, new Object[0], Boolean.valueOf(false), $$_hibernate_interceptor);
  }

  @Override
  public Collection<ResourceAttributeEntity> getAttributes() {
    return (Collection) intercept$(this, getAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void setAttributes(Collection<ResourceAttributeEntity> attributes) {
    intercept$(this, setAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
  }

  @Override
  public boolean equals(Object o) {
    // The argument o is forwarded untouched, so equality between a proxy and another object is
    // settled wherever the call is dispatched, not by this class. The stub is false for the same
    // unboxing reason as isOwnerManagedAccess.
    return (Boolean) intercept$(this, equalsMethod, new Object[]{o}, Boolean.valueOf(false), $$_hibernate_interceptor);
  }

  @Override
  public int hashCode() {
    // The stub is Integer 0 because the result is unboxed to int. Whatever the dispatcher returns
    // must be an Integer, or the cast fails.
    return (Integer) intercept$(this, hashCodeMethod, new Object[0], Integer.valueOf(0), $$_hibernate_interceptor);
  }

  /**
   * From here through $$_hibernate_removeDirtyFields, calls go straight to super without
   * intercept$. Entity-entry links, instance id, the attribute interceptor and dirty-tracking
   * state therefore live in the fields this proxy object inherits, not in whatever the interceptor
   * points to.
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
    // The previous and next managed-entity setters keep the links of the persistence context's
    // entity chain on this object. Overriding them to intercept would move that bookkeeping
    // elsewhere.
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
  public void $$_hibernate_setInstanceId(int instanceId) {
    super.$$_hibernate_setInstanceId(instanceId);
  }

  @Override
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
    // All four persistence values are set in one superclass call, and the EntityEntry it returns
    // is passed back unchanged.
    return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
  }

  @Override
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return super.$$_hibernate_getInterceptor();
  }

  @Override
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor attributeInterceptor) {
    // The PersistentAttributeInterceptor set here is separate from the
    // ProxyConfiguration.Interceptor held in $$_hibernate_interceptor. This method never touches
    // that field.
    super.$$_hibernate_setInterceptor(attributeInterceptor);
  }

  @Override
  public void $$_hibernate_trackChange(String fieldName) {
    // Change tracking by field name stays on the superclass. A field name recorded here shows up
    // later through $$_hibernate_getDirtyAttributes on this same object.
    super.$$_hibernate_trackChange(fieldName);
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
    // Passing true or false suspends or resumes tracking on this object's inherited tracker only.
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }

  @Override
  public CollectionTracker $$_hibernate_getCollectionTracker() {
    return super.$$_hibernate_getCollectionTracker();
  }

  @Override
  public boolean $$_hibernate_areCollectionFieldsDirty() {
    return super.$$_hibernate_areCollectionFieldsDirty();
  }

  @Override
  public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker dirtyTracker) {
    super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
  }

  @Override
  public void $$_hibernate_clearDirtyCollectionNames() {
    super.$$_hibernate_clearDirtyCollectionNames();
  }

  @Override
  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyInterceptor) {
    super.$$_hibernate_removeDirtyFields(lazyInterceptor);
  }

  @Override
  public String $$_hibernate_read_id() {
    // Unlike the dirty-tracking methods above, the per-field read and write hooks are intercepted.
    // Field access through them follows the same dispatch path as the public getters and setters.
    return (String) intercept$(this, hibernateReadIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_id(String id) {
    intercept$(this, hibernateWriteIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_name() {
    return (String) intercept$(this, hibernateReadNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_name(String name) {
    intercept$(this, hibernateWriteNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_displayName() {
    return (String) intercept$(this, hibernateReadDisplayNameMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_displayName(String displayName) {
    intercept$(this, hibernateWriteDisplayNameMethod, new Object[]{displayName}, null, $$_hibernate_interceptor);
  }

  @Override
  public Set $$_hibernate_read_uris() {
    return (Set) intercept$(this, hibernateReadUrisMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_uris(Set uris) {
    intercept$(this, hibernateWriteUrisMethod, new Object[]{uris}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_type() {
    return (String) intercept$(this, hibernateReadTypeMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_type(String type) {
    intercept$(this, hibernateWriteTypeMethod, new Object[]{type}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_iconUri() {
    return (String) intercept$(this, hibernateReadIconUriMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_iconUri(String iconUri) {
    intercept$(this, hibernateWriteIconUriMethod, new Object[]{iconUri}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_owner() {
    return (String) intercept$(this, hibernateReadOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_owner(String owner) {
    intercept$(this, hibernateWriteOwnerMethod, new Object[]{owner}, null, $$_hibernate_interceptor);
  }

  @Override
  public boolean $$_hibernate_read_ownerManagedAccess() {
    // This is the only read hook with a primitive result, so it is the only one given a non-null
    // stub (Boolean false), so that the unboxing cannot hit null.
    return (Boolean) intercept$(this, hibernateReadOwnerManagedAccessMethod, new Object[0], Boolean.valueOf(false), $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_ownerManagedAccess(boolean ownerManagedAccess) {
    // The boolean argument is autoboxed into the argument array, as in setOwnerManagedAccess.
    intercept$(this, hibernateWriteOwnerManagedAccessMethod, new Object[]{ownerManagedAccess}, null, $$_hibernate_interceptor);
  }

  @Override
  public String $$_hibernate_read_resourceServer() {
    return (String) intercept$(this, hibernateReadResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_resourceServer(String resourceServer) {
    intercept$(this, hibernateWriteResourceServerMethod, new Object[]{resourceServer}, null, $$_hibernate_interceptor);
  }

  @Override
  public List $$_hibernate_read_scopes() {
    return (List) intercept$(this, hibernateReadScopesMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_scopes(List scopes) {
    intercept$(this, hibernateWriteScopesMethod, new Object[]{scopes}, null, $$_hibernate_interceptor);
  }

  @Override
  public Collection $$_hibernate_read_attributes() {
    return (Collection) intercept$(this, hibernateReadAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_write_attributes(Collection attributes) {
    intercept$(this, hibernateWriteAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
  }

  @Override
  public Object writeReplace() {
    // Java serialization looks for writeReplace on serializable objects. Because this one is
    // intercepted, the object actually written out is whatever the dispatcher returns, which can
    // differ from this proxy.
    return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public LazyInitializer getHibernateLazyInitializer() {
    // The cast requires the dispatcher to return a LazyInitializer or null; any other type throws
    // ClassCastException here.
    return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
    // This is the only method that assigns the interceptor field. Until it runs the field is null,
    // and every intercepted call passes null to the dispatcher as its interceptor. A later call
    // replaces the interceptor for all subsequent calls on this instance.
    $$_hibernate_interceptor = interceptor;
  }


  /**
   * Every intercepted override funnels through this helper. It keeps the try/catch in one place
   * and lets the overrides avoid declaring Throwable.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      // The instance, method handle, argument array, stub and interceptor are forwarded in that
      // order. The stub is whatever fallback the caller picked: null for reference returns, a
      // boxed false or zero for primitive ones.
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // The throw keyword on the result tells the compiler that control ends here. sneakyThrow
      // itself never returns, so the original Throwable, checked or not, propagates unwrapped.
      throw sneakyThrow(t);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
      throws T
  {
    // At each call site T is inferred as RuntimeException. Generic erasure makes this cast
    // unchecked at run time, so a checked exception passes through without being wrapped.
    throw (T) throwable;
  }

  static {
    // Each lookup throws NoSuchMethodException if ResourceEntity or the named class lacks a public
    // method with exactly that name and parameter list. Because a class initializer that fails
    // with a non-Error throwable is wrapped by the JVM in ExceptionInInitializerError, one missing
    // method makes the whole proxy class fail to load.
    try {
      getAttributesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getAttributes");
      getOwnerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getOwner");
      // Parameter types must match the declared signature exactly. The write hooks take String,
      // List, Set, Collection or primitive boolean, not their generic forms, so erasure is what
      // matters here.
      hibernateWriteNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_name", new Class[] {java.lang.String.class});
      setResourceServerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setResourceServer", new Class[] {java.lang.String.class});
      isOwnerManagedAccessMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("isOwnerManagedAccess");
      writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
      hibernateReadIdMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_id");
      setIconUriMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setIconUri", new Class[] {java.lang.String.class});
      getDisplayNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getDisplayName");
      getScopesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getScopes");
      getResourceServerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getResourceServer");
      hibernateReadNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_name");
      getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      // boolean.class, the primitive class, is required here; Boolean.class would not match a
      // setter that takes a primitive boolean.
      setOwnerManagedAccessMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setOwnerManagedAccess", new Class[] {boolean.class});
      hibernateWriteTypeMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_type", new Class[] {java.lang.String.class});
      setDisplayNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setDisplayName", new Class[] {java.lang.String.class});
      getTypeMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getType");
      getUrisMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getUris");
      setIdMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setId", new Class[] {java.lang.String.class});
      getIconUriMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getIconUri");
      hibernateWriteScopesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_scopes", new Class[] {java.util.List.class});
      getNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getName");
      hibernateReadTypeMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_type");
      hashCodeMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("hashCode");
      getIdMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("getId");
      hibernateReadScopesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_scopes");
      hibernateWriteIdMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_id", new Class[] {java.lang.String.class});
      hibernateReadResourceServerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_resourceServer");
      // toString is looked up on Object. getMethod still finds it publicly, and it is the handle
      // passed for every toString call.
      toStringMethod = java.lang.Object.class.getMethod("toString");
      hibernateWriteAttributesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_attributes", new Class[] {java.util.Collection.class});
      hibernateReadAttributesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_attributes");
      hibernateReadDisplayNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_displayName");
      hibernateWriteOwnerManagedAccessMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_ownerManagedAccess", new Class[] {boolean.class});
      hibernateReadOwnerManagedAccessMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_ownerManagedAccess");
      hibernateWriteResourceServerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_resourceServer", new Class[] {java.lang.String.class});
      hibernateReadUrisMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_uris");
      setAttributesMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setAttributes", new Class[] {java.util.Collection.class});
      hibernateWriteUrisMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_uris", new Class[] {java.util.Set.class});
      setNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setName", new Class[] {java.lang.String.class});
      // getDeclaredMethod is needed because clone is protected on Object, and getMethod returns
      // only public members.
      cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
      hibernateReadIconUriMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_iconUri");
      hibernateWriteOwnerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_owner", new Class[] {java.lang.String.class});
      setTypeMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setType", new Class[] {java.lang.String.class});
      hibernateReadOwnerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_read_owner");
      hibernateWriteIconUriMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_iconUri", new Class[] {java.lang.String.class});
      setOwnerMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setOwner", new Class[] {java.lang.String.class});
      // equals is looked up by its Object parameter, the only signature that matches what the
      // override forwards.
      equalsMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("equals", new Class[] {java.lang.Object.class});
      setUrisMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("setUris", new Class[] {java.util.Set.class});
      hibernateWriteDisplayNameMethod = org.keycloak.authorization.jpa.entities.ResourceEntity.class.getMethod("$$_hibernate_write_displayName", new Class[] {java.lang.String.class});
    } catch (Throwable throwable) {
      // The same sneaky rethrow used at run time lets this block rethrow NoSuchMethodException or
      // SecurityException without declaring them. The failure then surfaces as the
      // class-initialization error described above.
      throw sneakyThrow(throwable);
    }
  }

}
