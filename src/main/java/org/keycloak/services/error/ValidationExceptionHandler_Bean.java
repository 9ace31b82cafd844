/*
 * Tells the Arc container how to build and look up the one ValidationExceptionHandler instance,
 * which receives no injected fields. The constructor loads the bean's types by name. get hands
 * this bean to the active Singleton context, which calls create when it holds no instance yet, and
 * create runs doCreate to construct the handler with its no-argument constructor.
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

public class ValidationExceptionHandler_Bean implements InjectableBean, Supplier {
  private final Set types;

  public ValidationExceptionHandler_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The classes load without being initialized; ExceptionMapper<ConstraintViolationException>,
      // the handler class and Object are the types the container can match to this bean.
      this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), new Type[] {Class.forName("jakarta.validation.ConstraintViolationException", false, contextClassLoader)}, null), Class.forName("org.keycloak.services.error.ValidationExceptionHandler", false, contextClassLoader), Object.class);
    }
    catch (Throwable e) {
      // rethrow never returns, so throw only satisfies the compiler, and a failure to find one of
      // these classes leaves the constructor unwrapped.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "dMPx02xupkeyEsTKkphebiqgnhQ";
  }

  public Object get() {
    return this;
  }

  private ValidationExceptionHandler doCreate(final CreationalContext creationalContext) {
    return new ValidationExceptionHandler();
  }

  public ValidationExceptionHandler create(final CreationalContext creationalContext) {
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

  public ValidationExceptionHandler get(CreationalContext creationalContext) {
    // The given context is not used; the Singleton context gets a new one for this bean and
    // returns its existing handler or creates one through create.
    return (ValidationExceptionHandler)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return ValidationExceptionHandler.class;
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
    // Equality compares only identifiers, so a different bean object reporting the same string is
    // treated as equal.
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean)o;
      return ("dMPx02xupkeyEsTKkphebiqgnhQ").equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return 1783545268;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Lets checked exceptions pass through without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
