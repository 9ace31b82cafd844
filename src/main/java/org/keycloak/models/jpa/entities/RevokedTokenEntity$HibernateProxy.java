/*
 * Makes a lazy-loading proxy subclass of RevokedTokenEntity whose id and expire accessors, field
 * read and write hooks, equals, hashCode, toString and clone do not use its own fields but go to a
 * Hibernate ProxyConfiguration interceptor. The static initializer looks up one reflective Method
 * for each routed call. Each override passes that Method, its arguments and a stub default to
 * intercept$, which hands them to the dispatcher along with this instance's interceptor. The
 * managed-entity and dirty-tracking hooks skip the interceptor and run the superclass code on the
 * proxy itself. The interceptor has to be installed through $$_hibernate_set_interceptor before
 * routed calls can reach it.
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

/**
 * Lazy-loading proxy for a revoked token.
 */
public class RevokedTokenEntity$HibernateProxy extends RevokedTokenEntity implements HibernateProxy,
        ProxyConfiguration {
    /**
     * Every routed method reads this per-instance field. It starts null and only
     * $$_hibernate_set_interceptor assigns it, so any call made before that hands the dispatcher a
     * null interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each static Method names one routed call. They are all resolved once, when the class
     * initializes, so an override passes a ready reference instead of looking up the method on
     * every call.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method writeExpireMethod;
    private static final Method hashCodeMethod;
    private static final Method readIdMethod;
    private static final Method readExpireMethod;
    private static final Method cloneMethod;
    private static final Method setIdMethod;
    private static final Method toStringMethod;
    private static final Method setExpireMethod;
    private static final Method writeIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method getExpireMethod;
    static {
        // If the entity lacks a named method or signature, a lookup throws NoSuchMethodException;
        // for example, setExpire no longer taking a long. The catch below then makes class
        // initialization fail, so no proxy of this type can be built.
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");

            writeExpireMethod = RevokedTokenEntity.class.getMethod("$$_hibernate_write_expire", long.class);

            hashCodeMethod = RevokedTokenEntity.class.getMethod("hashCode");

            readIdMethod = RevokedTokenEntity.class.getMethod("$$_hibernate_read_id");

            readExpireMethod = RevokedTokenEntity.class.getMethod("$$_hibernate_read_expire");

            // Object.clone is protected, and getMethod returns only public methods, so the
            // declared method is fetched instead.
            cloneMethod = Object.class.getDeclaredMethod("clone");

            setIdMethod = RevokedTokenEntity.class.getMethod("setId", String.class);

            toStringMethod = Object.class.getMethod("toString");

            setExpireMethod = RevokedTokenEntity.class.getMethod("setExpire", long.class);

            writeIdMethod = RevokedTokenEntity.class.getMethod("$$_hibernate_write_id", String.class);

            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");

            getIdMethod = RevokedTokenEntity.class.getMethod("getId");

            equalsMethod = RevokedTokenEntity.class.getMethod("equals", Object.class);

            getExpireMethod = RevokedTokenEntity.class.getMethod("getExpire");
        } catch (Throwable undeclared$) {
            // A static initializer may not throw checked exceptions, and rethrow$ gets around that
            // rule. The JVM wraps whatever escapes in ExceptionInInitializerError unless it is
            // already an Error.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
             {
        // An empty array means a call with no arguments. Every method that returns a reference or
        // void passes a null stub.
        return intercept$(this, cloneMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    @Override
    public String toString()
             {
        return (String)intercept$(this, toStringMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public String getId()
             {
        return (String)intercept$(this, getIdMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void setId(String id)
             {
        intercept$(this, setIdMethod, new Object[]{ id }, null , $$_hibernate_interceptor);
    }

    public long getExpire()
             {
        // The stub is a boxed 0L rather than null because the result is cast to Long and then
        // unboxed to long, and a null result would throw NullPointerException at that point.
        return (Long)intercept$(this, getExpireMethod, new Object[0], 0L , $$_hibernate_interceptor);
    }

    public void setExpire(long expire)
             {
        // The long argument is autoboxed into the Object array, so the interceptor receives a
        // Long.
        intercept$(this, setExpireMethod, new Object[]{ expire }, null , $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj)
             {
        // The Boolean false stub is there for the same unboxing reason as in getExpire. The
        // interceptor's result decides equality, not this proxy's own fields.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{ obj }, false , $$_hibernate_interceptor);
    }

    @Override
    public int hashCode()
             {
        // The Integer 0 stub keeps the unboxing to int from failing on a stub result.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0 , $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance()
             {
        // From here to the collection tracker, the hooks bypass intercept$ and work on the state
        // this proxy inherits. Persistence-context bookkeeping on the proxy therefore never goes
        // through the interceptor.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry()
             {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry)
             {
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity()
             {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
             {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity()
             {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
             {
        super.$$_hibernate_setNextManagedEntity(next);
    }

    @Override
    public boolean $$_hibernate_useTracker()
             {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker)
             {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    @Override
    public int $$_hibernate_getInstanceId()
             {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId)
             {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId)
             {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
             {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
             {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName)
             {
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes()
             {
        return super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes()
             {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes()
             {
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend)
             {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker()
             {
        return super.$$_hibernate_getCollectionTracker();
    }

    public String $$_hibernate_read_id()
             {
        // The enhancement read and write hooks are routed just like the public accessors, so
        // reading id through this hook also reaches the interceptor.
        return (String)intercept$(this, readIdMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id)
             {
        intercept$(this, writeIdMethod, new Object[]{ id }, null , $$_hibernate_interceptor);
    }

    public long $$_hibernate_read_expire()
             {
        return (Long)intercept$(this, readExpireMethod, new Object[0], 0L , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_expire(long expire)
             {
        intercept$(this, writeExpireMethod, new Object[]{ expire }, null , $$_hibernate_interceptor);
    }

    public Object writeReplace()
             {
        // The result comes from the interceptor, not from this proxy's own state.
        return intercept$(this, writeReplaceMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer()
             {
        // This is routed too, so the LazyInitializer returned is whatever the dispatcher yields
        // for this proxy and its interceptor.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
             {
        // This is a plain assignment with no null check. Passing null puts the proxy back in its
        // state before any interceptor was set.
        $$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // All routed calls pass through here. The dispatcher gets the proxy, the Method, the
            // argument array, the stub and the interceptor, and its result comes back unchanged
            // for the caller to cast.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unwrapped, so callers see the original
            // exception even though no throws clause names it.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
             {
        // T is erased, so the cast is unchecked and does nothing at run time, and the compiler
        // lets the checked throwable out undeclared. The RuntimeException return type lets callers
        // write throw rethrow$(...), which ends their control flow for the compiler.
        throw (T) thrown;
    }
}
