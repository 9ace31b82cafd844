/*
 * Exposes JacksonSupport as a singleton synthetic bean whose instance comes from a Function stored
 * in ArcRecorder.syntheticBeanProviders under a fixed key. create calls doCreate, which wraps the
 * creational context with empty params and no injection points. createSynthetic then looks up the
 * provider and applies it, and creation fails with CreationException when nothing is stored under
 * the key yet. get never builds an instance itself: it asks the active Singleton context, which
 * returns the existing instance or calls back into create. Equality and hashing rest on the
 * identifier string alone.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean implements InjectableBean, Supplier<Object> {

    private final Set<Type> types;
    private final Map<String, Object> params;

    public JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            types = Sets.of(Class.forName("io.quarkus.jackson.runtime.JacksonSupport", false, classLoader),
                    Object.class);
            // This bean takes no parameters, so the provider sees an empty, immutable map.
            params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "7CdlftOjU7bn-NS0rAbXVTF2YfA";
    }

    @Override
    public Object get() {
        return this;
    }

    private JacksonSupport doCreate(CreationalContext<JacksonSupport> creationalContext) {
        try {
            // No synthetic injection points exist for this bean, so the lookup map stays empty.
            Map<io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers, Object> injectionPointToProvider = Collections.emptyMap();
            SyntheticCreationalContextImpl<io.quarkus.jackson.runtime.JacksonSupport> syntheticContext =
                    new SyntheticCreationalContextImpl<io.quarkus.jackson.runtime.JacksonSupport>(
                            creationalContext, params, injectionPointToProvider);
            try {
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                throw new jakarta.enterprise.inject.CreationException(
                        "Error creating synthetic bean [" + "7CdlftOjU7bn-NS0rAbXVTF2YfA" + "]: " + e.toString(), e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private JacksonSupport createSynthetic(SyntheticCreationalContext creationalContext) {
        try {
            // The map is static and is read at each creation, so the provider must be stored there
            // before the first get.
            Object provider = ArcRecorder.syntheticBeanProviders
                    .get("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da");
            if (provider != null) {
                // The cast is unchecked; a stored value of another type fails with
                // ClassCastException, which doCreate wraps in CreationException.
                return ((Function<SyntheticCreationalContext<JacksonSupport>, JacksonSupport>) provider).apply(creationalContext);
            } else {
                // doCreate wraps this exception once more, in a CreationException that names the
                // bean identifier.
                throw new jakarta.enterprise.inject.CreationException(
                        "Synthetic bean instance for io.quarkus.jackson.runtime.JacksonSupport not initialized yet: io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da");
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public JacksonSupport create(
            CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                // Runtime exceptions pass unchanged, checked ones are wrapped and an Error is
                // rethrown as is.
                throw e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public JacksonSupport get(
            CreationalContext creationalContext) {
        // The caller's creationalContext is ignored; a fresh CreationalContextImpl is handed to
        // the Singleton context, which passes it to create only when no instance exists yet.
        return (JacksonSupport) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl<JacksonSupport>(this));
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return JacksonSupport.class;
    }

    public Class<?> getImplementationClass() {
        return JacksonSupport.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal.
            return "7CdlftOjU7bn-NS0rAbXVTF2YfA".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with identifier-based equality.
        return -357946116;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without declaring it.
        throw (T) thrown;
    }
}
