/*
 * Marker type for providers of the scripting SPI.
 */
package org.keycloak.scripting;

import org.keycloak.provider.Provider;

public interface ScriptingProvider extends Provider {
}
