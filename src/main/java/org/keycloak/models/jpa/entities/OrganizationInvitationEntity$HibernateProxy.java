/*
 * Subclasses OrganizationInvitationEntity and implements HibernateProxy and ProxyConfiguration so
 * that calls on an invitation are passed to a ProxyConfiguration.Interceptor instead of running
 * the entity's own method bodies. Each diverted method passes five things to intercept$: a cached
 * reflective Method, its arguments packed into an Object array, a stub whose type matches the
 * return, and the current $$_hibernate_interceptor. intercept$ forwards them to
 * ProxyConfiguration.InterceptorDispatcher, and the result is cast back to the method's return
 * type. All Method objects are looked up once in the static initializer, so a mismatched name or
 * signature stops the class from initializing rather than failing a later call. The interceptor
 * field is the only per-instance state this class adds: $$_hibernate_set_interceptor writes it,
 * and every diverted call reads it. The inherited bookkeeping methods skip the dispatcher and call
 * the superclass directly.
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
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration;
import org.keycloak.models.OrganizationInvitationModel;
import org.keycloak.models.OrganizationInvitationModel;

/**
 * Because the class extends the entity, an instance can be used wherever an
 * OrganizationInvitationEntity is expected, but its accessors, equals, hashCode, toString and
 * clone reach the dispatcher instead of the entity's bodies. Of the interface methods,
 * writeReplace and getHibernateLazyInitializer come from HibernateProxy and are routed like the
 * accessors, while $$_hibernate_set_interceptor comes from ProxyConfiguration and is the one
 * method that touches instance state directly.
 */
