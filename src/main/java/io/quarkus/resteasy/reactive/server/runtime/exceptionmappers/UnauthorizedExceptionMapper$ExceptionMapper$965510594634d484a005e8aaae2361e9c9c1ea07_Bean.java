/*
 * Registers the UnauthorizedException adapter with the Arc container as a singleton bean. create
 * resolves the UnauthorizedExceptionMapper delegate through the supplied reference provider, under
 * a child creational context, and constructs the adapter around it. get(CreationalContext) asks
 * the active Singleton context, which returns its held adapter or calls create. Two beans are
 * equal when their identifiers match.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

public class UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07_Bean
        implements
        io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07>,
        java.util.function.Supplier<io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07>> {
    /**
     * Four bean types are resolved once in the constructor: the adapter class, Object,
     * ExceptionMapper and ResteasyReactiveAsyncExceptionMapper.
     */
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Kept unevaluated until doCreate, so the delegate's provider is fetched on every creation
     * rather than when the bean is built.
     */
    private final java.util.function.Supplier<?> injectProviderSupplier;

    public UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07_Bean(
            java.util.function.Supplier<?> injectProviderSupplier) {
        try {
            // Classes are loaded through the context class loader without being initialized. If a
            // class is missing, ClassNotFoundException is raised.
            java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            this.types = io.quarkus.arc.impl.Sets.of(
                    java.lang.Class.forName(
                            "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07",
                            false, contextClassLoader),
                    java.lang.Object.class,
                    java.lang.Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader),
                    java.lang.Class.forName("org.jboss.resteasy.reactive.server.spi.ResteasyReactiveAsyncExceptionMapper",
                            false, contextClassLoader));
        } catch (java.lang.ClassNotFoundException e) {
            // rethrow never returns, so the checked exception leaves the constructor unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares this fixed identifier, so any InjectableBean that reports the same
        // string counts as this bean.
        return "UBliCdy80iAMlCSqEPVUG9_9Xkk";
    }

    @Override
    public io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07> get() {
        // The Supplier view returns this same bean on every call.
        return this;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07.class;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07 create(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07> creationalContext) {
        try {
            // RuntimeException subclasses pass through unchanged. Any checked exception is wrapped
            // in CreationException.
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    private io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07 doCreate(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07> creationalContext) {
        // The supplier is untyped, so its result is cast to a provider of
        // UnauthorizedExceptionMapper. A supplier that returns anything else fails at this point.
        io.quarkus.arc.InjectableReferenceProvider<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> injectProvider = (io.quarkus.arc.InjectableReferenceProvider<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper>) injectProviderSupplier
                .get();
        // A child creational context ties whatever the delegate's creation records to the
        // adapter's own context.
        jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> ccaccess = io.quarkus.arc.impl.CreationalContextImpl
                .child(injectProvider, creationalContext);
        io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper instance2 = injectProvider
                .get(ccaccess);
        // The delegate is the adapter's only constructor argument, so it has to be resolved before
        // this line.
        io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07 instance = new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07(
                instance2);
        return instance;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07 get(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07> creationalContext) {
        // The active Singleton context is looked up on every call. The new creational context is
        // used only if the context has no stored adapter and calls create.
        var ctx = io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class);
        return ctx.get(this,
                new io.quarkus.arc.impl.CreationalContextImpl<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07>(
                        this));
    }

    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects that are not InjectableBean are never equal. Beans of another class are
        // equal when their identifier matches.
        if (other == null || !(other instanceof io.quarkus.arc.InjectableBean)) {
            return false;
        }
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant that reads no field, so equal instances of this class always hash alike.
        return 1425621278;
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged, and the
        // RuntimeException return type allows throw rethrow(e).
        throw (T) thrown;
    }
}
