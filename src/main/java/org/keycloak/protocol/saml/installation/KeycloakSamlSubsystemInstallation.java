/*
 * Produces the secure-deployment XML element for the Keycloak SAML JBoss subsystem. The SP element
 * from KeycloakSamlClientInstallation.spElement, with the same contents as the standalone adapter
 * file, is wrapped in a secure-deployment element named YOUR-WAR.war. The class acts as its own
 * stateless provider, and the output is served as plain text.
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
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakSamlSubsystemInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-saml-subsystem";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        // A four-space indent nests the SP element one level inside secure-deployment. This
        // matches how the adapter-file provider nests it inside its own root element.
        return Response.ok("<secure-deployment name=\"YOUR-WAR.war\">\n"
                + KeycloakSamlClientInstallation.spElement(session, realm, client, serverBaseUri, "    ") + "</secure-deployment>\n",
                MediaType.TEXT_PLAIN_TYPE).build();
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // No state is kept between calls, so the same instance is returned for every session.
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
        return "Keycloak SAML Adapter JBoss Subsystem";
    }

    @Override
    public String getHelpText() {
        return "The secure-deployment XML element of the Keycloak SAML JBoss subsystem for this client; put it in the subsystem configuration of standalone.xml.";
    }

    @Override
    public String getFilename() {
        return "keycloak-saml-subsystem.xml";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        // False means the generated element is not limited to download only.
        return false;
    }
}
