/*
 * Exposes the XAResourceRecoveryRegistry returned by
 * NarayanaJtaProducers.xaResourceRecoveryRegistry() to the ArC container as a Singleton bean.
 * Creation follows the same steps as the UserTransaction bean: get the declaring instance, call
 * the producer method, destroy the declaring instance. This bean has no null check, and it hands
 * out the contextual instance itself rather than a proxy.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.tm.XAResourceRecoveryRegistry;

public class NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_qapO3c7zCpnoFWv_CWEfUJIoED4_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    public NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_qapO3c7zCpnoFWv_CWEfUJIoED4_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loads the type without initializing it, through the context class loader; load
            // errors escape unchecked through rethrow.
            types = Sets.of(Class.forName("org.jboss.tm.XAResourceRecoveryRegistry", false, classLoader), Object.class);

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    public String getIdentifier() {
        return "Rci4ibAG8y-XoVNt27gXt25_oVg";
    }

    public Object get() {
        return this;
    }

    /**
     * Has no try block of its own; exceptions from the lookup or the producer call go up to
     * create, which sorts them.
     */
    private XAResourceRecoveryRegistry doCreate(CreationalContext creationContext) {
        CreationalContextImpl ctx = new CreationalContextImpl((Contextual) this);
        // load the declaring bean #1
        Supplier declaringProviderSupplier = this.declaringProviderSupplier;
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // load the declaring bean #2
        Object executor2 = declaringProvider.get(ctx);
        // invoke the method on the contextual instance
        XAResourceRecoveryRegistry result = ((NarayanaJtaProducers) executor2).xaResourceRecoveryRegistry();
        // destroy the declaring bean #2
        ((InjectableBean) declaringProvider).destroy(executor2, ctx);
        return result;
    }

    public XAResourceRecoveryRegistry create(CreationalContext creationContext) {
        try {
            try {
                return doCreate(creationContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Looks up the active Singleton context on every call and asks it for this bean. Under the CDI
     * Context contract, that returns the existing instance, or calls create with the new context
     * when none exists yet.
     */
    public XAResourceRecoveryRegistry get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl((Contextual) this);

        Context context = container.getActiveContext(Singleton.class);
        return (XAResourceRecoveryRegistry) context.get((Contextual) this, ctx);
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        // Singleton is a pseudo-scope, which is why get goes through the context directly and uses
        // no client proxy.
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        Supplier fun = this.declaringProviderSupplier;
        return (InjectableBean) fun.get();
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public Class getImplementationClass() {
        return XAResourceRecoveryRegistry.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    private final Supplier declaringProviderSupplier;

    /**
     * Identity is by identifier: any InjectableBean that reports this string is equal to this
     * bean.
     */
    public boolean equals(Object obj) {


        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "Rci4ibAG8y-XoVNt27gXt25_oVg"
                            .equals(((InjectableBean) obj).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed constant, stable across calls.
        return -1261590482;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Throws the given throwable unchanged through an erased cast; the declared return value
        // exists only so callers can write "throw rethrow(t)".
        throw (T) throwable;
    }

}
