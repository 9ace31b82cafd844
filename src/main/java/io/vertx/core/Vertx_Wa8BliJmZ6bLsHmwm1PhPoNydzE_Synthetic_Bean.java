/*
 * Registers a singleton Vertx bean whose instance comes from a function stored in
 * ArcRecorder.syntheticBeanProviders, not from a constructor. get() asks the active Singleton
 * context for the instance, and that context calls create() when it has none. create() wraps the
 * creational context with the empty parameter maps and applies the function found under a fixed
 * key. If that function is not registered yet, or if it throws, creation fails with a
 * CreationException that names this bean's identifier.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean implements InjectableBean, Supplier {

   private final java.util.Set types;
   /**
    * The map is always empty here, so the function receives no parameters through it.
    */
   private final java.util.Map params;

   public Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean() {
   try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.types = Sets.of(Class.forName("io.vertx.core.Vertx", false, cl), Object.class);
      this.params = Collections.emptyMap();

   } catch (Throwable t) {throw rethrow(t);}
   }

   public String getIdentifier() {
      return "Wa8BliJmZ6bLsHmwm1PhPoNydzE";
   }

   public Object get() {
	   return this;
   }

   private Vertx doCreate(CreationalContext<Vertx> creationalContext) {
      Map optionalParams = Collections.emptyMap();
         SyntheticCreationalContextImpl ctxImpl = new SyntheticCreationalContextImpl(creationalContext, params, optionalParams);
   try {
         return createSynthetic(ctxImpl);
      } catch (Exception e) {
         // This catches every Exception, including the CreationException thrown when the function
         // is missing. It wraps each one in a new exception whose message carries the identifier
         // and the cause's text.
         throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
      }
   }

   private Vertx createSynthetic(SyntheticCreationalContext syntheticCtx ) {
      
      // bean: Wa8BliJmZ6bLsHmwm1PhPoNydzE
      // type: class io.vertx.core.Vertx
      Function<SyntheticCreationalContext<Vertx>, Vertx> function = (Function) ArcRecorder.syntheticBeanProviders.get("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185");
      // A null entry means the function has not been stored yet, so no instance can be made. The
      // message states that beans set up during runtime init cannot be reached during static init.
      if (function != null) {
         return function.apply(syntheticCtx);
      } else {
         throw new CreationException(
                  "Synthetic bean instance for io.vertx.core.Vertx not initialized yet: io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185\n" +
                  "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n" +
                  "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
      }
   }
   
   public Vertx create(CreationalContext creationalContext) {
      try {
         return doCreate(creationalContext);
      } catch (Exception e) {
         // Runtime exceptions pass through as they are, and that includes the CreationException
         // built in doCreate.
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      } 
   }

   public Vertx get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      // A fresh creational context is built for each call and handed to the Singleton context,
      // which needs it when it has to create the instance.
      CreationalContextImpl ctx = new CreationalContextImpl(this);
      Vertx instance = (Vertx) container.getActiveContext(Singleton.class).get(this, ctx);
      return instance;
   }

   public java.util.Set getTypes() {
      return types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return io.vertx.core.Vertx.class;
   }

   /**
    * Reports the Vertx type itself, since no concrete class is known to this bean.
    */
   public Class getImplementationClass() {
      return io.vertx.core.Vertx.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.SYNTHETIC;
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
      return "Wa8BliJmZ6bLsHmwm1PhPoNydzE".equals(((InjectableBean) other).getIdentifier());
   }

   public int hashCode() {
      return 1799232848;
   }

   public String toString() {
      return Beans.toString(this);
   }
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { 
      throw (T) t;
   }
}
