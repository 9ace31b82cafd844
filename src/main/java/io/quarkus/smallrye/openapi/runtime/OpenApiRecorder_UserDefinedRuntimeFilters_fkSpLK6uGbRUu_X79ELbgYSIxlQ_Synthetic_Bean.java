/*
 * Describes a synthetic bean of type UserDefinedRuntimeFilters whose instances come from a
 * function stored beforehand in ArcRecorder.syntheticBeanProviders under a fixed key. create()
 * wraps the given creational context with empty parameter and context maps, then applies that
 * function. get() creates a new instance on every call and, when the context holds dependent
 * instances, registers it with the parent context. Equality rests only on the identifier.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class OpenApiRecorder_UserDefinedRuntimeFilters_fkSpLK6uGbRUu_X79ELbgYSIxlQ_Synthetic_Bean implements InjectableBean<OpenApiRecorder.UserDefinedRuntimeFilters>, Supplier<Object> {

   private final Set<Type> types;
   /**
    * Empty: this bean passes no parameters to the provider function.
    */
   private final Map params;

   public OpenApiRecorder_UserDefinedRuntimeFilters_fkSpLK6uGbRUu_X79ELbgYSIxlQ_Synthetic_Bean() {
      try {
ClassLoader cl = Thread.currentThread().getContextClassLoader();
types = Sets.of(Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiRecorder$UserDefinedRuntimeFilters", false, cl),Object.class);

      params = Collections.emptyMap();

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public String getIdentifier() {
      return "fkSpLK6uGbRUu-X79ELbgYSIxlQ";
   }

   @Override
   public Object get() {
      return this;
   }

   private OpenApiRecorder.UserDefinedRuntimeFilters doCreate(CreationalContext creationalContext) {
            Map synthContext = Collections.emptyMap();
            // Wraps the caller's context together with the empty parameters and the empty
            // synthetic context, which is the form the provider function takes.
            SyntheticCreationalContext<OpenApiRecorder.UserDefinedRuntimeFilters> synthCraetionalContext = new SyntheticCreationalContextImpl<>(creationalContext, params, synthContext);
            try {
                  return createSynthetic(synthCraetionalContext);
            } catch (Exception e) {
                  // Any exception from the provider, checked or runtime, becomes a
                  // CreationException whose message names this bean's identifier.
                  throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
            }
   }

   private io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters createSynthetic(SyntheticCreationalContext creationalContext) {
// The provider function must already be stored under this key; if it is absent, creation fails
// below with "not initialized yet" and no instance is made.
java.lang.Object obj = ArcRecorder.syntheticBeanProviders.get("io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94");
if (obj != null) {
    // Raw cast: the stored object is assumed to be a Function from the synthetic context to the
    // filters object.
    java.util.function.Function<io.quarkus.arc.SyntheticCreationalContext<io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters>, io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters> provider = (java.util.function.Function)obj;
    io.quarkus.smallrye.openapi.runtime.OpenApiRecorder.UserDefinedRuntimeFilters bean = provider.apply(creationalContext);
    return bean;
}
throw new jakarta.enterprise.inject.CreationException("Synthetic bean instance for " + "io.quarkus.smallrye.openapi.runtime.OpenApiRecorder$UserDefinedRuntimeFilters" + " not initialized yet: " + "io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94");
   }

   /**
    * RuntimeExceptions, including the CreationException from doCreate, pass through unchanged;
    * other checked exceptions are wrapped, and Errors escape through rethrow.
    */
   @Override
   public OpenApiRecorder.UserDefinedRuntimeFilters create(CreationalContext creationalContext) {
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

   @Override
   public OpenApiRecorder.UserDefinedRuntimeFilters get(CreationalContext creationalContext) {

// No caching: each call applies the provider function again and yields a fresh instance.
OpenApiRecorder.UserDefinedRuntimeFilters instance = create(creationalContext);

         // Assumes the context is a CreationalContextImpl; the new instance is recorded with the
         // parent only when this context holds dependent instances.
         if (((CreationalContextImpl<?>) creationalContext).hasDependentInstances())   {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         }

         return instance;
   }

   @Override
   public Set<Type> getTypes() {
      return types;
   }

   @Override
   public Class<?> getBeanClass() {
      return OpenApiRecorder.UserDefinedRuntimeFilters.class;
   }

   @Override
   public InjectableBean.Kind getKind() {
      return Kind.SYNTHETIC;
   }

   /**
    * The implementation class is the bean type itself, the same value getBeanClass returns.
    */
   @Override
   public Class<?> getImplementationClass() {
      return OpenApiRecorder.UserDefinedRuntimeFilters.class;
   }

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
      // Beans are equal when they report the same identifier, whatever their class.
      return "fkSpLK6uGbRUu-X79ELbgYSIxlQ".equals(((InjectableBean<?>)other).getIdentifier());
   }

   @Override
   public int hashCode() {
      return -914933090;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Throws the given throwable unchanged; the unchecked cast to the erased T lets checked
    * exceptions pass without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
