/*
 * Stands in for an AuthenticationFlowEntity as a Hibernate lazy-loading proxy. The entity getters
 * and setters, the $$_hibernate_read_/write_ field accessors, and equals, hashCode, toString,
 * clone, writeReplace and getHibernateLazyInitializer all pass through intercept$. intercept$
 * hands the call to ProxyConfiguration.InterceptorDispatcher with its reflected Method, a boxed
 * argument array, a default stub value and the interceptor currently stored on this proxy. The
 * ManagedEntity and dirty-tracking methods skip the interceptor and call the superclass directly,
 * so that bookkeeping uses the proxy object's own inherited state. A static initializer resolves
 * every Method handle once, when the class is initialized, and the interceptor is supplied
 * afterwards through $$_hibernate_set_interceptor.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class AuthenticationFlowEntity$HibernateProxy
extends AuthenticationFlowEntity
implements HibernateProxy,
ProxyConfiguration {
/**
 * Holds the dispatcher target for every intercepted call. Only $$_hibernate_set_interceptor
 * assigns it, and each intercepted method reads it at call time, so replacing it affects all later
 * calls.
 */
private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
/**
 * Each of these static Method handles names the entity method that the dispatcher should apply for
 * one intercepted call. The static block assigns them all. toString and clone are resolved on
 * java.lang.Object, writeReplace and getHibernateLazyInitializer on HibernateProxy, and every
 * other handle on AuthenticationFlowEntity.
 */
private static final Method equalsMethod;
private static final Method setAliasMethod;
private static final Method hibernateReadIdMethod;
private static final Method hibernateReadTopLevelMethod;
private static final Method getExecutionsMethod;
private static final Method isTopLevelMethod;
private static final Method hibernateWriteDescriptionMethod;
private static final Method hibernateWriteBuiltInMethod;
private static final Method hibernateReadRealmMethod;
private static final Method hibernateWriteTopLevelMethod;
private static final Method toStringMethod;
private static final Method hibernateWriteProviderIdMethod;
private static final Method hibernateWriteIdMethod;
private static final Method setDescriptionMethod;
private static final Method writeReplaceMethod;
private static final Method hibernateWriteRealmMethod;
private static final Method setBuiltInMethod;
private static final Method getAliasMethod;
private static final Method getIdMethod;
private static final Method hibernateReadDescriptionMethod;
private static final Method getHibernateLazyInitializerMethod;
private static final Method hibernateReadAliasMethod;
private static final Method hibernateWriteAliasMethod;
private static final Method hibernateReadBuiltInMethod;
private static final Method cloneMethod;
private static final Method setExecutionsMethod;
private static final Method getDescriptionMethod;
private static final Method hibernateReadExecutionsMethod;
private static final Method setIdMethod;
private static final Method setRealmMethod;
private static final Method setTopLevelMethod;
private static final Method hibernateWriteExecutionsMethod;
private static final Method isBuiltInMethod;
private static final Method hashCodeMethod;
private static final Method getProviderIdMethod;
private static final Method setProviderIdMethod;
private static final Method getRealmMethod;
private static final Method hibernateReadProviderIdMethod;

