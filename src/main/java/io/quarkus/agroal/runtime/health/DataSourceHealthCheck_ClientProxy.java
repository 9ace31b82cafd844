/*
 * Stands in for DataSourceHealthCheck at injection points and forwards each overridden method to
 * the instance held in the application context. The constructor finds the bean by identifier in
 * the current container and keeps the first context registered for its scope. delegate() asks that
 * context for the instance on every call.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

import javax.sql.DataSource;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class DataSourceHealthCheck_ClientProxy extends DataSourceHealthCheck implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public DataSourceHealthCheck_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // Takes index 0, the first context listed for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DataSourceHealthCheck delegate() {
        return (DataSourceHealthCheck) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public void init() {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it; such calls run on the proxy object itself.
        if (this.bean != null) {
            delegate().init();
        } else {
            super.init();
        }
    }

    public Map<String, DataSource> getCheckedDataSources() {
        if (this.bean != null) {
            return delegate().getCheckedDataSources();
        } else {
            return super.getCheckedDataSources();
        }
    }

    public String toString() {
        if (this.bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * Each health call is forwarded, so it runs against the instance currently held by the
     * context.
     */
    public HealthCheckResponse call() {
        if (this.bean != null) {
            return delegate().call();
        } else {
            return super.call();
        }
    }
}
