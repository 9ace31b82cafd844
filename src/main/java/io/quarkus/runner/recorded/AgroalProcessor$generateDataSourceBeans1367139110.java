/*
 * Reads the datasource runtime settings from SmallRye Config and builds an AgroalRecorder over
 * them. It then stores, for the datasource named "<default>", the results of
 * agroalDataSourceCheckActiveSupplier under proxykey105 and of agroalDataSourceSupplier under
 * proxykey107, where later startup tasks can read them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

public class AgroalProcessor$generateDataSourceBeans1367139110 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // The step name is recorded on the context before deploy_0 does any work; the array passed
        // in is empty.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // Both mappings are read under the same "quarkus.datasource" prefix, and each is wrapped
        // in a RuntimeValue holder for the recorder.
        DataSourcesRuntimeConfig dataSourcesRuntimeConfig = config.getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        DataSourcesJdbcRuntimeConfig dataSourcesJdbcRuntimeConfig = config.getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        AgroalRecorder agroalRecorder = new AgroalRecorder(new RuntimeValue(dataSourcesRuntimeConfig), new RuntimeValue(dataSourcesJdbcRuntimeConfig));
        context.putValue("proxykey105", agroalRecorder.agroalDataSourceCheckActiveSupplier("<default>"));
        // The second argument is Optional.empty(), so no value is supplied for that parameter.
        context.putValue("proxykey107", agroalRecorder.agroalDataSourceSupplier("<default>", Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
