/*
 * Tells the Arc container how to build and look up the one KeycloakErrorHandler instance, which
 * has nothing injected. The constructor loads the bean's types by name, get passes this bean to
 * the active Singleton context, and that context calls create, which runs doCreate to construct
 * the handler with its no-argument constructor.
 */
package org.keycloak.services.error;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class KeycloakErrorHandler_Bean implements InjectableBean, Supplier {
  private final Set types;

  public KeycloakErrorHandler_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The classes load without being initialized; ExceptionMapper<Throwable>, Object and the
      // handler class are the types the container can match to this bean.
      this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), new Type[] {Throwable.class}, null), Object.class, Class.forName("org.keycloak.services.error.KeycloakErrorHandler", false, contextClassLoader));
    }
    catch (Throwable e) {
      // rethrow never returns, so the throw keyword only satisfies the compiler, and a
      // ClassNotFoundException leaves unwrapped.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "m1Ca-bQieMVIH4PA3mdR4f8LF4w";
  }

  public Object get() {
    return this;
  }

  private KeycloakErrorHandler doCreate(final CreationalContext creationalContext) {
    return new KeycloakErrorHandler();
  }

  public KeycloakErrorHandler create(final CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    }
    catch (Exception e) {
      // Unchecked failures pass through unchanged; any other Exception is wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException )e;
      }
      throw new CreationException(e);
    }
  }

  public KeycloakErrorHandler get(CreationalContext creationalContext) {
    // The caller's context is not used; a new one for this bean goes to the Singleton context,
    // which hands back its stored handler or makes one through create.
    return (KeycloakErrorHandler)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return KeycloakErrorHandler.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Only the identifier is compared, so another InjectableBean with the same string is equal to
    // this one.
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean)o;
      return ("m1Ca-bQieMVIH4PA3mdR4f8LF4w").equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return 5649236;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Lets checked exceptions pass through without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
