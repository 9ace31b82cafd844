/*
 * Serves a realm's SAML 2.0 identity provider endpoints and its metadata. Redirect and POST
 * requests are decoded and passed to handle, which parses the XML and finds the client by its
 * Issuer. It checks that the client is enabled and, when the client requires it, checks the
 * signature, then dispatches on the root element to authnRequest, logoutRequest or logoutResponse.
 * The SOAP endpoints read the first Body element through soapBody and report rejections as SOAP
 * faults. Every login path gets its authentication session from createAuthenticationSession, which
 * reuses the browser's root session from the AUTH_SESSION_ID cookie, and then hands it to
 * AuthenticationProcessor.
 */
package org.keycloak.protocol.saml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.protocol.saml.profile.ecp.authenticator.HttpBasicAuthenticator;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.keycloak.saml.processing.core.util.XMLSignatureUtil;
import org.keycloak.saml.processing.web.util.RedirectBindingUtil;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The SAML 2.0 identity provider of a realm at /realms/{realm}/protocol/saml: redirect, POST, SOAP and artifact
 * bindings, the IdP metadata and IdP-initiated SSO.
 */
public class SamlService {

    /**
     * The per-request session; each handler takes the realm from its context, stores the resolved
     * client in it, and looks up providers, user sessions and authentication sessions through it.
     */
    protected final KeycloakSession session;

