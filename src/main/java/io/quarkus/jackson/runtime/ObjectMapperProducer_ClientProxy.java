/*
 * Stands in for ObjectMapperProducer and forwards each call to the current contextual instance.
 * ClientProxies fetches that instance from the first context registered for the bean's scope. The
 * constructor resolves the bean and the context once, by identifier.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.inject.Instance;

/**
 * Client proxy for the application-scoped {@link ObjectMapperProducer}. It delegates method invocations to the
 * contextual instance obtained from the bean's {@link InjectableContext}.
 */
public class ObjectMapperProducer_ClientProxy extends io.quarkus.jackson.runtime.ObjectMapperProducer implements ClientProxy {

    private final InjectableBean<io.quarkus.jackson.runtime.ObjectMapperProducer> bean;
    private final InjectableContext context;

    public ObjectMapperProducer_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean)container.bean(beanIdentifier);
        // When several contexts serve the scope, only the first is used.
        this.context = container.getContexts(this.bean.getScope()).get(0);
    }

    private ObjectMapperProducer arcDelegate() {
        // The proxy keeps no instance field, so every call asks ClientProxies for the delegate
        // again.
        return (io.quarkus.jackson.runtime.ObjectMapperProducer) ClientProxies
                .getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arcDelegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public ObjectMapper objectMapper(Instance<ObjectMapperCustomizer> customizers) {
        // bean is null only before the constructor assigns it, for example when the superclass
        // constructor calls this method, and then the inherited code runs on the proxy itself.
        return bean != null ? arcDelegate().objectMapper(customizers) : super.objectMapper(customizers);
    }

    @Override
    public String toString() {
        return bean != null ? arcDelegate().toString() : super.toString();
    }
}
