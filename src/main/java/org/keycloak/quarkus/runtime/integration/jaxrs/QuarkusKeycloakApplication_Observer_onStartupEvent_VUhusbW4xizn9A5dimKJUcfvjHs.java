/*
 * Delivers Quarkus' StartupEvent to onStartupEvent on the QuarkusKeycloakApplication singleton.
 * The declaring bean comes from the supplier passed in at construction, and its identifier is
 * reported as the declaring bean. On each notification the singleton instance is looked up,
 * created if still absent, and then given the event.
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

public class QuarkusKeycloakApplication_Observer_onStartupEvent_VUhusbW4xizn9A5dimKJUcfvjHs implements InjectableObserverMethod {
  private final Type observedType;
  private final Supplier declaringProviderSupplier;

  public QuarkusKeycloakApplication_Observer_onStartupEvent_VUhusbW4xizn9A5dimKJUcfvjHs(Supplier declaringProvider) {
    try {
      this.declaringProviderSupplier = declaringProvider;
      // The observed type is resolved once, here, with class initialization skipped. Any loading
      // failure is rethrown unchecked.
      this.observedType = (Type)Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return QuarkusKeycloakApplication.class;
  }

  public void notify(EventContext eventContext) {
    Object declaringBean = this.declaringProviderSupplier.get();
    InjectableContext activeContext = Arc.container().getActiveContext(Singleton.class);
    // The event is silently skipped if the Singleton context is not active at notification time.
    if (activeContext != null) {
      // Reuse the existing singleton instance, creating it if needed
      Object instance = ((Context)activeContext).get((Contextual)declaringBean);
      // The first lookup only returns what already exists. On null, the second lookup makes the
      // context create and store the application through its bean's create method, so later
      // notifications reuse it.
      if (instance == null) {
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)declaringBean);
        instance = ((Context)activeContext).get((Contextual)declaringBean, (CreationalContext)creationalContext);
      }
      ((QuarkusKeycloakApplication)instance).onStartupEvent((StartupEvent)eventContext.getEvent());
    }
  }

  public String getDeclaringBeanIdentifier() {
    return "GGWrwYbXyFEckvNyCkIZPN78RVI";
  }

  public String toString() {
    return "Observer [method=" + "org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication#onStartupEvent(io.quarkus.runtime.StartupEvent)]";
  }

  // Rethrows any throwable without having to declare checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
