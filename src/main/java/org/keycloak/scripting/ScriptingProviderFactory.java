/*
 * Marker type for factories producing scripting providers.
 */
package org.keycloak.scripting;

import org.keycloak.provider.ProviderFactory;

public interface ScriptingProviderFactory extends ProviderFactory<ScriptingProvider> {
}
