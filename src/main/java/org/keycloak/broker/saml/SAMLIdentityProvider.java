/*
 * Acts as the broker side of a SAML 2.0 identity provider: it builds the AuthnRequest for a login
 * and the LogoutRequest for a browser logout, hands out a SAMLEndpoint to receive the answers, and
 * publishes SP metadata. Each outgoing message gets its ID, timestamp and Issuer from header and
 * leaves through send, which picks a POST form or a redirect and signs when the config asks for
 * signed requests. spEntityId ties the parts together: it is the Issuer of every message, the
 * entityID of the metadata and the audience SAMLEndpoint expects.
 */
package org.keycloak.broker.saml;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.Base64;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.broker.provider.AbstractIdentityProvider;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.events.EventBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.saml.SignatureAlgorithm;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.keycloak.saml.processing.core.util.XMLSignatureUtil;
import org.keycloak.saml.processing.web.util.RedirectBindingUtil;
import org.keycloak.services.Urls;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A SAML v2.0 identity provider: the AuthnRequest to its single sign-on service (redirect or POST binding, signed when
 * it wants), the broker's SAMLEndpoint for its answers, the LogoutRequest of a browser logout, and the SP metadata of
 * the broker.
 */
public class SAMLIdentityProvider extends AbstractIdentityProvider<SAMLIdentityProviderConfig> {

