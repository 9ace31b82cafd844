/*
 * Hands out thread pools keyed by task type. Each pool is created on its first request and kept in
 * a concurrent map shared by every provider this factory creates. The pool size comes from the
 * task type's sub-scope of the factory config, then from the factory scope, then from 64. init
 * must run before the first getExecutor, because createPool reads the stored config. close shuts
 * down each pool and empties the map, so a later request builds a new pool.
 */
package org.keycloak.executors;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * One pool of daemon threads per task type; max-threads is read from the task type's scope, then from the factory's.
 */
public class DefaultExecutorsProviderFactory implements ExecutorsProviderFactory {

    private static final int DEFAULT_MAX_THREADS = 64;

    /**
     * computeIfAbsent on a ConcurrentHashMap is atomic per key, so concurrent first requests for
     * one task type create a single pool.
     */
    private final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();
    private Config.Scope config;

    @Override
    public ExecutorsProvider create(KeycloakSession session) {
        return new ExecutorsProvider() {
            @Override
            public ExecutorService getExecutor(String taskType) {
                return executors.computeIfAbsent(taskType, DefaultExecutorsProviderFactory.this::createPool);
            }

            @Override
            public void close() {
            }
        };
    }

    private ExecutorService createPool(String taskType) {
        // For task type foo, foo's max-threads wins, then the factory's max-threads, then 64.
        int maxThreads = config.scope(taskType).getInt("max-threads", config.getInt("max-threads", DEFAULT_MAX_THREADS));
        AtomicInteger counter = new AtomicInteger();
        ThreadFactory threadFactory = runnable -> {
            // Threads are numbered per pool, for example kc-foo-1 and kc-foo-2.
            Thread thread = new Thread(runnable, "kc-" + taskType + "-" + counter.incrementAndGet());
            // Daemon threads do not keep the JVM running at shutdown.
            thread.setDaemon(true);
            return thread;
        };
        // Core size equals max size and the queue is unbounded, so the pool grows to maxThreads
        // and any further tasks wait in the queue instead of being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maxThreads, maxThreads, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
        // Idle threads, core ones included, end after 60 seconds, so an unused pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @Override
    public void init(Config.Scope config) {
        this.config = config;
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        // shutdown lets tasks already queued finish but accepts no new ones, and it does not wait
        // for them.
        executors.values().forEach(ExecutorService::shutdown);
        executors.clear();
    }

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(new ProviderConfigProperty("max-threads", "Max threads", "Largest number of threads of each pool.",
                ProviderConfigProperty.INTEGER_TYPE, DEFAULT_MAX_THREADS));
    }
}
