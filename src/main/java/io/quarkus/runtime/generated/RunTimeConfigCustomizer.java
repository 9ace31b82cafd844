/*
 * Supplies a SmallRye Config builder with this application's runtime configuration. Two static
 * string tables are filled when the class loads: one of defaults, one of runtime values. The
 * single method, configBuilder, hands both tables to the builder, then registers type converters,
 * property-rewriting interceptors, extra config sources and config mapping objects. Every value
 * here is a plain string; a typed value is produced only when a property is read and converted.
 * The class keeps no per-instance state, so each call to configBuilder feeds the same shared
 * tables to whichever builder it is given.
 */
package io.quarkus.runtime.generated;

import io.quarkus.opentelemetry.runtime.config.MpTelemetryRelocateConfigSourceInterceptor;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.openapi.runtime.OpenApiConfigMapping;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.ConfigSourceInterceptorFactory;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;
import io.smallrye.config.source.keystore.KeyStoreConfigSourceFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSourceProvider;
import org.keycloak.quarkus.runtime.configuration.DisabledMappersInterceptor;
import org.keycloak.quarkus.runtime.configuration.KeycloakConfigSourceProvider;
import org.keycloak.quarkus.runtime.configuration.NestedPropertyMappingInterceptor;
import org.keycloak.quarkus.runtime.configuration.PropertyMappingInterceptor;