    public SAMLIdentityProvider(KeycloakSession session, SAMLIdentityProviderConfig config) {
        super(session, config);
    }

    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        // A new endpoint for each callback request, sharing this provider's session and config.
        return new SAMLEndpoint(session, this, getConfig(), callback, realm, event);
    }

    @Override
    public Response performLogin(AuthenticationRequest request) {
        // The AuthnRequest asks the IdP to answer at the request's redirect URI with the binding
        // chosen by postBindingResponse, and to use a persistent name ID unless another format is
        // configured. Its relay state is the encoded login state, which SAMLEndpoint.authnResponse
        // passes to getAndVerifyAuthenticationSession when the answer returns.
        SAMLIdentityProviderConfig config = getConfig();
        String destination = config.getSingleSignOnServiceUrl();
        Document document = DocumentUtil.createDocument();
        Element authn = document.createElementNS(JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:AuthnRequest");
        document.appendChild(authn);
        header(authn, destination, spEntityId(request.getRealm()));
        authn.setAttribute("AssertionConsumerServiceURL", request.getRedirectUri());
        authn.setAttribute("ProtocolBinding", config.isPostBindingResponse()
                ? JBossSAMLURIConstants.SAML_HTTP_POST_BINDING : JBossSAMLURIConstants.SAML_HTTP_REDIRECT_BINDING);
        // ForceAuthn is written only when enabled; leaving it out keeps the SAML default of false.
        if (config.isForceAuthn()) {
            authn.setAttribute("ForceAuthn", "true");
        }
        Element policy = SamlProtocol.child(authn, JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:NameIDPolicy");
        policy.setAttribute("Format", config.getNameIDPolicyFormat() != null && !config.getNameIDPolicyFormat().isEmpty()
                ? config.getNameIDPolicyFormat() : JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT);
        policy.setAttribute("AllowCreate", "true");
        return send(request.getRealm(), document, destination, request.getState().getEncoded(), config.isPostBindingAuthnRequest(), true);
    }

    @Override
    public Response keycloakInitiatedBrowserLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm) {
        // Returns null when there is no single logout URL, so no LogoutRequest goes out.
        String url = getConfig().getSingleLogoutServiceUrl();
        if (url == null || url.isBlank()) {
            return null;
        }
        Document document = DocumentUtil.createDocument();
        Element logout = document.createElementNS(JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:LogoutRequest");
        document.appendChild(logout);
        header(logout, url, spEntityId(realm));
        Element nameId = SamlProtocol.child(logout, JBossSAMLURIConstants.ASSERTION_NSURI, "saml:NameID");
        // NameID, its Format and the SessionIndex come from the user session notes that
        // SAMLEndpoint.authnResponse stored; Format and SessionIndex are left out when their note
        // is absent.
        nameId.setTextContent(userSession.getNote(SAMLEndpoint.SAML_FEDERATED_SUBJECT));
        String format = userSession.getNote(SAMLEndpoint.SAML_FEDERATED_SUBJECT_NAMEFORMAT);
        if (format != null) {
            nameId.setAttribute("Format", format);
        }
        String sessionIndex = userSession.getNote(SAMLEndpoint.SAML_FEDERATED_SESSION_INDEX);
        if (sessionIndex != null) {
            SamlProtocol.child(logout, JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:SessionIndex").setTextContent(sessionIndex);
        }
        // The user session ID travels as relay state, so SAMLEndpoint.logoutResponse can find the
        // session when the IdP answers.
        return send(realm, document, url, userSession.getId(), getConfig().isPostBindingLogout(), true);
    }

    @Override
    public Response export(RealmModel realm, String format) {
        // format is ignored; the metadata is always the XML from spDescriptor.
        return Response.ok(spDescriptor(realm), MediaType.APPLICATION_XML_TYPE).build();
    }

    /**
     * The SP metadata of the broker: its entity ID, the broker endpoint as assertion consumer and single logout
     * service, and the realm's signing and encryption certificates.
     */
    String spDescriptor(RealmModel realm) {
        // The assertion consumer and single logout services both point at the same broker endpoint
        // URL, built from the request's base URI, the alias and the realm name, with one binding
        // chosen by postBindingResponse.
        String endpoint = Urls.identityProviderAuthnResponse(OIDCHttpRequest.getBaseUri(), getConfig().getAlias(), realm.getName()).toString();
        String md = JBossSAMLURIConstants.METADATA_NSURI;
        Document document = DocumentUtil.createDocument();
        Element entity = document.createElementNS(md, "md:EntityDescriptor");
        document.appendChild(entity);
        // Explicit xmlns declarations for md and ds, so serialization emits the prefixes the
        // element names use.
        entity.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:md", md);
        entity.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ds", JBossSAMLURIConstants.XMLDSIG_NSURI);
        entity.setAttribute("entityID", spEntityId(realm));
        Element sp = SamlProtocol.child(entity, md, "md:SPSSODescriptor");
        sp.setAttribute("AuthnRequestsSigned", String.valueOf(getConfig().isWantAuthnRequestsSigned()));
        sp.setAttribute("WantAssertionsSigned", String.valueOf(getConfig().isWantAssertionsSigned()));
        sp.setAttribute("protocolSupportEnumeration", JBossSAMLURIConstants.PROTOCOL_NSURI);
        // The signing descriptor comes from the active RS256 key that send signs with; encryption
        // descriptors are added for each RSA-OAEP encryption key with a certificate, and only when
        // encrypted assertions are wanted.
        KeyWrapper signing = signingKey(realm);
        keyDescriptor(sp, "signing", signing);
        if (getConfig().isWantAssertionsEncrypted()) {
            session.keys().getKeysStream(realm, KeyUse.ENC, "RSA-OAEP").filter(k -> k.getCertificate() != null)
                    .forEach(k -> keyDescriptor(sp, "encryption", k));
        }
        String binding = getConfig().isPostBindingResponse() ? JBossSAMLURIConstants.SAML_HTTP_POST_BINDING
                : JBossSAMLURIConstants.SAML_HTTP_REDIRECT_BINDING;
        Element slo = SamlProtocol.child(sp, md, "md:SingleLogoutService");
        slo.setAttribute("Binding", binding);
        slo.setAttribute("Location", endpoint);
        // Falls back to the persistent format only when the configured format is null.
        SamlProtocol.child(sp, md, "md:NameIDFormat").setTextContent(getConfig().getNameIDPolicyFormat() != null
                ? getConfig().getNameIDPolicyFormat() : JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT);
        Element acs = SamlProtocol.child(sp, md, "md:AssertionConsumerService");
        acs.setAttribute("Binding", binding);
        acs.setAttribute("Location", endpoint);
        acs.setAttribute("index", "1");
        acs.setAttribute("isDefault", "true");
        return DocumentUtil.asString(document);
    }

    /**
     * Writes one KeyDescriptor with the key ID as KeyName and the certificate's encoded form in
     * base64; a missing key or certificate adds nothing, and an encoding failure becomes an
     * IllegalStateException.
     */
    private static void keyDescriptor(Element sp, String use, KeyWrapper key) {
        if (key == null || key.getCertificate() == null) {
            return;
        }
        Element descriptor = SamlProtocol.child(sp, JBossSAMLURIConstants.METADATA_NSURI, "md:KeyDescriptor");
        descriptor.setAttribute("use", use);
        Element keyInfo = SamlProtocol.child(descriptor, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:KeyInfo");
        SamlProtocol.child(keyInfo, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:KeyName").setTextContent(key.getKid());
        Element data = SamlProtocol.child(keyInfo, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:X509Data");
        try {
            SamlProtocol.child(data, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:X509Certificate")
                    .setTextContent(Base64.getEncoder().encodeToString(key.getCertificate().getEncoded()));
        } catch (java.security.cert.CertificateEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entity ID of the broker as SP: the configured one, else the realm's issuer URL. */
    String spEntityId(RealmModel realm) {
        String entityId = getConfig().getEntityId();
        return entityId != null && !entityId.isBlank() ? entityId : SamlProtocol.issuer(realm);
    }

    KeyWrapper signingKey(RealmModel realm) {
        // Used both to sign outgoing messages and for the signing KeyDescriptor, so the metadata
        // advertises the key that send signs with.
        return session.keys().getActiveKey(realm, KeyUse.SIG, "RS256");
    }

    /**
     * Falls back to RSA_SHA256 when no name is set or the name matches no SignatureAlgorithm
     * constant; a misspelled value makes valueOf throw and lands in the catch.
     */
    SignatureAlgorithm signatureAlgorithm() {
        try {
            String name = getConfig().getSignatureAlgorithm();
            return name == null || name.isBlank() ? SignatureAlgorithm.RSA_SHA256 : SignatureAlgorithm.valueOf(name);
        } catch (IllegalArgumentException e) {
            return SignatureAlgorithm.RSA_SHA256;
        }
    }

    /**
     * Common SAML protocol header: namespace declarations for samlp and saml, a fresh ID, version
     * 2.0, an IssueInstant from the current epoch second, a Destination only when one is given,
     * and an Issuer child. Each caller calls it right after creating the root, before adding other
     * children.
     */
    static void header(Element element, String destination, String issuer) {
        element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:samlp", JBossSAMLURIConstants.PROTOCOL_NSURI);
        element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml", JBossSAMLURIConstants.ASSERTION_NSURI);
        element.setAttribute("ID", SamlProtocol.id());
        element.setAttribute("Version", "2.0");
        element.setAttribute("IssueInstant", SamlProtocol.instant(System.currentTimeMillis() / 1000));
        if (destination != null) {
            element.setAttribute("Destination", destination);
        }
        SamlProtocol.child(element, JBossSAMLURIConstants.ASSERTION_NSURI, "saml:Issuer").setTextContent(issuer);
    }

    // the message to the IdP by POST form or redirect, signed when the IdP wants signed requests
    Response send(RealmModel realm, Document document, String destination, String relayState, boolean post, boolean request) {
        // Signing follows isWantAuthnRequestsSigned for every outgoing message, LogoutResponses
        // included, and uses the active RS256 key.
        boolean sign = getConfig().isWantAuthnRequestsSigned();
        KeyWrapper key = sign ? signingKey(realm) : null;
        // request selects SAMLRequest for an AuthnRequest or LogoutRequest and SAMLResponse for a
        // LogoutResponse.
        String param = request ? "SAMLRequest" : "SAMLResponse";
        if (post) {
            // POST: the whole document gets an XML signature and is then base64-encoded, without
            // deflation, into the form value.
            if (sign) {
                XMLSignatureUtil.sign(document.getDocumentElement(), (PrivateKey) key.getPrivateKey(), key.getCertificate(),
                        key.getKid(), signatureAlgorithm(), XMLSignatureUtil.defaultCanonicalization());
            }
            return SamlProtocol.postForm(destination, param, Base64.getEncoder().encodeToString(
                    DocumentUtil.asString(document).getBytes(StandardCharsets.UTF_8)), relayState);
        }
        // Redirect: RedirectBindingUtil builds the query from the XML, the relay state and, when
        // signing, the private key and algorithm; no XML signature is added in this branch.
        String query = RedirectBindingUtil.buildQuery(param, DocumentUtil.asString(document), relayState,
                sign ? (PrivateKey) key.getPrivateKey() : null, signatureAlgorithm());
        // A 302 to the destination with the query appended after "&" when the destination already
        // has a query string, else after "?"; no-store keeps the signed URL out of caches.
        return Response.status(Response.Status.FOUND).location(URI.create(destination + (destination.contains("?") ? "&" : "?") + query))
                .header("Cache-Control", "no-store").build();
    }
}
