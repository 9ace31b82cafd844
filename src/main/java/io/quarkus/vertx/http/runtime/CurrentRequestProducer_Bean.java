/*
 * Describes CurrentRequestProducer to the Arc container as a singleton-scoped bean: its bean
 * types, scope, bean class and identity, and how an instance is made. create builds a new
 * CurrentRequestProducer through doCreate. get does not build anything itself; it asks the
 * container's active Singleton context for the instance and passes this bean, so that context can
 * call create when it holds none yet.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * This class is a generated {@link InjectableBean}.
 */
public class CurrentRequestProducer_Bean implements InjectableBean<CurrentRequestProducer>, Supplier {

    /**
     * The bean types are resolved once in the constructor: CurrentRequestProducer and Object.
     * Injection points asking for either type can match this bean.
     */
    private final Set<Type> types;

    public CurrentRequestProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Class.forName with initialize set to false loads the class through the thread
            // context class loader without running its static initializers.
            this.types = Sets.of(Class.forName("io.quarkus.vertx.http.runtime.CurrentRequestProducer", false, cl), Object.class);
        } catch (Throwable undeclared) {
            // rethrow lets a checked exception such as ClassNotFoundException leave the
            // constructor unchanged, with no throws clause. Its return value is never reached.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "TwJ1AFaaKtVBzc5SZrPBvXM671o";
    }

    @Override
    public Object get() {
        // As a Supplier the bean returns itself, so it can be passed where a Supplier of an
        // InjectableBean is expected.
        return this;
    }

    private CurrentRequestProducer doCreate(CreationalContext<CurrentRequestProducer> creationalContext) {
        return new CurrentRequestProducer();
    }

    @Override
    public CurrentRequestProducer create(CreationalContext<CurrentRequestProducer> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged, and any checked exception is wrapped in
            // CreationException, so callers only ever see unchecked exceptions.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CurrentRequestProducer get(CreationalContext<CurrentRequestProducer> creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl<CurrentRequestProducer> impl = new CreationalContextImpl<>(this);
        // A fresh CreationalContextImpl tied to this bean is built on each call. The Singleton
        // context either returns the instance it already holds or creates one through this bean.
        return container.getActiveContext(Singleton.class).get(this, impl);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return CurrentRequestProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Equality depends only on the identifier string. Any InjectableBean that reports the
            // same identifier counts as equal, whatever its class.
            return "TwJ1AFaaKtVBzc5SZrPBvXM671o".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 540873909;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Lets checked exceptions pass through without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable, checked or
        // not.
        throw (T) thrown;
    }
}