/**
 * Acts both as an AbstractConfigBuilder, whose with* helpers it calls, and as a
 * SmallRyeConfigBuilderCustomizer, so the builder can call configBuilder during setup.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Raw-typed map with String keys and values, static, non-final and package-visible, so code in
     * this package can edit or replace it before configBuilder reads it. HashMap rounds the
     * requested capacity of 35 up to a 64-slot table with a resize threshold of 48, so the 26
     * entries put below never cause a resize.
     */
    static Map defaults = new HashMap(35);
    /**
     * Stays null until the second static block runs. Java runs static initializers in textual
     * order, so it is already set before configBuilder can run.
     */
    static Map runtimeValues;

    static {

        // The same key with the same value is also in runtimeValues. Which copy takes effect
        // depends on how the builder ranks the two sources, so change both together.
        defaults.put("quarkus.log.console.darken", "0");
        // Each quarkus.log.filter entry matches log messages from the quoted logger that begin
        // with the given prefix; the quoted part keeps the dots inside the name from splitting the
        // key.
        defaults.put("quarkus.log.filter.\"org.hibernate.orm.deprecation\".if-starts-with", "HHH90000025");
        defaults.put("quarkus.log.filter.\"org.hibernate.Version\".if-starts-with", "HHH000412");
        defaults.put("quarkus.log.filter.\"io.smallrye.openapi.api.OpenApiDocument\".if-starts-with",
                "OpenAPI document initialized:");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with",
                "Failed to load and parse hosts file");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", "OFF");
        defaults.put("quarkus.log.filter.\"org.hibernate.cfg.Environment\".if-starts-with", "HHH000406");
        // The quoted name here is not a dotted class name, unlike the other filter keys; it is
        // used exactly as written.
        defaults.put("quarkus.log.filter.\"SQL dialect\".if-starts-with", "HHH000400");
        // The category level (ERROR) and the filter on the same logger below work together: the
        // filter only sees messages that pass this level.
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with",
                "You have disabled TCCL checks");
        // Messages matched by this logger's if-starts-with entry are logged at WARN rather than
        // being handled by the default filter behaviour.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("io.smallrye.health.delayChecksInitializations", "true");
        // A comma separates several prefixes in one if-starts-with value; a message matching any
        // one of them is filtered. This one lists two.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with",
                "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.filter.\"org.hibernate.orm.beans\".if-starts-with",
                "HHH10005002,HHH10005004");
        defaults.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with",
                "HV000001:");
        defaults.put("quarkus.log.filter.\"org.hibernate.orm.connections.pooling\".if-starts-with", "HHH10001005");
        // Sets the active profile to prod. Keys starting with %dev. or %nonserver. in
        // runtimeValues apply only while that profile is active. The same key and value appear
        // again in runtimeValues.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        // Paired with the if-starts-with entry for the same logger, which lists three prefixes;
        // each matching message is logged at TRACE.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put(
                "quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level",
                "OFF");
        defaults.put("quarkus.log.filter.\"org.hibernate.jpa.internal.util.LogHelper\".if-starts-with", "HHH000204");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.log.filter.\"org.hibernate.orm.incubating\".if-starts-with",
                "HHH90006001");
    }

    static {
        // HashMap rounds 237 up to a 256-slot table with a resize threshold of 192.
        runtimeValues = new HashMap(237);

        // Keys under kc. belong to the application's own option namespace; the mapping
        // interceptors registered in configBuilder can turn them into other properties.
        runtimeValues.put("kc.log-console-include-trace", "true");
        runtimeValues.put("quarkus.http.proxy.enable-trusted-proxy-header", "false");
        runtimeValues.put("quarkus.http.access-log.enabled", "false");
        runtimeValues.put("quarkus.log.socket.protocol", "tcp");
        runtimeValues.put("kc.health-enabled", "false");
        // The %dev. prefix is SmallRye Config profile syntax: this value for kc.http-enabled is
        // used only while the dev profile is active, and it overrides the unprefixed key then.
        runtimeValues.put("%dev.kc.http-enabled", "true");
        runtimeValues.put("quarkus.banner.enabled", "false");
        // JBoss log format: %d{...} is the timestamp, %-5p the level left-aligned in five
        // characters, [%c] the logger category, (%t) the thread, %s the message, %e any exception
        // and %n a newline. The file and console formats repeat this string exactly.
        runtimeValues.put("quarkus.log.syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        runtimeValues.put("%dev.kc.hostname-strict", "false");
        runtimeValues.put("kc.legacy-observability-interface", "false");
        runtimeValues.put("quarkus.otel.exporter.otlp.traces.protocol", "grpc");
        // Applies only under the nonserver profile. It is one of several %nonserver. entries that
        // also set cache, hostname strictness, host-enabled and http-enabled.
        runtimeValues.put("%nonserver.kc.spi-connections-jpa--quarkus--migration-strategy", "validate");
        // With size rotation on and a 10M max file size, the active log plus at most five numbered
        // backups are kept, roughly 60 MB on disk at most.
        runtimeValues.put("quarkus.log.file.rotation.max-backup-index", "5");
        runtimeValues.put("%dev.kc.spi-theme--cache-templates", "false");
        runtimeValues.put(
                "quarkus.log.category.\"io.smallrye.openapi.runtime.scanner.dataobject\".level", "info");
        runtimeValues.put("quarkus.log.file.async", "false");
        // Syslog facility, format, protocol, endpoint, framing and app name are all set here, but
        // syslog itself stays off while quarkus.log.syslog.enabled is false.
        runtimeValues.put("quarkus.log.syslog.facility", "user-level");
        runtimeValues.put("kc.spi-import--dir--strategy", "true");
        runtimeValues.put("quarkus.log.socket.async.enabled", "false");
        runtimeValues.put("kc.spi-import--single-file--strategy", "true");
        runtimeValues.put("platform.quarkus.native.builder-image", "mandrel");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultProduces", "application/json");
        runtimeValues.put("quarkus.log.syslog.use-counting-framing", "protocol-dependent");
        runtimeValues.put("quarkus.http.access-log.category", "org.keycloak.http.access-log");
        runtimeValues.put("quarkus.log.category.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".level", "info");
        runtimeValues.put("quarkus.log.console.async.enabled", "false");
        runtimeValues.put("quarkus.log.syslog.protocol", "tcp");
        // The management interface listens on its own port (9000), separate from quarkus.http.port
        // (8080) and quarkus.http.ssl-port (8443).
        runtimeValues.put("quarkus.management.port", "9000");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultPrimitivesConsumes",
                "text/plain");
        runtimeValues.put("quarkus.http.ssl.certificate.key-store-password", "password");
        runtimeValues.put("quarkus.log.category.\"io.quarkus.arc.processor.BeanArchives\".level", "info");
        runtimeValues.put("quarkus.log.syslog.syslog-type", "rfc5424");
        // The unprefixed kc.cache value is ispn; the %dev. and %nonserver. variants override it
        // with local under those profiles.
        runtimeValues.put("kc.cache", "ispn");
        runtimeValues.put("kc.spi-cache-embedded--default--metrics-histograms-enabled", "false");
        runtimeValues.put("quarkus.micrometer.export.prometheus.default-registry", "true");
        runtimeValues.put("kc.spi-events-listener--micrometer-user-event-metrics--tags", "realm");
        runtimeValues.put("kc.db-debug-jpql", "false");
        runtimeValues.put("%dev.kc.cache", "local");
        runtimeValues.put("quarkus.log.syslog.enabled", "false");
        // quarkus.otel.exporter.otlp.traces.endpoint holds the same value, and both protocol keys
        // say grpc, so change them together to keep traces and other signals on one collector.
        runtimeValues.put("quarkus.otel.exporter.otlp.endpoint", "http://localhost:4317");
        runtimeValues.put("quarkus.log.socket.async.overflow", "block");
        runtimeValues.put(
                "quarkus.log.category.\"io.quarkus.deployment.steps.ReflectiveHierarchyStep\".level", "info");
        runtimeValues.put("quarkus.log.console.json.log-format", "default");
        runtimeValues.put("kc.spi-export--dir--users-export-strategy", "different_files");
        runtimeValues.put("quarkus.log.socket.endpoint", "localhost:4560");
        runtimeValues.put("kc.spi-hostname--v2--hostname-backchannel-dynamic", "false");
        runtimeValues.put("quarkus.management.host", "0.0.0.0");
        runtimeValues.put("%nonserver.kc.spi-connections-jpa--quarkus--initialize-empty", "true");
        // 131072 bytes is 128 × 1024, that is 128 KiB per form attribute.
        runtimeValues.put("quarkus.http.limits.max-form-attribute-size", "131072");
        runtimeValues.put("quarkus.log.console.async.queue-length", "512");
        runtimeValues.put("quarkus.log.syslog.truncate", "true");
        // Names a log filter by string for the file handler; console and syslog use their own
        // filter names in the same way, and the handler finds the filter by that name.
        runtimeValues.put("quarkus.log.file.filter", "keycloak-filter-file");
        runtimeValues.put("quarkus.log.console.level", "all");
        runtimeValues.put("quarkus.micrometer.export.prometheus.path", "metrics");
        runtimeValues.put("quarkus.http.proxy.allow-x-forwarded", "false");
        runtimeValues.put("quarkus.otel.logs.level", "all");
        runtimeValues.put("kc.http-metrics-histograms-enabled", "false");
        runtimeValues.put("quarkus.log.socket.enabled", "false");
        runtimeValues.put(
                "quarkus.log.category.\"org.infinispan.transaction.lookup.JBossStandaloneJTAManagerLookup\".level",
                "info");
        runtimeValues.put("quarkus.log.file.enabled", "false");
        runtimeValues.put("kc.hostname-debug", "false");
        runtimeValues.put("quarkus.log.syslog.async", "false");
        // Quarkus reads a bare number given to a Duration property as seconds, so 300 means a
        // five-minute default transaction timeout.
        runtimeValues.put("quarkus.transaction-manager.default-transaction-timeout", "300");
        runtimeValues.put("quarkus.log.file.async.overflow", "block");
        runtimeValues.put("quarkus.log.file.rotation.enabled", "true");
        runtimeValues.put("%nonserver.kc.cache", "local");
        runtimeValues.put("quarkus.log.console.stderr", "false");
        runtimeValues.put("quarkus.log.category.\"io.quarkus.config\".level", "info");
        runtimeValues.put("quarkus.log.syslog.filter", "keycloak-filter-syslog");
        runtimeValues.put("kc.log-console-output", "default");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultStreamingProduces",
                "application/octet-stream");
        runtimeValues.put("quarkus.transaction-manager.enable-recovery", "true");
        runtimeValues.put("quarkus.log.socket.level", "ALL");
        runtimeValues.put("quarkus.log.syslog.json.log-format", "default");
        runtimeValues.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        runtimeValues.put("quarkus.log.syslog.async.queue-length", "512");
        runtimeValues.put("quarkus.profile", "prod");
        runtimeValues.put("quarkus.http.proxy.use-proxy-protocol", "false");
        // Comma-separated protocol list; both TLSv1.3 and TLSv1.2 are allowed.
        // quarkus.management.ssl.protocols carries the same list for the management interface.
        runtimeValues.put("quarkus.http.ssl.protocols", "TLSv1.3,TLSv1.2");
        runtimeValues.put("kc.http-management-scheme", "inherited");
        runtimeValues.put("mp.openapi.extensions.smallrye.merge-schema-examples", "true");
        runtimeValues.put("%nonserver.quarkus.http.host-enabled", "false");
        runtimeValues.put("kc.spi-hostname--v2--hostname-strict", "true");
        // Duration string: 1h is one hour between certificate reload checks. Management uses the
        // same period.
        runtimeValues.put("quarkus.http.ssl.certificate.reload-period", "1h");
        runtimeValues.put("quarkus.otel.exporter.otlp.traces.compression", "none");
        runtimeValues.put("quarkus.log.console.enable", "console");
        runtimeValues.put("quarkus.log.syslog.async.enabled", "false");
        runtimeValues.put("quarkus.otel.exporter.otlp.protocol", "grpc");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultConsumes", "application/json");
        runtimeValues.put("quarkus.log.console.filter", "keycloak-filter-console");
        runtimeValues.put("quarkus.log.console.darken", "0");
        runtimeValues.put("quarkus.log.category.\"org.hibernate.SQL_SLOW\".level", "info");
        runtimeValues.put("kc.tracing-service-name", "keycloak");
        runtimeValues.put("mp.openapi.extensions.smallrye.remove-unused-schemas.enable", "true");
        runtimeValues.put("quarkus.http.access-log.pattern", "common");
        // Holds the word default rather than true or false, as do the file and syslog json.enabled
        // keys. These are read through the interceptors, not as plain booleans.
        runtimeValues.put("quarkus.log.console.json.enabled", "default");
        runtimeValues.put("quarkus.log.syslog.block-on-reconnect", "false");
        runtimeValues.put("kc.log", "console");
        runtimeValues.put("quarkus.log.file.json.enabled", "default");
        runtimeValues.put("kc.spi-cache-remote--default--port", "11222");
        runtimeValues.put("quarkus.otel.metric.export.interval", "60s");
        runtimeValues.put("quarkus.http.limits.max-initial-line-length", "32779");
        runtimeValues.put("quarkus.log.socket.async.queue-length", "512");
        runtimeValues.put("kc.log-file-include-trace", "true");
        runtimeValues.put("kc.spi-vault--keystore--type", "PKCS12");
        runtimeValues.put("kc.spi-jgroups-mtls--default--rotation", "30");
        runtimeValues.put(
                "quarkus.log.category.\"io.quarkus.arc.processor.IndexClassLookupUtils\".level", "info");
        runtimeValues.put("quarkus.log.socket.block-on-reconnect", "false");
        runtimeValues.put("quarkus.log.syslog.level", "all");
        runtimeValues.put("kc.bootstrap-admin-client-id", "temp-admin");
        runtimeValues.put("quarkus.log.syslog.json.enabled", "default");
        runtimeValues.put("quarkus.log.syslog.async.overflow", "block");
        runtimeValues.put("kc.db-log-slow-queries-threshold", "10000");
        runtimeValues.put("kc.spi-events-listener--micrometer-user-event-metrics--enabled", "false");
        runtimeValues.put("quarkus.log.console.async.overflow", "block");
        runtimeValues.put("quarkus.swagger-ui.enable", "false");
        // OpenAPI generation and the Swagger UI are both off by default, even though the
        // mp.openapi.extensions.smallrye settings above still configure how a document would be
        // built.
        runtimeValues.put("quarkus.smallrye-openapi.enable", "false");
        // Comma-separated list of six context keys. It has effect only when the matching enabled
        // key for the same SPI is true, and that key is false by default.
        runtimeValues.put("kc.spi-mapped-diagnostic-context--default--mdc-keys",
                "realmName,clientId,org,sessionId,authenticationSessionId,authenticationTabId");
        runtimeValues.put("quarkus.http.proxy.enable-forwarded-host", "false");
        runtimeValues.put("kc.bootstrap-admin-username", "temp-admin");
        runtimeValues.put("quarkus.log.file.rotation.max-file-size", "10M");
        // The filter class is named as a string and loaded by name at runtime, so renaming or
        // moving that class breaks this setting without a compile error.
        runtimeValues.put("mp.openapi.filter", "org.keycloak.quarkus.runtime.oas.OASModelFilter");
        // ${kc.home.dir:default} is a SmallRye expression: it expands kc.home.dir, or the literal
        // word default if that is unset, and ${file.separator} is the JVM separator. With
        // kc.home.dir=/opt/app on Linux this yields /opt/app/data/log/keycloak.log.
        runtimeValues.put("kc.log-file",
                "${kc.home.dir:default}${file.separator}data${file.separator}log${file.separator}keycloak.log");
        runtimeValues.put("kc.spi-mapped-diagnostic-context--default--enabled",
                "false");
        runtimeValues.put("quarkus.log.file.level", "all");
        runtimeValues.put("quarkus.management.ssl.protocols", "TLSv1.3,TLSv1.2");
        runtimeValues.put("kc.log-console-include-mdc", "true");
        runtimeValues.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        // Uses the same expression rules as the log path, so with kc.home.dir=/opt/app on Linux
        // the store lands in /opt/app/data/transaction-logs.
        runtimeValues.put("quarkus.transaction-manager.object-store.directory",
                "${kc.home.dir:default}${file.separator}data${file.separator}transaction-logs");
        runtimeValues.put("kc.log-async", "false");
        runtimeValues.put("quarkus.http.proxy.allow-forwarded", "false");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultStreamingConsumes",
                "application/octet-stream");
        runtimeValues.put("quarkus.http.body.multipart.file-content-types", "application/octet-stream");
        runtimeValues.put("quarkus.http.ssl-port", "8443");
        runtimeValues.put("quarkus.datasource.jdbc.max-size", "100");
        runtimeValues.put("quarkus.log.file.async.queue-length", "512");
        runtimeValues.put("kc.spi-cache-embedded--default--tracing-enabled", "false");
        runtimeValues.put(
                "quarkus.log.category.\"io.quarkus.hibernate.orm.deployment.HibernateOrmProcessor\".level", "info");
        runtimeValues.put("quarkus.otel.exporter.otlp.traces.endpoint", "http://localhost:4317");
        runtimeValues.put("mp.openapi.extensions.smallrye.defaultPrimitivesProduces",
                "text/plain");
        runtimeValues.put("quarkus.log.file.enable", "console");
        runtimeValues.put("kc.log-syslog-include-mdc", "true");
        runtimeValues.put("quarkus.log.category.\"liquibase.database.core.PostgresDatabase\".level", "info");
        // Under the dev profile, max age is -1, a value outside the normal non-negative range for
        // a cache age, and it differs from the prod setting.
        runtimeValues.put("%dev.kc.spi-theme--static-max-age", "-1");
        // Same layout as the other handler formats, except for the precision specifier {3.} on the
        // category, which shortens the logger name.
        runtimeValues.put("quarkus.log.socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        runtimeValues.put("quarkus.log.syslog.app-name", "keycloak");
        runtimeValues.put("kc.fips-mode", "disabled");
        runtimeValues.put("kc.spi-export--dir--users-per-file", "50");
        runtimeValues.put("kc.spi-cache-remote--default--tls-enabled", "true");
        runtimeValues.put("quarkus.otel.service.name", "keycloak");
        runtimeValues.put("quarkus.otel.traces.sampler.arg", "1.0");
        runtimeValues.put("quarkus.log.file.rotation.rotate-on-boot", "true");
        runtimeValues.put("quarkus.http.host", "0.0.0.0");
        runtimeValues.put("quarkus.management.ssl.certificate.key-store-password", "password");
        runtimeValues.put("quarkus.log.console.enabled", "true");
        runtimeValues.put("quarkus.log.syslog.endpoint", "localhost:514");
        runtimeValues.put("kc.spi-truststore--file--hostname-verification-policy", "DEFAULT");
        // Must stay equal to kc.log-file, which builds the same path from the same expression.
        runtimeValues.put("quarkus.log.file.path",
                "${kc.home.dir:default}${file.separator}data${file.separator}log${file.separator}keycloak.log");
        runtimeValues.put("quarkus.log.syslog.enable", "console");
        runtimeValues.put("kc.log-file-include-mdc", "true");
        runtimeValues.put("kc.http-accept-non-normalized-paths", "false");
        runtimeValues.put("%dev.kc.db", "dev-file");
        runtimeValues.put("quarkus.log.file.json.log-format", "default");
        runtimeValues.put("%nonserver.kc.http-enabled", "true");
        runtimeValues.put(
                "quarkus.log.category.\"org.hibernate.engine.jdbc.spi.SqlExceptionHelper\".level", "info");
        runtimeValues.put("%nonserver.kc.hostname-strict", "false");
        runtimeValues.put("kc.spi-cache-embedded--default--config-mutate", "false");
        runtimeValues.put("kc.spi-jgroups-mtls--default--enabled", "true");
        runtimeValues.put("kc.log-syslog-include-trace", "true");
        runtimeValues.put("quarkus.log.console.async", "false");
        runtimeValues.put("quarkus.log.level", "info");
        runtimeValues.put("%dev.kc.spi-theme--cache-themes", "false");
        runtimeValues.put("quarkus.http.limits.max-header-size", "65535");
        runtimeValues.put("quarkus.management.ssl.certificate.reload-period", "1h");
        runtimeValues.put("quarkus.log.file.async.enabled", "false");
        // The plain HTTP port is set here, but quarkus.http.insecure-requests is false on the next
        // line.
        runtimeValues.put("quarkus.http.port", "8080");
        runtimeValues.put("quarkus.http.insecure-requests", "false");

    }

    /**
     * Calls on the given builder run in a fixed order: default values, then runtime values,
     * converters, interceptors, an interceptor factory, sources and finally mappings. The two
     * tables must already be filled, which the static blocks ensure. Nothing is returned; every
     * effect lands on the builder passed in.
     */
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        withRuntimeValues(builder, runtimeValues);
        // Each converter is keyed by the target type's fully qualified name as a string, so the
        // compiler does not check the type name. Priority 200 is above the MicroProfile Config
        // default of 100, so these win over built-in converters for the same type. The twelve
        // entries use conv$0 through conv$11, one each.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200,
                SharedConfig.conv$0);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.conv$1);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.conv$2);
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$3);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.conv$4);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.conv$5);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.conv$6);
        // This Duration converter is what parses the bare 300 and strings like 1h and 60s in the
        // tables above.
        withConverter(builder, "java.time.Duration", 200, SharedConfig.conv$7);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200,
                SharedConfig.conv$8);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.conv$9);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.conv$10);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.conv$11);
        // Interceptors sit between property lookups and the sources and can rename, remap or hide
        // properties. This is how kc. options in the tables reach the quarkus. properties that are
        // read.
        withInterceptor(builder, (ConfigSourceInterceptor) new PropertyMappingInterceptor());
        withInterceptor(builder, (ConfigSourceInterceptor) new NestedPropertyMappingInterceptor());
        withInterceptor(builder, (ConfigSourceInterceptor) new DisabledMappersInterceptor());
        withInterceptor(builder, (ConfigSourceInterceptor) new OpenApiConfigMapping());
        // Registered as a factory, so the builder creates the actual interceptor itself with its
        // build context, instead of receiving a ready instance.
        withInterceptorFactory(builder,
                (ConfigSourceInterceptorFactory) new MpTelemetryRelocateConfigSourceInterceptor());
        // The cast fixes which withSource overload this call binds to at compile time: provider
        // here, factory on the next two lines.
        withSource(builder, (ConfigSourceProvider) new KeycloakConfigSourceProvider());
        withSource(builder, (ConfigSourceFactory) new PropertiesLocationConfigSourceFactory());
        withSource(builder, (ConfigSourceFactory) new KeyStoreConfigSourceFactory());
        // Mapping indices are registered out of numeric order. Across these instance registrations
        // and the withMapping calls below, each of mapping$0 through mapping$42 appears exactly
        // once: sixteen as instances and twenty-seven as mappings.
        withMappingInstance(builder, SharedConfig.mapping$7);
        withMappingInstance(builder, SharedConfig.mapping$8);
        withMappingInstance(builder, SharedConfig.mapping$9);
        withMappingInstance(builder, SharedConfig.mapping$2);
        withMappingInstance(builder, SharedConfig.mapping$10);
        withMappingInstance(builder, SharedConfig.mapping$4);
        withMappingInstance(builder, SharedConfig.mapping$0);
        withMappingInstance(builder, SharedConfig.mapping$11);
        withMappingInstance(builder, SharedConfig.mapping$12);
        withMappingInstance(builder, SharedConfig.mapping$13);
        withMappingInstance(builder, SharedConfig.mapping$14);
        withMappingInstance(builder, SharedConfig.mapping$15);
        withMappingInstance(builder, SharedConfig.mapping$1);
        withMappingInstance(builder, SharedConfig.mapping$16);
        withMappingInstance(builder, SharedConfig.mapping$17);
        withMappingInstance(builder, SharedConfig.mapping$18);
        // The remaining mappings are registered through withMapping rather than
        // withMappingInstance: mapping$3, mapping$5, mapping$6, then mapping$19 through mapping$42
        // in sequence.
        withMapping(builder, SharedConfig.mapping$3);
        withMapping(builder, SharedConfig.mapping$5);
        withMapping(builder, SharedConfig.mapping$6);
        withMapping(builder, SharedConfig.mapping$19);
        withMapping(builder, SharedConfig.mapping$20);
        withMapping(builder, SharedConfig.mapping$21);
        withMapping(builder, SharedConfig.mapping$22);
        withMapping(builder, SharedConfig.mapping$23);
        withMapping(builder, SharedConfig.mapping$24);
        withMapping(builder, SharedConfig.mapping$25);
        withMapping(builder, SharedConfig.mapping$26);
        withMapping(builder, SharedConfig.mapping$27);
        withMapping(builder, SharedConfig.mapping$28);
        withMapping(builder, SharedConfig.mapping$29);
        withMapping(builder, SharedConfig.mapping$30);
        withMapping(builder, SharedConfig.mapping$31);
        withMapping(builder, SharedConfig.mapping$32);
        withMapping(builder, SharedConfig.mapping$33);
        withMapping(builder, SharedConfig.mapping$34);
        withMapping(builder, SharedConfig.mapping$35);
        withMapping(builder, SharedConfig.mapping$36);
        withMapping(builder, SharedConfig.mapping$37);
        withMapping(builder, SharedConfig.mapping$38);
        withMapping(builder, SharedConfig.mapping$39);
        withMapping(builder, SharedConfig.mapping$40);
        withMapping(builder, SharedConfig.mapping$41);
        // This is the last registration. After configBuilder returns, the builder holds everything
        // this class contributes.
        withMapping(builder, SharedConfig.mapping$42);
    }
}
