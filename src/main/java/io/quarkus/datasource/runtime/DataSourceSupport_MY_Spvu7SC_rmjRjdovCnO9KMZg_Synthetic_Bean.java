/*
 * Describes DataSourceSupport to the ArC container as a singleton synthetic bean with a fixed
 * identifier, exposing its types, scope and kind. get(CreationalContext) goes through the active
 * Singleton context, which calls create only when no instance exists yet. create passes through
 * doCreate, which wraps the context with an empty parameter map, to createSynthetic.
 * createSynthetic looks up a provider function in ArcRecorder.syntheticBeanProviders under a fixed
 * key and applies it. If that provider has not been registered yet, creation fails with a
 * CreationException that explains the initialization-phase rule.
 */
package io.quarkus.datasource.runtime;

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

public class DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean
        implements
        InjectableBean,
        Supplier {

    /**
     * Holds Object and DataSourceSupport; the latter is loaded by name through the context class
     * loader without running its static initializer.
     */
    private final Set types;
    private final Map params;

    public DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean() {
        try {
            this.types = Sets.of(Object.class,
                    Class.forName("io.quarkus.datasource.runtime.DataSourceSupport", false,
                            Thread.currentThread().getContextClassLoader()));
        } catch (ClassNotFoundException e) {
            // sneakyThrow lets the checked ClassNotFoundException escape the constructor
            // unwrapped, and its declared RuntimeException return type lets the throw statement
            // compile.
            throw sneakyThrow(e);
        }
        // No parameters are passed to the provider, so the synthetic context sees an empty map.
        this.params = Collections.emptyMap();
    }

    public String getIdentifier() {
        return "MY_Spvu7SC-rmjRjdovCnO9KMZg";
    }

    /**
     * As a Supplier this yields the bean descriptor itself, not a DataSourceSupport instance.
     */
    public Object get() {
        return this;
    }

    private DataSourceSupport doCreate(CreationalContext creationalContext) {
        Map params = this.params;
        final SyntheticCreationalContextImpl syntheticContext;
        // Combines the caller's creational context with the empty parameter map and an empty map
        // of injected references.
        syntheticContext = new SyntheticCreationalContextImpl(creationalContext, params, Collections.emptyMap());

        try {
            return createSynthetic(syntheticContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean ["
                    + "MY_Spvu7SC-rmjRjdovCnO9KMZg"
                    + "]: " + e.toString(), e);
        }
    }

    private DataSourceSupport createSynthetic(SyntheticCreationalContext syntheticCDIUtilParam) {
        Function function = ArcRecorder.syntheticBeanProviders
                .get("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4");
        // A null function means the recorder has not stored a provider for this key yet, which the
        // error message ties to STATIC_INIT versus RUNTIME_INIT access.
        if (function != null) {
            return (DataSourceSupport) function.apply(syntheticCDIUtilParam);
        }
        throw new CreationException(
                "Synthetic bean instance for io.quarkus.datasource.runtime.DataSourceSupport not initialized yet: "
                        + "io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4"
                        + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT"
                        + "\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    public DataSourceSupport create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; only checked exceptions are wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public DataSourceSupport get(CreationalContext creationalContext) {
        // The supplied creational context is not used; a fresh CreationalContextImpl for this bean
        // is handed to the singleton context, which returns the existing instance or creates one.
        return (DataSourceSupport) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return DataSourceSupport.class;
    }

    public InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getImplementationClass() {
        return DataSourceSupport.class;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return !(o instanceof InjectableBean) ? false
                    : "MY_Spvu7SC-rmjRjdovCnO9KMZg".equals(((InjectableBean) o).getIdentifier());
        }
    }

    public int hashCode() {
        // A constant hash is consistent with identifier-based equality, because every equal bean
        // shares this identifier.
        return -1575895939;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
