/*
 * Describes the application-scoped KeycloakBeanProducer bean to the ArC container. create builds a
 * plain instance, and the typed get hands out one lazily built client proxy that forwards to the
 * context's instance. The producer-method bean for KeycloakSession obtains this bean through a
 * supplier and unwraps that proxy to reach the real producer. Equality compares identifiers only.
 */
package org.keycloak.quarkus.runtime.integration.cdi;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class KeycloakBeanProducer_Bean implements InjectableBean<KeycloakBeanProducer>, Supplier {

    @Override
    public String getIdentifier() {
        return "197a0RwAKUf_kyQDC_joz0dX2UE";
    }

    @Override
    public Object get() {
        // Serving as its own Supplier, get() returns this descriptor, not a KeycloakBeanProducer.
        return this;
    }

    private KeycloakBeanProducer doCreate(CreationalContext<KeycloakBeanProducer> creationalContext) {
        return new KeycloakBeanProducer();
    }

    @Override
    public KeycloakBeanProducer create(CreationalContext<KeycloakBeanProducer> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            // Runtime exceptions keep their type; checked ones become CreationException.
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    /**
     * volatile publishes the proxy safely. A first-use race can build more than one proxy, and
     * each of them resolves its delegate from the same identifier.
     */
    private volatile KeycloakBeanProducer_ClientProxy proxy;

    private KeycloakBeanProducer_ClientProxy proxy() {
        KeycloakBeanProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KeycloakBeanProducer_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public KeycloakBeanProducer get(CreationalContext<KeycloakBeanProducer> creationalContext) {
        return proxy();
    }

    private final Set<Type> types;

    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return KeycloakBeanProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public KeycloakBeanProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The type set includes TransactionalSessionHandler, so injection points of that type
            // also resolve to this bean. Load failures are rethrown unwrapped.
            this.types = Sets.of(Class.forName("org.keycloak.quarkus.runtime.transaction.TransactionalSessionHandler", false, cl),Class.forName("org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer", false, cl),Object.class);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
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
            return this.getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant value, independent of the instance.
        return -1125407147;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable as it is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
