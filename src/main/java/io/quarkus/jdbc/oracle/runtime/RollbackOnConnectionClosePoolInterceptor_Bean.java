/*
 * Describes to the ArC container an application-scoped bean for
 * RollbackOnConnectionClosePoolInterceptor, exposed under AgroalPoolInterceptor, its own class and
 * Object; only a type set is built here. create makes a plain instance, and get(CreationalContext)
 * returns one lazily built client proxy that forwards to the contextual instance. Two beans
 * compare equal exactly when their identifier strings match.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class RollbackOnConnectionClosePoolInterceptor_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Volatile so other threads see the proxy fully built once it is stored; a race on null can
     * build two, and the later write is kept.
     */
    private volatile RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy;

    private RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy() {
        RollbackOnConnectionClosePoolInterceptor_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RollbackOnConnectionClosePoolInterceptor_ClientProxy("P6_JfdNzHSPNY2roCrXTmA9owUY");
            this.proxy = proxy;
        }
        return proxy;
    }

    public RollbackOnConnectionClosePoolInterceptor_Bean() {
        try {
            // Type names resolve through the context class loader without class initialization;
            // any throwable, checked or not, leaves the constructor unchecked via rethrow$.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Types
            Set types = ((Set) (Sets.of(Class.forName("io.agroal.api.AgroalPoolInterceptor", false, classLoader), Class
                    .forName("io.quarkus.jdbc.oracle.runtime.RollbackOnConnectionClosePoolInterceptor", false, classLoader),
                    Object.class)));
            this.types = types;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "P6_JfdNzHSPNY2roCrXTmA9owUY";
    }

    /**
     * As a Supplier, the bean yields itself.
     */
    public Object get() {
        return this;
    }

    private RollbackOnConnectionClosePoolInterceptor doCreate(CreationalContext creationalContext) {
        return new RollbackOnConnectionClosePoolInterceptor();
    }

    /**
     * Unchecked exceptions from doCreate propagate untouched; checked ones are wrapped in
     * CreationException.
     */
    public RollbackOnConnectionClosePoolInterceptor create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception wrapped) {
            if (wrapped instanceof RuntimeException) {
                throw (RuntimeException) wrapped;
            }
            throw new CreationException((Throwable) wrapped);
        }
    }

    /**
     * Hands out the same proxy on each call once it exists, ignoring the creational context.
     */
    public RollbackOnConnectionClosePoolInterceptor get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RollbackOnConnectionClosePoolInterceptor.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean, of any class, with this identifier counts as equal.
        if (other instanceof InjectableBean) {
            return "P6_JfdNzHSPNY2roCrXTmA9owUY".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1186921396;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
