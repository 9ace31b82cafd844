/*
 * Holds proxy settings: an enabled flag, optional host, username and password strings, and an
 * OptionalInt port. The context constructor reads the five properties in field order on the shared
 * name builder. It sends each read failure to the context and trims the builder back to its entry
 * length after each one.
 */
package io.quarkus.opentelemetry.runtime.config.runtime.exporter;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class OtlpExporterConfig$ProxyConfig$$CMImpl implements OtlpExporterConfig.ProxyConfig {
   /**
    * A primitive, so it stays false when the no-argument constructor is used or its read fails.
    */
   private boolean enabled;
   private Optional host;
   private Optional password;
   private OptionalInt port;
   private Optional username;
   /**
    * Five keys, none with [*], since no property here is a list.
    */
   private static final Map<String, String> PROPERTIES = new HashMap<>(7);

   static {
      PROPERTIES.put("enabled", null);
      PROPERTIES.put("host", null);
      PROPERTIES.put("password", null);
      PROPERTIES.put("port", null);
      PROPERTIES.put("username", null);
   }

   public OtlpExporterConfig$ProxyConfig$$CMImpl() {
   }

   public OtlpExporterConfig$ProxyConfig$$CMImpl(final ConfigMappingContext mc) {
      StringBuilder sb;
      int len = (sb = mc.getNameBuilder()).length();
      Function nf = mc.propertyName();

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("enabled"));
         // The Boolean result is unboxed into the primitive field. If value returned null,
         // unboxing would throw NullPointerException, which the catch below reports like any other
         // read failure.
         this.enabled = (Boolean)ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("host"));
         this.host = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("password"));
         this.password = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("port"));
         // port is read with value and OptionalInt as the target type rather than optionalValue,
         // so emptiness is carried by the OptionalInt itself.
         this.port = (OptionalInt)ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      sb.setLength(len);

      try {
         if (sb.length() != 0) {
            sb.append('.');
         }

         sb.append((String)nf.apply("username"));
         this.username = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, (Class)null);
      } catch (RuntimeException e) {
         mc.reportProblem(e);
      }

      // This final reset returns the shared builder to its entry length for whoever built this
      // group.
      sb.setLength(len);
   }

   public boolean enabled() {
      return this.enabled;
   }

   public Optional host() {
      return this.host;
   }

   public Optional password() {
      return this.password;
   }

   public OptionalInt port() {
      return this.port;
   }

   public Optional username() {
      return this.username;
   }

   public static Map<String, String> getProperties() {
      return PROPERTIES;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         OtlpExporterConfig$ProxyConfig$$CMImpl impl = (OtlpExporterConfig$ProxyConfig$$CMImpl)o;
         // enabled is compared with == because it is a primitive. The other four use
         // Objects.equals, which treats two nulls as equal.
         return this.enabled() == impl.enabled() && Objects.equals(this.host(), impl.host()) && Objects.equals(this.password(), impl.password()) && Objects.equals(this.port(), impl.port()) && Objects.equals(this.username(), impl.username());
      } else {
         return false;
      }
   }

   /**
    * Objects.hash boxes enabled and port along with the other fields. Equal instances give equal
    * hashes because equals checks these same five values.
    */
   public int hashCode() {
      return Objects.hash(this.enabled, this.host, this.password, this.port, this.username);
   }
}
