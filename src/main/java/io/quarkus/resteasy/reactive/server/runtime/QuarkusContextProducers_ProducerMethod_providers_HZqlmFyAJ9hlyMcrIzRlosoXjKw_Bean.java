/*
 * Describes the ApplicationScoped bean for the Providers value returned by
 * QuarkusContextProducers.providers(). The supplier passed to the constructor yields the declaring
 * bean. doCreate() asks that bean for its QuarkusContextProducers instance and calls providers()
 * on it, rejecting null. get() never creates a value itself; it returns a lazily built client
 * proxy constructed with this bean's identifier. As in the declaring bean, checked creation
 * failures are wrapped in CreationException, and identity comes from the identifier string.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.ws.rs.ext.Providers;
import jakarta.ws.rs.ext.QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    /**
     * The field is volatile so that a proxy stored by one thread is visible to other threads
     * reading it.
     */
    private volatile QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy proxy;

    private QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the returned value refer to
        // the same proxy.
        QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy v = proxy;
        if (v == null) {
            v = new QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_ClientProxy(
                    "6qEDFBbmBnef8H-wC9OfhSbKbf8");
            proxy = v;
        }
        return v;
    }

    /**
     * The same supplier object is used two ways: it is cast to InjectableReferenceProvider in
     * doCreate() to obtain the declaring instance, and to InjectableBean in getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;

    public QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_Bean(Supplier producerFunction) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = producerFunction;
            // The bean is exposed as Object and Providers; the Providers interface is loaded
            // without initialization through the context class loader.
            this.types = Sets.of(Object.class, Class.forName("jakarta.ws.rs.ext.Providers", false, classLoader));
        } catch (Throwable e) {
            throw rethrow$(e);
        }

    }

    @Override
    public String getIdentifier() {
        return "6qEDFBbmBnef8H-wC9OfhSbKbf8";
    }

    @Override
    public Object get() {
        return this;
    }

    private Providers doCreate(CreationalContext arc$CreationalCtx) {

        // Each creation asks the declaring bean for its instance with a new creational context
        // owned by this bean.
        QuarkusContextProducers arc$producerBase = ((QuarkusContextProducers) ((InjectableReferenceProvider) declaringProviderSupplier
                .get()).get(new CreationalContextImpl(this)));

        Providers result = arc$producerBase.providers();
        // A null result is refused with IllegalProductException because the bean is normal scoped,
        // as the getScope() method shows.
        if (result == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers.providers()");
        }
        return result;
    }

    @Override
    public Providers create(CreationalContext arc$CreationalCtx) {
        try {
            try {
                return doCreate(arc$CreationalCtx);
            } catch (Exception e) {
                // Unchecked exceptions, including the IllegalProductException above, pass through
                // unwrapped; only checked exceptions become CreationException.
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
    public Providers get(CreationalContext arc$CreationalCtx) {
        // Callers receive the proxy rather than a created Providers, so create() is never reached
        // through this method.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return QuarkusContextProducers.class;
    }

    /**
     * The implementation class reported is the Providers interface itself, since the concrete type
     * comes from the producer at run time.
     */
    public Class getImplementationClass() {
        return Providers.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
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
            // As in the declaring bean, equality holds for any InjectableBean that reports this
            // identifier.
            return "6qEDFBbmBnef8H-wC9OfhSbKbf8".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1416593867;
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
