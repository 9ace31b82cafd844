/*
 * Holds the settings for the logs exporter, with the same nine properties and the same three
 * nested group types as the general exporter settings. The context constructor reads them in a
 * fixed order, compression first and trust-cert last, on the context's shared name builder. It
 * adds a dot only after a non-empty prefix and cuts the builder back to its entry length after
 * every read. A failed read is passed to the context, and the constructor moves on. The accessors,
 * equals and hashCode work only from the stored fields.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import io.quarkus.runtime.configuration.DurationConverter;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OtlpExporterLogsConfig$$CMImpl implements OtlpExporterLogsConfig {
   /**
    * Optional fields stay null, not empty, when their read fails or the no-argument constructor is
    * used. equals and hashCode handle that through null-tolerant Objects helpers.
    */
   private Optional compression;
   private Optional endpoint;
   private Optional headers;
   /**
    * Typed with the nested group interfaces of OtlpExporterConfig, so both kinds of exporter
    * settings share the same key-cert, proxy and trust-cert shapes.
    */
   private OtlpExporterConfig.KeyCert keyCert;
   private Optional protocol;
   private OtlpExporterConfig.ProxyConfig proxyOptions;
   private Duration timeout;
   private Optional tlsConfigurationName;
   private OtlpExporterConfig.TrustCert trustCert;
   /**
    * 18 keys, the same paths the general exporter settings list. The dotted ones reach into the
    * nested groups read below.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(25);

   static {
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

   public OtlpExporterLogsConfig$$CMImpl() {
   }

   public OtlpExporterLogsConfig$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder sb;
      // Capturing the entry length before any append lets each block reset to the same prefix. For
      // example, prefix x gives x.compression, then x.endpoint, never x.compression.endpoint.
      int len = (sb = mc.getNameBuilder()).length();
      Function nf = mc.propertyName();

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("compression"));
         // compression is read as a CompressionType with no converter class given, unlike timeout,
         // which names DurationConverter.
         this.compression = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), CompressionType.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("endpoint"));
         this.endpoint = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("headers"));
         this.headers = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, (Class)null, List.class);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         // key-cert is appended literally rather than through nf, whereas proxyOptions is passed
         // through nf.
         sb.append("key-cert");
         // The group is built from an ObjectCreator holding the current full path, so its certs
         // and keys are looked up under it.
         this.keyCert = (OtlpExporterConfig.KeyCert)(mc.new ObjectCreator(sb.toString())).group(OtlpExporterConfig.KeyCert.class).get();
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("protocol"));
         this.protocol = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("proxyOptions"));
         this.proxyOptions = (OtlpExporterConfig.ProxyConfig)(mc.new ObjectCreator(sb.toString())).group(OtlpExporterConfig.ProxyConfig.class).get();
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("timeout"));
         // timeout has no Optional wrapper, so a failed read leaves it null.
         this.timeout = (Duration)ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Duration.class, DurationConverter.class);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("tlsConfigurationName"));
         this.tlsConfigurationName = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append("trust-cert");
         this.trustCert = (OtlpExporterConfig.TrustCert)(mc.new ObjectCreator(sb.toString())).group(OtlpExporterConfig.TrustCert.class).get();
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // After the last property the builder is back at len, the same state the caller passed in.
      sb.setLength(len);
   }

   public Optional compression() {
      return this.compression;
   }

   public Optional endpoint() {
      return this.endpoint;
   }

   public Optional headers() {
      return this.headers;
   }

   public OtlpExporterConfig.KeyCert keyCert() {
      return this.keyCert;
   }

   public Optional protocol() {
      return this.protocol;
   }

   public OtlpExporterConfig.ProxyConfig proxyOptions() {
      return this.proxyOptions;
   }

   public Duration timeout() {
      return this.timeout;
   }

   public Optional tlsConfigurationName() {
      return this.tlsConfigurationName;
   }

   public OtlpExporterConfig.TrustCert trustCert() {
      return this.trustCert;
   }

   /**
    * One static map is shared across all callers and instances.
    */
   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         OtlpExporterLogsConfig$$CMImpl impl = (OtlpExporterLogsConfig$$CMImpl)o;
         return Objects.equals(this.compression(), impl.compression()) && Objects.equals(this.endpoint(), impl.endpoint()) && Objects.equals(this.headers(), impl.headers()) && Objects.equals(this.keyCert(), impl.keyCert()) && Objects.equals(this.protocol(), impl.protocol()) && Objects.equals(this.proxyOptions(), impl.proxyOptions()) && Objects.equals(this.timeout(), impl.timeout()) && Objects.equals(this.tlsConfigurationName(), impl.tlsConfigurationName()) && Objects.equals(this.trustCert(), impl.trustCert());
      } else {
         return false;
      }
   }

   /**
    * Uses the fields directly, matching the accessor values that equals compares.
    */
   public int hashCode() {
      return Objects.hash(this.compression, this.endpoint, this.headers, this.keyCert, this.protocol, this.proxyOptions, this.timeout, this.tlsConfigurationName, this.trustCert);
   }
}
