/*
 * Describes RealmsResource to the ArC injection container as a Singleton bean and builds its
 * instances. The constructor stores the supplier of the session provider and resolves the bean's
 * type set. get(CreationalContext) asks the active Singleton context for the instance, and that
 * context calls create when none exists yet. create builds a RealmsResource and injects its
 * KeycloakSession field through a child creational context. Equality depends only on the fixed
 * identifier string.
 */
package org.keycloak.services.resources;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.keycloak.models.KeycloakSession;

public class RealmsResource_Bean implements InjectableBean, Supplier
{
   /**
    * The types the bean can be injected as, RealmsResource and Object, resolved once in the
    * constructor.
    */
   private final Set types;
   /**
    * Read again on every creation, so each new instance asks the current provider for its session.
    */
   private final Supplier injectProviderSupplier;

   /**
    * The Supplier view returns this descriptor itself, not a RealmsResource instance.
    */
   public Object get()
   {
      return this;
   }

   private RealmsResource doCreate(CreationalContext context)
   {
      RealmsResource resource = new RealmsResource();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         // The session is obtained through a child of the caller's creational context, which links
         // any dependents it creates to this bean's creation.
         CreationalContextImpl childContext = (CreationalContextImpl) CreationalContextImpl.child(provider, context);
         Object session = provider.get((CreationalContext) childContext);
         resource.session = (KeycloakSession) session;
         return (RealmsResource) resource;

      } catch (RuntimeException e) {
         // A runtime failure from the provider is wrapped in a message that names the injection
         // point, showing which field could not be filled.
         throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.resources.RealmsResource.session", e);
      }
   }

   public RealmsResource create(CreationalContext context)
   {
      try {
         return (RealmsResource)  this.doCreate(context);

      } catch (Exception e) {
         // Runtime exceptions are rethrown unchanged, and any other exception is wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            RuntimeException runtimeException = (RuntimeException)e;
            throw runtimeException;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public RealmsResource get(CreationalContext context)
   {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      // The lookup goes through the active Singleton context, so repeated calls share one instance
      // even though a new creational context is built on each call.
      return (RealmsResource) ((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContext);
   }

   public String getIdentifier()
   {
      return "ZndyK2zmO9-C_abxO1Sg9me2NB0";
   }

   public Set getTypes()
   {
      return this.types;
   }

   public Class getScope()
   {
      return Singleton.class;
   }

   public Class getBeanClass()
   {
      return RealmsResource.class;
   }

   public boolean equals(Object o)
   {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else {
         // Any InjectableBean that reports the same identifier counts as equal, whatever its
         // class.
         return !(o instanceof InjectableBean) ? false : "ZndyK2zmO9-C_abxO1Sg9me2NB0".equals(((InjectableBean)o).getIdentifier());
      }
   }

   public int hashCode()
   {
      return -1203651478;
   }

   public String toString()
   {
      return Beans.toString((InjectableBean)this);
   }

   public boolean isSuppressed()
   {
      return false;
   }

   /**
    * Throws any Throwable without wrapping it, so the constructor can pass on a checked
    * ClassNotFoundException that its signature does not declare.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      throw (T)thrown;
   }

   public RealmsResource_Bean(Supplier injectProviderSupplier)
   {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         // Class.forName with initialize set to false loads RealmsResource through the thread's
         // context class loader without running its static initializers.
         this.types = Sets.of((Object)Class.forName("org.keycloak.services.resources.RealmsResource", false, contextClassLoader), Object.class);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }
}
