package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * @generated
 * @see org.keycloak.models.jpa.entities.RoleEntity
 */
public class RoleEntity$HibernateProxy extends RoleEntity implements HibernateProxy, ProxyConfiguration {

  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

  private static final Method setClientRoleMethod;

  private static final Method readIdMethod;

  private static final Method setRealmIdMethod;

  private static final Method equalsMethod;

  private static final Method writeDescriptionMethod;

  private static final Method readClientRealmConstraintMethod;

  private static final Method writeRealmIdMethod;

  private static final Method setAttributesMethod;

  private static final Method setParentRolesMethod;

  private static final Method setClientRealmConstraintMethod;

  private static final Method readClientRoleMethod;

  private static final Method readRealmIdMethod;

  private static final Method toStringMethod;

  private static final Method getRealmIdMethod;

  private static final Method getNameMethod;

  private static final Method hashCodeMethod;

  private static final Method isClientRoleMethod;

  private static final Method writeParentRolesMethod;

  private static final Method getDescriptionMethod;

  private static final Method writeReplaceMethod;

  private static final Method getClientIdMethod;

  private static final Method writeNameMethod;

  private static final Method writeClientRoleMethod;

  private static final Method readDescriptionMethod;

  private static final Method getParentRolesMethod;

  private static final Method writeClientIdMethod;

  private static final Method getHibernateLazyInitializerMethod;

  private static final Method readParentRolesMethod;

  private static final Method setCompositeRolesMethod;

  private static final Method getAttributesMethod;

  private static final Method setClientIdMethod;

  private static final Method cloneMethod;

  private static final Method setIdMethod;

  private static final Method readAttributesMethod;

  private static final Method getCompositeRolesMethod;

  private static final Method writeCompositeRolesMethod;

  private static final Method setDescriptionMethod;

  private static final Method readCompositeRolesMethod;

  private static final Method writeAttributesMethod;

  private static final Method writeClientRealmConstraintMethod;

  private static final Method readClientIdMethod;

  private static final Method readNameMethod;

  private static final Method writeIdMethod;

  private static final Method setNameMethod;

  private static final Method getIdMethod;

  private static final Method getClientRealmConstraintMethod;

