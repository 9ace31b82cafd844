/*
 * Registers QuarkusKeycloakApplication with the ArC container as a singleton. The constructor
 * resolves the types it can be injected as, create instantiates the application with its
 * no-argument constructor, and get returns the one instance held by the active Singleton context.
 * The startup and shutdown observers in this package find that instance through this bean, and
 * they name its identifier as their declaring bean.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusKeycloakApplication_Bean implements InjectableBean, Supplier {
  private final Set types;

  public QuarkusKeycloakApplication_Bean() {
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      // The application is registered as the JAX-RS Application, as KeycloakApplication and as
      // itself, so a lookup by any of these types resolves here. Classes are loaded without being
      // initialized.
      types = Sets.of(Class.forName("jakarta.ws.rs.core.Application", false, loader), Class.forName("org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication", false, loader), java.lang.Object.class, Class.forName("org.keycloak.services.resources.KeycloakApplication", false, loader));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "GGWrwYbXyFEckvNyCkIZPN78RVI";
  }

  public Object get() {
    return this;
  }

  private QuarkusKeycloakApplication doCreate(CreationalContext context) {
    return new QuarkusKeycloakApplication();
  }

  /**
   * A checked failure becomes CreationException and an unchecked one is rethrown as is. The outer
   * catch rethrows anything else without declaring it.
   */
  public QuarkusKeycloakApplication create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException)e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public QuarkusKeycloakApplication get(CreationalContext creationalContext) {
    // The singleton context receives its own new creational context for this bean, and the
    // argument passed to this method is never used.
    return (QuarkusKeycloakApplication)Arc.container().getActiveContext(Singleton.class).get(this, (CreationalContext)(new CreationalContextImpl(this)));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return QuarkusKeycloakApplication.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality compares identifiers, so two distinct objects for the same bean are equal.
   */
  public boolean equals(Object o) {
    return this == o ? true : (o != null ? (!(o instanceof InjectableBean) ? false : "GGWrwYbXyFEckvNyCkIZPN78RVI".equals(((InjectableBean)o).getIdentifier())) : false);
  }

  public int hashCode() {
    return 426980633;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
