/*
 * Stands in for a UserEntity row that is loaded lazily: every intercepted method sends its call
 * through intercept$ to the interceptor held in $$_hibernate_interceptor. The intercepted methods
 * are the public getters and setters, equals, hashCode, toString, clone, writeReplace,
 * getHibernateLazyInitializer and the $$_hibernate_read_/$$_hibernate_write_ field accessors. Each
 * call is keyed by a Method object resolved once in the static initializer, with its arguments
 * packed into an Object array and a stub value for the return type. The entity-entry, linked-list
 * and dirty-tracking methods skip the interceptor and call the UserEntity implementations on this
 * same object. The interceptor must be installed through $$_hibernate_set_interceptor before
 * intercepted calls can reach it.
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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

public class UserEntity$HibernateProxy extends UserEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Only $$_hibernate_set_interceptor writes this field, and every intercepted method reads it at
    * call time. It is not final and starts as null, so a call made before the setter runs hands a
    * null interceptor to the dispatcher. A later call to the setter replaces it for all following
    * calls.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Each Method constant tells the interceptor which operation was invoked, because every proxy
    * method passes its own key to the same intercept$ funnel. A getter and its matching
    * $$_hibernate_read_ accessor have separate keys, so the interceptor can tell them apart. The
    * constants are static and final, so the lookups run once per class load and are shared by
    * every proxy instance.
    */
   private static final Method getUsernameMethod;
   private static final Method $$_hibernate_read_enabledMethod;
   private static final Method setCreatedTimestampMethod;
   private static final Method $$_hibernate_read_lastNameMethod;
   private static final Method isEnabledMethod;
   private static final Method $$_hibernate_read_firstNameMethod;
   private static final Method $$_hibernate_write_createdTimestampMethod;
   private static final Method $$_hibernate_write_credentialsMethod;
   private static final Method setEmailMethod;
   private static final Method getFederationLinkMethod;
   private static final Method writeReplaceMethod;
   private static final Method $$_hibernate_read_notBeforeMethod;
   private static final Method setFederationLinkMethod;
   private static final Method $$_hibernate_write_emailConstraintMethod;
   private static final Method setRequiredActionsMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method setCredentialsMethod;
   private static final Method setLastNameMethod;
   private static final Method getNotBeforeMethod;
   private static final Method hashCodeMethod;
   private static final Method setEnabledMethod;
   private static final Method getServiceAccountClientLinkMethod;
   private static final Method setServiceAccountClientLinkMethod;
   private static final Method $$_hibernate_read_federatedIdentitiesMethod;
   private static final Method setIdMethod;
   private static final Method getEmailConstraintMethod;
   private static final Method $$_hibernate_write_usernameMethod;
   private static final Method getRequiredActionsMethod;
   private static final Method $$_hibernate_write_idMethod;
   private static final Method setFirstNameMethod;
   private static final Method $$_hibernate_read_serviceAccountClientLinkMethod;
   private static final Method getIdMethod;
   private static final Method setEmailVerifiedMethod;
   private static final Method setRealmIdMethod;
   private static final Method $$_hibernate_read_attributesMethod;
   private static final Method $$_hibernate_write_firstNameMethod;
   private static final Method $$_hibernate_write_emailVerifiedMethod;
   private static final Method $$_hibernate_read_realmIdMethod;
   private static final Method $$_hibernate_read_federationLinkMethod;
   private static final Method $$_hibernate_write_notBeforeMethod;
   private static final Method getCreatedTimestampMethod;
   private static final Method $$_hibernate_read_usernameMethod;
   private static final Method setNotBeforeMethod;
   private static final Method $$_hibernate_read_requiredActionsMethod;
   private static final Method $$_hibernate_read_createdTimestampMethod;
   private static final Method getEmailMethod;
   private static final Method toStringMethod;
   private static final Method $$_hibernate_write_attributesMethod;
   private static final Method setEmailConstraintMethod;
   private static final Method $$_hibernate_read_emailMethod;
   private static final Method $$_hibernate_write_realmIdMethod;
   private static final Method setUsernameMethod;
   private static final Method isEmailVerifiedMethod;
   private static final Method equalsMethod;
   private static final Method $$_hibernate_write_federationLinkMethod;
   private static final Method $$_hibernate_write_federatedIdentitiesMethod;
   private static final Method $$_hibernate_write_requiredActionsMethod;
   private static final Method getRealmIdMethod;
   private static final Method $$_hibernate_write_enabledMethod;
   private static final Method $$_hibernate_read_emailConstraintMethod;
   private static final Method $$_hibernate_write_lastNameMethod;
   private static final Method $$_hibernate_read_emailVerifiedMethod;
   private static final Method cloneMethod;
   private static final Method $$_hibernate_write_serviceAccountClientLinkMethod;
   private static final Method getFirstNameMethod;
   private static final Method getLastNameMethod;
   private static final Method $$_hibernate_write_emailMethod;
   private static final Method $$_hibernate_read_credentialsMethod;
   private static final Method $$_hibernate_read_idMethod;
   private static final Method setAttributesMethod;
   private static final Method getCredentialsMethod;
   private static final Method setFederatedIdentitiesMethod;
   private static final Method getAttributesMethod;
   private static final Method getFederatedIdentitiesMethod;

   static {
      // The lookups in this block must name the exact parameter types of the target methods. A
      // wrong type, or a method that UserEntity no longer has, makes getMethod throw
      // NoSuchMethodException. Class initialization then fails, the JVM wraps the failure in
      // ExceptionInInitializerError, and later uses of this class get NoClassDefFoundError.
      try {
         getUsernameMethod = UserEntity.class.getMethod("getUsername");
         $$_hibernate_read_enabledMethod = UserEntity.class.getMethod("$$_hibernate_read_enabled");
         // Long.class is the boxed type here, so it matches a setter declared with a Long
         // parameter and not one declared with a primitive long.
         setCreatedTimestampMethod = UserEntity.class.getMethod("setCreatedTimestamp", Long.class);
         $$_hibernate_read_lastNameMethod = UserEntity.class.getMethod("$$_hibernate_read_lastName");
         isEnabledMethod = UserEntity.class.getMethod("isEnabled");
         $$_hibernate_read_firstNameMethod = UserEntity.class.getMethod("$$_hibernate_read_firstName");
         $$_hibernate_write_createdTimestampMethod = UserEntity.class.getMethod("$$_hibernate_write_createdTimestamp", Long.class);
         $$_hibernate_write_credentialsMethod = UserEntity.class.getMethod("$$_hibernate_write_credentials", Collection.class);
         // The e-mail setter takes two parameters, so the lookup lists both, and the second is the
         // primitive boolean.class. Boolean.class would not match and would fail class
         // initialization.
         setEmailMethod = UserEntity.class.getMethod("setEmail", String.class, boolean.class);
         getFederationLinkMethod = UserEntity.class.getMethod("getFederationLink");
         // writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
         // interface rather than on UserEntity, because they belong to the proxy contract that
         // this class implements.
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         $$_hibernate_read_notBeforeMethod = UserEntity.class.getMethod("$$_hibernate_read_notBefore");
         setFederationLinkMethod = UserEntity.class.getMethod("setFederationLink", String.class);
         $$_hibernate_write_emailConstraintMethod = UserEntity.class.getMethod("$$_hibernate_write_emailConstraint", String.class);
         setRequiredActionsMethod = UserEntity.class.getMethod("setRequiredActions", Collection.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         setCredentialsMethod = UserEntity.class.getMethod("setCredentials", Collection.class);
         setLastNameMethod = UserEntity.class.getMethod("setLastName", String.class);
         getNotBeforeMethod = UserEntity.class.getMethod("getNotBefore");
         hashCodeMethod = UserEntity.class.getMethod("hashCode");
         setEnabledMethod = UserEntity.class.getMethod("setEnabled", boolean.class);
         getServiceAccountClientLinkMethod = UserEntity.class.getMethod("getServiceAccountClientLink");
         setServiceAccountClientLinkMethod = UserEntity.class.getMethod("setServiceAccountClientLink", String.class);
         $$_hibernate_read_federatedIdentitiesMethod = UserEntity.class.getMethod("$$_hibernate_read_federatedIdentities");
         setIdMethod = UserEntity.class.getMethod("setId", String.class);
         getEmailConstraintMethod = UserEntity.class.getMethod("getEmailConstraint");
         $$_hibernate_write_usernameMethod = UserEntity.class.getMethod("$$_hibernate_write_username", String.class);
         getRequiredActionsMethod = UserEntity.class.getMethod("getRequiredActions");
         $$_hibernate_write_idMethod = UserEntity.class.getMethod("$$_hibernate_write_id", String.class);
         setFirstNameMethod = UserEntity.class.getMethod("setFirstName", String.class);
         $$_hibernate_read_serviceAccountClientLinkMethod = UserEntity.class.getMethod("$$_hibernate_read_serviceAccountClientLink");
         getIdMethod = UserEntity.class.getMethod("getId");
         setEmailVerifiedMethod = UserEntity.class.getMethod("setEmailVerified", boolean.class);
         setRealmIdMethod = UserEntity.class.getMethod("setRealmId", String.class);
         $$_hibernate_read_attributesMethod = UserEntity.class.getMethod("$$_hibernate_read_attributes");
         $$_hibernate_write_firstNameMethod = UserEntity.class.getMethod("$$_hibernate_write_firstName", String.class);
         $$_hibernate_write_emailVerifiedMethod = UserEntity.class.getMethod("$$_hibernate_write_emailVerified", boolean.class);
         $$_hibernate_read_realmIdMethod = UserEntity.class.getMethod("$$_hibernate_read_realmId");
         $$_hibernate_read_federationLinkMethod = UserEntity.class.getMethod("$$_hibernate_read_federationLink");
         // notBefore is an int, so its write accessor and setNotBefore are looked up with
         // int.class. Their read counterparts return a primitive and pass 0 as the stub further
         // down.
         $$_hibernate_write_notBeforeMethod = UserEntity.class.getMethod("$$_hibernate_write_notBefore", int.class);
         getCreatedTimestampMethod = UserEntity.class.getMethod("getCreatedTimestamp");
         $$_hibernate_read_usernameMethod = UserEntity.class.getMethod("$$_hibernate_read_username");
         setNotBeforeMethod = UserEntity.class.getMethod("setNotBefore", int.class);
         $$_hibernate_read_requiredActionsMethod = UserEntity.class.getMethod("$$_hibernate_read_requiredActions");
         $$_hibernate_read_createdTimestampMethod = UserEntity.class.getMethod("$$_hibernate_read_createdTimestamp");
         getEmailMethod = UserEntity.class.getMethod("getEmail");
         // toString is resolved on Object, so its key is always Object.toString, whatever override
         // UserEntity may declare.
         toStringMethod = Object.class.getMethod("toString");
         $$_hibernate_write_attributesMethod = UserEntity.class.getMethod("$$_hibernate_write_attributes", Collection.class);
         setEmailConstraintMethod = UserEntity.class.getMethod("setEmailConstraint", String.class);
         $$_hibernate_read_emailMethod = UserEntity.class.getMethod("$$_hibernate_read_email");
         $$_hibernate_write_realmIdMethod = UserEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
         setUsernameMethod = UserEntity.class.getMethod("setUsername", String.class);
         isEmailVerifiedMethod = UserEntity.class.getMethod("isEmailVerified");
         // getMethod with Object.class matches equals(Object). If UserEntity declared equals with
         // another parameter type, this lookup would still resolve to the Object signature.
         equalsMethod = UserEntity.class.getMethod("equals", Object.class);
         $$_hibernate_write_federationLinkMethod = UserEntity.class.getMethod("$$_hibernate_write_federationLink", String.class);
         $$_hibernate_write_federatedIdentitiesMethod = UserEntity.class.getMethod("$$_hibernate_write_federatedIdentities", Collection.class);
         $$_hibernate_write_requiredActionsMethod = UserEntity.class.getMethod("$$_hibernate_write_requiredActions", Collection.class);
         getRealmIdMethod = UserEntity.class.getMethod("getRealmId");
         $$_hibernate_write_enabledMethod = UserEntity.class.getMethod("$$_hibernate_write_enabled", boolean.class);
         $$_hibernate_read_emailConstraintMethod = UserEntity.class.getMethod("$$_hibernate_read_emailConstraint");
         $$_hibernate_write_lastNameMethod = UserEntity.class.getMethod("$$_hibernate_write_lastName", String.class);
         $$_hibernate_read_emailVerifiedMethod = UserEntity.class.getMethod("$$_hibernate_read_emailVerified");
         // clone is protected on Object, and getMethod returns only public methods, so this lookup
         // needs getDeclaredMethod on Object itself.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         $$_hibernate_write_serviceAccountClientLinkMethod = UserEntity.class.getMethod("$$_hibernate_write_serviceAccountClientLink", String.class);
         getFirstNameMethod = UserEntity.class.getMethod("getFirstName");
         getLastNameMethod = UserEntity.class.getMethod("getLastName");
         $$_hibernate_write_emailMethod = UserEntity.class.getMethod("$$_hibernate_write_email", String.class);
         $$_hibernate_read_credentialsMethod = UserEntity.class.getMethod("$$_hibernate_read_credentials");
         $$_hibernate_read_idMethod = UserEntity.class.getMethod("$$_hibernate_read_id");
         setAttributesMethod = UserEntity.class.getMethod("setAttributes", Collection.class);
         getCredentialsMethod = UserEntity.class.getMethod("getCredentials");
         setFederatedIdentitiesMethod = UserEntity.class.getMethod("setFederatedIdentities", Collection.class);
         getAttributesMethod = UserEntity.class.getMethod("getAttributes");
         getFederatedIdentitiesMethod = UserEntity.class.getMethod("getFederatedIdentities");
      } catch (Throwable thrown) {
         // rethrow never returns, but the throw keyword tells the compiler that this path ends.
         // The static final fields then count as definitely assigned, and the block compiles
         // without declaring checked exceptions.
         throw rethrow(thrown);
      }
   }

   @Override
   protected Object clone() throws CloneNotSupportedException {
      // The call goes to the interceptor instead of Object.clone. Any CloneNotSupportedException
      // therefore comes from the interceptor side and reaches the caller through rethrow.
      return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   @Override
   public String toString() {
      // Reference-typed results pass null as the stub and are cast straight to the declared type.
      // A null result is legal here, but a result of another type would fail with
      // ClassCastException.
      return (String)intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public String getId() {
      // Every getter below follows this shape: an empty argument array, a null stub, and a cast of
      // whatever the interceptor returns. The entity value is never read from a field of this
      // proxy object.
      return (String)intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setId(String id) {
      // Setters wrap their single argument in a one-element array in parameter order and discard
      // the interceptor's return value. This proxy does not store the value itself.
      intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
   }

   public String getUsername() {
      return (String)intercept$(this, getUsernameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setUsername(String username) {
      intercept$(this, setUsernameMethod, new Object[]{username}, null, $$_hibernate_interceptor);
   }

   public Long getCreatedTimestamp() {
      return (Long)intercept$(this, getCreatedTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setCreatedTimestamp(Long createdTimestamp) {
      intercept$(this, setCreatedTimestampMethod, new Object[]{createdTimestamp}, null, $$_hibernate_interceptor);
   }

   public String getFirstName() {
      return (String)intercept$(this, getFirstNameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setFirstName(String firstName) {
      intercept$(this, setFirstNameMethod, new Object[]{firstName}, null, $$_hibernate_interceptor);
   }

   public String getLastName() {
      return (String)intercept$(this, getLastNameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setLastName(String lastName) {
      intercept$(this, setLastNameMethod, new Object[]{lastName}, null, $$_hibernate_interceptor);
   }

   public String getEmail() {
      return (String)intercept$(this, getEmailMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setEmail(String email, boolean allowDuplicate) {
      // Both arguments travel in declaration order, and allowDuplicate is autoboxed to Boolean.
      // For example, setEmail("a@b", true) arrives as the array {"a@b", Boolean.TRUE} keyed by
      // setEmailMethod.
      intercept$(this, setEmailMethod, new Object[]{email, allowDuplicate}, null, $$_hibernate_interceptor);
   }

   public boolean isEnabled() {
      // The stub is false instead of null because the (Boolean) result is unboxed to a primitive.
      // A null returned here would throw NullPointerException during unboxing.
      return (Boolean)intercept$(this, isEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
   }

   public void setEnabled(boolean enabled) {
      intercept$(this, setEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
   }

   public String getEmailConstraint() {
      return (String)intercept$(this, getEmailConstraintMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setEmailConstraint(String emailConstraint) {
      intercept$(this, setEmailConstraintMethod, new Object[]{emailConstraint}, null, $$_hibernate_interceptor);
   }

   public boolean isEmailVerified() {
      // The stub is false for the same unboxing reason as isEnabled: a null result would fail when
      // it becomes a primitive boolean.
      return (Boolean)intercept$(this, isEmailVerifiedMethod, new Object[0], false, $$_hibernate_interceptor);
   }

   public void setEmailVerified(boolean emailVerified) {
      intercept$(this, setEmailVerifiedMethod, new Object[]{emailVerified}, null, $$_hibernate_interceptor);
   }

   public Collection<UserAttributeEntity> getAttributes() {
      // The raw Collection cast is unchecked. Elements that are not UserAttributeEntity fail only
      // when a caller reads them, not here.
      return (Collection)intercept$(this, getAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setAttributes(Collection<UserAttributeEntity> attributes) {
      intercept$(this, setAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
   }

   public Collection<UserRequiredActionEntity> getRequiredActions() {
      // As with getAttributes, the element type is not checked at this cast, so a wrongly typed
      // element shows up only when a caller reads it.
      return (Collection)intercept$(this, getRequiredActionsMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setRequiredActions(Collection<UserRequiredActionEntity> requiredActions) {
      intercept$(this, setRequiredActionsMethod, new Object[]{requiredActions}, null, $$_hibernate_interceptor);
   }

   public String getRealmId() {
      return (String)intercept$(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setRealmId(String realmId) {
      intercept$(this, setRealmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
   }

   public Collection<CredentialEntity> getCredentials() {
      // As with the other collection getters, the cast is unchecked and the element type is never
      // verified.
      return (Collection)intercept$(this, getCredentialsMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setCredentials(Collection<CredentialEntity> credentials) {
      intercept$(this, setCredentialsMethod, new Object[]{credentials}, null, $$_hibernate_interceptor);
   }

   public Collection<FederatedIdentityEntity> getFederatedIdentities() {
      return (Collection)intercept$(this, getFederatedIdentitiesMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setFederatedIdentities(Collection<FederatedIdentityEntity> federatedIdentities) {
      intercept$(this, setFederatedIdentitiesMethod, new Object[]{federatedIdentities}, null, $$_hibernate_interceptor);
   }

   public String getFederationLink() {
      return (String)intercept$(this, getFederationLinkMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setFederationLink(String federationLink) {
      intercept$(this, setFederationLinkMethod, new Object[]{federationLink}, null, $$_hibernate_interceptor);
   }

   public String getServiceAccountClientLink() {
      return (String)intercept$(this, getServiceAccountClientLinkMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void setServiceAccountClientLink(String serviceAccountClientLink) {
      intercept$(this, setServiceAccountClientLinkMethod, new Object[]{serviceAccountClientLink}, null, $$_hibernate_interceptor);
   }

   public int getNotBefore() {
      // The stub is 0 because the (Integer) result is unboxed to int. A null result would throw
      // NullPointerException.
      return (Integer)intercept$(this, getNotBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
   }

   public void setNotBefore(int notBefore) {
      // The int argument is autoboxed to Integer in the array. For example, setNotBefore(5) sends
      // {Integer.valueOf(5)} to the interceptor.
      intercept$(this, setNotBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
   }

   @Override
   public boolean equals(Object other) {
      // equals is intercepted with the other object as its single argument and a stub of false, so
      // that a Boolean result can be unboxed. Equality between a proxy and another object is
      // decided on the interceptor side, not by this class.
      return (Boolean)intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
   }

   @Override
   public int hashCode() {
      // hashCode uses 0 as its stub so that the Integer result can be unboxed. Like equals, it is
      // decided on the interceptor side, which matters when proxies are placed in hash-based
      // collections.
      return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
   }

   @Override
   public Object $$_hibernate_getEntityInstance() {
      // From here on, the bookkeeping methods call super directly and never reach the interceptor.
      // Their state lives in the UserEntity part of this proxy object rather than in whatever
      // instance the interceptor delegates to.
      return super.$$_hibernate_getEntityInstance();
   }

   @Override
   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   @Override
   public void $$_hibernate_setEntityEntry(EntityEntry entry) {
      // The entity entry is stored through the UserEntity implementation on this proxy object. A
      // later $$_hibernate_getEntityEntry on the same proxy reads it back from there.
      super.$$_hibernate_setEntityEntry(entry);
   }

   @Override
   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   @Override
   public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
      // The previous and next links are kept through super on this object, so a proxy placed in a
      // linked chain of managed entities carries its own links.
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
      // The use-tracker flag is read through the UserEntity implementation on this object, not
      // through the interceptor.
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
   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
      // This method sets the entry, the two neighbours and the instance id together, all through
      // the UserEntity implementation on this object. It returns whatever that implementation
      // returns.
      return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
   }

   @Override
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   @Override
   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      // This PersistentAttributeInterceptor is separate from the ProxyConfiguration.Interceptor in
      // $$_hibernate_interceptor, and setting one does not affect the other.
      super.$$_hibernate_setInterceptor(interceptor);
   }

   @Override
   public void $$_hibernate_trackChange(String attributeName) {
      // Dirty tracking calls reach the UserEntity implementation on this object directly. Changes
      // recorded here therefore describe this proxy object, not the instance behind the
      // interceptor.
      super.$$_hibernate_trackChange(attributeName);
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
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   @Override
   public CollectionTracker $$_hibernate_getCollectionTracker() {
      // The collection tracker is returned from the UserEntity implementation on this object, with
      // no interceptor call.
      return super.$$_hibernate_getCollectionTracker();
   }

   @Override
   public boolean $$_hibernate_areCollectionFieldsDirty() {
      return super.$$_hibernate_areCollectionFieldsDirty();
   }

   @Override
   public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
      super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
   }

   @Override
   public void $$_hibernate_clearDirtyCollectionNames() {
      super.$$_hibernate_clearDirtyCollectionNames();
   }

   @Override
   public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
      // The dirty-field removal is handed to the UserEntity implementation together with the
      // lazy-loading interceptor it receives.
      super.$$_hibernate_removeDirtyFields(interceptor);
   }

   /**
    * The field-level read and write accessors are intercepted like the public getters and setters,
    * each under its own Method key. Code that reads or writes fields through these accessors on a
    * proxy therefore also reaches the interceptor.
    */
   public String $$_hibernate_read_id() {
      return (String)intercept$(this, $$_hibernate_read_idMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      // Writes go to the interceptor under the accessor's own key, $$_hibernate_write_idMethod,
      // not under setIdMethod.
      intercept$(this, $$_hibernate_write_idMethod, new Object[]{id}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_username() {
      return (String)intercept$(this, $$_hibernate_read_usernameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_username(String username) {
      intercept$(this, $$_hibernate_write_usernameMethod, new Object[]{username}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_firstName() {
      return (String)intercept$(this, $$_hibernate_read_firstNameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_firstName(String firstName) {
      intercept$(this, $$_hibernate_write_firstNameMethod, new Object[]{firstName}, null, $$_hibernate_interceptor);
   }

   public Long $$_hibernate_read_createdTimestamp() {
      return (Long)intercept$(this, $$_hibernate_read_createdTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_createdTimestamp(Long createdTimestamp) {
      intercept$(this, $$_hibernate_write_createdTimestampMethod, new Object[]{createdTimestamp}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_lastName() {
      return (String)intercept$(this, $$_hibernate_read_lastNameMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_lastName(String lastName) {
      intercept$(this, $$_hibernate_write_lastNameMethod, new Object[]{lastName}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_email() {
      return (String)intercept$(this, $$_hibernate_read_emailMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_email(String email) {
      intercept$(this, $$_hibernate_write_emailMethod, new Object[]{email}, null, $$_hibernate_interceptor);
   }

   public boolean $$_hibernate_read_enabled() {
      // The stub is false because the Boolean result is unboxed; a null would throw
      // NullPointerException.
      return (Boolean)intercept$(this, $$_hibernate_read_enabledMethod, new Object[0], false, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_enabled(boolean enabled) {
      intercept$(this, $$_hibernate_write_enabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
   }

   public boolean $$_hibernate_read_emailVerified() {
      // The stub is false because the Boolean result is unboxed, the same as for read_enabled.
      return (Boolean)intercept$(this, $$_hibernate_read_emailVerifiedMethod, new Object[0], false, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_emailVerified(boolean emailVerified) {
      intercept$(this, $$_hibernate_write_emailVerifiedMethod, new Object[]{emailVerified}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_emailConstraint() {
      return (String)intercept$(this, $$_hibernate_read_emailConstraintMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_emailConstraint(String emailConstraint) {
      intercept$(this, $$_hibernate_write_emailConstraintMethod, new Object[]{emailConstraint}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_realmId() {
      return (String)intercept$(this, $$_hibernate_read_realmIdMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_realmId(String realmId) {
      intercept$(this, $$_hibernate_write_realmIdMethod, new Object[]{realmId}, null, $$_hibernate_interceptor);
   }

   public Collection $$_hibernate_read_attributes() {
      // The raw Collection passes through with no element check, matching the raw parameter of the
      // write accessor below.
      return (Collection)intercept$(this, $$_hibernate_read_attributesMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_attributes(Collection attributes) {
      intercept$(this, $$_hibernate_write_attributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
   }

   public Collection $$_hibernate_read_requiredActions() {
      return (Collection)intercept$(this, $$_hibernate_read_requiredActionsMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_requiredActions(Collection requiredActions) {
      intercept$(this, $$_hibernate_write_requiredActionsMethod, new Object[]{requiredActions}, null, $$_hibernate_interceptor);
   }

   public Collection $$_hibernate_read_credentials() {
      return (Collection)intercept$(this, $$_hibernate_read_credentialsMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_credentials(Collection credentials) {
      intercept$(this, $$_hibernate_write_credentialsMethod, new Object[]{credentials}, null, $$_hibernate_interceptor);
   }

   public Collection $$_hibernate_read_federatedIdentities() {
      return (Collection)intercept$(this, $$_hibernate_read_federatedIdentitiesMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_federatedIdentities(Collection federatedIdentities) {
      intercept$(this, $$_hibernate_write_federatedIdentitiesMethod, new Object[]{federatedIdentities}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_federationLink() {
      return (String)intercept$(this, $$_hibernate_read_federationLinkMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_federationLink(String federationLink) {
      intercept$(this, $$_hibernate_write_federationLinkMethod, new Object[]{federationLink}, null, $$_hibernate_interceptor);
   }

   public String $$_hibernate_read_serviceAccountClientLink() {
      return (String)intercept$(this, $$_hibernate_read_serviceAccountClientLinkMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_serviceAccountClientLink(String serviceAccountClientLink) {
      intercept$(this, $$_hibernate_write_serviceAccountClientLinkMethod, new Object[]{serviceAccountClientLink}, null, $$_hibernate_interceptor);
   }

   public int $$_hibernate_read_notBefore() {
      // The stub is 0 so that the Integer result can be unboxed to int without a
      // NullPointerException.
      return (Integer)intercept$(this, $$_hibernate_read_notBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
   }

   public void $$_hibernate_write_notBefore(int notBefore) {
      intercept$(this, $$_hibernate_write_notBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
   }

   /**
    * Java serialization calls writeReplace on a serializable object and writes the returned object
    * in its place. Routing this call to the interceptor lets it choose that replacement. The
    * return value is passed on uncast.
    */
   public Object writeReplace() {
      return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      // The interceptor's result is cast to LazyInitializer. Anything of another type fails here
      // with ClassCastException.
      return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      // This is the only writer of $$_hibernate_interceptor, and it is not itself intercepted.
      // Calling it again replaces the interceptor for all later calls on this instance.
      $$_hibernate_interceptor = interceptor;
   }

   /**
    * This is the one funnel for every intercepted method. The dispatcher is declared to throw
    * Throwable, so any failure, including a checked exception from the underlying call, is
    * rethrown through rethrow unchanged rather than wrapped. The self, method, args, stub and
    * interceptor arguments are passed through to the dispatcher in that order.
    */
   private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
      try {
         return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is. At the
      // call sites T is inferred as RuntimeException, so callers need no throws clause for checked
      // exceptions. The RuntimeException return type exists only so that callers can write throw
      // rethrow(...); the method never returns normally.
      throw (T) thrown;
   }
}
