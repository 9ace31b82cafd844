/*
 * Factory type of SecurityHeadersProvider, which SecurityHeadersSpi names as its factory class.
 */
package org.keycloak.headers;

import org.keycloak.provider.ProviderFactory;

public interface SecurityHeadersProviderFactory extends ProviderFactory<SecurityHeadersProvider> {
}
