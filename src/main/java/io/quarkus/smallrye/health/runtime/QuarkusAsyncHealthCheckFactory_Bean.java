/*
 * Provides a singleton QuarkusAsyncHealthCheckFactory to the Arc container, with bean types for
 * the factory, AsyncHealthCheckFactory and Object. To create the factory, doCreate gets a Vertx
 * provider from the injected supplier, resolves a Vertx instance, and passes it to the factory's
 * constructor. The Vertx instance is resolved in a child of the creational context, so it is tied
 * to the factory's context. get(ctx) hands off to the container's Singleton context, so callers
 * share one stored instance. Equality depends only on the identifier string.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusAsyncHealthCheckFactory_Bean implements InjectableBean<io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory>, Supplier<Object>
{


    private final Set types;
    /**
     * Supplies the reference provider for the Vertx dependency; it is read anew on every creation.
     */
    private final Supplier injectProviderSupplier1;


    public QuarkusAsyncHealthCheckFactory_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // The three type classes are loaded without initialization; any failure is rethrown
            // unchecked.
            types = Sets.of(Class.forName("io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory", false, cl), Class.forName("io.smallrye.health.AsyncHealthCheckFactory", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public String getIdentifier() {
        return "ne2cDK_VixaPGe31LlqNBBRYqVc";
    }


    @Override
    public java.lang.Object get() {
        return this;
    }


    private io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory doCreate(CreationalContext<io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory> ctx) {
        InjectableReferenceProvider vertxProvider = (InjectableReferenceProvider)injectProviderSupplier1.get();
        // Creating the child under ctx records Vertx and its dependents with the factory's
        // creational context, so destroying the factory can also release them.
        CreationalContextImpl vertxCtx = CreationalContextImpl.child(vertxProvider, ctx);
        Vertx vertx = (Vertx) vertxProvider.get(vertxCtx);
        // Constructor injection: the factory receives the resolved Vertx directly.
        io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory instance = new QuarkusAsyncHealthCheckFactory(vertx);
        return instance;
    }


    @Override
    public io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory create(CreationalContext<io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory> ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }


    @Override
    public io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory get(CreationalContext<io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory> ctx) {
        ArcContainer container = Arc.container();
        // The ctx argument is ignored; the Singleton context receives this fresh context and uses
        // it if it has to create the instance.
        CreationalContextImpl<QuarkusAsyncHealthCheckFactory> ctxInternal = new CreationalContextImpl<QuarkusAsyncHealthCheckFactory>(
                this);
        // Returns the stored singleton, and creation through create happens only when none is
        // stored.
        return (io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory) container.getActiveContext(Singleton.class).get(this, ctxInternal);
    }


    @Override
    public Set getTypes() {
        return types;
    }


    @Override
    public Class getScope() {
        // Matches the Singleton context that get delegates to.
        return jakarta.inject.Singleton.class;
    }


    @Override
    public Class getBeanClass() {
        return QuarkusAsyncHealthCheckFactory.class;
    }


    @Override
    public boolean isSuppressed() {
        return false;
    }


    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof InjectableBean<?>) {
            // Any InjectableBean with the same identifier string is treated as this bean, whatever
            // its class.
            return "ne2cDK_VixaPGe31LlqNBBRYqVc".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }


    @Override
    public int hashCode() {
        // A fixed constant, independent of any field.
        return 1142853498;
    }


    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }


    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked throwables pass through without being
        // declared.
        throw (T) thrown;
    }

}
