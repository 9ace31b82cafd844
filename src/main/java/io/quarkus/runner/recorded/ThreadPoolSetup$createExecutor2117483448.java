/*
 * Creates the runtime executor from the quarkus.thread-pool config and stores it under proxykey76,
 * which the runtime synthetic-bean task later wraps into a bean function. setupRunTime also
 * receives the shutdown context, the launch mode, a thread factory from proxykey66 and a context
 * handler from proxykey62, so the tasks storing those keys must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        ThreadPoolConfig configMapping$o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue<ThreadPoolConfig> runtimeValue$k1 = new RuntimeValue(configMapping$o1);
        ExecutorRecorder executorRecorder$o0 = new ExecutorRecorder(runtimeValue$k1);
        Object shutdownContext$o3 = $quarkusStartupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The mode is fixed to NORMAL by name; valueOf would throw IllegalArgumentException if the
        // string matched no LaunchMode constant.
        LaunchMode launchMode$o4 = LaunchMode.valueOf("NORMAL");
        // Both values are read as Object and cast only at the call, so a stored value of the wrong
        // type fails there with ClassCastException.
        Object threadFactory$o5 = $quarkusStartupContext.getValue("proxykey66");
        Object contextHandler$o6 = $quarkusStartupContext.getValue("proxykey62");
        $quarkusStartupContext.putValue("proxykey76", executorRecorder$o0.setupRunTime((ShutdownContext) shutdownContext$o3, launchMode$o4, (ThreadFactory) threadFactory$o5, (ContextHandler) contextHandler$o6));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
