/*
 * Stands in for the application-scoped SmallRyeManagedExecutor so that an injected reference
 * reaches the container's current instance. The constructor finds the bean by identifier and takes
 * the first context registered for its scope. Each overridden method then asks that context for
 * the instance through delegate() and forwards the call. When bean is null, the methods fall back
 * to the superclass; this is the case while the superclass constructor is still running, before
 * this class's fields are set.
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

public class SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy extends SmallRyeManagedExecutor implements ClientProxy {
    /**
     * Set once in the constructor and read by every forwarding method.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    private SmallRyeManagedExecutor delegate() {
        InjectableBean bean = this.bean;
        // The instance is resolved on each call rather than cached, so the proxy follows whatever
        // the context currently holds.
        return (SmallRyeManagedExecutor) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_ClientProxy(String beanId) {
        // Zero sizes and null collaborators; the proxy's own executor state serves only the
        // fallback path, when bean is null.
        super(0, 0, null, null, null);
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context found for the bean's scope, which for this bean is the
        // application scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    public Object arc_contextualInstance() {
        // Returns the underlying instance rather than the proxy, for code that needs the real
        // object.
        return delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String getInjectionPointName() {
        InjectableBean bean = this.bean;
        // This is the pattern for every method below: read bean once into a local, then forward to
        // the instance or fall back to super.
        return bean != null ? delegate().getInjectionPointName() : super.getInjectionPointName();
    }

    public boolean isShutdown() {
        InjectableBean bean = this.bean;
        // Reports the state of the shared instance, so all proxies of this bean give the same
        // answer.
        return bean != null ? delegate().isShutdown() : super.isShutdown();
    }

    public ThreadContextProviderPlan getThreadContextProviderPlan() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().getThreadContextProviderPlan() : super.getThreadContextProviderPlan();
    }

    public <U> CompletableFuture<U> supplyAsync(Supplier<U> supplier) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().supplyAsync(supplier) : super.supplyAsync(supplier);
    }

    public List<Runnable> shutdownNow() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().shutdownNow() : super.shutdownNow();
    }

    public int getMaxAsync() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().getMaxAsync() : super.getMaxAsync();
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        InjectableBean bean = this.bean;
        // Both invokeAll overloads are forwarded separately; the timed one passes timeout and unit
        // through unchanged.
        return bean != null ? delegate().invokeAll(tasks) : super.invokeAll(tasks);
    }

    public <U> CompletionStage<U> completedStage(U value) {
        InjectableBean bean = this.bean;
        // Even factory methods are forwarded, so results come from the instance's own
        // implementation and not from the proxy's placeholder state.
        return bean != null ? delegate().completedStage(value) : super.completedStage(value);
    }

    public <T> Future<T> submit(Runnable runnable, T result) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().submit(runnable, result) : super.submit(runnable, result);
    }

    public <T> CompletableFuture<T> copy(CompletableFuture<T> completableFuture) {
        InjectableBean bean = this.bean;
        // The CompletableFuture and CompletionStage overloads of copy are forwarded separately, so
        // each keeps its own return type.
        return bean != null ? delegate().copy(completableFuture) : super.copy(completableFuture);
    }

    public SmallRyeThreadContext getThreadContext() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().getThreadContext() : super.getThreadContext();
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().invokeAny(tasks, timeout, unit) : super.invokeAny(tasks, timeout, unit);
    }

    public <U> CompletableFuture<U> failedFuture(Throwable t) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().failedFuture(t) : super.failedFuture(t);
    }

    public void execute(Runnable runnable) {
        InjectableBean bean = this.bean;
        if (bean != null) {
            // Void methods use if/else instead of a conditional expression but follow the same
            // rule.
            delegate().execute(runnable);
        } else {
            super.execute(runnable);
        }
    }

    public CompletableFuture<Void> runAsync(Runnable runnable) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().runAsync(runnable) : super.runAsync(runnable);
    }

    public <U> CompletionStage<U> failedStage(Throwable t) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().failedStage(t) : super.failedStage(t);
    }

    public <T> Future<T> submit(Callable<T> task) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().submit(task) : super.submit(task);
    }

    public <U> CompletableFuture<U> completedFuture(U value) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().completedFuture(value) : super.completedFuture(value);
    }

    public <T> CompletionStage<T> copy(CompletionStage<T> stage) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().copy(stage) : super.copy(stage);
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().awaitTermination(timeout, unit) : super.awaitTermination(timeout, unit);
    }

    public <U> CompletableFuture<U> newIncompleteFuture() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().newIncompleteFuture() : super.newIncompleteFuture();
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().invokeAll(tasks, timeout, unit) : super.invokeAll(tasks, timeout, unit);
    }

    public int getMaxQueued() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().getMaxQueued() : super.getMaxQueued();
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().invokeAny(tasks) : super.invokeAny(tasks);
    }

    public Future<?> submit(Runnable runnable) {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().submit(runnable) : super.submit(runnable);
    }

    public boolean isTerminated() {
        InjectableBean bean = this.bean;
        return bean != null ? delegate().isTerminated() : super.isTerminated();
    }

    public void shutdown() {
        InjectableBean bean = this.bean;
        if (bean != null) {
            // Shuts down the shared instance itself, which affects every holder of this bean and
            // not only this proxy.
            delegate().shutdown();
        } else {
            super.shutdown();
        }
    }

    public String toString() {
        InjectableBean bean = this.bean;
        // Describes the instance, not the proxy; while the superclass constructor runs, it falls
        // back to super.toString().
        return bean != null ? delegate().toString() : super.toString();
    }
}
