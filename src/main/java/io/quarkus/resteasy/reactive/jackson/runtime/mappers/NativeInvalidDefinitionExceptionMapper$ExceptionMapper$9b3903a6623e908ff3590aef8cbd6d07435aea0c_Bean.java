/*
 * Describes the singleton exception-mapper adapter to the Arc container: its identifier, bean
 * types, scope and how an instance is built. get(CreationalContext) asks the active Singleton
 * context for the instance, and that context calls create only when it holds none. create obtains
 * the NativeInvalidDefinitionExceptionMapper delegate from the injected provider under a child
 * creational context, then passes it to the adapter's constructor. The types set, filled once in
 * the constructor, lets the adapter be looked up as ResteasyReactiveExceptionMapper,
 * ExceptionMapper, its own class or Object.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.mappers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Holds the source of the delegate's provider. It is only invoked inside doCreate, never in the
    * constructor, so it is read anew on each creation.
    */
   private final Supplier injectProviderSupplier;

   public String getIdentifier() {
      return "wsW8-8T3IrKuoLw5xPIlymkp850";
   }

   /**
    * Lets this bean object serve as its own Supplier by returning itself.
    */
   public Object get() {
      return this;
   }

   private NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c doCreate(CreationalContext context) {
      CreationalContextImpl childContext;
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      // The dependency is obtained through a child context built from the provider and the given
      // parent, so its creational state is kept under the adapter's context.
      childContext = CreationalContextImpl.child(provider, context);
      Object delegate = provider.get(childContext);
      return new NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c((NativeInvalidDefinitionExceptionMapper)delegate);
   }

   /**
    * Checked exceptions thrown while building are wrapped in CreationException, while runtime
    * exceptions are rethrown unchanged.
    */
   public NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c create(CreationalContext context) {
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
    * The caller's context is ignored and a fresh CreationalContextImpl bound to this bean is
    * passed instead. The Singleton context returns its existing instance, so repeated calls yield
    * the same adapter for as long as that context holds it.
    */
   public NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl(this);
      Context singletonContext = container.getActiveContext(Singleton.class);
      return (NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c)singletonContext.get(this, creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Two beans are equal when both are InjectableBeans with the same identifier string, whatever
    * their concrete classes.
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
    * Returns a fixed constant, so every instance of this bean class has the same hash.
    */
   public int hashCode() {
      return -1515171190;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Bean types are loaded by name through the thread context class loader without initialising
    * them, since the second argument is false. Any failure, such as a missing class, propagates
    * unwrapped through rethrow.
    */
   public NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c_Bean(Supplier injectProviderSupplier) {
      try {
         Class exceptionMapperSpiType = Class.forName("org.jboss.resteasy.reactive.server.spi.ResteasyReactiveExceptionMapper", false, Thread.currentThread().getContextClassLoader());
         Class objectType = Object.class;
         Class beanType = Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c", false, Thread.currentThread().getContextClassLoader());
         Class exceptionMapperType = Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, Thread.currentThread().getContextClassLoader());
         this.types = Sets.of(new Class[]{exceptionMapperSpiType, objectType, beanType, exceptionMapperType});
         this.injectProviderSupplier = injectProviderSupplier;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because the cast to T is erased, the original throwable leaves as it is. The
      // RuntimeException return type only exists so callers can write throw rethrow(e) and satisfy
      // definite assignment of final fields.
      throw (T) thrown;
   }
}
