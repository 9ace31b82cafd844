/*
 * Configures the Narayana transaction manager at startup by creating one NarayanaJtaRecorder and
 * calling its setup methods in a fixed order. Shutdown handling is registered first, using the
 * ShutdownContext held in the startup context. Then default properties, the status manager,
 * last-resource handling, node name, default timeout and the full configuration are applied. Four
 * of these calls share the same TransactionManagerConfiguration object. Nothing is stored back
 * into the context.
 */
package io.quarkus.deployment.steps;

public class NarayanaJtaProcessor$build103397481 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
 // deploy names the current build step on the context before delegating. $quarkus$createArray
 // returns an empty array, so deploy_0 never reads parameters.
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder bean48 = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.handleShutdown
bean48.handleShutdown((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),(io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration)io.quarkus.runtime.generated.Config.TransactionManagerConfiguration_2);

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.setDefaultProperties
bean48.setDefaultProperties((java.util.Properties)new java.util.Properties());

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.disableTransactionStatusManager
bean48.disableTransactionStatusManager();

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.allowUnsafeMultipleLastResources
bean48.allowUnsafeMultipleLastResources(true,true);

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.setNodeName
bean48.setNodeName((io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration)io.quarkus.runtime.generated.Config.TransactionManagerConfiguration_2);

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.setDefaultTimeout
bean48.setDefaultTimeout((io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration)io.quarkus.runtime.generated.Config.TransactionManagerConfiguration_2);

// Calling io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder.setConfig
bean48.setConfig((io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration)io.quarkus.runtime.generated.Config.TransactionManagerConfiguration_2);

}
}
/**
 * Always returns a new, zero-length array.
 */
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
