package org.keycloak.theme;

/**
 * A FreeMarker template of a theme could not be processed.
 */
public class FreeMarkerException extends Exception {

    public FreeMarkerException(String message) {
        super(message);
    }

    public FreeMarkerException(String message, Throwable cause) {
        super(message, cause);
    }
}
