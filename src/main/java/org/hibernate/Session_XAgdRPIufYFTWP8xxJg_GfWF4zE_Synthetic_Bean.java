/*
 * Registers with the ArC container an application-scoped Session bean for one persistence unit,
 * which is also exposed as EntityManager. Its instances come from a Function registered at
 * runtime, not from a constructor. The constructor fixes the bean's types and qualifiers.
 * get(CreationalContext) hands out a lazily built client proxy, while create() builds the
 * instance: doCreate resolves the TransactionSessions dependency through the supplied provider,
 * wraps it in a synthetic creational context, and createSynthetic applies the Function looked up
 * in ArcRecorder.syntheticBeanProviders. That Function must be registered before create() runs, or
 * creation fails.
 */
package org.hibernate;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.PersistenceUnit_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Named_ArcAnnotationLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Session_XAgdRPIufYFTWP8xxJg_GfWF4zE_Synthetic_Bean implements InjectableBean<Session>, Supplier<Object> {

    
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private volatile Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Map<String, Object> params;

    public Session_XAgdRPIufYFTWP8xxJg_GfWF4zE_Synthetic_Bean(Supplier injectProviderSupplier1
        ) {
        // Classes are resolved through the thread's context class loader with initialize=false, so
        // listing a type does not run its static initializers.
        final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            // EntityManager is listed so that injection points of that type resolve to this bean
            // too. A missing class escapes as an unchecked ClassNotFoundException through
            // sneakyThrow.
            this.types = Sets.of(Class.forName("jakarta.persistence.EntityManager", false, classLoader), Object.class, Class.forName("org.hibernate.Session", false, classLoader));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        // The PersistenceUnit and Named qualifiers carry the same unit name, so the bean matches
        // either style of lookup as well as unqualified @Default ones.
        this.qualifiers = Sets.of(Default.Literal.INSTANCE,Any.Literal.INSTANCE,new PersistenceUnit_ArcAnnotationLiteral("keycloak-default"),new Named_ArcAnnotationLiteral("keycloak-default"));
        // There are no build-time parameters, but the empty map is still passed to the synthetic
        // context.
        this.params = Collections.emptyMap();
    }

    @Override
    public String getIdentifier() {
        return "XAgdRPIufYFTWP8xxJg_GfWF4zE";
    }

    /**
     * As a Supplier, the bean yields itself.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * The steps run in order: resolve the dependency, combine it with params into a synthetic
     * context, then run the registered Function. Each failure is reported with the bean
     * identifier.
     */
    private Session doCreate(CreationalContext<Session> creationalContext) throws Exception {
        Map<Object, Object> injectParams = new HashMap<Object, Object>();
        final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

        try {
            // The Class object serves as the Type key and the qualifiers are null, so the entry is
            // keyed by type alone.
            Object _providerTxSessions = Class.forName("io.quarkus.hibernate.orm.runtime.TransactionSessions", false, classLoader);
            Object providerInstance_1 = (injectProviderSupplier1.get());
            // CreationalContextImpl.child registers the dependency under this bean's creational
            // context rather than a detached one.
            Object dependency_1 = ((InjectableReferenceProvider)providerInstance_1).get(CreationalContextImpl.child((InjectableReferenceProvider)providerInstance_1, creationalContext));
            injectParams.put(new SyntheticCreationalContextImpl.TypeAndQualifiers((Type)_providerTxSessions, null), dependency_1);
        } catch (RuntimeException _e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: XAgdRPIufYFTWP8xxJg_GfWF4zE", _e);
        }
        SyntheticCreationalContext<Session> syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, params, injectParams);
        Session instance;
        try {
            instance = createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [" + "XAgdRPIufYFTWP8xxJg_GfWF4zE" + "]: " + e.toString(), e);
        }
        // A normal-scoped bean may not produce null, so a null from the Function is rejected with
        // this bean's description.
        if (instance == null) {
            throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this.toString());
        }
        return instance;
    }

    private Session createSynthetic(SyntheticCreationalContext<Session> context) {
        Object beanProvider0;
        // The key selects the Function that builds this bean. A null lookup means it has not been
        // registered yet, for example when the bean is reached during static init.
        if ((beanProvider0 = ArcRecorder.syntheticBeanProviders.get("org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7")) != null) {
            return (Session)((Function)beanProvider0).apply(context);
        }
        throw new CreationException("Synthetic bean instance for org.hibernate.Session not initialized yet: " + "org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7" + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    @Override
    public Session create(CreationalContext<Session> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Session get(CreationalContext<Session> creationalContext) {
        // Always returns the client proxy
        return (Session) proxy();
    }

    /**
     * The volatile field is read once into a local. Two threads racing on the first call may each
     * build a proxy, and the last assignment stays in the field.
     */
    private Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy proxy() {
        Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy receives only the bean identifier, not this bean or an instance.
            this.proxy = (proxy = new Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy("XAgdRPIufYFTWP8xxJg_GfWF4zE"));
        }
        return proxy;
    }

    public Set<Type> getTypes() {
        // [jakarta.persistence.EntityManager, java.lang.Object, org.hibernate.Session]
        return types;
    }

    public Class<? extends Annotation> getScope() {
        // jakarta.enterprise.context.ApplicationScoped
        return ApplicationScoped.class;
    }

    public Set<Annotation> getQualifiers() {
        // [@jakarta.enterprise.inject.Default(), @jakarta.enterprise.inject.Any(), @io.quarkus.hibernate.orm.PersistenceUnit(), @jakarta.inject.Named()]
        return qualifiers;
    }

    public Class<?> getBeanClass() {
        // org.hibernate.Session
        return Session.class;
    }

    public Class<?> getImplementationClass() {
        // org.hibernate.Session
        return Session.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
          return true;
        if (other == null)
          return false;
        if (other instanceof InjectableBean)
          return getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
        return false;
    }

    @Override
    public int hashCode() {
        // The value is fixed per class and reads no field, so it stays the same across instances.
        return 1265391645;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
