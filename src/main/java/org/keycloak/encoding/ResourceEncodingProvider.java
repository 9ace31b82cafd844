package org.keycloak.encoding;

import java.io.IOException;
import java.io.InputStream;

import org.keycloak.provider.Provider;

/**
 * Serves static theme resources in an encoding the browser accepts (Content-Encoding), caching the encoded copies.
 */
public interface ResourceEncodingProvider extends Provider {

    InputStream getEncodedStream(StreamSupplier producer, String... path);

    String getEncoding();

    interface StreamSupplier {

        InputStream getInputStream() throws IOException;
    }
}
