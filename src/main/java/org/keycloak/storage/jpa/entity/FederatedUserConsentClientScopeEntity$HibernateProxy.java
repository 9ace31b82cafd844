/*
 * Stands in for a FederatedUserConsentClientScopeEntity by sending its public getters and setters,
 * the userConsent and scopeId read/write hooks, equals, hashCode, toString, clone, writeReplace
 * and getHibernateLazyInitializer to Hibernate's InterceptorDispatcher. Each call passes a Method
 * object that the static initializer resolves once per class load, plus the arguments packed into
 * an array. The interceptor that receives these calls is held in one per-instance field, which
 * $$_hibernate_set_interceptor assigns; until then null is passed as the interceptor. The
 * persistence-context bookkeeping methods are not intercepted and run the inherited
 * implementations on this instance.
 */
package org.keycloak.storage.jpa.entity;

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

public class FederatedUserConsentClientScopeEntity$HibernateProxy
        extends FederatedUserConsentClientScopeEntity
        implements HibernateProxy,
                   ProxyConfiguration {
    /**
     * Receives every intercepted call on this instance and is passed as the last argument to
     * intercept$; it stays null until $$_hibernate_set_interceptor assigns it.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Each Method below tells the interceptor which member was invoked; as static finals they must
     * all be assigned in the static block, or class initialization fails.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method equalsMethod;
    private static final Method writeScopeIdMethod;
    private static final Method readUserConsentMethod;
    private static final Method cloneMethod;
    private static final Method writeUserConsentMethod;
    private static final Method toStringMethod;
    private static final Method hashCodeMethod;
    private static final Method readScopeIdMethod;
    private static final Method getScopeIdMethod;
    private static final Method setUserConsentMethod;
    private static final Method setScopeIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getUserConsentMethod;

    /**
     * Keeps Object.clone's protected visibility, and sends the call to the interceptor instead of
     * calling super.clone, so no copy of this proxy is made here.
     */
    protected Object clone() throws CloneNotSupportedException
    {
        return intercept$(
                this,
                cloneMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    /**
     * The Method passed here comes from Object, whereas equals and hashCode are looked up on the
     * entity class.
     */
    public String toString()
    {
        return (String)intercept$(
                this,
                toStringMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    public FederatedUserConsentEntity getUserConsent()
    {
        return (FederatedUserConsentEntity)intercept$(
                this,
                getUserConsentMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    /**
     * The single argument is wrapped in a one-element array; setters return void, so the
     * dispatcher's result is discarded.
     */
    public void setUserConsent(FederatedUserConsentEntity userConsent)
    {
        intercept$(
                this,
                setUserConsentMethod,
                new Object[] { userConsent },
                null,
                $$_hibernate_interceptor);
    }

    public String getScopeId()
    {
        return (String)intercept$(
                this,
                getScopeIdMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    public void setScopeId(String scopeId)
    {
        intercept$(
                this,
                setScopeIdMethod,
                new Object[] { scopeId },
                null,
                $$_hibernate_interceptor);
    }

    /**
     * Unlike the reference-returning methods, a Boolean.FALSE stub is passed, so that if the
     * dispatcher hands back the stub, the unboxing gets a value instead of null and does not throw
     * NullPointerException.
     */
    public boolean equals(Object other)
    {
        return ((Boolean)intercept$(
                this,
                equalsMethod,
                new Object[] { other },
                Boolean.FALSE,
                $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * Passes Integer.valueOf(0) as the stub for the same reason as equals: unboxing a null result
     * would throw NullPointerException.
     */
    public int hashCode()
    {
        return ((Integer)intercept$(
                this,
                hashCodeMethod,
                new Object[0],
                Integer.valueOf(0),
                $$_hibernate_interceptor)).intValue();
    }

    /**
     * From here through $$_hibernate_getCollectionTracker, each method calls the inherited
     * implementation directly and bypasses the interceptor. Entity entry, neighbour links,
     * instance id, attribute interceptor and dirty-tracking state are therefore read and written
     * on this proxy object itself.
     */
    public Object $$_hibernate_getEntityInstance()
    {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry()
    {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
    {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
    {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
    {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity()
    {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
    {
        super.$$_hibernate_setNextManagedEntity(next);
    }

    public boolean $$_hibernate_useTracker()
    {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean useTracker)
    {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    public int $$_hibernate_getInstanceId()
    {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int instanceId)
    {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(
            EntityEntry entityEntry,
            ManagedEntity previous,
            ManagedEntity next,
            int instanceId)
    {
        return super.$$_hibernate_setPersistenceInfo(
                entityEntry,
                previous,
                next,
                instanceId);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
    {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
    {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    public void $$_hibernate_trackChange(String attributeName)
    {
        super.$$_hibernate_trackChange(attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes()
    {
        return super.$$_hibernate_getDirtyAttributes();
    }

    public boolean $$_hibernate_hasDirtyAttributes()
    {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    public void $$_hibernate_clearDirtyAttributes()
    {
        super.$$_hibernate_clearDirtyAttributes();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
    {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker()
    {
        return super.$$_hibernate_getCollectionTracker();
    }

    /**
     * Unlike the bookkeeping methods above, the field-level read and write hooks for userConsent
     * and scopeId go through the interceptor, just like the public getters and setters.
     */
    public FederatedUserConsentEntity $$_hibernate_read_userConsent()
    {
        return (FederatedUserConsentEntity)intercept$(
                this,
                readUserConsentMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_userConsent(FederatedUserConsentEntity userConsent)
    {
        intercept$(
                this,
                writeUserConsentMethod,
                new Object[] { userConsent },
                null,
                $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_scopeId()
    {
        return (String)intercept$(
                this,
                readScopeIdMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scopeId(String scopeId)
    {
        intercept$(
                this,
                writeScopeIdMethod,
                new Object[] { scopeId },
                null,
                $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace when it is present, so serializing this object gives
     * the interceptor the chance to return a replacement; the Method passed is the one declared on
     * HibernateProxy.
     */
    public Object writeReplace()
    {
        return intercept$(
                this,
                writeReplaceMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    /**
     * Resolved from the HibernateProxy interface rather than the entity class; the dispatcher's
     * result is cast to LazyInitializer, so any other type would throw ClassCastException.
     */
    public LazyInitializer getHibernateLazyInitializer()
    {
        return (LazyInitializer)intercept$(
                this,
                getHibernateLazyInitializerMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor);
    }

    /**
     * A plain unsynchronized assignment; calling it again replaces the interceptor for all later
     * calls on this instance.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor)
    {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Single path for every intercepted method: whatever the dispatcher throws, checked or not, is
     * rethrown as-is through sneakyThrow, so the overriding methods need no throws clauses.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, and the cast to a type variable is
     * unchecked and erased, so the original Throwable propagates without wrapping. The method
     * never returns normally; its RuntimeException return type only lets callers write throw
     * sneakyThrow(t), which satisfies the compiler's return and final-assignment checks.
     */
    private static final <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
            throws T
    {
        throw (T)throwable;
    }

    // Resolves the intercepted methods once; any lookup failure is rethrown unchanged.
    static
    {
        try
        {
            // getMethod finds public members, including inherited ones, and needs the exact
            // parameter types given here; a mismatch raises NoSuchMethodException.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            equalsMethod = FederatedUserConsentClientScopeEntity.class.getMethod("equals", Object.class);
            writeScopeIdMethod = FederatedUserConsentClientScopeEntity.class.getMethod("$$_hibernate_write_scopeId",
                    String.class);
            readUserConsentMethod = FederatedUserConsentClientScopeEntity.class.getMethod("$$_hibernate_read_userConsent");
            // getDeclaredMethod is needed because Object.clone is protected, and getMethod returns
            // only public members.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeUserConsentMethod = FederatedUserConsentClientScopeEntity.class.getMethod("$$_hibernate_write_userConsent",
                    FederatedUserConsentEntity.class);
            toStringMethod = Object.class.getMethod("toString");
            hashCodeMethod = FederatedUserConsentClientScopeEntity.class.getMethod("hashCode");
            readScopeIdMethod = FederatedUserConsentClientScopeEntity.class.getMethod("$$_hibernate_read_scopeId");
            getScopeIdMethod = FederatedUserConsentClientScopeEntity.class.getMethod("getScopeId");
            setUserConsentMethod = FederatedUserConsentClientScopeEntity.class.getMethod("setUserConsent",
                    FederatedUserConsentEntity.class);
            setScopeIdMethod = FederatedUserConsentClientScopeEntity.class.getMethod("setScopeId", String.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getUserConsentMethod = FederatedUserConsentClientScopeEntity.class.getMethod("getUserConsent");
        }
        catch (Throwable throwable)
        {
            // A lookup exception escaping here aborts class initialization: the JVM wraps a
            // non-Error throwable in ExceptionInInitializerError on first use and reports
            // NoClassDefFoundError on later attempts.
            throw sneakyThrow(throwable);
        }
    }
}
