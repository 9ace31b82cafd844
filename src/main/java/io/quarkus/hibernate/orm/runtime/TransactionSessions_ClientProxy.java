/*
 * Client proxy for the application-scoped TransactionSessions bean. It subclasses
 * TransactionSessions and looks up the bean, plus the first context of its scope, once in the
 * constructor. getSession, getStatelessSession and toString are forwarded to the instance that
 * ClientProxies.getApplicationScopedDelegate returns on each call.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.hibernate.Session;
import org.hibernate.StatelessSession;

public class TransactionSessions_ClientProxy extends TransactionSessions implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public TransactionSessions_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // The identifier must name a known bean, because bean is dereferenced here to pick the
        // context for its scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private TransactionSessions arc$delegate() {
        return (TransactionSessions) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public Session getSession(String unitName) {
        // bean is null only during the superclass constructor, before this constructor sets it.
        // Calls made then run the inherited method.
        return this.bean != null ? arc$delegate().getSession(unitName) : super.getSession(unitName);
    }

    @Override
    public StatelessSession getStatelessSession(String unitName) {
        return this.bean != null ? arc$delegate().getStatelessSession(unitName) : super.getStatelessSession(unitName);
    }

    @Override
    public String toString() {
        return this.bean != null ? arc$delegate().toString() : super.toString();
    }
}
