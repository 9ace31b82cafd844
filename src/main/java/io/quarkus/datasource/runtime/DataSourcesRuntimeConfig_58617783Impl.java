/*
 * Reads a string-keyed map of per-datasource runtime settings at the context's current path, after
 * applying kebab-case naming to the context, and exposes it through dataSources().
 */
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.Map;

public class DataSourcesRuntimeConfig_58617783Impl implements ConfigMappingObject, DataSourcesRuntimeConfig {

    private Map dataSources;

    public DataSourcesRuntimeConfig_58617783Impl() {
    }

    public DataSourcesRuntimeConfig_58617783Impl(final ConfigMappingContext mc) {
        StringBuilder sb; int len = (sb = mc.getStringBuilder()).length(); mc.applyNamingStrategy(io.smallrye.config.ConfigMapping.NamingStrategy.KEBAB_CASE);
            io.smallrye.config.ConfigMappingContext.ObjectCreator creator = mc.new ObjectCreator(sb.toString());
            try {
                // No name is appended, so the map is read at the prefix itself; values are
                // DataSourceRuntimeConfig groups requested through lazyGroup, and a failure is
                // reported and leaves dataSources null.
                dataSources = (Map) creator.map(java.lang.String.class, null, "<default>", io.quarkus.datasource.runtime.DataSourceRuntimeConfig.class).lazyGroup(io.quarkus.datasource.runtime.DataSourceRuntimeConfig.class).get();
            } catch (RuntimeException e) {
                mc.reportProblem(e);
            }
            sb.setLength(len);
    }



    public Map dataSources() {
        return this.dataSources;
    }
}
