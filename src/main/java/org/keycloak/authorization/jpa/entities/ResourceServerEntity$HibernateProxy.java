/*
 * A lazy-loading proxy subclass of ResourceServerEntity sends the entity accessors, the field read
 * and write hooks, equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer
 * through one helper, intercept$. That helper hands each call to Hibernate's InterceptorDispatcher
 * together with the current interceptor. Each intercepted call is identified by a Method object
 * that the static initializer resolves once, when the class loads. The interceptor belongs to each
 * instance, arrives through $$_hibernate_set_interceptor, and is read again on every intercepted
 * call. The persistence bookkeeping methods (entity entry, managed-entity links, instance id and
 * dirty tracking) skip the interceptor and run the inherited code on this object.
 */
package org.keycloak.authorization.jpa.entities;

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
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;

/*
 * Hibernate proxy for ResourceServerEntity; intercepted calls are routed through the proxy interceptor.
 */
public class ResourceServerEntity$HibernateProxy extends ResourceServerEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Every intercepted method reads this field on each call, and it is assigned only in
   * $$_hibernate_set_interceptor without synchronization, so the dispatcher receives whatever
   * value it holds at call time, null included.
   */
  private Interceptor $$_hibernate_interceptor;

  protected Object clone() throws CloneNotSupportedException {
    // Passes an empty argument array and a null stub; the Method comes from Object through
    // getDeclaredMethod because clone is protected there.
    return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public String toString() {
    return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public String getId() {
    return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setId(String id) {
    intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
  }

  public boolean isAllowRemoteResourceManagement() {
    // The stub false gives a non-null default for a primitive return, since the result is cast to
    // Boolean and unboxed, and a null result would throw NullPointerException here.
    return (Boolean) intercept$(this, isAllowRemoteResourceManagementMethod, new Object[0], false, $$_hibernate_interceptor);
  }

  public void setAllowRemoteResourceManagement(boolean allowRemoteResourceManagement) {
    intercept$(this, setAllowRemoteResourceManagementMethod, new Object[]{allowRemoteResourceManagement}, null, $$_hibernate_interceptor);
  }

  public PolicyEnforcementMode getPolicyEnforcementMode() {
    return (PolicyEnforcementMode) intercept$(this, getPolicyEnforcementModeMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setPolicyEnforcementMode(PolicyEnforcementMode policyEnforcementMode) {
    intercept$(this, setPolicyEnforcementModeMethod, new Object[]{policyEnforcementMode}, null, $$_hibernate_interceptor);
  }

  public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
    intercept$(this, setDecisionStrategyMethod, new Object[]{decisionStrategy}, null, $$_hibernate_interceptor);
  }

  public DecisionStrategy getDecisionStrategy() {
    return (DecisionStrategy) intercept$(this, getDecisionStrategyMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public boolean equals(Object that) {
    // Equality goes through the interceptor like any accessor, so comparing a proxy does not run
    // the inherited equals on this object directly; false is the stub that keeps the unboxing from
    // failing.
    return (Boolean) intercept$(this, equalsMethod, new Object[]{that}, false, $$_hibernate_interceptor);
  }

  public int hashCode() {
    // 0 is the stub for the int return, which is unboxed after the Integer cast.
    return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
  }

  public Object $$_hibernate_getEntityInstance() {
    // Unlike the accessors above, this and the following bookkeeping methods call the superclass
    // directly, so they read and write the state that this proxy object inherits instead of going
    // through the interceptor.
    return super.$$_hibernate_getEntityInstance();
  }

  public EntityEntry $$_hibernate_getEntityEntry() {
    return super.$$_hibernate_getEntityEntry();
  }

  public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
    super.$$_hibernate_setEntityEntry(entityEntry);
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

  public EntityEntry $$_hibernate_setPersistenceInfo(
    EntityEntry entityEntry, ManagedEntity previousManaged, ManagedEntity nextManaged, int instanceId
  ) {
    // Forwards all four values unchanged to the inherited implementation in a single call and
    // returns its result.
    return super.$$_hibernate_setPersistenceInfo(entityEntry, previousManaged, nextManaged, instanceId);
  }

  public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return super.$$_hibernate_getInterceptor();
  }

  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  public void $$_hibernate_trackChange(String attributeName) {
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

  public String $$_hibernate_read_id() {
    // The field read and write hooks are intercepted as well, each keyed by the Method resolved
    // from ResourceServerEntity under the same name and parameter types.
    return (String) intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(String id) {
    intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
  }

  public boolean $$_hibernate_read_allowRemoteResourceManagement() {
    // Same primitive pattern as isAllowRemoteResourceManagement: false is the stub for the unboxed
    // Boolean.
    return (Boolean) intercept$(this, readAllowRemoteResourceManagementMethod, new Object[0], false, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_allowRemoteResourceManagement(boolean allowRemoteResourceManagement) {
    intercept$(this, writeAllowRemoteResourceManagementMethod, new Object[]{allowRemoteResourceManagement}, null, $$_hibernate_interceptor);
  }

  public PolicyEnforcementMode $$_hibernate_read_policyEnforcementMode() {
    return (PolicyEnforcementMode) intercept$(this, readPolicyEnforcementModeMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_policyEnforcementMode(PolicyEnforcementMode policyEnforcementMode) {
    intercept$(this, writePolicyEnforcementModeMethod, new Object[]{policyEnforcementMode}, null, $$_hibernate_interceptor);
  }

  public DecisionStrategy $$_hibernate_read_decisionStrategy() {
    return (DecisionStrategy) intercept$(this, readDecisionStrategyMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_decisionStrategy(DecisionStrategy decisionStrategy) {
    intercept$(this, writeDecisionStrategyMethod, new Object[]{decisionStrategy}, null, $$_hibernate_interceptor);
  }

  public Object writeReplace() {
    // writeReplace is the Java serialization hook, so serializing the proxy writes whatever object
    // the interceptor returns for this call.
    return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    // Keyed by a Method resolved from the HibernateProxy interface, not from the entity class.
    return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // Plain assignment with no check, so a later call replaces the interceptor for every
    // subsequent intercepted call on this instance.
    $$_hibernate_interceptor = interceptor;
  }

  /**
   * These Method keys for the dispatcher are shared by all instances and each is assigned exactly
   * once in the static initializer below.
   */
  private static final Method cloneMethod;

  private static final Method toStringMethod;

  private static final Method getIdMethod;

  private static final Method setIdMethod;

  private static final Method isAllowRemoteResourceManagementMethod;

  private static final Method setAllowRemoteResourceManagementMethod;

  private static final Method getPolicyEnforcementModeMethod;

  private static final Method setPolicyEnforcementModeMethod;

  private static final Method setDecisionStrategyMethod;

  private static final Method getDecisionStrategyMethod;

  private static final Method equalsMethod;

  private static final Method hashCodeMethod;

  private static final Method readIdMethod;

  private static final Method writeIdMethod;

  private static final Method readAllowRemoteResourceManagementMethod;

  private static final Method writeAllowRemoteResourceManagementMethod;

  private static final Method readPolicyEnforcementModeMethod;

  private static final Method writePolicyEnforcementModeMethod;

  private static final Method readDecisionStrategyMethod;

  private static final Method writeDecisionStrategyMethod;

  private static final Method writeReplaceMethod;

  private static final Method getHibernateLazyInitializerMethod;

  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      // Catches every Throwable, including checked exceptions raised behind the interceptor, and
      // throws it again unchanged, so callers see the original exception type even though most of
      // these methods declare no checked exceptions.
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable T is unchecked and erased, so nothing is checked at run time
    // and a checked exception escapes without a throws clause; the RuntimeException return type
    // only lets callers write throw rethrow(t) so that the compiler treats that path as ending.
    throw (T) thrown;
  }

  static {
    try {
      // getDeclaredMethod is needed for clone because it is protected on Object and getMethod
      // returns public members only; toString is public, so getMethod finds it.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      toStringMethod = Object.class.getMethod("toString");
      getIdMethod = ResourceServerEntity.class.getMethod("getId");
      setIdMethod = ResourceServerEntity.class.getMethod("setId", String.class);
      isAllowRemoteResourceManagementMethod = ResourceServerEntity.class.getMethod("isAllowRemoteResourceManagement");
      // Boolean.TYPE matches the primitive boolean parameter; Boolean.class would not match, and
      // the lookup would fail with NoSuchMethodException.
      setAllowRemoteResourceManagementMethod = ResourceServerEntity.class.getMethod("setAllowRemoteResourceManagement", Boolean.TYPE);
      getPolicyEnforcementModeMethod = ResourceServerEntity.class.getMethod("getPolicyEnforcementMode");
      setPolicyEnforcementModeMethod = ResourceServerEntity.class.getMethod("setPolicyEnforcementMode", PolicyEnforcementMode.class);
      setDecisionStrategyMethod = ResourceServerEntity.class.getMethod("setDecisionStrategy", DecisionStrategy.class);
      getDecisionStrategyMethod = ResourceServerEntity.class.getMethod("getDecisionStrategy");
      // getMethod also returns inherited public methods, so the equals and hashCode lookups
      // succeed whether ResourceServerEntity declares them or a superclass does.
      equalsMethod = ResourceServerEntity.class.getMethod("equals", Object.class);
      hashCodeMethod = ResourceServerEntity.class.getMethod("hashCode");
      readIdMethod = ResourceServerEntity.class.getMethod("$$_hibernate_read_id");
      writeIdMethod = ResourceServerEntity.class.getMethod("$$_hibernate_write_id", String.class);
      readAllowRemoteResourceManagementMethod = ResourceServerEntity.class.getMethod("$$_hibernate_read_allowRemoteResourceManagement");
      // The write hook for the boolean field is also looked up with Boolean.TYPE, matching the
      // primitive parameter of the hook.
      writeAllowRemoteResourceManagementMethod = ResourceServerEntity.class.getMethod("$$_hibernate_write_allowRemoteResourceManagement", Boolean.TYPE);
      readPolicyEnforcementModeMethod = ResourceServerEntity.class.getMethod("$$_hibernate_read_policyEnforcementMode");
      writePolicyEnforcementModeMethod = ResourceServerEntity.class.getMethod("$$_hibernate_write_policyEnforcementMode", PolicyEnforcementMode.class);
      readDecisionStrategyMethod = ResourceServerEntity.class.getMethod("$$_hibernate_read_decisionStrategy");
      writeDecisionStrategyMethod = ResourceServerEntity.class.getMethod("$$_hibernate_write_decisionStrategy", DecisionStrategy.class);
      // writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
      // interface, which declares them.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
    } catch (Throwable thrown) {
      // A failed lookup, for example after a member of ResourceServerEntity is renamed or a
      // parameter type changes, escapes the static initializer; the JVM then wraps it in
      // ExceptionInInitializerError, and this proxy class cannot be initialized.
      throw rethrow(thrown);
    }
  }
}
