/*
 * Stands in for the application-scoped KeycloakClusterReadyHealthCheckProducer: createHealthCheck
 * and toString fetch the current contextual instance from the bean's context and forward to it.
 * The constructor resolves the bean and its context once from the identifier; with no bean, both
 * methods run the superclass code instead.
 */
package org.keycloak.quarkus.runtime.services.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;

/**
 * The client proxy for the application-scoped class
 * <code>org.keycloak.quarkus.runtime.services.health.KeycloakClusterReadyHealthCheckProducer</code>.
 * 
 * It forwards method invocations to the contextual instance of the bean whose identifier it was created with.
 */
public class KeycloakClusterReadyHealthCheckProducer_ClientProxy extends KeycloakClusterReadyHealthCheckProducer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public KeycloakClusterReadyHealthCheckProducer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope.
        this.context = (InjectableContext) Arc.container().getContexts(bean.getScope()).get(0);
    }

    private KeycloakClusterReadyHealthCheckProducer delegate() {
        // The proxy holds no instance of its own; each call asks the context for the current one.
        return (KeycloakClusterReadyHealthCheckProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public AsyncHealthCheck createHealthCheck() {
        if (bean != null) {
            return delegate().createHealthCheck();
        }
        return super.createHealthCheck();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

}
