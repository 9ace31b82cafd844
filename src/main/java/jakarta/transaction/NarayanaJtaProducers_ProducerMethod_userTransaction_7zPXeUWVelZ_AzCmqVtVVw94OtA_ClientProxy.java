/*
 * Forwards UserTransaction calls to the current instance of a bean made by a producer method,
 * resolving that instance through the bean's context each time. Bean and context are fixed in the
 * constructor. Begin, commit, rollback and the rest pass straight through, so checked exceptions
 * and transaction state come only from the delegate.
 */
package jakarta.transaction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy implements ClientProxy, UserTransaction {
    private final InjectableBean bean;
    private final InjectableContext context;

    public NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // The bean identifier must resolve to a bean whose scope has a context, and the first one
        // is kept for all later lookups.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private UserTransaction delegate() {
        // The instance is fetched on each call and never stored in the proxy.
        return (UserTransaction) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public void begin() throws NotSupportedException, SystemException {
        delegate().begin();
    }

    @Override
    public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        delegate().commit();
    }

    @Override
    public int getStatus() throws SystemException {
        return delegate().getStatus();
    }

    @Override
    public void rollback() throws IllegalStateException, SecurityException, SystemException {
        delegate().rollback();
    }

    @Override
    public void setRollbackOnly() throws IllegalStateException, SystemException {
        delegate().setRollbackOnly();
    }

    @Override
    public void setTransactionTimeout(int arg0) throws SystemException {
        // The timeout value passes through unchanged and is not range-checked here.
        delegate().setTransactionTimeout(arg0);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
