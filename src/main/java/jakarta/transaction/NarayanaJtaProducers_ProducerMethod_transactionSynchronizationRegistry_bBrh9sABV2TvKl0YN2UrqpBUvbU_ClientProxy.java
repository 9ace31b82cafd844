/*
 * Forwards TransactionSynchronizationRegistry calls to the instance of a bean made by a producer
 * method, looking that instance up through the bean's context on every call. The constructor binds
 * the bean and its context once. All methods, toString included, go through delegate(), so the
 * proxy holds no registry state of its own. Resource, rollback and synchronization calls therefore
 * reach whichever instance is current.
 */
package jakarta.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy implements ClientProxy, TransactionSynchronizationRegistry {
    private final InjectableBean bean;
    private final InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Fails if the identifier names no bean or its scope has no context, since the first
        // context is taken.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private TransactionSynchronizationRegistry delegate() {
        // This is an application-scoped lookup, and the cast requires the bean to produce a
        // TransactionSynchronizationRegistry.
        return (TransactionSynchronizationRegistry) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public Object getResource(Object arg0) {
        return delegate().getResource(arg0);
    }

    @Override
    public boolean getRollbackOnly() {
        return delegate().getRollbackOnly();
    }

    @Override
    public Object getTransactionKey() {
        return delegate().getTransactionKey();
    }

    @Override
    public int getTransactionStatus() {
        return delegate().getTransactionStatus();
    }

    @Override
    public void putResource(Object arg0, Object arg1) {
        delegate().putResource(arg0, arg1);
    }

    @Override
    public void registerInterposedSynchronization(Synchronization arg0) {
        delegate().registerInterposedSynchronization(arg0);
    }

    @Override
    public void setRollbackOnly() {
        delegate().setRollbackOnly();
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
