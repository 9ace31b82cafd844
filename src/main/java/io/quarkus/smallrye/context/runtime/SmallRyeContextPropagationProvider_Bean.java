/*
 * Describes SmallRyeContextPropagationProvider to the Arc container by reporting its identifier,
 * types and bean class. It creates instances with the provider's no-argument constructor. Each
 * get(ctx) call builds a fresh instance, and when the caller's creational context has dependent
 * instances, the new object is registered with that parent context. Equality rests only on the
 * identifier string, so any InjectableBean that reports the same identifier counts as equal.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class SmallRyeContextPropagationProvider_Bean implements InjectableBean<SmallRyeContextPropagationProvider>, Supplier<Object>
{


    /**
     * The bean types, the provider class and Object, are resolved once in the constructor.
     */
    private final Set types;


    public SmallRyeContextPropagationProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class through the context class loader without initializing
            // it; any failure is rethrown unchecked through rethrow$.
            types = Sets.of(Class.forName("io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider", false, cl), Object.class);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public String getIdentifier() {
        return "ob2cqXkrubm2Y-whsz_1E55LYDI";
    }


    /**
     * Returns the bean descriptor itself, so a Supplier of this bean yields the InjectableBean;
     * the producer bean for getAllThreadContext relies on this when it casts its supplier's
     * result.
     */
    @Override
    public java.lang.Object get() {
        return this;
    }


    /**
     * The creational context is not used, since the provider has no injected dependencies.
     */
    private SmallRyeContextPropagationProvider doCreate(CreationalContext<SmallRyeContextPropagationProvider> ctx) {
        SmallRyeContextPropagationProvider instance = new SmallRyeContextPropagationProvider();
        return instance;
    }


    @Override
    public SmallRyeContextPropagationProvider create(CreationalContext<SmallRyeContextPropagationProvider> ctx) {
        // Runtime exceptions pass through unchanged, and checked exceptions are wrapped in
        // CreationException.
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }


    @Override
    public SmallRyeContextPropagationProvider get(CreationalContext<SmallRyeContextPropagationProvider> ctx) {
        SmallRyeContextPropagationProvider instance = create(ctx);
        // The cast requires ctx to be a CreationalContextImpl; any other implementation throws
        // ClassCastException here.
        if (((io.quarkus.arc.impl.CreationalContextImpl<?>) ctx).hasDependentInstances()) {
            io.quarkus.arc.impl.CreationalContextImpl.addDependencyToParent((io.quarkus.arc.InjectableBean) this, instance, ctx);
        }
        return instance;
    }


    @Override
    public Set getTypes() {
        return types;
    }


    @Override
    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }


    @Override
    public boolean isSuppressed() {
        return false;
    }


    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof InjectableBean<?>) {
            return "ob2cqXkrubm2Y-whsz_1E55LYDI".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }


    @Override
    public int hashCode() {
        // A fixed constant, independent of any field.
        return -1478066635;
    }


    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }


    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(t).
        throw (T) thrown;
    }

}
