/*
 * Stands in for the application-scoped PersistenceUnitUtil bean by forwarding every interface call
 * to the instance the bean's context currently holds. That instance is fetched again on each call
 * rather than stored. The constructor resolves the bean and its scope's context once, and
 * delegate() uses both for each lookup. arc_bean and arc_contextualInstance expose the bean and
 * the current instance.
 */
package jakarta.persistence;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.metamodel.Attribute;

public class PersistenceUnitUtil_6f6VGJv873nZCyTwymSDIUoF4so_Synthetic_ClientProxy implements ClientProxy, PersistenceUnitUtil {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PersistenceUnitUtil_6f6VGJv873nZCyTwymSDIUoF4so_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope. The identifier must name a
        // known bean with at least one such context, or construction fails.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private PersistenceUnitUtil delegate() {
        // Nothing is cached, so each forwarded call sees whatever instance the context holds at
        // that moment.
        return (PersistenceUnitUtil) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public <T> Class<? extends T> getClass(T arg0) {
        return delegate().getClass(arg0);
    }

    @Override
    public Object getIdentifier(Object arg0) {
        return delegate().getIdentifier(arg0);
    }

    @Override
    public Object getVersion(Object arg0) {
        return delegate().getVersion(arg0);
    }

    @Override
    public boolean isInstance(Object arg0, Class<?> arg1) {
        return delegate().isInstance(arg0, arg1);
    }

    @Override
    public boolean isLoaded(Object arg0, String arg1) {
        return delegate().isLoaded(arg0, arg1);
    }

    @Override
    public <E> boolean isLoaded(E arg0, Attribute<? super E, ?> arg1) {
        return delegate().isLoaded(arg0, arg1);
    }

    @Override
    public boolean isLoaded(Object arg0) {
        return delegate().isLoaded(arg0);
    }

    @Override
    public void load(Object arg0, String arg1) {
        delegate().load(arg0, arg1);
    }

    @Override
    public <E> void load(E arg0, Attribute<? super E, ?> arg1) {
        delegate().load(arg0, arg1);
    }

    @Override
    public void load(Object arg0) {
        delegate().load(arg0);
    }

    @Override
    public String toString() {
        // Even toString forwards, so printing the proxy also looks up the instance.
        return delegate().toString();
    }
}
