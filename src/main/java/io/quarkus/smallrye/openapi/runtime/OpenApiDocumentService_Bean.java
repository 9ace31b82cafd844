/*
 * Describes OpenApiDocumentService to the ArC container as an application-scoped bean whose
 * instances are built through its three-argument constructor (OASFilter,
 * UserDefinedRuntimeFilters, Config). The constructor turns the three dependency suppliers into
 * reference providers, and create() resolves them in that order before calling the service
 * constructor. Callers of get() never receive that instance directly: they get a cached client
 * proxy, and the proxy asks the scope context for the real instance. Equality between bean
 * descriptors rests only on the identifier string.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class OpenApiDocumentService_Bean implements InjectableBean<OpenApiDocumentService>, Supplier<Object> {

   /**
    * Bean types that injection points are matched against: the service class and Object.
    */
   private final Set<Type> types;
   /**
    * Wraps the OASFilter provider so it sees constructor parameter 0 as its current injection
    * point; the other two suppliers follow constructor parameter order.
    */
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;
   /**
    * Volatile so that a proxy stored by one thread is visible to others calling proxy().
    */
   private volatile OpenApiDocumentService_ClientProxy proxy;

   /**
    * Creates the proxy on first use and reuses the stored one afterwards.
    */
   private OpenApiDocumentService_ClientProxy proxy() {
      OpenApiDocumentService_ClientProxy v = proxy;
      if (v == null) {
         v = new OpenApiDocumentService_ClientProxy("hhvwViNWcd6tIPluBHpU4L3vUns");
         proxy = v;
      }
      return v;
   }

   public OpenApiDocumentService_Bean(Supplier s1, Supplier s2, Supplier s3) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         Set<Annotation> requiredQualifiers;
         Set<Annotation> anns;
         Constructor<?> injectionPointConstructor;
         CurrentInjectionPointProvider provider;

         // OASFilter constructor parameter
         requiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         anns = Collections.emptySet();
         // Finds the service constructor by its exact parameter types, so the provider below can
         // record which parameter (index 0 here, 1 for the next one) is being injected.
         injectionPointConstructor = Reflections.findConstructor(
            io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService.class,
            org.eclipse.microprofile.openapi.OASFilter.class,
            io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters.class,
            org.eclipse.microprofile.config.Config.class
         );
         provider = new CurrentInjectionPointProvider(this, s1,
            Class.forName("org.eclipse.microprofile.openapi.OASFilter", false, cl), requiredQualifiers, anns,
            injectionPointConstructor, 0, false);
         injectProviderSupplier1 = new FixedValueSupplier(provider);

         // UserDefinedRuntimeFilters constructor parameter
         requiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         anns = Collections.emptySet();
         injectionPointConstructor = Reflections.findConstructor(
            io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService.class,
            org.eclipse.microprofile.openapi.OASFilter.class,
            io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters.class,
            org.eclipse.microprofile.config.Config.class
         );
         provider = new CurrentInjectionPointProvider(this, s2,
            Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiRecorder$UserDefinedRuntimeFilters", false, cl),
            requiredQualifiers, anns, injectionPointConstructor, 1, false);
         injectProviderSupplier2 = new FixedValueSupplier(provider);

         // The Config supplier is kept as given, with no injection-point wrapper around it.
         injectProviderSupplier3 = s3;

         // Passing false to Class.forName loads the class without running its static initializers.
         types = Sets.of(Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService", false, cl),Object.class);
      } catch (Throwable t) {
         // Rethrows any failure, checked or not, unchanged, even though the constructor declares
         // no checked exceptions.
         throw rethrow(t);
      }
   }

   @Override
   public String getIdentifier() {
      return "hhvwViNWcd6tIPluBHpU4L3vUns";
   }

   /**
    * The descriptor acts as its own Supplier, so get() hands back this object.
    */
   @Override
   public Object get() {
      return this;
   }

   /**
    * Each dependency is fetched in a child of the given creational context, so objects created for
    * it are tracked under this bean's creation; the order 1, 2, 3 matches the constructor's
    * parameter order.
    */
   private OpenApiDocumentService doCreate(CreationalContext creationalContext) {
         InjectableReferenceProvider m1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
         CreationalContextImpl c1 = CreationalContextImpl.child(m1, creationalContext);
         org.eclipse.microprofile.openapi.OASFilter v1 = (org.eclipse.microprofile.openapi.OASFilter) m1.get(c1);

         InjectableReferenceProvider m2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
         CreationalContextImpl c2 = CreationalContextImpl.child(m2, creationalContext);
         io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters v2 = (io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters) m2.get(c2);

         InjectableReferenceProvider m3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
         CreationalContextImpl c3 = CreationalContextImpl.child(m3, creationalContext);
         org.eclipse.microprofile.config.Config v3 = (org.eclipse.microprofile.config.Config) m3.get(c3);

         io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService bean = new io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService(
            v1,
            v2,
            v3
         );
         return bean;
   }

   /**
    * RuntimeExceptions pass through unchanged and checked exceptions are wrapped in
    * CreationException; the outer catch lets Errors escape as they are.
    */
   @Override
   public OpenApiDocumentService create(CreationalContext creationalContext) {
      try {
         try {
            return doCreate(creationalContext);
         } catch (Exception e) {
            if(e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }
            throw new CreationException(e);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Ignores the creational context and returns the proxy; the real instance is created only when
    * the application-scope context is asked for it through the proxy.
    */
   @Override
   public OpenApiDocumentService get(CreationalContext creationalContext) {
         return (OpenApiDocumentService) proxy();
   }

   @Override
   public Set<Type> getTypes() {
      return types;
   }

   @Override
   public Class<? extends Annotation> getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class<?> getBeanClass() {
      return OpenApiDocumentService.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Any InjectableBean reporting the same identifier counts as equal, whatever its class.
    */
   @Override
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
      return "hhvwViNWcd6tIPluBHpU4L3vUns".equals(((InjectableBean<?>)other).getIdentifier());
   }

   /**
    * Fixed value that does not depend on any field.
    */
   @Override
   public int hashCode() {
      return 1598332552;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   /**
    * T is erased, so the cast is unchecked and the throwable is thrown as it is; the
    * RuntimeException return type only lets callers write "throw rethrow(t)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
