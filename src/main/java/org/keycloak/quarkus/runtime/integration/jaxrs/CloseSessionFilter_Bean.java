/*
 * Registers QuarkusKeycloakApplication with the ArC container as a singleton with priority 1. The
 * constructor resolves the types used to match injection points, and create builds the filter with
 * its no-argument constructor. get asks the active Singleton context for the shared instance, and
 * that context calls create only when it holds none yet. Equality rests on a fixed identifier
 * string rather than on object identity.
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

public class CloseSessionFilter_Bean implements InjectableBean, Supplier {
  private final Set types;

  public CloseSessionFilter_Bean() {
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      // Each class is loaded through the thread's context class loader with initialize set to
      // false, so no static initializer runs here. A missing class is rethrown unchecked and
      // aborts construction of this bean.
      types = Sets.of(Class.forName("org.keycloak.quarkus.runtime.transaction.TransactionalSessionHandler", false, loader), Class.forName("jakarta.ws.rs.container.ContainerResponseFilter", false, loader), java.lang.Object.class, Class.forName("org.keycloak.quarkus.runtime.integration.jaxrs.CloseSessionFilter", false, loader));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "AN_wYf-FWg64j6chXPwkjdLkzY4";
  }

  public Object get() {
    return this;
  }

  private CloseSessionFilter doCreate(CreationalContext context) {
    return new CloseSessionFilter();
  }

  /**
   * A checked exception from construction is wrapped in CreationException and a runtime exception
   * passes through unchanged. The outer catch lets errors escape without a throws clause.
   */
  public CloseSessionFilter create(CreationalContext context) {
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

  public CloseSessionFilter get(CreationalContext creationalContext) {
    // The caller's creational context is ignored. A fresh one bound to this bean goes to the
    // singleton context, so every caller gets the instance that context stores.
    return (CloseSessionFilter)Arc.container().getActiveContext(Singleton.class).get(this, (CreationalContext)(new CreationalContextImpl(this)));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public boolean hasPriority() {
    return true;
  }

  public int getPriority() {
    return 0x00000001;
  }

  public Class getBeanClass() {
    return CloseSessionFilter.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean that reports the same identifier counts as equal, even when it is a
   * different object.
   */
  public boolean equals(Object o) {
    return this == o ? true : (o != null ? (!(o instanceof InjectableBean) ? false : "AN_wYf-FWg64j6chXPwkjdLkzY4".equals(((InjectableBean)o).getIdentifier())) : false);
  }

  public int hashCode() {
    return -1132590010;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
