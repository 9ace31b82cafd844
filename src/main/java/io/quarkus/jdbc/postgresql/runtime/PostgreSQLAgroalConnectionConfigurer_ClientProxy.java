/*
 * Stands in for the PostgreSQLAgroalConnectionConfigurer bean wherever it is injected. The
 * constructor finds the bean by identifier and the first context for its scope. Each overridden
 * method then fetches the current contextual instance and forwards to it. Building a proxy needs a
 * running container, since Arc.container() is read at once.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

public class PostgreSQLAgroalConnectionConfigurer_ClientProxy extends PostgreSQLAgroalConnectionConfigurer implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PostgreSQLAgroalConnectionConfigurer_ClientProxy(String beanIdentifier)
    {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private PostgreSQLAgroalConnectionConfigurer delegate()
    {
        InjectableBean bean = this.bean;
        // Resolved on every call rather than cached, so the real instance is only created on the
        // first forwarded call.
        return (PostgreSQLAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance()
    {
        return delegate();
    }

    public InjectableBean arc_bean()
    {
        return bean;
    }

    public void setExceptionSorter(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier)
    {
        // bean is still null while the superclass constructor runs, so calls made from it use the
        // inherited method instead of a delegate.
        if (bean != null)
        {
            delegate().setExceptionSorter(dataSourceName, supplier);
        }
        else
        {
            super.setExceptionSorter(dataSourceName, supplier);
            return;
        }
    }

    public String toString()
    {
        if (bean != null)
        {
            // Forwards so the text describes the contextual instance rather than the proxy.
            return delegate().toString();
        }
        else
        {
            return super.toString();
        }
    }

    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier, Map<String, String> properties)
    {
        if (bean != null)
        {
            delegate().disableSslSupport(dataSourceName, supplier, properties);
        }
        else
        {
            super.disableSslSupport(dataSourceName, supplier, properties);
            return;
        }
    }

    /**
     * Each overload is forwarded on its own; the two-argument form does not pass through the
     * three-argument one here.
     */
    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier)
    {
        if (bean != null)
        {
            delegate().disableSslSupport(dataSourceName, supplier);
        }
        else
        {
            super.disableSslSupport(dataSourceName, supplier);
            return;
        }
    }
}
