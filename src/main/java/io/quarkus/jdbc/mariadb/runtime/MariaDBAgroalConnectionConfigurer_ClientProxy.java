/*
 * Lets the application-scoped MariaDBAgroalConnectionConfigurer be injected and called without
 * holding the real instance. As a subclass it fits wherever the configurer fits. Every overridden
 * method forwards to the instance that the scope's context holds for the bean. The constructor
 * fixes the bean and context once, and delegate() fetches the instance anew on each call.
 */
package io.quarkus.jdbc.mariadb.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class MariaDBAgroalConnectionConfigurer_ClientProxy extends MariaDBAgroalConnectionConfigurer
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public MariaDBAgroalConnectionConfigurer_ClientProxy(String beanId) {
        final ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context listed for the bean's scope; an empty list throws here. A null
        // bean would also fail on this line, so a proxy that finishes construction always holds a
        // bean.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private MariaDBAgroalConnectionConfigurer delegate() {
        final InjectableBean localBean = bean;
        // The instance is looked up on every call rather than kept in a field.
        return (MariaDBAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, localBean);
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
    public void setExceptionSorter(String arc$_name, AgroalDataSourceConfigurationSupplier arc$_config) {
        // The null branch runs only during the superclass constructor, before bean is assigned.
        // There, calls use the superclass's own code instead of forwarding.
        if (bean != null) {
            delegate().setExceptionSorter(arc$_name, arc$_config);
        } else {
            super.setExceptionSorter(arc$_name, arc$_config);
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public void disableSslSupport(String arc$_name, AgroalDataSourceConfigurationSupplier arc$_config,
            Map<String, String> arc$_sslOptions) {
        if (bean != null) {
            delegate().disableSslSupport(arc$_name, arc$_config, arc$_sslOptions);
        } else {
            super.disableSslSupport(arc$_name, arc$_config, arc$_sslOptions);
        }
    }

    @Override
    public void disableSslSupport(String arc$_name, AgroalDataSourceConfigurationSupplier arc$_config) {
        if (bean != null) {
            delegate().disableSslSupport(arc$_name, arc$_config);
        } else {
            super.disableSslSupport(arc$_name, arc$_config);
        }
    }

}
