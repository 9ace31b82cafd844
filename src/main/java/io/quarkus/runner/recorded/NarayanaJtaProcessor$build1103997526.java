/*
 * Initialises the Narayana JTA transaction manager at startup from the quarkus.transaction-manager
 * mapping, which is wrapped in a RuntimeValue for the recorder. Shutdown handling is registered on
 * the shared ShutdownContext first. The recorder then applies a fixed sequence: default
 * properties, disabling the transaction status manager, allowing multiple last resources, node
 * name, default timeout and the remaining config.
 */
package io.quarkus.runner.recorded;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Properties;

import org.eclipse.microprofile.config.ConfigProvider;

public class NarayanaJtaProcessor$build1103997526 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        TransactionManagerConfiguration transactionManagerConfiguration = config.getConfigMapping(TransactionManagerConfiguration.class, "quarkus.transaction-manager");
        NarayanaJtaRecorder narayanaJtaRecorder = new NarayanaJtaRecorder(new RuntimeValue(transactionManagerConfiguration));
        // The shutdown context is the one stored under its class name, which all tasks share;
        // shutdown handling is registered before any of the settings below.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        narayanaJtaRecorder.handleShutdown(shutdownContext);
        // An empty Properties object is passed, so this task adds no extra default properties of
        // its own.
        narayanaJtaRecorder.setDefaultProperties(new Properties());
        narayanaJtaRecorder.disableTransactionStatusManager();
        // Both flags are passed as true; the recorder decides what each one enables.
        narayanaJtaRecorder.allowUnsafeMultipleLastResources(true, true);
        narayanaJtaRecorder.setNodeName();
        narayanaJtaRecorder.setDefaultTimeout();
        narayanaJtaRecorder.setConfig();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
