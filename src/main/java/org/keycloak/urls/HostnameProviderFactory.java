/*
 * Factory type for hostname providers that HostnameSpi registers under the hostname SPI.
 */
package org.keycloak.urls;

import org.keycloak.provider.ProviderFactory;

public interface HostnameProviderFactory extends ProviderFactory<HostnameProvider> {
}
