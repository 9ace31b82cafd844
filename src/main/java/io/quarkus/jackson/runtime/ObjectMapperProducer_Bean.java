/*
 * Describes to the ArC container an application-scoped CLASS bean for ObjectMapperProducer that
 * has no injection points and defines no destroy logic. create builds the producer with its
 * no-argument constructor. get returns one lazily built client proxy that all callers share.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Set by proxy() on first use. It is volatile so that a proxy written by one thread is seen
     * fully built by other threads.
     */
    private volatile ObjectMapperProducer_ClientProxy proxy;

    private ObjectMapperProducer_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        ObjectMapperProducer_ClientProxy v = proxy;
        if (v == null) {
            // No lock is taken, so racing first calls can each create a proxy, and whichever is
            // written last is kept.
            v = new ObjectMapperProducer_ClientProxy("hHkvlriVgWNqyoqIfm-YMVHlxSU");
            proxy = v;
        }
        return v;
    }

    public ObjectMapperProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Bean types: ObjectMapperProducer and Object, loaded through the thread context class
            // loader without initialising them.
            this.types = Sets.of(Class.forName("io.quarkus.jackson.runtime.ObjectMapperProducer", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "hHkvlriVgWNqyoqIfm-YMVHlxSU";
    }

    @Override
    public Object get() {
        return this;
    }

    private ObjectMapperProducer doCreate(CreationalContext creationalContext) {
        return new ObjectMapperProducer();
    }

    public ObjectMapperProducer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions pass through unchanged. Any other Exception becomes the cause of a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public ObjectMapperProducer get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the shared proxy instead of a producer.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Any InjectableBean that reports this identifier is equal. The constant hashCode keeps
        // hashing consistent with that.
        return this == other || other instanceof InjectableBean && "hHkvlriVgWNqyoqIfm-YMVHlxSU".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -32721157;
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
