/*
 * Stands in for OracleAgroalConnectionConfigurer wherever the bean is injected. Each overridden
 * method fetches the current application-scoped instance from the ArC context and forwards the
 * call to it. The bean and its context are resolved once, in the constructor, from the identifier
 * passed in. When bean is null, the inherited implementation runs on the proxy itself.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

/**
 * Client proxy of bean {@link OracleAgroalConnectionConfigurer}; calls are delegated to the contextual instance.
 */
public class OracleAgroalConnectionConfigurer_ClientProxy extends OracleAgroalConnectionConfigurer
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public OracleAgroalConnectionConfigurer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Needs a running container and takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Asks the context on every call, so the proxy keeps no instance of its own and sees the one
     * the context currently holds.
     */
    private OracleAgroalConnectionConfigurer arc$delegate() {
        InjectableBean bean = this.bean;
        return (OracleAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void setExceptionSorter(String s, AgroalDataSourceConfigurationSupplier agroalDataSourceConfigurationSupplier) {
        if (bean != null) {
            arc$delegate().setExceptionSorter(s, agroalDataSourceConfigurationSupplier);
        } else {
            super.setExceptionSorter(s, agroalDataSourceConfigurationSupplier);
        }
    }

    /**
     * Forwarded like the business methods, so the text shown is the delegate's, not the proxy's.
     */
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public void disableSslSupport(String dataSourceName,
            AgroalDataSourceConfigurationSupplier dataSourceConfiguration,
            Map<String, String> connectionProperties) {
        if (bean != null) {
            arc$delegate().disableSslSupport(dataSourceName, dataSourceConfiguration, connectionProperties);
        } else {
            super.disableSslSupport(dataSourceName, dataSourceConfiguration, connectionProperties);
        }
    }

    /**
     * The two disableSslSupport overloads are forwarded separately; each passes on only its own
     * arguments.
     */
    public void disableSslSupport(String dataSourceName,
            AgroalDataSourceConfigurationSupplier dataSourceConfiguration) {
        if (bean != null) {
            arc$delegate().disableSslSupport(dataSourceName, dataSourceConfiguration);
        } else {
            super.disableSslSupport(dataSourceName, dataSourceConfiguration);
        }
    }

}
