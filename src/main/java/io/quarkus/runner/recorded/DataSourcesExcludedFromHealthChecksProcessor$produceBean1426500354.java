/*
 * Reads the datasource build-time and runtime mappings, builds a DataSourceRecorder from them and
 * stores the result of createDataSourceSupport under proxykey43 in the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // Both mappings come from the "quarkus.datasource" prefix; only the runtime one is wrapped
        // in a RuntimeValue holder.
        DataSourcesBuildTimeConfig dataSourcesBuildTimeConfig = config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        DataSourcesRuntimeConfig dataSourcesRuntimeConfig = config.getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        DataSourceRecorder dataSourceRecorder = new DataSourceRecorder(dataSourcesBuildTimeConfig, new RuntimeValue(dataSourcesRuntimeConfig));
        // The stored value is a supplier from the recorder, read later by other tasks under
        // proxykey43.
        context.putValue("proxykey43", dataSourceRecorder.createDataSourceSupport());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
