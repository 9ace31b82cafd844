/*
 * Builds the SAML service-provider metadata XML for one client from its stored attributes and
 * returns it as a plain-text response. generateInstallation passes the client to
 * getSPDescriptorForClient. That method appends an EntityDescriptor to a StringBuilder in a fixed
 * order: descriptor flags, key descriptors, logout service, NameID format, then assertion consumer
 * service. The helper first picks a non-blank URL, and escape replaces XML special characters in
 * attribute values. keyDescriptor adds a certificate block only when a certificate is set. The one
 * instance is also its own factory, so create returns it and it keeps no per-session state.
 */
package org.keycloak.protocol.saml.installation;

import java.net.URI;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.protocol.ClientInstallationProvider;

public class SamlSPDescriptorClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "saml-sp-descriptor";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        return Response.ok(getSPDescriptorForClient(client), MediaType.TEXT_PLAIN_TYPE).build();
    }

    /**
     * The SP metadata of the client: its entity ID, signing and encryption certificates, single logout service, name
     * ID format and assertion consumer service.
     */
    public static String getSPDescriptorForClient(ClientModel client) {
        // The POST assertion consumer URL wins when it is non-blank; otherwise the management URL
        // is used. If both are null or blank, acs stays null and the AssertionConsumerService
        // element is left out. For example, a blank attribute with a management URL set yields the
        // management URL.
        String acs = first(client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE), client.getManagementUrl());
        // Same fallback as acs, so one management URL can fill both the logout and the consumer
        // location.
        String slo = first(client.getAttribute(SamlProtocol.SAML_SINGLE_LOGOUT_SERVICE_URL_POST_ATTRIBUTE), client.getManagementUrl());
        // Boolean.parseBoolean gives false for a null attribute or any text other than "true" in
        // any case, so a missing setting prints as "false". The client ID is escaped because it
        // sits inside a double-quoted XML attribute.
        StringBuilder xml = new StringBuilder("<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"")
                .append(escape(client.getClientId())).append("\">\n    <md:SPSSODescriptor AuthnRequestsSigned=\"")
                .append(Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE)))
                .append("\" WantAssertionsSigned=\"").append(Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_ASSERTION_SIGNATURE)))
                .append("\" protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol urn:oasis:names:tc:SAML:1.1:protocol http://schemas.xmlsoap.org/ws/2003/07/secext\">\n");
        // The signing key is always tried; keyDescriptor itself skips a null or blank certificate,
        // so no empty KeyDescriptor is written.
        keyDescriptor(xml, "signing", client.getAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE));
        // The encryption key is written only when the encrypt attribute parses as true and the
        // encryption certificate is non-blank.
        if (Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_ENCRYPT))) {
            keyDescriptor(xml, "encryption", client.getAttribute(SamlProtocol.SAML_ENCRYPTION_CERTIFICATE_ATTRIBUTE));
        }
        // KeyDescriptor, SingleLogoutService, NameIDFormat and AssertionConsumerService follow the
        // element sequence of the SAML 2.0 metadata schema; moving an append breaks schema
        // validation of the output.
        if (slo != null) {
            xml.append("        <md:SingleLogoutService Binding=\"").append(JBossSAMLURIConstants.SAML_HTTP_POST_BINDING)
                    .append("\" Location=\"").append(escape(slo)).append("\"/>\n");
        }
        // The stored format is compared exactly and case-sensitively: "email" maps to the email
        // URN, while "Email" or null falls through to unspecified.
        String format = client.getAttribute(SamlProtocol.SAML_NAME_ID_FORMAT_ATTRIBUTE);
        xml.append("        <md:NameIDFormat>").append("email".equals(format) ? JBossSAMLURIConstants.NAMEID_FORMAT_EMAIL
                : "transient".equals(format) ? JBossSAMLURIConstants.NAMEID_FORMAT_TRANSIENT
                : "persistent".equals(format) ? JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT
                : JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED).append("</md:NameIDFormat>\n");
        // The single consumer service gets index 1 and isDefault true, since it is the only one
        // written.
        if (acs != null) {
            xml.append("        <md:AssertionConsumerService Binding=\"").append(JBossSAMLURIConstants.SAML_HTTP_POST_BINDING)
                    .append("\" Location=\"").append(escape(acs)).append("\" index=\"1\" isDefault=\"true\"/>\n");
        }
        return xml.append("    </md:SPSSODescriptor>\n</md:EntityDescriptor>\n").toString();
    }

    /**
     * The certificate is trimmed, so surrounding whitespace or line breaks in the stored value do
     * not end up inside X509Certificate.
     */
    private static void keyDescriptor(StringBuilder xml, String use, String certificate) {
        if (certificate != null && !certificate.isBlank()) {
            xml.append("        <md:KeyDescriptor use=\"").append(use).append("\">\n            <dsig:KeyInfo xmlns:dsig=\"")
                    .append(JBossSAMLURIConstants.XMLDSIG_NSURI).append("\">\n                <dsig:X509Data>\n                    <dsig:X509Certificate>")
                    .append(certificate.trim()).append("</dsig:X509Certificate>\n                </dsig:X509Data>\n            </dsig:KeyInfo>\n        </md:KeyDescriptor>\n");
        }
    }

    /**
     * Returns value if it is non-blank, else fallback if that is non-blank, else null; first("  ",
     * null) gives null, and first(null, "x") gives "x".
     */
    static String first(String value, String fallback) {
        return value != null && !value.isBlank() ? value : fallback != null && !fallback.isBlank() ? fallback : null;
    }

    /**
     * The & is replaced first so that the entities added by the later replacements are not escaped
     * again: "a<b" becomes "a&lt;b", not "a&amp;lt;b".
     */
    static String escape(String value) {
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // Every session gets this same instance, so adding a mutable field would share it across
        // sessions.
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
        return "SAML Metadata SPSSODescriptor";
    }

    @Override
    public String getHelpText() {
        return "The SAML SP metadata (EntityDescriptor with an SPSSODescriptor) of this client.";
    }

    @Override
    public String getFilename() {
        return "saml-sp-metadata.xml";
    }

    @Override
    public String getMediaType() {
        // Matches the text/plain type of the response built in generateInstallation, even though
        // the file name ends in .xml.
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
