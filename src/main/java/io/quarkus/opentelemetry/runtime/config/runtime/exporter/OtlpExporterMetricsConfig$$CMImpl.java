/*
 * Holds the OTLP metrics exporter settings. They are read once from a ConfigMappingContext in the
 * one-argument constructor, and the accessors return them unchanged. For each setting, the
 * constructor appends its name to the context's shared name builder, reads the value, then trims
 * the builder back to its entry length. That way every read starts from the same prefix and the
 * builder is left as it was found. A failure reading one setting is handed to the context instead
 * of thrown, so the other settings are still read. PROPERTIES lists the relative keys with their
 * defaults, and equals and hashCode cover all eleven values.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.Objects;

public class OtlpExporterMetricsConfig$$CMImpl implements OtlpExporterMetricsConfig {
  
  private java.util.Optional compression;
  
  private java.util.Optional defaultHistogramAggregation;
  
  private java.util.Optional endpoint;
  
  private java.util.Optional headers;
  
  private OtlpExporterConfig.KeyCert keyCert;
  
  private java.util.Optional protocol;
  
  private OtlpExporterConfig.ProxyConfig proxyOptions;
  
  private java.util.Optional temporalityPreference;
  
  private java.time.Duration timeout;
  
  private java.util.Optional tlsConfigurationName;
  
  private OtlpExporterConfig.TrustCert trustCert;
  
  // Property names mapped to their default values (null when there is none)
  private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(27);
  
  static {
          PROPERTIES.put("compression", null);
          // Only two entries carry a default: this one falls back to explicit_bucket_histogram and
          // temporality-preference to cumulative. Every other entry maps to null.
          PROPERTIES.put("default-histogram-aggregation", "explicit_bucket_histogram");
          PROPERTIES.put("endpoint", null);
          PROPERTIES.put("headers", null);
          // Each list-valued key appears twice, once plain and once with a [*] suffix that stands
          // for its indexed keys.
          PROPERTIES.put("headers[*]", null);
          PROPERTIES.put("key-cert.certs", null);
          PROPERTIES.put("key-cert.certs[*]", null);
          PROPERTIES.put("key-cert.keys", null);
          PROPERTIES.put("key-cert.keys[*]", null);
          PROPERTIES.put("protocol", null);
          PROPERTIES.put("proxy-options.enabled", null);
          PROPERTIES.put("proxy-options.host", null);
          PROPERTIES.put("proxy-options.password", null);
          PROPERTIES.put("proxy-options.port", null);
          PROPERTIES.put("proxy-options.username", null);
          PROPERTIES.put("temporality-preference", "cumulative");
          PROPERTIES.put("timeout", null);
          PROPERTIES.put("tls-configuration-name", null);
          PROPERTIES.put("trust-cert.certs", null);
          PROPERTIES.put("trust-cert.certs[*]", null);
  }
  
  /**
   * Leaves every field null; only the ConfigMappingContext constructor fills them in.
   */
  public OtlpExporterMetricsConfig$$CMImpl () {
    
  }
  
  public OtlpExporterMetricsConfig$$CMImpl (final ConfigMappingContext mc) {
    StringBuilder sb = null;
    // len is where the caller's prefix ends in the shared builder; every block below trims back to
    // it with setLength.
    int len = (sb = mc.getNameBuilder()).length();
    // Turns a method name into a key using whatever naming strategy is active in the context,
    // since this constructor sets none itself. The PROPERTIES keys, such as
    // default-histogram-aggregation, are the kebab-case forms.
    java.util.function.Function nf = mc.propertyName();
    try {
      // The dot goes in only after a non-empty prefix: with prefix exporter the key becomes
      // exporter.compression, and with an empty prefix it is just compression.
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("compression"));
      this.compression = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), io.quarkus.opentelemetry.runtime.config.runtime.exporter.CompressionType.class, null);
    }
    catch(RuntimeException e) {
      // The problem is recorded in the context and the field stays null, so the later settings are
      // still read.
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("defaultHistogramAggregation"));
      // Unset values come back as an empty Optional; no default is passed in this call, and the
      // default exists only as an entry in PROPERTIES.
      this.defaultHistogramAggregation = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
    }
    catch(RuntimeException e) {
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
      // Headers are read as an Optional of a List of strings, with List passed as the collection
      // type.
      this.headers = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, java.util.List.class);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      // Appended as a literal, not through nf, so key-cert stays fixed whatever naming strategy is
      // active.
      sb.append("key-cert");
      // Builds the nested KeyCert group while the builder still holds prefix.key-cert; the trim
      // below removes it before the next key.
      this.keyCert = (OtlpExporterConfig.KeyCert) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert.class).get();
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
      sb.append(nf.apply("temporalityPreference"));
      this.temporalityPreference = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    sb.setLength(len);
    try {
      if (sb.length() != 0) sb.append('.');
      sb.append(nf.apply("timeout"));
      // Unlike the other scalars, timeout is read with value rather than optionalValue, so the
      // field is a plain Duration converted by DurationConverter. PROPERTIES lists no default for
      // it.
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
      sb.append("trust-cert");
      this.trustCert = (OtlpExporterConfig.TrustCert) mc.new ObjectCreator(sb.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert.class).get();
    }
    catch(RuntimeException e) {
      mc.reportProblem(e);
    }
    // The last trim returns the shared builder to its entry length, so the caller sees its own
    // prefix again.
    sb.setLength(len);
  }
  
  public java.util.Optional compression () {
    return this.compression;
  }
  
  public java.util.Optional defaultHistogramAggregation () {
    return this.defaultHistogramAggregation;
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
  
  public java.util.Optional protocol () {
    return this.protocol;
  }
  
  public OtlpExporterConfig.ProxyConfig proxyOptions () {
    return this.proxyOptions;
  }
  
  public java.util.Optional temporalityPreference () {
    return this.temporalityPreference;
  }
  
  public java.time.Duration timeout () {
    return this.timeout;
  }
  
  public java.util.Optional tlsConfigurationName () {
    return this.tlsConfigurationName;
  }
  
  public OtlpExporterConfig.TrustCert trustCert () {
    return this.trustCert;
  }
  
  /**
   * Returns the static map itself, not a copy.
   */
  public static java.util.Map<String, String> getProperties() {
    return PROPERTIES;
  }
  
  public boolean equals (java.lang.Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final OtlpExporterMetricsConfig$$CMImpl that = (OtlpExporterMetricsConfig$$CMImpl) o;
    // Compares through the accessors, and only against an object of exactly this class.
    return Objects.equals(compression(), that.compression()) && Objects.equals(defaultHistogramAggregation(), that.defaultHistogramAggregation()) && Objects.equals(endpoint(), that.endpoint()) && Objects.equals(headers(), that.headers()) && Objects.equals(keyCert(), that.keyCert()) && Objects.equals(protocol(), that.protocol()) && Objects.equals(proxyOptions(), that.proxyOptions()) && Objects.equals(temporalityPreference(), that.temporalityPreference()) && Objects.equals(timeout(), that.timeout()) && Objects.equals(tlsConfigurationName(), that.tlsConfigurationName()) && Objects.equals(trustCert(), that.trustCert());
  }
  
  public int hashCode () {
    // Hashes the same eleven fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(this.compression, this.defaultHistogramAggregation, this.endpoint, this.headers, this.keyCert, this.protocol, this.proxyOptions, this.temporalityPreference, this.timeout, this.tlsConfigurationName, this.trustCert);
  }
}
