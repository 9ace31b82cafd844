/*
 * Registers with the Arc container a singleton bean whose instance is the Mutiny Vertx returned by
 * VertxProducer.mutiny. That method is given a core Vert.x Vertx. Lookups pass through get to the
 * active Singleton context, which by the CDI contract calls create when no instance exists. create
 * relies on doCreate to unwrap the producer and fetch the core Vertx argument. Equality and
 * hashing rest on a fixed identifier and a constant.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
public class VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean implements InjectableBean, Supplier<Object> {

    /**
     * Types this bean can be injected as: the Mutiny Vertx, MutinyDelegate, Measured and Object;
     * set once here.
     */
    private final java.util.Set<java.lang.Class<?>> types;

    /**
     * Yields the provider of the declaring VertxProducer bean, read again on every doCreate and
     * getDeclaringBean call.
     */
    private final java.util.function.Supplier<io.quarkus.arc.InjectableReferenceProvider<?>> declaringProviderSupplier;

    /**
     * Yields the provider for the core io.vertx.core.Vertx passed to the producer, not the Mutiny
     * type this bean exposes.
     */
    private final java.util.function.Supplier<InjectableReferenceProvider<?>> param0;

    public VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean(
        java.util.function.Supplier<io.quarkus.arc.InjectableReferenceProvider<?>> declaringProviderSupplier,
        java.util.function.Supplier<InjectableReferenceProvider<?>> param0) {
        // A missing class raises the checked ClassNotFoundException, which sneakyThrow rethrows
        // unwrapped even though the constructor declares nothing.
        try {
            // Bean types are resolved lazily through the context class loader
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.param0 = param0;
            this.types = Sets.of(Class.forName("io.vertx.mutiny.core.Vertx", false, contextClassLoader),
                    Class.forName("io.smallrye.mutiny.vertx.MutinyDelegate", false, contextClassLoader),
                    Class.forName("io.vertx.mutiny.core.metrics.Measured", false, contextClassLoader),
                    java.lang.Object.class);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        // Both equals and hashCode depend on this value.
        return "foVxcLITvi8310F4ECsEaBX0a0w";
    }

    @Override
    public Object get() {
        // The bean returns itself, so it can be handed out as a supplier of its own provider.
        return this;
    }

    private io.vertx.mutiny.core.Vertx doCreate(CreationalContext creationalContext) {
        // Unwrap the client proxy to reach the declaring bean instance
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The client proxy is unwrapped to the VertxProducer instance before the call, using a
        // fresh context tied to this bean.
        Object declaringProviderTarget = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(ctx)).arc_contextualInstance();
        InjectableReferenceProvider param0Provider = (InjectableReferenceProvider) param0.get();
        // A child of the caller's context is used so the core Vertx argument is tied to this
        // bean's creation.
        CreationalContextImpl param0ProviderCtx = CreationalContextImpl.child(param0Provider, creationalContext);
        io.vertx.core.Vertx param0Target = (io.vertx.core.Vertx) param0Provider.get(param0ProviderCtx);

        // This converts the core Vertx into its Mutiny wrapper; keeping a single instance is left
        // to the Singleton context.
        return ((VertxProducer) declaringProviderTarget).mutiny(param0Target);
    }

    @Override
    public io.vertx.mutiny.core.Vertx create(CreationalContext creationalContext) {
        // Checked exceptions become a CreationException, while unchecked ones are rethrown
        // unchanged.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }

    }

    @Override
    public io.vertx.mutiny.core.Vertx get(CreationalContext creationalContext) {
        // Obtain the scoped context for the bean: jakarta.inject.Singleton
        ArcContainer container = Arc.container();
        CreationalContext<?> ctx = new CreationalContextImpl<>(this);
        // The Singleton context returns its stored Mutiny Vertx, or calls create the first time.
        return (io.vertx.mutiny.core.Vertx) container
                .getActiveContext(jakarta.inject.Singleton.class)
                .get((Contextual)this, (CreationalContext) ctx);
    }

    public java.util.Set<java.lang.Class<?>> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // This must match the context used in get.
        return jakarta.inject.Singleton.class;
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        return (InjectableBean<?>) declaringProviderSupplier.get();
    }

    public java.lang.Class<?> getBeanClass() {
        return VertxProducer.class;
    }

    public java.lang.Class<?> getImplementationClass() {
        return io.vertx.mutiny.core.Vertx.class;
    }

    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
         return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any InjectableBean with the same identifier is treated as equal.
        if (obj != null && obj instanceof InjectableBean) {
            return "foVxcLITvi8310F4ECsEaBX0a0w".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with the identifier-based equals.
        return -398259579;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets the throwable escape unwrapped, and the method never returns
        // normally.
        throw (T) thrown;
    }

}
