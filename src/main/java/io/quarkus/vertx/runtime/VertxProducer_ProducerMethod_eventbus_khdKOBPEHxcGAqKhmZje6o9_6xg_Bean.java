/*
 * Exposes the Vert.x core EventBus as a singleton bean produced by VertxProducer.eventbus.
 * get(CreationalContext) asks the active singleton context for the instance, and under CDI rules
 * that context calls create when it has none yet. doCreate resolves the declaring VertxProducer
 * bean and unwraps its client proxy to reach the real instance. It then obtains the Vertx argument
 * from the second provider and calls eventbus with it. The bean declares EventBus, Measured and
 * Object as its types.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Implementation of a producer method bean.
 */
public class VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean
implements InjectableBean<EventBus>,
Supplier {
    private final Set<Type> types;
    /**
     * Supplies the declaring VertxProducer bean; it is read lazily at each use, so the bean need
     * not be ready when this constructor runs.
     */
    private final Supplier<InjectableBean> declaringProviderSupplier;
    /**
     * Supplies the provider for the Vertx argument of the producer method.
     */
    private final Supplier<InjectableReferenceProvider> injectProviderSupplier1;

    public VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean(Supplier<InjectableBean> declaringProviderSupplier, Supplier<InjectableReferenceProvider> injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Declares EventBus, Object and Measured as the bean's types, loaded without
            // initialization through the context class loader.
            this.types = Sets.of(new Type[]{Class.forName("io.vertx.core.eventbus.EventBus", false, classLoader), Object.class, Class.forName("io.vertx.core.metrics.Measured", false, classLoader)});
        }
        catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "-FKKGj8jNqWRkbSaLVoqeZ3rOqw";
    }

    @Override
    public Object get() {
        return this;
    }

    private EventBus doCreate(CreationalContext<EventBus> creationalContext) {
        InjectableReferenceProvider declaringProvider = this.declaringProviderSupplier.get();
        // The cast requires the declaring provider to return a ClientProxy, which
        // VertxProducer_Bean.get does; arc_contextualInstance then yields the real VertxProducer,
        // so eventbus runs on it directly.
        VertxProducer producer = (VertxProducer)((ClientProxy)declaringProvider.get(new CreationalContextImpl((Contextual)this))).arc_contextualInstance();
        InjectableReferenceProvider providerSupplier = this.injectProviderSupplier1.get();
        // The child context ties any dependent objects created for the Vertx argument to this
        // bean's creational context, so they are released along with the EventBus instance.
        Vertx vertx = (Vertx)providerSupplier.get(CreationalContextImpl.child(providerSupplier, creationalContext));
        // The singleton context keeps this result, so later injections get the same EventBus.
        return producer.eventbus(vertx);
    }

    public EventBus create(CreationalContext<EventBus> creationalContext) {
        try {
            return this.doCreate(creationalContext);
        }
        catch (Exception e) {
            // Runtime exceptions pass through unchanged; only checked exceptions get a
            // CreationException wrapper.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public EventBus get(CreationalContext<EventBus> creationalContext) {
        InjectableContext context = Arc.container().getActiveContext((Class)this.getScope());
        // A fresh creational context tied to this bean is handed to the singleton context; the
        // creationalContext parameter is not used.
        return (EventBus)context.get(this, (CreationalContext)new CreationalContextImpl((Contextual)this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        // Calls the supplier each time, so it returns whatever bean the supplier currently yields.
        return this.declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return VertxProducer.class;
    }

    public Class<?> getImplementationClass() {
        return EventBus.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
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
        // Equality rests on the identifier alone, across any InjectableBean implementation.
        return this.getIdentifier().equals(((InjectableBean)obj).getIdentifier());
    }

    public int hashCode() {
        // A constant hash, consistent with equals because the identifier is fixed.
        return 1444548708;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows any throwable, such as a ClassNotFoundException from the constructor, without
        // wrapping or declaring it.
        throw (T) thrown;
    }
}
