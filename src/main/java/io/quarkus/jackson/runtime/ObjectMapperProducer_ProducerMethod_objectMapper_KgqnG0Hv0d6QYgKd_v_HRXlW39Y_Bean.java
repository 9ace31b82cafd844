/*
 * Supplies the application's ObjectMapper as a singleton, default bean whose instance comes from
 * calling objectMapper on an ObjectMapperProducer instance, passing an Instance of
 * ObjectMapperCustomizer beans. The constructor resolves the bean types and the provider of that
 * Instance by class name through the context class loader. get(CreationalContext) goes through the
 * active Singleton context, which calls create only when it holds no instance yet. create
 * delegates to doCreate, which reaches the producer through the supplier given to the constructor.
 * Equality and hashing rest only on the fixed identifier string.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    private final Supplier injectProviderSupplier1;

    public ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Classes are loaded with initialize=false, so no static initialisers run here. The
            // FixedValueSupplier holds one InstanceProvider for Instance<ObjectMapperCustomizer>
            // with default qualifiers, so each doCreate reuses that same provider.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader), new Type[] {
                            Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader) }, null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // The bean can be injected as any of these six types: ObjectMapper itself plus the
            // classes and interfaces it extends or implements.
            this.types = Sets.of(Serializable.class, Class.forName("com.fasterxml.jackson.core.ObjectCodec", false, classLoader),
                    Object.class, Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, classLoader),
                    Class.forName("com.fasterxml.jackson.core.Versioned", false, classLoader),
                    Class.forName("com.fasterxml.jackson.core.TreeCodec", false, classLoader));
        } catch (Throwable e) {
            // A failure such as ClassNotFoundException leaves the constructor unchanged through
            // rethrow, even though the constructor declares no checked exceptions.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "9Fdfkls0jut9YUt_34jzIx8swzE";
    }

    @Override
    public Object get() {
        return this;
    }

    private ObjectMapper doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The producer bean is reached through its client proxy; arc_contextualInstance unwraps
        // it, so objectMapper runs on the underlying instance.
        Object declaringInstance = ((ClientProxy) declaringProvider.get(new CreationalContextImpl(this))).arc_contextualInstance();
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // A child of the incoming context is used, so objects created for the Instance are tracked
        // together with the ObjectMapper being created.
        Instance customizers = (Instance) provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        return ((ObjectMapperProducer) declaringInstance).objectMapper(customizers);
    }

    public ObjectMapper create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public ObjectMapper get(CreationalContext creationalContext) {
        // The argument is not used: a new CreationalContextImpl is made, and the Singleton context
        // decides whether to call create or to return the instance it already holds.
        return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public Class getImplementationClass() {
        return ObjectMapper.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Any InjectableBean that reports the same identifier counts as equal, even a different
        // object; the constant hashCode below keeps such equal beans in the same hash bucket.
        return this == other || other instanceof InjectableBean && "9Fdfkls0jut9YUt_34jzIx8swzE".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 770004771;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
