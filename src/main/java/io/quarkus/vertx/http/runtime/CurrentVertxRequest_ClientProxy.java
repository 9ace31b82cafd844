/*
 * Forwards calls on a request-scoped CurrentVertxRequest to the instance of the active request.
 * The constructor resolves the bean by identifier and takes the first context registered for the
 * bean's scope. Each override then fetches the contextual instance through ClientProxies and
 * forwards the call, so one proxy serves whichever request is current.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
    private final InjectableBean bean;
    /**
     * The context is resolved once, in the constructor. Only the instance lookup is repeated on
     * each call.
     */
    private final InjectableContext context;

    public CurrentVertxRequest_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // If no context is registered for the scope, get(0) throws. If the lookup returns a null
        // bean, getScope throws. So after construction, bean is never null.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private CurrentVertxRequest arc$delegate() {
        // The lookup runs on every call, so two calls made during different requests reach
        // different instances.
        return (CurrentVertxRequest) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public RoutingContext getCurrent() {
        // bean can be null only while the superclass constructor runs, before this constructor
        // assigns it. Calls made then use the proxy's own inherited state.
        return this.bean != null ? arc$delegate().getCurrent() : super.getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // The return value comes from the delegate, so callers get the request's instance rather
        // than this proxy.
        return this.bean != null ? arc$delegate().setCurrent(current) : super.setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return this.bean != null ? arc$delegate().setCurrent(current, otherHttpContextObject)
                : super.setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        // This uses the same forwarding rule as getCurrent.
        return this.bean != null ? arc$delegate().getOtherHttpContextObject() : super.getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        // Void methods follow the same rule, written as an if statement because there is no value
        // to return.
        if (this.bean != null) {
            arc$delegate().setOtherHttpContextObject(otherHttpContextObject);
        } else {
            super.setOtherHttpContextObject(otherHttpContextObject);
        }
    }

    @Override
    public String toString() {
        // Once bean is set, toString describes the delegate, so output shows the request's
        // instance rather than the proxy.
        return this.bean != null ? arc$delegate().toString() : super.toString();
    }
}
