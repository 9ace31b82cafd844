/*
 * Registers UnauthorizedExceptionMapper with the Arc container as a singleton bean whose
 * constructor needs no arguments. create instantiates it directly. get(CreationalContext) goes
 * through the active Singleton context, which returns its stored instance or calls create. The
 * adapter bean's reference provider reaches the delegate through this lookup. Bean equality rests
 * on the identifier string alone.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

public class UnauthorizedExceptionMapper_Bean
        implements
        io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper>,
        java.util.function.Supplier<io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper>> {
    /**
     * Only the mapper's own class and Object are listed, so this bean is not resolvable as an
     * ExceptionMapper. Only the adapter bean registers those types.
     */
    private final java.util.Set<java.lang.reflect.Type> types;

    public UnauthorizedExceptionMapper_Bean() {
        try {
            // initialize set to false keeps static initializers from running while the bean object
            // is built.
            java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.types = io.quarkus.arc.impl.Sets.of(
                    java.lang.Class.forName(
                            "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper",
                            false, contextClassLoader),
                    java.lang.Object.class);
        } catch (java.lang.ClassNotFoundException e) {
            // rethrow always throws, so ClassNotFoundException leaves the constructor without
            // being wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Distinct from the adapter bean's identifier, so equals never treats the two beans as the
        // same.
        return "OCB0jIj2-33RaV4JRxsBgLD5iaU";
    }

    @Override
    public io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> get() {
        // The Supplier view returns this bean object on every call.
        return this;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper.class;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper create(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> creationalContext) {
        try {
            // Runtime exceptions keep their type. Checked ones are wrapped in CreationException.
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    private io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper doCreate(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> creationalContext) {
        // With no constructor arguments, the creational context is not used.
        return new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper();
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper get(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper> creationalContext) {
        // The Singleton context reuses its stored mapper if it has one. Otherwise it calls create
        // with the fresh creational context.
        var ctx = io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class);
        return ctx.get(this,
                new io.quarkus.arc.impl.CreationalContextImpl<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper>(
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
        // Null and objects that are not InjectableBean yield false. Any other bean with this
        // identifier is equal.
        if (other == null || !(other instanceof io.quarkus.arc.InjectableBean)) {
            return false;
        }
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value independent of state, so equal instances of this class always share it.
        return -1441517255;
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at run time, so the original Throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
