/*
 * Supplies a fixed set of default property values to a SmallRye config builder as one config
 * source. The map is filled once in the static initializer and wrapped in a
 * DefaultValuesConfigSource, which is in turn wrapped in a DisableableConfigSource. Each
 * configBuilder call registers that same static instance rather than building a new one. The
 * source is named for build-time fixed runtime values and gets the largest int ordinal, so under
 * MicroProfile Config ordering its entries win over lower-ordinal sources that define the same
 * key.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Package-private, so classes in this package can reach the single instance that class
     * initialization assigns.
     */
    static final ConfigSource source;

    static {
        // The anonymous HashMap subclass fills itself in its instance initializer before it is
        // handed to the defaults source. The closing arguments name the source and set its ordinal
        // to 2147483647, which is Integer.MAX_VALUE.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(new HashMap<String, String>() {{
        put("quarkus.analytics.timeout", "3000");
        put("quarkus.application.name", "Keycloak");
        // The {applicationName} placeholder is stored as literal text, and nothing in this class
        // substitutes it.
        put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        put("quarkus.application.version", "26.5.3");
        put("quarkus.datasource.db-kind", "h2");
        put("quarkus.datasource.dev-ui.allow-sql", "false");
        put("quarkus.datasource.dev-ui.enabled", "true");
        put("quarkus.datasource.devservices.reuse", "true");
        put("quarkus.datasource.devservices.show-logs", "false");
        put("quarkus.datasource.health-exclude", "false");
        put("quarkus.datasource.health.enabled", "true");
        put("quarkus.datasource.jdbc", "true");
        put("quarkus.datasource.jdbc.telemetry", "false");
        put("quarkus.datasource.jdbc.transactions", "enabled");
        put("quarkus.datasource.metrics.enabled", "false");
        put("quarkus.hibernate-validator.fail-fast", "false");
        put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        put("quarkus.http.auth.form.enabled", "false");
        put("quarkus.http.auth.proactive", "true");
        put("quarkus.http.auth.propagate-security-identity", "false");
        // The whole comma-separated media type list is held as a single string value, and any
        // splitting happens where the key is read.
        put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        put("quarkus.http.compressors", "gzip,deflate");
        put("quarkus.http.enable-compression", "false");
        put("quarkus.http.enable-decompression", "false");
        put("quarkus.http.non-application-root-path", "//");
        put("quarkus.http.root-path", "/");
        put("quarkus.http.ssl.client-auth", "none");
        // Durations and sizes such as 30s, 10k and P3D are kept as strings here, and conversion
        // happens only when a consumer reads the key as a typed value.
        put("quarkus.http.test-timeout", "30s");
        put("quarkus.http.virtual", "false");
        put("quarkus.jackson.accept-case-insensitive-enums", "false");
        put("quarkus.jackson.fail-on-empty-beans", "true");
        put("quarkus.jackson.fail-on-unknown-properties", "false");
        put("quarkus.jackson.timezone", "UTC");
        put("quarkus.jackson.write-dates-as-timestamps", "false");
        put("quarkus.jackson.write-durations-as-timestamps", "true");
        put("quarkus.live-reload.connect-timeout", "30s");
        put("quarkus.live-reload.enabled", "true");
        put("quarkus.live-reload.instrumentation", "false");
        put("quarkus.live-reload.retry-interval", "2s");
        put("quarkus.live-reload.retry-max-attempts", "10");
        put("quarkus.locales", "en-");
        put("quarkus.log.decorate-stacktraces", "true");
        put("quarkus.log.metrics.enabled", "false");
        put("quarkus.log.min-level", "TRACE");
        put("quarkus.management.auth.enabled", "false");
        put("quarkus.management.auth.proactive", "true");
        put("quarkus.management.enable-compression", "false");
        put("quarkus.management.enable-decompression", "false");
        put("quarkus.management.enabled", "false");
        put("quarkus.management.root-path", "/");
        put("quarkus.management.ssl.client-auth", "none");
        put("quarkus.micrometer.binder-enabled-default", "true");
        put("quarkus.micrometer.enabled", "false");
        put("quarkus.micrometer.export.json.buffer-length", "3");
        put("quarkus.micrometer.export.json.enabled", "false");
        // P3D uses the ISO-8601 duration form, which here means three days.
        put("quarkus.micrometer.export.json.expiry", "P3D");
        put("quarkus.micrometer.export.json.path", "metrics");
        put("quarkus.micrometer.export.prometheus.default-registry", "true");
        put("quarkus.micrometer.export.prometheus.path", "metrics");
        put("quarkus.micrometer.registry-enabled-default", "true");
        put("quarkus.otel.enabled", "false");
        put("quarkus.otel.exporter.otlp.enabled", "true");
        put("quarkus.otel.instrument.grpc", "true");
        put("quarkus.otel.instrument.messaging", "true");
        put("quarkus.otel.instrument.rest", "true");
        put("quarkus.otel.instrument.resteasy", "true");
        put("quarkus.otel.instrument.resteasy-client", "true");
        put("quarkus.otel.logs.enabled", "false");
        put("quarkus.otel.logs.exporter", "cdi");
        put("quarkus.otel.metrics.enabled", "false");
        put("quarkus.otel.metrics.exporter", "cdi");
        // Multiple propagators are given as one comma-separated value, in the order listed.
        put("quarkus.otel.propagators", "tracecontext,baggage");
        put("quarkus.otel.security-events.enabled", "false");
        put("quarkus.otel.security-events.event-types", "ALL");
        put("quarkus.otel.simple", "false");
        put("quarkus.otel.traces.enabled", "false");
        put("quarkus.otel.traces.eusp.enabled", "false");
        put("quarkus.otel.traces.exporter", "cdi");
        put("quarkus.otel.traces.sampler", "traceidratio");
        put("quarkus.rest.build-time-condition-aware", "true");
        put("quarkus.rest.default-produces", "true");
        put("quarkus.rest.fail-on-duplicate", "true");
        put("quarkus.rest.input-buffer-size", "10k");
        put("quarkus.rest.min-chunk-size", "128");
        put("quarkus.rest.output-buffer-size", "8191");
        put("quarkus.rest.removes-trailing-slash", "true");
        put("quarkus.rest.resume-on404", "false");
        put("quarkus.rest.single-default-produces", "true");
        put("quarkus.smallrye-health.include-problem-details", "false");
        put("quarkus.virtual-threads.enabled", "true");
        put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        put("quarkus.virtual-threads.shutdown-timeout", "1M");
    }}, "BuildTime RunTime Fixed" , 2147483647));
    }

    /**
     * Adds the shared static source to the given builder and returns that same builder, so calls
     * can be chained. If it is called on several builders, each one receives the same source
     * instance.
     */
    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        builder.withSources(source);
        return builder;
    }
}
