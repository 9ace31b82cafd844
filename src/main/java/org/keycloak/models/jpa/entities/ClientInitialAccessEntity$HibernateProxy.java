/*
 * Acts as a Hibernate proxy for ClientInitialAccessEntity: each accessor, equals, hashCode,
 * toString, clone, the per-field $$_hibernate_read_/write_ methods and the HibernateProxy methods
 * forward to a ProxyConfiguration.Interceptor. The static block resolves a reflective Method
 * handle for each of these once, when the class loads. Every intercepted call packs its arguments
 * into an array and goes through intercept$ to InterceptorDispatcher, together with the
 * interceptor held in one instance field. That field stays null until $$_hibernate_set_interceptor
 * runs, so the interceptor must be installed before the proxy is used. The managed-entity and
 * dirty-tracking methods are not intercepted: they call the superclass, so that state lives on the
 * proxy object itself.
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
 * Extends the entity so the proxy can be used wherever a ClientInitialAccessEntity is expected.
 * ProxyConfiguration supplies the setter for the interceptor.
 */
public class ClientInitialAccessEntity$HibernateProxy extends ClientInitialAccessEntity implements HibernateProxy, ProxyConfiguration {

  /**
   * Receives every intercepted call. Each method reads this field afresh, so replacing the
   * interceptor changes the target of all later calls.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

  /**
   * These handles tell the dispatcher which method was invoked. Most are looked up on
   * ClientInitialAccessEntity, and a few on Object or the HibernateProxy interface.
   */
  private static final Method writeRealmMethod;

  private static final Method writeIdMethod;

  private static final Method setTimestampMethod;

  private static final Method writeRemainingCountMethod;

  private static final Method setCountMethod;

  private static final Method equalsMethod;

  private static final Method writeTimestampMethod;

  private static final Method toStringMethod;

  private static final Method getExpirationMethod;

  private static final Method readCountMethod;

  private static final Method hashCodeMethod;

  private static final Method writeReplaceMethod;

  private static final Method readTimestampMethod;

  private static final Method readExpirationMethod;

  private static final Method setIdMethod;

  private static final Method getHibernateLazyInitializerMethod;

  private static final Method getTimestampMethod;

  private static final Method setRemainingCountMethod;

  private static final Method writeExpirationMethod;

  private static final Method getRemainingCountMethod;

  private static final Method cloneMethod;

  private static final Method getIdMethod;

  private static final Method getRealmMethod;

  private static final Method getCountMethod;

  private static final Method setRealmMethod;

  private static final Method readIdMethod;

  private static final Method readRealmMethod;

  private static final Method readRemainingCountMethod;

  private static final Method setExpirationMethod;

  private static final Method writeCountMethod;

