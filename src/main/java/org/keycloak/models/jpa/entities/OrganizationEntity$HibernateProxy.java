/*
 * Stands in for an OrganizationEntity and forwards nearly every public call to an interceptor that
 * is attached after construction. The static initializer looks up each forwarded method by
 * reflection once, when the class loads, and stores the handle in a static field. Each forwarding
 * override passes its handle, its arguments in an array, a fallback value and the current
 * interceptor to intercept$, which calls ProxyConfiguration.InterceptorDispatcher. The
 * entity-entry, linked-entity, instance-id and dirty-tracking methods skip this path and run the
 * inherited code on the proxy object itself. Every forwarded call reads the interceptor field when
 * it runs, so calls made before $$_hibernate_set_interceptor receive null as the interceptor.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Subclass of OrganizationEntity that also implements HibernateProxy and ProxyConfiguration, so it
 * can be used wherever either type is expected; the interceptor is attached later through
 * $$_hibernate_set_interceptor.
 */
public class OrganizationEntity$HibernateProxy
extends OrganizationEntity
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Not final and reassigned by $$_hibernate_set_interceptor; it stays null until that call, and
     * each forwarded method reads it afresh instead of caching it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each of these 43 handles is assigned exactly once in the static block below, and that block
     * alone ties a field to a method; passing the wrong field in an override would make the
     * interceptor act on a different method than the one called.
     */
    private static final Method cachedValue$Fc9RXot7$t9qtk22;
    private static final Method cachedValue$Fc9RXot7$0o6mfi3;
    private static final Method cachedValue$Fc9RXot7$o406553;
    private static final Method cachedValue$Fc9RXot7$d1pd8g3;
    private static final Method cachedValue$Fc9RXot7$ecncv71;
    private static final Method cachedValue$Fc9RXot7$gnfd903;
    private static final Method cachedValue$Fc9RXot7$o63elv0;
    private static final Method cachedValue$Fc9RXot7$06c8pq0;
    private static final Method cachedValue$Fc9RXot7$27rt023;
    private static final Method cachedValue$Fc9RXot7$4cscpe1;
    private static final Method cachedValue$Fc9RXot7$85nebn3;
    private static final Method cachedValue$Fc9RXot7$623nr12;
    private static final Method cachedValue$Fc9RXot7$go4cj91;
    private static final Method cachedValue$Fc9RXot7$4rtilj2;
    private static final Method cachedValue$Fc9RXot7$tn87ha0;
    private static final Method cachedValue$Fc9RXot7$e7ler01;
    private static final Method cachedValue$Fc9RXot7$tpqdku0;
    private static final Method cachedValue$Fc9RXot7$74jtao0;
    private static final Method cachedValue$Fc9RXot7$959nmq2;
    private static final Method cachedValue$Fc9RXot7$gpia792;
    private static final Method cachedValue$Fc9RXot7$comcoj2;
    private static final Method cachedValue$Fc9RXot7$7ap8670;
    private static final Method cachedValue$Fc9RXot7$vh15f31;
    private static final Method cachedValue$Fc9RXot7$0u27j80;
    private static final Method cachedValue$Fc9RXot7$kuifq81;
    private static final Method cachedValue$Fc9RXot7$dnbiuv0;
    private static final Method cachedValue$Fc9RXot7$o23rrk2;
    private static final Method cachedValue$Fc9RXot7$q88chs0;
    private static final Method cachedValue$Fc9RXot7$p500tc3;
    private static final Method cachedValue$Fc9RXot7$1od52c2;
    private static final Method cachedValue$Fc9RXot7$7m9oaq0;
    private static final Method cachedValue$Fc9RXot7$6i1rdg0;
    private static final Method cachedValue$Fc9RXot7$d68hjv2;
    private static final Method cachedValue$Fc9RXot7$hqs84q3;
    private static final Method cachedValue$Fc9RXot7$4dj4td3;
    private static final Method cachedValue$Fc9RXot7$p34ra91;
    private static final Method cachedValue$Fc9RXot7$bl61e40;
    private static final Method cachedValue$Fc9RXot7$2vb7rs2;
    private static final Method cachedValue$Fc9RXot7$9t2b0q2;
    private static final Method cachedValue$Fc9RXot7$nn6nnc2;
    private static final Method cachedValue$Fc9RXot7$ibeeds3;
    private static final Method cachedValue$Fc9RXot7$3r75bk2;
    private static final Method cachedValue$Fc9RXot7$ucel5q1;

    static {
        // All lookups share one try so that any single failure, such as a method renamed or
        // re-typed in OrganizationEntity, stops the class from initializing; parameter types must
        // match exactly, for example Boolean.TYPE for the primitive boolean setters rather than
        // Boolean.class.
        try {
            // getMethod also returns public methods a class inherits, so this lookup works whether
            // OrganizationEntity declares hashCode itself or inherits it from Object; the equals
            // lookup below works the same way.
            cachedValue$Fc9RXot7$t9qtk22 = OrganizationEntity.class.getMethod("hashCode", new Class[0]);
            cachedValue$Fc9RXot7$0o6mfi3 = OrganizationEntity.class.getMethod("getRealmId", new Class[0]);
            cachedValue$Fc9RXot7$o406553 = OrganizationEntity.class.getMethod("setGroupId", String.class);
            cachedValue$Fc9RXot7$d1pd8g3 = OrganizationEntity.class.getMethod("setName", String.class);
            cachedValue$Fc9RXot7$ecncv71 = OrganizationEntity.class.getMethod("$$_hibernate_write_groupId", String.class);
            cachedValue$Fc9RXot7$gnfd903 = OrganizationEntity.class.getMethod("getGroupId", new Class[0]);
            cachedValue$Fc9RXot7$o63elv0 = OrganizationEntity.class.getMethod("$$_hibernate_write_enabled", Boolean.TYPE);
            cachedValue$Fc9RXot7$06c8pq0 = OrganizationEntity.class.getMethod("$$_hibernate_write_domains", Set.class);
            cachedValue$Fc9RXot7$27rt023 = OrganizationEntity.class.getMethod("$$_hibernate_read_redirectUrl", new Class[0]);
            // toString is looked up on Object rather than on OrganizationEntity, so the handle's
            // declaring class is Object.
            cachedValue$Fc9RXot7$4cscpe1 = Object.class.getMethod("toString", new Class[0]);
            cachedValue$Fc9RXot7$85nebn3 = OrganizationEntity.class.getMethod("setRealmId", String.class);
            cachedValue$Fc9RXot7$623nr12 = OrganizationEntity.class.getMethod("removeDomain", OrganizationDomainEntity.class);
            cachedValue$Fc9RXot7$go4cj91 = OrganizationEntity.class.getMethod("$$_hibernate_write_description", String.class);
            cachedValue$Fc9RXot7$4rtilj2 = OrganizationEntity.class.getMethod("$$_hibernate_write_alias", String.class);
            cachedValue$Fc9RXot7$tn87ha0 = OrganizationEntity.class.getMethod("getId", new Class[0]);
            cachedValue$Fc9RXot7$e7ler01 = OrganizationEntity.class.getMethod("setAlias", String.class);
            cachedValue$Fc9RXot7$tpqdku0 = OrganizationEntity.class.getMethod("setId", String.class);
            cachedValue$Fc9RXot7$74jtao0 = OrganizationEntity.class.getMethod("$$_hibernate_write_id", String.class);
            cachedValue$Fc9RXot7$959nmq2 = OrganizationEntity.class.getMethod("$$_hibernate_read_groupId", new Class[0]);
            // writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
            // interface, because they belong to the proxy contract rather than to the entity.
            cachedValue$Fc9RXot7$gpia792 = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            cachedValue$Fc9RXot7$comcoj2 = OrganizationEntity.class.getMethod("getDomains", new Class[0]);
            cachedValue$Fc9RXot7$7ap8670 = OrganizationEntity.class.getMethod("$$_hibernate_write_redirectUrl", String.class);
            cachedValue$Fc9RXot7$vh15f31 = OrganizationEntity.class.getMethod("$$_hibernate_read_alias", new Class[0]);
            cachedValue$Fc9RXot7$0u27j80 = OrganizationEntity.class.getMethod("isEnabled", new Class[0]);
            cachedValue$Fc9RXot7$kuifq81 = OrganizationEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            cachedValue$Fc9RXot7$dnbiuv0 = OrganizationEntity.class.getMethod("getName", new Class[0]);
            cachedValue$Fc9RXot7$o23rrk2 = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            cachedValue$Fc9RXot7$q88chs0 = OrganizationEntity.class.getMethod("setDescription", String.class);
            cachedValue$Fc9RXot7$p500tc3 = OrganizationEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
            cachedValue$Fc9RXot7$1od52c2 = OrganizationEntity.class.getMethod("$$_hibernate_read_domains", new Class[0]);
            // getDeclaredMethod is needed here because clone is protected on Object, and getMethod
            // finds only public methods.
            cachedValue$Fc9RXot7$7m9oaq0 = Object.class.getDeclaredMethod("clone", new Class[0]);
            cachedValue$Fc9RXot7$6i1rdg0 = OrganizationEntity.class.getMethod("getAlias", new Class[0]);
            cachedValue$Fc9RXot7$d68hjv2 = OrganizationEntity.class.getMethod("$$_hibernate_read_enabled", new Class[0]);
            cachedValue$Fc9RXot7$hqs84q3 = OrganizationEntity.class.getMethod("setRedirectUrl", String.class);
            cachedValue$Fc9RXot7$4dj4td3 = OrganizationEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            cachedValue$Fc9RXot7$p34ra91 = OrganizationEntity.class.getMethod("equals", Object.class);
            cachedValue$Fc9RXot7$bl61e40 = OrganizationEntity.class.getMethod("$$_hibernate_read_description", new Class[0]);
            cachedValue$Fc9RXot7$2vb7rs2 = OrganizationEntity.class.getMethod("setEnabled", Boolean.TYPE);
            cachedValue$Fc9RXot7$9t2b0q2 = OrganizationEntity.class.getMethod("getRedirectUrl", new Class[0]);
            cachedValue$Fc9RXot7$nn6nnc2 = OrganizationEntity.class.getMethod("$$_hibernate_write_name", String.class);
            cachedValue$Fc9RXot7$ibeeds3 = OrganizationEntity.class.getMethod("getDescription", new Class[0]);
            cachedValue$Fc9RXot7$3r75bk2 = OrganizationEntity.class.getMethod("addDomain", OrganizationDomainEntity.class);
            cachedValue$Fc9RXot7$ucel5q1 = OrganizationEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
        }
        catch (Throwable throwable) {
            // The throw keyword lets the compiler see that the catch never completes normally,
            // which the definite-assignment rules for the static final fields require; a checked
            // exception such as NoSuchMethodException thrown out of a static initializer reaches
            // callers as ExceptionInInitializerError.
            throw rethrow(throwable);
        }
    }

    /**
     * Even Object's protected clone is forwarded; a CloneNotSupportedException raised during
     * dispatch passes unchanged through intercept$, matching this method's throws clause.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cachedValue$Fc9RXot7$7m9oaq0, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Forwarded rather than inherited, so the printed text comes from whatever the interceptor
     * returns, not from the proxy's own fields.
     */
    @Override
    public String toString() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$4cscpe1, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Accessors with no arguments pass an empty array and null as the fallback value, then cast
     * the Object result back to the declared type; a wrong result type shows up here as a
     * ClassCastException.
     */
    @Override
    public String getId() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$tn87ha0, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Setters wrap their one argument in a one-element array, and the method's return value of
     * null is ignored.
     */
    @Override
    public void setId(String string) {
        intercept$(this, cachedValue$Fc9RXot7$tpqdku0, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setName(String string) {
        intercept$(this, cachedValue$Fc9RXot7$d1pd8g3, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getAlias() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$6i1rdg0, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setAlias(String string) {
        intercept$(this, cachedValue$Fc9RXot7$e7ler01, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The fallback is false rather than null, matching the boolean return type; the result is
     * still unboxed by the cast, so a null coming back from dispatch would throw
     * NullPointerException here.
     */
    @Override
    public boolean isEnabled() {
        return (Boolean)intercept$(this, cachedValue$Fc9RXot7$0u27j80, new Object[0], false, this.$$_hibernate_interceptor);
    }

    /**
     * The primitive argument is autoboxed to Boolean when placed in the Object array, so the
     * interceptor always sees a Boolean, never a raw boolean.
     */
    @Override
    public void setEnabled(boolean bl) {
        intercept$(this, cachedValue$Fc9RXot7$2vb7rs2, new Object[]{bl}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getDescription() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$ibeeds3, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setDescription(String string) {
        intercept$(this, cachedValue$Fc9RXot7$q88chs0, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getRedirectUrl() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$9t2b0q2, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setRedirectUrl(String string) {
        intercept$(this, cachedValue$Fc9RXot7$hqs84q3, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getRealmId() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$0o6mfi3, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setRealmId(String string) {
        intercept$(this, cachedValue$Fc9RXot7$85nebn3, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getGroupId() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$gnfd903, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void setGroupId(String string) {
        intercept$(this, cachedValue$Fc9RXot7$o406553, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String getName() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$dnbiuv0, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The raw Collection cast is unchecked, so the element type OrganizationDomainEntity is not
     * verified here; a wrong element type would only fail later, where an element is read.
     */
    @Override
    public Collection<OrganizationDomainEntity> getDomains() {
        return (Collection)intercept$(this, cachedValue$Fc9RXot7$comcoj2, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * addDomain and removeDomain are forwarded like the plain setters, with the domain entity as
     * the only array element; this class adds no logic of its own around them.
     */
    @Override
    public void addDomain(OrganizationDomainEntity organizationDomainEntity) {
        intercept$(this, cachedValue$Fc9RXot7$3r75bk2, new Object[]{organizationDomainEntity}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public void removeDomain(OrganizationDomainEntity organizationDomainEntity) {
        intercept$(this, cachedValue$Fc9RXot7$623nr12, new Object[]{organizationDomainEntity}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The compared object is the only argument, so equality is whatever the interceptor returns;
     * the Boolean cast unboxes, so a null result would throw NullPointerException.
     */
    @Override
    public boolean equals(Object object) {
        return (Boolean)intercept$(this, cachedValue$Fc9RXot7$p34ra91, new Object[]{object}, false, this.$$_hibernate_interceptor);
    }

    /**
     * The fallback is 0 for the int return type; as with equals, the Integer result is unboxed, so
     * dispatch must return a non-null Integer.
     */
    @Override
    public int hashCode() {
        return (Integer)intercept$(this, cachedValue$Fc9RXot7$t9qtk22, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * From here through $$_hibernate_removeDirtyFields, each method calls super directly and never
     * touches the interceptor, so the entity entry, linked-entity pointers, instance id and dirty
     * state kept by the inherited code belong to this proxy object.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return (Object)super.$$_hibernate_getEntityInstance();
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

    /**
     * Passes all four values straight to the inherited method and returns its result unchanged.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity2, int n) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity2, n);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }

    /**
     * Change tracking is not forwarded either, so a change recorded here is recorded on the
     * proxy's inherited state, not through the interceptor.
     */
    @Override
    public void $$_hibernate_trackChange(String string) {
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
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }

    /**
     * Unlike the tracking methods above, every $$_hibernate_read_ and $$_hibernate_write_ hook is
     * forwarded through the interceptor, in the same way as the public getters and setters.
     */
    @Override
    public String $$_hibernate_read_id() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$4dj4td3, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_id(String string) {
        intercept$(this, cachedValue$Fc9RXot7$74jtao0, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_name() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$kuifq81, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_name(String string) {
        intercept$(this, cachedValue$Fc9RXot7$nn6nnc2, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_alias() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$vh15f31, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_alias(String string) {
        intercept$(this, cachedValue$Fc9RXot7$4rtilj2, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The primitive read hook uses the same false fallback and Boolean unboxing as isEnabled, so a
     * null result throws NullPointerException here as well.
     */
    @Override
    public boolean $$_hibernate_read_enabled() {
        return (Boolean)intercept$(this, cachedValue$Fc9RXot7$d68hjv2, new Object[0], false, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_enabled(boolean bl) {
        intercept$(this, cachedValue$Fc9RXot7$o63elv0, new Object[]{bl}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_description() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$bl61e40, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_description(String string) {
        intercept$(this, cachedValue$Fc9RXot7$go4cj91, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_redirectUrl() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$27rt023, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_redirectUrl(String string) {
        intercept$(this, cachedValue$Fc9RXot7$7ap8670, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_realmId() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$p500tc3, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_realmId(String string) {
        intercept$(this, cachedValue$Fc9RXot7$ucel5q1, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_groupId() {
        return (String)intercept$(this, cachedValue$Fc9RXot7$959nmq2, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_groupId(String string) {
        intercept$(this, cachedValue$Fc9RXot7$ecncv71, new Object[]{string}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Raw Set in and out; no element type is checked on the way in or on the way out.
     */
    @Override
    public Set $$_hibernate_read_domains() {
        return (Set)intercept$(this, cachedValue$Fc9RXot7$1od52c2, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_domains(Set set) {
        intercept$(this, cachedValue$Fc9RXot7$06c8pq0, new Object[]{set}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace on a Serializable object and writes the object it
     * returns, so what gets serialized is whatever the interceptor returns for this call, not this
     * proxy as such.
     */
    @Override
    public Object writeReplace() {
        return intercept$(this, cachedValue$Fc9RXot7$gpia792, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Resolved through the HibernateProxy handle and cast to LazyInitializer, so a result of
     * another type fails here with a ClassCastException.
     */
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept$(this, cachedValue$Fc9RXot7$o23rrk2, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * A plain field write with no synchronization or null check; each later forwarded call sees
     * the new value, and passing null detaches the current interceptor.
     */
    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor proxyConfiguration$Interceptor) {
        this.$$_hibernate_interceptor = proxyConfiguration$Interceptor;
    }

    /**
     * Shared path for every forwarded method: self is always this, m is the cached handle, and
     * stub is the fallback value chosen to fit the caller's return type.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Any Throwable from dispatch, including a checked exception from the target method,
            // is rethrown as the same object, so callers see the original type even where their
            // signature does not declare it.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so no check happens and the original object is
        // thrown; at each throw rethrow(...) call site T is inferred as RuntimeException, so no
        // checked exception has to be declared, and the method never actually returns.
        throw (T) throwable;
    }
}
