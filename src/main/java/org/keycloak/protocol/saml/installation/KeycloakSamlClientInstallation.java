/*
 * Produces the keycloak-saml.xml adapter configuration for a SAML client as plain text. The shared
 * spElement method reads the client's signature, binding and key attributes and the realm's name,
 * SSL policy and signing key, then writes the SP element. KeycloakSamlSubsystemInstallation reuses
 * it with its own wrapper. The class is both factory and provider: create hands back the same
 * stateless instance.
 */
package org.keycloak.protocol.saml.installation;

import java.net.URI;
import java.security.cert.CertificateEncodingException;
import java.util.Base64;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakSamlClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-saml";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        // The SP element is indented four spaces so that it nests inside the root
        // keycloak-saml-adapter element.
        return Response.ok("<keycloak-saml-adapter xmlns=\"urn:keycloak:saml:adapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xsi:schemaLocation=\"urn:keycloak:saml:adapter https://www.keycloak.org/schema/keycloak_saml_adapter_1_10.xsd\">\n"
                + spElement(session, realm, client, serverBaseUri, "    ") + "</keycloak-saml-adapter>\n", MediaType.TEXT_PLAIN_TYPE).build();
    }

    /**
     * The SP element of the adapter configuration: the client's entity ID, its signing key and the realm's IdP with
     * its SSO and SLO services and key.
     */
    static String spElement(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri, String indent) {
        String base = serverBaseUri.toString().endsWith("/") ? serverBaseUri.toString() : serverBaseUri + "/";
        String binding = base + "realms/" + realm.getName() + "/protocol/saml";
        // parseBoolean yields true only for "true", in any letter case. A missing attribute (null)
        // or any other text turns the feature off.
        boolean clientSignature = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE));
        boolean serverSignature = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_SERVER_SIGNATURE));
        boolean assertionSignature = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_ASSERTION_SIGNATURE));
        // The same choice is used for SSO requests and for both SLO request and response bindings
        // below.
        String requestBinding = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_FORCE_POST_BINDING)) ? "POST" : "REDIRECT";
        // The client ID is escaped because it goes inside an attribute value. The SSL policy is
        // the name of the realm's SslRequired setting.
        StringBuilder xml = new StringBuilder(indent).append("<SP entityID=\"").append(SamlSPDescriptorClientInstallation.escape(client.getClientId()))
                .append("\" sslPolicy=\"").append(realm.getSslRequired().name()).append("\" keepDOMAssertion=\"true\"")
                .append(" logoutPage=\"SPECIFY YOUR LOGOUT PAGE!\">\n");
        // The SP key is written only when the client signs its requests, since the adapter needs
        // the private key to do that.
        if (clientSignature) {
            xml.append(indent).append("    <Keys>\n").append(indent).append("        <Key signing=\"true\">\n");
            // When the attribute is absent, fixed notice text is written in place of the key, so
            // the element is still produced.
            String privateKey = client.getAttribute("saml.signing.private.key");
            xml.append(indent).append("            <PrivateKeyPem>").append(privateKey != null ? privateKey : "PRIVATE KEY NOT SET UP OR KNOWN")
                    .append("</PrivateKeyPem>\n");
            xml.append(indent).append("            <CertificatePem>").append(SamlSPDescriptorClientInstallation.first(
                    client.getAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE), "CERTIFICATE NOT SET UP OR KNOWN"))
                    .append("</CertificatePem>\n").append(indent).append("        </Key>\n").append(indent).append("    </Keys>\n");
        }
        // The IdP entity ID is always the literal "idp". The signature algorithm is whatever
        // SamlProtocol derives from the client's settings.
        xml.append(indent).append("    <IDP entityID=\"idp\" signatureAlgorithm=\"").append(SamlProtocol.signatureAlgorithm(client).name())
                .append("\" signatureCanonicalizationMethod=\"").append(SamlSPDescriptorClientInstallation.first(
                        client.getAttribute(SamlProtocol.SAML_CANONICALIZATION_METHOD_ATTRIBUTE), "http://www.w3.org/2001/10/xml-exc-c14n#"))
                .append("\">\n");
        // signRequest follows the client-signature flag. The two validate flags follow the
        // server-signature and assertion-signature flags respectively.
        xml.append(indent).append("        <SingleSignOnService signRequest=\"").append(clientSignature)
                .append("\" validateResponseSignature=\"").append(serverSignature)
                .append("\" validateAssertionSignature=\"").append(assertionSignature)
                .append("\" requestBinding=\"").append(requestBinding).append("\" bindingUrl=\"").append(binding).append("\"/>\n");
        // When the client signs, it signs both logout requests and logout responses. When the
        // server signs, both are validated. One URL serves the POST and redirect bindings alike.
        xml.append(indent).append("        <SingleLogoutService signRequest=\"").append(clientSignature)
                .append("\" signResponse=\"").append(clientSignature)
                .append("\" validateRequestSignature=\"").append(serverSignature)
                .append("\" validateResponseSignature=\"").append(serverSignature)
                .append("\" requestBinding=\"").append(requestBinding).append("\" responseBinding=\"").append(requestBinding)
                .append("\" postBindingUrl=\"").append(binding).append("\" redirectBindingUrl=\"").append(binding).append("\"/>\n");
        // The realm certificate is needed only when the adapter must verify something the realm
        // signs, either whole documents or assertions.
        if (serverSignature || assertionSignature) {
            KeyWrapper key = new SamlProtocol(session).signingKey(realm);
            String certificate;
            try {
                // The DER-encoded certificate is Base64-encoded with the basic encoder, producing
                // a single line without PEM header lines.
                certificate = Base64.getEncoder().encodeToString(key.getCertificate().getEncoded());
            } catch (CertificateEncodingException e) {
                // The checked exception is rethrown as unchecked because the method declares none.
                throw new IllegalStateException(e);
            }
            xml.append(indent).append("        <Keys>\n").append(indent).append("            <Key signing=\"true\">\n")
                    .append(indent).append("                <CertificatePem>").append(certificate).append("</CertificatePem>\n")
                    .append(indent).append("            </Key>\n").append(indent).append("        </Keys>\n");
        }
        // Closing tags use the same indents as their opening tags, which keeps the nesting aligned
        // for any indent the caller passes.
        return xml.append(indent).append("    </IDP>\n").append(indent).append("</SP>\n").toString();
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // The instance has no per-session state, so it serves as its own provider.
        return this;
    }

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

    @Override
    public String getProtocol() {
        return "saml";
    }

    @Override
    public String getDisplayType() {
        return "Keycloak SAML Adapter keycloak-saml.xml";
    }

    @Override
    public String getHelpText() {
        return "The keycloak-saml.xml file that the Keycloak SAML client adapter reads to configure this client; put it in the WEB-INF directory of the application.";
    }

    @Override
    public String getFilename() {
        return "keycloak-saml.xml";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        // Returning false means the output is not limited to download only.
        return false;
    }
}
