/*
 * Describes JsResource to the Quarkus ArC container as a Singleton bean. A call to get with a
 * creational context asks the active Singleton context for the instance, and that context calls
 * create when it holds none. doCreate builds the object and fills its session field from a
 * provider obtained from the constructor's supplier. The type set is loaded once in the
 * constructor, and equality rests on the fixed identifier string.
 */
package org.keycloak.services.resources;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import java.util.function.Supplier;

public class JsResource_Bean implements InjectableBean<JsResource>, Supplier<java.lang.Object> {
  private final java.util.Set<java.lang.reflect.Type> types;

  private final java.util.function.Supplier<io.quarkus.arc.InjectableReferenceProvider<java.lang.Object>>
      l__org_keycloak_services_resources_JsResource_session_$injectProviderSupplier;

  public JsResource_Bean(
      java.util.function.Supplier<io.quarkus.arc.InjectableReferenceProvider<java.lang.Object>>
          l__org_keycloak_services_resources_JsResource_session_$injectProviderSupplier) {
    try {
      // Class.forName with initialize set to false loads JsResource through the thread's context
      // class loader without running its static initializers. Any failure, such as
      // ClassNotFoundException, reaches the caller unchanged through rethrow$.
      this.types = Sets.of(Class.forName("org.keycloak.services.resources.JsResource", false, Thread.currentThread().getContextClassLoader()),Object.class);
      this.l__org_keycloak_services_resources_JsResource_session_$injectProviderSupplier = l__org_keycloak_services_resources_JsResource_session_$injectProviderSupplier;
    } catch (java.lang.Throwable e) {
      throw rethrow$(e);
    }
  }

  @Override()
  public java.lang.String getIdentifier() {
    return "UJz14xxT8xLTRmvIvDHjUYrjuXM";
  }

  @Override()
  @java.lang.SuppressWarnings(value = {"unchecked","rawtypes"})
  public java.lang.Object get() {
    return this;
  }

  private org.keycloak.services.resources.JsResource doCreate(
      jakarta.enterprise.context.spi.CreationalContext<JsResource> creationalContext) {
  try  {
  JsResource instance = new JsResource();
  try  {
  // A provider is taken from the supplier on each creation, and a child creational context is tied
  // to the parent, so any dependent objects made for session are recorded with this JsResource.
  io.quarkus.arc.InjectableReferenceProvider l__org_keycloak_services_resources_JsResource_session_$ip = l__org_keycloak_services_resources_JsResource_session_$injectProviderSupplier.get();
  io.quarkus.arc.impl.CreationalContextImpl l__org_keycloak_services_resources_JsResource_session_$cc = io.quarkus.arc.impl.CreationalContextImpl.child(l__org_keycloak_services_resources_JsResource_session_$ip,creationalContext);
  instance.session = (org.keycloak.models.KeycloakSession) l__org_keycloak_services_resources_JsResource_session_$ip.get(l__org_keycloak_services_resources_JsResource_session_$cc);
  return instance;
  } catch (java.lang.RuntimeException e) {
  // A RuntimeException thrown while injecting session is wrapped in a message that names the
  // field. The outer catch then rethrows that wrapper as it is, because it is a RuntimeException.
  throw new java.lang.RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.resources.JsResource.session", e);
  } } catch (java.lang.RuntimeException e) {
  throw e;
  } catch (java.lang.Exception e) {
  // Checked exceptions from construction or injection are turned into CreationException.
  throw new jakarta.enterprise.inject.CreationException(e);
  } }

  @Override()
  public JsResource create(
      jakarta.enterprise.context.spi.CreationalContext<JsResource> creationalContext) {
    return doCreate(creationalContext);
  }

  @Override()
  public JsResource get(
      jakarta.enterprise.context.spi.CreationalContext<JsResource> creationalContext) {
  // Lookup goes through the Singleton context rather than calling create directly, so repeated
  // calls share one instance for as long as that context lives.
  jakarta.enterprise.context.spi.Context ctx = io.quarkus.arc.Arc.container().getActiveContext(jakarta.inject.Singleton.class);
  jakarta.enterprise.context.spi.CreationalContext cc = new io.quarkus.arc.impl.CreationalContextImpl(this);
  return (org.keycloak.services.resources.JsResource) ctx.get(this,cc);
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
    return org.keycloak.services.resources.JsResource.class;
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
          // Any InjectableBean whose getIdentifier matches counts as equal, even a different
          // object. hashCode returns a constant, which keeps equal beans hashing alike.
          return "UJz14xxT8xLTRmvIvDHjUYrjuXM".equals(((io.quarkus.arc.InjectableBean<?>)other).getIdentifier());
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
    return 1837460348;
  }

  @Override()
  public java.lang.String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @java.lang.SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
    // The declared RuntimeException return type lets callers write "throw rethrow$(e)" so the
    // compiler sees the statement as ending the block. The method never actually returns.
    throw (T) thrown;
  }
}
