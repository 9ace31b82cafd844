/*
 * Registers AuthenticationFailedExceptionMapper itself with the Arc container as a singleton bean
 * that has no dependencies. create calls the no-argument constructor directly.
 * get(CreationalContext) asks the active Singleton context, which returns its stored mapper or
 * calls create. The adapter bean's provider obtains the mapper it delegates to through this
 * lookup. Equality depends only on the identifier string.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

public class AuthenticationFailedExceptionMapper_Bean
        implements
        io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper>,
        java.util.function.Supplier<io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper>> {
    /**
     * The mapper's only bean types are its own class and Object, so it cannot be looked up as an
     * ExceptionMapper. Only the adapter registers those types.
     */
    private final java.util.Set<java.lang.reflect.Type> types;

    public AuthenticationFailedExceptionMapper_Bean() {
        try {
            // Loading with initialize set to false keeps the mapper's static initializers from
            // running while the bean is constructed.
            java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.types = io.quarkus.arc.impl.Sets.of(
                    java.lang.Class.forName(
                            "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper",
                            false, contextClassLoader),
                    java.lang.Object.class);
        } catch (java.lang.ClassNotFoundException e) {
            // ClassNotFoundException escapes unwrapped because rethrow always throws.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier that equals compares. It is distinct from the adapter bean's identifier, so
        // the two beans are never equal.
        return "2mfqoMdjU0Ow1yDrYo8fKkzx32A";
    }

    @Override
    public io.quarkus.arc.InjectableBean<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper> get() {
        // The Supplier view returns this bean object on every call.
        return this;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper.class;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper create(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper> creationalContext) {
        try {
            // Runtime failures from the constructor keep their type. Checked ones become
            // CreationException.
            return doCreate(creationalContext);
        } catch (java.lang.Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    private io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper doCreate(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper> creationalContext) {
        // The mapper takes no constructor arguments, so the creational context goes unused here.
        return new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper();
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper get(
            jakarta.enterprise.context.spi.CreationalContext<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper> creationalContext) {
        // The Singleton context decides whether to reuse the stored mapper. The fresh creational
        // context matters only if it has to create one.
        var ctx = io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class);
        return ctx.get(this,
                new io.quarkus.arc.impl.CreationalContextImpl<io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper>(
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
        // Null and objects that are not InjectableBean return false. Any other bean with this
        // identifier is equal, whatever its class.
        if (other == null || !(other instanceof io.quarkus.arc.InjectableBean)) {
            return false;
        }
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value that reads no state, so equal instances of this class always hash alike.
        return -1179652259;
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this throws the original Throwable unchanged while the declared return
        // type satisfies throw rethrow(e) at the call sites.
        throw (T) thrown;
    }
}
