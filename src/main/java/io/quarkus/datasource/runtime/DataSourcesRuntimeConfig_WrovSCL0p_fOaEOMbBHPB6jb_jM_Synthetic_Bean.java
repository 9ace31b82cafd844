/*
 * Publishes the DataSourcesRuntimeConfig mapping under the quarkus.datasource prefix as a
 * synthetic CDI bean. Construction loads the mapping class and stores its bean types together with
 * the creator parameters. On each create, doCreate resolves an InjectionPoint reference through a
 * child context and then passes context, parameters and reference to ConfigMappingCreator.
 * get(CreationalContext) links the result to its parent when dependents exist. equals and hashCode
 * depend only on the identifier.
 */
package io.quarkus.datasource.runtime;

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
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * The runtime config type plus Object, returned by getTypes.
     */
    private final Set types;

    /**
     * Holds the one InjectionPointProvider made in the constructor, reused by every creation.
     */
    private final Supplier injectProviderSupplier;

    /**
     * Creator parameters: the "prefix" string and the mapping class under "type".
     */
    private final Map params;

    public DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider provider = new InjectionPointProvider();
            this.injectProviderSupplier = new FixedValueSupplier(provider);
            // Loaded without initialization through the context class loader; when the class is
            // missing, the catch below rethrows the exception unchanged.
            this.types = Sets.of(new Type[] { Class.forName("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", false, contextClassLoader), Object.class });
            HashMap paramMap = new HashMap();
            paramMap.put("prefix", "quarkus.datasource");
            paramMap.put("type", Class.forName("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", false, Thread.currentThread().getContextClassLoader()));
            this.params = paramMap;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "WrovSCL0p-fOaEOMbBHPB6jb-jM";
    }

    /**
     * Supplier access yields this bean instance.
     */
    public Object get() {
        return this;
    }

    /**
     * The InjectionPoint reference is resolved before the mapping is created, because the
     * synthetic context takes the finished reference map. Failures in the two stages get different
     * messages.
     */
    private DataSourcesRuntimeConfig doCreate(CreationalContext context) {
        try {
            HashMap injectedReferences = new HashMap();
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            try {
                Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
                // Lookup key with no qualifiers, matching how SyntheticCreationalContextImpl finds
                // injected references.
                TypeAndQualifiers typeAndQualifiers = new TypeAndQualifiers((Type)injectionPointClass, null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
                // The child context records the provider's dependents under the caller's context.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
                Object reference = provider.get(childContext);
                injectedReferences.put(typeAndQualifiers, reference);
            } catch (RuntimeException e) {
                // Wraps only RuntimeExceptions; a checked lookup failure reaches the outer catch
                // untouched.
                throw new RuntimeException("Error injecting synthetic injection point of bean: WrovSCL0p-fOaEOMbBHPB6jb-jM", e);
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                // The message combines the identifier with e.toString(), such as "...]:
                // java.lang.ClassCastException: detail".
                String message = "Error creating synthetic bean [" + "WrovSCL0p-fOaEOMbBHPB6jb-jM" + "]: " + e.toString();
                throw new CreationException(message, e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private DataSourcesRuntimeConfig createSynthetic(SyntheticCreationalContext context) {
        // A fresh creator per call; its result is cast to DataSourcesRuntimeConfig, and a
        // ClassCastException becomes a CreationException in doCreate.
        return (DataSourcesRuntimeConfig)((BeanCreator)new ConfigMappingCreator()).create(context);
    }

    public DataSourcesRuntimeConfig create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Unchecked exceptions keep their type, while checked ones are wrapped in
                // CreationException.
                throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
            }
        } catch (Throwable e) {
            // Errors are not caught above and pass through as they are.
            throw rethrow(e);
        }
    }

    public DataSourcesRuntimeConfig get(CreationalContext context) {
        DataSourcesRuntimeConfig config = this.create(context);
        // Needs a CreationalContextImpl; without recorded dependents the config is returned
        // without being linked.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return config;
        }
        // Links the config to the parent context together with its dependent instances.
        CreationalContextImpl.addDependencyToParent(this, config, context);
        return config;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return DataSourcesRuntimeConfig.class;
    }

    public Class getImplementationClass() {
        return DataSourcesRuntimeConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equal to any InjectableBean with this identifier, regardless of class.
            return other != null ? other instanceof InjectableBean ? "WrovSCL0p-fOaEOMbBHPB6jb-jM".equals(((InjectableBean)other).getIdentifier()) : false : false;
        }
    }

    public int hashCode() {
        // Fixed value, consistent with equality that uses only the identifier.
        return 2132354398;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
