/*
 * Describes the singleton customizer to the Arc container by reporting the bean's types, scope and
 * class. It builds instances with the plain no-argument constructor and sends lookups through the
 * active Singleton context. Equality and hashing rest on a fixed identifier string rather than on
 * object identity, so any InjectableBean that reports the same identifier compares equal.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class RegisterSerializersAndDeserializersCustomizer_Bean
        implements InjectableBean<RegisterSerializersAndDeserializersCustomizer>,
        Supplier<Object> {

    private final Set<Type> types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Lists the types the bean can be injected as: Comparable of ObjectMapperCustomizer,
            // the customizer class, Object and ObjectMapperCustomizer; the false argument loads
            // each class by name from the thread context loader without initialising it.
            types = Sets.of(new ParameterizedTypeImpl(Comparable.class,
                    new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer",
                            false, classLoader) },
                    null),
                    Class.forName("io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer",
                            false, classLoader),
                    Object.class,
                    Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, classLoader));
        } catch (Throwable thrown) {
            // Any failure, such as ClassNotFoundException, is rethrown unchanged through
            // sneakyThrow, which lets a checked exception leave a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ";
    }

    /**
     * Returns the bean itself, so a Supplier of this bean yields the descriptor rather than a
     * customizer instance.
     */
    public Object get() {
        return this;
    }

    private RegisterSerializersAndDeserializersCustomizer doCreate(CreationalContext<RegisterSerializersAndDeserializersCustomizer> context) {
        RegisterSerializersAndDeserializersCustomizer customizer = new RegisterSerializersAndDeserializersCustomizer();
        return customizer;
    }

    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext<RegisterSerializersAndDeserializersCustomizer> context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions pass through as they are, and any other Exception is wrapped
                // in CreationException.
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext<RegisterSerializersAndDeserializersCustomizer> context) {
        Contextual contextual = this;
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(contextual);
        // The Singleton context either returns its existing instance or calls create with the
        // fresh creational context built here; the context argument passed in is not used.
        return (RegisterSerializersAndDeserializersCustomizer) container.getActiveContext(Singleton.class).get(contextual,
                creationalContext);
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ".equals(((InjectableBean) other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // The constant hash lets equal beans, which share the identifier, hash alike.
        return -1251433285;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is; the return type only lets callers write throw sneakyThrow(...).
        throw (T) (Throwable) thrown;
    }
}
