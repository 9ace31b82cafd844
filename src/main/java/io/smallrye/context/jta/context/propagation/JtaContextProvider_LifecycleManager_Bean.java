/*
 * Describes the LifecycleManager to the ArC container as an application-scoped bean. It reports
 * the bean's types, scope, class and identifier, and builds new instances with the no-argument
 * constructor. Injection points get a single lazily built client proxy instead of the instance.
 * When the container destroys an instance, destroy unwraps it, calls shutdown and releases its
 * creational context, and logs any failure rather than propagating it. The identifier string links
 * this descriptor, its proxy and equals.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class JtaContextProvider_LifecycleManager_Bean implements InjectableBean, Supplier {

    /**
     * Set once in the constructor to Object plus LifecycleManager; getTypes returns this same set.
     */
    private final Set types;
    @Override
    public String getIdentifier() {
        // The same literal is passed to the proxy and compared in equals, so all three must stay
        // identical.
        return "wSCUtUqFeD_yXgzZhAmN1N5RwlU";
    }
    @Override
    public Object get() {
        return this;
    }
    /**
     * Unwrapping makes shutdown run on the real contextual instance. If shutdown throws, release
     * is skipped and the error is only logged.
     */
    public void destroy(JtaContextProvider.LifecycleManager instance, CreationalContext context) {
        try {
            
                JtaContextProvider.LifecycleManager instance$inst = instance;
                ClientProxy.unwrap(instance$inst).shutdown();
                context.release();
        } catch (Throwable e) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug logging the stack trace is kept; otherwise only the message and the
            // exception's toString are logged.
            if (logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of CLASS bean [types=[io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager]", e);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("Error occurred while destroying instance of CLASS bean [types=[io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager, java.lang.Object], qualifiers=[@Any, @Default], target=io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager]");
                builder.append(": ");
                builder.append(e);
                logger.error(builder.toString());
            }
        }
    }
    @Override
    public void destroy(Object instance, CreationalContext context) {
        destroy((JtaContextProvider.LifecycleManager) instance, context);
    }
    /**
     * Checked exceptions are wrapped in CreationException, while runtime exceptions pass through
     * unchanged.
     */
    public JtaContextProvider.LifecycleManager create(CreationalContext context) {
        try {
            return new JtaContextProvider.LifecycleManager();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }
    public Set getTypes() {
        return types;
    }
    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }
    public Class getBeanClass() {
        return JtaContextProvider.LifecycleManager.class;
    }
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Volatile publishes the proxy to other threads without a lock, so concurrent first calls to
     * proxy() may each build one.
     */
    private volatile JtaContextProvider_LifecycleManager_ClientProxy proxy;

    private JtaContextProvider_LifecycleManager_ClientProxy proxy() {
        JtaContextProvider_LifecycleManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new JtaContextProvider_LifecycleManager_ClientProxy("wSCUtUqFeD_yXgzZhAmN1N5RwlU");
            this.proxy = proxy;
        }
        return proxy;
    }
    public JtaContextProvider.LifecycleManager get(CreationalContext creationalContext) {
        // Callers receive the proxy; the container produces the real instance separately through
        // create.
        return proxy();
    }
    public JtaContextProvider_LifecycleManager_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The class is loaded without initialising it; any failure is rethrown as is through
            // rethrow, without wrapping.
            types = Sets.of(Object.class, Class.forName("io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager", false, cl));
            
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (o instanceof InjectableBean) {
                // Equality rests only on the identifier, so any InjectableBean reporting the same
                // identifier counts as equal.
                return "wSCUtUqFeD_yXgzZhAmN1N5RwlU".equals(((InjectableBean) o).getIdentifier());
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return -1342239904;
    }
    
    @Override
    public String toString() {
        return Beans.toString(this);
    }
    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T{
        throw (T)x;
    }
}
