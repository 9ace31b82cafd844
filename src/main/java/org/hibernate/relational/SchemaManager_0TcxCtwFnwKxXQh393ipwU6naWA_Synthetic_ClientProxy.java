/*
 * Implements SchemaManager by forwarding each call to the application-scoped instance of one bean.
 * That bean and its scope's context are resolved in the constructor from Arc.container(), so the
 * container must be running when the proxy is built. Callers can therefore hold the proxy before
 * any real instance exists. The instance is fetched anew on every call through
 * ClientProxies.getApplicationScopedDelegate, which lets the context create it on first use.
 */
package org.hibernate.relational;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.SchemaValidationException;

public class SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy implements ClientProxy, SchemaManager {
    private final InjectableBean bean;
    private final InjectableContext context;

    public SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private SchemaManager delegate() {
        // Nothing is cached here; the application context decides whether an instance already
        // exists.
        return (SchemaManager) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public void create(boolean arg0) {
        delegate().create(arg0);
    }

    @Override
    public void drop(boolean arg0) {
        delegate().drop(arg0);
    }

    @Override
    public void dropMappedObjects(boolean arg0) {
        delegate().dropMappedObjects(arg0);
    }

    @Override
    public void exportMappedObjects(boolean arg0) {
        delegate().exportMappedObjects(arg0);
    }

    @Override
    public SchemaManager forCatalog(String arg0) {
        // The delegate's result is returned directly, without wrapping it in a proxy.
        return delegate().forCatalog(arg0);
    }

    @Override
    public SchemaManager forSchema(String arg0) {
        return delegate().forSchema(arg0);
    }

    @Override
    public void populate() {
        delegate().populate();
    }

    @Override
    public void truncate() {
        delegate().truncate();
    }

    @Override
    public void truncateMappedObjects() {
        delegate().truncateMappedObjects();
    }

    @Override
    public void validate() throws SchemaValidationException {
        delegate().validate();
    }

    @Override
    public void validateMappedObjects() {
        delegate().validateMappedObjects();
    }

    @Override
    public String toString() {
        // toString also delegates, so calling it can trigger creation of the instance.
        return delegate().toString();
    }
}
