/*
 * Registers the Jackson writer of server responses as an application-scoped bean, giving the
 * container its identifier, its scope, the types it can be injected as, and a way to build the
 * real writer. In the constructor, a provider supplier for Instance<ObjectMapper> is built, and a
 * second supplier, which yields the Providers dependency, is taken from the caller. create
 * resolves both and hands them to the writer's constructor. Injection points receive a client
 * proxy from get(CreationalContext), which is created on first request and then reused. The proxy
 * asks the application context for the real instance on each call.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.ext.Providers;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * @see FullyFeaturedServerJacksonMessageBodyWriter
 */
public class FullyFeaturedServerJacksonMessageBodyWriter_Bean implements InjectableBean, Supplier {

    /**
     * Bean types set once in the constructor and returned directly by getTypes.
     */
    private final Set types;

    /**
     * Stays null until proxy() first runs; it is volatile so that a proxy stored by one thread is
     * seen by the others.
     */
    private volatile FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy;

    /**
     * The Providers dependency's supplier, received through the constructor.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * The Instance<ObjectMapper> dependency's supplier, built in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Creates the proxy from this bean's identifier on the first call and keeps it. A single read
     * into a local keeps the check and the return consistent.
     */
    private FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy() {
        FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy = this.proxy;
        if (proxy != null) {
            return proxy;
        }
        proxy = new FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy("_xcX7uOREhEmP_sqA6ZnkKwROAU");
        this.proxy = proxy;
        return proxy;
    }

    public FullyFeaturedServerJacksonMessageBodyWriter_Bean(@SuppressWarnings("rawtypes") Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Loads each class without initializing it, through the thread context class loader.
            Type[] typeArgs1 = new Type[] {
                    (Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false,
                            Thread.currentThread().getContextClassLoader())) };
            // The injection point's type is Instance<ObjectMapper>, which lets the writer look up
            // ObjectMapper beans when needed rather than get one at construction.
            Type reflectionType1 = (new ParameterizedTypeImpl((Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader())), typeArgs1, null));
            Set qualifiers1 = Set.of();
            InstanceProvider localProvider1 = new InstanceProvider(
                    reflectionType1, qualifiers, null, qualifiers1, null, 0, false);
            // Wrapped in a FixedValueSupplier, so both dependencies are read through Supplier.get
            // in doCreate.
            injectProviderSupplier1 = new FixedValueSupplier(localProvider1);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Besides the writer class, ServerMessageBodyWriter<Object>, MessageBodyWriter<Object>
            // and Object, the set contains AllWriteableMessageBodyWriter and AllWriteableMarker,
            // so lookups by those marker types can also match this bean.
            types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.MessageBodyWriter", false, cl),
                    new java.lang.reflect.Type[] { Object.class }, null),
                    Class.forName(
                            "org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter$AllWriteableMessageBodyWriter",
                            false, cl),
                    Class.forName("org.jboss.resteasy.reactive.common.types.AllWriteableMarker", false, cl),
                    Class.forName(
                            "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter",
                            false, cl),
                    new ParameterizedTypeImpl(Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter",
                            false, cl),
                            new java.lang.reflect.Type[] { Object.class }, null),
                    Object.class);
        } catch (Throwable t) {
            // The original Throwable, for example a ClassNotFoundException, leaves the constructor
            // unwrapped.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "_xcX7uOREhEmP_sqA6ZnkKwROAU";
    }

    /**
     * Supplier view of the bean, returning this same object every time.
     */
    public Object get() {
        return this;
    }

    /**
     * Instance is resolved first and Providers second, matching the writer constructor's
     * parameters. Each provider is called with a child of the incoming creational context.
     */
    private FullyFeaturedServerJacksonMessageBodyWriter doCreate(CreationalContext context) {
        InjectableReferenceProvider p1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContext ctx1 = CreationalContextImpl.child(p1, (CreationalContext) context);
        Instance r1 = (Instance) p1.get(ctx1);
        InjectableReferenceProvider p2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        CreationalContext ctx2 = CreationalContextImpl.child(p2, (CreationalContext) context);
        Providers r2 = (Providers) p2.get(ctx2);
        FullyFeaturedServerJacksonMessageBodyWriter t = new FullyFeaturedServerJacksonMessageBodyWriter(r1, r2);
        return t;
    }

    /**
     * A RuntimeException is rethrown unchanged, and any other exception becomes the cause of a
     * CreationException.
     */
    public FullyFeaturedServerJacksonMessageBodyWriter create(CreationalContext cc) {
        try {
            return doCreate(cc);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * Hands out the cached proxy and does not use the context. The writer itself is created only
     * when the proxy first needs a delegate.
     */
    public FullyFeaturedServerJacksonMessageBodyWriter get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return FullyFeaturedServerJacksonMessageBodyWriter.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Compares identifiers only, so another InjectableBean object with this identifier is equal to
     * this one.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "_xcX7uOREhEmP_sqA6ZnkKwROAU".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * Constant hash, identical for all instances of this class.
     */
    public int hashCode() {
        return -1585555272;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Because the cast to T is unchecked and T resolves to RuntimeException at the call, a checked
     * Throwable is thrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
