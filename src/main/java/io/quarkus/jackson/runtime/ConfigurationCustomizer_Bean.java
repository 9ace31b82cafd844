/*
 * Arc bean descriptor for ConfigurationCustomizer that builds each instance by field injection.
 * The constructor receives suppliers for the build-time config bean and the JacksonSupport bean;
 * it wraps the config supplier in a provider that records the injection point and stores the
 * support supplier as is. doCreate constructs the customizer, then resolves and assigns
 * jacksonBuildTimeConfig and jacksonSupport in that order, each in a child of the creational
 * context passed in. Lookups go through the active Singleton context, and equality rests on a
 * fixed identifier.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigurationCustomizer_Bean implements InjectableBean<ConfigurationCustomizer>, Supplier<Object> {

    private final Set<Type> types;
    private final Supplier verySlowSupplier;
    private final Supplier slowSupplier;

    public ConfigurationCustomizer_Bean(Supplier buildTimeConfigSupplier, Supplier jacksonSupportSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set<Annotation> injectAnnotations = new HashSet<>();
            injectAnnotations.add(InjectLiteral.INSTANCE);
            // Wraps the config supplier in a CurrentInjectionPointProvider that carries the
            // field's declared type, the default qualifiers, the @Inject annotation and the
            // reflected field, so the value is produced with its injection point known;
            // FixedValueSupplier returns that same provider on every get.
            verySlowSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, buildTimeConfigSupplier,
                            Class.forName("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", false, classLoader),
                            defaultQualifiers,
                            injectAnnotations,
                            Reflections.findField(ConfigurationCustomizer.class, "jacksonBuildTimeConfig"), -1, false));
            // The JacksonSupport supplier is kept without an injection-point wrapper.
            slowSupplier = jacksonSupportSupplier;
            types = Sets.of(new ParameterizedTypeImpl(Comparable.class, new Type[]{
                            Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader)}, (Type) null), Object.class,
                    Class.forName("io.quarkus.jackson.runtime.ConfigurationCustomizer", false, classLoader),
                    Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader));
        } catch (Throwable thrown) {
            // Class loading failures are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "jcWMwRKAZbXLN6lZ21FeueWFCU8";
    }

    public Object get() {
        return this;
    }

    private ConfigurationCustomizer doCreate(CreationalContext<ConfigurationCustomizer> context) {
        try {
            ConfigurationCustomizer customizer = new ConfigurationCustomizer();

            try {
                // Each supplier yields an InjectableReferenceProvider. The value is obtained in a
                // child of the customizer's creational context, so any dependents it creates are
                // tracked with the customizer.
                InjectableReferenceProvider configProvider = (InjectableReferenceProvider) this.verySlowSupplier.get();
                CreationalContextImpl configContext = CreationalContextImpl.child(configProvider, context);
                customizer.jacksonBuildTimeConfig = (JacksonBuildTimeConfig) configProvider.get(configContext);
            } catch (RuntimeException e) {
                // A runtime failure is rewrapped with a message naming the field, so the error
                // points at jacksonBuildTimeConfig, and jacksonSupport is then never injected.
                throw new RuntimeException(
                        "Error injecting io.quarkus.jackson.runtime.JacksonBuildTimeConfig io.quarkus.jackson.runtime.ConfigurationCustomizer.jacksonBuildTimeConfig",
                        e);
            }

            try {
                InjectableReferenceProvider supportProvider = (InjectableReferenceProvider) this.slowSupplier.get();
                CreationalContextImpl supportContext = CreationalContextImpl.child(supportProvider, context);
                customizer.jacksonSupport = (JacksonSupport) supportProvider.get(supportContext);
            } catch (RuntimeException e) {
                // The second field is wrapped the same way; by this point jacksonBuildTimeConfig
                // has already been set.
                throw new RuntimeException(
                        "Error injecting io.quarkus.jackson.runtime.JacksonSupport io.quarkus.jackson.runtime.ConfigurationCustomizer.jacksonSupport",
                        e);
            }

            return customizer;
        } catch (Throwable thrown) {
            // Whatever escapes, including the wrapped errors, is rethrown without further
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public ConfigurationCustomizer create(CreationalContext<ConfigurationCustomizer> context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions from doCreate pass through, and any other Exception becomes a
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ConfigurationCustomizer get(CreationalContext<ConfigurationCustomizer> context) {
        Contextual contextual = this;
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(contextual);
        // The Singleton context returns its existing instance or calls create with the new
        // creational context built here; the context argument is not used.
        return (ConfigurationCustomizer) container.getActiveContext(Singleton.class).get(contextual, creationalContext);
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return ConfigurationCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "jcWMwRKAZbXLN6lZ21FeueWFCU8".equals(((InjectableBean) other)
                    .getIdentifier())
                    : false;
        }
    }

    public int hashCode() {
        // The fixed hash stays consistent with equality by identifier.
        return 349994231;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves as is even when it is a checked
        // exception.
        throw (T) thrown;
    }
}
