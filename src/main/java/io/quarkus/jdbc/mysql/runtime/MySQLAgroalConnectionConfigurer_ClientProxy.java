/*
 * Client proxy for the application-scoped MySQLAgroalConnectionConfigurer. As a subclass, it fits
 * any injection point of the configurer type and passes each overridden call on to the instance
 * held by the bean's context. At construction it finds the bean by identifier and keeps the first
 * context for the bean's scope. arc$delegate then fetches the instance from that context for every
 * call. When bean is null, a call runs the inherited code on the proxy itself.
 */
package io.quarkus.jdbc.mysql.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class MySQLAgroalConnectionConfigurer_ClientProxy extends io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer implements ClientProxy {

    /**
     * Assigned once from the container lookup. A null lookup would already fail at getScope in the
     * constructor.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public MySQLAgroalConnectionConfigurer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(beanId);
        this.bean = bean;
        // get(0) assumes the scope has at least one registered context. With none it throws and
        // the proxy is never built.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private MySQLAgroalConnectionConfigurer arc$delegate() {
        InjectableBean bean = this.bean;
        // Asks the context on each call with nothing cached, so calls always reach the context's
        // current instance.
        return (MySQLAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Lets the container reach the real instance behind the proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void setExceptionSorter(String dataSourceName, AgroalDataSourceConfigurationSupplier dataSourceConfiguration) {
        // bean is null only before the constructor sets it, for example during the superclass
        // constructor. Then the proxy's own inherited implementation handles the call.
        if (bean != null) {
            arc$delegate().setExceptionSorter(dataSourceName, dataSourceConfiguration);
        } else {
            super.setExceptionSorter(dataSourceName, dataSourceConfiguration);
        }
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            // The delegate's text is returned, so logs show the real configurer rather than the
            // proxy.
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier dataSourceConfiguration, Map<String, String> additionalProperties) {
        if (bean != null) {
            // Each disableSslSupport overload forwards to the same overload on the delegate, so
            // adding a new overload to the configurer needs a matching override here.
            arc$delegate().disableSslSupport(dataSourceName, dataSourceConfiguration, additionalProperties);
        } else {
            super.disableSslSupport(dataSourceName, dataSourceConfiguration, additionalProperties);
        }
    }

    @Override
    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier dataSourceConfiguration) {
        if (bean != null) {
            arc$delegate().disableSslSupport(dataSourceName, dataSourceConfiguration);
        } else {
            super.disableSslSupport(dataSourceName, dataSourceConfiguration);
        }
    }

}
