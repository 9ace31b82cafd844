/*
 * An observer method that delivers StartupEvent to ConfigStaticInitValues.onStart. On each
 * notification it gets the declaring bean from the supplier passed to its constructor and looks up
 * that bean's instance in the active Singleton context. If none exists, it creates one with a
 * fresh CreationalContextImpl, then calls onStart with the event. When no Singleton context is
 * active, the event is dropped without error.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU implements
    InjectableObserverMethod {

  private final Type observedType;

  private final Supplier declaringProviderSupplier;

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return ConfigStaticInitValues.class;
  }

  public ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU(Supplier declaringProviderSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The observed type is resolved by name through the context class loader without
      // initializing the class, and any loading failure is rethrown unchanged.
      this.observedType = (Type) Class.forName("io.quarkus.runtime.StartupEvent", false,
          Thread.currentThread().getContextClassLoader());
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void notify(EventContext eventContext) {
    // The bean is fetched through the supplier on each notification rather than held directly.
    Contextual declaringProvider =
        (Contextual) declaringProviderSupplier.get();
    InjectableContext context =
        (InjectableContext) Arc.container().getActiveContext(
            Singleton.class);
    if (context!=null) {
      // The one-argument get returns the existing instance or null. Only on null does the
      // two-argument form create the instance.
      Object declaringProviderInstance=context.get(declaringProvider);
      if (declaringProviderInstance==null) {
        CreationalContextImpl creationalContext = new CreationalContextImpl(declaringProvider);
        declaringProviderInstance=context.get(declaringProvider,creationalContext);
      }
      // The cast to StartupEvent assumes the delivered event matches the observed type.
      Object eventArg1 =eventContext.getEvent();
      ((ConfigStaticInitValues)declaringProviderInstance).onStart((StartupEvent) eventArg1);
    }
  }

  public int getPriority() {
    // This value is Integer.MIN_VALUE, the lowest int. Under CDI ordering, where smaller
    // priorities are notified first, this observer runs ahead of any observer with a higher value.
    return -2147483648;
  }

  public String getDeclaringBeanIdentifier() {
    // This string equals ConfigStaticInitValues_Bean's identifier, which ties the observer to that
    // bean.
    return "WxzLIHPHdOBXTdptDUEqyye3xzs";
  }

  @Override
  public String toString() {
    return "Observer [method=io.quarkus.arc.runtime.ConfigStaticInitValues#onStart(io.quarkus.runtime.StartupEvent)]";
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The erased cast rethrows the original throwable without wrapping it.
    throw (T)t;
  }
}
