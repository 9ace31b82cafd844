/*
 * Registers TlsConfigurationRegistry with the Arc container as a singleton synthetic bean whose
 * instance comes from a provider function stored in ArcRecorder.syntheticBeanProviders. Lookups go
 * through get(CreationalContext), which asks the active Singleton context for the instance; when
 * none exists yet the context calls create, which runs doCreate and then createSynthetic to apply
 * the stored function. That function must be registered before the first creation, or a
 * CreationException explains the init-phase ordering rule. Bean identity rests on the fixed
 * identifier string, which is shared by getIdentifier and equals.
 */
package io.quarkus.tls;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are the registry class and Object; params is set once to an empty map.
     */
    private final Set types;
    private final Map params;

    public TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean() {
        try {
            // The registry class is loaded by name through the thread's context class loader
            // without running its static initializer, because initialize is false.
            this.types = 
                
                    Sets.of(Class.forName("io.quarkus.tls.TlsConfigurationRegistry", false, Thread.currentThread().getContextClassLoader()), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            // Any failure, including a checked ClassNotFoundException, escapes unwrapped through
            // rethrow.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "45amFsmjYOWmkiZNzau51qXx5aw";
    }

    @Override
    public Object get() {
        // As a Supplier this bean hands out itself, not a registry instance.
        return this;
    }

    private TlsConfigurationRegistry doCreate(CreationalContext creationalContext) {
        Map runtimeValues = Collections.emptyMap();
        // Neither params nor runtime values carry entries, so the provider sees only empty maps
        // plus the caller's creational context.
        SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, this.params, runtimeValues);
        try {
             return this.createSynthetic(syntheticCreationalContext);
        } catch(Exception e) {
            // The bean identifier goes into the message so the failing synthetic bean can be told
            // apart from others.
            throw new CreationException("Error creating synthetic bean [45amFsmjYOWmkiZNzau51qXx5aw]: " + e.toString(), e);
        }
    }

    private TlsConfigurationRegistry createSynthetic(SyntheticCreationalContext creationalContext) {
        // The key ties this bean to its provider entry; a null entry means the function has not
        // been stored yet.
        Object result = ArcRecorder.syntheticBeanProviders.get("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a");
        if(result != null) {
             return (TlsConfigurationRegistry) ((Function)result).apply(creationalContext);
        } else {
             throw new CreationException(
                "Synthetic bean instance for io.quarkus.tls.TlsConfigurationRegistry not initialized yet: "
                    + "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a"
                    + "\n"
                    + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT"
                    + "\n"
                    + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
    }

    @Override
    public TlsConfigurationRegistry create(CreationalContext creationalContext) {
        try {
             return doCreate(creationalContext);
        } catch(RuntimeException e) {
             throw e;
        } catch(Exception e) {
             throw new CreationException(e);
        }
    }

    @Override
    public TlsConfigurationRegistry get(CreationalContext creationalContext) {
        // The passed creational context is ignored; a fresh one bound to this bean is handed to
        // the Singleton context, which returns the existing instance or creates one through
        // create.
        Context context = Arc.container().getActiveContext(Singleton.class);
        CreationalContext cc = new CreationalContextImpl(this);
        return (TlsConfigurationRegistry) context.get(this, cc);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return TlsConfigurationRegistry.class;
    }

    @Override
    public Class getImplementationClass() {
        return TlsConfigurationRegistry.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
        return
            (this == other)
                ||
            (((other != null) && (other instanceof InjectableBean))
                &&
            "45amFsmjYOWmkiZNzau51qXx5aw".equals(((InjectableBean)other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with the identifier-based equals for this
        // bean.
        return 433166607;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
