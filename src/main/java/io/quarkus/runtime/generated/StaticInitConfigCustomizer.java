/*
 * Configures a SmallRye config builder. It adds a fixed table of default property values and an
 * empty runtime-value map, then converters for twelve target types, four interceptors, two config
 * source factories and sixteen mappings held in SharedConfig. Each registration goes through a
 * helper inherited from AbstractConfigBuilder that receives the builder. Both maps are static and
 * shared by every instance, so any change to them reaches each later configBuilder call.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.openapi.runtime.OpenApiConfigMapping;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;
import io.smallrye.config.source.keystore.KeyStoreConfigSourceFactory;

import java.util.HashMap;
import java.util.Map;

import org.keycloak.quarkus.runtime.configuration.DisabledMappersInterceptor;
import org.keycloak.quarkus.runtime.configuration.NestedPropertyMappingInterceptor;
import org.keycloak.quarkus.runtime.configuration.PropertyMappingInterceptor;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
/**
 * Raw-typed map of property name to default value: log filters, log category levels, a health
 * setting and the profile. The capacity of 35 only sizes the table, and the static block puts 26
 * entries. Quoted key segments keep a dotted logger name as one segment, so each filter or level
 * applies to that whole category.
 */
static Map defaults = new HashMap(35);
static {
    defaults.put("quarkus.log.console.darken", "0");
    defaults.put("quarkus.log.filter.\"org.hibernate.orm.deprecation\".if-starts-with", "HHH90000025");
    defaults.put("quarkus.log.filter.\"org.hibernate.Version\".if-starts-with", "HHH000412");
    defaults.put("quarkus.log.filter.\"io.smallrye.openapi.api.OpenApiDocument\".if-starts-with", "OpenAPI document initialized:");
    defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
    defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", "OFF");
    defaults.put("quarkus.log.filter.\"org.hibernate.cfg.Environment\".if-starts-with", "HHH000406");
    defaults.put("quarkus.log.filter.\"SQL dialect\".if-starts-with", "HHH000400");
    defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
    defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
    defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
    defaults.put("io.smallrye.health.delayChecksInitializations", "true");
    // The value is comma-separated and lists two message prefixes for one filter.
    defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
    defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
    defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
    defaults.put("quarkus.log.filter.\"org.hibernate.orm.beans\".if-starts-with", "HHH10005002,HHH10005004");
    defaults.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
    defaults.put("quarkus.log.filter.\"org.hibernate.orm.connections.pooling\".if-starts-with", "HHH10001005");
    // The profile falls back to "prod" only when no other source gives quarkus.profile, because
    // values from withDefaultValues are the lowest-priority fallback.
    defaults.put("quarkus.profile", "prod");
    defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
    defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level", "OFF");
    defaults.put("quarkus.log.filter.\"org.hibernate.jpa.internal.util.LogHelper\".if-starts-with", "HHH000204");
    defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
    defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
    defaults.put("quarkus.log.filter.\"org.hibernate.orm.incubating\".if-starts-with", "HHH90006001");
}
/**
 * Nothing is put into this map here, so withRuntimeValues receives an empty map unless other code
 * fills it.
 */
static Map runtimeValues = new HashMap(1);
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        withRuntimeValues(builder, runtimeValues);
        // Each converter is keyed by the fully qualified name of its target type and gets priority
        // 200, as do the other eleven. The converter instances come from static fields of
        // SharedConfig.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.conv$0);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.conv$1);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.conv$2);
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$3);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.conv$4);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.conv$5);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.conv$6);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.conv$7);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.conv$8);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.conv$9);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.conv$10);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.conv$11);
        // The four interceptors are registered in this order, one new instance each per
        // configBuilder call.
        withInterceptor(builder, new PropertyMappingInterceptor());
        withInterceptor(builder, new NestedPropertyMappingInterceptor());
        withInterceptor(builder, new DisabledMappersInterceptor());
        withInterceptor(builder, new OpenApiConfigMapping());
        // Source factories are added as new instances each time, so separate builders never share
        // factory state.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        withSource(builder, new KeyStoreConfigSourceFactory());
        // Mappings are registered in a fixed order that does not follow the SharedConfig field
        // numbers: 7, 8, 9, 2, 10, 4, 0, 11 through 15, 1, 16 through 18.
        withMapping(builder, SharedConfig.mapping$7);
        withMapping(builder, SharedConfig.mapping$8);
        withMapping(builder, SharedConfig.mapping$9);
        withMapping(builder, SharedConfig.mapping$2);
        withMapping(builder, SharedConfig.mapping$10);
        withMapping(builder, SharedConfig.mapping$4);
        withMapping(builder, SharedConfig.mapping$0);
        withMapping(builder, SharedConfig.mapping$11);
        withMapping(builder, SharedConfig.mapping$12);
        withMapping(builder, SharedConfig.mapping$13);
        withMapping(builder, SharedConfig.mapping$14);
        withMapping(builder, SharedConfig.mapping$15);
        withMapping(builder, SharedConfig.mapping$1);
        withMapping(builder, SharedConfig.mapping$16);
        withMapping(builder, SharedConfig.mapping$17);
        withMapping(builder, SharedConfig.mapping$18);
    }
}
