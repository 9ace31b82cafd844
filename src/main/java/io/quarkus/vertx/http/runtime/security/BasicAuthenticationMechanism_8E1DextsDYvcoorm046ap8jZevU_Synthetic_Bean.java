/*
 * Registers BasicAuthenticationMechanism with the ArC container as a singleton, default, synthetic
 * bean whose instance is not built here. Instead, a function stored in
 * ArcRecorder.syntheticBeanProviders under a fixed key produces it. get(CreationalContext) hands
 * the request to the active singleton context, which under CDI rules calls create when it has no
 * instance yet. create then goes through doCreate and createSynthetic to that function. If the
 * function has not been registered yet, creation fails with a CreationException that explains the
 * required init order. Equality and hashing rest on the fixed identifier.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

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

/**
 * Implementation of a synthetic bean.
 */
public class BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean
implements InjectableBean<BasicAuthenticationMechanism>,
Supplier {
    /**
     * Resolved once in the constructor: the mechanism class, Object and
     * HttpAuthenticationMechanism.
     */
    private final Set<Type> types;
    /**
     * Empty parameter map handed to every synthetic creational context built in doCreate.
     */
    private final Map<String, Object> params;

    public BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean() {
        try {
            // Classes are loaded by name through the thread context class loader with initialize
            // false, so resolving the types runs no static initializers.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(new Type[]{Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", false, contextClassLoader), Object.class, Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", false, contextClassLoader)});
            this.params = Collections.emptyMap();
        }
        catch (Throwable e) {
            // rethrow$ propagates the original throwable, for example a ClassNotFoundException,
            // unchanged and unwrapped, even though the constructor declares no checked exceptions.
            throw rethrow$(e);
        }
    }

    /**
     * Used by equals and by createSynthetic's error message to identify this bean.
     */
    public String getIdentifier() {
        return "8E1DextsDYvcoorm046ap8jZevU";
    }

    @Override
    public Object get() {
        // Implements Supplier by returning the bean itself, so the bean can be passed wherever a
        // Supplier of it is expected.
        return this;
    }

    private BasicAuthenticationMechanism doCreate(CreationalContext<BasicAuthenticationMechanism> creationalContext) {
        // Wraps the caller's creational context together with params and an empty map of injected
        // references, which the recorded function receives.
        SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, this.params, Collections.emptyMap());
        try {
            return this.createSynthetic((SyntheticCreationalContext<BasicAuthenticationMechanism>)syntheticCreationalContext);
        }
        catch (Exception e) {
            // Every exception is wrapped here, including a CreationException from createSynthetic,
            // so the message carries the bean identifier.
            throw new CreationException("Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString(), e);
        }
    }

    private BasicAuthenticationMechanism createSynthetic(SyntheticCreationalContext<BasicAuthenticationMechanism> context) {
        // A null result means the recorder has not stored a function under this key yet, which
        // happens when the bean is requested before runtime init has run.
        Function<SyntheticCreationalContext<?>, ?> function = ArcRecorder.syntheticBeanProviders.get("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e");
        if (function != null) {
            return (BasicAuthenticationMechanism)function.apply(context);
        }
        throw new CreationException("Synthetic bean instance for io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism not initialized yet: io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    public BasicAuthenticationMechanism create(CreationalContext<BasicAuthenticationMechanism> creationalContext) {
        try {
            return this.doCreate(creationalContext);
        }
        catch (Exception e) {
            // Runtime exceptions, including the CreationException from doCreate, pass through as
            // they are; only checked exceptions get a new CreationException wrapper.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public BasicAuthenticationMechanism get(CreationalContext<BasicAuthenticationMechanism> creationalContext) {
        // Looks up the context for the Singleton scope and hands it a fresh creational context
        // tied to this bean; the creationalContext parameter is not passed on.
        InjectableContext context = Arc.container().getActiveContext((Class)this.getScope());
        return (BasicAuthenticationMechanism)context.get(this, (CreationalContext)new CreationalContextImpl((Contextual)this));
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    public Class<?> getBeanClass() {
        return BasicAuthenticationMechanism.class;
    }

    public Class<?> getImplementationClass() {
        return BasicAuthenticationMechanism.class;
    }

    public boolean isDefaultBean() {
        // Marks this as a default bean, which the container can set aside when another bean of the
        // same type is present.
        return true;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        return this.getIdentifier().equals(((InjectableBean)obj).getIdentifier());
    }

    public int hashCode() {
        // A constant hash, consistent with equals because the identifier never changes.
        return -653580274;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves this method as it is, without
        // wrapping and without a throws clause on callers.
        throw (T) thrown;
    }
}
