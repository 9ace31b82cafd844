/*
 * Acts as a Hibernate proxy subclass of RequiredCredentialEntity that forwards accessors, equals,
 * hashCode, toString, clone, writeReplace and the field read/write hooks to a ProxyConfiguration
 * interceptor instead of running the superclass bodies. A static initializer looks up each
 * forwarded Method once. Each forwarding method then passes that Method, its arguments boxed into
 * an array, a fallback stub value and the instance's interceptor field to intercept$, which calls
 * the Hibernate InterceptorDispatcher and rethrows any failure unchecked. The interceptor field is
 * set only through $$_hibernate_set_interceptor, so that call must follow construction before
 * forwarded methods do real work. Managed-entity and dirty-tracking bookkeeping bypasses the
 * interceptor and delegates straight to the superclass.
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
 * Extends the entity so a proxy can be used wherever a RequiredCredentialEntity is expected, while
 * HibernateProxy and ProxyConfiguration let Hibernate fetch the lazy initializer and install the
 * interceptor.
 */
public class RequiredCredentialEntity$HibernateProxy
        extends RequiredCredentialEntity
        implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance target of every forwarded call, and null until $$_hibernate_set_interceptor
     * runs. It is read afresh on each call, so a later set takes effect for all methods at once.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    // Resolves every proxied method once so each call can be handed to the interceptor.
    static {
        try {
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // clone is protected on Object, and getMethod finds only public members, so it would
            // not find clone; getDeclaredMethod on Object returns it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            toStringMethod = Object.class.getMethod("toString");
            // Methods are looked up on RequiredCredentialEntity with exact parameter types. A
            // renamed accessor or a changed parameter type makes the lookup throw
            // NoSuchMethodException, and class initialization then fails.
            getRealmMethod = RequiredCredentialEntity.class.getMethod("getRealm");
            setRealmMethod = RequiredCredentialEntity.class.getMethod("setRealm", RealmEntity.class);
            getTypeMethod = RequiredCredentialEntity.class.getMethod("getType");
            setTypeMethod = RequiredCredentialEntity.class.getMethod("setType", String.class);
            isInputMethod = RequiredCredentialEntity.class.getMethod("isInput");
            setInputMethod = RequiredCredentialEntity.class.getMethod("setInput", boolean.class);
            isSecretMethod = RequiredCredentialEntity.class.getMethod("isSecret");
            setSecretMethod = RequiredCredentialEntity.class.getMethod("setSecret", boolean.class);
            getFormLabelMethod = RequiredCredentialEntity.class.getMethod("getFormLabel");
            setFormLabelMethod = RequiredCredentialEntity.class.getMethod("setFormLabel", String.class);
            equalsMethod = RequiredCredentialEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = RequiredCredentialEntity.class.getMethod("hashCode");
            // The $$_hibernate_read_ and $$_hibernate_write_ field hooks are forwarded too, so
            // field access routed through them reaches the interceptor the same way as the public
            // accessors.
            readRealmMethod = RequiredCredentialEntity.class.getMethod("$$_hibernate_read_realm");
            writeRealmMethod = RequiredCredentialEntity.class
                    .getMethod("$$_hibernate_write_realm", RealmEntity.class);
            readTypeMethod = RequiredCredentialEntity.class.getMethod("$$_hibernate_read_type");
            writeTypeMethod = RequiredCredentialEntity.class
                    .getMethod("$$_hibernate_write_type", String.class);
            readInputMethod = RequiredCredentialEntity.class.getMethod("$$_hibernate_read_input");
            writeInputMethod = RequiredCredentialEntity.class
                    .getMethod("$$_hibernate_write_input", boolean.class);
            readSecretMethod = RequiredCredentialEntity.class.getMethod("$$_hibernate_read_secret");
            writeSecretMethod = RequiredCredentialEntity.class
                    .getMethod("$$_hibernate_write_secret", boolean.class);
            readFormLabelMethod = RequiredCredentialEntity.class.getMethod("$$_hibernate_read_formLabel");
            writeFormLabelMethod = RequiredCredentialEntity.class
                    .getMethod("$$_hibernate_write_formLabel", String.class);
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable undeclared$) {
            // rethrow$ lets the checked NoSuchMethodException escape the static block without a
            // declaration. The JVM then reports it as an ExceptionInInitializerError, and the
            // class cannot be used.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * writeReplace is forwarded with no arguments, so Java serialization of the proxy writes
     * whatever object the interceptor returns in its place.
     */
    public Object writeReplace() {
        return intercept$(
                this,
                writeReplaceMethod,
                new Object[0],
                null,
                $$_hibernate_interceptor
        );
    }



    private static final Method writeReplaceMethod;


    /**
     * Leaves the interceptor null. Until it is set, the stub passed with each forwarded call is
     * the fallback value the dispatcher returns.
     */
    public RequiredCredentialEntity$HibernateProxy() {
    }


    /**
     * Overrides the protected clone so that cloning a proxy also goes through the interceptor
     * rather than Object.clone.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept$(
                this, cloneMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method cloneMethod;


    @Override
    public String toString() {
        return (String) intercept$(
                this, toStringMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method toStringMethod;


    /**
     * Reference-returning methods pass null as the stub, so the cast to RealmEntity accepts a null
     * fallback.
     */
    public RealmEntity getRealm() {
        return (RealmEntity) intercept$(
                this, getRealmMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method getRealmMethod;


    public void setRealm(RealmEntity realmEntity) {
        intercept$(
                this, setRealmMethod,
                new Object[]{realmEntity}, null, $$_hibernate_interceptor
        );
    }


    private static final Method setRealmMethod;


    public String getType() {
        return (String) intercept$(
                this, getTypeMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method getTypeMethod;


    public void setType(String string) {
        intercept$(
                this, setTypeMethod,
                new Object[]{string}, null, $$_hibernate_interceptor
        );
    }


    private static final Method setTypeMethod;


    /**
     * Primitive returns pass a boxed false stub so the unboxing cast has a Boolean to convert if
     * the stub is returned. A null result here would throw NullPointerException on unboxing.
     */
    public boolean isInput() {
        return (boolean) ((Boolean) intercept$(
                this, isInputMethod, new Object[0],
                false, $$_hibernate_interceptor
        ));
    }


    private static final Method isInputMethod;


    /**
     * The primitive boolean argument is autoboxed into the Object array that the interceptor
     * receives.
     */
    public void setInput(boolean b) {
        intercept$(
                this, setInputMethod,
                new Object[]{b}, null, $$_hibernate_interceptor
        );
    }


    private static final Method setInputMethod;


    public boolean isSecret() {
        return (boolean) ((Boolean) intercept$(
                this, isSecretMethod, new Object[0],
                false, $$_hibernate_interceptor
        ));
    }


    private static final Method isSecretMethod;


    public void setSecret(boolean b) {
        intercept$(
                this, setSecretMethod,
                new Object[]{b}, null, $$_hibernate_interceptor
        );
    }


    private static final Method setSecretMethod;


    public String getFormLabel() {
        return (String) intercept$(
                this, getFormLabelMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method getFormLabelMethod;


    public void setFormLabel(String string) {
        intercept$(
                this, setFormLabelMethod,
                new Object[]{string}, null, $$_hibernate_interceptor
        );
    }


    private static final Method setFormLabelMethod;


    /**
     * equals and hashCode are forwarded like any accessor, so comparing or hashing a proxy depends
     * on the interceptor's result. hashCode's stub is 0 for the same unboxing reason as isInput.
     */
    public boolean equals(Object object) {
        return (boolean) ((Boolean) intercept$(
                this, equalsMethod,
                new Object[]{object}, false, $$_hibernate_interceptor
        ));
    }


    private static final Method equalsMethod;


    public int hashCode() {
        return (int) ((Integer) intercept$(
                this, hashCodeMethod, new Object[0],
                0, $$_hibernate_interceptor
        ));
    }


    private static final Method hashCodeMethod;


    /**
     * Managed-entity bookkeeping from here down to $$_hibernate_getCollectionTracker calls the
     * superclass directly and never touches the interceptor, so it works even while the
     * interceptor is null.
     */
    public Object $$_hibernate_getEntityInstance() {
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


    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(managedEntity);
    }


    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }


    public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity) {
        super.$$_hibernate_setNextManagedEntity(managedEntity);
    }


    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }


    public void $$_hibernate_setUseTracker(boolean b) {
        super.$$_hibernate_setUseTracker(b);
    }


    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }


    public void $$_hibernate_setInstanceId(int i) {
        super.$$_hibernate_setInstanceId(i);
    }


    /**
     * Hands all four persistence values to the superclass in one call and returns its result
     * unchanged.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity managedEntity, ManagedEntity managedEntity1, int i) {
        return super.$$_hibernate_setPersistenceInfo(entityEntry, managedEntity, managedEntity1, i);
    }


    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }


    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor persistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(persistentAttributeInterceptor);
    }


    public void $$_hibernate_trackChange(String s) {
        super.$$_hibernate_trackChange(s);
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


    public void $$_hibernate_suspendDirtyTracking(boolean b) {
        super.$$_hibernate_suspendDirtyTracking(b);
    }


    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }


    /**
     * Field read hooks use the same stubs as their public getters: null for references and false
     * for booleans.
     */
    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity) intercept$(
                this, readRealmMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method readRealmMethod;


    public void $$_hibernate_write_realm(RealmEntity realmEntity) {
        intercept$(
                this, writeRealmMethod,
                new Object[]{realmEntity}, null, $$_hibernate_interceptor
        );
    }


    private static final Method writeRealmMethod;


    public String $$_hibernate_read_type() {
        return (String) intercept$(
                this, readTypeMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method readTypeMethod;


    public void $$_hibernate_write_type(String string) {
        intercept$(
                this, writeTypeMethod,
                new Object[]{string}, null, $$_hibernate_interceptor
        );
    }


    private static final Method writeTypeMethod;


    public boolean $$_hibernate_read_input() {
        return (boolean) ((Boolean) intercept$(
                this, readInputMethod, new Object[0],
                false, $$_hibernate_interceptor
        ));
    }


    private static final Method readInputMethod;


    public void $$_hibernate_write_input(boolean b) {
        intercept$(
                this, writeInputMethod,
                new Object[]{b}, null, $$_hibernate_interceptor
        );
    }


    private static final Method writeInputMethod;


    public boolean $$_hibernate_read_secret() {
        return (boolean) ((Boolean) intercept$(
                this, readSecretMethod, new Object[0],
                false, $$_hibernate_interceptor
        ));
    }


    private static final Method readSecretMethod;


    public void $$_hibernate_write_secret(boolean b) {
        intercept$(
                this, writeSecretMethod,
                new Object[]{b}, null, $$_hibernate_interceptor
        );
    }


    private static final Method writeSecretMethod;


    public String $$_hibernate_read_formLabel() {
        return (String) intercept$(
                this, readFormLabelMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method readFormLabelMethod;


    public void $$_hibernate_write_formLabel(String string) {
        intercept$(
                this, writeFormLabelMethod,
                new Object[]{string}, null, $$_hibernate_interceptor
        );
    }


    private static final Method writeFormLabelMethod;


    /**
     * The lazy initializer itself is obtained through the interceptor, which receives the
     * getHibernateLazyInitializer Method of HibernateProxy.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept$(
                this, getLazyInitializerMethod, new Object[0],
                null, $$_hibernate_interceptor
        );
    }


    private static final Method getLazyInitializerMethod;


    /**
     * Only writer of the interceptor field. It is a plain assignment with no null check, so
     * passing null sends forwarded calls back to their stub fallback.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Central funnel for every forwarded method. It passes self, the cached Method, the argument
     * array, the stub and the interceptor to InterceptorDispatcher.intercept, and turns any
     * Throwable into an unchecked throw via rethrow$ so callers need no throws clause.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow$(...) and satisfy definite-return checks.
        throw (T) thrown;
    }
}
