/*
 * Describes to the ArC container a request-scoped CLASS bean for
 * RequestScopedStatelessSessionHolder with no injection points. create builds a plain holder
 * through its no-argument constructor. destroy runs the holder's own destroy, then releases the
 * creational context, and only logs failures. get returns one shared
 * RequestScopedStatelessSessionHolder_ClientProxy, which fetches the holder from the request
 * context on each call.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class RequestScopedStatelessSessionHolder_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Built lazily by proxy(). It is volatile so that other threads see a fully constructed proxy
     * once it has been written.
     */
    private volatile RequestScopedStatelessSessionHolder_ClientProxy proxy;

    /**
     * No lock is taken: two first calls at the same moment may each construct a proxy, and the
     * later write wins. Both proxies look up the same bean by the same identifier.
     */
    private RequestScopedStatelessSessionHolder_ClientProxy proxy() {
        RequestScopedStatelessSessionHolder_ClientProxy v = proxy;
        if (v == null) {
            v = new RequestScopedStatelessSessionHolder_ClientProxy("cnxRhR-N40shJXbsKatj8mWN5pk");
            proxy = v;
        }
        return v;
    }

    public RequestScopedStatelessSessionHolder_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Class.forName with initialize set to false loads the holder class without running
            // its static initialisers. A failure here propagates unchanged through rethrow.
            this.types = Sets.of(Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder", false, classLoader), Object.class);
        } catch (Throwable e) {
            // The throw lets the compiler treat the final types field as assigned on every normal
            // path.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "cnxRhR-N40shJXbsKatj8mWN5pk";
    }

    @Override
    public Object get() {
        return this;
    }

    private RequestScopedStatelessSessionHolder doCreate(CreationalContext creationalContext) {
        return new RequestScopedStatelessSessionHolder();
    }

    public RequestScopedStatelessSessionHolder create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public RequestScopedStatelessSessionHolder get(CreationalContext creationalContext) {
        // Callers receive the proxy rather than a holder. The creational context argument plays no
        // part here.
        return proxy();
    }

    private void doDestroy(RequestScopedStatelessSessionHolder instance, CreationalContext creationalContext) {
        // The order matters: release runs only after the holder's destroy returns normally. If
        // destroy throws, release is skipped.
        instance.destroy();
        creationalContext.release();
    }

    public void destroy(Object instance, CreationalContext creationalContext) {
        try {
            doDestroy((RequestScopedStatelessSessionHolder) instance, creationalContext);
        } catch (Throwable e) {
            String message = "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder]";
            if (UncaughtExceptions.LOGGER.isDebugEnabled()) {
                UncaughtExceptions.LOGGER.error(message, e);
            } else {
                UncaughtExceptions.LOGGER.error(message + ": " + e);
            }
        }
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return RequestScopedStatelessSessionHolder.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Any InjectableBean that reports this identifier is equal. The constant hashCode matches
        // that rule.
        return this == other || other instanceof InjectableBean && "cnxRhR-N40shJXbsKatj8mWN5pk".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1049825048;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
