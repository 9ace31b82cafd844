/*
 * Describes the ArC bean that supplies QuarkusContextProducers instances in Singleton scope. The
 * constructor resolves the bean types through the context class loader. create() builds a fresh
 * instance with no dependencies. get(CreationalContext) hands the lookup to the container's active
 * Singleton context, passing this bean and a new creational context. Equality and hashing rest on
 * a fixed identifier string rather than on object identity.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusContextProducers_Bean implements InjectableBean, Supplier {

    private final Set types;

    public QuarkusContextProducers_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads the class without running its static
            // initializers, so resolving the types set has no side effects.
            types = Sets.of(Class.forName("io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers", false, classLoader),
                    Object.class);
        } catch (Throwable e) {
            // rethrow$ throws the caught throwable unchanged, checked or not, and the throw ends
            // the constructor so the final field is never left unassigned.
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "YNxa3Q6Drz564BnGsZQegTaQhB8";
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean descriptor itself, not a QuarkusContextProducers
        // instance.
        return this;
    }

    /**
     * The creational context is ignored because the instance has no injected dependencies to
     * track.
     */
    private QuarkusContextProducers doCreate(CreationalContext arc$CreationalCtx) {

        return new QuarkusContextProducers();
    }

    @Override
    public QuarkusContextProducers create(CreationalContext arc$CreationalCtx) {
        try {
            try {
                return doCreate(arc$CreationalCtx);
            } catch (Exception e) {
                // Runtime exceptions pass through as they are, while checked exceptions are
                // wrapped in CreationException; the outer catch then rethrows either one, and any
                // Error, without wrapping it again.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public QuarkusContextProducers get(CreationalContext arc$CreationalCtx) {

        // The Singleton context is given this bean so that it can call create() when it needs an
        // instance; the caller's own creational context is not used.
        QuarkusContextProducers instance = (QuarkusContextProducers) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));

        return instance;
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return QuarkusContextProducers.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even one of another
            // class.
            return "YNxa3Q6Drz564BnGsZQegTaQhB8".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is a constant, so every instance of this class hashes alike, which fits
        // equality being decided by the identifier.
        return -1522790420;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
