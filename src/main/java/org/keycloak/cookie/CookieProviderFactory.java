/*
 * Factory type for cookie providers, registered by CookieSpi.
 */
package org.keycloak.cookie;

import org.keycloak.provider.ProviderFactory;

public interface CookieProviderFactory extends ProviderFactory<CookieProvider> {
}
