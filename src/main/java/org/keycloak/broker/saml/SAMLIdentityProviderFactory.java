/*
 * Registers the "saml" identity provider type and turns IdP metadata XML into the string settings
 * that SAMLIdentityProviderConfig reads. parseConfig locates the IDPSSODescriptor and takes the
 * entity ID from its parent element. It then fills the service URLs and bindings through service,
 * the signing certificates from the KeyDescriptors, and the NameID format. create wraps a stored
 * model in SAMLIdentityProviderConfig for SAMLIdentityProvider.
 */
package org.keycloak.broker.saml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.BadRequestException;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Element;

public class SAMLIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "saml";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "SAML v2.0";
    }

    /**
     * The configuration of the IdP metadata (an EntityDescriptor with an IDPSSODescriptor): its entity ID, single
     * sign-on and logout services (POST binding preferred), signing certificates and name ID format.
     */
    @Override
    public Map<String, String> parseConfig(KeycloakSession session, String config) {
        Element idp;
        try {
            idp = DocumentUtil.getElement(DocumentUtil.getDocument(config).getDocumentElement(), JBossSAMLURIConstants.METADATA_NSURI,
                    "IDPSSODescriptor");
        } catch (IllegalArgumentException e) {
            throw new BadRequestException("Invalid SAML IdP metadata");
        }
        if (idp == null) {
            throw new BadRequestException("No IDPSSODescriptor in the metadata");
        }
        Map<String, String> result = new HashMap<>();
        Element entity = (Element) idp.getParentNode();
        // DOM getAttribute returns an empty string, not null, when entityID is absent. The key is
        // therefore always written but may be empty.
        result.put(SAMLIdentityProviderConfig.IDP_ENTITY_ID, entity.getAttribute("entityID"));
        service(idp, "SingleSignOnService", SAMLIdentityProviderConfig.SINGLE_SIGN_ON_SERVICE_URL,
                SAMLIdentityProviderConfig.POST_BINDING_AUTHN_REQUEST, result);
        service(idp, "SingleLogoutService", SAMLIdentityProviderConfig.SINGLE_LOGOUT_SERVICE_URL,
                SAMLIdentityProviderConfig.POST_BINDING_LOGOUT, result);
        // The response binding is set to POST unconditionally, whatever bindings the metadata
        // lists.
        result.put(SAMLIdentityProviderConfig.POST_BINDING_RESPONSE, "true");
        // An absent WantAuthnRequestsSigned attribute reads as "" and so stores "false".
        result.put(SAMLIdentityProviderConfig.WANT_AUTHN_REQUESTS_SIGNED, String.valueOf(Boolean.parseBoolean(idp.getAttribute("WantAuthnRequestsSigned"))));
        List<String> certificates = new ArrayList<>();
        for (Element key : DocumentUtil.getChildren(idp, JBossSAMLURIConstants.METADATA_NSURI, "KeyDescriptor")) {
            String certificate = DocumentUtil.getChildText(key, JBossSAMLURIConstants.XMLDSIG_NSURI, "X509Certificate");
            // A KeyDescriptor with no use attribute (read as "") or with use="signing" is kept;
            // only use="encryption" is skipped. For example, one signing and one encryption
            // descriptor yield a single certificate.
            if (certificate != null && !"encryption".equals(key.getAttribute("use"))) {
                // Whitespace is stripped so that each base64 certificate is one unbroken token
                // before the certificates are joined with commas.
                certificates.add(certificate.replaceAll("\\s", ""));
            }
        }
        if (!certificates.isEmpty()) {
            result.put(SAMLIdentityProviderConfig.SIGNING_CERTIFICATE_KEY, String.join(",", certificates));
            // Signature validation is switched on only when at least one certificate was found.
            // Otherwise neither key is written, and both read as absent or false in the config.
            result.put(SAMLIdentityProviderConfig.VALIDATE_SIGNATURE, "true");
        }
        String nameIdFormat = DocumentUtil.getChildText(idp, JBossSAMLURIConstants.METADATA_NSURI, "NameIDFormat");
        if (nameIdFormat != null) {
            result.put(SAMLIdentityProviderConfig.NAME_ID_POLICY_FORMAT, nameIdFormat);
        }
        return result;
    }

    // the service's location by the POST binding, else by the redirect binding
    private static void service(Element idp, String name, String urlKey, String postKey, Map<String, String> result) {
        // The binding loop is outside the element loop, so a POST service wins even when a
        // Redirect service is listed before it. Within the chosen binding, the first matching
        // element is used. The post key gets "true" for POST and "false" for Redirect. If neither
        // binding appears, neither key is written.
        for (String binding : List.of(JBossSAMLURIConstants.SAML_HTTP_POST_BINDING, JBossSAMLURIConstants.SAML_HTTP_REDIRECT_BINDING)) {
            for (Element service : DocumentUtil.getChildren(idp, JBossSAMLURIConstants.METADATA_NSURI, name)) {
                if (binding.equals(service.getAttribute("Binding"))) {
                    result.put(urlKey, service.getAttribute("Location"));
                    result.put(postKey, String.valueOf(JBossSAMLURIConstants.SAML_HTTP_POST_BINDING.equals(binding)));
                    return;
                }
            }
        }
    }

    @Override
    public IdentityProvider<?> create(KeycloakSession session, IdentityProviderModel model) {
        return new SAMLIdentityProvider(session, new SAMLIdentityProviderConfig(model));
    }
}
