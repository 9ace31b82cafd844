/*
 * Holds the JDBC runtime settings of a datasource. The context-taking constructor reads them once
 * from a SmallRye ConfigMappingContext, and plain accessors expose them afterwards. The
 * constructor handles the properties in a fixed order. For each one it appends the property name
 * to the context's shared name builder after the current prefix, reads and converts the value,
 * then trims the builder back so the next property starts from the same prefix. A failure on one
 * property is reported to the context instead of thrown, so the remaining properties are still
 * read. A static table lists all twenty-three property keys with their default strings, and equals
 * and hashCode cover all twenty-three values.
 */
package io.quarkus.agroal.runtime;

import io.agroal.api.configuration.AgroalConnectionFactoryConfiguration;
import io.agroal.api.configuration.AgroalConnectionPoolConfiguration;
import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class DataSourceJdbcRuntimeConfig$$CMImpl implements DataSourceJdbcRuntimeConfig
{
  /**
   * Holds an Optional of Duration from optionalValue. Like every Optional field here, it stays
   * null rather than empty if the no-argument constructor built the object or if reading this
   * property threw.
   */
  private Optional acquisitionTimeout;
  
  /**
   * Filled by ObjectCreator.values with String keys and String values, so it holds every entry
   * found under this property's prefix.
   */
  private Map additionalJdbcProperties;
  
  private Duration backgroundValidationInterval;
  
  private boolean detectStatementLeaks;
  
  private boolean enableRecovery;
  
  private boolean extendedLeakReport;
  
  private boolean flushOnClose;
  
  private Optional foregroundValidationInterval;
  
  private Duration idleRemovalInterval;
  
  /**
   * Read with value and OptionalInt.class instead of optionalValue, so the absent case is carried
   * inside the OptionalInt itself.
   */
  private OptionalInt initialSize;
  
  private Optional leakDetectionInterval;
  
  private boolean poolingEnabled;
  
  private Optional maxLifetime;
  
  /**
   * Primitive field: if the read fails or yields null, the unboxing step throws, the problem is
   * reported, and the field keeps Java's default 0.
   */
  private int maxSize;
  
  private int minSize;
  
  private Optional newConnectionSql;
  
  /**
   * Holds an Optional of Boolean taken from the nested key telemetry.enabled, not an object for
   * the whole telemetry group.
   */
  private Optional telemetry;
  
  /**
   * Holds an Optional of Agroal's TransactionIsolation enum, so the configured string must convert
   * to one of that enum's values.
   */
  private Optional transactionIsolationLevel;
  
  /**
   * Holds an Optional of Agroal's TransactionRequirement enum, converted the same way as the
   * isolation level.
   */
  private Optional transactionRequirement;
  
  private boolean validateOnBorrow;
  
  /**
   * The only property read with an explicit converter, TrimmedStringConverter, so the stored URL
   * string is trimmed.
   */
  private Optional url;
  
  // Property names mapped to their default values (null when there is no default)
  private static final Map<String, String> PROPERTIES = new HashMap<>(31);
  
  private Optional validationQueryTimeout;
  
  private Optional validationQuerySql;
  
  /**
   * The wildcard key stands for any entry under additional-jdbc-properties, which matches the map
   * read in the constructor. The constructor never reads this table itself; it is only returned by
   * getProperties.
   */
  static
  {
    PROPERTIES.put("acquisition-timeout", "5S");
    PROPERTIES.put("additional-jdbc-properties.*", null);
    PROPERTIES.put("background-validation-interval", "2M");
    PROPERTIES.put("detect-statement-leaks", "true");
    PROPERTIES.put("enable-recovery", "true");
    PROPERTIES.put("extended-leak-report", "false");
    PROPERTIES.put("flush-on-close", "false");
    PROPERTIES.put("foreground-validation-interval", null);
    PROPERTIES.put("idle-removal-interval", "5M");
    PROPERTIES.put("initial-size", null);
    PROPERTIES.put("leak-detection-interval", null);
    PROPERTIES.put("max-lifetime", null);
    PROPERTIES.put("max-size", "20");
    PROPERTIES.put("min-size", "0");
    PROPERTIES.put("new-connection-sql", null);
    PROPERTIES.put("pooling-enabled", "true");
    PROPERTIES.put("telemetry.enabled", null);
    PROPERTIES.put("transaction-isolation-level", null);
    PROPERTIES.put("transaction-requirement", null);
    PROPERTIES.put("url", null);
    PROPERTIES.put("validate-on-borrow", "false");
    PROPERTIES.put("validation-query-sql", null);
    PROPERTIES.put("validation-query-timeout", null);
  }
  
  /**
   * Leaves every field at its Java default: Optionals and objects null, booleans false, ints 0.
   */
  public DataSourceJdbcRuntimeConfig$$CMImpl()
  {
  }
  
  /**
   * Reads the twenty-three properties one after another. Each read uses the same pattern: build
   * the full name, read inside try, report any RuntimeException, then reset the builder. A bad
   * value therefore leaves only its own field unset, and every later property is still attempted.
   */
  public DataSourceJdbcRuntimeConfig$$CMImpl(ConfigMappingContext context)
  {
    // The builder belongs to the context and already holds this object's prefix. Its length is
    // saved so each property name can be appended and then removed again.
    StringBuilder stringBuilder = context.getNameBuilder();
    int baseLength = stringBuilder.length();
    // Maps each accessor name to the property name used in the configuration. All reads go through
    // it except telemetry, which appends a fixed literal.
    Function<String, String> function = context.propertyName();
    try
    {
      // The dot is added only when a prefix exists. With prefix "db" (length 2), the name becomes
      // "db." plus the mapped name, and the reset returns to "db". With an empty builder, the
      // mapped name stands alone.
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("acquisitionTimeout"));
      // The last argument, null, names no converter class, unlike the url read, which passes one
      // in that position.
      this.acquisitionTimeout = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      // The exception is handed to the context to collect instead of being rethrown. This is why
      // the constructor can finish even when several properties are invalid.
      context.reportProblem(runtimeException);
    }
    // The reset sits outside the try, so it runs after a failure too. Without it, the next
    // property's name would be appended onto this one's.
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("additionalJdbcProperties"));
      // The arguments give String as both the key type and the value type, with no converters. The
      // remaining nulls pass nothing further for this map.
      this.additionalJdbcProperties = (Map)ConfigMappingContext.ObjectCreator.values(context, 
          stringBuilder.toString(), 
          String.class, 
          null, 
          String.class, 
          null, 
          null, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("backgroundValidationInterval"));
      this.backgroundValidationInterval = (Duration)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("detectStatementLeaks"));
      // The cast and booleanValue run inside the try. A null or failed read throws here, which is
      // reported, and the field stays false.
      this.detectStatementLeaks = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("enableRecovery"));
      this.enableRecovery = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("extendedLeakReport"));
      this.extendedLeakReport = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("flushOnClose"));
      this.flushOnClose = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("foregroundValidationInterval"));
      this.foregroundValidationInterval = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("idleRemovalInterval"));
      this.idleRemovalInterval = (Duration)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("initialSize"));
      // Unlike the Optional reads, this asks value for OptionalInt.class directly, so the
      // resulting object decides whether a size was set.
      this.initialSize = (OptionalInt)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          OptionalInt.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("leakDetectionInterval"));
      this.leakDetectionInterval = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("maxLifetime"));
      this.maxLifetime = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("maxSize"));
      // Unboxed through Integer like minSize below. A missing or non-numeric value is reported and
      // leaves the field at 0.
      this.maxSize = ((Integer)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Integer.class, 
          null)).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("minSize"));
      this.minSize = ((Integer)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Integer.class, 
          null)).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("newConnectionSql"));
      this.newConnectionSql = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          String.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("poolingEnabled"));
      this.poolingEnabled = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      // The literal "telemetry.enabled" bypasses the name function, so this key is appended
      // exactly as written, after the same optional dot.
      stringBuilder.append("telemetry.enabled");
      this.telemetry = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("transactionIsolationLevel"));
      this.transactionIsolationLevel = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          AgroalConnectionFactoryConfiguration.TransactionIsolation.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("transactionRequirement"));
      this.transactionRequirement = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          AgroalConnectionPoolConfiguration.TransactionRequirement.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("url"));
      // TrimmedStringConverter is passed as the converter, so the URL is trimmed before it is
      // wrapped in the Optional.
      this.url = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          String.class, 
          TrimmedStringConverter.class);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("validateOnBorrow"));
      this.validateOnBorrow = ((Boolean)ConfigMappingContext.ObjectCreator.value(context, 
          stringBuilder.toString(), 
          Boolean.class, 
          null)).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("validationQuerySql"));
      this.validationQuerySql = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          String.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    stringBuilder.setLength(baseLength);
    try
    {
      if (!stringBuilder.isEmpty()) {
        stringBuilder.append('.');
      }
      stringBuilder.append((String)function.apply("validationQueryTimeout"));
      this.validationQueryTimeout = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, 
          stringBuilder.toString(), 
          Duration.class, 
          null);
    }
    catch (RuntimeException runtimeException)
    {
      context.reportProblem(runtimeException);
    }
    // The final reset hands the builder back to the context holding exactly the prefix it had on
    // entry, so the caller's later name building is unaffected.
    stringBuilder.setLength(baseLength);
  }
  
  /**
   * Each accessor returns the stored field as is: no copying and no defaulting. A field left unset
   * by a failed read comes back as null, false or 0.
   */
  public Optional acquisitionTimeout()
  {
    return this.acquisitionTimeout;
  }
  
  /**
   * Returns the same Map instance the context produced, so the caller sees whatever that map
   * contains.
   */
  public Map additionalJdbcProperties()
  {
    return this.additionalJdbcProperties;
  }
  
  public Duration backgroundValidationInterval()
  {
    return this.backgroundValidationInterval;
  }
  
  public boolean detectStatementLeaks()
  {
    return this.detectStatementLeaks;
  }
  
  public boolean enableRecovery()
  {
    return this.enableRecovery;
  }
  
  public boolean extendedLeakReport()
  {
    return this.extendedLeakReport;
  }
  
  public boolean flushOnClose()
  {
    return this.flushOnClose;
  }
  
  public Optional foregroundValidationInterval()
  {
    return this.foregroundValidationInterval;
  }
  
  public Duration idleRemovalInterval()
  {
    return this.idleRemovalInterval;
  }
  
  /**
   * Returns the OptionalInt exactly as the context built it, or null if that read failed.
   */
  public OptionalInt initialSize()
  {
    return this.initialSize;
  }
  
  public Optional leakDetectionInterval()
  {
    return this.leakDetectionInterval;
  }
  
  public Optional maxLifetime()
  {
    return this.maxLifetime;
  }
  
  /**
   * Returns the unboxed size read in the constructor. It is 0 if that read was reported as a
   * problem.
   */
  public int maxSize()
  {
    return this.maxSize;
  }
  
  public int minSize()
  {
    return this.minSize;
  }
  
  public Optional newConnectionSql()
  {
    return this.newConnectionSql;
  }
  
  public boolean poolingEnabled()
  {
    return this.poolingEnabled;
  }
  
  /**
   * Returns the Optional for the telemetry.enabled flag, not a telemetry object.
   */
  public Optional telemetry()
  {
    return this.telemetry;
  }
  
  public Optional transactionIsolationLevel()
  {
    return this.transactionIsolationLevel;
  }
  
  public Optional transactionRequirement()
  {
    return this.transactionRequirement;
  }
  
  /**
   * Returns the trimmed URL wrapped in an Optional, or null if reading it failed.
   */
  public Optional url()
  {
    return this.url;
  }
  
  public boolean validateOnBorrow()
  {
    return this.validateOnBorrow;
  }
  
  public Optional validationQuerySql()
  {
    return this.validationQuerySql;
  }
  
  public Optional validationQueryTimeout()
  {
    return this.validationQueryTimeout;
  }
  
  /**
   * Returns the static map itself, not a copy, so every caller shares one instance holding all
   * twenty-three keys.
   */
  public static Map<String, String> getProperties()
  {
    return PROPERTIES;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // The identity check returns true before any field is compared.
    if (this == obj) {
      return true;
    }
    // Comparing getClass rules out subclasses and other implementations of the same interface,
    // even ones holding equal values.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    // The cast cannot fail, because the getClass check above has already matched the exact class.
    DataSourceJdbcRuntimeConfig$$CMImpl other = (DataSourceJdbcRuntimeConfig$$CMImpl)obj;
    // Goes through the accessors. Primitive booleans and ints are compared with ==, and all other
    // values with Objects.equals, so two null fields count as equal. The chain stops at the first
    // mismatch.
    return (Objects.equals(acquisitionTimeout(), other.acquisitionTimeout()) && 
      Objects.equals(additionalJdbcProperties(), 
      other.additionalJdbcProperties()) && 
      Objects.equals(backgroundValidationInterval(), 
      other.backgroundValidationInterval()) && detectStatementLeaks() == other.detectStatementLeaks() && 
      enableRecovery() == other.enableRecovery() && extendedLeakReport() == other.extendedLeakReport() && flushOnClose() == other.flushOnClose() && 
      Objects.equals(foregroundValidationInterval(), 
      other.foregroundValidationInterval()) && 
      Objects.equals(idleRemovalInterval(), 
      other.idleRemovalInterval()) && 
      Objects.equals(initialSize(), 
      other.initialSize()) && 
      Objects.equals(leakDetectionInterval(), 
      other.leakDetectionInterval()) && 
      Objects.equals(maxLifetime(), 
      other.maxLifetime()) && maxSize() == other.maxSize() && minSize() == other.minSize() && 
      Objects.equals(newConnectionSql(), 
      other.newConnectionSql()) && poolingEnabled() == other.poolingEnabled() && 
      Objects.equals(telemetry(), 
      other.telemetry()) && 
      Objects.equals(transactionIsolationLevel(), 
      other.transactionIsolationLevel()) && 
      Objects.equals(transactionRequirement(), 
      other.transactionRequirement()) && 
      Objects.equals(url(), other.url()) && 
      validateOnBorrow() == other.validateOnBorrow() && 
      Objects.equals(validationQuerySql(), 
      other.validationQuerySql()) && 
      Objects.equals(validationQueryTimeout(), other.validationQueryTimeout()));
  }
  
  /**
   * Uses the same twenty-three fields that equals compares, so objects that are equal always get
   * equal hash codes.
   */
  @Override
  public int hashCode()
  {
    // Primitives are boxed so they fit the Object array. Objects.hash accepts null elements, so
    // fields left unset by failed reads do not break hashing.
    return Objects.hash(new Object[] { this.acquisitionTimeout, this.additionalJdbcProperties, this.backgroundValidationInterval, 
          Boolean.valueOf(this.detectStatementLeaks), Boolean.valueOf(this.enableRecovery), Boolean.valueOf(this.extendedLeakReport), Boolean.valueOf(this.flushOnClose), this.foregroundValidationInterval, this.idleRemovalInterval, this.initialSize, this.leakDetectionInterval, 
          this.maxLifetime, Integer.valueOf(this.maxSize), Integer.valueOf(this.minSize), this.newConnectionSql, 
          Boolean.valueOf(this.poolingEnabled), this.telemetry, this.transactionIsolationLevel, this.transactionRequirement, this.url, 
          Boolean.valueOf(this.validateOnBorrow), this.validationQuerySql, this.validationQueryTimeout });
  }
}
