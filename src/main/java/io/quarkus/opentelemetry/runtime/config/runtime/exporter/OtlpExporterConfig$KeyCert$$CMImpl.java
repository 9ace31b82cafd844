/*
 * Holds two optional lists of strings, certs and keys, read from configuration under whatever
 * prefix the context's name builder holds on entry. The context constructor reads each list in
 * turn and reports any read failure to the context. After each read it restores the builder to its
 * entry length.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OtlpExporterConfig$KeyCert$$CMImpl implements OtlpExporterConfig.KeyCert {
   private Optional certs;
   private Optional keys;
   /**
    * Four keys: each list property appears both plain and with [*], matching the two
    * optionalValues reads below.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(6);

   static {
      PROPERTIES.put("certs", null);
      PROPERTIES.put("certs[*]", null);
      PROPERTIES.put("keys", null);
      PROPERTIES.put("keys[*]", null);
   }

   public OtlpExporterConfig$KeyCert$$CMImpl() {
   }

   public OtlpExporterConfig$KeyCert$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder sb;
      int len = (sb = mc.getNameBuilder()).length();
      Function nf = mc.propertyName();

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("certs"));
         // optionalValues with List.class yields an Optional holding a List of String. The result
         // is cast to raw Optional for the untyped field.
         this.certs = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, (Class)null, List.class);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("keys"));
         this.keys = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, (Class)null, List.class);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // Restoring the entry length here leaves the shared builder exactly as the caller handed it
      // over.
      sb.setLength(len);
   }

   public Optional certs() {
      return this.certs;
   }

   public Optional keys() {
      return this.keys;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         OtlpExporterConfig$KeyCert$$CMImpl impl = (OtlpExporterConfig$KeyCert$$CMImpl)o;
         return Objects.equals(this.certs(), impl.certs()) && Objects.equals(this.keys(), impl.keys());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(this.certs, this.keys);
   }
}
