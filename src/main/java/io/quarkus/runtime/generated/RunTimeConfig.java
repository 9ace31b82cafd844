/*
 * Prepares a SmallRye config builder for runtime by applying two customizers first and then three
 * builders, in the order written.
 */
package io.quarkus.runtime.generated;

import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfigBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class RunTimeConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // The customizers come before the source builders, and the fixed build-time defaults are
        // registered here as well as during static init.
        withCustomizer(builder, new RuntimeConfigBuilder());
        withCustomizer(builder, new RunTimeConfigCustomizer());
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        withBuilder(builder, new OtlpExporterConfigBuilder());
        withBuilder(builder, new VertxConfigBuilder());
    }
}
