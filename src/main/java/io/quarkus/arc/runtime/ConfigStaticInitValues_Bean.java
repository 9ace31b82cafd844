/*
 * A bean descriptor for ConfigStaticInitValues in the Singleton scope, resolvable as that class or
 * as Object. create makes the object with its no-argument constructor. get(CreationalContext)
 * instead obtains the shared instance from the container's active Singleton context, passing this
 * bean and a new CreationalContextImpl. The observer in this package finds this bean through the
 * same identifier and calls onStart on the instance it resolves.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ConfigStaticInitValues_Bean implements InjectableBean, Supplier {

  private final Set types;

  {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The class is loaded through the thread's context class loader without running its static
      // initializer. Any loading error is rethrown as is.
      this.types =
          Sets.of(
              Class.forName("io.quarkus.arc.runtime.ConfigStaticInitValues", false, classLoader),
              Object.class);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getIdentifier() {
    // This identifier must match ConfigStaticInitValues_Observer's getDeclaringBeanIdentifier, and
    // equals relies on it too.
    return "WxzLIHPHdOBXTdptDUEqyye3xzs";
  }

  @Override
  public Object get() {
    return this;
  }

  private ConfigStaticInitValues doCreate(CreationalContext creationalContext) {
    // With no injection points, the creational context is unused.
    return new ConfigStaticInitValues();
  }

  @Override
  public ConfigStaticInitValues create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          // Unchecked exceptions propagate unchanged, while checked ones are wrapped in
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
  public ConfigStaticInitValues get(CreationalContext creationalContext) {
    ArcContainer container = Arc.container();
    InjectableBean contextual = this;
    // The caller's creational context is replaced with one owned by this bean, and the Singleton
    // context decides whether to reuse an instance or create one.
    CreationalContextImpl ctx = new CreationalContextImpl(contextual);
    return (ConfigStaticInitValues) container.getActiveContext(Singleton.class)
        .get(contextual,ctx);
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return ConfigStaticInitValues.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        if (o instanceof InjectableBean) {
          // Two beans are equal exactly when their identifiers match, whatever their class.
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
    return 1809598087;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Because of erasure the cast is unchecked, and the throwable escapes without wrapping or a
    // throws clause.
    throw (T)t;
  }
}
