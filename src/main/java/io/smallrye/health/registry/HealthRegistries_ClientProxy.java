/*
 * Stands in for HealthRegistries wherever it is injected. Each public getter asks ClientProxies
 * for the delegate from the stored context and bean, then forwards the call to it. The bean and
 * its context are resolved once, at construction, from the running container by identifier.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.HealthRegistry;

public class HealthRegistries_ClientProxy extends HealthRegistries implements ClientProxy {

      private final InjectableBean bean;
      private final io.quarkus.arc.InjectableContext context;

      public HealthRegistries_ClientProxy(String beanId) {
         ArcContainer container = Arc.container();
         this.bean = container.bean(beanId);
         // Takes the first context registered for the bean's scope.
         this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
      }

      
      private HealthRegistries arc$delegate() {
         InjectableBean bean = this.bean;
            // The delegate is resolved on every call rather than cached in a field, so each call
            // reaches whatever instance the lookup returns at that time.
            return (HealthRegistries) ClientProxies.getApplicationScopedDelegate(context, bean);
      }

      public Object arc_contextualInstance() {
         return arc$delegate();
      }

      public InjectableBean arc_bean() {
         return bean;
      }

	  // delegate access to the non-static, non-private methods of HealthRegistries
	      
	      @Override
	      public HealthRegistry getReadinessRegistry() {
	         // bean is null only while the HealthRegistries constructor is still running, before
	         // this class's fields are set. Such early calls run the superclass method on the
	         // proxy itself.
	         if (bean != null) {
	            return arc$delegate().getReadinessRegistry();
	         }
	         return super.getReadinessRegistry();
	      }
	      
	      @Override
	      public HealthRegistry getWellnessRegistry() {
	         if (bean != null) {
	            return arc$delegate().getWellnessRegistry();
	         }
	         return super.getWellnessRegistry();
	      }
	      
	      @Override
	      public HealthRegistry getStartupRegistry() {
	         if (bean != null) {
	            return arc$delegate().getStartupRegistry();
	         }
	         return super.getStartupRegistry();
	      }
	      
	      @Override
	      public HealthRegistry getLivenessRegistry() {
	         if (bean != null) {
	            return arc$delegate().getLivenessRegistry();
	         }
	         return super.getLivenessRegistry();
	      }
	      
	      @Override
	      public String toString() {
	         if (bean != null) {
	            return arc$delegate().toString();
	         }
	         return super.toString();
	      }
}
