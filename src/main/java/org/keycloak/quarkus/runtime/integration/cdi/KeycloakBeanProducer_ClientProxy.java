/*
 * Client proxy for the application-scoped KeycloakBeanProducer. Every overridden method resolves
 * the current contextual instance through the container and forwards the call and its arguments to
 * it. The bean and context are fixed in the constructor. A null bean field sends calls to the
 * inherited implementation instead.
 */
package org.keycloak.quarkus.runtime.integration.cdi;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class KeycloakBeanProducer_ClientProxy extends KeycloakBeanProducer implements ClientProxy {

    private final InjectableBean<KeycloakBeanProducer> bean;
    private final InjectableContext context;

    public KeycloakBeanProducer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean<KeycloakBeanProducer> bean = container.bean(beanId);
        this.bean = bean;
        // The first context for the bean's scope is used; a missing bean fails here on getScope.
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    private KeycloakBeanProducer delegate() {
        InjectableBean<KeycloakBeanProducer> bean = this.bean;
        return (KeycloakBeanProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public org.keycloak.models.KeycloakSession create() {
        // bean is null only while the superclass constructor is still running, before this class
        // assigns the field; then the inherited create runs.
        if (bean != null) {
            return delegate().create();
        }
        return super.create();
    }

    @Override
    public void dispose(org.keycloak.models.KeycloakSession session) {
        if (bean != null) {
            // The caller's session is forwarded unchanged to the single application-scoped
            // producer; beginTransaction and close follow the same pattern.
            delegate().dispose(session);
        } else {
            super.dispose(session);
        }
    }

    @Override
    public void beginTransaction(org.keycloak.models.KeycloakSession session) {
        if (bean != null) {
            delegate().beginTransaction(session);
        } else {
            super.beginTransaction(session);
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void close(org.keycloak.models.KeycloakSession session) {
        if (bean != null) {
            delegate().close(session);
        } else {
            super.close(session);
        }
    }

    @Override
    public org.keycloak.models.KeycloakSession getKeycloakSession() {
        if (bean != null) {
            return delegate().getKeycloakSession();
        }
        return super.getKeycloakSession();
    }
}
