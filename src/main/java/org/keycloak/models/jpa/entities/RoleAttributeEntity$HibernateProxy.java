/*
 * Builds a lazy proxy subclass of RoleAttributeEntity that forwards the id, name, value and role
 * accessors, their enhancement read and write hooks, and equals, hashCode, toString and clone to a
 * Hibernate ProxyConfiguration interceptor instead of running them on its own fields. The class
 * resolves a reflective Method for each forwarded call once, when it loads. Each override then
 * calls intercept$ with that Method, a freshly built argument array, a stub default and the
 * instance's interceptor, and casts the dispatcher's answer to its return type. The
 * managed-entity, entry-linking and dirty-tracking hooks call the superclass directly and stay off
 * that path. $$_hibernate_set_interceptor is the only way the interceptor gets set.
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

public class RoleAttributeEntity$HibernateProxy extends RoleAttributeEntity implements HibernateProxy,
        ProxyConfiguration {
    /**
     * Per-instance and shared by every forwarded method. It stays null until
     * $$_hibernate_set_interceptor runs, and until then each forwarded call passes null as the
     * interceptor argument.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * The twenty-one Method fields below each stand for one forwarded call. They are final and
     * static, so all instances of this proxy class share them.
     */
    private static final Method getValueMethod;
    private static final Method writeValueMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method setNameMethod;
    private static final Method writeRoleMethod;
    private static final Method readNameMethod;
    private static final Method cloneMethod;
    private static final Method readValueMethod;
    private static final Method writeNameMethod;
    private static final Method toStringMethod;
    private static final Method readRoleMethod;
    private static final Method writeIdMethod;
    private static final Method getRoleMethod;
    private static final Method setIdMethod;
    private static final Method setValueMethod;
    private static final Method writeReplaceMethod;
    private static final Method hashCodeMethod;
    private static final Method readIdMethod;
    private static final Method getNameMethod;
    private static final Method setRoleMethod;
    static {
        // The lookup order is irrelevant; what matters is that every name and parameter type
        // matches a public method of the entity or of HibernateProxy. A single mismatch, such as
        // setRole taking something other than RoleEntity, aborts class initialization.
        try {
            getValueMethod = RoleAttributeEntity.class.getMethod("getValue");

            writeValueMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);

            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");

            getIdMethod = RoleAttributeEntity.class.getMethod("getId");

            equalsMethod = RoleAttributeEntity.class.getMethod("equals", Object.class);

            setNameMethod = RoleAttributeEntity.class.getMethod("setName", String.class);

            // The role hooks are looked up with RoleEntity.class, so the write hook only matches
            // an entity method that takes exactly that type.
            writeRoleMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_write_role", RoleEntity.class);

            readNameMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_read_name");

            // Object.clone is not public, so getMethod would not find it; getDeclaredMethod on
            // Object does.
            cloneMethod = Object.class.getDeclaredMethod("clone");

            readValueMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_read_value");

            writeNameMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);

            // toString is resolved on Object itself, while equals and hashCode are resolved on the
            // entity class.
            toStringMethod = Object.class.getMethod("toString");

            readRoleMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_read_role");

            writeIdMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_write_id", String.class);

            getRoleMethod = RoleAttributeEntity.class.getMethod("getRole");

            setIdMethod = RoleAttributeEntity.class.getMethod("setId", String.class);

            setValueMethod = RoleAttributeEntity.class.getMethod("setValue", String.class);

            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");

            hashCodeMethod = RoleAttributeEntity.class.getMethod("hashCode");

            readIdMethod = RoleAttributeEntity.class.getMethod("$$_hibernate_read_id");

            getNameMethod = RoleAttributeEntity.class.getMethod("getName");

            setRoleMethod = RoleAttributeEntity.class.getMethod("setRole", RoleEntity.class);
        } catch (Throwable undeclared$) {
            // Any lookup failure surfaces as the class failing to initialize; the JVM wraps
            // non-Error throwables in ExceptionInInitializerError. Later attempts to use the class
            // then fail as well.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
             {
        // Every forwarded call builds a new argument array. A zero-length array means no
        // arguments, and a null stub is used wherever the return type is a reference or void.
        return intercept$(this, cloneMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    @Override
    public String toString()
             {
        return (String)intercept$(this, toStringMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public String getId()
             {
        // The dispatcher's result is cast to String. A null result passes the cast and reaches the
        // caller as null.
        return (String)intercept$(this, getIdMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void setId(String id)
             {
        // The id is wrapped as the only element of the argument array, and nothing is stored on
        // this proxy.
        intercept$(this, setIdMethod, new Object[]{ id }, null , $$_hibernate_interceptor);
    }

    public String getName()
             {
        return (String)intercept$(this, getNameMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void setName(String name)
             {
        intercept$(this, setNameMethod, new Object[]{ name }, null , $$_hibernate_interceptor);
    }

    public String getValue()
             {
        return (String)intercept$(this, getValueMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void setValue(String value)
             {
        intercept$(this, setValueMethod, new Object[]{ value }, null , $$_hibernate_interceptor);
    }

    public RoleEntity getRole()
             {
        // The cast to RoleEntity fails with ClassCastException if the interceptor returns any
        // other type. A null result comes back as null.
        return (RoleEntity)intercept$(this, getRoleMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void setRole(RoleEntity role)
             {
        // The role is handed over as-is in the argument array, so a null role reaches the
        // interceptor as null.
        intercept$(this, setRoleMethod, new Object[]{ role }, null , $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj)
             {
        // Only the two primitive-returning methods use non-null stubs, false here and 0 for
        // hashCode. The boxed result is unboxed, and a null would throw NullPointerException.
        return (Boolean)intercept$(this, equalsMethod, new Object[]{ obj }, false , $$_hibernate_interceptor);
    }

    @Override
    public int hashCode()
             {
        // The stub is 0 for the same unboxing reason. The hash the caller sees is whatever Integer
        // the dispatcher returns.
        return (Integer)intercept$(this, hashCodeMethod, new Object[0], 0 , $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance()
             {
        // This and the following hooks, up to the collection tracker, call the superclass
        // directly. Entry links, instance id, the attribute interceptor and dirty tracking
        // therefore live on the proxy object and never go through the forwarding interceptor.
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
        // The four arguments pass straight through, and the superclass result is returned
        // unchanged.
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

    /**
     * The enhancement read and write hooks for id, role, name and value are forwarded exactly like
     * the public accessors, so code that reads fields through these hooks also reaches the
     * interceptor.
     */
    public String $$_hibernate_read_id()
             {
        return (String)intercept$(this, readIdMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id)
             {
        intercept$(this, writeIdMethod, new Object[]{ id }, null , $$_hibernate_interceptor);
    }

    public RoleEntity $$_hibernate_read_role()
             {
        // This applies the same RoleEntity cast as getRole to the interceptor's answer.
        return (RoleEntity)intercept$(this, readRoleMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_role(RoleEntity role)
             {
        intercept$(this, writeRoleMethod, new Object[]{ role }, null , $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name()
             {
        return (String)intercept$(this, readNameMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name)
             {
        intercept$(this, writeNameMethod, new Object[]{ name }, null , $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value()
             {
        return (String)intercept$(this, readValueMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String value)
             {
        intercept$(this, writeValueMethod, new Object[]{ value }, null , $$_hibernate_interceptor);
    }

    public Object writeReplace()
             {
        // The object returned is produced by the interceptor, not built from this proxy's fields.
        return intercept$(this, writeReplaceMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer()
             {
        // This goes through the dispatcher, so what it returns depends on the dispatcher and the
        // interceptor currently set on this proxy.
        return (LazyInitializer)intercept$(this, getHibernateLazyInitializerMethod, new Object[0], null , $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
             {
        // The assignment is unconditional, and a later call replaces the previous interceptor for
        // all subsequent forwarded calls on this instance.
        $$_hibernate_interceptor = interceptor;
    }

    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // This is the only point where forwarded calls leave the proxy: the proxy, the Method,
            // the arguments, the stub and the interceptor go to the dispatcher, and its Object
            // result comes back uncast.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // Checked or unchecked, the throwable is rethrown unchanged and not wrapped, even
            // though intercept$ declares nothing.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
             {
        // Because T is erased, the cast has no run-time effect, so a checked exception leaves
        // without a throws clause. Callers infer T as RuntimeException, and the declared
        // RuntimeException return lets them write throw rethrow$(...) where the compiler expects
        // control to end.
        throw (T) thrown;
    }
}
