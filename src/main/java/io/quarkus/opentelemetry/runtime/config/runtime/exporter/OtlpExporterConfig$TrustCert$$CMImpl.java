/*
 * Holds one optional list of certificate strings, read as certs under the prefix in the context's
 * name builder, with any read failure reported to the context instead of thrown.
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

public class OtlpExporterConfig$TrustCert$$CMImpl implements OtlpExporterConfig.TrustCert {
   private Optional certs;
   /**
    * Both the plain certs key and its [*] indexed form are listed because certs is a list.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(3);

   static {
      PROPERTIES.put("certs", null);
      PROPERTIES.put("certs[*]", null);
   }

   /**
    * Leaves certs null. equals and hashCode still work because both use null-tolerant Objects
    * helpers.
    */
   public OtlpExporterConfig$TrustCert$$CMImpl() {
   }

   public OtlpExporterConfig$TrustCert$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder sb;
      int len = (sb = mc.getNameBuilder()).length();
      Function nf = mc.propertyName();

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("certs"));
         this.certs = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, (Class)null, List.class);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // Trims the builder back so the caller's prefix is unchanged after this group is read.
      sb.setLength(len);
   }

   public Optional certs() {
      return this.certs;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         OtlpExporterConfig$TrustCert$$CMImpl impl = (OtlpExporterConfig$TrustCert$$CMImpl)o;
         return Objects.equals(this.certs(), impl.certs());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(this.certs);
   }
}
