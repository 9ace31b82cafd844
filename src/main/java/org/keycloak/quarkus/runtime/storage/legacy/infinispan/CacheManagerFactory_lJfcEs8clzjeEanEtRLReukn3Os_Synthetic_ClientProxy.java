/*
 * Stands in for the application-scoped CacheManagerFactory bean: each overridden method fetches
 * the current contextual instance from the bean's context and forwards the call to it. The bean
 * and its context are looked up once, at construction, by identifier through the ArC container.
 */
package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.infinispan.manager.DefaultCacheManager;

public class CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy
        extends
        CacheManagerFactory
        implements
        ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope; the identifier must name a
        // registered bean, since getScope is called on the result.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolves the instance afresh on each call instead of caching it.
     */
    private CacheManagerFactory delegate() {
        InjectableBean bean = this.bean;
        InjectableContext context = this.context;
        return (CacheManagerFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // When bean is null the inherited CacheManagerFactory behaviour runs instead of
        // delegating.
        return this.bean != null ? this.delegate().toString() : super.toString();
    }

    @Override
    public DefaultCacheManager getOrCreateEmbeddedCacheManager() {
        return this.bean != null ? this.delegate().getOrCreateEmbeddedCacheManager() : super.getOrCreateEmbeddedCacheManager();
    }

    @Override
    public void shutdown() {
        if (this.bean != null) {
            this.delegate().shutdown();
        } else {
            super.shutdown();
        }
    }

}
