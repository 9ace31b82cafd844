/*
 * Describes NativeInvalidDefinitionExceptionMapper to the Arc container as a singleton bean with
 * no injected dependencies. get(CreationalContext) fetches the instance from the active Singleton
 * context, which calls create when it has none, and create simply runs the no-argument
 * constructor. The bean types are only the mapper class and Object, so this bean is found by its
 * own class rather than by any exception-mapper interface.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.mappers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class NativeInvalidDefinitionExceptionMapper_Bean implements InjectableBean, Supplier {
   private final Set types;

   public String getIdentifier() {
      return "n2dUqjXitIITFR__6OgM27qqiDA";
   }

   public Object get() {
      return this;
   }

   /**
    * The context is unused because the mapper takes nothing in its constructor.
    */
   private NativeInvalidDefinitionExceptionMapper doCreate(CreationalContext context) {
      return new NativeInvalidDefinitionExceptionMapper();
   }

   /**
    * Any checked exception becomes a CreationException, and runtime exceptions pass through as
    * they are.
    */
   public NativeInvalidDefinitionExceptionMapper create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * A new CreationalContextImpl bound to this bean replaces the caller's context, and the
    * Singleton context keeps one shared mapper instance.
    */
   public NativeInvalidDefinitionExceptionMapper get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      Context singletonContext = container.getActiveContext(Singleton.class);
      return (NativeInvalidDefinitionExceptionMapper)singletonContext.get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return NativeInvalidDefinitionExceptionMapper.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality depends only on the identifier, as for the other beans here.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   /**
    * Returns a fixed constant shared by every instance of this bean class.
    */
   public int hashCode() {
      return 201175031;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * The types set holds just the mapper class and Object, loaded without class initialisation.
    * Loading errors surface unwrapped through rethrow.
    */
   public NativeInvalidDefinitionExceptionMapper_Bean() {
      try {
         Class beanType = Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper", false, Thread.currentThread().getContextClassLoader());
         Class objectType = Object.class;
         this.types = Sets.of(new Class[]{beanType, objectType});
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast lets checked throwables escape without a throws clause.
      throw (T) thrown;
   }
}
