/*
 * Implements the OTLP traces exporter configuration by reading its values from a SmallRye
 * ConfigMappingContext. The mapping constructor goes through the properties one at a time, sharing
 * the context's name builder. For each one it appends a dot and the property name to the current
 * prefix, reads a plain value, an Optional or a nested group, and then cuts the builder back to
 * its starting length. A failure on one property is reported to the context instead of thrown, so
 * the rest still load and that field stays null. The accessors return the stored fields, equals
 * and hashCode cover all nine of them, and the static PROPERTIES map lists the relative property
 * names.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import java.util.HashMap;
import java.util.Map;

/**
 * An OTLP Span exporter config
 */
public class OtlpExporterTracesConfig$$CMImpl implements OtlpExporterTracesConfig {

  /**
   * The OTLP traces compression.
   */
  private java.util.Optional compression;

  /**
   * The OTLP Traces endpoint.
   */
  private java.util.Optional endpoint;

  /**
   * A list of header key=value entries.
   */
  private java.util.Optional headers;

  /**
   * Key Cert configuration
   */
  private io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert keyCert;

  /**
   * The transport protocol.
   */
  private java.util.Optional protocol;

  /**
   * Proxy configuration
   */
  private io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.ProxyConfig proxyOptions;

  /**
   * The OTLP traces export timeout.
   */
  private java.time.Duration timeout;

  /**
   * Name of the TLS configuration to use.
   */
  private java.util.Optional tlsConfigurationName;

  /**
   * Trust Cert configuration
   */
  private io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert trustCert;

  /**
   * Set of all property names
   */
  private static final Map<String, String> PROPERTIES = new HashMap<>(25);

  static {
    // The keys are names relative to the mapping prefix, in the hyphenated form, and every value
    // is null, so the map serves only as a set of names. A "[*]" key stands for the indexed
    // elements of a list property, such as headers[0].
    PROPERTIES.put("compression", null);
    PROPERTIES.put("endpoint", null);
    PROPERTIES.put("headers", null);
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
    PROPERTIES.put("timeout", null);
    PROPERTIES.put("tls-configuration-name", null);
    PROPERTIES.put("trust-cert.certs", null);
    PROPERTIES.put("trust-cert.certs[*]", null);
  }

  /**
   * With this constructor every field stays null, so the accessors return null rather than empty
   * Optionals.
   */
  public OtlpExporterTracesConfig$$CMImpl() {
  }