  static {
    try {
      setClientRoleMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setClientRole", boolean.class);
      readIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_id");
      setRealmIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setRealmId", String.class);
      equalsMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("equals", Object.class);
      writeDescriptionMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_description", String.class);
      readClientRealmConstraintMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_clientRealmConstraint");
      writeRealmIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
      setAttributesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setAttributes", List.class);
      setParentRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setParentRoles", Set.class);
      setClientRealmConstraintMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setClientRealmConstraint", String.class);
      readClientRoleMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_clientRole");
      readRealmIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_realmId");
      toStringMethod = Object.class.getMethod("toString");
      getRealmIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getRealmId");
      getNameMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getName");
      hashCodeMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("hashCode");
      isClientRoleMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("isClientRole");
      writeParentRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_parentRoles", Set.class);
      getDescriptionMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getDescription");
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getClientIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getClientId");
      writeNameMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_name", String.class);
      writeClientRoleMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_clientRole", boolean.class);
      readDescriptionMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_description");
      getParentRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getParentRoles");
      writeClientIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      readParentRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_parentRoles");
      setCompositeRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setCompositeRoles", Set.class);
      getAttributesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getAttributes");
      setClientIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setClientId", String.class);
      cloneMethod = Object.class.getDeclaredMethod("clone");
      setIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setId", String.class);
      readAttributesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_attributes");
      getCompositeRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getCompositeRoles");
      writeCompositeRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_compositeRoles", Set.class);
      setDescriptionMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setDescription", String.class);
      readCompositeRolesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_compositeRoles");
      writeAttributesMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_attributes", List.class);
      writeClientRealmConstraintMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_clientRealmConstraint", String.class);
      readClientIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_clientId");
      readNameMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_read_name");
      writeIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("$$_hibernate_write_id", String.class);
      setNameMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("setName", String.class);
      getIdMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getId");
      getClientRealmConstraintMethod = org.keycloak.models.jpa.entities.RoleEntity.class.getMethod("getClientRealmConstraint");
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  protected Object clone() throws CloneNotSupportedException {
    return (Object) intercept$(this, cloneMethod, new Object[] {}, ((Object) null) , $$_hibernate_interceptor);
  }

  public String toString() {
    return (String) intercept$(this, toStringMethod, new Object[] {}, ((String) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getId()	{
    return (java.lang.String) intercept$(this, getIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setId(java.lang.String id)	{
    intercept$(this, setIdMethod, new Object[] {id}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getRealmId()	{
    return (java.lang.String) intercept$(this, getRealmIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setRealmId(java.lang.String realmId)	{
    intercept$(this, setRealmIdMethod, new Object[] {realmId}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.util.List<RoleAttributeEntity> getAttributes()	{
    return (java.util.List) intercept$(this, getAttributesMethod, new Object[] {}, ((java.util.List) null) , $$_hibernate_interceptor);
  }

  public void setAttributes(java.util.List<RoleAttributeEntity> attributes)	{
    intercept$(this, setAttributesMethod, new Object[] {attributes}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getName()	{
    return (java.lang.String) intercept$(this, getNameMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setName(java.lang.String name)	{
    intercept$(this, setNameMethod, new Object[] {name}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getDescription()	{
    return (java.lang.String) intercept$(this, getDescriptionMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setDescription(java.lang.String description)	{
    intercept$(this, setDescriptionMethod, new Object[] {description}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.util.Set<RoleEntity> getCompositeRoles()	{
    return (java.util.Set) intercept$(this, getCompositeRolesMethod, new Object[] {}, ((java.util.Set) null) , $$_hibernate_interceptor);
  }

  public java.util.Set<RoleEntity> getParentRoles()	{
    return (java.util.Set) intercept$(this, getParentRolesMethod, new Object[] {}, ((java.util.Set) null) , $$_hibernate_interceptor);
  }

  public void setParentRoles(java.util.Set<RoleEntity> parentRoles)	{
    intercept$(this, setParentRolesMethod, new Object[] {parentRoles}, ((Object) null) , $$_hibernate_interceptor);
  }

  public void setCompositeRoles(java.util.Set<RoleEntity> compositeRoles)	{
    intercept$(this, setCompositeRolesMethod, new Object[] {compositeRoles}, ((Object) null) , $$_hibernate_interceptor);
  }

  public boolean isClientRole()	{
    return (boolean) intercept$(this, isClientRoleMethod, new Object[] {}, ((boolean) false) , $$_hibernate_interceptor);
  }

  public void setClientRole(boolean clientRole)	{
    intercept$(this, setClientRoleMethod, new Object[] {clientRole}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getClientId()	{
    return (java.lang.String) intercept$(this, getClientIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setClientId(java.lang.String clientId)	{
    intercept$(this, setClientIdMethod, new Object[] {clientId}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String getClientRealmConstraint()	{
    return (java.lang.String) intercept$(this, getClientRealmConstraintMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void setClientRealmConstraint(java.lang.String clientRealmConstraint)	{
    intercept$(this, setClientRealmConstraintMethod, new Object[] {clientRealmConstraint}, ((Object) null) , $$_hibernate_interceptor);
  }

  public boolean equals(Object other) {
    return (boolean) intercept$(this, equalsMethod, new Object[] {other}, ((boolean) false) , $$_hibernate_interceptor);
  }

  public int hashCode() {
    return (int) intercept$(this, hashCodeMethod, new Object[] {}, ((int) 0) , $$_hibernate_interceptor);
  }

  public java.lang.Object $$_hibernate_getEntityInstance() {
    return (java.lang.Object) super.$$_hibernate_getEntityInstance();
  }

  public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
    return (org.hibernate.engine.spi.EntityEntry) super.$$_hibernate_getEntityEntry();
  }

  public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entityEntry) {
    super.$$_hibernate_setEntityEntry(entityEntry);
  }

  public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
    return (org.hibernate.engine.spi.ManagedEntity) super.$$_hibernate_getPreviousManagedEntity();
  }

  public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
    super.$$_hibernate_setPreviousManagedEntity(previous);
  }

  public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
    return (org.hibernate.engine.spi.ManagedEntity) super.$$_hibernate_getNextManagedEntity();
  }

  public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
    super.$$_hibernate_setNextManagedEntity(next);
  }

  public boolean $$_hibernate_useTracker() {
    return (boolean) super.$$_hibernate_useTracker();
  }

  public void $$_hibernate_setUseTracker(boolean useTracker) {
    super.$$_hibernate_setUseTracker(useTracker);
  }

  public int $$_hibernate_getInstanceId() {
    return (int) super.$$_hibernate_getInstanceId();
  }

  public void $$_hibernate_setInstanceId(int instanceId) {
    super.$$_hibernate_setInstanceId(instanceId);
  }

  public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entityEntry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
    return (org.hibernate.engine.spi.EntityEntry) super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
  }

  public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return (org.hibernate.engine.spi.PersistentAttributeInterceptor) super.$$_hibernate_getInterceptor();
  }

  public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  public void $$_hibernate_trackChange(java.lang.String attributeName) {
    super.$$_hibernate_trackChange(attributeName);
  }

  public java.lang.String[] $$_hibernate_getDirtyAttributes() {
    return (java.lang.String[]) super.$$_hibernate_getDirtyAttributes();
  }

  public boolean $$_hibernate_hasDirtyAttributes() {
    return (boolean) super.$$_hibernate_hasDirtyAttributes();
  }

  public void $$_hibernate_clearDirtyAttributes() {
    super.$$_hibernate_clearDirtyAttributes();
  }

  public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }

  public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
    return (org.hibernate.bytecode.enhance.spi.CollectionTracker) super.$$_hibernate_getCollectionTracker();
  }

  public boolean $$_hibernate_areCollectionFieldsDirty() {
    return (boolean) super.$$_hibernate_areCollectionFieldsDirty();
  }

  public void $$_hibernate_getCollectionFieldDirtyNames(org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker) {
    super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
  }

  public void $$_hibernate_clearDirtyCollectionNames() {
    super.$$_hibernate_clearDirtyCollectionNames();
  }

  public void $$_hibernate_removeDirtyFields(org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor interceptor) {
    super.$$_hibernate_removeDirtyFields(interceptor);
  }

  public java.lang.String $$_hibernate_read_id()	{
    return (java.lang.String) intercept$(this, readIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(java.lang.String id)	{
    intercept$(this, writeIdMethod, new Object[] {id}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String $$_hibernate_read_name()	{
    return (java.lang.String) intercept$(this, readNameMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_name(java.lang.String name)	{
    intercept$(this, writeNameMethod, new Object[] {name}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String $$_hibernate_read_description()	{
    return (java.lang.String) intercept$(this, readDescriptionMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_description(java.lang.String description)	{
    intercept$(this, writeDescriptionMethod, new Object[] {description}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String $$_hibernate_read_realmId()	{
    return (java.lang.String) intercept$(this, readRealmIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_realmId(java.lang.String realmId)	{
    intercept$(this, writeRealmIdMethod, new Object[] {realmId}, ((Object) null) , $$_hibernate_interceptor);
  }

  public boolean $$_hibernate_read_clientRole()	{
    return (boolean) intercept$(this, readClientRoleMethod, new Object[] {}, ((boolean) false) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_clientRole(boolean clientRole)	{
    intercept$(this, writeClientRoleMethod, new Object[] {clientRole}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String $$_hibernate_read_clientId()	{
    return (java.lang.String) intercept$(this, readClientIdMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_clientId(java.lang.String clientId)	{
    intercept$(this, writeClientIdMethod, new Object[] {clientId}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.lang.String $$_hibernate_read_clientRealmConstraint()	{
    return (java.lang.String) intercept$(this, readClientRealmConstraintMethod, new Object[] {}, ((java.lang.String) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_clientRealmConstraint(java.lang.String clientRealmConstraint)	{
    intercept$(this, writeClientRealmConstraintMethod, new Object[] {clientRealmConstraint}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.util.Set $$_hibernate_read_compositeRoles()	{
    return (java.util.Set) intercept$(this, readCompositeRolesMethod, new Object[] {}, ((java.util.Set) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_compositeRoles(java.util.Set compositeRoles)	{
    intercept$(this, writeCompositeRolesMethod, new Object[] {compositeRoles}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.util.Set $$_hibernate_read_parentRoles()	{
    return (java.util.Set) intercept$(this, readParentRolesMethod, new Object[] {}, ((java.util.Set) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_parentRoles(java.util.Set parentRoles)	{
    intercept$(this, writeParentRolesMethod, new Object[] {parentRoles}, ((Object) null) , $$_hibernate_interceptor);
  }

  public java.util.List $$_hibernate_read_attributes()	{
    return (java.util.List) intercept$(this, readAttributesMethod, new Object[] {}, ((java.util.List) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_attributes(java.util.List attributes)	{
    intercept$(this, writeAttributesMethod, new Object[] {attributes}, ((Object) null) , $$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return (Object) intercept$(this, writeReplaceMethod, new Object[] {}, ((Object) null) , $$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[] {}, ((LazyInitializer) null) , $$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
    this.$$_hibernate_interceptor = interceptor;
  }

  private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

}
