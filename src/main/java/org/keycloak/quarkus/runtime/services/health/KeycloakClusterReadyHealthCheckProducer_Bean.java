/*
 * Registers KeycloakClusterReadyHealthCheckProducer with ArC as an application-scoped bean.
 * Callers of get receive a client proxy instead of the instance; the proxy, built on first use
 * from this bean's identifier, looks the bean up again and forwards each call to the instance held
 * by the application context, which that context obtains through create. Equality follows the
 * identifier.
 */
package org.keycloak.quarkus.runtime.services.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The bean for the application-scoped class
 * <code>org.keycloak.quarkus.runtime.services.health.KeycloakClusterReadyHealthCheckProducer</code>,
 * which declares the {@link io.smallrye.health.api.AsyncHealthCheck} producer method
 * <code>createHealthCheck</code>.
 * 
 * References are handed out through a lazily created client proxy.
 */
public class KeycloakClusterReadyHealthCheckProducer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types: the producer class and Object only.
     */
    private final Set types;

    /**
     * Cached proxy; volatile so that once one thread assigns it, other threads see the assigned
     * proxy.
     */
    private volatile KeycloakClusterReadyHealthCheckProducer_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null test and the return use the same value; when
     * unset, builds a proxy and stores it.
     */
    private KeycloakClusterReadyHealthCheckProducer_ClientProxy proxy() {
        KeycloakClusterReadyHealthCheckProducer_ClientProxy v = proxy;
        if (v == null) {
            // Passing this bean's own identifier lets the proxy find this very bean through the
            // container.
            v = new KeycloakClusterReadyHealthCheckProducer_ClientProxy("t3dg5ctz5kJCy7uAddFU1n4hREg");
            proxy = v;
        }
        return v;
    }

    public KeycloakClusterReadyHealthCheckProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loaded through the thread context class loader without running static initializers;
            // failures leave through rethrow unchanged.
            this.types = Sets.of(
                    Class.forName("org.keycloak.quarkus.runtime.services.health.KeycloakClusterReadyHealthCheckProducer", false,
                            cl), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return KeycloakClusterReadyHealthCheckProducer.class;
    }

    @Override
    public String getIdentifier() {
        return "t3dg5ctz5kJCy7uAddFU1n4hREg";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public KeycloakClusterReadyHealthCheckProducer create(CreationalContext creationalContext) {
        try {
            // Plain constructor call; RuntimeException is rethrown as is and checked exceptions
            // are wrapped in CreationException.
            return new KeycloakClusterReadyHealthCheckProducer();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public KeycloakClusterReadyHealthCheckProducer get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a new instance; the contextual instance is reached
        // only when a call goes through the proxy.
        return this.proxy();
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself, as a supplier that callers cast to InjectableBean
        // must.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier is equal, whatever its identity.
            return Objects.equals(((InjectableBean) obj).getIdentifier(), "t3dg5ctz5kJCy7uAddFU1n4hREg");
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hash for every instance of this class, in line with identifier-based equals.
        return 1663335141;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Throws t unchanged, checked or not, because the cast to T is erased at run time.
        throw (T) t;
    }

}