  static {
    // getMethod finds only public methods, inherited ones included, so each name and parameter
    // type listed here must be public on the class it is looked up on. A mismatch throws
    // NoSuchMethodException.
    try {
      writeRealmMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
      writeIdMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_id", String.class);
      setTimestampMethod = ClientInitialAccessEntity.class.getMethod("setTimestamp", int.class);
      writeRemainingCountMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_remainingCount", int.class);
      setCountMethod = ClientInitialAccessEntity.class.getMethod("setCount", int.class);
      equalsMethod = ClientInitialAccessEntity.class.getMethod("equals", Object.class);
      writeTimestampMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_timestamp", int.class);
      // Resolved on Object, so the handle is Object's declaration of toString, whatever the entity
      // declares.
      toStringMethod = Object.class.getMethod("toString");
      getExpirationMethod = ClientInitialAccessEntity.class.getMethod("getExpiration");
      readCountMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_count");
      hashCodeMethod = ClientInitialAccessEntity.class.getMethod("hashCode");
      // writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface, not
      // from the entity.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      readTimestampMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_timestamp");
      readExpirationMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_expiration");
      setIdMethod = ClientInitialAccessEntity.class.getMethod("setId", String.class);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      getTimestampMethod = ClientInitialAccessEntity.class.getMethod("getTimestamp");
      setRemainingCountMethod = ClientInitialAccessEntity.class.getMethod("setRemainingCount", int.class);
      writeExpirationMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_expiration", int.class);
      getRemainingCountMethod = ClientInitialAccessEntity.class.getMethod("getRemainingCount");
      // clone is protected on Object, and getMethod cannot see it, hence getDeclaredMethod.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      getIdMethod = ClientInitialAccessEntity.class.getMethod("getId");
      getRealmMethod = ClientInitialAccessEntity.class.getMethod("getRealm");
      getCountMethod = ClientInitialAccessEntity.class.getMethod("getCount");
      setRealmMethod = ClientInitialAccessEntity.class.getMethod("setRealm", RealmEntity.class);
      readIdMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_id");
      readRealmMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_realm");
      readRemainingCountMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_read_remainingCount");
      setExpirationMethod = ClientInitialAccessEntity.class.getMethod("setExpiration", int.class);
      writeCountMethod = ClientInitialAccessEntity.class.getMethod("$$_hibernate_write_count", int.class);
    } catch (Throwable t) {
      // rethrow lets a failed lookup leave the initializer unwrapped. If it is not an Error, such
      // as a NoSuchMethodException, the JVM turns it into ExceptionInInitializerError and the
      // proxy class cannot be initialised.
      throw rethrow(t);
    }
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    // clone is routed to the interceptor like any other call, with a null stub, and its result is
    // returned as is.
    return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @Override
  public String toString() {
    return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String getId() {
    return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setId(String id) {
    intercept$(this, setIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }

  public int getTimestamp() {
    // The stub handed to the dispatcher matches the return type's default: 0 for int methods,
    // false for equals, and null for references and setters. The result is cast to Integer and
    // unboxed, so a null coming back here would throw NullPointerException.
    return (Integer)intercept$(this, getTimestampMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void setTimestamp(int timestamp) {
    // The int argument is boxed into the array. Setters discard whatever the dispatcher returns.
    intercept$(this, setTimestampMethod, new Object[] { timestamp }, null, this.$$_hibernate_interceptor);
  }

  public int getExpiration() {
    return (Integer)intercept$(this, getExpirationMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void setExpiration(int expiration) {
    intercept$(this, setExpirationMethod, new Object[] { expiration }, null, this.$$_hibernate_interceptor);
  }

  public int getCount() {
    return (Integer)intercept$(this, getCountMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void setCount(int count) {
    intercept$(this, setCountMethod, new Object[] { count }, null, this.$$_hibernate_interceptor);
  }

  public int getRemainingCount() {
    return (Integer)intercept$(this, getRemainingCountMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void setRemainingCount(int remainingCount) {
    intercept$(this, setRemainingCountMethod, new Object[] { remainingCount }, null, this.$$_hibernate_interceptor);
  }

  public RealmEntity getRealm() {
    return (RealmEntity)intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setRealm(RealmEntity realm) {
    intercept$(this, setRealmMethod, new Object[] { realm }, null, this.$$_hibernate_interceptor);
  }

  public boolean equals(Object other) {
    // The argument is placed in the array unchanged, including null. The boolean result is
    // unboxed, so it comes from the interceptor, not directly from the superclass equals.
    return (Boolean)intercept$(this, equalsMethod, new Object[] { other }, false, this.$$_hibernate_interceptor);
  }

  public int hashCode() {
    return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  /**
   * From here the managed-entity, linkage and dirty-tracking methods bypass the interceptor and
   * call the superclass directly. They therefore work on the proxy instance even before an
   * interceptor is set.
   */
  public Object $$_hibernate_getEntityInstance() {
    return super.$$_hibernate_getEntityInstance();
  }

  public EntityEntry $$_hibernate_getEntityEntry() {
    return super.$$_hibernate_getEntityEntry();
  }

  public void $$_hibernate_setEntityEntry(EntityEntry entry) {
    super.$$_hibernate_setEntityEntry(entry);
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

  /**
   * Sets the entry, both neighbours and the instance id in one superclass call, and returns what
   * that call returns.
   */
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
    return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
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

  /**
   * The per-field read and write methods are intercepted as well, so access through them reaches
   * the interceptor exactly as the public getters and setters do.
   */
  public String $$_hibernate_read_id() {
    return (String)intercept$(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(String id) {
    intercept$(this, writeIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_timestamp() {
    return (Integer)intercept$(this, readTimestampMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_timestamp(int timestamp) {
    intercept$(this, writeTimestampMethod, new Object[] { timestamp }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_expiration() {
    return (Integer)intercept$(this, readExpirationMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_expiration(int expiration) {
    intercept$(this, writeExpirationMethod, new Object[] { expiration }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_count() {
    return (Integer)intercept$(this, readCountMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_count(int count) {
    intercept$(this, writeCountMethod, new Object[] { count }, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_remainingCount() {
    return (Integer)intercept$(this, readRemainingCountMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_remainingCount(int remainingCount) {
    intercept$(this, writeRemainingCountMethod, new Object[] { remainingCount }, null, this.$$_hibernate_interceptor);
  }

  /**
   * Reference-typed reads pass a null stub, so a null realm can come back without any unboxing
   * failure.
   */
  public RealmEntity $$_hibernate_read_realm() {
    return (RealmEntity)intercept$(this, readRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_realm(RealmEntity realm) {
    intercept$(this, writeRealmMethod, new Object[] { realm }, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    // Serialization replacement is delegated to the interceptor, with null as the fallback handed
    // to the dispatcher.
    return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    // Even the lazy initializer is obtained through the interceptor rather than from a field on
    // the proxy.
    return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
    // This is the only writer of the interceptor field. There is no null check, so passing null
    // returns the proxy to its unset state.
    this.$$_hibernate_interceptor = interceptor;
  }

  /**
   * Single funnel for intercepted calls: self is always this proxy, m is one of the static
   * handles, and stub is the fallback for the return type. Checked exceptions from the dispatcher
   * or interceptor reach the caller unwrapped, even though none of the calling methods declare
   * them.
   */
  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      // Written as throw rethrow(t) so the compiler sees the statement end abruptly and needs no
      // return value afterwards.
      throw rethrow(t);
    }
  }

  // Throws the given throwable unchanged, bypassing checked-exception rules.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast never fails at runtime. The original throwable, with its type and
    // stack trace, is what propagates.
    throw (T) thrown;
  }

}
