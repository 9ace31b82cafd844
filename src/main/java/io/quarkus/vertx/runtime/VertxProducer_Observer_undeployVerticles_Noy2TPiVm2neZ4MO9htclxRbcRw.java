/*
 * Calls VertxProducer.undeployVerticles when the container fires an event qualified
 * @BeforeDestroyed(ApplicationScoped.class), which happens before the application context is
 * destroyed. notify gets the VertxProducer instance straight from the active application context,
 * not through the client proxy. It creates the instance if none exists yet and obtains a
 * BeanManager from a BeanManagerProvider. It then passes the event payload and the manager to
 * undeployVerticles and releases the creational context used for that injection.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.BeforeDestroyed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw
implements InjectableObserverMethod<Object> {
    /**
     * Supplies the VertxProducer bean, resolved only when an event is delivered.
     */
    private final Supplier<InjectableBean> declaringProviderSupplier;
    private final Supplier<InjectableReferenceProvider> observerProviderSupplier1;
    private final Type observedType;
    private final Set<Annotation> qualifiers;

    public VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw(Supplier<InjectableBean> declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // One BeanManagerProvider is wrapped once and reused for every notification.
        this.observerProviderSupplier1 = new FixedValueSupplier<InjectableReferenceProvider>(new BeanManagerProvider());
        // Observing Object lets any payload match; the BeforeDestroyed qualifier alone selects the
        // event.
        this.observedType = Object.class;
        this.qualifiers = Sets.of(new BeforeDestroyed_ArcAnnotationLiteral(ApplicationScoped.class));
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Set<Annotation> getObservedQualifiers() {
        return this.qualifiers;
    }

    public Class<?> getBeanClass() {
        return VertxProducer.class;
    }

    @Override
    public void notify(EventContext<Object> context) {
        CreationalContextImpl<?> creationalContext = new CreationalContextImpl(null);
        Object instance = this.declaringProviderSupplier.get();
        Context current = Arc.container().getActiveContext(ApplicationScoped.class);
        // With no active application context the notification is dropped and undeployVerticles is
        // not called.
        if (current == null) {
            return;
        }
        // The first lookup returns an existing instance or null; only on null is a new instance
        // created with its own creational context.
        VertxProducer result = (VertxProducer)current.get((Contextual)instance);
        if (result == null) {
            CreationalContextImpl<Object> creationalContext2 = new CreationalContextImpl<Object>((Contextual)instance);
            result = (VertxProducer)current.get((Contextual)instance, (CreationalContext)creationalContext2);
        }
        Object event = context.getEvent();
        // The child links the BeanManager injection to creationalContext, so the release at the
        // end also releases what the injection created.
        CreationalContextImpl<Object> creationalContext3 = CreationalContextImpl.child(creationalContext);
        InjectableReferenceProvider<Object> ipprovider1 = this.observerProviderSupplier1.get();
        Object injected = ipprovider1.get((CreationalContext<Object>)creationalContext3);
        // The raw event object is passed as the container argument.
        result.undeployVerticles(event, (BeanManager)injected);
        creationalContext.release();
    }

    /**
     * Matches the identifier returned by VertxProducer_Bean, tying this observer to that bean.
     */
    public String getDeclaringBeanIdentifier() {
        return "0wi88W9XZ3x1f4JVI9ZRjPmtA1I";
    }

    public String toString() {
        return "Observer [method=io.quarkus.vertx.runtime.VertxProducer#undeployVerticles(java.lang.Object,jakarta.enterprise.inject.spi.BeanManager)]";
    }
}