public class OrganizationInvitationEntity$HibernateProxy extends OrganizationInvitationEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Each static Method field is assigned once in the static initializer and tells the dispatcher
     * which call is being made. Each field pairs with the overriding method of the same base name,
     * so adding an overridden method means adding both a field and its lookup.
     */
    private static final Method writeReplaceMethod;

    /**
     * Read afresh by every diverted call. No constructor assigns it, so it stays null until
     * $$_hibernate_set_interceptor runs, and calls made before then pass null to the dispatcher.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    private static final Method getHibernateLazyInitializerMethod;

    /**
     * Resolved with getDeclaredMethod because clone is protected on Object, and getMethod only
     * finds public members.
     */
    private static final Method cloneMethod;

    private static final Method toStringMethod;

    /**
     * Unlike the entity accessors, this is looked up on OrganizationInvitationModel, so the
     * dispatcher receives that type's Method object for isExpired.
     */
    private static final Method isExpiredMethod;

    private static final Method getIdMethod;

    private static final Method setIdMethod;

    private static final Method getOrganizationIdMethod;

    private static final Method setOrganizationIdMethod;

    private static final Method getEmailMethod;

    private static final Method setEmailMethod;

    private static final Method getFirstNameMethod;

    private static final Method setFirstNameMethod;

    private static final Method getLastNameMethod;

    private static final Method setLastNameMethod;

    private static final Method getCreatedAtMethod;

    private static final Method setCreatedAtMethod;

    private static final Method getExpiresAtMethod;

    private static final Method setExpiresAtMethod;

    private static final Method getInviteLinkMethod;

    private static final Method setInviteLinkMethod;

    /**
     * Status has a cached getter only; no setter for it is cached or overridden here.
     */
    private static final Method getStatusMethod;

    /**
     * equals and hashCode are resolved on OrganizationInvitationEntity rather than Object, so
     * getMethod returns the public declaration visible from the entity, which is the entity's own
     * if it overrides them.
     */
    private static final Method equalsMethod;

    private static final Method hashCodeMethod;

    /**
     * The $$_hibernate_read_ and $$_hibernate_write_ pairs cover eight fields: id, organizationId,
     * email, firstName, lastName, createdAt, expiresAt and inviteLink.
     */
    private static final Method $$_hibernate_read_idMethod;

    private static final Method $$_hibernate_write_idMethod;

    private static final Method $$_hibernate_read_organizationIdMethod;

    private static final Method $$_hibernate_write_organizationIdMethod;

    private static final Method $$_hibernate_read_emailMethod;

    private static final Method $$_hibernate_write_emailMethod;

    private static final Method $$_hibernate_read_firstNameMethod;

    private static final Method $$_hibernate_write_firstNameMethod;

    private static final Method $$_hibernate_read_lastNameMethod;

    private static final Method $$_hibernate_write_lastNameMethod;

    private static final Method $$_hibernate_read_createdAtMethod;

    private static final Method $$_hibernate_write_createdAtMethod;

    private static final Method $$_hibernate_read_expiresAtMethod;

    private static final Method $$_hibernate_write_expiresAtMethod;

    private static final Method $$_hibernate_read_inviteLinkMethod;

    private static final Method $$_hibernate_write_inviteLinkMethod;

    /**
     * Even clone goes to the dispatcher. Its declared CloneNotSupportedException can only come
     * from there, because intercept$ rethrows whatever the dispatcher throws unchanged.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The stub literal false autoboxes to Boolean.FALSE, so the stub has the same type as the
     * expected result. The returned Object is cast to Boolean and unboxed with booleanValue.
     */
    @Override
    public boolean isExpired() {
        return ((Boolean) intercept$(this, isExpiredMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Every reference-typed getter follows this pattern: it passes an empty argument array and a
     * null stub, then casts the Object result to the declared type, here String.
     */
    @Override
    public String getId() {
        return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Every setter puts its single argument into a one-element array, passes a null stub and
     * ignores the dispatcher's result, since the method is void.
     */
    @Override
    public void setId(String id) {
        intercept$(this, setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    @Override
    public String getOrganizationId() {
        return (String) intercept$(this, getOrganizationIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setOrganizationId(String organizationId) {
        intercept$(this, setOrganizationIdMethod, new Object[] { organizationId }, null, $$_hibernate_interceptor);
    }

    @Override
    public String getEmail() {
        return (String) intercept$(this, getEmailMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setEmail(String email) {
        intercept$(this, setEmailMethod, new Object[] { email }, null, $$_hibernate_interceptor);
    }

    @Override
    public String getFirstName() {
        return (String) intercept$(this, getFirstNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setFirstName(String firstName) {
        intercept$(this, setFirstNameMethod, new Object[] { firstName }, null, $$_hibernate_interceptor);
    }

    @Override
    public String getLastName() {
        return (String) intercept$(this, getLastNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setLastName(String lastName) {
        intercept$(this, setLastNameMethod, new Object[] { lastName }, null, $$_hibernate_interceptor);
    }

    /**
     * Int getters mirror the boolean case: the stub 0 boxes to Integer, and the result is cast to
     * Integer and unboxed with intValue. For example, a returned Integer 1700 becomes the int
     * 1700.
     */
    @Override
    public int getCreatedAt() {
        return ((Integer) intercept$(this, getCreatedAtMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * The int argument is autoboxed into the Object array because the dispatcher takes Object[];
     * setCreatedAt(5) sends an array holding Integer 5.
     */
    @Override
    public void setCreatedAt(int createdAt) {
        intercept$(this, setCreatedAtMethod, new Object[] { createdAt }, null, $$_hibernate_interceptor);
    }

    @Override
    public int getExpiresAt() {
        return ((Integer) intercept$(this, getExpiresAtMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    @Override
    public void setExpiresAt(int expiresAt) {
        intercept$(this, setExpiresAtMethod, new Object[] { expiresAt }, null, $$_hibernate_interceptor);
    }

    @Override
    public String getInviteLink() {
        return (String) intercept$(this, getInviteLinkMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setInviteLink(String inviteLink) {
        intercept$(this, setInviteLinkMethod, new Object[] { inviteLink }, null, $$_hibernate_interceptor);
    }

    /**
     * The dispatcher's result is cast straight to OrganizationInvitationModel.InvitationStatus, so
     * it must be of that enum type or null, or the cast throws ClassCastException.
     */
    @Override
    public OrganizationInvitationModel.InvitationStatus getStatus() {
        return (OrganizationInvitationModel.InvitationStatus) intercept$(this, getStatusMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The other object is the only argument. No identity check happens here, so even equals(this)
     * goes through intercept$.
     */
    @Override
    public boolean equals(Object obj) {
        return ((Boolean) intercept$(this, equalsMethod, new Object[] { obj }, false, $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Like the int getters, the stub 0 and the result travel as Integer and are unboxed before
     * returning.
     */
    @Override
    public int hashCode() {
        return ((Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, each method calls the inherited
     * implementation on this instance and never touches intercept$. These methods therefore work
     * even while $$_hibernate_interceptor is still null.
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
     * The four values go to the superclass in the same order, and its returned EntityEntry is
     * passed back unchanged.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
    }

    /**
     * This getter and the matching setter work with a PersistentAttributeInterceptor through the
     * superclass. That is a different type from the ProxyConfiguration.Interceptor kept in
     * $$_hibernate_interceptor, and the two are set by different methods.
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
     * Dirty-tracking calls are also passed straight to the superclass, so whatever tracked state
     * they use is inherited rather than routed to the interceptor.
     */
    @Override
    public void $$_hibernate_trackChange(String tracker) {
        super.$$_hibernate_trackChange(tracker);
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
        return super.$$_hibernate_getCollectionTracker();
    }

    /**
     * Unlike the bookkeeping methods above, the field read and write methods are diverted, so
     * field access through them takes the same route as the public getters and setters.
     */
    @Override
    public String $$_hibernate_read_id() {
        return (String) intercept$(this, $$_hibernate_read_idMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_id(String id) {
        intercept$(this, $$_hibernate_write_idMethod, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_organizationId() {
        return (String) intercept$(this, $$_hibernate_read_organizationIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_organizationId(String organizationId) {
        intercept$(this, $$_hibernate_write_organizationIdMethod, new Object[] { organizationId }, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_email() {
        return (String) intercept$(this, $$_hibernate_read_emailMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_email(String email) {
        intercept$(this, $$_hibernate_write_emailMethod, new Object[] { email }, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_firstName() {
        return (String) intercept$(this, $$_hibernate_read_firstNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_firstName(String firstName) {
        intercept$(this, $$_hibernate_write_firstNameMethod, new Object[] { firstName }, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_lastName() {
        return (String) intercept$(this, $$_hibernate_read_lastNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_lastName(String lastName) {
        intercept$(this, $$_hibernate_write_lastNameMethod, new Object[] { lastName }, null, $$_hibernate_interceptor);
    }

    /**
     * Same boxing pattern as getCreatedAt: stub 0 as Integer, with the result unboxed by intValue.
     */
    @Override
    public int $$_hibernate_read_createdAt() {
        return ((Integer) intercept$(this, $$_hibernate_read_createdAtMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * createdAt is boxed into an Integer before it goes into the argument array.
     */
    @Override
    public void $$_hibernate_write_createdAt(int createdAt) {
        intercept$(this, $$_hibernate_write_createdAtMethod, new Object[] { createdAt }, null, $$_hibernate_interceptor);
    }

    @Override
    public int $$_hibernate_read_expiresAt() {
        return ((Integer) intercept$(this, $$_hibernate_read_expiresAtMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    @Override
    public void $$_hibernate_write_expiresAt(int expiresAt) {
        intercept$(this, $$_hibernate_write_expiresAtMethod, new Object[] { expiresAt }, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_inviteLink() {
        return (String) intercept$(this, $$_hibernate_read_inviteLinkMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_inviteLink(String inviteLink) {
        intercept$(this, $$_hibernate_write_inviteLinkMethod, new Object[] { inviteLink }, null, $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace to choose the object written in place of this one.
     * Here the dispatcher supplies that object, with a null stub.
     */
    @Override
    public Object writeReplace() {
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * The proxy keeps no lazy initializer field of its own; the LazyInitializer returned is
     * whatever the dispatcher yields for this Method, cast to LazyInitializer.
     */
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * This is the only assignment to $$_hibernate_interceptor. It replaces any earlier interceptor
     * without checks, and a null argument is stored as is, after which diverted calls pass null
     * again.
     */
    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Passes the five values to the entity constructor. No interceptor is set here, so
     * $$_hibernate_set_interceptor remains the separate step that supplies one.
     */
    public OrganizationInvitationEntity$HibernateProxy(String organizationId, String email, String firstName, String lastName, String inviteLink) {
        super(organizationId, email, firstName, lastName, inviteLink);
    }

    /**
     * The no-argument form likewise leaves $$_hibernate_interceptor null.
     */
    public OrganizationInvitationEntity$HibernateProxy() {
        super();
    }

    static {
        // The lookups run once, when the class is initialized. If a name or parameter type matches
        // no public method, getMethod throws NoSuchMethodException and the catch rethrows it
        // unwrapped. Because that exception is not an Error, the JVM reports it as
        // ExceptionInInitializerError, and later uses of the class fail.
        try {
            writeReplaceMethod = HibernateProxy.class
                                     .getMethod("writeReplace");
            getHibernateLazyInitializerMethod = HibernateProxy.class
                                                    .getMethod("getHibernateLazyInitializer");
            cloneMethod = Object.class.getDeclaredMethod("clone");
            // Taken from Object, so the dispatcher receives Object's toString declaration even if
            // the entity overrides it.
            toStringMethod = Object.class.getMethod("toString");
            isExpiredMethod = OrganizationInvitationModel.class.getMethod("isExpired");
            getIdMethod = OrganizationInvitationEntity.class
                              .getMethod("getId");
            setIdMethod = OrganizationInvitationEntity.class
                              .getMethod("setId", String.class);
            getOrganizationIdMethod = OrganizationInvitationEntity.class
                                          .getMethod("getOrganizationId");
            setOrganizationIdMethod = OrganizationInvitationEntity.class
                                          .getMethod("setOrganizationId", String.class);
            getEmailMethod = OrganizationInvitationEntity.class
                                 .getMethod("getEmail");
            setEmailMethod = OrganizationInvitationEntity.class
                                 .getMethod("setEmail", String.class);
            getFirstNameMethod = OrganizationInvitationEntity.class
                                     .getMethod("getFirstName");
            setFirstNameMethod = OrganizationInvitationEntity.class
                                     .getMethod("setFirstName", String.class);
            getLastNameMethod = OrganizationInvitationEntity.class
                                    .getMethod("getLastName");
            setLastNameMethod = OrganizationInvitationEntity.class
                                    .getMethod("setLastName", String.class);
            getCreatedAtMethod = OrganizationInvitationEntity.class
                                     .getMethod("getCreatedAt");
            // Parameter types must match exactly: int.class rather than Integer.class, because
            // setCreatedAt and setExpiresAt take a primitive int.
            setCreatedAtMethod = OrganizationInvitationEntity.class
                                     .getMethod("setCreatedAt", int.class);
            getExpiresAtMethod = OrganizationInvitationEntity.class
                                     .getMethod("getExpiresAt");
            setExpiresAtMethod = OrganizationInvitationEntity.class
                                     .getMethod("setExpiresAt", int.class);
            getInviteLinkMethod = OrganizationInvitationEntity.class
                                      .getMethod("getInviteLink");
            setInviteLinkMethod = OrganizationInvitationEntity.class
                                      .getMethod("setInviteLink", String.class);
            getStatusMethod = OrganizationInvitationEntity.class
                                  .getMethod("getStatus");
            equalsMethod = OrganizationInvitationEntity.class
                               .getMethod("equals", Object.class);
            hashCodeMethod = OrganizationInvitationEntity.class
                                 .getMethod("hashCode");
            // The read methods take no parameters, and each write method takes the field's own
            // type, so the read lookups pass no parameter classes.
            $$_hibernate_read_idMethod = OrganizationInvitationEntity.class
                                             .getMethod("$$_hibernate_read_id");
            $$_hibernate_write_idMethod = OrganizationInvitationEntity.class
                                              .getMethod("$$_hibernate_write_id", String.class);
            $$_hibernate_read_organizationIdMethod = OrganizationInvitationEntity.class
                                                         .getMethod("$$_hibernate_read_organizationId");
            $$_hibernate_write_organizationIdMethod = OrganizationInvitationEntity.class
                                                          .getMethod("$$_hibernate_write_organizationId", String.class);
            $$_hibernate_read_emailMethod = OrganizationInvitationEntity.class
                                                .getMethod("$$_hibernate_read_email");
            $$_hibernate_write_emailMethod = OrganizationInvitationEntity.class
                                                 .getMethod("$$_hibernate_write_email", String.class);
            $$_hibernate_read_firstNameMethod = OrganizationInvitationEntity.class
                                                    .getMethod("$$_hibernate_read_firstName");
            $$_hibernate_write_firstNameMethod = OrganizationInvitationEntity.class
                                                     .getMethod("$$_hibernate_write_firstName", String.class);
            $$_hibernate_read_lastNameMethod = OrganizationInvitationEntity.class
                                                   .getMethod("$$_hibernate_read_lastName");
            $$_hibernate_write_lastNameMethod = OrganizationInvitationEntity.class
                                                    .getMethod("$$_hibernate_write_lastName", String.class);
            $$_hibernate_read_createdAtMethod = OrganizationInvitationEntity.class
                                                    .getMethod("$$_hibernate_read_createdAt");
            $$_hibernate_write_createdAtMethod = OrganizationInvitationEntity.class
                                                     .getMethod("$$_hibernate_write_createdAt", int.class);
            $$_hibernate_read_expiresAtMethod = OrganizationInvitationEntity.class
                                                    .getMethod("$$_hibernate_read_expiresAt");
            $$_hibernate_write_expiresAtMethod = OrganizationInvitationEntity.class
                                                     .getMethod("$$_hibernate_write_expiresAt", int.class);
            $$_hibernate_read_inviteLinkMethod = OrganizationInvitationEntity.class
                                                     .getMethod("$$_hibernate_read_inviteLink");
            $$_hibernate_write_inviteLinkMethod = OrganizationInvitationEntity.class
                                                      .getMethod("$$_hibernate_write_inviteLink",
                                                          String.class);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * This helper is the single path for every diverted call. The catch takes any Throwable,
     * including checked ones, and rethrows the same object, so callers see the original exception
     * type even though no throws clause is declared.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // The stub and the interceptor go to the dispatcher together. The caller's cast
            // depends on the returned value matching the method's return type.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable without the compiler requiring it to be declared. At these call sites
     * T is inferred as RuntimeException, and the unchecked cast to T is erased at runtime, so the
     * original object is thrown as is. The RuntimeException return type never yields a value; it
     * lets callers write throw sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T  {
        // The cast performs no runtime check, so a checked exception passes through here without
        // being wrapped.
        throw (T) throwable;
    }
}