    public SamlService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Decodes the message from SAMLRequest, or from SAMLResponse when SAMLRequest is absent; if
     * both are sent, SAMLRequest wins.
     */
    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String samlRequest,
            @QueryParam("SAMLResponse") String samlResponse, @QueryParam("SAMLart") String samlArt,
            @QueryParam("RelayState") String relayState) {
        // With neither parameter there is nothing to decode, so the browser gets the 400 error
        // page.
        if (samlRequest == null && samlResponse == null) {
            return error("invalidRequestMessage");
        }
        String xml;
        try {
            // The redirect binding carries the message deflated and then base64-encoded; malformed
            // input throws IllegalArgumentException and ends on the same error page.
            xml = RedirectBindingUtil.base64DeflateDecode(samlRequest != null ? samlRequest : samlResponse);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        // The raw, still percent-encoded query is kept because the redirect-binding signature
        // covers the query parameters exactly as they were sent; a decoded form would not verify.
        String rawQuery = CurrentRequestManager.get().getUriInfo().getRequestUri().getRawQuery();
        // The parameter name tells the query-signature check which message parameter was signed.
        return handle(xml, relayState, SamlProtocol.SAML_REDIRECT_BINDING, samlRequest != null ? "SAMLRequest" : "SAMLResponse", rawQuery);
    }

    /**
     * Same contract as redirectBinding, but the message is only base64-encoded, without deflate.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String samlRequest,
            @FormParam("SAMLResponse") String samlResponse, @FormParam("SAMLart") String samlArt,
            @FormParam("RelayState") String relayState) {
        if (samlRequest == null && samlResponse == null) {
            return error("invalidRequestMessage");
        }
        String xml;
        try {
            // The MIME decoder ignores line breaks and other characters outside the base64
            // alphabet, so wrapped form values still decode.
            xml = new String(Base64.getMimeDecoder().decode(samlRequest != null ? samlRequest : samlResponse), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        // No parameter name or query is passed: for POST, any signature sits inside the XML and is
        // checked on the parsed document.
        return handle(xml, relayState, SamlProtocol.SAML_POST_BINDING, null, null);
    }

    /**
     * The IdP metadata: the realm's entity, its RSA signing certificates, and its SSO, SLO and artifact resolution
     * services per binding.
     */
    @GET
    @Path("/descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getDescriptor() throws Exception {
        return getIDPMetadataDescriptor(session, session.getContext().getRealm());
    }

    /**
     * Builds the metadata as a DOM tree. Children of IDPSSODescriptor are appended in the order
     * the SAML metadata schema requires: KeyDescriptor, ArtifactResolutionService,
     * SingleLogoutService, NameIDFormat, SingleSignOnService.
     */
    public static String getIDPMetadataDescriptor(KeycloakSession session, RealmModel realm) {
        String endpoint = SamlProtocol.issuer(realm) + "/protocol/saml";
        String md = JBossSAMLURIConstants.METADATA_NSURI;
        Document document = DocumentUtil.createDocument();
        Element entity = document.createElementNS(md, "md:EntityDescriptor");
        document.appendChild(entity);
        // The namespace declarations are set as explicit xmlns attributes so the serialized root
        // carries the md and ds prefixes used by the child elements.
        entity.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:md", md);
        entity.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ds", JBossSAMLURIConstants.XMLDSIG_NSURI);
        // entityID is the realm issuer, the same value written as Issuer into the ArtifactResponse
        // below.
        entity.setAttribute("entityID", SamlProtocol.issuer(realm));
        Element idp = SamlProtocol.child(entity, md, "md:IDPSSODescriptor");
        // A fixed value here; whether a request must be signed is actually decided per client in
        // handle.
        idp.setAttribute("WantAuthnRequestsSigned", "true");
        idp.setAttribute("protocolSupportEnumeration", JBossSAMLURIConstants.PROTOCOL_NSURI);
        // Only RS256 signing keys that have a status, are enabled and carry a certificate are
        // published; for example, two enabled keys with certificates give two KeyDescriptors,
        // while a disabled key or one without a certificate gives none.
        List<KeyWrapper> keys = session.keys().getKeysStream(realm, KeyUse.SIG, "RS256")
                .filter(k -> k.getStatus() != null && k.getStatus().isEnabled() && k.getCertificate() != null)
                .collect(Collectors.toList());
        for (KeyWrapper key : keys) {
            Element descriptor = SamlProtocol.child(idp, md, "md:KeyDescriptor");
            descriptor.setAttribute("use", "signing");
            Element keyInfo = SamlProtocol.child(descriptor, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:KeyInfo");
            // KeyName carries the key's kid, so a service provider can tell the published keys
            // apart.
            SamlProtocol.child(keyInfo, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:KeyName").setTextContent(key.getKid());
            Element data = SamlProtocol.child(keyInfo, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:X509Data");
            SamlProtocol.child(data, JBossSAMLURIConstants.XMLDSIG_NSURI, "ds:X509Certificate")
                    .setTextContent(encode(key.getCertificate()));
        }
        // The only artifact resolution service is the SOAP endpoint served by
        // artifactResolutionService at "/resolve"; as the sole entry it is index 0 and the
        // default.
        Element resolution = service(idp, "md:ArtifactResolutionService", JBossSAMLURIConstants.SAML_SOAP_BINDING, endpoint + "/resolve");
        resolution.setAttribute("index", "0");
        resolution.setAttribute("isDefault", "true");
        // The same four bindings are advertised for both logout and single sign-on, and every one
        // points to the base endpoint, because this one resource tells bindings apart by HTTP
        // method and content type.
        String[] bindings = {JBossSAMLURIConstants.SAML_HTTP_POST_BINDING, JBossSAMLURIConstants.SAML_HTTP_REDIRECT_BINDING,
                JBossSAMLURIConstants.SAML_HTTP_ARTIFACT_BINDING, JBossSAMLURIConstants.SAML_SOAP_BINDING};
        for (String binding : bindings) {
            service(idp, "md:SingleLogoutService", binding, endpoint);
        }
        for (String format : List.of(JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT, JBossSAMLURIConstants.NAMEID_FORMAT_TRANSIENT,
                JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED, JBossSAMLURIConstants.NAMEID_FORMAT_EMAIL)) {
            SamlProtocol.child(idp, md, "md:NameIDFormat").setTextContent(format);
        }
        for (String binding : bindings) {
            service(idp, "md:SingleSignOnService", binding, endpoint);
        }
        return DocumentUtil.asString(document);
    }

    /**
     * Returns the DER form of the certificate in base64 without line breaks; the checked encoding
     * exception is rethrown unchecked so the metadata builder needs no throws clause.
     */
    private static String encode(java.security.cert.X509Certificate certificate) {
        try {
            return Base64.getEncoder().encodeToString(certificate.getEncoded());
        } catch (java.security.cert.CertificateEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends an endpoint element in the metadata namespace and returns it, so the caller can add
     * attributes such as index and isDefault.
     */
    private static Element service(Element parent, String name, String binding, String location) {
        Element service = SamlProtocol.child(parent, JBossSAMLURIConstants.METADATA_NSURI, name);
        service.setAttribute("Binding", binding);
        service.setAttribute("Location", location);
        return service;
    }

    /**
     * IdP-initiated SSO: the login of the client whose saml_idp_initiated_sso_url_name is the path's name, then an
     * unsolicited Response POSTed to its assertion consumer service.
     */
    @GET
    @Path("/clients/{client}")
    @Produces("text/html; charset=utf-8")
    public Response idpInitiatedSSO(@PathParam("client") String clientUrlName, @QueryParam("RelayState") String relayState) {
        // Clients are matched by their IdP-initiated URL name attribute; if several share a name,
        // the first one in stream order is used.
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = realm.getClientsStream()
                .filter(c -> clientUrlName.equals(c.getAttribute(SamlProtocol.SAML_IDP_INITIATED_SSO_URL_NAME)))
                .findFirst().orElse(null);
        if (client == null) {
            return error("clientNotFoundMessage");
        }
        if (!client.isEnabled()) {
            return error("clientDisabledMessage");
        }
        // The assertion goes to the client's POST consumer URL, or to its management URL when that
        // attribute is blank; with neither, no login is started.
        String acs = client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE);
        if (acs == null || acs.isBlank()) {
            acs = client.getManagementUrl();
        }
        if (acs == null || acs.isBlank()) {
            return error("invalidRedirectUriMessage");
        }
        // The client is put in the context before the authentication session is built, so code run
        // during authentication sees it.
        session.getContext().setClient(client);
        AuthenticationSessionModel authSession = createAuthenticationSession(realm, client);
        authSession.setRedirectUri(acs);
        // The answer is always sent by POST, and the IdP-initiated note marks the login as
        // unsolicited; no request ID is stored because no request exists.
        authSession.setClientNote(SamlProtocol.SAML_BINDING, SamlProtocol.SAML_POST_BINDING);
        authSession.setClientNote(SamlProtocol.SAML_IDP_INITIATED_LOGIN, "true");
        // A RelayState in the query overrides the client's configured default; for example,
        // ?RelayState=x stores x, while without it the attribute value is stored, and a blank
        // result stores nothing.
        String relay = relayState != null ? relayState : client.getAttribute(SamlProtocol.SAML_IDP_INITIATED_SSO_RELAY_STATE);
        if (relay != null && !relay.isBlank()) {
            authSession.setClientNote(SamlProtocol.RELAY_STATE, relay);
        }
        return new AuthenticationProcessor(session, authSession, event(realm).client(client), null).authenticate();
    }

    // a SAML message received by the redirect or POST binding: AuthnRequest, LogoutRequest or LogoutResponse
    private Response handle(String xml, String relayState, String binding, String messageParam, String rawQuery) {
        // Every rejection below writes a LOGIN error event and shows a 400 page, before any
        // session is created or changed.
        RealmModel realm = session.getContext().getRealm();
        Document document;
        try {
            // Unparseable XML is reported as an invalid request rather than as an exception.
            document = DocumentUtil.getDocument(xml);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        Element root = document.getDocumentElement();
        // The Issuer element's text is taken as the client ID; a message without an Issuer is
        // treated like an unknown client.
        String issuer = DocumentUtil.getChildText(root, JBossSAMLURIConstants.ASSERTION_NSURI, "Issuer");
        ClientModel client = issuer == null ? null : realm.getClientByClientId(issuer);
        // A client that exists but uses another login protocol is rejected exactly like a missing
        // one.
        if (client == null || !SamlProtocol.LOGIN_PROTOCOL.equals(client.getProtocol())) {
            event(realm).detail("issuer", issuer).error("client_not_found");
            return error("unknownLoginRequesterMessage");
        }
        if (!client.isEnabled()) {
            event(realm).client(client).error("client_disabled");
            return error("loginRequesterNotEnabledMessage");
        }
        // A signature is checked only when the client's signature attribute is true; otherwise
        // unsigned messages are accepted.
        if (SamlProtocol.isTrue(client, SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE)
                && !verifySignature(client, root, binding, messageParam, rawQuery)) {
            event(realm).client(client).error("invalid_signature");
            return error("invalidRequesterMessage");
        }
        // The client enters the context only after all checks have passed.
        session.getContext().setClient(client);
        // Dispatching on the local name means any namespace prefix on the root is accepted.
        switch (root.getLocalName()) {
            case "AuthnRequest":
                return authnRequest(realm, client, root, relayState, binding);
            case "LogoutRequest":
                return logoutRequest(realm, client, root, relayState, binding);
            case "LogoutResponse":
                return logoutResponse(realm);
            default:
                return error("invalidRequestMessage");
        }
    }

    /**
     * Returns false when the client's signing certificate attribute cannot be parsed or gives no
     * certificate, so a client that requires signatures but has no usable certificate is always
     * rejected.
     */
    private boolean verifySignature(ClientModel client, Element root, String binding, String messageParam, String rawQuery) {
        java.security.cert.X509Certificate certificate;
        try {
            certificate = SamlProtocol.certificate(client.getAttribute(SamlProtocol.SAML_SIGNING_CERTIFICATE_ATTRIBUTE));
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (certificate == null) {
            return false;
        }
        // For the redirect binding the signature is checked over the raw query string; for every
        // other binding it is checked as an XML signature on the message element, with the
        // client's key as the only key.
        if (SamlProtocol.SAML_REDIRECT_BINDING.equals(binding)) {
            return RedirectBindingUtil.verifyQuerySignature(rawQuery, messageParam, List.of(certificate.getPublicKey()));
        }
        return XMLSignatureUtil.validate(root, List.of(certificate.getPublicKey()));
    }

    // the AuthnRequest of a client: its assertion consumer service checked, then the browser flow
    private Response authnRequest(RealmModel realm, ClientModel client, Element request, String relayState, String binding) {
        EventBuilder event = event(realm).client(client);
        String acs = request.getAttribute("AssertionConsumerServiceURL");
        String protocolBinding = request.getAttribute("ProtocolBinding");
        // The reply binding follows ProtocolBinding: the HTTP-Redirect URI gives redirect and
        // HTTP-POST gives POST, while any other value, or none, reuses the request's own binding.
        // For example, a redirect request asking for POST is answered by POST.
        String responseBinding = JBossSAMLURIConstants.SAML_HTTP_REDIRECT_BINDING.equals(protocolBinding) ? SamlProtocol.SAML_REDIRECT_BINDING
                : JBossSAMLURIConstants.SAML_HTTP_POST_BINDING.equals(protocolBinding) ? SamlProtocol.SAML_POST_BINDING : binding;
        // DOM's getAttribute returns an empty string for a missing attribute, so this branch
        // covers both absent and empty values.
        if (acs.isEmpty()) {
            // Without a requested URL, the client's consumer URL for the reply binding is used,
            // and then its management URL.
            acs = client.getAttribute(SamlProtocol.SAML_REDIRECT_BINDING.equals(responseBinding)
                    ? SamlProtocol.SAML_ASSERTION_CONSUMER_URL_REDIRECT_ATTRIBUTE : SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE);
            if (acs == null || acs.isBlank()) {
                acs = client.getManagementUrl();
            }
        } else if (!acs.equals(client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE))
                && !acs.equals(client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_REDIRECT_ATTRIBUTE))
                && AuthorizationEndpoint.verifyRedirectUri(client, acs) == null) {
            // A requested URL is kept only when it equals a configured consumer URL or passes the
            // client's redirect-URI check; otherwise it is cleared and rejected below.
            acs = null;
        }
        if (acs == null || acs.isBlank()) {
            // The event records the URL as requested, because the local value may have been
            // cleared.
            event.detail("redirect_uri", request.getAttribute("AssertionConsumerServiceURL")).error("invalid_redirect_uri");
            return error("invalidRedirectUriMessage");
        }
        // Client policies can still reject the request after the URL checks, using the request
        // binding and the final consumer URL.
        if (!policiesAccept(ClientPolicyEvent.SAML_AUTHN_REQUEST, client, binding, acs, event)) {
            return error("invalidRequestMessage");
        }
        AuthenticationSessionModel authSession = createAuthenticationSession(realm, client);
        authSession.setRedirectUri(acs);
        authSession.setClientNote(SamlProtocol.SAML_BINDING, responseBinding);
        // The request ID and relay state are kept on the authentication session for the response
        // step that follows the browser flow.
        authSession.setClientNote(SamlProtocol.SAML_REQUEST_ID, request.getAttribute("ID"));
        if (relayState != null) {
            authSession.setClientNote(SamlProtocol.RELAY_STATE, relayState);
        }
        // Only the first NameIDPolicy is read, and an empty Format leaves the client's own name ID
        // setting in effect.
        Element policy = DocumentUtil.getChildren(request, JBossSAMLURIConstants.PROTOCOL_NSURI, "NameIDPolicy").stream()
                .findFirst().orElse(null);
        if (policy != null && !policy.getAttribute("Format").isEmpty()) {
            authSession.setClientNote(SamlProtocol.SAML_NAME_ID_FORMAT_NOTE, policy.getAttribute("Format"));
        }
        event.detail("redirect_uri", acs);
        // IsPassive="true" (case-insensitive) asks for no interaction; a missing attribute is an
        // empty string and parses as false.
        return new AuthenticationProcessor(session, authSession, event, null)
                .setPromptNone(Boolean.parseBoolean(request.getAttribute("IsPassive"))).authenticate();
    }

    // the SP-initiated logout: the user session of the SessionIndex (else of the SSO cookie) ends, the other SAML
    // clients of the session are told server to server, and the LogoutResponse goes back to the client
    private Response logoutRequest(RealmModel realm, ClientModel client, Element request, String relayState, String binding) {
        // Logout requests pass the client policies too, with the event type changed to LOGOUT and
        // no redirect URI.
        if (!policiesAccept(ClientPolicyEvent.SAML_LOGOUT_REQUEST, client, binding, null, event(realm).event(EventType.LOGOUT))) {
            return error("invalidRequestMessage");
        }
        // The user session ID is the part of SessionIndex before the first "::"; for example,
        // "abc::def" looks up session "abc". An index without "::" is ignored.
        String sessionIndex = DocumentUtil.getChildText(request, JBossSAMLURIConstants.PROTOCOL_NSURI, "SessionIndex");
        UserSessionModel userSession = null;
        if (sessionIndex != null && sessionIndex.contains("::")) {
            userSession = session.sessions().getUserSession(realm, sessionIndex.substring(0, sessionIndex.indexOf("::")));
        }
        // When the index is absent or names no live session, the session of the browser's identity
        // cookie is used instead.
        if (userSession == null) {
            userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm);
        }
        // The reply destination is worked out before logout starts.
        String destination = SamlProtocol.logoutServiceUrl(client, binding);
        if (userSession != null) {
            // the SAML clients are told here (the requester by the LogoutResponse), the others by the user session's logout
            SamlProtocol protocol = new SamlProtocol(session);
            List<String> samlClients = new java.util.ArrayList<>();
            // Every SAML client session is collected, including the requester's, but only the
            // other clients are called back here.
            for (AuthenticatedClientSessionModel clientSession : userSession.getAuthenticatedClientSessions().values()) {
                if (SamlProtocol.LOGIN_PROTOCOL.equals(clientSession.getProtocol())) {
                    if (!clientSession.getClient().getId().equals(client.getId())) {
                        protocol.backchannelLogout(userSession, clientSession);
                    }
                    samlClients.add(clientSession.getClient().getId());
                }
            }
            // Removing the SAML client sessions before the user session's own logout keeps those
            // clients from being notified a second time.
            userSession.removeAuthenticatedClientSessions(samlClients);
            event(realm).event(EventType.LOGOUT).client(client).user(userSession.getUser()).session(userSession.getId()).success();
            AuthenticationManager.backchannelLogout(session, realm, userSession);
        }
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        // The identity and session cookies are expired even when no user session was found.
        cookies.expire(CookieType.IDENTITY);
        cookies.expire(CookieType.SESSION);
        // Without a logout service URL, a browser caller gets the logged-out page; a SOAP caller
        // always gets a LogoutResponse, because the reply must travel in the SOAP answer.
        if (destination == null && !SamlProtocol.SAML_SOAP_BINDING.equals(binding)) {
            return session.getProvider(LoginFormsProvider.class).setInfo("successLogout").createInfoPage();
        }
        return new SamlProtocol(session).finishLogout(client, destination, request.getAttribute("ID"), relayState, binding);
    }

    // the LogoutResponse of a client told of a logout through the browser: the logout goes on with the next front-channel
    // client of the session; once it ended, the browser goes to the logout's redirect URI, else the "logged out" page
    private Response logoutResponse(RealmModel realm) {
        // Only a session already in the LOGGING_OUT state continues a logout chain; any other
        // response just shows the logged-out page.
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm, false);
        if (userSession != null && userSession.getState() == UserSessionModel.State.LOGGING_OUT) {
            // The redirect URI is read before browserLogout ends the session.
            String redirect = userSession.getNote(OIDCLoginProtocol.LOGOUT_REDIRECT_URI);
            EventBuilder event = event(realm).event(EventType.LOGOUT).user(userSession.getUser()).session(userSession.getId());
            // A non-null response means another front-channel client still has to be told, so the
            // browser is sent on and success is logged only when the chain has finished.
            Response response = AuthenticationManager.browserLogout(session, realm, userSession);
            if (response != null) {
                return response;
            }
            event.success();
            if (redirect != null) {
                return Response.status(Response.Status.FOUND).location(java.net.URI.create(redirect)).build();
            }
        }
        return session.getProvider(LoginFormsProvider.class).setInfo("successLogout").createInfoPage();
    }

    // the client policies of the SAML request (its binding, and the assertion consumer URL as redirect_uri)
    private boolean policiesAccept(ClientPolicyEvent policyEvent, ClientModel client, String binding, String acs, EventBuilder event) {
        // The parameters imitate request parameters for the policy executors: the binding always,
        // and redirect_uri only when a consumer URL is known.
        MultivaluedHashMap<String, String> params = new MultivaluedHashMap<>();
        params.putSingle(SamlProtocol.SAML_BINDING, binding);
        if (acs != null) {
            params.putSingle("redirect_uri", acs);
        }
        try {
            // triggerOnEvent signals rejection by throwing; the policy's error and detail are
            // logged on the caller's event, and the caller shows a generic invalid-request page.
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(ClientPolicyContext.request(policyEvent, client, params));
            return true;
        } catch (ClientPolicyException e) {
            event.client(client).detail("reason", e.getErrorDetail()).error(e.getError());
            return false;
        }
    }

    private AuthenticationSessionModel createAuthenticationSession(RealmModel realm, ClientModel client) {
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        // The root session named by the AUTH_SESSION_ID cookie is reused; a missing cookie or an
        // unknown ID creates a new root.
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, cookies.get(CookieType.AUTH_SESSION_ID));
        if (root == null) {
            root = session.authenticationSessions().createRootAuthenticationSession(realm);
        }
        // The cookie is written every time, so a newly created root's ID reaches the browser.
        cookies.set(CookieType.AUTH_SESSION_ID, root.getId());
        // Each call adds a new authentication session for the client under the same root.
        AuthenticationSessionModel authSession = root.createAuthenticationSession(client);
        authSession.setProtocol(SamlProtocol.LOGIN_PROTOCOL);
        authSession.setAction("AUTHENTICATE");
        return authSession;
    }

    private EventBuilder event(RealmModel realm) {
        // Events default to LOGIN with the caller's address; logout paths override the type with
        // event(EventType.LOGOUT).
        return new EventBuilder(realm, session).event(EventType.LOGIN).ipAddress(OIDCHttpRequest.getRemoteAddress());
    }

    private Response error(String message) {
        // The message is a key for the login theme's error text, always shown with status 400.
        return session.getProvider(LoginFormsProvider.class).setError(message).createErrorPage(Response.Status.BAD_REQUEST);
    }

    /**
     * The SOAP binding: an AuthnRequest of the ECP profile (the user's HTTP Basic credentials) answered with the
     * Response, or a LogoutRequest of a client answered with the LogoutResponse, in a SOAP envelope.
     */
    @POST
    @Consumes({"application/soap+xml", MediaType.TEXT_XML})
    public Response soapBinding(InputStream inputStream) {
        // Any message that is not a SOAP envelope with an element in its Body is answered with a
        // SOAP fault, not an HTML page.
        RealmModel realm = session.getContext().getRealm();
        Element message = soapBody(inputStream);
        if (message == null) {
            return soapFault("Invalid SOAP message");
        }
        String issuer = DocumentUtil.getChildText(message, JBossSAMLURIConstants.ASSERTION_NSURI, "Issuer");
        ClientModel client = issuer == null ? null : realm.getClientByClientId(issuer);
        // An unknown client, a disabled client and one with another protocol all get the same
        // fault.
        if (client == null || !client.isEnabled() || !SamlProtocol.LOGIN_PROTOCOL.equals(client.getProtocol())) {
            return soapFault("Unknown requester");
        }
        if (SamlProtocol.isTrue(client, SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE)
                && !verifySignature(client, message, SamlProtocol.SAML_SOAP_BINDING, null, null)) {
            return soapFault("Invalid requester");
        }
        session.getContext().setClient(client);
        // Logout over SOAP reuses logoutRequest with no relay state, so its reply is always a
        // LogoutResponse.
        if ("LogoutRequest".equals(message.getLocalName())) {
            return logoutRequest(realm, client, message, null, SamlProtocol.SAML_SOAP_BINDING);
        }
        // Only an AuthnRequest is served here, and only when the client's "saml.allow.ecp.flow"
        // attribute parses as true.
        if (!"AuthnRequest".equals(message.getLocalName()) || !Boolean.parseBoolean(client.getAttribute("saml.allow.ecp.flow"))) {
            return soapFault("Unsupported request");
        }
        org.keycloak.models.UserModel user = HttpBasicAuthenticator.authenticate(session, realm,
                OIDCHttpRequest.getHttpHeaders().getHeaderString("Authorization"));
        if (user == null) {
            // Missing or wrong Basic credentials get 401 with a Basic challenge naming the realm,
            // so the client can retry with credentials.
            return Response.status(Response.Status.UNAUTHORIZED).header("WWW-Authenticate", "Basic realm=\"" + realm.getName() + "\"").build();
        }
        String acs = message.getAttribute("AssertionConsumerServiceURL");
        // A requested consumer URL must pass the redirect-URI check; otherwise the client's POST
        // consumer URL is used, even when that attribute is unset.
        if (acs.isEmpty() || AuthorizationEndpoint.verifyRedirectUri(client, acs) == null) {
            acs = client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE);
        }
        AuthenticationSessionModel authSession = createAuthenticationSession(realm, client);
        authSession.setRedirectUri(acs);
        authSession.setClientNote(SamlProtocol.SAML_BINDING, SamlProtocol.SAML_SOAP_BINDING);
        authSession.setClientNote(SamlProtocol.SAML_REQUEST_ID, message.getAttribute("ID"));
        // The user is set directly from the Basic credentials, and finishAuthentication builds the
        // response without running a browser flow.
        authSession.setAuthenticatedUser(user);
        return new AuthenticationProcessor(session, authSession, event(realm).client(client), null).finishAuthentication();
    }

    /**
     * The artifact resolution service: the ArtifactResolve of a client answered with the ArtifactResponse holding
     * the message the artifact stands for (through the artifact resolver).
     */
    @POST
    @Path("/resolve")
    @Consumes({"application/soap+xml", MediaType.TEXT_XML})
    public Response artifactResolutionService(InputStream inputStream) {
        RealmModel realm = session.getContext().getRealm();
        Element resolve = soapBody(inputStream);
        // The SOAP body must hold an ArtifactResolve element; anything else gets a fault.
        if (resolve == null || !"ArtifactResolve".equals(resolve.getLocalName())) {
            return soapFault("Invalid ArtifactResolve");
        }
        String issuer = DocumentUtil.getChildText(resolve, JBossSAMLURIConstants.ASSERTION_NSURI, "Issuer");
        ClientModel client = issuer == null ? null : realm.getClientByClientId(issuer);
        if (client == null || !client.isEnabled()) {
            return soapFault("Unknown requester");
        }
        if (SamlProtocol.isTrue(client, SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE)
                && !verifySignature(client, resolve, SamlProtocol.SAML_SOAP_BINDING, null, null)) {
            return soapFault("Invalid requester");
        }
        // Without an Artifact element, or when the resolver returns null, the response is still
        // built with a Success status and no embedded message.
        String artifact = DocumentUtil.getChildText(resolve, JBossSAMLURIConstants.PROTOCOL_NSURI, "Artifact");
        String resolved = artifact == null ? null
                : session.getProvider(ArtifactResolver.class).resolveArtifact(session, client.getClientId(), artifact);
        Document document = DocumentUtil.createDocument();
        Element response = document.createElementNS(JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:ArtifactResponse");
        document.appendChild(response);
        response.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:samlp", JBossSAMLURIConstants.PROTOCOL_NSURI);
        response.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml", JBossSAMLURIConstants.ASSERTION_NSURI);
        response.setAttribute("ID", SamlProtocol.id());
        response.setAttribute("Version", "2.0");
        // IssueInstant is taken from the current time in whole seconds.
        response.setAttribute("IssueInstant", SamlProtocol.instant(System.currentTimeMillis() / 1000));
        // InResponseTo ties the answer to the ID of the ArtifactResolve.
        response.setAttribute("InResponseTo", resolve.getAttribute("ID"));
        SamlProtocol.child(response, JBossSAMLURIConstants.ASSERTION_NSURI, "saml:Issuer").setTextContent(SamlProtocol.issuer(realm));
        Element status = SamlProtocol.child(response, JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:Status");
        SamlProtocol.child(status, JBossSAMLURIConstants.PROTOCOL_NSURI, "samlp:StatusCode").setAttribute("Value",
                JBossSAMLURIConstants.STATUS_SUCCESS);
        if (resolved != null) {
            // The resolved message is parsed in its own document, so it is deep-copied with
            // importNode; DOM does not allow appending a node that belongs to another document.
            response.appendChild(document.importNode(DocumentUtil.getDocument(resolved).getDocumentElement(), true));
        }
        return SamlProtocol.soapMessage(response);
    }

    // the first element of the Body of a SOAP envelope; null when the message is not one
    private static Element soapBody(InputStream inputStream) {
        // Parse failures show up as IllegalArgumentException and give null, and so does an
        // envelope without a Body in the SOAP 1.1 namespace.
        try {
            Element envelope = DocumentUtil.getDocument(inputStream).getDocumentElement();
            Element body = DocumentUtil.getElement(envelope, JBossSAMLURIConstants.SOAP11_NSURI, "Body");
            // Text nodes such as whitespace between tags are skipped, so the first element child
            // is returned.
            for (org.w3c.dom.Node child = body == null ? null : body.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) {
                    return (Element) child;
                }
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Builds a SOAP 1.1 fault with status 400 and faultcode soap:Client; faultcode and faultstring
     * are unqualified, as SOAP 1.1 requires.
     */
    private static Response soapFault(String reason) {
        String ns = JBossSAMLURIConstants.SOAP11_NSURI;
        Document document = DocumentUtil.createDocument();
        Element envelope = document.createElementNS(ns, "soap:Envelope");
        document.appendChild(envelope);
        Element fault = SamlProtocol.child(SamlProtocol.child(envelope, ns, "soap:Body"), ns, "soap:Fault");
        fault.appendChild(document.createElement("faultcode")).setTextContent("soap:Client");
        fault.appendChild(document.createElement("faultstring")).setTextContent(reason);
        return Response.status(Response.Status.BAD_REQUEST).entity(DocumentUtil.asString(document)).type("text/xml; charset=utf-8").build();
    }
}
