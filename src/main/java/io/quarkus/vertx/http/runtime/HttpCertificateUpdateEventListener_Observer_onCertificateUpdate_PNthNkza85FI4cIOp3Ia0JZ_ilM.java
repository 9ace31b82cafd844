/*
 * Delivers CertificateUpdatedEvent notifications to the onCertificateUpdate method of the
 * singleton listener. The supplier passed to the constructor yields the declaring bean. notify
 * uses that bean to look up, or first create, the listener in the active Singleton context, then
 * passes the event on. The declaring-bean identifier is the same string the listener's bean
 * descriptor reports, which links this observer to that bean.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.tls.CertificateUpdatedEvent;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM implements InjectableObserverMethod
{
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The event class is loaded by name without initialization, and any failure is
            // rethrown unchecked.
            this.observedType = (Type)Class.forName("io.quarkus.tls.CertificateUpdatedEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public Class getBeanClass() {
        return HttpCertificateUpdateEventListener.class;
    }

    public void notify(EventContext context) {
        // The supplier is queried on every notification rather than once at construction.
        Object provider = this.declaringProviderSupplier.get();
        InjectableContext activeContext = Arc.container().getActiveContext(Singleton.class);
        // When no Singleton context is active, the event is dropped without any error.
        if (activeContext != null) {
            // The single-argument get only returns an existing instance; a null result leads to
            // creation with a fresh creational context.
            Object instance = ((Context)activeContext).get((Contextual)provider);
            if (instance == null) {
                CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)provider);
                instance = ((Context)activeContext).get((Contextual)provider, creationalContext);
            }

            Object event = context.getEvent();
            // The event is cast to CertificateUpdatedEvent; any exception from the listener,
            // checked or not, reaches the caller unchanged through rethrow.
            try {
                ((HttpCertificateUpdateEventListener)instance).onCertificateUpdate((CertificateUpdatedEvent)event);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

    }

    public String getDeclaringBeanIdentifier() {
        return "EkMzsm_gmCE92NIJ57LNE_YW7g0";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener#onCertificateUpdate(io.quarkus.tls.CertificateUpdatedEvent)]";
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
