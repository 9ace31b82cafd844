/*
 * Describes the producer method getCurrent of CurrentVertxRequest, which exposes the current
 * RoutingContext as a request-scoped bean. create asks the declaring bean's provider for a
 * reference and unwraps that client proxy to reach the contextual CurrentVertxRequest. It returns
 * getCurrent's result and rejects null. Injections receive a lazily built client proxy instead.
 * Equality and hashing rest on the identifier string.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.ext.web.CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

public class CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The supplier is read again on every create and getDeclaringBean call; its result is never
     * cached here.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * volatile makes the lazily built proxy visible across threads. A race may build two proxies,
     * but both carry the same identifier.
     */
    private volatile CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy proxy;

    private CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy proxy() {
        CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy v = proxy;
        if (v == null) {
            v = new CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy("B-Ula3shMCMDHaWGRCHMTrs1SVo");
            proxy = v;
        }
        return v;
    }

    public CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Both types are loaded without initialization. Any failure is rethrown unchecked and
            // stops construction.
            this.types = Sets.of(Object.class, Class.forName("io.vertx.ext.web.RoutingContext", false, classLoader));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "B-Ula3shMCMDHaWGRCHMTrs1SVo";
    }

    @Override
    public Object get() {
        return this;
    }

    private RoutingContext doCreate(CreationalContext creationalContext) {
        // getDeclaringBean casts the same supplied object to InjectableBean, so that object must
        // implement both interfaces.
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The cast assumes the declaring provider returns a client proxy. arc_contextualInstance
        // then gives the real CurrentVertxRequest of the active request, not the proxy. The new
        // CreationalContextImpl is bound to this producer bean.
        Object declaringInstance = ((ClientProxy) declaringProvider.get(new CreationalContextImpl(this))).arc_contextualInstance();
        // Calls getCurrent on the unwrapped instance directly, so the call does not go back
        // through the proxy.
        RoutingContext result = ((CurrentVertxRequest) declaringInstance).getCurrent();
        // A normal-scoped producer must not return null. If no RoutingContext is set on the
        // current request's CurrentVertxRequest, creation fails here rather than returning null.
        if (result == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()");
        }
        return result;
    }

    /**
     * An IllegalProductException from doCreate is a RuntimeException, so it passes through
     * unwrapped. Only checked exceptions become CreationException.
     */
    public RoutingContext create(CreationalContext creationalContext) {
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
     * The creational context is ignored. Every injection gets the same proxy, which re-resolves
     * the RoutingContext for the current request.
     */
    public RoutingContext get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * The declaring bean is the CurrentVertxRequest bean that create unwraps.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    /**
     * The bean class is the declaring class CurrentVertxRequest, while getImplementationClass
     * reports the produced type, RoutingContext.
     */
    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public Class getImplementationClass() {
        return RoutingContext.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Equality depends only on the identifier, matching the rule used by the declaring bean's
        // descriptor.
        return this == other || other instanceof InjectableBean && "B-Ula3shMCMDHaWGRCHMTrs1SVo".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 963878363;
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
