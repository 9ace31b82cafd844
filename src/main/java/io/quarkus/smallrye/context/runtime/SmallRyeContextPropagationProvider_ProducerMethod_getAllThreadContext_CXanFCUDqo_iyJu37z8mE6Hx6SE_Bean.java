/*
 * Describes a singleton SmallRyeThreadContext bean whose value comes from calling
 * getAllThreadContext on a SmallRyeContextPropagationProvider. To create it, doCreate gets the
 * declaring provider bean from a supplier, obtains a provider instance, and calls the producer
 * method. It then destroys that provider instance while keeping the produced context. get(ctx)
 * goes through the container's active Singleton context instead of calling create directly. The
 * bean exposes ThreadContext, SmallRyeThreadContext and Object as types, and it is marked as a
 * default producer-method bean.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.context.SmallRyeThreadContext;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean implements InjectableBean<io.smallrye.context.SmallRyeThreadContext>, Supplier<Object>
{


    private final Set types;
    /**
     * Yields the declaring provider's bean, used both as an InjectableReferenceProvider to get
     * instances and as the InjectableBean that destroys them.
     */
    private final Supplier declaringProviderSupplier;


    public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loads ThreadContext and SmallRyeThreadContext without initializing them; a failure
            // is rethrown unchecked.
            types = Sets.of(Class.forName("org.eclipse.microprofile.context.ThreadContext", false, cl), Object.class, Class.forName("io.smallrye.context.SmallRyeThreadContext", false, cl));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }


    @Override
    public String getIdentifier() {
        return "hh-DombErEfoFS8YN4k9lXl8TK4";
    }


    @Override
    public java.lang.Object get() {
        return this;
    }


    private io.smallrye.context.SmallRyeThreadContext doCreate(CreationalContext<io.smallrye.context.SmallRyeThreadContext> ctx) {
        // The new context belongs to this bean rather than to ctx, so the provider instance and
        // its dependents are tracked apart from the caller and released by the destroy call below.
        CreationalContextImpl declaringProviderCtx = new CreationalContextImpl(this);
        Object declaringProvider = declaringProviderSupplier.get();
        Object bean = ((InjectableReferenceProvider) declaringProvider).get(declaringProviderCtx);
        // The provider instance is needed only for this call; it is destroyed right after, while
        // the thread context it produced is returned.
        io.smallrye.context.SmallRyeThreadContext instance = ((SmallRyeContextPropagationProvider) bean).getAllThreadContext();
        ((InjectableBean) declaringProvider).destroy(bean, declaringProviderCtx);
        return instance;
    }


    @Override
    public io.smallrye.context.SmallRyeThreadContext create(CreationalContext<io.smallrye.context.SmallRyeThreadContext> ctx) {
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
    public io.smallrye.context.SmallRyeThreadContext get(CreationalContext<io.smallrye.context.SmallRyeThreadContext> ctx) {
        ArcContainer container = Arc.container();
        // A new creational context is built on every call, and the ctx argument is not used.
        CreationalContextImpl<io.smallrye.context.SmallRyeThreadContext> ctxInternal = new CreationalContextImpl<io.smallrye.context.SmallRyeThreadContext>(
                this);
        // The Singleton context returns its stored instance for this bean, and this bean's create
        // is used when no instance is stored yet.
        return (io.smallrye.context.SmallRyeThreadContext) container.getActiveContext(Singleton.class).get(this, ctxInternal);
    }


    @Override
    public Set getTypes() {
        return types;
    }


    @Override
    public Class getScope() {
        return jakarta.inject.Singleton.class;
    }


    @Override
    public InjectableBean getDeclaringBean() {
        // The supplier is called on every request; the descriptor is not cached here.
        return (InjectableBean) declaringProviderSupplier.get();
    }


    @Override
    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }


    @Override
    public Class getImplementationClass() {
        return SmallRyeThreadContext.class;
    }


    @Override
    public boolean isDefaultBean() {
        // As a default bean, it is used only when no other bean provides the same type.
        return true;
    }


    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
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
            return "hh-DombErEfoFS8YN4k9lXl8TK4".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }


    @Override
    public int hashCode() {
        // A fixed constant, independent of any field.
        return 383787599;
    }


    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }


    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable escapes unwrapped and undeclared.
        throw (T) thrown;
    }

}
