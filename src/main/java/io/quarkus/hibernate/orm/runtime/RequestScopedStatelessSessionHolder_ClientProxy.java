/*
 * Client proxy for the request-scoped RequestScopedStatelessSessionHolder bean. It subclasses the
 * holder and looks up the bean, plus the first context registered for the bean's scope, once in
 * its constructor. Each overridden call then goes to the instance that this context currently
 * holds, fetched again through ClientProxies.getSingleContextDelegate on every call.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.hibernate.StatelessSession;
import org.hibernate.SessionFactory;

public class RequestScopedStatelessSessionHolder_ClientProxy extends RequestScopedStatelessSessionHolder implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public RequestScopedStatelessSessionHolder_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // The identifier must name a bean the container knows, because bean is dereferenced here
        // to find its scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private RequestScopedStatelessSessionHolder arc$delegate() {
        return (RequestScopedStatelessSessionHolder) ClientProxies.getSingleContextDelegate(this.context, this.bean);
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
    public StatelessSession getOrCreateSession(String name, SessionFactory factory) {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it. Calls made then use the inherited code instead of a delegate.
        return this.bean != null ? arc$delegate().getOrCreateSession(name, factory) : super.getOrCreateSession(name, factory);
    }

    @Override
    public void destroy() {
        if (this.bean != null) {
            arc$delegate().destroy();
        } else {
            super.destroy();
        }
    }

    @Override
    public String toString() {
        return this.bean != null ? arc$delegate().toString() : super.toString();
    }
}
