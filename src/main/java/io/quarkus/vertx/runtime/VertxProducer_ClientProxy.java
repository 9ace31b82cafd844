/*
 * Stands in for the application-scoped VertxProducer instance. It subclasses VertxProducer, and
 * each overridden method fetches the current contextual instance and forwards the call to it. The
 * constructor resolves the bean and its context once from the bean identifier.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.core.eventbus.EventBus;

import jakarta.enterprise.inject.spi.BeanManager;

/**
 * Implementation of a client proxy.
 */
public class VertxProducer_ClientProxy
extends VertxProducer
implements ClientProxy {
    private final InjectableBean<VertxProducer> bean;
    private final InjectableContext context;

    public VertxProducer_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope; a missing bean fails here with
        // a NullPointerException, so after construction bean is non-null.
        this.context = container.getContexts(this.bean.getScope()).get(0);
    }

    private VertxProducer arc$delegate() {
        InjectableBean bean = this.bean;
        // Resolves the bean's current instance in the stored context on every call, so the proxy
        // has no instance cached of its own.
        return (VertxProducer)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public EventBus mutinyEventBus(Vertx vertx) {
        // bean is null only while the VertxProducer constructor runs, before this constructor
        // assigns the field; calls made then fall back to the superclass method.
        if (this.bean != null) {
            return this.arc$delegate().mutinyEventBus(vertx);
        }
        return super.mutinyEventBus(vertx);
    }

    @Override
    public io.vertx.core.eventbus.EventBus eventbus(io.vertx.core.Vertx vertx) {
        if (this.bean != null) {
            return this.arc$delegate().eventbus(vertx);
        }
        return super.eventbus(vertx);
    }

    @Override
    public Vertx mutiny(io.vertx.core.Vertx vertx) {
        if (this.bean != null) {
            return this.arc$delegate().mutiny(vertx);
        }
        return super.mutiny(vertx);
    }

    public String toString() {
        if (this.bean != null) {
            // toString is forwarded too, so it describes the underlying instance rather than the
            // proxy.
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void undeployVerticles(Object container, BeanManager beanManager) {
        if (this.bean != null) {
            this.arc$delegate().undeployVerticles(container, beanManager);
        } else {
            super.undeployVerticles(container, beanManager);
        }
    }
}
