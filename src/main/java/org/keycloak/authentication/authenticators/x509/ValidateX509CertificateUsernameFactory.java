/*
 * Creates a new ValidateX509CertificateUsername on each call and registers it under the id
 * "direct-grant-auth-x509-username". It reuses the shared X.509 options of its parent.
 */
package org.keycloak.authentication.authenticators.x509;

import org.keycloak.authentication.Authenticator;
import org.keycloak.models.KeycloakSession;

public class ValidateX509CertificateUsernameFactory extends AbstractX509ClientCertificateAuthenticatorFactory {

    /**
     * Returned unchanged by getId, so flows refer to this step by this string.
     */
    public static final String PROVIDER_ID = "direct-grant-auth-x509-username";

    @Override
    public Authenticator create(KeycloakSession session) {
        return new ValidateX509CertificateUsername();
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "X509/Validate Username";
    }

    @Override
    public String getHelpText() {
        return "Validates username and password from X509 client certificate received as a part of mutual SSL "
                + "handshake.";
    }
}
