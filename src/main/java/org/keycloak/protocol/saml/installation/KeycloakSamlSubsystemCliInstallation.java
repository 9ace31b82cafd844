/*
 * Builds a jboss-cli script that configures the Keycloak SAML subsystem for a SAML client. It uses
 * the same client attributes and realm values as the XML adapter file, expressed as resource add
 * commands. First comes the secure deployment, then its SP child, an optional signing key, and one
 * IDP command carrying both the SSO and SLO services. Long commands are split with
 * backslash-newline continuations, and the script is returned as plain text.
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
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakSamlSubsystemCliInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-saml-subsystem-cli";

    /**
     * The jboss-cli commands adding the secure deployment of the client: its SP, the SP key and the realm's IdP with
     * its SSO and SLO services.
     */
    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        String base = serverBaseUri.toString().endsWith("/") ? serverBaseUri.toString() : serverBaseUri + "/";
        String binding = base + "realms/" + realm.getName() + "/protocol/saml";
        // The deployment address uses the fixed WAR name YOUR-WAR.war. Every later address is
        // built on top of it.
        String deployment = "/subsystem=keycloak-saml/secure-deployment=YOUR-WAR.war";
        // The client ID is wrapped in double quotes inside the SP resource address.
        String sp = deployment + "/SP=\"" + client.getClientId() + "\"";
        // parseBoolean treats a missing attribute or anything other than "true" (any case) as
        // false.
        boolean clientSignature = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE));
        boolean serverSignature = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_SERVER_SIGNATURE));
        String requestBinding = Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_FORCE_POST_BINDING)) ? "POST" : "REDIRECT";
        // The commands must run in order: the secure deployment is added before its SP child, and
        // the SP before its Key and IDP children. A blank line separates the deployment command
        // from the rest.
        StringBuilder cli = new StringBuilder(deployment).append("/:add\n\n")
                .append(sp).append("/:add(sslPolicy=").append(realm.getSslRequired().name())
                .append(",logoutPage=\"SPECIFY YOUR LOGOUT PAGE!\")\n");
        // A signing key resource named KEY1 is added only when the client signs its requests.
        if (clientSignature) {
            cli.append(sp).append("/Key=KEY1:add(signing=true, \\\n    PrivateKeyPem=\"")
                    .append(SamlSPDescriptorClientInstallation.first(client.getAttribute("saml.signing.private.key"), "PRIVATE KEY NOT SET UP OR KNOWN"))
                    .append("\", CertificatePem=\"").append(SamlSPDescriptorClientInstallation.first(
                            client.getAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE), "CERTIFICATE NOT SET UP OR KNOWN"))
                    .append("\")\n");
        }
        // Each " \\\n" ends a line with a backslash, so the CLI reads the whole IDP definition as
        // one command. Both services are nested attribute objects. The SLO request and response
        // bindings reuse the SSO request binding.
        cli.append(sp).append("/IDP=idp/:add( \\\n    SingleSignOnService={ \\\n        signRequest=").append(clientSignature)
                .append(", \\\n        validateResponseSignature=").append(serverSignature)
                .append(", \\\n        validateAssertionSignature=").append(Boolean.parseBoolean(client.getAttribute(SamlProtocol.SAML_ASSERTION_SIGNATURE)))
                .append(", \\\n        requestBinding=").append(requestBinding)
                .append(", \\\n        bindingUrl=").append(binding).append(" \\\n    }, \\\n    SingleLogoutService={ \\\n        signRequest=")
                .append(clientSignature).append(", \\\n        signResponse=").append(clientSignature)
                .append(", \\\n        validateRequestSignature=").append(serverSignature)
                .append(", \\\n        validateResponseSignature=").append(serverSignature)
                .append(", \\\n        requestBinding=").append(requestBinding).append(", \\\n        responseBinding=").append(requestBinding)
                .append(", \\\n        postBindingUrl=").append(binding).append(", \\\n        redirectBindingUrl=").append(binding)
                .append(" \\\n    }, \\\n    signatureAlgorithm=").append(SamlProtocol.signatureAlgorithm(client).name())
                .append(", \\\n    signatureCanonicalizationMethod=").append(SamlSPDescriptorClientInstallation.first(
                        client.getAttribute(SamlProtocol.SAML_CANONICALIZATION_METHOD_ATTRIBUTE), "http://www.w3.org/2001/10/xml-exc-c14n#"))
                .append(" \\\n)\n");
        // The script is sent as plain text; getFilename supplies the .cli name for the download.
        return Response.ok(cli.toString(), MediaType.TEXT_PLAIN_TYPE).build();
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // The provider is stateless, so this instance is returned for every session.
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
        return "Keycloak SAML JBoss Subsystem CLI";
    }

    @Override
    public String getHelpText() {
        return "The JBoss CLI script that configures the Keycloak SAML subsystem for this client.";
    }

    @Override
    public String getFilename() {
        return "keycloak-saml-subsystem.cli";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
