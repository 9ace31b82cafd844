/*
 * Token exchange provider built by the default factory; it holds nothing to close.
 */
package org.keycloak.protocol.oidc;

public class DefaultTokenExchangeProvider implements TokenExchangeProvider {

    @Override
    public void close() {
    }
}
