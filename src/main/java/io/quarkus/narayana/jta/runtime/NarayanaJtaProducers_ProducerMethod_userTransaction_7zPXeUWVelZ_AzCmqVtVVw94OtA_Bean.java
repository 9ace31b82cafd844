/*
 * Exposes the UserTransaction returned by NarayanaJtaProducers.userTransaction() to the ArC
 * container as an application-scoped producer bean. To create it, the bean gets the declaring
 * NarayanaJtaProducers instance through the supplied provider, calls userTransaction() on it,
 * rejects a null result, and then destroys that declaring instance. Requests for a reference never
 * call create; they receive one client proxy, built lazily and then cached. Equality rests on a
 * fixed identifier string, not on object identity.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.transaction.NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy;
import jakarta.transaction.UserTransaction;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Cached client proxy; volatile so that a proxy stored by one thread is seen fully built by
     * other threads.
     */
    private volatile NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null check and the return use the same value; the
     * first call builds a proxy that carries this bean's identifier and stores it.
     */
    private NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy() {
        NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_ClientProxy("WJuZ7nuwjHLPcOMorj5s-Avd4-Q");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * The supplier is stored without being called, so the declaring bean is looked up only on
     * demand, in doCreate and getDeclaringBean.
     */
    public NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            this.declaringProviderSupplier = declaringProviderSupplier;
            // The false flag loads UserTransaction through the context class loader without
            // running its static initializers; a failure here, such as ClassNotFoundException,
            // escapes unchecked through rethrow.
            types = Sets.of(Object.class, Class.forName("jakarta.transaction.UserTransaction", false, classLoader));

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    public String getIdentifier() {
        return "WJuZ7nuwjHLPcOMorj5s-Avd4-Q";
    }

    /**
     * Supplier contract: returns the bean itself, so anything holding this bean as a Supplier gets
     * the bean, not a UserTransaction.
     */
    public Object get() {
        return this;
    }

    private UserTransaction doCreate(CreationalContext creationContext) {
        try {
            // A fresh context owned by this bean; it holds the dependencies of the declaring
            // instance and is passed to destroy later.
            CreationalContextImpl ctx = new CreationalContextImpl((Contextual) this);
            // load the declaring bean #1
            Supplier declaringProviderSupplier = this.declaringProviderSupplier;
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
            // load the declaring bean #2
            Object executor2 = declaringProvider.get(ctx);
            // invoke the method on the contextual instance
            UserTransaction result = ((NarayanaJtaProducers) executor2).userTransaction();
            // The scope is ApplicationScoped, which is a normal scope, so a null product is
            // refused with IllegalProductException instead of being returned.
            if (result != null) {
                // destroy the declaring bean #2
                ((InjectableBean) declaringProvider).destroy(executor2, ctx);

                return result;
            } else {
                throw new IllegalProductException(
                        "Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.userTransaction()");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * RuntimeExceptions pass through unchanged and other Exceptions are wrapped in
     * CreationException. Errors, and checked throwables that doCreate rethrows without declaring
     * them, reach the outer catch and are rethrown as they are.
     */
    public UserTransaction create(CreationalContext creationContext) {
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
     * The creational context is ignored; each caller gets the same cached proxy and no instance is
     * created here.
     */
    public UserTransaction get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Calls the supplier on every call instead of caching the declaring bean.
     */
    public InjectableBean getDeclaringBean() {
        Supplier fun = this.declaringProviderSupplier;
        return (InjectableBean) fun.get();
    }

    public Class getBeanClass() {
        return NarayanaJtaProducers.class;
    }

    public Class getImplementationClass() {
        return UserTransaction.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    private final Supplier declaringProviderSupplier;

    /**
     * Any InjectableBean that reports this identifier counts as equal, even a different object;
     * null and non-bean objects are never equal.
     */
    public boolean equals(Object obj) {


        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "WJuZ7nuwjHLPcOMorj5s-Avd4-Q"
                            .equals(((InjectableBean) obj).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value, so the hash never changes between calls and matches for the same object.
        return 758413087;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased and unchecked, so checked throwables leave without a throws
        // clause. Callers write "throw rethrow(t)" so the compiler sees that the statement ends;
        // the RuntimeException return type is never actually returned.
        throw (T) throwable;
    }

}
