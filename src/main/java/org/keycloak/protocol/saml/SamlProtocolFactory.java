/*
 * Registers the SAML login protocol under the id "saml" and builds a new SamlProtocol for each
 * session that asks for one. When a client is created, setupClientDefaults fills each SAML
 * attribute the client does not yet have. If the client then needs signed requests and has no
 * certificate, it also gives the client a generated key pair and certificate. The lifecycle hooks
 * do nothing, so the factory holds no state between calls.
 */
package org.keycloak.protocol.saml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.keycloak.Config;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.LoginProtocolFactory;
import org.keycloak.representations.idm.CertificateRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.saml.SignatureAlgorithm;
import org.keycloak.saml.processing.core.util.XMLSignatureUtil;

public class SamlProtocolFactory implements LoginProtocolFactory {

    /**
     * Returned by getId; the same string the client's protocol is compared with elsewhere, so
     * changing it detaches existing SAML clients.
     */
    public static final String PROVIDER_ID = "saml";

    @Override
    public LoginProtocol create(KeycloakSession session) {
        // A fresh SamlProtocol per call, bound to the caller's session, so no protocol state is
        // shared between requests.
        return new SamlProtocol(session);
    }

    /**
     * The SAML defaults of a new client, as the admin console shows them, for the attributes it was not given: signed
     * documents (RSA_SHA256, exclusive canonicalization), the AuthnStatement, name ID format username (not forced),
     * forced POST binding, no ECP flow, and client signature required, with a generated key and certificate.
     */
    @Override
    public void setupClientDefaults(ClientRepresentation rep, ClientModel newClient) {
        // Insertion order is kept, so the defaults are applied in the order listed; no entry
        // depends on another.
        Map<String, String> defaults = new LinkedHashMap<>();
        defaults.put(SamlProtocol.SAML_CANONICALIZATION_METHOD_ATTRIBUTE, XMLSignatureUtil.defaultCanonicalization());
        defaults.put(SamlProtocol.SAML_SIGNATURE_ALGORITHM, SignatureAlgorithm.RSA_SHA256.name());
        defaults.put(SamlProtocol.SAML_NAME_ID_FORMAT_ATTRIBUTE, "username");
        defaults.put(SamlProtocol.SAML_AUTHNSTATEMENT, "true");
        defaults.put(SamlProtocol.SAML_FORCE_NAME_ID_FORMAT_ATTRIBUTE, "false");
        defaults.put("saml.allow.ecp.flow", "false");
        defaults.put(SamlProtocol.SAML_SERVER_SIGNATURE, "true");
        defaults.put(SamlProtocol.SAML_FORCE_POST_BINDING, "true");
        defaults.put(SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE, "true");
        defaults.forEach((name, value) -> {
            // Only missing (null) attributes are filled. A value already on the client, even
            // "false" or an empty string, is left as it is.
            if (newClient.getAttribute(name) == null) {
                newClient.setAttribute(name, value);
            }
        });
        // This check runs after the defaults, so a client given no signature setting gets "true"
        // and a key. A client created with "false" gets none, and neither does one that already
        // has a certificate.
        if (SamlProtocol.isTrue(newClient, SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE)
                && newClient.getAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE) == null) {
            // The key and certificate are made for this client's ID; the private key is kept
            // beside the certificate as a client attribute.
            CertificateRepresentation info = KeycloakModelUtils.generateKeyPairCertificate(newClient.getClientId(), 2048);
            newClient.setAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE, info.getCertificate());
            newClient.setAttribute("saml.signing.private.key", info.getPrivateKey());
        }
    }

    /**
     * No configuration, no startup work and nothing to release, so these three hooks are left
     * empty.
     */
    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
