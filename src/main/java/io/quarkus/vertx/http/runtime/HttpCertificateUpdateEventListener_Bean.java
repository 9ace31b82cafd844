/*
 * Describes the singleton HttpCertificateUpdateEventListener to the Arc container through its
 * types, scope, bean class and an identifier string. create builds a new listener.
 * get(CreationalContext) instead asks the active Singleton context for the instance, and that
 * context calls back into create when it holds none yet. Equality between bean descriptors rests
 * only on the identifier, and failures are rethrown unchecked.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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

public class HttpCertificateUpdateEventListener_Bean implements InjectableBean, Supplier
{
    private final Set types;

    public HttpCertificateUpdateEventListener_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // The listener class is loaded by name through the context class loader without
            // running its static initializers (false); the set also contains Object, so the bean
            // matches either type.
            this.types = Sets.of(new Object[]{Class.forName("io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener", false, contextClassLoader), Object.class});
        } catch (Throwable t) {
            // Any load failure, including the checked ClassNotFoundException, leaves the
            // constructor unchecked through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "EkMzsm_gmCE92NIJ57LNE_YW7g0";
    }

    @Override
    public Object get() {
        // As a Supplier the descriptor hands out itself, not a listener instance.
        return this;
    }

    private HttpCertificateUpdateEventListener doCreate(CreationalContext context) {
        // The creational context is not used; each call yields a fresh listener.
        return new HttpCertificateUpdateEventListener();
    }

    @Override
    public HttpCertificateUpdateEventListener create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // RuntimeExceptions pass through unchanged, while checked exceptions are wrapped
                // in CreationException so callers see a single unchecked type.
                if (e instanceof RuntimeException) {
                    throw (Throwable)e;
                } else {
                    throw (Throwable)(new CreationException(e));
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public HttpCertificateUpdateEventListener get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        // The passed creational context is ignored; a fresh one tied to this bean goes to the
        // Singleton context, which returns its existing instance or creates one.
        return (HttpCertificateUpdateEventListener)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return HttpCertificateUpdateEventListener.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Any InjectableBean carrying the same identifier counts as equal whatever its
                    // class; because hashCode is a constant, equal descriptors always hash alike.
                    return "EkMzsm_gmCE92NIJ57LNE_YW7g0".equals(((InjectableBean)other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 125102792;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T checks nothing, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
