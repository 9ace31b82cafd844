/*
 * Describes to the ArC container a singleton bean of ResteasyReactiveViolationExceptionMapper,
 * exposed as its own class, as ExceptionMapper<ValidationException> and as Object. The constructor
 * resolves those types once. The container then calls get(CreationalContext), which asks the
 * active Singleton context for the instance, and that context calls create, which builds the
 * mapper with its no-argument constructor. Equality between beans rests only on the identifier
 * string.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ResteasyReactiveViolationExceptionMapper_Bean implements InjectableBean, Supplier {
    private final Set types;

    public ResteasyReactiveViolationExceptionMapper_Bean() {
        try {
            ClassLoader classLoader0 = Thread.currentThread().getContextClassLoader();
            // Classes are loaded through the thread context class loader with initialize set to
            // false, so no static initializers run here; a missing class raises
            // ClassNotFoundException, which the catch rethrows unchecked.
            Object properties = new Object[]{Class.forName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper", false, classLoader0), new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, classLoader0), new Type[]{Class.forName("jakarta.validation.ValidationException", false, classLoader0)}, (Type)null), Object.class};
            this.types = Sets.of((Object[])properties);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "lw_x-cgua8oyY1Me2VziVa1Jtkc";
    }

    public Object get() {
        return this;
    }

    private ResteasyReactiveViolationExceptionMapper doCreate(CreationalContext creationalContext) {
        ResteasyReactiveViolationExceptionMapper instance = new ResteasyReactiveViolationExceptionMapper();
        return instance;
    }

    public ResteasyReactiveViolationExceptionMapper create(CreationalContext creationalContext) {
        try {
            // Runtime exceptions pass through unchanged and only checked exceptions are wrapped in
            // CreationException, so callers always see an unchecked failure.
            return (ResteasyReactiveViolationExceptionMapper)doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public ResteasyReactiveViolationExceptionMapper get(CreationalContext creationalContext) {
        // The passed context is not used: a fresh CreationalContextImpl bound to this bean goes to
        // the singleton context, which returns the existing instance or calls create to make one.
        return (ResteasyReactiveViolationExceptionMapper)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ResteasyReactiveViolationExceptionMapper.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            // Two beans are equal when the other one is an InjectableBean reporting the same
            // identifier, whatever its class.
            return !(o instanceof InjectableBean) ? false : "lw_x-cgua8oyY1Me2VziVa1Jtkc".equals(((InjectableBean)o).getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed value keeps the hash stable for the whole life of the bean.
        return -752840164;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
