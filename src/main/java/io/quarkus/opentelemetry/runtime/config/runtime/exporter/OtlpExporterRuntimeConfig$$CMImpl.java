/*
 * Holds the OTLP exporter runtime settings: the top-level connection settings plus separate logs,
 * metrics and traces groups. All of them are read from a ConfigMappingContext in the one-argument
 * constructor and returned as-is by the accessors. The constructor first sets kebab-case naming
 * and turns off bean-style getters on the context. It then walks the settings, appending each name
 * to the context's shared name builder and trimming it back to the entry length afterwards.
 * Scalars are read with optionalValue, optionalValues or value, while nested groups are built
 * through ObjectCreator.group under the extended prefix. Failures are reported to the context
 * rather than thrown, so one bad setting does not stop the rest.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.Objects;

public class OtlpExporterRuntimeConfig$$CMImpl implements OtlpExporterRuntimeConfig {
  
  private java.util.Optional compression;
  
  private java.util.Optional endpoint;
  
  private java.util.Optional headers;
  
  private OtlpExporterConfig.KeyCert keyCert;
  
  /**
   * The logs, metrics and traces groups each read their own set of connection keys under their own
   * prefix, such as logs.endpoint beside the top-level endpoint.
   */
  private OtlpExporterLogsConfig logs;
  
  private OtlpExporterMetricsConfig metrics;
  
  private java.util.Optional protocol;
  
  private OtlpExporterConfig.ProxyConfig proxyOptions;
  
  private java.time.Duration timeout;
  
  private java.util.Optional tlsConfigurationName;
  
  private OtlpExporterTracesConfig traces;
  
  private OtlpExporterConfig.TrustCert trustCert;
  
  // Property names mapped to their default values (null when there is none)
  private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(99);
  
  static {
          PROPERTIES.put("compression", null);
          PROPERTIES.put("endpoint", null);
          PROPERTIES.put("headers", null);
          PROPERTIES.put("headers[*]", null);
          PROPERTIES.put("key-cert.certs", null);
          PROPERTIES.put("key-cert.certs[*]", null);
          PROPERTIES.put("key-cert.keys", null);
          PROPERTIES.put("key-cert.keys[*]", null);
          // Nested group keys are listed flattened with their group prefix, so this one map covers
          // the whole tree. Logs, metrics and traces each repeat the connection keys.
          PROPERTIES.put("logs.compression", null);
          PROPERTIES.put("logs.endpoint", null);
          PROPERTIES.put("logs.headers", null);
          PROPERTIES.put("logs.headers[*]", null);
          PROPERTIES.put("logs.key-cert.certs", null);
          PROPERTIES.put("logs.key-cert.certs[*]", null);
          PROPERTIES.put("logs.key-cert.keys", null);
          PROPERTIES.put("logs.key-cert.keys[*]", null);
          PROPERTIES.put("logs.protocol", null);
          PROPERTIES.put("logs.proxy-options.enabled", null);
          PROPERTIES.put("logs.proxy-options.host", null);
          PROPERTIES.put("logs.proxy-options.password", null);
          PROPERTIES.put("logs.proxy-options.port", null);
          PROPERTIES.put("logs.proxy-options.username", null);
          PROPERTIES.put("logs.timeout", null);
          PROPERTIES.put("logs.tls-configuration-name", null);
          PROPERTIES.put("logs.trust-cert.certs", null);
          PROPERTIES.put("logs.trust-cert.certs[*]", null);
          PROPERTIES.put("metrics.compression", null);
          // Nested defaults keep their prefix. metrics.default-histogram-aggregation defaults to
          // explicit_bucket_histogram and metrics.temporality-preference to cumulative; these are
          // the only non-null defaults in the map.
          PROPERTIES.put("metrics.default-histogram-aggregation", "explicit_bucket_histogram");
          PROPERTIES.put("metrics.endpoint", null);
          PROPERTIES.put("metrics.headers", null);
          PROPERTIES.put("metrics.headers[*]", null);
          PROPERTIES.put("metrics.key-cert.certs", null);
          PROPERTIES.put("metrics.key-cert.certs[*]", null);
          PROPERTIES.put("metrics.key-cert.keys", null);
          PROPERTIES.put("metrics.key-cert.keys[*]", null);
          PROPERTIES.put("metrics.protocol", null);
          PROPERTIES.put("metrics.proxy-options.enabled", null);
          PROPERTIES.put("metrics.proxy-options.host", null);
          PROPERTIES.put("metrics.proxy-options.password", null);
          PROPERTIES.put("metrics.proxy-options.port", null);
          PROPERTIES.put("metrics.proxy-options.username", null);
          PROPERTIES.put("metrics.temporality-preference", "cumulative");
          PROPERTIES.put("metrics.timeout", null);
          PROPERTIES.put("metrics.tls-configuration-name", null);
          PROPERTIES.put("metrics.trust-cert.certs", null);
          PROPERTIES.put("metrics.trust-cert.certs[*]", null);
          PROPERTIES.put("protocol", null);
          PROPERTIES.put("proxy-options.enabled", null);
          PROPERTIES.put("proxy-options.host", null);
          PROPERTIES.put("proxy-options.password", null);
          PROPERTIES.put("proxy-options.port", null);
          PROPERTIES.put("proxy-options.username", null);
          PROPERTIES.put("timeout", null);
          PROPERTIES.put("tls-configuration-name", null);
          PROPERTIES.put("traces.compression", null);
          PROPERTIES.put("traces.endpoint", null);
          PROPERTIES.put("traces.headers", null);
          PROPERTIES.put("traces.headers[*]", null);
          PROPERTIES.put("traces.key-cert.certs", null);
          PROPERTIES.put("traces.key-cert.certs[*]", null);
          PROPERTIES.put("traces.key-cert.keys", null);
          PROPERTIES.put("traces.key-cert.keys[*]", null);
          PROPERTIES.put("traces.protocol", null);
          PROPERTIES.put("traces.proxy-options.enabled", null);
          PROPERTIES.put("traces.proxy-options.host", null);
          PROPERTIES.put("traces.proxy-options.password", null);
          PROPERTIES.put("traces.proxy-options.port", null);
          PROPERTIES.put("traces.proxy-options.username", null);
          PROPERTIES.put("traces.timeout", null);
          PROPERTIES.put("traces.tls-configuration-name", null);
          PROPERTIES.put("traces.trust-cert.certs", null);
          PROPERTIES.put("traces.trust-cert.certs[*]", null);
          PROPERTIES.put("trust-cert.certs", null);
          PROPERTIES.put("trust-cert.certs[*]", null);
  }
  
  public OtlpExporterRuntimeConfig$$CMImpl () {
    
  }
  
  public OtlpExporterRuntimeConfig$$CMImpl (final ConfigMappingContext mc) {
    StringBuilder sb = null;
    // len marks where the caller's prefix ends; every block below trims back to it.
    int len = (sb = mc.getNameBuilder()).length();
    // Set before propertyName() is read below, so nf turns method names into kebab-case keys
    // matching PROPERTIES. For example, tlsConfigurationName becomes tls-configuration-name and
    // proxyOptions becomes proxy-options.
    mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    // The accessors are named like compression() and timeout(), with no get prefix, so bean-style
    // getter handling is switched off.
    mc.applyBeanStyleGetters(false);
    java.util.function.Function nf = mc.propertyName();
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("compression"));
      this.compression = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), io.quarkus.opentelemetry.runtime.config.runtime.exporter.CompressionType.class, null);
    }
    catch(RuntimeException e) {
      // Recording the problem instead of throwing leaves compression null and moves on to
      // endpoint.
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("endpoint"));
      this.endpoint = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("headers"));
      // Reads headers as an Optional List of strings; the headers[*] entry in PROPERTIES covers
      // its indexed keys.
      this.headers = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, java.util.List.class);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      // key-cert and trust-cert are appended as literals and bypass nf; every other name here goes
      // through it.
      sb.append("key-cert");
      this.keyCert = (OtlpExporterConfig.KeyCert) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("logs"));
      // Builds the logs group under prefix.logs through the same context and builder, which is why
      // the trim below must happen before metrics is appended.
      this.logs = (OtlpExporterLogsConfig) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterLogsConfig.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("metrics"));
      // With prefix exporter, this group reads keys such as exporter.metrics.timeout and
      // exporter.metrics.temporality-preference.
      this.metrics = (OtlpExporterMetricsConfig) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterMetricsConfig.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("protocol"));
      this.protocol = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("proxyOptions"));
      this.proxyOptions = (OtlpExporterConfig.ProxyConfig) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.ProxyConfig.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("timeout"));
      // The only top-level scalar read with value: it gives a plain Duration through
      // DurationConverter instead of an Optional. Each of the three groups has its own timeout key
      // as well.
      this.timeout = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), java.time.Duration.class, io.quarkus.runtime.configuration.DurationConverter.class);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("tlsConfigurationName"));
      this.tlsConfigurationName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("traces"));
      // Traces follows the same pattern as logs and metrics, reading under prefix.traces.
      this.traces = (OtlpExporterTracesConfig) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterTracesConfig.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append("trust-cert");
      this.trustCert = (OtlpExporterConfig.TrustCert) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    // The final trim hands the builder back to the caller at its entry length.
    sb.setLength(len);
  }
  
  public java.util.Optional compression () {
    return this.compression;
  }
  
  public java.util.Optional endpoint () {
    return this.endpoint;
  }
  
  public java.util.Optional headers () {
    return this.headers;
  }
  
  public OtlpExporterConfig.KeyCert keyCert () {
    return this.keyCert;
  }
  
  public OtlpExporterLogsConfig logs () {
    return this.logs;
  }
  
  public OtlpExporterMetricsConfig metrics () {
    return this.metrics;
  }
  
  public java.util.Optional protocol () {
    return this.protocol;
  }
  
  public OtlpExporterConfig.ProxyConfig proxyOptions () {
    return this.proxyOptions;
  }
  
  public java.time.Duration timeout () {
    return this.timeout;
  }
  
  public java.util.Optional tlsConfigurationName () {
    return this.tlsConfigurationName;
  }
  
  public OtlpExporterTracesConfig traces () {
    return this.traces;
  }
  
  public OtlpExporterConfig.TrustCert trustCert () {
    return this.trustCert;
  }
  
  /**
   * Returns the static map itself, not a copy, so every caller shares the same entries.
   */
  public static java.util.Map<String, String> getProperties() {
    return PROPERTIES;
  }
  
  public boolean equals (java.lang.Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final OtlpExporterRuntimeConfig$$CMImpl that = (OtlpExporterRuntimeConfig$$CMImpl) o;
    // Nested groups are compared with their own equals, and only objects of exactly this class can
    // be equal.
    return Objects.equals(compression(), that.compression()) && Objects.equals(endpoint(), that.endpoint()) && Objects.equals(headers(), that.headers()) && Objects.equals(keyCert(), that.keyCert()) && Objects.equals(logs(), that.logs()) && Objects.equals(metrics(), that.metrics()) && Objects.equals(protocol(), that.protocol()) && Objects.equals(proxyOptions(), that.proxyOptions()) && Objects.equals(timeout(), that.timeout()) && Objects.equals(tlsConfigurationName(), that.tlsConfigurationName()) && Objects.equals(traces(), that.traces()) && Objects.equals(trustCert(), that.trustCert());
  }
  
  public int hashCode () {
    // Hashes the same twelve fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(this.compression, this.endpoint, this.headers, this.keyCert, this.logs, this.metrics, this.protocol, this.proxyOptions, this.timeout, this.tlsConfigurationName, this.traces, this.trustCert);
  }
}
