/*
 * Describes InvalidQueryParameterFilter to the ArC container so it can be looked up and injected
 * as a singleton request filter. The constructor resolves the bean's types once.
 * get(CreationalContext) asks the active Singleton context for the instance, and that context
 * calls create, which calls doCreate to build the filter with its no-argument constructor. Bean
 * identity rests only on the identifier string, which both equals and getIdentifier use.
 */
package org.keycloak.services.filters;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class InvalidQueryParameterFilter_Bean implements InjectableBean, Supplier {
    private final Set types;

    public InvalidQueryParameterFilter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loading with initialize set to false resolves the classes through the context class
            // loader without running their static initializers. The set holds the types the bean
            // can be resolved by.
            types = Sets.of(Class.forName("jakarta.ws.rs.container.ContainerRequestFilter", false, classLoader), Object.class, Class.forName("org.keycloak.services.filters.InvalidQueryParameterFilter", false, classLoader));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    public String getIdentifier() {
        return "WOuiewP5ReXqj_v_UIlfaiaesIc";
    }

    public Object get() {
        return this;
    }

    private InvalidQueryParameterFilter doCreate(CreationalContext context) {
        return new InvalidQueryParameterFilter();
    }

    public InvalidQueryParameterFilter create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged. Checked ones are wrapped in
            // CreationException, since create declares none.
            throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
        }
    }

    public InvalidQueryParameterFilter get(CreationalContext context) {
        // A fresh CreationalContextImpl is passed on each call. The singleton context decides
        // whether to call create or hand back an instance it already holds.
        return (InvalidQueryParameterFilter)((Context)Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 10;
    }

    public Class getBeanClass() {
        return InvalidQueryParameterFilter.class;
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
            // Any InjectableBean that reports the same identifier counts as equal, whatever its
            // class.
            return !(other instanceof InjectableBean) ? false : "WOuiewP5ReXqj_v_UIlfaiaesIc".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return -567898010;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
