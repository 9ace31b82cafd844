/*
 * One call that fetches a set of public keys and may fail with any exception.
 */
package org.keycloak.keys;

public interface PublicKeyLoader {

    PublicKeysWrapper loadKeys() throws Exception;
}
