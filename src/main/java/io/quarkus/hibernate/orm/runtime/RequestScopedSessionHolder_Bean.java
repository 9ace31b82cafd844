/*
 * Describes to the ArC container a request-scoped CLASS bean for RequestScopedSessionHolder that
 * has no injection points. create builds a plain holder. destroy calls the holder's own destroy
 * and then releases its creational context, logging any failure instead of throwing. get never
 * returns a holder; it hands out one client proxy that this bean builds lazily and shares with all
 * callers.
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

public class RequestScopedSessionHolder_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Filled by proxy() on first use. It is volatile so that a proxy written by one thread is seen
     * fully built by other threads.
     */
    private volatile RequestScopedSessionHolder_ClientProxy proxy;

    /**
     * No lock is taken, so concurrent first calls may each build a proxy, and the last write
     * stays. Every proxy is built from the same identifier, so each one refers to this bean.
     */
    private RequestScopedSessionHolder_ClientProxy proxy() {
        RequestScopedSessionHolder_ClientProxy v = proxy;
        if (v == null) {
            // The identifier must match getIdentifier, because the proxy uses it to look up this
            // bean in the container.
            v = new RequestScopedSessionHolder_ClientProxy("-tBJssjbVX9DJoI_0_gSOFPalEA");
            proxy = v;
        }
        return v;
    }

    public RequestScopedSessionHolder_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "-tBJssjbVX9DJoI_0_gSOFPalEA";
    }

    @Override
    public Object get() {
        return this;
    }

    private RequestScopedSessionHolder doCreate(CreationalContext creationalContext) {
        return new RequestScopedSessionHolder();
    }

    public RequestScopedSessionHolder create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public RequestScopedSessionHolder get(CreationalContext creationalContext) {
        // Returns the shared proxy and ignores the creational context. A holder is only ever built
        // through create.
        return proxy();
    }

    private void doDestroy(RequestScopedSessionHolder instance, CreationalContext creationalContext) {
        // The holder is cleaned up before release. If its destroy throws, release is skipped and
        // the catch in destroy logs the failure.
        instance.destroy();
        creationalContext.release();
    }

    public void destroy(Object instance, CreationalContext creationalContext) {
        try {
            doDestroy((RequestScopedSessionHolder) instance, creationalContext);
        } catch (Throwable e) {
            String message = "Error occurred while destroying instance of CLASS bean [types=[io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder]";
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
        return RequestScopedSessionHolder.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Equal to any InjectableBean with the same identifier. The fixed hashCode keeps hashing
        // consistent with this equality.
        return this == other || other instanceof InjectableBean && "-tBJssjbVX9DJoI_0_gSOFPalEA".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -2082817514;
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
