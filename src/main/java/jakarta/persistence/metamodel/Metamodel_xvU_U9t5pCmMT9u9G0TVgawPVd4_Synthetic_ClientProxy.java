/*
 * Forwards each Metamodel call to the current instance of the application-scoped Metamodel bean.
 * delegate() obtains that instance from the bean's context on every call instead of keeping a
 * reference. Bean and context are resolved once in the constructor from the bean identifier, then
 * shared by all forwarding methods.
 */
package jakarta.persistence.metamodel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Set;

public class Metamodel_xvU_U9t5pCmMT9u9G0TVgawPVd4_Synthetic_ClientProxy implements ClientProxy, Metamodel {
    private final InjectableBean bean;
    private final InjectableContext context;

    public Metamodel_xvU_U9t5pCmMT9u9G0TVgawPVd4_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // The identifier must match a container bean whose scope has at least one context, and
        // only the first context is used.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private Metamodel delegate() {
        return (Metamodel) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the looked-up instance rather than the proxy itself, so callers can reach the
        // object behind it.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public <X> EmbeddableType<X> embeddable(Class<X> arg0) {
        return delegate().embeddable(arg0);
    }

    @Override
    public <X> EntityType<X> entity(Class<X> arg0) {
        return delegate().entity(arg0);
    }

    @Override
    public EntityType<?> entity(String arg0) {
        return delegate().entity(arg0);
    }

    @Override
    public Set<EmbeddableType<?>> getEmbeddables() {
        return delegate().getEmbeddables();
    }

    @Override
    public Set<EntityType<?>> getEntities() {
        return delegate().getEntities();
    }

    @Override
    public Set<ManagedType<?>> getManagedTypes() {
        return delegate().getManagedTypes();
    }

    @Override
    public <X> ManagedType<X> managedType(Class<X> arg0) {
        return delegate().managedType(arg0);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
