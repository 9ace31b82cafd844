/*
 * Describes an application-scoped bean that produces a ServerJacksonMessageBodyReader built around
 * an Instance<ObjectMapper>. The constructor resolves the bean's types and prepares a supplier for
 * the Instance provider. doCreate pulls the Instance from that provider in a child creational
 * context and passes it to the reader's constructor. get(CreationalContext) hands out a lazily
 * built client proxy rather than the reader. The proxy looks up the real instance in the
 * application context on each call, so create runs only when that context needs a new instance.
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

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ServerJacksonMessageBodyReader_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Cached client proxy; it is volatile so that a proxy written by one thread is fully visible
     * to other threads.
     */
    private volatile ServerJacksonMessageBodyReader_ClientProxy proxy;

    private ServerJacksonMessageBodyReader_ClientProxy proxy() {
        ServerJacksonMessageBodyReader_ClientProxy proxy = this.proxy;
        // No lock guards this check, so concurrent first calls can each build a proxy, and the
        // last write is kept. Every proxy targets the same bean by identifier, so each one reaches
        // the same contextual instance.
        if (proxy == null) {
            proxy = new ServerJacksonMessageBodyReader_ClientProxy("eEH1m8_gjWPFGAKhO4A_dNi681o");
            this.proxy = proxy;
        }

        return proxy;
    }

    private final Supplier injectProviderSupplier1;

    public ServerJacksonMessageBodyReader_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Provides the Instance<ObjectMapper> constructor argument
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, Thread.currentThread().getContextClassLoader())}, null), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
            // Lists the abstract reader superclasses, MessageBodyReader<Object>,
            // ServerMessageBodyReader<Object> and Object, so injection points of any of these
            // types can match this bean.
            this.types = (Set)Sets.of(new Type[]{Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.AbstractServerJacksonMessageBodyReader", false, contextClassLoader), Class.forName("org.jboss.resteasy.reactive.common.providers.serialisers.AbstractJsonMessageBodyReader", false, contextClassLoader), new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.MessageBodyReader", false, contextClassLoader), new Type[]{Object.class}, null), Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader", false, contextClassLoader), new ParameterizedTypeImpl(Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyReader", false, contextClassLoader), new Type[]{Object.class}, null), Object.class});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "eEH1m8_gjWPFGAKhO4A_dNi681o";
    }

    public Object get() {
        return this;
    }

    private ServerJacksonMessageBodyReader doCreate(CreationalContext context) {
        Object provider = this.injectProviderSupplier1.get();
        // The child context records objects created for the Instance under the reader's creational
        // context, so they are released together with it.
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
        Object mappers = ((InjectableReferenceProvider)provider).get(childContext);
        return new ServerJacksonMessageBodyReader((Instance)mappers);
    }

    public ServerJacksonMessageBodyReader create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    // Checked exceptions become CreationException; runtime exceptions and errors
                    // escape unchanged through the outer catch.
                    throw new CreationException(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ServerJacksonMessageBodyReader get(CreationalContext context) {
        // Injection always receives the proxy, never the reader itself.
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ServerJacksonMessageBodyReader.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality depends only on the identifier, matching any InjectableBean that reports
            // it.
            return !(other instanceof InjectableBean) ? false : "eEH1m8_gjWPFGAKhO4A_dNi681o".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return -2133215034;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
