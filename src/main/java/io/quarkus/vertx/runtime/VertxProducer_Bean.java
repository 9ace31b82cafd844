/*
 * Registers VertxProducer with the ArC container as an application-scoped bean. When the container
 * injects the bean, get(CreationalContext) returns a VertxProducer_ClientProxy that is created on
 * first use and kept. That proxy looks up the real instance on each call. create builds the real
 * VertxProducer with its no-argument constructor when the application context needs one.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Implementation of an injectable bean.
 */
public class VertxProducer_Bean
implements InjectableBean<VertxProducer>,
Supplier {
    private final Set<Type> types;
    /**
     * volatile so a proxy stored by one thread is visible to others that call proxy().
     */
    private volatile VertxProducer_ClientProxy clientProxy;

    private VertxProducer_ClientProxy proxy() {
        VertxProducer_ClientProxy vertxProducer_ClientProxy;
        VertxProducer_ClientProxy result = this.clientProxy;
        // There is no lock, so two racing callers may each build a proxy; both resolve the same
        // bean through the identifier, and the last write stays cached.
        if (result == null) {
            this.clientProxy = vertxProducer_ClientProxy = new VertxProducer_ClientProxy(this.getIdentifier());
            result = vertxProducer_ClientProxy;
        }
        return result;
    }

    public VertxProducer_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Declares VertxProducer and Object as the bean's types; VertxProducer is loaded
            // without initialization through the context class loader.
            this.types = Sets.of(new Type[]{Class.forName("io.quarkus.vertx.runtime.VertxProducer", false, contextClassLoader), Object.class});
        }
        catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "0wi88W9XZ3x1f4JVI9ZRjPmtA1I";
    }

    @Override
    public Object get() {
        return this;
    }

    private VertxProducer doCreate(CreationalContext<VertxProducer> creationalContext) {
        // No dependencies are injected, so the creational context is not used.
        return new VertxProducer();
    }

    public VertxProducer create(CreationalContext<VertxProducer> creationalContext) {
        try {
            return this.doCreate(creationalContext);
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public VertxProducer get(CreationalContext<VertxProducer> creationalContext) {
        // Callers get the client proxy, not the contextual instance; the proxy forwards each call
        // to the current instance.
        return this.proxy();
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return VertxProducer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        // Equality is by identifier only, matching any InjectableBean that reports the same
        // identifier.
        return this.getIdentifier().equals(((InjectableBean)obj).getIdentifier());
    }

    public int hashCode() {
        return -1296886140;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows the throwable unchanged and unchecked, for example a ClassNotFoundException
        // from the constructor.
        throw (T) thrown;
    }
}
