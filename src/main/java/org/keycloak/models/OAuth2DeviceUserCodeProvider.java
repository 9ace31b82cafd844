package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Makes the user codes of the OAuth 2.0 Device Authorization Grant (RFC 8628).
 */
public interface OAuth2DeviceUserCodeProvider extends Provider {

    /**
     * A new user code, in its stored (normalized) form.
     */
    String generate();

    /**
     * The code as shown to the user.
     */
    String display(String code);

    /**
     * The normalized form of a code typed by the user.
     */
    String format(String userCode);
}