  /**
   * Reads each property relative to the current name builder path; problems are reported to the mapping context.
   */
  public OtlpExporterTracesConfig$$CMImpl(final io.smallrye.config.ConfigMappingContext mapping) {
    final java.lang.StringBuilder nameBuilder;
    final int length;
    // The builder belongs to the mapping context and holds the parent path. Its starting length is
    // saved so that each property can start again from that prefix and the caller gets its path
    // back unchanged.
    nameBuilder = mapping.getNameBuilder();
    length = nameBuilder.length();
    // Each member name goes through this function before it is appended, except the key-cert and
    // trust-cert groups, which are appended as literal strings.
    final java.util.function.Function propertyName = mapping.propertyName();
    try {
      // A dot is added only when a prefix exists: with prefix "x" the name becomes
      // "x.compression", and with an empty builder it is just "compression".
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("compression"));
        // A null converter means the default conversion to CompressionType is used, and the result
        // is kept as an Optional.
        this.compression = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mapping, nameBuilder.toString(), CompressionType.class, null);
      } catch (RuntimeException rte) {
        // The exception is handed to the context instead of being rethrown, so the following
        // properties are still read and compression stays null.
        mapping.reportProblem(rte);
      }
    // The reset sits outside the try so it also runs after a failure. Without it the next name
    // would be appended to the failed one, giving "x.compression.endpoint".
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("endpoint"));
        this.endpoint = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mapping, nameBuilder.toString(), java.lang.String.class, null);
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("headers"));
        // The values are collected into a List inside an Optional, which matches both the
        // "headers" and "headers[*]" keys.
        this.headers = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValues(mapping, nameBuilder.toString(), java.lang.String.class, null, java.util.List.class);
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        // The group is built from its own ObjectCreator under this prefix, so its members resolve
        // as key-cert.certs and key-cert.keys.
        nameBuilder.append("key-cert");
        this.keyCert = (io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert) mapping.new ObjectCreator(nameBuilder.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert.class).get();
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("protocol"));
        this.protocol = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mapping, nameBuilder.toString(), java.lang.String.class, null);
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("proxyOptions"));
        // Unlike key-cert, this group prefix goes through the naming function; PROPERTIES lists
        // its members under "proxy-options".
        this.proxyOptions = (io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.ProxyConfig) mapping.new ObjectCreator(nameBuilder.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.ProxyConfig.class).get();
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("timeout"));
        // Timeout is read with value() rather than as an Optional, and DurationConverter turns the
        // text into a Duration.
        this.timeout = (java.time.Duration) io.smallrye.config.ConfigMappingContext.ObjectCreator.value(mapping, nameBuilder.toString(), java.time.Duration.class, io.quarkus.runtime.configuration.DurationConverter.class);
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append((String) propertyName.apply("tlsConfigurationName"));
        this.tlsConfigurationName = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(mapping, nameBuilder.toString(), java.lang.String.class, null);
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    nameBuilder.setLength(length);
    try {
      if (nameBuilder.length() != 0) {
          nameBuilder.append('.');
        }
        nameBuilder.append("trust-cert");
        this.trustCert = (io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert) mapping.new ObjectCreator(nameBuilder.toString()).group(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert.class).get();
      } catch (RuntimeException rte) {
        mapping.reportProblem(rte);
      }
    // This final reset leaves the builder at its length on entry, so the enclosing mapping can
    // keep appending its own names.
    nameBuilder.setLength(length);
  }

  /**
   * The OTLP traces compression.
   */
  @java.lang.Override()
  public java.util.Optional compression() {
    // Like every accessor here, this returns the field as it was set, which is null if reading
    // that property was reported as a problem.
    return this.compression;
  }

  /**
   * The OTLP Traces endpoint.
   */
  @java.lang.Override()
  public java.util.Optional endpoint() {
    return this.endpoint;
  }

  /**
   * A list of header key=value entries.
   */
  @java.lang.Override()
  public java.util.Optional headers() {
    return this.headers;
  }

  /**
   * Key Cert configuration
   */
  @java.lang.Override()
  public io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.KeyCert keyCert() {
    return this.keyCert;
  }

  /**
   * The transport protocol.
   */
  @java.lang.Override()
  public java.util.Optional protocol() {
    return this.protocol;
  }

  /**
   * Proxy configuration
   */
  @java.lang.Override()
  public io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.ProxyConfig proxyOptions() {
    return this.proxyOptions;
  }

  /**
   * The OTLP traces export timeout.
   */
  @java.lang.Override()
  public java.time.Duration timeout() {
    return this.timeout;
  }

  /**
   * Name of the TLS configuration to use.
   */
  @java.lang.Override()
  public java.util.Optional tlsConfigurationName() {
    return this.tlsConfigurationName;
  }

  /**
   * Trust Cert configuration
   */
  @java.lang.Override()
  public io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig.TrustCert trustCert() {
    return this.trustCert;
  }

  /**
   * Returns the property names of this mapping.
   */
  public static Map<String, String> getProperties() {
    // The same static map instance is returned on every call.
    return PROPERTIES;
  }

  @java.lang.Override()
  public boolean equals(final java.lang.Object obj) {
    // A reference to the same object is equal at once, without comparing the fields.
    if (this == obj) {
        return true;
      }
    // Comparing getClass() means an instance of a subclass is never equal to an instance of this
    // class.
    if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
    OtlpExporterTracesConfig$$CMImpl other = (OtlpExporterTracesConfig$$CMImpl) obj;
    // Objects.equals treats two null fields as equal, so two instances whose reads failed on the
    // same properties can still match.
    return java.util.Objects.equals(compression(), other.compression()) && java.util.Objects.equals(endpoint(), other.endpoint()) && java.util.Objects.equals(headers(), other.headers()) && java.util.Objects.equals(keyCert(), other.keyCert()) && java.util.Objects.equals(protocol(), other.protocol()) && java.util.Objects.equals(proxyOptions(), other.proxyOptions()) && java.util.Objects.equals(timeout(), other.timeout()) && java.util.Objects.equals(tlsConfigurationName(), other.tlsConfigurationName()) && java.util.Objects.equals(trustCert(), other.trustCert());
  }

  @java.lang.Override()
  public int hashCode() {
    // The fields are hashed directly; the accessors return those same fields, so this stays
    // consistent with equals.
    return java.util.Objects.hash(compression, endpoint, headers, keyCert, protocol, proxyOptions, timeout, tlsConfigurationName, trustCert);
  }
}
