/*
 * Immutable outcome of ClusterProvider.executeIfNotExecuted. executed(result) records a run
 * together with its value, and notExecuted() records a skipped run with a null result. A run may
 * itself return null, so callers should check isExecuted rather than the result.
 */
package org.keycloak.cluster;

/**
 * Whether a cluster task was executed by this call, and its result.
 */
public class ExecutionResult<T> {

    private final boolean executed;
    private final T result;

    private ExecutionResult(boolean executed, T result) {
        this.executed = executed;
        this.result = result;
    }

    public static <T> ExecutionResult<T> executed(T result) {
        return new ExecutionResult<>(true, result);
    }

    public static <T> ExecutionResult<T> notExecuted() {
        return new ExecutionResult<>(false, null);
    }

    public boolean isExecuted() {
        return executed;
    }

    public T getResult() {
        return result;
    }
}
