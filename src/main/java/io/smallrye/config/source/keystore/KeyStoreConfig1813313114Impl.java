/*
 * Fills a KeyStoreConfig mapping object from a ConfigMappingContext, mapping String keys at the
 * context's current path, under kebab-case naming, to lazily created KeyStore groups returned by
 * keystores().
 */
package io.smallrye.config.source.keystore;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.Map;

public class KeyStoreConfig1813313114Impl implements ConfigMappingObject, KeyStoreConfig
{
  
  private Map keystores;
  
  public KeyStoreConfig1813313114Impl() {}
  
  public KeyStoreConfig1813313114Impl(final ConfigMappingContext mc) {
    StringBuilder sb;
    int len = (sb = mc.getStringBuilder()).length();
    mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    ConfigMappingContext.ObjectCreator creator = mc.new ObjectCreator(sb.toString());
    try {
      this.keystores = ((java.util.Map)creator.map(java.lang.String.class, null, null, null).lazyGroup(KeyStoreConfig.KeyStore.class).get());
    } catch (RuntimeException e) {
      // A failure is reported to the context instead of thrown, leaving keystores null.
      mc.reportProblem(e);
    }
    // Restores the shared builder to its entry length for the caller.
    sb.setLength(len);
  }

  public java.util.Map keystores()
  {
    return keystores;
  }
}
