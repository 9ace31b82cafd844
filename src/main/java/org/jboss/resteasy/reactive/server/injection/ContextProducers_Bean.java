/*
 * Describes to the ArC container a singleton bean whose instances are ContextProducers objects. A
 * request for an instance goes through get(ctx), which asks the active Singleton context for this
 * bean. That context calls create only when it holds no instance yet, and create builds one
 * through doCreate with the no-argument constructor. The types set is loaded once in the
 * constructor and lists ContextProducers and Object. Equality depends only on the identifier
 * string.
 */
package org.jboss.resteasy.reactive.server.injection;

import io.quarkus.arc.InjectableBean;

public class ContextProducers_Bean implements InjectableBean, java.util.function.Supplier {
   private final java.util.Set types;
   
   public ContextProducers_Bean() {
      try {
         java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
         // With initialize set to false, Class.forName loads ContextProducers through the thread's
         // context class loader without running its static initializers. Any failure, checked or
         // not, leaves unchanged through rethrow.
         this.types = io.quarkus.arc.impl.Sets.of(java.lang.Class.forName("org.jboss.resteasy.reactive.server.injection.ContextProducers", false, classLoader), java.lang.Object.class);
      } catch (java.lang.Throwable e) {
         throw rethrow(e);
      }
   }
   
   public java.lang.String getIdentifier() {
      return "qqM_5-7REjR9R5ByZTRlco2LNoY";
   }
   
   /**
    * As a Supplier this yields the bean object itself, not a ContextProducers instance.
    */
   public java.lang.Object get() {
      return this;
   }
   
    private  ContextProducers doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      return new org.jboss.resteasy.reactive.server.injection.ContextProducers();
   }
   
   /**
    * Runtime exceptions pass through as they are, and checked ones are wrapped in
    * CreationException.
    */
   public ContextProducers create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      try {
          return doCreate(creationalContext);
      } catch (java.lang.Exception e) {
          if (e instanceof java.lang.RuntimeException) {
              throw (java.lang.RuntimeException) e;
          }
          throw new jakarta.enterprise.inject.CreationException(e);
      }
   }
   
   public ContextProducers get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
      // Nothing is built here directly; the Singleton context either returns its stored instance
      // or calls create with the new CreationalContextImpl.
      return (ContextProducers) container.getActiveContext(jakarta.inject.Singleton.class).get((jakarta.enterprise.context.spi.Contextual) this, (jakarta.enterprise.context.spi.CreationalContext) new io.quarkus.arc.impl.CreationalContextImpl((jakarta.enterprise.context.spi.Contextual) this));
   }
   
   public java.util.Set getTypes() {
      return types;
   }
   
   public java.lang.Class getScope() {
      return jakarta.inject.Singleton.class;
   }
   
   public java.lang.Class getBeanClass() {
      return ContextProducers.class;
   }
   
   public boolean isSuppressed() {
      return false;
   }
   
   public boolean equals(java.lang.Object o) {
      if (this == o)  {
          return true;
      }
      if (o == null)  {
          return false;
      }
      // Any InjectableBean with the same identifier counts as equal, whatever its class, so
      // hashCode returns a fixed value.
      if (o instanceof io.quarkus.arc.InjectableBean)  {
          return "qqM_5-7REjR9R5ByZTRlco2LNoY".equals(((io.quarkus.arc.InjectableBean) o).getIdentifier());
      }
      return false;
   }
   
   public int hashCode() {
      return -483004493;
   }
   
   public java.lang.String toString() {
      return io.quarkus.arc.impl.Beans.toString(this);
   }
   
   // Throws any throwable without declaring it as checked
   private static <E extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable t) throws E {
      throw (E) t;
   }
}
