/*
 * Describes a request-scoped CurrentVertxRequest bean to the container. getTypes exposes
 * CurrentVertxRequest and Object, and equality rests on the identifier string. create builds a
 * plain CurrentVertxRequest for the request context. get gives every injection one lazily built
 * client proxy, which looks up the contextual instance for the active request on each call. The
 * descriptor also returns itself from Supplier.get.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * volatile makes a proxy built by one thread visible to others. Two threads may both see null
     * and each build a proxy. Both proxies wrap the same identifier, so either one can be kept.
     */
    private volatile CurrentVertxRequest_ClientProxy proxy;

    private CurrentVertxRequest_ClientProxy proxy() {
        CurrentVertxRequest_ClientProxy v = proxy;
        if (v == null) {
            v = new CurrentVertxRequest_ClientProxy("ZMes0Yo6HsWixdWYNWZOvMsRHzQ");
            proxy = v;
        }
        return v;
    }

    public CurrentVertxRequest_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers. A failure,
            // such as ClassNotFoundException, is rethrown unchecked and stops the descriptor from
            // being built.
            this.types = Sets.of(Class.forName("io.quarkus.vertx.http.runtime.CurrentVertxRequest", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "ZMes0Yo6HsWixdWYNWZOvMsRHzQ";
    }

    @Override
    public Object get() {
        return this;
    }

    private CurrentVertxRequest doCreate(CreationalContext creationalContext) {
        return new CurrentVertxRequest();
    }

    /**
     * Runtime exceptions pass through unchanged. Only checked exceptions are wrapped in
     * CreationException.
     */
    public CurrentVertxRequest create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Returns the shared proxy rather than a new instance, and ignores the creational context.
     * Each call then resolves to the current request's instance.
     */
    public CurrentVertxRequest get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Any InjectableBean that reports the same identifier counts as equal, even if it is a
        // different object.
        return this == other || other instanceof InjectableBean && "ZMes0Yo6HsWixdWYNWZOvMsRHzQ".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        // The hash is a fixed value, independent of any instance state.
        return -1227376721;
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
