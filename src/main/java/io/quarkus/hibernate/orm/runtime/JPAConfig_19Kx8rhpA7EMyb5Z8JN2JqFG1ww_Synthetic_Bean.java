/*
 * Describes to the ArC container a singleton synthetic bean of type JPAConfig whose instance comes
 * from a provider function stored in ArcRecorder.syntheticBeanProviders under a fixed key. create
 * goes through doCreate and createSynthetic, which look up that provider and apply it to a
 * synthetic creational context with no parameters. get(CreationalContext) does not build anything
 * itself; it asks the active Singleton context for the shared instance. The provider must be in
 * the map before the first creation, or creation fails with a CreationException.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class JPAConfig_19Kx8rhpA7EMyb5Z8JN2JqFG1ww_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types: JPAConfig and Object.
     */
    private final Set types;
    private final Map params;

    public JPAConfig_19Kx8rhpA7EMyb5Z8JN2JqFG1ww_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loaded through the thread context class loader with initialize set to false, so
            // JPAConfig's static initialisers do not run when this bean is built.
            this.types = Sets.of(Class.forName("io.quarkus.hibernate.orm.runtime.JPAConfig", false, classLoader), Object.class);
        } catch (Throwable e) {
            // The throw in front of the call lets the compiler see that the catch never completes
            // normally, so the final field types counts as assigned. rethrow propagates the
            // original throwable, checked or not.
            throw rethrow(e);
        }
        // An empty parameter map, handed to every synthetic creational context this bean builds.
        this.params = Collections.emptyMap();
    }

    public String getIdentifier() {
        return "19Kx8rhpA7EMyb5Z8JN2JqFG1ww";
    }

    @Override
    public Object get() {
        return this;
    }

    private JPAConfig doCreate(CreationalContext creationalContext) {
        // Wraps the container-supplied creational context with the empty params, so the provider
        // receives a SyntheticCreationalContext.
        SyntheticCreationalContextImpl<JPAConfig> syntheticCreationalContext = new SyntheticCreationalContextImpl<>(creationalContext, params,
                Collections.emptyMap());
        JPAConfig instance;
        try {
            instance = createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [19Kx8rhpA7EMyb5Z8JN2JqFG1ww]: " + e, e);
        }
        return instance;
    }

    private JPAConfig createSynthetic(SyntheticCreationalContext creationalContext) {
        Function<SyntheticCreationalContext<JPAConfig>, JPAConfig> provider = (Function) ArcRecorder.syntheticBeanProviders
                .get("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f");
        // A null entry means the map holds no provider for this key at the time of the call.
        // Nothing is stored on failure, so a later call made after registration can still succeed.
        if (provider == null) {
            throw new CreationException("Synthetic bean instance for io.quarkus.hibernate.orm.runtime.JPAConfig not initialized yet: io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f\n"
                    + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                    + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return provider.apply(creationalContext);
    }

    @Override
    public JPAConfig create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions, including the CreationException from doCreate, pass through
            // unchanged. Only other exceptions get wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public JPAConfig get(CreationalContext creationalContext) {
        // The creational context passed in is not used. A fresh CreationalContextImpl for this
        // bean goes to the singleton context instead, and that context returns the shared
        // JPAConfig.
        return (JPAConfig) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return JPAConfig.class;
    }

    public Class getImplementationClass() {
        return JPAConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        // Equality rests on the identifier alone, so any InjectableBean that reports the same
        // identifier is equal. The constant hashCode below stays consistent with that.
        return this == other || other instanceof InjectableBean && "19Kx8rhpA7EMyb5Z8JN2JqFG1ww".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1727537456;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable leaves exactly as it was thrown.
        throw (T) thrown;
    }
}
