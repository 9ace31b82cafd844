/*
 * Stands in for KeycloakMain wherever the bean is injected. Each call looks up the
 * application-scoped instance through the container's context and forwards to it. The bean and its
 * context are resolved once in the constructor from the identifier. If the bean field is null,
 * calls fall back to the inherited behaviour.
 */
package org.keycloak.quarkus.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class KeycloakMain_ClientProxy extends org.keycloak.quarkus.runtime.KeycloakMain
        implements ClientProxy {

    private final InjectableBean<KeycloakMain> bean;
    private final InjectableContext context;

    public KeycloakMain_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean<KeycloakMain> bean = container.bean(beanId);
        this.bean = bean;
        // Takes the first context registered for the bean's scope. getScope is called on the
        // looked-up bean, so a missing bean fails here.
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    private org.keycloak.quarkus.runtime.KeycloakMain delegate() {
        InjectableBean<KeycloakMain> bean = this.bean;
        return (KeycloakMain) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public int run(java.lang.String[] args) throws java.lang.Exception {
        // bean is still null if this runs from inside the KeycloakMain constructor, before this
        // class assigns the field; the inherited run is used then.
        if (bean != null) {
            return delegate().run(args);
        }
        return super.run(args);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }
}
