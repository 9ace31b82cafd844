/*
 * Stands in for a PolicyEntity by passing calls on to Hibernate's
 * ProxyConfiguration.InterceptorDispatcher instead of acting on this object's own fields. Property
 * getters and setters, equals, hashCode, toString, clone, writeReplace,
 * getHibernateLazyInitializer and the $$_hibernate_read_/write_ field hooks all go through one
 * static helper, intercept$. That helper receives a cached java.lang.reflect.Method naming the
 * call, a fresh argument array, a stub value and the Interceptor held in a per-instance field. The
 * Method handles are resolved once in the static initializer, so the class fails to initialize
 * unless each named method exists with the listed parameter types. The interceptor field is set
 * only through $$_hibernate_set_interceptor, and any intercepted call made before that passes
 * null. The ManagedEntity, persistence-info and dirty-tracking methods instead call straight into
 * the superclass and act on this object's own inherited state.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;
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
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;

/**
 * Extending PolicyEntity lets this object be used wherever a PolicyEntity is expected. The
 * overrides below do not read or write the inherited property fields, so those fields on this
 * object are not what callers see. Implementing ProxyConfiguration supplies the
 * $$_hibernate_set_interceptor hook.
 */
public class PolicyEntity$HibernateProxy extends PolicyEntity
  implements HibernateProxy, ProxyConfiguration
{

  /**
   * Null until $$_hibernate_set_interceptor runs. It is read anew on each intercepted call, so
   * replacing it redirects every later call made on this instance.
   */
  private Interceptor $$_hibernate_interceptor;

  /**
   * Object.clone is protected, which is why cloneMethod is found with getDeclaredMethod below.
   * This method never calls super.clone itself. A CloneNotSupportedException raised by the
   * interceptor still reaches the caller unchanged through sneakyThrow.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return intercept$(
          this,
          cloneMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }

  /**
   * The interceptor's result is cast to String, so any other non-null type fails here with
   * ClassCastException.
   */
  @Override
  public String toString() {
    return (String) intercept$(
          this,
          toStringMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * Pattern shared by every getter below: an empty argument array, a null stub, and a cast of
   * whatever the interceptor returns. A null result passes through as null, and a value of the
   * wrong type fails at the cast.
   */
  public String getId() {
    return (String) intercept$(
          this,
          getIdMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * Setters wrap their single argument in a one-element array, in the order of the parameter list
   * of the matching Method handle. The value is not stored on this object, and the interceptor's
   * return value is discarded.
   */
  public void setId(String id) {
    intercept$(
          this,
          setIdMethod,
          new Object[] { id },
          null,
          $$_hibernate_interceptor
        );
  }


  public String getType() {
    return (String) intercept$(
          this,
          getTypeMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setType(String type) {
    intercept$(
          this,
          setTypeMethod,
          new Object[] { type },
          null,
          $$_hibernate_interceptor
        );
  }


  public DecisionStrategy getDecisionStrategy() {
    return (DecisionStrategy) intercept$(
          this,
          getDecisionStrategyMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
    intercept$(
          this,
          setDecisionStrategyMethod,
          new Object[] { decisionStrategy },
          null,
          $$_hibernate_interceptor
        );
  }


  public Logic getLogic() {
    return (Logic) intercept$(
          this,
          getLogicMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setLogic(Logic logic) {
    intercept$(
          this,
          setLogicMethod,
          new Object[] { logic },
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * The raw Map cast is unchecked, so String keys and values are not verified. A mismatched entry
   * would only fail with ClassCastException later, where a caller reads it as a String.
   */
  public Map<String, String> getConfig() {
    return (Map) intercept$(
          this,
          getConfigMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * The map reference goes into the argument array as is; this method makes no copy of it.
   */
  public void setConfig(Map<String, String> config) {
    intercept$(
          this,
          setConfigMethod,
          new Object[] { config },
          null,
          $$_hibernate_interceptor
        );
  }


  public String getName() {
    return (String) intercept$(
          this,
          getNameMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setName(String name) {
    intercept$(
          this,
          setNameMethod,
          new Object[] { name },
          null,
          $$_hibernate_interceptor
        );
  }


  public String getDescription() {
    return (String) intercept$(
          this,
          getDescriptionMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setDescription(String description) {
    intercept$(
          this,
          setDescriptionMethod,
          new Object[] { description },
          null,
          $$_hibernate_interceptor
        );
  }


  public ResourceServerEntity getResourceServer() {
    return (ResourceServerEntity) intercept$(
          this,
          getResourceServerMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setResourceServer(ResourceServerEntity resourceServer) {
    intercept$(
          this,
          setResourceServerMethod,
          new Object[] { resourceServer },
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * Like getConfig, the raw Set cast does not check element types. A wrong element surfaces only
   * when a caller reads it as a ResourceEntity.
   */
  public Set<ResourceEntity> getResources() {
    return (Set) intercept$(
          this,
          getResourcesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setResources(Set<ResourceEntity> resources) {
    intercept$(
          this,
          setResourcesMethod,
          new Object[] { resources },
          null,
          $$_hibernate_interceptor
        );
  }


  public Set<ScopeEntity> getScopes() {
    return (Set) intercept$(
          this,
          getScopesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setScopes(Set<ScopeEntity> scopes) {
    intercept$(
          this,
          setScopesMethod,
          new Object[] { scopes },
          null,
          $$_hibernate_interceptor
        );
  }


  public Set<PolicyEntity> getAssociatedPolicies() {
    return (Set) intercept$(
          this,
          getAssociatedPoliciesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setAssociatedPolicies(Set<PolicyEntity> associatedPolicies) {
    intercept$(
          this,
          setAssociatedPoliciesMethod,
          new Object[] { associatedPolicies },
          null,
          $$_hibernate_interceptor
        );
  }


  public String getOwner() {
    return (String) intercept$(
          this,
          getOwnerMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void setOwner(String owner) {
    intercept$(
          this,
          setOwnerMethod,
          new Object[] { owner },
          null,
          $$_hibernate_interceptor
        );
  }

  /**
   * The other object is forwarded rather than compared here, so equality is decided by the
   * interceptor's answer, not by this object's fields.
   */
  @Override
  public boolean equals(Object other) {
    // The result is unboxed to boolean, so a null from the interceptor would throw
    // NullPointerException. Unlike the reference-returning methods, the stub is a Boolean that the
    // primitive return type can hold.
    return (Boolean) intercept$(
          this,
          equalsMethod,
          new Object[] { other },
          (Boolean) false,
          $$_hibernate_interceptor
        );
  }

  @Override
  public int hashCode() {
    // The result is unboxed to int, with 0 as the stub. A hash-based collection holding this
    // object takes its bucket from the interceptor's answer.
    return (Integer) intercept$(
          this,
          hashCodeMethod,
          new Object[0],
          (Integer) 0,
          $$_hibernate_interceptor
        );
  }

  /**
   * From here through $$_hibernate_removeDirtyFields, calls skip the interceptor and run the
   * superclass code. Entity entry, neighbour links, instance id, attribute interceptor and dirty
   * state are therefore read and written on this object itself.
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

  /**
   * The previous and next managed-entity links are left entirely to the superclass. Nothing in
   * this class reads them.
   */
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
  public void $$_hibernate_setInstanceId(int instanceId) {
    super.$$_hibernate_setInstanceId(instanceId);
  }

  /**
   * The four arguments are handed on unchanged and in the same order. The returned EntityEntry is
   * whatever the superclass gives back.
   */
  @Override
  public EntityEntry $$_hibernate_setPersistenceInfo(
        EntityEntry entityEntry,
        ManagedEntity previous,
        ManagedEntity next,
        int instanceId
      )
  {
    return super.$$_hibernate_setPersistenceInfo(
          entityEntry,
          previous,
          next,
          instanceId
        );
  }

  /**
   * This PersistentAttributeInterceptor is a different object from $$_hibernate_interceptor. That
   * field holds the ProxyConfiguration.Interceptor used for proxied calls, while this pair is
   * handled by the superclass.
   */
  @Override
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return super.$$_hibernate_getInterceptor();
  }

  @Override
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  /**
   * Changes recorded here land on this object's own tracker. The intercepted setters above never
   * call this, so a setter call on this object is not tracked by this class's code.
   */
  @Override
  public void $$_hibernate_trackChange(String attributeName) {
    super.$$_hibernate_trackChange(attributeName);
  }

  /**
   * Returns the superclass's list of changed attribute names for this object, not for any object
   * the interceptor forwards to.
   */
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

  /**
   * The lazy-loading interceptor is passed in explicitly and handed to the superclass. It is not
   * one of the two interceptor kinds stored or exposed above.
   */
  @Override
  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor
        lazyInterceptor)
  {
    super.$$_hibernate_removeDirtyFields(lazyInterceptor);
  }


  /**
   * The field read/write hooks are intercepted like the public accessors, each with its own Method
   * handle. A field read therefore reaches the interceptor as a distinct call from getId.
   */
  public String $$_hibernate_read_id() {
    return (String) intercept$(
          this,
          $$_hibernate_read_idMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * As with setId, the value is only forwarded in a one-element array and is not written to any
   * field here.
   */
  public void $$_hibernate_write_id(String id) {
    intercept$(
          this,
          $$_hibernate_write_idMethod,
          new Object[] { id },
          null,
          $$_hibernate_interceptor
        );
  }


  public String $$_hibernate_read_name() {
    return (String) intercept$(
          this,
          $$_hibernate_read_nameMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_name(String name) {
    intercept$(
          this,
          $$_hibernate_write_nameMethod,
          new Object[] { name },
          null,
          $$_hibernate_interceptor
        );
  }


  public String $$_hibernate_read_description() {
    return (String) intercept$(
          this,
          $$_hibernate_read_descriptionMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_description(String description) {
    intercept$(
          this,
          $$_hibernate_write_descriptionMethod,
          new Object[] { description },
          null,
          $$_hibernate_interceptor
        );
  }


  public String $$_hibernate_read_type() {
    return (String) intercept$(
          this,
          $$_hibernate_read_typeMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_type(String type) {
    intercept$(
          this,
          $$_hibernate_write_typeMethod,
          new Object[] { type },
          null,
          $$_hibernate_interceptor
        );
  }


  public DecisionStrategy $$_hibernate_read_decisionStrategy() {
    return (DecisionStrategy) intercept$(
          this,
          $$_hibernate_read_decisionStrategyMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_decisionStrategy(DecisionStrategy decisionStrategy) {
    intercept$(
          this,
          $$_hibernate_write_decisionStrategyMethod,
          new Object[] { decisionStrategy },
          null,
          $$_hibernate_interceptor
        );
  }


  public Logic $$_hibernate_read_logic() {
    return (Logic) intercept$(
          this,
          $$_hibernate_read_logicMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_logic(Logic logic) {
    intercept$(
          this,
          $$_hibernate_write_logicMethod,
          new Object[] { logic },
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * Raw Map in and out, so no key or value types are checked at this point.
   */
  public Map $$_hibernate_read_config() {
    return (Map) intercept$(
          this,
          $$_hibernate_read_configMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_config(Map config) {
    intercept$(
          this,
          $$_hibernate_write_configMethod,
          new Object[] { config },
          null,
          $$_hibernate_interceptor
        );
  }


  public ResourceServerEntity $$_hibernate_read_resourceServer() {
    return (ResourceServerEntity) intercept$(
          this,
          $$_hibernate_read_resourceServerMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_resourceServer(ResourceServerEntity resourceServer) {
    intercept$(
          this,
          $$_hibernate_write_resourceServerMethod,
          new Object[] { resourceServer },
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * Raw Set, unchecked like the other collection hooks. Elements are only checked where a caller
   * casts them.
   */
  public Set $$_hibernate_read_associatedPolicies() {
    return (Set) intercept$(
          this,
          $$_hibernate_read_associatedPoliciesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_associatedPolicies(Set associatedPolicies) {
    intercept$(
          this,
          $$_hibernate_write_associatedPoliciesMethod,
          new Object[] { associatedPolicies },
          null,
          $$_hibernate_interceptor
        );
  }


  public Set $$_hibernate_read_resources() {
    return (Set) intercept$(
          this,
          $$_hibernate_read_resourcesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_resources(Set resources) {
    intercept$(
          this,
          $$_hibernate_write_resourcesMethod,
          new Object[] { resources },
          null,
          $$_hibernate_interceptor
        );
  }


  public Set $$_hibernate_read_scopes() {
    return (Set) intercept$(
          this,
          $$_hibernate_read_scopesMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_scopes(Set scopes) {
    intercept$(
          this,
          $$_hibernate_write_scopesMethod,
          new Object[] { scopes },
          null,
          $$_hibernate_interceptor
        );
  }


  public String $$_hibernate_read_owner() {
    return (String) intercept$(
          this,
          $$_hibernate_read_ownerMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  public void $$_hibernate_write_owner(String owner) {
    intercept$(
          this,
          $$_hibernate_write_ownerMethod,
          new Object[] { owner },
          null,
          $$_hibernate_interceptor
        );
  }

  /**
   * Java serialization looks for a writeReplace method to choose the object actually written.
   * Routing it through the interceptor lets the interceptor supply that replacement. Its handle is
   * resolved on HibernateProxy, not PolicyEntity.
   */
  public Object writeReplace() {
    return intercept$(
          this,
          writeReplaceMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * The lazy initializer also comes from the interceptor. The cast means any other non-null return
   * type fails with ClassCastException.
   */
  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer) intercept$(
          this,
          getHibernateLazyInitializerMethod,
          new Object[0],
          null,
          $$_hibernate_interceptor
        );
  }


  /**
   * The only write to the interceptor field. Each call replaces the previous interceptor for all
   * later calls on this instance, and before the first call every intercepted method passes null.
   */
  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    this.$$_hibernate_interceptor = interceptor;
  }

  /**
   * Handles that tell the interceptor which method was called. Each must refer to the matching
   * declaration, since the interceptor sees the handle rather than the proxy method. All are
   * assigned once in the static initializer at the end of the class.
   */
  private static final Method cloneMethod;
  private static final Method toStringMethod;
  private static final Method getIdMethod;
  private static final Method setIdMethod;
  private static final Method getTypeMethod;
  private static final Method setTypeMethod;
  private static final Method getDecisionStrategyMethod;
  private static final Method setDecisionStrategyMethod;
  private static final Method getLogicMethod;
  private static final Method setLogicMethod;
  private static final Method getConfigMethod;
  private static final Method setConfigMethod;
  private static final Method getNameMethod;
  private static final Method setNameMethod;
  private static final Method getDescriptionMethod;
  private static final Method setDescriptionMethod;
  private static final Method getResourceServerMethod;
  private static final Method setResourceServerMethod;
  private static final Method getResourcesMethod;
  private static final Method setResourcesMethod;
  private static final Method getScopesMethod;
  private static final Method setScopesMethod;
  private static final Method getAssociatedPoliciesMethod;
  private static final Method setAssociatedPoliciesMethod;
  private static final Method getOwnerMethod;
  private static final Method setOwnerMethod;
  /**
   * Resolved with PolicyEntity.getMethod, which returns PolicyEntity's own public override if it
   * declares one, and otherwise Object's inherited method.
   */
  private static final Method equalsMethod;
  private static final Method hashCodeMethod;
  /**
   * Handles for the field hooks, also resolved on PolicyEntity. Each hook must be public there
   * with the listed parameter type, or initialization fails.
   */
  private static final Method $$_hibernate_read_idMethod;
  private static final Method $$_hibernate_write_idMethod;
  private static final Method $$_hibernate_read_nameMethod;
  private static final Method $$_hibernate_write_nameMethod;
  private static final Method $$_hibernate_read_descriptionMethod;
  private static final Method $$_hibernate_write_descriptionMethod;
  private static final Method $$_hibernate_read_typeMethod;
  private static final Method $$_hibernate_write_typeMethod;
  private static final Method $$_hibernate_read_decisionStrategyMethod;
  private static final Method $$_hibernate_write_decisionStrategyMethod;
  private static final Method $$_hibernate_read_logicMethod;
  private static final Method $$_hibernate_write_logicMethod;
  private static final Method $$_hibernate_read_configMethod;
  private static final Method $$_hibernate_write_configMethod;
  private static final Method $$_hibernate_read_resourceServerMethod;
  private static final Method $$_hibernate_write_resourceServerMethod;
  private static final Method $$_hibernate_read_associatedPoliciesMethod;
  private static final Method $$_hibernate_write_associatedPoliciesMethod;
  private static final Method $$_hibernate_read_resourcesMethod;
  private static final Method $$_hibernate_write_resourcesMethod;
  private static final Method $$_hibernate_read_scopesMethod;
  private static final Method $$_hibernate_write_scopesMethod;
  private static final Method $$_hibernate_read_ownerMethod;
  private static final Method $$_hibernate_write_ownerMethod;
  /**
   * These two come from the HibernateProxy interface rather than from the entity class.
   */
  private static final Method writeReplaceMethod;
  private static final Method getHibernateLazyInitializerMethod;

  /**
   * Single route for every intercepted call. self is this object, m names the called method, args
   * holds its arguments in declared order, stub goes to the dispatcher, and i is the interceptor
   * field as read at call time.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      // The dispatcher declares Throwable, so any exception from the interceptor, checked or not,
      // is caught here.
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // sneakyThrow always throws, so this throw statement never runs itself. Writing it as a
      // throw lets the compiler see that the catch branch ends, so no return value is needed after
      // it. The caller gets the original exception, not a wrapper.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException
    sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to the type variable is unchecked and erased, so nothing is cast at run time. At
    // each call site T is inferred as RuntimeException, so the compiler accepts rethrowing a
    // checked Throwable without a throws clause.
    throw (T) thrown;
  }

  static {
    // Each lookup throws NoSuchMethodException if a name or parameter list no longer matches. A
    // static initializer cannot throw checked exceptions, so the catch rethrows through
    // sneakyThrow. Its throw form also lets the compiler accept that every final handle is
    // assigned when the block completes normally.
    try {
      // getDeclaredMethod is needed here because clone is protected on Object, and getMethod
      // returns only public members.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      // toString is public, so getMethod finds it. It is resolved on Object rather than on
      // PolicyEntity.
      toStringMethod = Object.class.getMethod("toString");
      // getMethod matches parameter types exactly. For example, setId is found only with
      // String.class as its single parameter type.
      getIdMethod = PolicyEntity.class.getMethod("getId");
      setIdMethod = PolicyEntity.class.getMethod("setId", String.class);
      getTypeMethod = PolicyEntity.class.getMethod("getType");
      setTypeMethod = PolicyEntity.class.getMethod("setType", String.class);
      getDecisionStrategyMethod = PolicyEntity.class.getMethod(
            "getDecisionStrategy"
          );
      setDecisionStrategyMethod = PolicyEntity.class.getMethod(
            "setDecisionStrategy",
            DecisionStrategy.class
          );
      getLogicMethod = PolicyEntity.class.getMethod("getLogic");
      setLogicMethod = PolicyEntity.class.getMethod(
            "setLogic",
            Logic.class
          );
      getConfigMethod = PolicyEntity.class.getMethod("getConfig");
      // Generic parameters erase to their raw types, so the collection setters are found with
      // Map.class and Set.class, not with their parameterized forms.
      setConfigMethod = PolicyEntity.class.getMethod("setConfig", Map.class);
      getNameMethod = PolicyEntity.class.getMethod("getName");
      setNameMethod = PolicyEntity.class.getMethod("setName", String.class);
      getDescriptionMethod = PolicyEntity.class.getMethod("getDescription");
      setDescriptionMethod = PolicyEntity.class.getMethod(
            "setDescription",
            String.class
          );
      getResourceServerMethod = PolicyEntity.class.getMethod(
            "getResourceServer"
          );
      setResourceServerMethod = PolicyEntity.class.getMethod(
            "setResourceServer",
            ResourceServerEntity.class
          );
      getResourcesMethod = PolicyEntity.class.getMethod("getResources");
      setResourcesMethod = PolicyEntity.class.getMethod(
            "setResources",
            Set.class
          );
      getScopesMethod = PolicyEntity.class.getMethod("getScopes");
      setScopesMethod = PolicyEntity.class.getMethod("setScopes", Set.class);
      getAssociatedPoliciesMethod = PolicyEntity.class.getMethod(
            "getAssociatedPolicies"
          );
      setAssociatedPoliciesMethod = PolicyEntity.class.getMethod(
            "setAssociatedPolicies",
            Set.class
          );
      getOwnerMethod = PolicyEntity.class.getMethod("getOwner");
      setOwnerMethod = PolicyEntity.class.getMethod("setOwner", String.class);
      // equals is looked up with Object.class because that is its declared parameter type. An
      // overload taking PolicyEntity would be a different method.
      equalsMethod = PolicyEntity.class.getMethod("equals", Object.class);
      hashCodeMethod = PolicyEntity.class.getMethod("hashCode");
      $$_hibernate_read_idMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_id"
          );
      $$_hibernate_write_idMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_id",
            String.class
          );
      $$_hibernate_read_nameMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_name"
          );
      $$_hibernate_write_nameMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_name",
            String.class
          );
      $$_hibernate_read_descriptionMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_description"
          );
      $$_hibernate_write_descriptionMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_description",
            String.class
          );
      $$_hibernate_read_typeMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_type"
          );
      $$_hibernate_write_typeMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_type",
            String.class
          );
      $$_hibernate_read_decisionStrategyMethod
        = PolicyEntity.class
            .getMethod("$$_hibernate_read_decisionStrategy");
      $$_hibernate_write_decisionStrategyMethod
        = PolicyEntity.class
            .getMethod(
              "$$_hibernate_write_decisionStrategy",
              DecisionStrategy.class
            );
      $$_hibernate_read_logicMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_logic"
          );
      $$_hibernate_write_logicMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_logic",
            Logic.class
          );
      $$_hibernate_read_configMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_config"
          );
      $$_hibernate_write_configMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_config",
            Map.class
          );
      $$_hibernate_read_resourceServerMethod
        = PolicyEntity.class.getMethod("$$_hibernate_read_resourceServer");
      $$_hibernate_write_resourceServerMethod
        = PolicyEntity.class
            .getMethod(
              "$$_hibernate_write_resourceServer",
              ResourceServerEntity.class
            );
      $$_hibernate_read_associatedPoliciesMethod
        = PolicyEntity.class
            .getMethod("$$_hibernate_read_associatedPolicies");
      $$_hibernate_write_associatedPoliciesMethod
        = PolicyEntity.class
            .getMethod("$$_hibernate_write_associatedPolicies", Set.class);
      $$_hibernate_read_resourcesMethod
        = PolicyEntity.class.getMethod("$$_hibernate_read_resources");
      $$_hibernate_write_resourcesMethod
        = PolicyEntity.class.getMethod("$$_hibernate_write_resources", Set.class);
      $$_hibernate_read_scopesMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_scopes"
          );
      $$_hibernate_write_scopesMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_scopes",
            Set.class
          );
      $$_hibernate_read_ownerMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_read_owner"
          );
      $$_hibernate_write_ownerMethod = PolicyEntity.class.getMethod(
            "$$_hibernate_write_owner",
            String.class
          );
      // Both HibernateProxy handles are found on the interface type, so they match whichever
      // declaration this class implements.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getHibernateLazyInitializerMethod = HibernateProxy.class
        .getMethod("getHibernateLazyInitializer");
    }
    catch (Throwable thrown) {
      // The class fails to initialize. An exception that is not an Error reaches the first user
      // wrapped in ExceptionInInitializerError, and later uses of the class fail with
      // NoClassDefFoundError.
      throw sneakyThrow(thrown);
    }
  }
}
