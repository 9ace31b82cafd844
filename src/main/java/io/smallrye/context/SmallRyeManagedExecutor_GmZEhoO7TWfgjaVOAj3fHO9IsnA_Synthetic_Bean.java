/*
 * Describes the application-scoped, default, synthetic bean for SmallRyeManagedExecutor to the Arc
 * container. A lookup through get(CreationalContext) returns one client proxy, created lazily and
 * cached. create builds the real instance by applying a provider function that ArcRecorder must
 * already hold under this bean's key. Identity rests on a fixed identifier string: equals compares
 * identifiers and hashCode is constant, and the proxy uses the same identifier to find this bean
 * again in the container.
 */
package io.smallrye.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean implements InjectableBean<SmallRyeManagedExecutor>, Supplier {
    /**
     * Bean types resolved in the constructor: ManagedExecutor, Object and SmallRyeManagedExecutor.
     */
    private final Set types;
    /**
     * Always empty; it is passed as the parameters of every synthetic creational context.
     */
    private final Map params;
    /**
     * Volatile, so a proxy stored by one thread is visible to the others.
     */
    private volatile SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy;

    private SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy() {
        SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy constructor looks this bean up in the container by identifier.
            proxy = new SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * As a Supplier, the object hands out itself.
     */
    public Object get() {
        return this;
    }

    public SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Class.forName with false loads the classes through the context class loader without
            // running their static initializers.
            types = Sets.of(Class.forName("org.eclipse.microprofile.context.ManagedExecutor", false, contextClassLoader), Object.class, Class.forName("io.smallrye.context.SmallRyeManagedExecutor", false, contextClassLoader));
        } catch (ClassNotFoundException e) {
            // sneakyThrow lets the checked ClassNotFoundException leave the constructor without
            // being wrapped.
            throw sneakyThrow(e);
        }
        params = Collections.emptyMap();
    }

    public SmallRyeManagedExecutor create(CreationalContext creationalContext) {
        return doCreate(creationalContext);
    }

    public SmallRyeManagedExecutor get(CreationalContext creationalContext) {
        // The creational context is ignored: callers get the shared proxy, and the proxy resolves
        // the real instance on each call.
        return proxy();
    }

    private SmallRyeManagedExecutor doCreate(CreationalContext creationalContext) {
        try {
            // Combines the container's creational context with the empty params and an empty map
            // for the provider function.
            SyntheticCreationalContext syntheticContext = new SyntheticCreationalContextImpl<>(creationalContext, params, Collections.emptyMap());
            SmallRyeManagedExecutor instance;
            try {
                instance = createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Any failure in the provider is wrapped with the bean identifier, so the message
                // names the bean.
                throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
            }
            // A normal-scoped bean must not yield null, because the proxy needs a real instance to
            // forward to.
            if (instance == null) {
                throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + toString());
            }
            return instance;
        } catch (Exception e) {
            throw e;
        }
    }

    private SmallRyeManagedExecutor createSynthetic(SyntheticCreationalContext syntheticCreationalContext) {
        try {
            // The provider is looked up on each creation; a null result means it has not been
            // registered yet, and the message below explains the init phases involved.
            Object function = ArcRecorder.syntheticBeanProviders.get("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8");
            if (function != null) {
                return (SmallRyeManagedExecutor) ((Function) function).apply(syntheticCreationalContext);
            }
            throw new CreationException("Synthetic bean instance for io.smallrye.context.SmallRyeManagedExecutor not initialized yet: io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        } catch (Exception e) {
            throw e;
        }
    }

    public String getIdentifier() {
        return "GmZEhoO7TWfgjaVOAj3fHO9IsnA";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeManagedExecutor.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public Class getImplementationClass() {
        return SmallRyeManagedExecutor.class;
    }

    public boolean equals(Object other) {
        return this == other ? true : (other != null ? (!(other instanceof InjectableBean) ? false : "GmZEhoO7TWfgjaVOAj3fHO9IsnA".equals(((InjectableBean) other).getIdentifier())) : false);
    }

    public int hashCode() {
        // The fixed value matches equals, because beans equal by identifier always get the same
        // hash.
        return -121388833;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows the given exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