@Override
protected Object clone() throws CloneNotSupportedException {
// Passes an empty argument array and a null stub, the same pattern as the other
// reference-returning methods.
return intercept$(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

@Override
public String toString() {
// The dispatcher's result is cast to String, so a result of any other type fails here with
// ClassCastException.
return (String)intercept$(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public String getId() {
// Getters carry no arguments, so an empty array is passed and the dispatcher's result is cast to
// the declared return type.
return (String)intercept$(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setId(String string) {
// A setter wraps its single argument in a one-element array, which the dispatcher receives
// together with setIdMethod.
intercept$(this, setIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public RealmEntity getRealm() {
return (RealmEntity)intercept$(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setRealm(RealmEntity realmEntity) {
intercept$(this, setRealmMethod, new Object[]{realmEntity}, null, this.$$_hibernate_interceptor);
}

public String getAlias() {
return (String)intercept$(this, getAliasMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setAlias(String string) {
intercept$(this, setAliasMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public String getDescription() {
return (String)intercept$(this, getDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setDescription(String string) {
intercept$(this, setDescriptionMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public Collection<AuthenticationExecutionEntity> getExecutions() {
// The result is cast to a raw Collection and converted to the generic return type without a check
// on its elements.
return (Collection)intercept$(this, getExecutionsMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setExecutions(Collection<AuthenticationExecutionEntity> collection) {
// The collection reference is placed into the argument array as it is.
intercept$(this, setExecutionsMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
}

public String getProviderId() {
return (String)intercept$(this, getProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void setProviderId(String string) {
intercept$(this, setProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public boolean isTopLevel() {
// The false stub matches the primitive return type. The Boolean cast then auto-unboxes the result,
// so a null result would throw NullPointerException.
return (Boolean)intercept$(this, isTopLevelMethod, new Object[0], false, this.$$_hibernate_interceptor);
}

public void setTopLevel(boolean topLevel) {
// The primitive argument is autoboxed to Boolean to fit the Object array, and setTopLevelMethod
// was resolved with Boolean.TYPE to match.
intercept$(this, setTopLevelMethod, new Object[]{topLevel}, null, this.$$_hibernate_interceptor);
}

public boolean isBuiltIn() {
// Follows the same unboxing rule as isTopLevel, with false as the stub value.
return (Boolean)intercept$(this, isBuiltInMethod, new Object[0], false, this.$$_hibernate_interceptor);
}

public void setBuiltIn(boolean builtIn) {
intercept$(this, setBuiltInMethod, new Object[]{builtIn}, null, this.$$_hibernate_interceptor);
}

@Override
public boolean equals(Object object) {
// The compared object goes to the dispatcher unchanged, and the Boolean result is unboxed with
// false as the stub.
return (Boolean)intercept$(this, equalsMethod, new Object[]{object}, false, this.$$_hibernate_interceptor);
}

@Override
public int hashCode() {
// Uses 0 as the stub value for the int return type, and the Integer cast unboxes the result.
return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
}

@Override
public Object $$_hibernate_getEntityInstance() {
// The methods from here through $$_hibernate_removeDirtyFields delegate straight to super and
// never touch $$_hibernate_interceptor. Persistence-context linking and dirty tracking therefore
// act on this proxy instance's inherited fields.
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
public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
super.$$_hibernate_setPreviousManagedEntity(managedEntity);
}

@Override
public ManagedEntity $$_hibernate_getNextManagedEntity() {
return super.$$_hibernate_getNextManagedEntity();
}

@Override
public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
super.$$_hibernate_setNextManagedEntity(managedEntity);
}

@Override
public boolean $$_hibernate_useTracker() {
return super.$$_hibernate_useTracker();
}

@Override
public void $$_hibernate_setUseTracker(boolean bl) {
super.$$_hibernate_setUseTracker(bl);
}

@Override
public int $$_hibernate_getInstanceId() {
return super.$$_hibernate_getInstanceId();
}

@Override
public void $$_hibernate_setInstanceId(int n) {
super.$$_hibernate_setInstanceId(n);
}

@Override
public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int n) {
// Sets the entity entry, both neighbouring managed entities and the instance id in one superclass
// call and returns the superclass's result.
return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
}

@Override
public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
// Returns the entity-level PersistentAttributeInterceptor. This is a different object from the
// ProxyConfiguration.Interceptor stored in $$_hibernate_interceptor.
return super.$$_hibernate_getInterceptor();
}

@Override
public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
}

@Override
public void $$_hibernate_trackChange(String string) {
// Records the named attribute as changed through the superclass tracker, not through the proxy
// interceptor.
super.$$_hibernate_trackChange(string);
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
public void $$_hibernate_suspendDirtyTracking(boolean bl) {
super.$$_hibernate_suspendDirtyTracking(bl);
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
public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
// Passes the lazy-loading interceptor on to the superclass so that it can adjust the dirty field
// set.
super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
}

public String $$_hibernate_read_id() {
// Unlike the tracking methods above, the field-level read and write accessors are intercepted.
// Their handles are resolved on AuthenticationFlowEntity by these exact names, so renaming either
// side breaks class initialization.
return (String)intercept$(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_id(String string) {
intercept$(this, hibernateWriteIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public RealmEntity $$_hibernate_read_realm() {
return (RealmEntity)intercept$(this, hibernateReadRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_realm(RealmEntity realmEntity) {
intercept$(this, hibernateWriteRealmMethod, new Object[]{realmEntity}, null, this.$$_hibernate_interceptor);
}

public String $$_hibernate_read_alias() {
return (String)intercept$(this, hibernateReadAliasMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_alias(String string) {
intercept$(this, hibernateWriteAliasMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public String $$_hibernate_read_providerId() {
return (String)intercept$(this, hibernateReadProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_providerId(String string) {
intercept$(this, hibernateWriteProviderIdMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public String $$_hibernate_read_description() {
return (String)intercept$(this, hibernateReadDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_description(String string) {
intercept$(this, hibernateWriteDescriptionMethod, new Object[]{string}, null, this.$$_hibernate_interceptor);
}

public boolean $$_hibernate_read_topLevel() {
// Follows the same unboxing rule as the other boolean readers, with false as the stub.
return (Boolean)intercept$(this, hibernateReadTopLevelMethod, new Object[0], false, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_topLevel(boolean bl) {
intercept$(this, hibernateWriteTopLevelMethod, new Object[]{bl}, null, this.$$_hibernate_interceptor);
}

public boolean $$_hibernate_read_builtIn() {
return (Boolean)intercept$(this, hibernateReadBuiltInMethod, new Object[0], false, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_builtIn(boolean bl) {
intercept$(this, hibernateWriteBuiltInMethod, new Object[]{bl}, null, this.$$_hibernate_interceptor);
}

public Collection $$_hibernate_read_executions() {
// Uses a raw Collection both here and in the matching writer, and the handles were resolved with
// Collection.class.
return (Collection)intercept$(this, hibernateReadExecutionsMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_write_executions(Collection collection) {
intercept$(this, hibernateWriteExecutionsMethod, new Object[]{collection}, null, this.$$_hibernate_interceptor);
}

public Object writeReplace() {
// Java serialization calls a writeReplace method to pick the object that is actually written, and
// here the dispatcher decides what that object is.
return intercept$(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public LazyInitializer getHibernateLazyInitializer() {
// Is routed through the dispatcher like every other proxy method, using the handle taken from the
// HibernateProxy interface.
return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
}

public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
// Plain assignment with no null check, and it replaces any previous interceptor.
this.$$_hibernate_interceptor = interceptor;
}

private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
 try {
  // The dispatcher is declared to throw Throwable, so every exception it raises is caught and
  // passed to rethrow$.
  return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
 } catch (Throwable t) {
  // rethrow$ never returns normally. Its RuntimeException return type only lets this be written as
  // a throw statement, so the compiler sees the method end on every path.
  throw rethrow$(t);
 }
}

// Rethrows any throwable without wrapping it, checked or not.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
// T is inferred as an unchecked type at each call site, and the cast is erased at runtime. The
// original throwable, even a checked exception, therefore propagates as it is, without any throws
// clause on the callers.
throw (T) thrown;
}

static {
// Resolves all Method handles once. If a lookup fails, for example with ClassNotFoundException or
// NoSuchMethodException, the static initializer throws, and the JVM reports that as a failure to
// initialize this class.
try {
// The equals handle is resolved with an Object parameter so that it matches the equals(Object)
// signature.
equalsMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("equals", Object.class);
setAliasMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setAlias", String.class);
hibernateReadIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_id", new Class[0]);
hibernateReadTopLevelMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_topLevel", new Class[0]);
getExecutionsMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getExecutions", new Class[0]);
isTopLevelMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("isTopLevel", new Class[0]);
hibernateWriteDescriptionMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_description", String.class);
// Boolean.TYPE is the primitive boolean class, required because the setter parameter is boolean
// and not Boolean.
hibernateWriteBuiltInMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_builtIn", Boolean.TYPE);
hibernateReadRealmMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_realm", new Class[0]);
hibernateWriteTopLevelMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_topLevel", Boolean.TYPE);
// toString is resolved on java.lang.Object, while equals and hashCode are resolved on the entity
// class.
toStringMethod = Class.forName("java.lang.Object").getMethod("toString", new Class[0]);
hibernateWriteProviderIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_providerId", String.class);
hibernateWriteIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_id", String.class);
setDescriptionMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setDescription", String.class);
// writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface, not from
// the entity.
writeReplaceMethod = Class.forName("org.hibernate.proxy.HibernateProxy").getMethod("writeReplace", new Class[0]);
hibernateWriteRealmMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_realm", RealmEntity.class);
setBuiltInMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setBuiltIn", Boolean.TYPE);
getAliasMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getAlias", new Class[0]);
getIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getId", new Class[0]);
hibernateReadDescriptionMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_description", new Class[0]);
getHibernateLazyInitializerMethod = Class.forName("org.hibernate.proxy.HibernateProxy").getMethod("getHibernateLazyInitializer", new Class[0]);
hibernateReadAliasMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_alias", new Class[0]);
hibernateWriteAliasMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_alias", String.class);
hibernateReadBuiltInMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_builtIn", new Class[0]);
// Object.clone is protected, and getMethod finds only public methods, so getDeclaredMethod is
// needed for this one lookup.
cloneMethod = Class.forName("java.lang.Object").getDeclaredMethod("clone", new Class[0]);
// The parameter type is Collection.class because the generic element type is erased, so the lookup
// must use the raw type.
setExecutionsMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setExecutions", Collection.class);
getDescriptionMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getDescription", new Class[0]);
hibernateReadExecutionsMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_executions", new Class[0]);
setIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setId", String.class);
setRealmMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setRealm", RealmEntity.class);
setTopLevelMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setTopLevel", Boolean.TYPE);
hibernateWriteExecutionsMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_write_executions", Collection.class);
isBuiltInMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("isBuiltIn", new Class[0]);
// getMethod also finds public methods inherited from superclasses, so this lookup succeeds whether
// the entity declares hashCode itself or inherits it.
hashCodeMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("hashCode", new Class[0]);
getProviderIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getProviderId", new Class[0]);
setProviderIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("setProviderId", String.class);
getRealmMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("getRealm", new Class[0]);
// This is the last handle assigned. Every static final Method field must be set before the block
// ends, or the class does not compile.
hibernateReadProviderIdMethod = Class.forName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity").getMethod("$$_hibernate_read_providerId", new Class[0]);
}
catch (Throwable throwable) {
// Passes a lookup failure on unchanged, using the same rethrow path as intercept$.
throw rethrow$(throwable);
}
}
}
