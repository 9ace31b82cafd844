/*
 * Describes the application-scoped KeycloakMain bean to the ArC container: its identifier, bean
 * types, scope and how instances are made. create builds a plain KeycloakMain, while the typed get
 * returns one shared client proxy. Callers therefore always go through the proxy, and the
 * container's application context decides which real instance serves them. Equality rests on the
 * fixed identifier rather than on object identity.
 */
package org.keycloak.quarkus.runtime;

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

public class KeycloakMain_Bean implements InjectableBean<KeycloakMain>, Supplier {

    @Override
    public String getIdentifier() {
        return "YWrzWVeE8jJe4B72Y00mYALwhtE";
    }

    @Override
    public Object get() {
        // As a Supplier, get() yields this descriptor itself rather than a KeycloakMain; the typed
        // get below returns the proxy.
        return this;
    }

    private KeycloakMain doCreate(CreationalContext<KeycloakMain> creationalContext) {
        return new KeycloakMain();
    }

    @Override
    public KeycloakMain create(CreationalContext<KeycloakMain> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged; only checked exceptions are wrapped in
            // CreationException.
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    /**
     * The volatile field makes a built proxy visible to other threads. Two threads racing on first
     * use may each build one, and the last write is kept.
     */
    private volatile KeycloakMain_ClientProxy proxy;

    private KeycloakMain_ClientProxy proxy() {
        KeycloakMain_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new KeycloakMain_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public KeycloakMain get(CreationalContext<KeycloakMain> creationalContext) {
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
        return KeycloakMain.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public KeycloakMain_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads each type through the context class loader
            // without running static initialisers. Any failure is rethrown unwrapped through
            // rethrow$.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.QuarkusApplication", false, cl),Object.class,Class.forName("org.keycloak.quarkus.runtime.KeycloakMain", false, cl));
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
        // A fixed value, so the hash never depends on object identity.
        return -1353818281;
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
