/*
 * Registers with the Arc container a singleton bean whose instances are plain new
 * GeneratedSerializersRegister objects. The constructor resolves the bean's type set once.
 * get(CreationalContext) asks the active Singleton context for the instance, and under CDI rules
 * that context calls create only when it holds none yet, so one instance is shared. Equality rests
 * on the identifier string alone.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class GeneratedSerializersRegister_Bean implements InjectableBean, Supplier {

    /**
     * Types under which the bean can be injected; the set is fixed once construction ends.
     */
    private final Set types;
    public GeneratedSerializersRegister_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Classes are loaded through the context class loader with initialization turned off.
            // The set holds GeneratedSerializersRegister, Comparable<ObjectMapperCustomizer>,
            // ObjectMapperCustomizer and Object.
            this.types = (Set)Sets.of(new Type[]{Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.GeneratedSerializersRegister", false, contextClassLoader), new ParameterizedTypeImpl(Comparable.class, new Type[]{Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, contextClassLoader)}, null), Object.class, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, contextClassLoader)});
        } catch (Throwable thrown) {
            // A missing class surfaces here as the checked exception itself, unwrapped, even
            // though the constructor declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "hAxdFmhXCB7sfBFxiHPaC8w5IqM";
    }

    public Object get() {
        return this;
    }

    private GeneratedSerializersRegister doCreate(CreationalContext context) {
        return new GeneratedSerializersRegister();
    }

    public GeneratedSerializersRegister create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions pass through untouched; only checked ones are wrapped in
                // CreationException.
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

    public GeneratedSerializersRegister get(CreationalContext context) {
        ArcContainer container = Arc.container();
        // A fresh creational context owned by this bean is handed to the singleton context for the
        // case where that context must create the instance.
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
        return (GeneratedSerializersRegister)((Context)container.getActiveContext(Singleton.class))
            .get((Contextual)this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return GeneratedSerializersRegister.class;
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
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return !(other instanceof InjectableBean) ? false : "hAxdFmhXCB7sfBFxiHPaC8w5IqM".equals(((InjectableBean)other).getIdentifier());
        }
    }

    public int hashCode() {
        return 858805021;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
