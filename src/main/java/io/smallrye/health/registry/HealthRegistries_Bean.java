/*
 * Describes HealthRegistries to the container as an application-scoped bean: its identifier,
 * types, scope and bean class, plus how to build an instance. create() makes the real object,
 * while get() hands out one client proxy that is built lazily and cached, so injection points
 * receive the proxy. Equality rests only on the identifier string, so any InjectableBean that
 * reports that identifier counts as equal.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class HealthRegistries_Bean implements InjectableBean, Supplier {

   private final java.util.Set types;

   private volatile HealthRegistries_ClientProxy proxy;

   private HealthRegistries_ClientProxy proxy() {
      HealthRegistries_ClientProxy v = proxy;
      if (v == null) {
         // The proxy gets this bean's own identifier so it can look the bean up in the container
         // again.
         v = new HealthRegistries_ClientProxy("EBmFWlelz8TU5T5aHQ2gFY5LDCE");
         proxy = v;
      }
      return v;
   }

   public HealthRegistries_Bean() {
   try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Loading with initialize set to false resolves the type without running its static
      // initializers. Any failure is rethrown unchanged through rethrow.
      this.types = Sets.of(Class.forName("io.smallrye.health.registry.HealthRegistries", false, cl), Object.class);

   } catch (Throwable t) {throw rethrow(t);}
   }

   @Override
   public String getIdentifier() {
      return "EBmFWlelz8TU5T5aHQ2gFY5LDCE";
   }

   @Override
   public Object get() {
	   return this;
   }

   private HealthRegistries doCreate(CreationalContext<HealthRegistries> creationalContext) {
      // bean: EBmFWlelz8TU5T5aHQ2gFY5LDCE
      // type: class io.smallrye.health.registry.HealthRegistries
      // targetBeanClass: class io.smallrye.health.registry.HealthRegistries
      return new HealthRegistries();
   }
   
   @Override
   public HealthRegistries create(CreationalContext creationalContext) {
      try {
         return doCreate(creationalContext);
      } catch (Exception e) {
         // Unchecked exceptions pass through as they are, and only checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      } 
   }

   @Override
   public HealthRegistries get(CreationalContext creationalContext) {
	  return proxy();
   }

   @Override
   public java.util.Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return io.smallrye.health.registry.HealthRegistries.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      if (!(other instanceof InjectableBean)) {
         return false;
      }
      return "EBmFWlelz8TU5T5aHQ2gFY5LDCE".equals(((InjectableBean) other).getIdentifier());
   }

   @Override
   public int hashCode() {
      // The value is constant, so equal beans always share a hash code.
      return 655778722;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }
   /**
    * The unchecked cast to T lets any Throwable, checked or not, be thrown as it is. The return
    * type only lets callers write throw rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { 
      throw (T) t;
   }
}
