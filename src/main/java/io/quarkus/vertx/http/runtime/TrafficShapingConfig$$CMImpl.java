/*
 * Holds the traffic-shaping settings read from configuration: an on/off flag, two durations and
 * three memory sizes. The constructor that takes a ConfigMappingContext resolves each setting in
 * turn from a shared name builder and stores the result. The accessors hand the stored values
 * back, and equals and hashCode compare all six. A static map lists each property key with its
 * default value.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class TrafficShapingConfig$$CMImpl implements TrafficShapingConfig {
  private Optional checkInterval;

  private boolean enabled;

  private Optional inboundGlobalBandwidth;

  private Optional maxDelay;

  private Optional outboundGlobalBandwidth;

  private Optional peakOutboundGlobalBandwidth;

  /**
   * Maps each property key to its default as text. Null means no default, so only enabled falls
   * back to a value, false.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<String, String>(9);

  static {
    PROPERTIES.put("check-interval", null);
    PROPERTIES.put("enabled", "false");
    PROPERTIES.put("inbound-global-bandwidth", null);
    PROPERTIES.put("max-delay", null);
    PROPERTIES.put("outbound-global-bandwidth", null);
    PROPERTIES.put("peak-outbound-global-bandwidth", null);
  }

  /**
   * Leaves every field at its Java default; nothing is read from configuration.
   */
  public TrafficShapingConfig$$CMImpl() {
  }

  /**
   * Each setting goes through the same steps: remember the builder length, add a dot only when a
   * prefix is already present, append the mapped property name, read the value, then cut the
   * builder back. With an empty prefix no dot is added, so the key is just the mapped name.
   */
  public TrafficShapingConfig$$CMImpl(final ConfigMappingContext mc) {
    StringBuilder sb;
    // len marks where the prefix ends, so each setting's key is built on the same prefix and not
    // on the previous key.
    int len = (sb = mc.getNameBuilder()).length();
    Function nf = mc.propertyName();
    // A RuntimeException from the read is handed to the context instead of thrown. The remaining
    // settings are still read, and the failed field keeps its Java default.
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("checkInterval"));
      checkInterval = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), java.time.Duration.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    // This must run even after a failed read; without it the next key would be appended to this
    // one.
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("enabled"));
      // Read with value rather than optionalValue and stored into a primitive, unlike the other
      // five settings.
      enabled = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("inboundGlobalBandwidth"));
      inboundGlobalBandwidth = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), io.quarkus.runtime.configuration.MemorySize.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("maxDelay"));
      maxDelay = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), java.time.Duration.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("outboundGlobalBandwidth"));
      outboundGlobalBandwidth = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), io.quarkus.runtime.configuration.MemorySize.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("peakOutboundGlobalBandwidth"));
      peakOutboundGlobalBandwidth = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), io.quarkus.runtime.configuration.MemorySize.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
  }

  public Optional checkInterval() {
    return checkInterval;
  }

  public boolean enabled() {
    return enabled;
  }

  public Optional inboundGlobalBandwidth() {
    return inboundGlobalBandwidth;
  }

  public Optional maxDelay() {
    return maxDelay;
  }

  public Optional outboundGlobalBandwidth() {
    return outboundGlobalBandwidth;
  }

  public Optional peakOutboundGlobalBandwidth() {
    return peakOutboundGlobalBandwidth;
  }

  /**
   * Returns the shared static map itself, so a change made through it is seen by every caller.
   */
  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  public boolean equals(final Object other) {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    TrafficShapingConfig$$CMImpl castOther = (TrafficShapingConfig$$CMImpl) other;
    // Objects.equals also accepts null on either side; the primitive flag is compared with ==.
    return Objects.equals(checkInterval(), castOther.checkInterval()) && enabled() == castOther.enabled() && Objects.equals(inboundGlobalBandwidth(), castOther.inboundGlobalBandwidth()) && Objects.equals(maxDelay(), castOther.maxDelay()) && Objects.equals(outboundGlobalBandwidth(), castOther.outboundGlobalBandwidth()) && Objects.equals(peakOutboundGlobalBandwidth(), castOther.peakOutboundGlobalBandwidth());
  }

  public int hashCode() {
    // Uses the same six fields as equals, so equal instances produce the same hash.
    return Objects.hash(checkInterval, enabled, inboundGlobalBandwidth, maxDelay, outboundGlobalBandwidth, peakOutboundGlobalBandwidth);
  }
}
