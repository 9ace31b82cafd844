package org.keycloak.executors;

import java.util.concurrent.ExecutorService;

import org.keycloak.provider.Provider;

/**
 * Gives a shared thread pool per task type, for work done in the background.
 */
public interface ExecutorsProvider extends Provider {

    ExecutorService getExecutor(String taskType);
}
