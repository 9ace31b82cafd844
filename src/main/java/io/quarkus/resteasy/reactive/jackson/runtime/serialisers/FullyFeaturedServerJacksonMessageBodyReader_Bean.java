/*
 * Registers the Jackson reader of server request bodies as an application-scoped bean, telling the
 * container its identifier, scope and the types it can be injected as, and how to build the real
 * reader. The constructor prepares two provider suppliers: one built here for
 * Instance<ObjectMapper>, and one passed in that yields the Providers dependency. create resolves
 * both and passes them to the reader's constructor. Injection points get a client proxy from
 * get(CreationalContext), built on first use and cached. That proxy asks the application context
 * for the real instance on each call.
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
 * @see FullyFeaturedServerJacksonMessageBodyReader
 */
public class FullyFeaturedServerJacksonMessageBodyReader_Bean implements InjectableBean, Supplier {

    /**
     * Filled once in the constructor and returned as-is by getTypes; a lookup by any type in this
     * set can match this bean.
     */
    private final Set types;

    /**
     * Null until proxy() first runs; volatile so that other threads see a proxy stored by one
     * thread.
     */
    private volatile FullyFeaturedServerJacksonMessageBodyReader_ClientProxy proxy;

    /**
     * Supplies the provider for the Instance<ObjectMapper> dependency, which the constructor
     * builds.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the provider for the Providers dependency; it comes from the caller, and doCreate
     * casts what it yields to InjectableReferenceProvider.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Builds the proxy with this bean's identifier, so the proxy can find the bean in the
     * container. The field is read into a local once, so the null check and the return see the
     * same value.
     */
    private FullyFeaturedServerJacksonMessageBodyReader_ClientProxy proxy() {
        FullyFeaturedServerJacksonMessageBodyReader_ClientProxy proxy = this.proxy;
        if (proxy != null) {
            return proxy;
        }
        proxy = new FullyFeaturedServerJacksonMessageBodyReader_ClientProxy("WDpeBxED5Z16J50xZJ_B4i5WINI");
        this.proxy = proxy;
        return proxy;
    }

    public FullyFeaturedServerJacksonMessageBodyReader_Bean(@SuppressWarnings("rawtypes") Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Class.forName is called with initialize set to false and the thread context class
            // loader, so naming a type here does not run its static initializers.
            Type[] typeArgs1 = new Type[] {
                    (Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false,
                            Thread.currentThread().getContextClassLoader())) };
            // The injection point's type is Instance<ObjectMapper>, so the reader receives a
            // handle through which ObjectMapper beans can be looked up, not one mapper resolved up
            // front.
            Type reflectionType1 = (new ParameterizedTypeImpl((Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader())), typeArgs1, null));
            Set qualifiers1 = Set.of();
            InstanceProvider localProvider1 = new InstanceProvider(
                    reflectionType1, qualifiers, null, qualifiers1, null, 0, false);
            // Wrapped so that doCreate reaches both dependencies the same way, through
            // Supplier.get.
            injectProviderSupplier1 = new FixedValueSupplier(localProvider1);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // The types are the reader class, its two abstract superclasses,
            // MessageBodyReader<Object>, ServerMessageBodyReader<Object> and Object.
            types = Sets
                    .of(Class.forName(
                            "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader",
                            false,
                            cl),
                            Class.forName(
                                    "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.AbstractServerJacksonMessageBodyReader",
                                    false,
                                    cl),
                            Class.forName(
                                    "org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader",
                                    false,
                                    cl),
                            (new ParameterizedTypeImpl(
                                    Class.forName("jakarta.ws.rs.ext.MessageBodyReader", false, cl),
                                    new java.lang.reflect.Type[] { Object.class }, null)),
                            (new ParameterizedTypeImpl(
                                    Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyReader",
                                            false, cl),
                                    new java.lang.reflect.Type[] { Object.class }, null)),
                            Object.class);
        } catch (Throwable t) {
            // Throws the caught Throwable unchanged, so a ClassNotFoundException from
            // Class.forName escapes unwrapped. The throw keyword only satisfies the compiler.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "WDpeBxED5Z16J50xZJ_B4i5WINI";
    }

    /**
     * Lets the bean serve as a Supplier of itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Resolves the dependencies in the order of the reader's constructor parameters, Instance
     * first and then Providers. Each one is resolved under its own child of the given creational
     * context.
     */
    private FullyFeaturedServerJacksonMessageBodyReader doCreate(CreationalContext context) {
        InjectableReferenceProvider p1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        CreationalContext ctx1 = CreationalContextImpl.child(p1, (CreationalContext) context);
        Instance r1 = (Instance) p1.get(ctx1);
        InjectableReferenceProvider p2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
        CreationalContext ctx2 = CreationalContextImpl.child(p2, (CreationalContext) context);
        Providers r2 = (Providers) p2.get(ctx2);
        FullyFeaturedServerJacksonMessageBodyReader t = new FullyFeaturedServerJacksonMessageBodyReader(r1, r2);
        return t;
    }

    /**
     * Unchecked exceptions pass through as they are, and checked ones are wrapped in
     * CreationException.
     */
    public FullyFeaturedServerJacksonMessageBodyReader create(CreationalContext cc) {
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
     * Returns the shared client proxy, not a new reader, and ignores the context argument. The
     * real instance is obtained only when a proxy method is called.
     */
    public FullyFeaturedServerJacksonMessageBodyReader get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return FullyFeaturedServerJacksonMessageBodyReader.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality is by identifier alone, so any other InjectableBean that reports the same
     * identifier counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "WDpeBxED5Z16J50xZJ_B4i5WINI".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed constant, the same for every instance of this class.
     */
    public int hashCode() {
        return 1389681894;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * At the call site T is inferred as RuntimeException, so no checked exception has to be
     * declared. The cast is unchecked, so the original object is thrown.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
