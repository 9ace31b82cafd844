/*
 * Starts the transaction recovery service for the data sources it should cover. Only the default
 * data source, keyed by the literal <default>, is described. The map points it to the config key
 * quarkus.datasource.jdbc.transactions, and the set lists it as having transaction integration.
 */
package io.quarkus.runner.recorded;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class NarayanaJtaProcessor$startRecoveryService2033814215 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.startRecoveryService");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        TransactionManagerConfiguration transactionManagerConfiguration = config.getConfigMapping(TransactionManagerConfiguration.class, "quarkus.transaction-manager");
        NarayanaJtaRecorder narayanaJtaRecorder = new NarayanaJtaRecorder(new RuntimeValue(transactionManagerConfiguration));
        Map configuredDataSourcesConfigKeys = new HashMap();
        // The same <default> key appears in both collections, which ties this config key to the
        // integrated data source in the set below.
        configuredDataSourcesConfigKeys.put("<default>", "quarkus.datasource.jdbc.transactions");
        Set dataSourcesWithTransactionIntegration = new HashSet();
        dataSourcesWithTransactionIntegration.add("<default>");
        // Recovery is started from this task alone; nothing is put into the startup context
        // afterwards.
        narayanaJtaRecorder.startRecoveryService(configuredDataSourcesConfigKeys, dataSourcesWithTransactionIntegration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
