/*
 * Provides the JacksonBuildTimeConfig object as a synthetic bean built by ConfigMappingCreator
 * from a params map that names the prefix "quarkus.jackson" and the mapped type. The constructor
 * resolves the bean types and params once through the thread context class loader. create runs
 * doCreate. doCreate first obtains an InjectionPoint reference from an InjectionPointProvider
 * under a child creational context, then bundles it with params into a
 * SyntheticCreationalContextImpl for createSynthetic. get creates a new instance on each call and
 * links it to the parent context only when that context holds dependent instances. Equality and
 * hashing rest on the fixed identifier string alone.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean implements InjectableBean, Supplier<Object> {

    /**
     * Bean types used for resolution: the config class and Object.
     */
    private final Set<Type> types;
    /**
     * Read by the creator through the synthetic context, under the keys "prefix" and "type".
     */
    private final Map<String, Object> params;
    /**
     * Built once in the constructor, so every creation reuses the same InjectionPointProvider.
     */
    private final Supplier injectProviderSupplier;

    public JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = new FixedValueSupplier(
                    new InjectionPointProvider());
            // Passing false to Class.forName loads the class without running its static
            // initializers.
            types = Sets.of(Class.forName("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", false, classLoader),
                    Object.class);
            params = new HashMap();
            params.put("prefix", "quarkus.jackson");
            params.put("type",
                    Class.forName("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", false, Thread.currentThread()
                            .getContextClassLoader()));
        } catch (Throwable e) {
            // rethrow lets a checked ClassNotFoundException escape a constructor that declares
            // none.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "dIOoVX2bXE8BFwBfo7Gn6HTF6sM";
    }

    @Override
    public Object get() {
        // The Supplier view hands out this bean object itself, not a config instance.
        return this;
    }

    private JacksonBuildTimeConfig doCreate(CreationalContext<JacksonBuildTimeConfig> creationalContext) {
        try {
            // Keyed by TypeAndQualifiers; the creator finds the InjectionPoint reference through
            // this map.
            HashMap injectionPointToProvider = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                // Resolve the InjectionPoint for the synthetic injection point
                TypeAndQualifiers injectionPointKey = new TypeAndQualifiers(
                        Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader),
                        null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
                CreationalContext childContext = CreationalContextImpl.child(provider, creationalContext);
                injectionPointToProvider.put(injectionPointKey, provider.get(childContext));
            } catch (RuntimeException e) {
                // Only runtime failures are wrapped here with the bean identifier; other
                // throwables reach the outer catch and are rethrown unchanged.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: " + "dIOoVX2bXE8BFwBfo7Gn6HTF6sM", e);
            }
            SyntheticCreationalContextImpl<io.quarkus.jackson.runtime.JacksonBuildTimeConfig> syntheticContext =
                    new SyntheticCreationalContextImpl<io.quarkus.jackson.runtime.JacksonBuildTimeConfig>(
                            creationalContext, params, injectionPointToProvider);
            try {
                // An Exception from the creator becomes a CreationException carrying the
                // identifier and the cause's text, while an Error passes through the outer catch
                // untouched.
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                throw new jakarta.enterprise.inject.CreationException(
                        "Error creating synthetic bean [" + "dIOoVX2bXE8BFwBfo7Gn6HTF6sM" + "]: " + e.toString(), e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private JacksonBuildTimeConfig createSynthetic(SyntheticCreationalContext creationalContext) {
        // The creator reads prefix and type from the synthetic context to build the mapping.
        return (JacksonBuildTimeConfig) ((BeanCreator) new ConfigMappingCreator()).create(creationalContext);
    }

    @Override
    public JacksonBuildTimeConfig create(
            CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // A runtime exception, including a CreationException from doCreate, propagates as is;
            // a checked exception smuggled out by rethrow is wrapped in CreationException; an
            // Error is rethrown unchanged.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public JacksonBuildTimeConfig get(
            CreationalContext creationalContext) {
        JacksonBuildTimeConfig instance = create(creationalContext);
        // The cast requires the caller to pass a CreationalContextImpl; without dependent
        // instances nothing is registered with the parent.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<?> getBeanClass() {
        return JacksonBuildTimeConfig.class;
    }

    public Class<?> getImplementationClass() {
        return JacksonBuildTimeConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return "dIOoVX2bXE8BFwBfo7Gn6HTF6sM".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal beans, which share one identifier, in the same bucket.
        return 1423372698;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
