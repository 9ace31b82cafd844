/*
 * Factory type that ContentEncryptionSpi names; it adds nothing to ProviderFactory.
 */
package org.keycloak.crypto;

import org.keycloak.provider.ProviderFactory;

public interface ContentEncryptionProviderFactory extends ProviderFactory<ContentEncryptionProvider> {
}
