/*
 * Provides a synthetic CDI bean that supplies the DataSourcesJdbcBuildTimeConfig object, built
 * from configuration under the "quarkus.datasource" prefix. The constructor fixes the bean's
 * types, the creation parameters and an injection point provider. create delegates to doCreate,
 * which builds a SyntheticCreationalContext and hands it to createSynthetic, where a
 * ConfigMappingCreator produces the instance. get(CreationalContext) wraps create and registers
 * dependents with the parent context. Equality depends only on the identifier string.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Types the bean can be injected as: the config type and Object.
     */
    private final Set types;
    /**
     * Parameters read by the creator: the "prefix" and "type" keys.
     */
    private final Map params;

    /**
     * Holds the one InjectionPointProvider made in the constructor; each creation asks it for the
     * current injection point.
     */
    private final Supplier injectProviderSupplier;

    public DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            // Passing false to Class.forName loads the class through the context loader without
            // running its static initializers.
            types = Sets.of(Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, cl), Object.class);

            Map params = new HashMap<>();
            params.put("prefix", "quarkus.datasource");
            params.put("type", Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", false, Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (Throwable t) {
            // Lets a checked ClassNotFoundException leave the constructor without being declared.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "LXEnRPEqn9DKJq0ksrsgN4XBx9o";
    }

    @Override
    public Object get() {
        // The bean is its own Supplier, so get() returns this instance.
        return this;
    }

    private DataSourcesJdbcBuildTimeConfig doCreate(CreationalContext creationalContext) {
        try {
            Map injectionPoints = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                // Keyed by the InjectionPoint type with null qualifiers.
                SyntheticCreationalContextImpl.TypeAndQualifiers tq = new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass, null);
                InjectableReferenceProvider ipp = (InjectableReferenceProvider) injectProviderSupplier.get();
                // A child context tracks anything the provider creates under the caller's context.
                CreationalContextImpl childCtx = CreationalContextImpl.child(ipp, creationalContext);
                injectionPoints.put(tq, ipp.get(childCtx));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: LXEnRPEqn9DKJq0ksrsgN4XBx9o", e);
            }
            // The creator reads both params and the injection point map from this context.
            SyntheticCreationalContext createContext = new SyntheticCreationalContextImpl(creationalContext, params, injectionPoints);
            try {
                return createSynthetic(createContext);
            } catch (Exception e) {
                // Any exception from creation becomes a CreationException whose message carries
                // the bean identifier.
                throw new CreationException("Error creating synthetic bean [LXEnRPEqn9DKJq0ksrsgN4XBx9o]: " + e.toString(), e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private DataSourcesJdbcBuildTimeConfig createSynthetic(SyntheticCreationalContext context) {
        // The cast checks at runtime that ConfigMappingCreator implements BeanCreator.
        return (DataSourcesJdbcBuildTimeConfig) BeanCreator.class.cast(
                new io.quarkus.arc.runtime.ConfigMappingCreator())
                .create(context);
    }

    @Override
    public DataSourcesJdbcBuildTimeConfig create(CreationalContext creationalContext) {
        try {

            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions pass through unchanged; only checked ones get wrapped.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public DataSourcesJdbcBuildTimeConfig get(CreationalContext creationalContext) {
        DataSourcesJdbcBuildTimeConfig instance = create(creationalContext);
        // With no dependent instances the result is returned as is; otherwise it is first recorded
        // as a dependency of the parent context.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return DataSourcesJdbcBuildTimeConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        return DataSourcesJdbcBuildTimeConfig.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality uses the identifier only, so any two instances of this class are equal.
            return "LXEnRPEqn9DKJq0ksrsgN4XBx9o".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A fixed value gives every instance of this class the same hash.
        return -769734408;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }

}
