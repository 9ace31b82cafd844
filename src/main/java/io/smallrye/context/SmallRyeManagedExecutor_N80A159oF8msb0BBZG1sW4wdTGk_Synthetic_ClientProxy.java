/*
 * Forwards every overridden SmallRyeManagedExecutor method to the current contextual instance of a
 * container bean. The constructor resolves the bean by identifier from the Arc container and keeps
 * the first context registered for its scope. arc$delegate() then asks ClientProxies for the
 * instance in that context on each call. Each executor method checks bean first: when it is set,
 * the call and its arguments go to the delegate unchanged; when it is null, the superclass's own
 * implementation runs. The arc_ methods expose the bean and the looked-up instance.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.context.impl.ThreadContextProviderPlan;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.ThreadContext;

public class SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_ClientProxy extends SmallRyeManagedExecutor implements ClientProxy
{
  /**
   * Fixed at construction and non-null once the constructor returns, since the constructor calls
   * getScope() on it.
   */
  private final InjectableBean bean;
  /**
   * First context the container lists for the bean's scope; it is passed on every lookup.
   */
  private final InjectableContext context;
  
  public SmallRyeManagedExecutor_N80A159oF8msb0BBZG1sW4wdTGk_Synthetic_ClientProxy(String identifier) {
    // The superclass is built with zeros and nulls; its own executor state is used only by the
    // fallback branches that run while bean is null.
    super(0, 0, null, null, null);
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(identifier);
    this.bean = bean;
    // get(0) throws if no context is registered for the scope, and a null bean fails here with a
    // NullPointerException, so a fully constructed proxy always holds a bean.
    this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
  }

  // Looks up the current contextual instance for the bean in its scope
  private SmallRyeManagedExecutor arc$delegate() {
    InjectableBean bean = this.bean;
    // Nothing is cached in the proxy: each call resolves the instance again through the helper,
    // using the stored context.
    return (SmallRyeManagedExecutor)ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public Object arc_contextualInstance()
  {
    // Triggers a fresh lookup, so callers receive the delegate rather than the proxy.
    return arc$delegate();
  }
  
  public InjectableBean arc_bean()
  {
    return this.bean;
  }
  
  public boolean isShutdown() {
    // bean is null only while the superclass constructor is still running, because fields are
    // assigned after super(...) returns; calls made from it take the super branch.
    if (this.bean != null) {
      return arc$delegate().isShutdown();
    }
    return super.isShutdown();
  }
  
  public String toString() {
    if (this.bean != null) {
      // Forwarded so the text describes the delegate instance, not the proxy.
      return arc$delegate().toString();
    }
    return super.toString();
  }
  
  public int getMaxAsync() {
    if (this.bean != null) {
      return arc$delegate().getMaxAsync();
    }
    return super.getMaxAsync();
  }
  
  public CompletableFuture newIncompleteFuture() {
    if (this.bean != null) {
      return arc$delegate().newIncompleteFuture();
    }
    return super.newIncompleteFuture();
  }
  
  public CompletionStage failedStage(Throwable e) {
    if (this.bean != null) {
      return arc$delegate().failedStage(e);
    }
    return super.failedStage(e);
  }
  
  public List invokeAll(Collection collection) throws InterruptedException {
    if (this.bean != null) {
      return arc$delegate().invokeAll(collection);
    }
    return super.invokeAll(collection);
  }
  
  public SmallRyeThreadContext getThreadContext() {
    if (this.bean != null) {
      return arc$delegate().getThreadContext();
    }
    return super.getThreadContext();
  }
  
  public CompletableFuture failedFuture(Throwable e) {
    if (this.bean != null) {
      return arc$delegate().failedFuture(e);
    }
    return super.failedFuture(e);
  }
  
  /**
   * Void methods use if/else instead of return, but follow the same rule.
   */
  public void execute(Runnable runnable) {
    if (this.bean != null) {
      arc$delegate().execute(runnable);
    } else {
      super.execute(runnable);
    }
  }
  
  public CompletableFuture copy(CompletableFuture future) {
    if (this.bean != null) {
      return arc$delegate().copy(future);
    }
    return super.copy(future);
  }
  
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    if (this.bean != null) {
      return arc$delegate().awaitTermination(timeout, unit);
    }
    return super.awaitTermination(timeout, unit);
  }
  
  public Future submit(Callable callable) {
    if (this.bean != null) {
      return arc$delegate().submit(callable);
    }
    return super.submit(callable);
  }
  
  public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
    if (this.bean != null) {
      return arc$delegate().invokeAny(collection);
    }
    return super.invokeAny(collection);
  }
  
  /**
   * Acts on the looked-up instance; the proxy's superclass state is shut down only on the
   * null-bean path.
   */
  public void shutdown() {
    if (this.bean != null) {
      arc$delegate().shutdown();
    } else {
      super.shutdown();
    }
  }
  
  public List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
    if (this.bean != null) {
      return arc$delegate().invokeAll(collection, timeout, unit);
    }
    return super.invokeAll(collection, timeout, unit);
  }
  
  public Future submit(Runnable runnable) {
    if (this.bean != null) {
      return arc$delegate().submit(runnable);
    }
    return super.submit(runnable);
  }
  
  public List shutdownNow() {
    if (this.bean != null) {
      return arc$delegate().shutdownNow();
    }
    return super.shutdownNow();
  }
  
  public String getInjectionPointName() {
    if (this.bean != null) {
      return arc$delegate().getInjectionPointName();
    }
    return super.getInjectionPointName();
  }
  
  public CompletableFuture runAsync(Runnable runnable) {
    if (this.bean != null) {
      return arc$delegate().runAsync(runnable);
    }
    return super.runAsync(runnable);
  }
  
  public Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
  {
    if (this.bean != null) {
      return arc$delegate().invokeAny(collection, timeout, unit);
    }
    return super.invokeAny(collection, timeout, unit);
  }
  
  public CompletableFuture supplyAsync(Supplier supplier) {
    if (this.bean != null) {
      return arc$delegate().supplyAsync(supplier);
    }
    return super.supplyAsync(supplier);
  }
  
  public CompletableFuture completedFuture(Object value) {
    if (this.bean != null) {
      return arc$delegate().completedFuture(value);
    }
    return super.completedFuture(value);
  }
  
  public CompletionStage copy(CompletionStage stage) {
    if (this.bean != null) {
      return arc$delegate().copy(stage);
    }
    return super.copy(stage);
  }
  
  public CompletionStage completedStage(Object value) {
    if (this.bean != null) {
      return arc$delegate().completedStage(value);
    }
    return super.completedStage(value);
  }
  
  /**
   * Returns the delegate's plan, not one derived from the zeros and nulls the proxy passed to its
   * superclass.
   */
  public ThreadContextProviderPlan getThreadContextProviderPlan() {
    if (this.bean != null) {
      return arc$delegate().getThreadContextProviderPlan();
    }
    return super.getThreadContextProviderPlan();
  }
  
  public int getMaxQueued() {
    if (this.bean != null) {
      return arc$delegate().getMaxQueued();
    }
    return super.getMaxQueued();
  }
  
  /**
   * result is passed through unchanged; the Future comes from the delegate.
   */
  public Future submit(Runnable runnable, Object result) {
    if (this.bean != null) {
      return arc$delegate().submit(runnable, result);
    }
    return super.submit(runnable, result);
  }
  
  /**
   * Reports the delegate's termination state; a fresh lookup happens here as on every forwarded
   * call.
   */
  public boolean isTerminated() {
    if (this.bean != null) {
      return arc$delegate().isTerminated();
    }
    return super.isTerminated();
  }
}
