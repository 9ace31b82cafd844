/*
 * Describes a request-scoped bean of type HttpHeaders whose values come from calling headers() on
 * a ContextProducers instance. get(ctx) never builds a value; it hands out one client proxy,
 * created lazily and then reused. create runs doCreate, which obtains the declaring bean from the
 * supplier given to the constructor, asks it for the ContextProducers instance and calls
 * headers(). doCreate rejects a null result. The same supplier backs getDeclaringBean, so its
 * object must be both an InjectableBean and an InjectableReferenceProvider.
 */
package org.jboss.resteasy.reactive.server.injection;

import jakarta.ws.rs.core.ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy;

public class ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
   private final java.util.Set types;
   private final java.util.function.Supplier declaringProviderSupplier;
   /**
    * The field is volatile so that a proxy stored by one thread is seen by others.
    */
   private volatile ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy proxy;
   private ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy proxy() {
      // The field is read once into a local. When it is null, a proxy carrying this bean's
      // identifier is built and stored, and later calls return the stored one.
      ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy v = proxy;
      if (v == null) {
         v = new ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy("RzOXCOgUAhaL2Y3Fx06hh-qiEzw");
         proxy = v;
      }
      return v;
   }
   
   
   public ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean(java.util.function.Supplier declaringProviderSupplier) {
      try {
         java.lang.ClassLoader cl = java.lang.Thread.currentThread().getContextClassLoader();
         // The supplier is only stored here and is not called, so the declaring bean is first
         // resolved in doCreate or getDeclaringBean.
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Loads HttpHeaders without initializing it; the bean's types are HttpHeaders and Object.
         this.types = io.quarkus.arc.impl.Sets.of(java.lang.Class.forName("jakarta.ws.rs.core.HttpHeaders", false, cl), java.lang.Object.class);
      } catch (java.lang.Throwable e) {
         throw rethrow(e);
      }
   }
   
   public java.lang.String getIdentifier() {
      return "RzOXCOgUAhaL2Y3Fx06hh-qiEzw";
   }
   
   public java.lang.Object get() {
      return this;
   }
   
    private  jakarta.ws.rs.core.HttpHeaders doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      java.lang.Object bean = ((java.util.function.Supplier) this.declaringProviderSupplier).get();
      io.quarkus.arc.InjectableReferenceProvider beanProvider = (io.quarkus.arc.InjectableReferenceProvider) bean;
      // A creational context tied to this bean is passed when the declaring provider is asked for
      // its ContextProducers instance.
      io.quarkus.arc.impl.CreationalContextImpl ctx = new io.quarkus.arc.impl.CreationalContextImpl((jakarta.enterprise.context.spi.Contextual) this);
      ContextProducers instance = (ContextProducers) beanProvider.get((jakarta.enterprise.context.spi.CreationalContext) ctx);
      jakarta.ws.rs.core.HttpHeaders res = instance.headers();
      // A null from headers() is never returned; it becomes an IllegalProductException naming the
      // producer method.
      if (res != null) {
         return res;
      }
      throw new jakarta.enterprise.inject.IllegalProductException("Normal scoped producer method may not return null: org.jboss.resteasy.reactive.server.injection.ContextProducers.headers()");
   }
   
   /**
    * Checked exceptions are wrapped in CreationException, and runtime ones such as
    * IllegalProductException pass through.
    */
   public jakarta.ws.rs.core.HttpHeaders create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      try {
          return doCreate(creationalContext);
      } catch (java.lang.Exception e) {
          if (e instanceof java.lang.RuntimeException) {
              throw (java.lang.RuntimeException) e;
          }
          throw new jakarta.enterprise.inject.CreationException(e);
      }
   }
   
   public jakarta.ws.rs.core.HttpHeaders get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      // The passed context is ignored. The cast requires the proxy class to implement HttpHeaders.
      return (jakarta.ws.rs.core.HttpHeaders) proxy();
   }
   
   public java.util.Set getTypes() {
      return types;
   }
   
   public java.lang.Class getScope() {
      return jakarta.enterprise.context.RequestScoped.class;
   }
   
   public java.lang.Class getBeanClass() {
      return ContextProducers.class;
   }
   
   public io.quarkus.arc.InjectableBean getDeclaringBean() {
      // Calls the supplier on every invocation and casts its result.
      return (io.quarkus.arc.InjectableBean) declaringProviderSupplier.get();
   }
   
   public java.lang.Class getImplementationClass() {
      return jakarta.ws.rs.core.HttpHeaders.class;
   }
   
   public boolean isSuppressed() {
      return false;
   }
   
   public io.quarkus.arc.InjectableBean.Kind getKind() {
      return io.quarkus.arc.InjectableBean.Kind.PRODUCER_METHOD;
   }
   
   public boolean equals(java.lang.Object o) {
      if (this == o)  {
          return true;
      }
      if (o == null)  {
          return false;
      }
      // Equality is decided only by the other bean's identifier, matching the fixed hashCode.
      if (o instanceof io.quarkus.arc.InjectableBean)  {
          return "RzOXCOgUAhaL2Y3Fx06hh-qiEzw".equals(((io.quarkus.arc.InjectableBean) o).getIdentifier());
      }
      return false;
   }
   
   public int hashCode() {
      return -1041005948;
   }
   
   public java.lang.String toString() {
      return io.quarkus.arc.impl.Beans.toString(this);
   }
   
   // Throws any throwable without declaring it as checked
   private static <E extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable t) throws E {
      throw (E) t;
   }
}
