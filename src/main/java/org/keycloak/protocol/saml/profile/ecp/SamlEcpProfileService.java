package org.keycloak.protocol.saml.profile.ecp;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.saml.SamlService;

/**
 * The SAML endpoints with the Enhanced Client or Proxy (ECP) profile: authentication requests over the SOAP binding
 * with HTTP Basic credentials.
 */
public class SamlEcpProfileService extends SamlService {

    public SamlEcpProfileService(KeycloakSession session) {
        super(session);
    }
}
