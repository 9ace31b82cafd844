package org.keycloak.protocol;

/**
 * The configuration of a protocol mapper is not valid for its mapper type; the message says why.
 */
public class ProtocolMapperConfigException extends Exception {

    /**
     * Checked, so callers of validateConfig must handle a rejected configuration.
     */
    public ProtocolMapperConfigException(String message) {
        super(message);
    }
}
