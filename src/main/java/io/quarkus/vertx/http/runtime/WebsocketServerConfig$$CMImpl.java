/*
 * Holds the WebSocket server limits read from configuration: a maximum frame size and a maximum
 * message size, each an optional integer. The context-taking constructor builds each key on the
 * shared name builder, reads it and restores the builder. The accessors return the stored values,
 * and equals and hashCode compare both.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class WebsocketServerConfig$$CMImpl implements WebsocketServerConfig {
  private Optional maxFrameSize;

  private Optional maxMessageSize;

  /**
   * Both keys map to null, meaning neither limit has a default value.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<String, String>(3);

  static {
    PROPERTIES.put("max-frame-size", null);
    PROPERTIES.put("max-message-size", null);
  }

  public WebsocketServerConfig$$CMImpl() {
  }

  public WebsocketServerConfig$$CMImpl(final ConfigMappingContext mc) {
    StringBuilder sb;
    int len = (sb = mc.getNameBuilder()).length();
    Function nf = mc.propertyName();
    // A failed read is reported to the context rather than thrown, so maxMessageSize is still read
    // afterwards.
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("maxFrameSize"));
      maxFrameSize = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Integer.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    // Restores the prefix so the next key does not carry this one's name.
    sb.setLength(len);
    try {
      if(sb.length() != 0) sb.append('.');
      sb.append((String) nf.apply("maxMessageSize"));
      maxMessageSize = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Integer.class, null);
    } catch(RuntimeException e) {mc.reportProblem(e);}
    sb.setLength(len);
  }

  public Optional maxFrameSize() {
    return maxFrameSize;
  }

  public Optional maxMessageSize() {
    return maxMessageSize;
  }

  /**
   * Returns the shared static map itself, not a copy.
   */
  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  public boolean equals(final Object other) {
    if (this == other)
      return true;
    if (other == null || getClass() != other.getClass())
      return false;
    WebsocketServerConfig$$CMImpl castOther = (WebsocketServerConfig$$CMImpl) other;
    return Objects.equals(maxFrameSize(), castOther.maxFrameSize()) && Objects.equals(maxMessageSize(), castOther.maxMessageSize());
  }

  public int hashCode() {
    return Objects.hash(maxFrameSize, maxMessageSize);
  }
}
