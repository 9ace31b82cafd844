/*
 * Creates a new X509ClientCertificateAuthenticator on each call and registers it under the id
 * "auth-x509-client-username-form". It shares the X.509 options of its parent.
 */
package org.keycloak.authentication.authenticators.x509;

import org.keycloak.authentication.Authenticator;
import org.keycloak.models.KeycloakSession;

public class X509ClientCertificateAuthenticatorFactory extends AbstractX509ClientCertificateAuthenticatorFactory {

    /**
     * Returned unchanged by getId, so flows refer to this step by this string.
     */
    public static final String PROVIDER_ID = "auth-x509-client-username-form";

    @Override
    public Authenticator create(KeycloakSession session) {
        return new X509ClientCertificateAuthenticator();
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "X509/Validate Username Form";
    }

    @Override
    public String getHelpText() {
        return "Validates username and password from X509 client certificate received as a part of mutual SSL "
                + "handshake.";
    }
}
