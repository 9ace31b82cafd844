/*
 * Marker type fixing ProviderFactory's type to OAuth2DeviceUserCodeProvider; it adds no methods.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface OAuth2DeviceUserCodeProviderFactory extends ProviderFactory<OAuth2DeviceUserCodeProvider> {
}
