/*
 * Describes to the ArC container a singleton bean for KeycloakLogFilter.KeycloakFileLogFilter.
 * When a reference is requested, get asks the active Singleton context, and the context calls
 * create, which builds the single instance through its no-argument constructor. Two bean objects
 * are equal when their identifiers match.
 */
package org.keycloak.quarkus.runtime.logging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.logging.Filter;

/**
 * The bean for the singleton log filter
 * <code>org.keycloak.quarkus.runtime.logging.KeycloakLogFilter.KeycloakFileLogFilter</code>.
 * 
 * Instances are created reflectively and held by the singleton context.
 */
public class KeycloakLogFilter_KeycloakFileLogFilter_Bean implements InjectableBean, Supplier {

    /**
     * Bean types offered for injection: Filter, KeycloakLogFilter, the file filter class and
     * Object; set order carries no meaning.
     */
    private final Set types;

    public KeycloakLogFilter_KeycloakFileLogFilter_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loading goes through the thread context class loader without initializing the
            // classes, so no static initializer runs; a lookup failure leaves through rethrow as
            // the original exception.
            this.types = Sets.of(Filter.class, Class.forName("org.keycloak.quarkus.runtime.logging.KeycloakLogFilter", false, cl),
                    Object.class, Class.forName("org.keycloak.quarkus.runtime.logging.KeycloakLogFilter$KeycloakFileLogFilter",
                            false, cl));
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
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return KeycloakLogFilter.KeycloakFileLogFilter.class;
    }

    @Override
    public String getIdentifier() {
        return "gjMUlcU-2s6sx7bRD5UuajdgRHo";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public KeycloakLogFilter.KeycloakFileLogFilter create(CreationalContext creationalContext) {
        try {
            // Reflective call of the no-argument constructor. A RuntimeException is thrown as is;
            // a checked exception becomes a CreationException; Errors propagate uncaught.
            return (KeycloakLogFilter.KeycloakFileLogFilter) Reflections.newInstance(KeycloakLogFilter.KeycloakFileLogFilter.class,
                    new Class[0], new Object[0]);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public KeycloakLogFilter.KeycloakFileLogFilter get(CreationalContext creationalContext) {
        // The Singleton context keeps the one instance: it returns the stored object or builds it
        // on first request via create, passing a new creational context whose owner is this bean.
        return (KeycloakLogFilter.KeycloakFileLogFilter) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean, not the filter.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof InjectableBean) {
            // Equal to any InjectableBean with the same identifier, regardless of its class or
            // identity.
            return Objects.equals(((InjectableBean) obj).getIdentifier(), "gjMUlcU-2s6sx7bRD5UuajdgRHo");
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, so every instance of this class hashes alike, matching equals, which
        // compares identifiers only.
        return 1369845429;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Rethrows t as it is, even a checked exception, because the cast to T is erased at run
        // time; the declared RuntimeException return exists so callers can write throw rethrow(t).
        throw (T) t;
    }

}
