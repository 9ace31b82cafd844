/*
 * Receives the SAML messages an identity provider sends to the broker, by redirect or POST
 * binding, and optionally at a per-client path for unsolicited logins. The four endpoint methods
 * decode the message into XML, and redirect also checks the query signature; handle then parses
 * the XML and dispatches on the root element to the authentication response, logout request or
 * logout response path. The authentication path checks status, signatures, decryption, conditions
 * and principal before it hands a BrokeredIdentityContext to the callback. On the way it stores
 * user session notes that SAMLIdentityProvider later reads to build its LogoutRequest; every
 * rejection becomes a 400 error page built by error.
 */
package org.keycloak.broker.saml;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.keycloak.saml.processing.core.util.XMLEncryptionUtil;
import org.keycloak.saml.processing.core.util.XMLSignatureUtil;
import org.keycloak.saml.processing.web.util.RedirectBindingUtil;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The assertion consumer and single logout service of a SAML v2.0 identity provider at
 * /realms/{realm}/broker/{alias}/endpoint, and the service provider metadata.
 */
public class SAMLEndpoint {

    /** Context data: the assertion (XML) the identity provider sent. */
    public static final String SAML_ASSERTION = "SAML_ASSERTION";
    /** User session notes of the brokered login, for the logout at the identity provider. */
    public static final String SAML_FEDERATED_SUBJECT = "SAML_FEDERATED_SUBJECT";
    /**
     * Set as a user session note only when the NameID carries a Format attribute, and read back by
     * SAMLIdentityProvider.keycloakInitiatedBrowserLogout.
     */
    public static final String SAML_FEDERATED_SUBJECT_NAMEFORMAT = "SAML_FEDERATED_SUBJECT_NAMEFORMAT";
    /**
     * Holds the raw SessionIndex; the same index also forms the broker session ID alias + "." +
     * index that logoutRequest searches for.
     */
    public static final String SAML_FEDERATED_SESSION_INDEX = "SAML_FEDERATED_SESSION_INDEX";

    /**
     * Namespace URIs for the element lookups: assertion elements (Assertion, NameID, Conditions,
     * Attribute, Audience) versus protocol elements (StatusCode, SessionIndex).
     */
    private static final String SAML = JBossSAMLURIConstants.ASSERTION_NSURI;
    private static final String SAMLP = JBossSAMLURIConstants.PROTOCOL_NSURI;

    /**
     * Built by SAMLIdentityProvider.callback with that provider, its config and the realm of the
     * current request; the fields are only read afterwards.
     */
    private final KeycloakSession session;
    private final SAMLIdentityProvider provider;
    private final SAMLIdentityProviderConfig config;
    private final IdentityProvider.AuthenticationCallback callback;
    private final RealmModel realm;
    /**
     * Gets an error type on the signature, response and client failures; the decode failures
     * return an error page without one.
     */
    private final EventBuilder event;

    public SAMLEndpoint(KeycloakSession session, SAMLIdentityProvider provider, SAMLIdentityProviderConfig config,
            IdentityProvider.AuthenticationCallback callback, RealmModel realm, EventBuilder event) {
        this.session = session;
        this.provider = provider;
        this.config = config;
        this.callback = callback;
        this.realm = realm;
        this.event = event;
    }

    /**
     * Serves the broker's SP metadata; export ignores its format argument and always returns
     * spDescriptor as XML, so the null here has no effect.
     */
    @GET
    @Path("/descriptor")
    public Response getSPDescriptor() {
        return provider.export(realm, null);
    }

