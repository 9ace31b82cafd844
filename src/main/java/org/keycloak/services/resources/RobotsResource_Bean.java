/*
 * Describes RobotsResource to the Quarkus ArC container as a Singleton bean with nothing to
 * inject. A call to get with a creational context resolves through the active Singleton context,
 * which uses create, and so doCreate, only when it holds no instance. The type set is loaded once
 * at construction, and equality rests on the fixed identifier string.
 */
package org.keycloak.services.resources;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.function.Supplier;

public class RobotsResource_Bean implements InjectableBean<RobotsResource>, Supplier<java.lang.Object> {
  private final java.util.Set<java.lang.reflect.Type> types;

  public RobotsResource_Bean() {
    try {
      // Loading with initialize set to false skips RobotsResource's static initializers here. A
      // loading failure propagates unchanged through rethrow$.
      this.types = Sets.of(Class.forName("org.keycloak.services.resources.RobotsResource", false, Thread.currentThread().getContextClassLoader()),Object.class);
    } catch (java.lang.Throwable e) {
      throw rethrow$(e);
    }
  }

  @Override()
  public java.lang.String getIdentifier() {
    return "r8AdCzgb9EQBDCbmABeIxC5wv2g";
  }

  @Override()
  @java.lang.SuppressWarnings(value = {"unchecked","rawtypes"})
  public java.lang.Object get() {
    return this;
  }

  private org.keycloak.services.resources.RobotsResource doCreate(
      jakarta.enterprise.context.spi.CreationalContext<RobotsResource> creationalContext) {
  try  {
  RobotsResource instance = new RobotsResource();
  return instance;
  } catch (java.lang.RuntimeException e) {
  // Runtime exceptions from the constructor pass through unchanged, while checked ones become
  // CreationException.
  throw e;
  } catch (java.lang.Exception e) {
  throw new jakarta.enterprise.inject.CreationException(e);
  } }

  @Override()
  public RobotsResource create(
      jakarta.enterprise.context.spi.CreationalContext<RobotsResource> creationalContext) {
    return doCreate(creationalContext);
  }

  @Override()
  public RobotsResource get(
      jakarta.enterprise.context.spi.CreationalContext<RobotsResource> creationalContext) {
  // Going through the Singleton context means repeated calls share one RobotsResource instead of
  // building a new one each time.
  jakarta.enterprise.context.spi.Context ctx = io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class);
  jakarta.enterprise.context.spi.CreationalContext cc = new io.quarkus.arc.impl.CreationalContextImpl(this);
  return (org.keycloak.services.resources.RobotsResource) ctx.get(this,cc);
  }

  @Override()
  public java.util.Set<java.lang.reflect.Type> getTypes() {
    return types;
  }

  @Override()
  public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
    return jakarta.inject.Singleton.class;
  }

  @Override()
  public java.lang.Class<?> getBeanClass() {
    return org.keycloak.services.resources.RobotsResource.class;
  }

  @Override()
  public boolean isSuppressed() {
    return false;
  }

  @Override()
  public boolean equals(java.lang.Object other) {
    if (this != other) {
      if (other != null) {
        if (other instanceof io.quarkus.arc.InjectableBean) {
          // A different InjectableBean with the same identifier counts as equal, and the constant
          // hashCode keeps such beans hashing alike.
          return "r8AdCzgb9EQBDCbmABeIxC5wv2g".equals(((io.quarkus.arc.InjectableBean<?>)other).getIdentifier());
        }  else  {
          return false;
        }
      }  else  {
        return false;
      }
    }  else  {
      return true;
    }
  }

  @Override()
  public int hashCode() {
    return 1594704983;
  }

  @Override()
  public java.lang.String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @java.lang.SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
    // The RuntimeException return type only lets callers write "throw rethrow$(e)" so the compiler
    // sees the statement as ending the block.
    throw (T) thrown;
  }
}
