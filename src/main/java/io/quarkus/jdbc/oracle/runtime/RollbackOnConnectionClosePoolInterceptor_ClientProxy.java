/*
 * Stands in for RollbackOnConnectionClosePoolInterceptor, so a caller can hold a single reference
 * while each lifecycle callback and getPriority reach the application-scoped instance that is
 * current in the ArC context. Bean and context are fixed in the constructor from the given
 * identifier. If bean is null, the call falls back to the inherited method on the proxy.
 */
package io.quarkus.jdbc.oracle.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Connection;

/**
 * Client proxy of bean {@link RollbackOnConnectionClosePoolInterceptor}; calls are delegated to the contextual instance.
 */
public class RollbackOnConnectionClosePoolInterceptor_ClientProxy extends RollbackOnConnectionClosePoolInterceptor
        implements
            ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public RollbackOnConnectionClosePoolInterceptor_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Requires Arc.container() to be running; the first context for the bean's scope is used.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Looked up on every call rather than cached, so each call reaches the instance the context
     * holds at that moment.
     */
    private RollbackOnConnectionClosePoolInterceptor arc$delegate() {
        InjectableBean bean = this.bean;
        return (RollbackOnConnectionClosePoolInterceptor) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Returning a connection is forwarded with the same Connection object; the proxy adds no
     * handling of its own.
     */
    public void onConnectionReturn(Connection connection) {
        if (bean != null) {
            arc$delegate().onConnectionReturn(connection);
        } else {
            super.onConnectionReturn(connection);
        }
    }

    public void onConnectionDestroy(Connection connection) {
        if (bean != null) {
            arc$delegate().onConnectionDestroy(connection);
        } else {
            super.onConnectionDestroy(connection);
        }
    }

    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * The priority comes from the delegate at call time, not from a value fixed when the proxy was
     * built.
     */
    public int getPriority() {
        if (bean != null) {
            return arc$delegate().getPriority();
        } else {
            return super.getPriority();
        }
    }

    public void onConnectionCreate(Connection connection) {
        if (bean != null) {
            arc$delegate().onConnectionCreate(connection);
        } else {
            super.onConnectionCreate(connection);
        }
    }

    public void onConnectionAcquire(Connection connection) {
        if (bean != null) {
            arc$delegate().onConnectionAcquire(connection);
        } else {
            super.onConnectionAcquire(connection);
        }
    }

}
