/*
 * Describes a request-scoped producer-method bean of HttpServerRequest to the Arc container, named
 * "vertxRequest" and qualified with Default, Any and Named. Callers that inject it go through get,
 * which hands out a single client proxy that is built on first use. When the request context needs
 * a real instance it calls create. doCreate then obtains the declaring CurrentRequestProducer and
 * a RoutingContext from the two suppliers and calls getCurrentRequest with that routing context. A
 * null result is rejected, because a normal-scoped bean needs an actual instance behind its proxy.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.http.CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.inject.Named_ArcAnnotationLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * This class is a generated {@link InjectableBean}.
 */
public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean
        implements InjectableBean<HttpServerRequest>, Supplier {

    /**
     * The types an injection point may request to receive this bean: StreamBase,
     * ReadStream<Buffer>, Object and HttpServerRequest.
     */
    private final Set<Type> types;

    private final Set<Annotation> qualifiers;

    /**
     * The field is volatile so that a proxy written by one thread is seen fully built by other
     * threads.
     */
    private volatile CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy;

    private CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return act on the same
        // reference.
        CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy(
                    "MwQBdZVa7qXkttunPJUnI2rPEEI");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Both dependencies are held as suppliers, so the beans are looked up only when doCreate or
     * getDeclaringBean runs, not when this bean is constructed.
     */
    private final Supplier<InjectableBean<CurrentRequestProducer>> declaringProviderSupplier;

    private final Supplier<InjectableBean<RoutingContext>> injectProviderSupplier1;

    @SuppressWarnings("unchecked")
    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean(
            Supplier<InjectableBean<?>> declaringProviderSupplier,
            Supplier<InjectableBean<?>> injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // These raw casts narrow the wildcard suppliers to the typed fields without a check. A
            // supplier of the wrong kind would fail only later, at a cast in doCreate.
            this.declaringProviderSupplier = (Supplier) declaringProviderSupplier;
            this.injectProviderSupplier1 = (Supplier) injectProviderSupplier1;
            // Each class is loaded without initialization through the context class loader.
            // ReadStream is recorded as parameterized with Buffer.
            this.types = Sets.of(Class.forName("io.vertx.core.streams.StreamBase", false, cl),
                    new ParameterizedTypeImpl(Class.forName("io.vertx.core.streams.ReadStream", false, cl),
                            new Type[] { Class.forName("io.vertx.core.buffer.Buffer", false, cl) }, null),
                    Object.class,
                    Class.forName("io.vertx.core.http.HttpServerRequest", false, cl));
            this.qualifiers = Sets.of(
                    Default.Literal.INSTANCE, Any.Literal.INSTANCE,
                    new Named_ArcAnnotationLiteral("vertxRequest"));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "MwQBdZVa7qXkttunPJUnI2rPEEI";
    }

    @Override
    public Object get() {
        return this;
    }

    private HttpServerRequest doCreate(CreationalContext<HttpServerRequest> creationalContext) {
        // The declaring instance is fetched through its bean's own get, with a new context that is
        // not linked to creationalContext.
        InjectableBean<CurrentRequestProducer> declaringBean = declaringProviderSupplier.get();
        CreationalContextImpl<?> declaringContext = new CreationalContextImpl<>(this);
        Object declaringInstance = ((InjectableReferenceProvider) declaringBean).get((CreationalContext) declaringContext);
        InjectableBean<RoutingContext> routingContextBean = injectProviderSupplier1.get();
        // The RoutingContext context is created as a child of creationalContext, which ties
        // whatever that lookup creates to this product's creational context.
        CreationalContextImpl<RoutingContext> routingContextContext = CreationalContextImpl.child((InjectableReferenceProvider) routingContextBean,
                creationalContext);
        Object routingContext = ((InjectableReferenceProvider) routingContextBean).get((CreationalContext<RoutingContext>) routingContextContext);
        HttpServerRequest currentRequest = ((CurrentRequestProducer) declaringInstance).getCurrentRequest((RoutingContext) routingContext);
        // An IllegalProductException is thrown here, so null never reaches the request context.
        if (currentRequest == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: " +
                    "io.quarkus.vertx.http.runtime.CurrentRequestProducer.getCurrentRequest()");
        }
        return currentRequest;
    }

    @Override
    public HttpServerRequest create(CreationalContext<HttpServerRequest> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // As in other beans, runtime exceptions pass through unchanged and checked ones become
            // a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public HttpServerRequest get(CreationalContext<HttpServerRequest> creationalContext) {
        // get never calls create. Every injection receives the same proxy, and calls on that proxy
        // go to the instance held by the current request context.
        return (HttpServerRequest) proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public String getName() {
        return "vertxRequest";
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        // The declaring bean is resolved from the supplier on each call rather than cached.
        return (InjectableBean<?>) declaringProviderSupplier.get();
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public Class<?> getBeanClass() {
        return CurrentRequestProducer.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return HttpServerRequest.class;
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
            // Equality depends only on the identifier, so any InjectableBean reporting this
            // identifier is equal to this one.
            return "MwQBdZVa7qXkttunPJUnI2rPEEI".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -180405587;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Lets checked exceptions pass through without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
