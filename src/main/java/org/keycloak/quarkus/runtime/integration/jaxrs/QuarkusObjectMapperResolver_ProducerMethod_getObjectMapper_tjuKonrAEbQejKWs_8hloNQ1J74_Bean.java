/*
 * Offers an ObjectMapper as a bean by calling getObjectMapper on the QuarkusObjectMapperResolver
 * instance. That resolver's bean comes from the supplier passed in. Its client proxy is unwrapped
 * to the contextual instance and the mapper is read from it. get creates a new mapper reference on
 * every call. It attaches the mapper to the caller's creational context when that context already
 * holds dependent instances.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusObjectMapperResolver_ProducerMethod_getObjectMapper_tjuKonrAEbQejKWs_8hloNQ1J74_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Supplier declaringProviderSupplier;

  public QuarkusObjectMapperResolver_ProducerMethod_getObjectMapper_tjuKonrAEbQejKWs_8hloNQ1J74_Bean(Supplier declaringProvider) {
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProvider;
      // The mapper can be injected as ObjectMapper or as any of the Jackson interfaces and
      // superclasses listed, or as Serializable.
      types = Sets.of(Serializable.class, Class.forName("com.fasterxml.jackson.core.ObjectCodec", false, loader), java.lang.Object.class, Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, loader), Class.forName("com.fasterxml.jackson.core.Versioned", false, loader), Class.forName("com.fasterxml.jackson.core.TreeCodec", false, loader));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "ngxZ_2q3zDBLxtItisLn8rhWWBU";
  }

  public Object get() {
    return this;
  }

  private ObjectMapper doCreate(CreationalContext context) {
    // The resolver bean's get returns its client proxy. arc_contextualInstance unwraps it, so
    // getObjectMapper runs on the real resolver in the application context rather than through
    // proxy forwarding.
    return ((QuarkusObjectMapperResolver)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(new CreationalContextImpl(this))).arc_contextualInstance()).getObjectMapper();
  }

  public ObjectMapper create(CreationalContext context) {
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

  public ObjectMapper get(CreationalContext creationalContext) {
    // The creational context must be a CreationalContextImpl, because the cast below fails for any
    // other kind.
    ObjectMapper instance = (ObjectMapper)this.create(creationalContext);
    // With no dependent instances the mapper is returned as is. Otherwise it is recorded with the
    // parent context so it is released together with that context.
    if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
      return instance;
    } else {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      return instance;
    }
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    // The declaring bean is the resolver bean from the supplier, and it is looked up on each call.
    return (InjectableBean)this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return QuarkusObjectMapperResolver.class;
  }

  /**
   * The implementation class is ObjectMapper, while getBeanClass names the resolver that declares
   * the producer method.
   */
  public Class getImplementationClass() {
    return ObjectMapper.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    // Beans are equal when their identifiers match, whatever the object identity.
    return this == o ? true : (o != null ? (!(o instanceof InjectableBean) ? false : "ngxZ_2q3zDBLxtItisLn8rhWWBU".equals(((InjectableBean)o).getIdentifier())) : false);
  }

  public int hashCode() {
    return 916735018;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without having to declare checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
