/*
 * Delivers Quarkus StartupEvent notifications to QuarkusKeycloakApplication.onStartupEvent. The
 * event type is resolved by name at construction, while the declaring bean is fetched from its
 * supplier each time an event arrives. The instance comes from the active Singleton context,
 * created on first use, so later events reach the same instance. If that context is not active the
 * event is silently skipped.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class QuarkusKeycloakApplication_Observer_onStartupEvent_GNZ8m5QenZ9h9VNelo7awjUZFDE
        implements
        InjectableObserverMethod {

    private final Type observedType;
    /**
     * Supplies the Contextual whose instance receives the event; it is not called until notify
     * runs.
     */
    private final Supplier declaringProviderSupplier;

    public QuarkusKeycloakApplication_Observer_onStartupEvent_GNZ8m5QenZ9h9VNelo7awjUZFDE(
            Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loads the class without initializing it, through the current thread's context class
            // loader.
            this.observedType = (java.lang.reflect.Type) Class
                    .forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            // Rethrows the original Throwable unchanged, so a missing class surfaces as
            // ClassNotFoundException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusKeycloakApplication.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        Object declaringProvider = declaringProviderSupplier.get();
        InjectableContext singletonContext = Arc.container().getActiveContext(Singleton.class);
        // the event is dropped when the singleton context is not active
        if (singletonContext != null) {
            Object beanInstance = ((Context) singletonContext).get((Contextual) declaringProvider);
            // The plain get returns null when no instance exists; the second get creates it and
            // stores it in the context.
            if (beanInstance == null) {
                beanInstance = ((Context) singletonContext).get((Contextual) declaringProvider,
                        (CreationalContext) new CreationalContextImpl(
                                (Contextual) declaringProvider));
            }
            ((QuarkusKeycloakApplication) beanInstance)
                    .onStartupEvent((StartupEvent) eventContext.getEvent());
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "26_o986_Yxuwc1Ym-kXS-WHoERo";
    }

    @Override
    public String toString() {
        return "Observer [method=org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication#onStartupEvent(io.quarkus.runtime.StartupEvent)]";
    }

    /**
     * Throws the argument unchanged; the unchecked cast to T lets checked exceptions pass without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
