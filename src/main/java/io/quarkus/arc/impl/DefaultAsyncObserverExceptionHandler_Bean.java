/*
 * A bean descriptor for DefaultAsyncObserverExceptionHandler in the Singleton scope, marked as a
 * default bean and never suppressed. create builds the handler with its no-argument constructor.
 * get(CreationalContext) does not call create itself but asks the container's active Singleton
 * context for the instance, handing it this bean and a fresh CreationalContextImpl. The instance
 * the caller gets is therefore whatever that context holds or creates for this bean.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class DefaultAsyncObserverExceptionHandler_Bean implements InjectableBean, Supplier {

  private final Set types;

  {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The bean can be resolved by its own class, by the AsyncObserverExceptionHandler interface,
      // or by Object. The classes are loaded through the thread's context class loader without
      // being initialized.
      this.types =
          Sets.of(
              Class.forName("io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler", false, classLoader),
              Class.forName("io.quarkus.arc.AsyncObserverExceptionHandler", false, classLoader),
              Object.class);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getIdentifier() {
    return "vNW1kPsra8rlm9ht4beAKd9l8FI";
  }

  @Override
  public Object get() {
    return this;
  }

  private DefaultAsyncObserverExceptionHandler doCreate(CreationalContext creationalContext) {
    // The handler has no injection points, so the creational context is not used.
    return new DefaultAsyncObserverExceptionHandler();
  }

  @Override
  public DefaultAsyncObserverExceptionHandler create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          // Unchecked exceptions pass through unchanged, and checked ones are wrapped in
          // CreationException.
          throw (RuntimeException) e;
        }
        throw new CreationException(e);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public DefaultAsyncObserverExceptionHandler get(CreationalContext creationalContext) {
    ArcContainer container = Arc.container();
    InjectableBean contextual = this;
    // The caller's creational context is ignored, and a new one owned by this bean is made
    // instead. This means the singleton's dependents are tied to the bean rather than to whoever
    // first asked.
    CreationalContextImpl ctx = new CreationalContextImpl(contextual);
    return (DefaultAsyncObserverExceptionHandler) container.getActiveContext(Singleton.class)
        .get(contextual,ctx);
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return DefaultAsyncObserverExceptionHandler.class;
  }

  public boolean isDefaultBean() {
    // Reporting true marks this bean as a default, a fallback that the container can set aside
    // when another bean offers the same type.
    return true;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          // Equality rests only on the identifier string, which matches the fixed hashCode below
          // for this class.
          return (getIdentifier().equals(((InjectableBean) o).getIdentifier()));
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return -1074638202;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Erasure makes the cast unchecked, so the original throwable, checked or not, is thrown
    // without being wrapped.
    throw (T)t;
  }
}
