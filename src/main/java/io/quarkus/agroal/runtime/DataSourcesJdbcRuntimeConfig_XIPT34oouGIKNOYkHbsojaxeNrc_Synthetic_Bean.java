/*
 * A synthetic ArC bean that produces DataSourcesJdbcRuntimeConfig instances. The constructor loads
 * the bean types and fills in the creation parameters: the "quarkus.datasource" prefix and the
 * config class. get(context) calls create, which calls doCreate. doCreate obtains an
 * InjectionPoint reference from an InjectionPointProvider and bundles it with those parameters
 * into a SyntheticCreationalContextImpl. It then hands that context to a ConfigMappingCreator,
 * which returns the instance. Failures are turned into unchecked exceptions, and bean identity
 * rests only on the fixed identifier string.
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
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean
        implements InjectableBean, Supplier {

    public DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean() {
        // Class.forName with false as its second argument loads each class through the context
        // class loader without running its static initializers. Any failure,
        // ClassNotFoundException included, leaves through rethrow unchanged.
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider injectionPointSupplier0 = new InjectionPointProvider();
            this.injectProviderSupplier = new FixedValueSupplier(injectionPointSupplier0);
            this.types = Sets.of(Object.class, Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", false, cl));
            HashMap params0 = new HashMap();
            // These parameters reach the creator through the synthetic context built in doCreate.
            params0.put("prefix", "quarkus.datasource");
            Class configClazz = Class.forName("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", false,
                    Thread.currentThread().getContextClassLoader());
            params0.put("type", configClazz);
            this.params = params0;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Wraps one InjectionPointProvider created in the constructor, so every creation uses that
     * same provider.
     */
    private final Supplier injectProviderSupplier;

    private final Map params;

    private final Set types;

    public String getIdentifier() {
        return "XIPT34oouGIKNOYkHbsojaxeNrc";
    }

    /**
     * As a Supplier, the bean hands out itself.
     */
    public Object get() {
        return this;
    }

    private DataSourcesJdbcRuntimeConfig doCreate(CreationalContext context) {
        try {
            Map injectedReferences = new HashMap();

            try {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                Class type = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                // The key is the InjectionPoint type with null qualifiers; the reference is stored
                // under this key for the synthetic context.
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(type, null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
                // A child of the caller's context is used, so anything the provider creates is
                // tracked under that caller.
                CreationalContextImpl childCtx = CreationalContextImpl.child(provider, context);
                Object injectedReference = provider.get(childCtx);
                injectedReferences.put(typeAndQualifiers, injectedReference);
            } catch (RuntimeException e) {
                // The message carries the bean identifier, so a failed injection can be traced to
                // this bean.
                throw new RuntimeException("Error injecting synthetic injection point of bean: XIPT34oouGIKNOYkHbsojaxeNrc", e);
            }

            Map params = this.params;
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl((CreationalContext) context, params, injectedReferences);

            try {
                return this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Produces messages such as "Error creating synthetic bean
                // [XIPT34oouGIKNOYkHbsojaxeNrc]: " followed by the cause's toString(), with the
                // cause kept on the CreationException.
                StringBuilder string = new StringBuilder();
                string.append("Error creating synthetic bean [");
                string.append("XIPT34oouGIKNOYkHbsojaxeNrc");
                string.append("]: ");
                string.append(e.toString());
                String builderToString = string.toString();
                throw new CreationException(builderToString, e);
            }
        } catch (Throwable t) {
            // Anything thrown above, including the CreationException just built, passes through
            // unwrapped.
            throw rethrow(t);
        }
    }

    private DataSourcesJdbcRuntimeConfig createSynthetic(SyntheticCreationalContext context) {
        BeanCreator beanCreator = new ConfigMappingCreator();
        DataSourcesJdbcRuntimeConfig instance = (DataSourcesJdbcRuntimeConfig) beanCreator.create(context);
        return instance;
    }

    public DataSourcesJdbcRuntimeConfig create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions are thrown as they are; any other Exception is wrapped in a
            // CreationException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new CreationException(e);
        }
    }

    @Override
    public DataSourcesJdbcRuntimeConfig get(CreationalContext context) {
        DataSourcesJdbcRuntimeConfig instance = this.create(context);
        // If the context holds no dependent instances, the instance is returned as it is.
        // Otherwise this bean and the instance are registered with the parent context.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return instance;
        } else {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
            return instance;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return DataSourcesJdbcRuntimeConfig.class;
    }

    /**
     * Returns the interface rather than an implementation class, the same value as getBeanClass.
     */
    public Class getImplementationClass() {
        return DataSourcesJdbcRuntimeConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its class.
            return "XIPT34oouGIKNOYkHbsojaxeNrc".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A constant hash stays consistent with equals, which depends only on the fixed
        // identifier.
        return -1458991544;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at run time, so the original
        // throwable is thrown unchanged. The RuntimeException return type lets callers write
        // "throw rethrow(t)" so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
