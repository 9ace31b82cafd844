/*
 * Stands in for the application-scoped LifecycleManager wherever it is injected. The constructor
 * finds the bean by identifier and the context for its scope. Each overridden method fetches the
 * current instance from that context and forwards the call to it, falling back to the inherited
 * method when no bean was found.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class JtaContextProvider_LifecycleManager_ClientProxy extends JtaContextProvider.LifecycleManager implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public JtaContextProvider_LifecycleManager_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Only the first context registered for the bean's scope is used.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }
    private JtaContextProvider.LifecycleManager arc$delegate() {
        InjectableBean bean = this.bean;
        // The delegate is looked up on each call, not cached, so calls always reach the instance
        // the context currently holds.
        return (JtaContextProvider.LifecycleManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }
    public Object arc_contextualInstance() { return arc$delegate();
    }
    public InjectableBean arc_bean() { return this.bean;
    }
    public JtaContextProvider.LifecycleManager setProvider(JtaContextProvider provider) { if (this.bean != null) {
            return arc$delegate().setProvider(provider);
        } else {
            // This branch runs the inherited method on the proxy's own fields, not on a managed
            // instance.
            return super.setProvider(provider);
        }
    }
    public String toString() { if (this.bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
    public JtaContextProvider getProvider() { if (this.bean != null) {
            return arc$delegate().getProvider();
        } else {
            return super.getProvider();
        }
    }
    public void shutdown() { if (this.bean != null) {
            arc$delegate().shutdown();
        } else {
            super.shutdown();
        }
    }
}
