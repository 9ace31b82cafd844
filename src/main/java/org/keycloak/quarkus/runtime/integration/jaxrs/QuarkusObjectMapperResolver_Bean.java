/*
 * Registers QuarkusObjectMapperResolver as an application-scoped bean. The constructor resolves
 * the types it matches, including the parameterized ContextResolver of ObjectMapper. get never
 * returns the real object: it returns a client proxy built lazily and kept in a volatile field.
 * The proxy looks this bean up by identifier and asks the application context for the instance,
 * which that context makes through create.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusObjectMapperResolver_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * Volatile so that a proxy written by one thread is seen by the others.
   */
  private volatile QuarkusObjectMapperResolver_ClientProxy proxy;

  private QuarkusObjectMapperResolver_ClientProxy proxy() {
    QuarkusObjectMapperResolver_ClientProxy proxy = this.proxy;
    // Two threads racing here can each build a proxy, and the last write is kept. Each proxy looks
    // up the same bean by the same identifier.
    if (proxy == null) {
      proxy = new QuarkusObjectMapperResolver_ClientProxy("ouamPlmL-8Fn3cVGZEVV8uqgo14");
      this.proxy = proxy;
    }

    return proxy;
  }

  public QuarkusObjectMapperResolver_Bean() {
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      // ContextResolver is registered with ObjectMapper as its type argument and no owner type.
      // Injection points asking for ContextResolver of ObjectMapper therefore match this bean.
      types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ContextResolver", false, loader), new Type[]{Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, loader)}, (Type)null), Class.forName("org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusObjectMapperResolver", false, loader), java.lang.Object.class);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "ouamPlmL-8Fn3cVGZEVV8uqgo14";
  }

  public Object get() {
    return this;
  }

  private QuarkusObjectMapperResolver doCreate(CreationalContext context) {
    return new QuarkusObjectMapperResolver();
  }

  /**
   * Only the application context's lookup reaches this method. Checked exceptions become
   * CreationException, and runtime ones pass through.
   */
  public QuarkusObjectMapperResolver create(CreationalContext context) {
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

  public QuarkusObjectMapperResolver get(CreationalContext creationalContext) {
    // The creational context is ignored, and every call returns the same proxy once it exists.
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return QuarkusObjectMapperResolver.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    return this == o ? true : (o != null ? (!(o instanceof InjectableBean) ? false : "ouamPlmL-8Fn3cVGZEVV8uqgo14".equals(((InjectableBean)o).getIdentifier())) : false);
  }

  public int hashCode() {
    return 260665587;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
