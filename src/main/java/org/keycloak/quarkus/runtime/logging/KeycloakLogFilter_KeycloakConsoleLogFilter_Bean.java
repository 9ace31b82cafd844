/*
 * Describes to the ArC container a singleton bean whose instances are
 * KeycloakLogFilter.KeycloakConsoleLogFilter objects. A reference request goes to get, which
 * defers to the active Singleton context, and that context calls create to build the one instance
 * with the no-argument constructor. Equality and hashing rest on the fixed identifier, not on
 * object identity.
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
 * <code>org.keycloak.quarkus.runtime.logging.KeycloakLogFilter.KeycloakConsoleLogFilter</code>.
 * 
 * Instances are created reflectively and held by the singleton context.
 */
public class KeycloakLogFilter_KeycloakConsoleLogFilter_Bean implements InjectableBean, Supplier {

    /**
     * Bean types under which the filter can be injected: java.util.logging.Filter,
     * KeycloakLogFilter, the console filter class and Object. The set is fixed once the
     * constructor finishes.
     */
    private final Set types;

    public KeycloakLogFilter_KeycloakConsoleLogFilter_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Classes load through the thread context class loader with initialize set to false,
            // so their static initializers do not run here; a missing class raises
            // ClassNotFoundException, which rethrow passes on unwrapped.
            this.types = Sets.of(Filter.class, Class.forName("org.keycloak.quarkus.runtime.logging.KeycloakLogFilter",
                            false, cl), Class.forName("org.keycloak.quarkus.runtime.logging.KeycloakLogFilter$KeycloakConsoleLogFilter",
                            false, cl), Object.class);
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
        return KeycloakLogFilter.KeycloakConsoleLogFilter.class;
    }

    @Override
    public String getIdentifier() {
        return "3EzLqUYKtPYV-Gic99clkWBJVI0";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public KeycloakLogFilter.KeycloakConsoleLogFilter create(CreationalContext creationalContext) {
        try {
            // Calls the no-argument constructor reflectively. Runtime exceptions pass through
            // unchanged, checked ones are wrapped in CreationException, and Errors are not caught
            // at all.
            return (KeycloakLogFilter.KeycloakConsoleLogFilter) Reflections.newInstance(KeycloakLogFilter.KeycloakConsoleLogFilter.class,
                    new Class[0], new Object[0]);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public KeycloakLogFilter.KeycloakConsoleLogFilter get(CreationalContext creationalContext) {
        // Does not call create itself: the Singleton context returns the instance it already holds
        // or builds it on first request, using a fresh creational context owned by this bean.
        return (KeycloakLogFilter.KeycloakConsoleLogFilter) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself, not a filter instance.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, even a different
            // object.
            return Objects.equals(((InjectableBean) obj).getIdentifier(), "3EzLqUYKtPYV-Gic99clkWBJVI0");
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike, in step with equals
        // comparing identifiers.
        return 2041035609;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws t unchanged whether checked or not: the cast to T is erased, so no checked-exception
     * rule applies at run time. The RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