    /**
     * Redirect binding on the bare endpoint; the null client ID leaves authnResponse to choose the
     * authentication session from the relay state.
     */
    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String samlRequest,
            @QueryParam("SAMLResponse") String samlResponse, @QueryParam("SAMLart") String samlArt,
            @QueryParam("RelayState") String relayState) {
        return redirect(samlRequest, samlResponse, relayState, null);
    }

    /**
     * POST binding of the same endpoint; the form values arrive still base64-encoded and are
     * decoded in post.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String samlRequest,
            @FormParam("SAMLResponse") String samlResponse, @FormParam("SAMLart") String samlArt,
            @FormParam("RelayState") String relayState) {
        return post(samlRequest, samlResponse, relayState, null);
    }

    /**
     * Unsolicited login for one client: the path segment is matched against the clients'
     * IdP-initiated SSO URL name, and because the client ID is set, authnResponse builds a new
     * authentication session instead of reading the relay state.
     */
    @GET
    @Path("/clients/{client_id}")
    public Response redirectBindingIdpInitiated(@QueryParam("SAMLRequest") String samlRequest,
            @QueryParam("SAMLResponse") String samlResponse, @QueryParam("RelayState") String relayState,
            @PathParam("client_id") String clientId) {
        return redirect(samlRequest, samlResponse, relayState, clientId);
    }

    /**
     * POST counterpart of the per-client path, with the same session choice in authnResponse.
     */
    @POST
    @Path("/clients/{client_id}")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBindingIdpInitiated(@FormParam("SAMLRequest") String samlRequest,
            @FormParam("SAMLResponse") String samlResponse, @FormParam("RelayState") String relayState,
            @PathParam("client_id") String clientId) {
        return post(samlRequest, samlResponse, relayState, clientId);
    }

    /**
     * Decodes a redirect-binding message by base64 then inflate, preferring SAMLRequest when both
     * parameters are present. The query signature is checked here, before parsing, which is why
     * several XML-signature checks in handle, authnResponse and logoutRequest skip the redirect
     * binding.
     */
    private Response redirect(String samlRequest, String samlResponse, String relayState, String clientId) {
        if (samlRequest == null && samlResponse == null) {
            return error("invalidRequestMessage");
        }
        String xml;
        try {
            xml = RedirectBindingUtil.base64DeflateDecode(samlRequest != null ? samlRequest : samlResponse);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        // The raw, still URL-encoded query is used because the signature was computed over those
        // exact octets; re-encoding decoded values could change them.
        String rawQuery = CurrentRequestManager.get().getUriInfo().getRequestUri().getRawQuery();
        if (config.isValidateSignature() && !RedirectBindingUtil.verifyQuerySignature(rawQuery,
                samlRequest != null ? "SAMLRequest" : "SAMLResponse", idpKeys())) {
            event.error("invalid_signature");
            return error("invalidRequesterMessage");
        }
        return handle(xml, relayState, clientId, SamlProtocol.SAML_REDIRECT_BINDING);
    }

    /**
     * Decodes a POST-binding message as plain base64, without inflation. The MIME decoder skips
     * line breaks and other characters outside the base64 alphabet, so wrapped form values decode;
     * no signature is checked here because POST messages carry XML signatures that are checked
     * after parsing.
     */
    private Response post(String samlRequest, String samlResponse, String relayState, String clientId) {
        if (samlRequest == null && samlResponse == null) {
            return error("invalidRequestMessage");
        }
        String xml;
        try {
            xml = new String(Base64.getMimeDecoder().decode(samlRequest != null ? samlRequest : samlResponse), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        return handle(xml, relayState, clientId, SamlProtocol.SAML_POST_BINDING);
    }

    /**
     * Parses the XML and dispatches on the root element's local name, so the prefix the IdP chose
     * does not matter. Any WebApplicationException thrown anywhere in the dispatched handling is
     * turned back into its own response instead of leaving the endpoint.
     */
    private Response handle(String xml, String relayState, String clientId, String binding) {
        Document document;
        try {
            document = DocumentUtil.getDocument(xml);
        } catch (IllegalArgumentException e) {
            return error("invalidRequestMessage");
        }
        Element root = document.getDocumentElement();
        try {
            switch (root.getLocalName()) {
                case "Response":
                    return authnResponse(root, relayState, clientId, binding);
                case "LogoutRequest":
                    return logoutRequest(root, relayState, binding);
                case "LogoutResponse":
                    // A LogoutResponse needs a valid XML signature unless it came by redirect, in
                    // which case redirect already checked the query signature.
                    if (config.isValidateSignature() && !SamlProtocol.SAML_REDIRECT_BINDING.equals(binding)
                            && !XMLSignatureUtil.validate(root, idpKeys())) {
                        event.error("invalid_signature");
                        return error("invalidRequesterMessage");
                    }
                    // Only a Success value on the first StatusCode found completes the logout; a
                    // missing StatusCode counts as a failure.
                    Element logoutStatus = DocumentUtil.getElement(root, SAMLP, "StatusCode");
                    if (logoutStatus == null || !JBossSAMLURIConstants.STATUS_SUCCESS.equals(logoutStatus.getAttribute("Value"))) {
                        event.error("invalid_saml_response");
                        return error("invalidRequesterMessage");
                    }
                    return logoutResponse(relayState);
                default:
                    return error("invalidRequestMessage");
            }
        } catch (WebApplicationException e) {
            return e.getResponse();
        }
    }

    // the Response of the identity provider: status, signatures, decryption, then the brokered identity to the callback
    private Response authnResponse(Element response, String relayState, String clientId, String binding) {
        // Response-level signature: checked only when present and only for POST, since an unsigned
        // response may still carry a signed assertion that is checked below.
        if (!SamlProtocol.SAML_REDIRECT_BINDING.equals(binding) && config.isValidateSignature()
                && XMLSignatureUtil.isSigned(response) && !XMLSignatureUtil.validate(response, idpKeys())) {
            event.error("invalid_signature");
            return error("invalidRequesterMessage");
        }
        // A non-Success status ends the login here: a nested STATUS_REQUEST_DENIED code is
        // reported to the callback as a cancellation, while any other failure, or a missing
        // StatusCode, reports identityProviderLoginFailure.
        Element status = DocumentUtil.getElement(response, SAMLP, "StatusCode");
        if (status == null || !JBossSAMLURIConstants.STATUS_SUCCESS.equals(status.getAttribute("Value"))) {
            // Only the first StatusCode child of the top-level code is looked at; a status without
            // a nested code falls through to the failure report.
            Element second = status == null ? null : DocumentUtil.getChildren(status, SAMLP, "StatusCode").stream().findFirst().orElse(null);
            if (second != null && JBossSAMLURIConstants.STATUS_REQUEST_DENIED.equals(second.getAttribute("Value"))) {
                return callback.cancelled(config);
            }
            return callback.error(config, "identityProviderLoginFailure");
        }
        // An EncryptedAssertion takes precedence over a plain Assertion when both are present;
        // decrypt returns null when no realm key opens it, which the null check below reports as
        // invalid_saml_response.
        Element assertion = DocumentUtil.getChildren(response, SAML, "Assertion").stream().findFirst().orElse(null);
        Element encrypted = DocumentUtil.getChildren(response, SAML, "EncryptedAssertion").stream().findFirst().orElse(null);
        if (encrypted != null) {
            assertion = decrypt(encrypted);
        } else if (config.isWantAssertionsEncrypted()) {
            event.error("invalid_saml_response");
            return error("invalidRequesterMessage");
        }
        if (assertion == null) {
            event.error("invalid_saml_response");
            return error("invalidRequesterMessage");
        }
        // With validation on, three cases fail: signatures are required but the assertion is
        // unsigned; the assertion is signed but no IdP key verifies it; or, for POST only, neither
        // the assertion nor the response is signed. Example: a POST response signed at response
        // level, with an unsigned assertion and wantAssertionsSigned off, passes on the strength
        // of the response check above; by redirect, the query signature fills that role.
        boolean assertionSigned = XMLSignatureUtil.isSigned(assertion);
        if (config.isValidateSignature() && ((config.isWantAssertionsSigned() && !assertionSigned)
                || (assertionSigned && !XMLSignatureUtil.validate(assertion, idpKeys()))
                || (!assertionSigned && !XMLSignatureUtil.isSigned(response) && !SamlProtocol.SAML_REDIRECT_BINDING.equals(binding)))) {
            event.error("invalid_signature");
            return error("invalidRequesterMessage");
        }
        // Conditions are read from the same, possibly decrypted, assertion whose signature was
        // just checked.
        if (!validConditions(assertion)) {
            event.error("invalid_saml_response");
            return error("invalidRequesterMessage");
        }
        // The NameID serves three uses: the principal for the SUBJECT type, the email for the
        // email format, and the federated-subject notes used for logout.
        Element nameId = DocumentUtil.getElement(assertion, SAML, "NameID");
        String principal = principal(assertion, nameId);
        if (principal == null) {
            event.error("invalid_saml_response");
            return error("invalidRequesterMessage");
        }
        BrokeredIdentityContext identity = new BrokeredIdentityContext(principal, config);
        identity.setUsername(principal);
        // The NameID doubles as the email only when its Format is the email name-ID format; other
        // formats leave the email unset.
        if (nameId != null && JBossSAMLURIConstants.NAMEID_FORMAT_EMAIL.equals(nameId.getAttribute("Format"))) {
            identity.setEmail(nameId.getTextContent().trim());
        }
        // The serialized assertion is kept in the context data under SAML_ASSERTION for later
        // processing of the brokered identity.
        identity.getContextData().put(SAML_ASSERTION, DocumentUtil.asString(assertion));
        Element authn = DocumentUtil.getElement(assertion, SAML, "AuthnStatement");
        // getAttribute returns an empty string for an absent attribute, so both a missing
        // AuthnStatement and a missing SessionIndex give null. Example: alias corp and index abc
        // set the broker session ID corp.abc, the key logoutRequest later uses to find the user
        // session.
        String sessionIndex = authn == null || authn.getAttribute("SessionIndex").isEmpty() ? null : authn.getAttribute("SessionIndex");
        if (sessionIndex != null) {
            identity.setBrokerSessionId(config.getAlias() + "." + sessionIndex);
        }
        identity.setIdp(provider);
        identity.setIdpConfig(config);
        // A client ID from the path, or an absent or empty relay state, means an unsolicited login
        // for the matching client, looked up with an empty name when the path gave none. Otherwise
        // the relay state is the encoded state performLogin sent, and the callback resolves and
        // verifies it. Example: the path /clients/app takes the IdP-initiated route for the client
        // named app, whatever the relay state.
        AuthenticationSessionModel authSession = clientId != null || relayState == null || relayState.isEmpty()
                ? idpInitiatedAuthenticationSession(clientId != null ? clientId : "", relayState)
                : callback.getAndVerifyAuthenticationSession(relayState);
        // Null when the client was missing or disabled, or when getAndVerifyAuthenticationSession
        // returned none.
        if (authSession == null) {
            event.error("client_not_found");
            return error("clientNotFoundMessage");
        }
        // Stored as user session notes, which keycloakInitiatedBrowserLogout reads from the user
        // session to fill the NameID, its Format and the SessionIndex of its LogoutRequest.
        if (nameId != null) {
            authSession.setUserSessionNote(SAML_FEDERATED_SUBJECT, nameId.getTextContent().trim());
            if (!nameId.getAttribute("Format").isEmpty()) {
                authSession.setUserSessionNote(SAML_FEDERATED_SUBJECT_NAMEFORMAT, nameId.getAttribute("Format"));
            }
        }
        if (sessionIndex != null) {
            authSession.setUserSessionNote(SAML_FEDERATED_SESSION_INDEX, sessionIndex);
        }
        // The session is attached last, after all notes are set, and the callback's response is
        // returned as is.
        identity.setAuthenticationSession(authSession);
        return callback.authenticated(identity);
    }

    // the principal of the assertion: its NameID, or the value of the configured attribute
    private String principal(Element assertion, Element nameId) {
        // SUBJECT uses the trimmed NameID text; any other type searches Attribute elements,
        // matching FriendlyName for FRIENDLY_ATTRIBUTE and Name otherwise. Example: type
        // FRIENDLY_ATTRIBUTE with principal attribute mail takes the first AttributeValue of the
        // first Attribute whose FriendlyName is mail.
        String type = config.getPrincipalType();
        if ("SUBJECT".equals(type)) {
            return nameId == null ? null : nameId.getTextContent().trim();
        }
        // elements searches all descendants, so attributes in any statement count and the first
        // match in document order wins; a matching attribute without a value yields null instead
        // of trying later ones.
        for (Element attribute : elements(assertion, "Attribute")) {
            String name = "FRIENDLY_ATTRIBUTE".equals(type) ? attribute.getAttribute("FriendlyName") : attribute.getAttribute("Name");
            // getAttribute gives an empty string, never null, for a missing attribute, so the
            // comparison needs no null check.
            if (name.equals(config.getPrincipalAttribute())) {
                Element value = DocumentUtil.getElement(attribute, SAML, "AttributeValue");
                return value == null ? null : value.getTextContent().trim();
            }
        }
        return null;
    }

    // the time window of the conditions, and the broker's entity ID among the audiences when they are restricted
    private boolean validConditions(Element assertion) {
        // An assertion without a Conditions element is accepted.
        Element conditions = DocumentUtil.getElement(assertion, SAML, "Conditions");
        if (conditions == null) {
            return true;
        }
        Instant now = Instant.now();
        try {
            // NotBefore allows 10 seconds of clock skew: with NotBefore 12:00:05 and now 12:00:00,
            // now plus 10 seconds is 12:00:10, which is not before it, so the check passes; at
            // NotBefore 12:00:15 it fails.
            if (!conditions.getAttribute("NotBefore").isEmpty() && now.plusSeconds(10).isBefore(Instant.parse(conditions.getAttribute("NotBefore")))) {
                return false;
            }
            // NotOnOrAfter has no skew and is exclusive: a current time equal to that instant
            // already fails.
            if (!conditions.getAttribute("NotOnOrAfter").isEmpty() && !now.isBefore(Instant.parse(conditions.getAttribute("NotOnOrAfter")))) {
                return false;
            }
        } catch (java.time.format.DateTimeParseException e) {
            // Any timestamp that Instant.parse cannot read as an ISO-8601 instant rejects the
            // assertion.
            return false;
        }
        // An empty audience list means unrestricted; otherwise one trimmed Audience must equal
        // spEntityId, the same ID the metadata and outgoing messages use as entityID and Issuer.
        List<Element> audiences = elements(conditions, "Audience");
        return audiences.isEmpty() || audiences.stream().anyMatch(a -> a.getTextContent().trim().equals(provider.spEntityId(realm)));
    }

    /**
     * Tries realm private keys in order, RSA-OAEP encryption keys first and then RS256 signing
     * keys, and returns the first successful decryption. Each failure is swallowed and the next
     * key tried; null is returned when none works or there are no keys. The encryption keys are
     * the ones spDescriptor publishes when encrypted assertions are wanted.
     */
    private Element decrypt(Element encrypted) {
        List<Key> keys = new ArrayList<>();
        session.keys().getKeysStream(realm, KeyUse.ENC, "RSA-OAEP").forEach(k -> keys.add(k.getPrivateKey()));
        session.keys().getKeysStream(realm, KeyUse.SIG, "RS256").forEach(k -> keys.add(k.getPrivateKey()));
        for (Key key : keys) {
            try {
                return XMLEncryptionUtil.decryptElementInDocument(encrypted, (PrivateKey) key);
            } catch (RuntimeException e) {
                // the next key
            }
        }
        return null;
    }

    // an unsolicited Response: the login of the realm's SAML client whose IdP-initiated SSO URL name is the path's
    private AuthenticationSessionModel idpInitiatedAuthenticationSession(String clientUrlName, String relayState) {
        // The first client whose IdP-initiated SSO URL name equals the path segment is used; a
        // missing or disabled client returns null.
        ClientModel client = realm.getClientsStream()
                .filter(c -> clientUrlName.equals(c.getAttribute(SamlProtocol.SAML_IDP_INITIATED_SSO_URL_NAME)))
                .findFirst().orElse(null);
        if (client == null || !client.isEnabled()) {
            return null;
        }
        // The POST assertion consumer URL becomes the redirect URI, with the management URL as
        // fallback when it is blank.
        String acs = client.getAttribute(SamlProtocol.SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE);
        if (acs == null || acs.isBlank()) {
            acs = client.getManagementUrl();
        }
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        // Reuses the root authentication session named by the AUTH_SESSION_ID cookie or creates
        // one, then writes the cookie back so later requests from this browser find it.
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, cookies.get(CookieType.AUTH_SESSION_ID));
        if (root == null) {
            root = session.authenticationSessions().createRootAuthenticationSession(realm);
        }
        cookies.set(CookieType.AUTH_SESSION_ID, root.getId());
        // The child session is marked as a SAML login that answers the client by POST and is
        // flagged as IdP-initiated, and it carries the IdP's relay state on to the client.
        AuthenticationSessionModel authSession = root.createAuthenticationSession(client);
        authSession.setProtocol(SamlProtocol.LOGIN_PROTOCOL);
        authSession.setAction("AUTHENTICATE");
        authSession.setRedirectUri(acs);
        authSession.setClientNote(SamlProtocol.SAML_BINDING, SamlProtocol.SAML_POST_BINDING);
        authSession.setClientNote(SamlProtocol.SAML_IDP_INITIATED_LOGIN, "true");
        if (relayState != null && !relayState.isEmpty()) {
            authSession.setClientNote(SamlProtocol.RELAY_STATE, relayState);
        }
        // Client and authentication session go onto the context for the code that runs in the rest
        // of this request.
        session.getContext().setClient(client);
        session.getContext().setAuthenticationSession(authSession);
        return authSession;
    }

    // the identity provider logs the user out: the user sessions of its session index end
    private Response logoutRequest(Element request, String relayState, String binding) {
        // Same rule as for a LogoutResponse: POST messages need a valid XML signature, while
        // redirect ones were checked in redirect.
        if (config.isValidateSignature() && !SamlProtocol.SAML_REDIRECT_BINDING.equals(binding)
                && !XMLSignatureUtil.validate(request, idpKeys())) {
            event.error("invalid_signature");
            return error("invalidRequesterMessage");
        }
        // Each SessionIndex is turned into the broker session ID alias.index that authnResponse
        // set; unknown indexes are skipped, and a request without any ends no session.
        for (Element index : DocumentUtil.getChildren(request, SAMLP, "SessionIndex")) {
            UserSessionModel userSession = session.sessions().getUserSessionByBrokerSessionId(realm,
                    config.getAlias() + "." + index.getTextContent().trim());
            if (userSession != null) {
                AuthenticationManager.backchannelLogout(session, realm, userSession);
            }
        }
        // Without a single logout URL the IdP gets no LogoutResponse and the browser sees a logout
        // info page.
        String destination = config.getSingleLogoutServiceUrl();
        if (destination == null || destination.isBlank()) {
            return session.getProvider(LoginFormsProvider.class).setInfo("successLogout").createInfoPage();
        }
        Document document = DocumentUtil.createDocument();
        // The answer is a Success LogoutResponse whose InResponseTo echoes the request ID, sent
        // with the IdP's relay state by the configured logout binding; request=false makes send
        // use the SAMLResponse parameter.
        Element response = document.createElementNS(SAMLP, "samlp:LogoutResponse");
        document.appendChild(response);
        SAMLIdentityProvider.header(response, destination, provider.spEntityId(realm));
        response.setAttribute("InResponseTo", request.getAttribute("ID"));
        Element status = SamlProtocol.child(response, SAMLP, "samlp:Status");
        SamlProtocol.child(status, SAMLP, "samlp:StatusCode").setAttribute("Value", JBossSAMLURIConstants.STATUS_SUCCESS);
        return provider.send(realm, document, destination, relayState, config.isPostBindingLogout(), false);
    }

    // the end of a logout through the identity provider: the relay state names the user session
    private Response logoutResponse(String relayState) {
        // The relay state is the user session ID that keycloakInitiatedBrowserLogout sent; that
        // session is logged out only while it is still LOGGING_OUT, and the info page is shown
        // either way.
        UserSessionModel userSession = relayState == null ? null : session.sessions().getUserSession(realm, relayState);
        if (userSession != null && userSession.getState() == UserSessionModel.State.LOGGING_OUT) {
            AuthenticationManager.backchannelLogout(session, realm, userSession);
        }
        return session.getProvider(LoginFormsProvider.class).setInfo("successLogout").createInfoPage();
    }

    /**
     * Public keys of the IdP, taken from the configured signing certificates as a comma-separated
     * list; an entry that fails to parse or yields null is skipped, and no configured certificate
     * gives an empty list.
     */
    private List<Key> idpKeys() {
        List<Key> keys = new ArrayList<>();
        String certificates = config.getSigningCertificate();
        if (certificates != null) {
            for (String certificate : certificates.split(",")) {
                try {
                    X509Certificate parsed = SamlProtocol.certificate(certificate);
                    if (parsed != null) {
                        keys.add(parsed.getPublicKey());
                    }
                } catch (IllegalArgumentException e) {
                    // skip it
                }
            }
        }
        return keys;
    }

    /**
     * getElementsByTagNameNS matches descendants at any depth in document order, so nested
     * Attribute or Audience elements are all found; only the assertion namespace is searched.
     */
    private static List<Element> elements(Element parent, String localName) {
        List<Element> result = new ArrayList<>();
        org.w3c.dom.NodeList list = parent.getElementsByTagNameNS(SAML, localName);
        for (int i = 0; i < list.getLength(); i++) {
            result.add((Element) list.item(i));
        }
        return result;
    }

    /**
     * Every rejection is a 400 error page with a message key; where an event error applies, the
     * caller records it first.
     */
    private Response error(String message) {
        return session.getProvider(LoginFormsProvider.class).setError(message).createErrorPage(Response.Status.BAD_REQUEST);
    }
}
