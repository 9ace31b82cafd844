/*
 * Resource-encoding factory that also decides which content types get encoded.
 */
package org.keycloak.encoding;

import org.keycloak.provider.ProviderFactory;

public interface ResourceEncodingProviderFactory extends ProviderFactory<ResourceEncodingProvider> {

    boolean encodeContentType(String contentType);
}
