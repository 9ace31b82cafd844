/*
 * Describes to the Arc container a singleton EventLoopGroup bean qualified as the boss event loop
 * group. Its instance comes from a provider function that ArcRecorder keeps in
 * syntheticBeanProviders under its own fixed key. get(CreationalContext) asks the active Singleton
 * context for the instance, and that context calls create() when it holds none. create() wraps the
 * creational context with empty params and attributes and applies the provider, failing with a
 * CreationException if no provider is registered yet. Equality is decided by the identifier string
 * alone.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * @see io.netty.channel.EventLoopGroup
 */
public class EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean implements InjectableBean, Supplier {
    /**
     * Bean types used for resolution: EventLoopGroup, loaded by name, and Object.
     */
    private final Set types;
    /**
     * Any plus the boss qualifier; injection points that ask for the boss group resolve here
     * rather than to an EventLoopGroup bean with another qualifier.
     */
    private final Set qualifiers;
    private final Map params;

    public EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loaded through the context class loader without static initialization; a missing
            // class makes the constructor throw unchanged.
            this.types = Sets.of(Class.forName("io.netty.channel.EventLoopGroup", false, classLoader), Object.class);
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, BossEventLoopGroup_ArcAnnotationLiteral.INSTANCE);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "kvHDo4zTYet60nqf5jJO26V0iuE";
    }

    @Override
    public Object get() {
        // The bean object serves as its own Supplier and returns itself.
        return this;
    }

    private EventLoopGroup doCreate(CreationalContext creationalContext) {
        Map attributes = Collections.emptyMap();
        // Params and attributes are both always-empty maps, so the provider gets no extra inputs
        // beyond the wrapped creational context.
        SyntheticCreationalContext ctx = new SyntheticCreationalContextImpl(creationalContext, params, attributes);
        try {
            return createSynthetic(ctx);
        } catch (Exception e) {
            // Any Exception from creation is turned into a CreationException that names the bean
            // identifier and keeps the cause.
            throw new CreationException("Error creating synthetic bean [kvHDo4zTYet60nqf5jJO26V0iuE]: " + e.toString(), e);
        }
    }

    private EventLoopGroup createSynthetic(SyntheticCreationalContext creationalContext) {
        try {
            // Null here means the provider for this key is not registered yet.
            Function func = (Function)ArcRecorder.syntheticBeanProviders.get("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3");
            if (func != null) {
                return (EventLoopGroup)func.apply(creationalContext);
            }
        } catch (Throwable e) {
            // Errors or exceptions from the lookup or the provider propagate unchanged; rethrow
            // never completes normally.
            rethrow(e);
        }
        // Only reached when the provider is missing; the message describes the required init-phase
        // order.
        throw new CreationException("Synthetic bean instance for io.netty.channel.EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    @Override
    public EventLoopGroup create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions propagate unchanged; other Exceptions are wrapped in a
            // CreationException below.
            if (e instanceof RuntimeException) {
                rethrow(e);
            }
            throw new CreationException(e);
        }
    }

    @Override
    public EventLoopGroup get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx;
        // Each call builds a new creational context owned by this bean.
        ctx = new CreationalContextImpl(this);
        // The singleton context hands back its single instance, creating it through create() on
        // first use.
        EventLoopGroup instance = (EventLoopGroup)((Context)container.getActiveContext(Singleton.class)).get(this, ctx);
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Singleton scope: one instance for the container, served without a client proxy.
        return Singleton.class;
    }

    @Override
    public Set getQualifiers() {
        return this.qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return EventLoopGroup.class;
    }

    @Override
    public Class getImplementationClass() {
        return EventLoopGroup.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Equal to any InjectableBean that reports the same identifier, regardless of its
            // class.
            return "kvHDo4zTYet60nqf5jJO26V0iuE".equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed constant shared by all objects of this class, consistent with equals among them.
        return 1984291738;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * E is inferred as an unchecked type, so checked throwables pass through undeclared and
     * unwrapped.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E)e;
    }
}
