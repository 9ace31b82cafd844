/*
 * Builds SAML 2.0 messages as DOM documents: the login Response with its assertion, the error
 * Response, and the logout LogoutRequest and LogoutResponse. Each message goes out through send,
 * which signs it and chooses among the SOAP envelope, an artifact, an auto-posting form and a
 * redirect. At login, authenticated stores the chosen name ID and format as notes on the client
 * session, and logoutRequest reads them back later. Until those notes are set, logout falls back
 * to the unspecified format and the username. Protocol mappers from the client and its default
 * scopes fill both the attribute statement and the audience list.
 */
package org.keycloak.protocol.saml;

import java.net.URI;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.Response;

import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperContainerModel;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.saml.SignatureAlgorithm;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.keycloak.saml.processing.core.util.XMLEncryptionUtil;
import org.keycloak.saml.processing.core.util.XMLSignatureUtil;
import org.keycloak.saml.processing.web.util.RedirectBindingUtil;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The SAML 2.0 login protocol towards the SAML clients of a realm: the Response with the assertion at the end of a
 * login, the error Response, and the LogoutRequest of the single logout of a client session.
 */
public class SamlProtocol implements LoginProtocol {

    /**
     * Request-scoped session; send uses it to fetch the artifact resolver, signingKey uses it for
     * keys, and mapAttributes uses it to build the TokenManager for roles.
     */
    private final KeycloakSession session;

    public SamlProtocol(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Protocol name matched against each mapper, so mappers of other protocols on the same client
     * or scopes are ignored.
     */
    public static final String LOGIN_PROTOCOL = "saml";

    /** Client notes of the authentication session (then of the client session). */
    public static final String SAML_BINDING = "saml_binding";
    /**
     * Values of the binding notes; "get" means the redirect binding, and any value send does not
     * know is also treated as a redirect.
     */
    public static final String SAML_POST_BINDING = "post";
    public static final String SAML_REDIRECT_BINDING = "get";
    public static final String SAML_SOAP_BINDING = "soap";
    /**
     * ID of the client's AuthnRequest, echoed as InResponseTo in the Response and in the bearer
     * confirmation data.
     */
    public static final String SAML_REQUEST_ID = "SAML_REQUEST_ID";
    public static final String SAML_NAME_ID_FORMAT_NOTE = "SAML_NAME_ID_FORMAT";
    /**
     * Name ID value stored on the client session at login, so the later LogoutRequest names the
     * same subject.
     */
    public static final String SAML_NAME_ID = "SAML_NAME_ID";
    public static final String SAML_IDP_INITIATED_LOGIN = "saml_idp_initiated_login";
    public static final String RELAY_STATE = "RelayState";
    public static final String SAML_LOGOUT_BINDING = "saml_logout_binding";
    public static final String SAML_LOGOUT_REQUEST_ID = "SAML_LOGOUT_REQUEST_ID";

    /** Client attributes. */
    public static final String SAML_NAME_ID_FORMAT_ATTRIBUTE = "saml_name_id_format";
    /**
     * When true, the client's configured format beats any format the request asks for.
     */
    public static final String SAML_FORCE_NAME_ID_FORMAT_ATTRIBUTE = "saml_force_name_id_format";
    public static final String SAML_ASSERTION_CONSUMER_URL_POST_ATTRIBUTE = "saml_assertion_consumer_url_post";
    public static final String SAML_ASSERTION_CONSUMER_URL_REDIRECT_ATTRIBUTE = "saml_assertion_consumer_url_redirect";
    public static final String SAML_SINGLE_LOGOUT_SERVICE_URL_POST_ATTRIBUTE = "saml_single_logout_service_url_post";
    public static final String SAML_SINGLE_LOGOUT_SERVICE_URL_REDIRECT_ATTRIBUTE = "saml_single_logout_service_url_redirect";
    public static final String SAML_IDP_INITIATED_SSO_URL_NAME = "saml_idp_initiated_sso_url_name";
    public static final String SAML_IDP_INITIATED_SSO_RELAY_STATE = "saml_idp_initiated_sso_relay_state";
    public static final String SAML_SIGNING_CERTIFICATE_ATTRIBUTE = "saml.signing.certificate";
    public static final String SAML_ENCRYPTION_CERTIFICATE_ATTRIBUTE = "saml.encryption.certificate";
    public static final String SAML_CLIENT_SIGNATURE_ATTRIBUTE = "saml.client.signature";
    public static final String SAML_SERVER_SIGNATURE = "saml.server.signature";
    public static final String SAML_ASSERTION_SIGNATURE = "saml.assertion.signature";
    public static final String SAML_SIGNATURE_ALGORITHM = "saml.signature.algorithm";
    public static final String SAML_CANONICALIZATION_METHOD_ATTRIBUTE = "saml_signature_canonicalization_method";
    public static final String SAML_ENCRYPT = "saml.encrypt";
    /**
     * Turns the login answer into POST unless the request came over SOAP; front-channel logout
     * also prefers POST when it is set.
     */
    public static final String SAML_FORCE_POST_BINDING = "saml.force.post.binding";
    public static final String SAML_AUTHNSTATEMENT = "saml.authnstatement";
    public static final String SAML_ASSERTION_LIFESPAN = "saml.assertion.lifespan";
    /**
     * Applies to responses only: send stores the signed message and sends the client an artifact
     * in its place.
     */
    public static final String SAML_ARTIFACT_BINDING_ATTRIBUTE = "saml.artifact.binding";

    /**
     * Protocol and assertion namespaces, bound to the samlp and saml prefixes by header.
     */
    private static final String SAMLP = JBossSAMLURIConstants.PROTOCOL_NSURI;
    private static final String SAML = JBossSAMLURIConstants.ASSERTION_NSURI;

    // ------------------------------------------------------------------------------------------------------ login

    /**
     * The browser flow succeeded: the Response with the assertion of the user goes back to the client's assertion
     * consumer service, by the binding of the request (POST form or redirect).
     */
    public Response authenticated(AuthenticationSessionModel authSession, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession) {
        ClientModel client = authSession.getClient();
        RealmModel realm = authSession.getRealm();
        UserModel user = userSession.getUser();
        String requestId = authSession.getClientNote(SAML_REQUEST_ID);
        // The redirect URI serves as Destination, as the Recipient of the bearer confirmation and
        // as the target send delivers to.
        String destination = authSession.getRedirectUri();

        // For example, a client configured for "email" whose request asks for persistent, without
        // forcing, gets the persistent format and therefore the user ID as the value.
        String nameIdFormat = nameIdFormat(client, authSession.getClientNote(SAML_NAME_ID_FORMAT_NOTE));
        String nameId = nameIdValue(nameIdFormat, user);
        List<ProtocolMapperModel> mappers = mappers(client);
        // A name ID mapper replaces the value only when its format matches the chosen one and the
        // user has the attribute; if several match, the last one with a value wins.
        for (ProtocolMapperModel mapper : mappers) {
            if ("saml-user-attribute-nameid-mapper".equals(mapper.getProtocolMapper())
                    && nameIdFormat.equals(mapper.getConfig().get("mapper.nameid.format"))) {
                String value = user.getFirstAttribute(mapper.getConfig().get("user.attribute"));
                nameId = value != null ? value : nameId;
            }
        }
        // Saved before the message is built, so logout can reproduce the exact NameID even for
        // transient IDs, which are random on every login.
        clientSession.setNote(SAML_NAME_ID, nameId);
        clientSession.setNote(SAML_NAME_ID_FORMAT_NOTE, nameIdFormat);

        // Seconds since the epoch; the client attribute gives the lifespan, else the realm's
        // access code lifespan. For example, now = 1000 and lifespan 60 give NotOnOrAfter
        // instant(1060).
        long now = System.currentTimeMillis() / 1000;
        int lifespan = intAttribute(client, SAML_ASSERTION_LIFESPAN, realm.getAccessCodeLifespan());
        Document document = DocumentUtil.createDocument();
        Element response = document.createElementNS(SAMLP, "samlp:Response");
        document.appendChild(response);
        // header appends Issuer first, ahead of Status and Assertion, which the Response schema
        // order requires.
        header(response, destination, requestId, issuer(realm));
        Element status = child(response, SAMLP, "samlp:Status");
        child(status, SAMLP, "samlp:StatusCode").setAttribute("Value", JBossSAMLURIConstants.STATUS_SUCCESS);

        Element assertion = child(response, SAML, "saml:Assertion");
        // The assertion declares its own saml prefix because it is signed and may be encrypted as
        // an element of its own.
        assertion.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml", SAML);
        assertion.setAttribute("ID", id());
        assertion.setAttribute("IssueInstant", instant(now));
        assertion.setAttribute("Version", "2.0");
        child(assertion, SAML, "saml:Issuer").setTextContent(issuer(realm));
        Element subject = child(assertion, SAML, "saml:Subject");
        Element nameIdElement = child(subject, SAML, "saml:NameID");
        nameIdElement.setAttribute("Format", nameIdFormat);
        nameIdElement.setTextContent(nameId);
        Element confirmation = child(subject, SAML, "saml:SubjectConfirmation");
        confirmation.setAttribute("Method", JBossSAMLURIConstants.SUBJECT_CONFIRMATION_BEARER);
        Element confirmationData = child(confirmation, SAML, "saml:SubjectConfirmationData");
        // Without a request ID, as in a login started by the IdP, the confirmation carries no
        // InResponseTo.
        if (requestId != null) {
            confirmationData.setAttribute("InResponseTo", requestId);
        }
        confirmationData.setAttribute("NotOnOrAfter", instant(now + lifespan));
        confirmationData.setAttribute("Recipient", destination);
        Element conditions = child(assertion, SAML, "saml:Conditions");
        conditions.setAttribute("NotBefore", instant(now));
        conditions.setAttribute("NotOnOrAfter", instant(now + lifespan));
        // The restriction element is created now, but its Audience children are written only after
        // mapAttributes, because audience mappers add to the set. The LinkedHashSet keeps the
        // client ID first and drops duplicates.
        Element audienceRestriction = child(conditions, SAML, "saml:AudienceRestriction");
        Set<String> audiences = new LinkedHashSet<>();
        audiences.add(client.getClientId());
        // Only the exact value "false" leaves the AuthnStatement out; a missing attribute includes
        // it.
        if (!"false".equals(client.getAttribute(SAML_AUTHNSTATEMENT))) {
            Element authn = child(assertion, SAML, "saml:AuthnStatement");
            // Session start is in seconds, like the other instants; SessionNotOnOrAfter is start
            // plus the realm's SSO session max lifespan.
            authn.setAttribute("AuthnInstant", instant(userSession.getStarted()));
            authn.setAttribute("SessionIndex", sessionIndex(userSession, client));
            authn.setAttribute("SessionNotOnOrAfter", instant(userSession.getStarted() + realm.getSsoSessionMaxLifespan()));
            Element context = child(authn, SAML, "saml:AuthnContext");
            child(context, SAML, "saml:AuthnContextClassRef").setTextContent(JBossSAMLURIConstants.AC_UNSPECIFIED);
        }
        // Keyed by attribute name, so mappers that share a name merge their values into one
        // saml:Attribute; insertion order is the output order.
        Map<String, AttributeValues> attributes = new LinkedHashMap<>();
        mapAttributes(mappers, client, userSession, clientSession, attributes, audiences);
        for (String audience : audiences) {
            child(audienceRestriction, SAML, "saml:Audience").setTextContent(audience);
        }
        // The statement is written only when some mapper produced a value; xs and xsi are declared
        // here for the xsi:type="xs:string" on every value.
        if (!attributes.isEmpty()) {
            Element statement = child(assertion, SAML, "saml:AttributeStatement");
            statement.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xs", JBossSAMLURIConstants.XSD_NSURI);
            statement.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", JBossSAMLURIConstants.XSI_NSURI);
            for (AttributeValues attribute : attributes.values()) {
                attribute.write(statement);
            }
        }

        KeyWrapper key = signingKey(realm);
        // Signing comes before encryption, so the signature ends up inside the encrypted element;
        // once the assertion is replaced there would be nothing left to sign.
        if (isTrue(client, SAML_ASSERTION_SIGNATURE)) {
            sign(client, assertion, key);
        }
        if (isTrue(client, SAML_ENCRYPT)) {
            X509Certificate certificate = certificate(client.getAttribute(SAML_ENCRYPTION_CERTIFICATE_ATTRIBUTE));
            Element encrypted = XMLEncryptionUtil.encryptElement(assertion, certificate.getPublicKey(), "saml:EncryptedAssertion", SAML);
            // The EncryptedAssertion takes the assertion's place in the Response, keeping the
            // element order.
            response.replaceChild(encrypted, assertion);
        }
        String binding = authSession.getClientNote(SAML_BINDING);
        // A SOAP request keeps the SOAP binding even when POST is forced, so the answer matches
        // the channel the request came on.
        if (isTrue(client, SAML_FORCE_POST_BINDING) && !SAML_SOAP_BINDING.equals(binding)) {
            binding = SAML_POST_BINDING;
        }
        // false marks a response, which is sent as SAMLResponse and may use the artifact binding.
        return send(client, document, destination, authSession.getClientNote(RELAY_STATE), binding, false);
    }

    /**
     * The login ended in an error (cancelled consent): an error Response (Responder, with the status as second-level
     * code) goes back to the client.
     */
    public Response sendError(AuthenticationSessionModel authSession, String statusCode) {
        ClientModel client = authSession.getClient();
        Document document = DocumentUtil.createDocument();
        Element response = document.createElementNS(SAMLP, "samlp:Response");
        document.appendChild(response);
        header(response, authSession.getRedirectUri(), authSession.getClientNote(SAML_REQUEST_ID), issuer(authSession.getRealm()));
        // Nested status codes: the outer one is Responder and the inner one carries the given
        // code.
        Element status = child(child(response, SAMLP, "samlp:Status"), SAMLP, "samlp:StatusCode");
        status.setAttribute("Value", JBossSAMLURIConstants.STATUS_RESPONDER);
        child(status, SAMLP, "samlp:StatusCode").setAttribute("Value", statusCode);
        // Unlike authenticated, forced POST is not applied here; the request's binding note is
        // used as it stands.
        return send(client, document, authSession.getRedirectUri(), authSession.getClientNote(RELAY_STATE),
                authSession.getClientNote(SAML_BINDING), false);
    }

    // ----------------------------------------------------------------------------------------------------- logout

    /**
     * The IdP-initiated logout of the client session through the browser: a LogoutRequest to the client's single
     * logout service (redirect or POST binding); null when the client has none.
     */
    public Response frontchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        ClientModel client = clientSession.getClient();
        // logoutServiceUrl falls back to the management URL for both bindings, so both may be
        // non-null.
        String redirectUrl = logoutServiceUrl(client, SAML_REDIRECT_BINDING);
        String postUrl = logoutServiceUrl(client, SAML_POST_BINDING);
        // POST is chosen when a POST URL exists and either no redirect URL exists or POST is
        // forced; otherwise redirect. For example, only the POST attribute set and no management
        // URL: redirect URL null, so POST.
        String binding = postUrl != null && (redirectUrl == null || isTrue(client, SAML_FORCE_POST_BINDING)) ? SAML_POST_BINDING : SAML_REDIRECT_BINDING;
        String url = SAML_POST_BINDING.equals(binding) ? postUrl : redirectUrl;
        // Reached only when neither binding has a URL.
        if (url == null) {
            return null;
        }
        // true marks a request, so it goes as SAMLRequest without RelayState, and send signs it
        // when server signature is on.
        return send(client, logoutRequest(userSession, clientSession, url), url, null, binding, true);
    }

    /**
     * The logout of the client session server to server: the LogoutRequest POSTed to the client's single logout
     * service; null when the client took it (or has no such service), else the failure.
     */
    public Response backchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        ClientModel client = clientSession.getClient();
        // Back-channel calls only ever use the POST URL (or the management URL in its place).
        String url = logoutServiceUrl(client, SAML_POST_BINDING);
        if (url == null) {
            return null;
        }
        Document request = logoutRequest(userSession, clientSession, url);
        // Signed here because this path does not go through send.
        if (isTrue(client, SAML_SERVER_SIGNATURE)) {
            sign(client, request.getDocumentElement(), signingKey(client.getRealm()));
        }
        // The XML is Base64-encoded and then URL-encoded as a form value; no deflate, as in the
        // POST binding.
        String form = "SAMLRequest=" + java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(
                DocumentUtil.asString(request).getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        try {
            java.net.http.HttpResponse<Void> answer = java.net.http.HttpClient.newHttpClient().send(
                    java.net.http.HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                            .timeout(java.time.Duration.ofSeconds(10)).POST(java.net.http.HttpRequest.BodyPublishers.ofString(form)).build(),
                    java.net.http.HttpResponse.BodyHandlers.discarding());
            // Any status below 400, redirects included, counts as accepted and gives null;
            // otherwise a Response with the client's status is returned.
            return answer.statusCode() < 400 ? null : Response.status(answer.statusCode()).build();
        } catch (Exception e) {
            // Connection errors, the 10-second timeout, interruption and a malformed URL all end
            // as a 500 response.
            return Response.serverError().build();
        }
    }

    /** The LogoutResponse to the client that asked for the logout, by the binding of its LogoutRequest. */
    public Response finishLogout(ClientModel client, String destination, String inResponseTo, String relayState, String binding) {
        Document document = DocumentUtil.createDocument();
        Element response = document.createElementNS(SAMLP, "samlp:LogoutResponse");
        document.appendChild(response);
        // inResponseTo is the ID of the client's LogoutRequest, and the realm's issuer is the
        // sender.
        header(response, destination, inResponseTo, issuer(client.getRealm()));
        Element status = child(response, SAMLP, "samlp:Status");
        child(status, SAMLP, "samlp:StatusCode").setAttribute("Value", JBossSAMLURIConstants.STATUS_SUCCESS);
        return send(client, document, destination, relayState, binding, false);
    }

    private Document logoutRequest(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession, String destination) {
        ClientModel client = clientSession.getClient();
        Document document = DocumentUtil.createDocument();
        Element request = document.createElementNS(SAMLP, "samlp:LogoutRequest");
        document.appendChild(request);
        // A LogoutRequest started by the IdP answers nothing, so it has no InResponseTo.
        header(request, destination, null, issuer(client.getRealm()));
        Element nameId = child(request, SAML, "saml:NameID");
        // The notes come from authenticated; without them the format is unspecified and the value
        // is the username.
        String format = clientSession.getNote(SAML_NAME_ID_FORMAT_NOTE);
        nameId.setAttribute("Format", format != null ? format : JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED);
        String value = clientSession.getNote(SAML_NAME_ID);
        nameId.setTextContent(value != null ? value : userSession.getUser().getUsername());
        // Same format as the AuthnStatement's SessionIndex, so the client can match the session it
        // received at login.
        child(request, SAMLP, "samlp:SessionIndex").setTextContent(sessionIndex(userSession, client));
        return document;
    }

    /** The client's single logout service URL of the binding (post or get), else its SAML processing URL. */
    public static String logoutServiceUrl(ClientModel client, String binding) {
        // Any binding other than "post" reads the redirect attribute.
        String url = client.getAttribute(SAML_POST_BINDING.equals(binding)
                ? SAML_SINGLE_LOGOUT_SERVICE_URL_POST_ATTRIBUTE : SAML_SINGLE_LOGOUT_SERVICE_URL_REDIRECT_ATTRIBUTE);
        // A blank attribute counts as missing; the client's management URL then serves as the
        // fallback.
        if (url == null || url.isBlank()) {
            url = client.getManagementUrl();
        }
        return url == null || url.isBlank() ? null : url;
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    /** The SAML message to its destination: an auto-submitted POST form, or a redirect with the deflated message. */
    Response send(ClientModel client, Document document, String destination, String relayState, String binding, boolean request) {
        // The order of checks matters: SOAP first, then the artifact binding (responses only),
        // then POST, and anything else, null included, goes by redirect.
        KeyWrapper key = signingKey(client.getRealm());
        boolean signDocument = isTrue(client, SAML_SERVER_SIGNATURE);
        String param = request ? "SAMLRequest" : "SAMLResponse";
        if (SAML_SOAP_BINDING.equals(binding)) {
            // The SOAP answer carries the signed message inside the envelope body.
            if (signDocument) {
                sign(client, document.getDocumentElement(), key);
            }
            return soapMessage(document.getDocumentElement());
        }
        // The signed message is stored in full; the browser carries only the artifact, by form or
        // by query.
        if (!request && isTrue(client, SAML_ARTIFACT_BINDING_ATTRIBUTE)) {
            if (signDocument) {
                sign(client, document.getDocumentElement(), key);
            }
            // The stored message lives for the realm's access code lifespan; the client resolves
            // it later with its own client ID.
            String artifact = session.getProvider(ArtifactResolver.class).buildArtifact(session, issuer(client.getRealm()),
                    client.getClientId(), DocumentUtil.asString(document), client.getRealm().getAccessCodeLifespan());
            if (SAML_POST_BINDING.equals(binding)) {
                return postForm(destination, "SAMLart", artifact, relayState);
            }
            String query = "SAMLart=" + java.net.URLEncoder.encode(artifact, java.nio.charset.StandardCharsets.UTF_8)
                    + (relayState == null ? "" : "&RelayState=" + java.net.URLEncoder.encode(relayState, java.nio.charset.StandardCharsets.UTF_8));
            return Response.status(Response.Status.FOUND).location(URI.create(destination + (destination.contains("?") ? "&" : "?") + query))
                    .header("Cache-Control", "no-store").build();
        }
        if (SAML_POST_BINDING.equals(binding)) {
            if (signDocument) {
                sign(client, document.getDocumentElement(), key);
            }
            // POST carries the Base64 of the signed XML, not deflated.
            String encoded = java.util.Base64.getEncoder().encodeToString(
                    DocumentUtil.asString(document).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return postForm(destination, param, encoded, relayState);
        }
        // For redirects the XML is not signed in place; the key, present only when server
        // signature is on, goes to buildQuery with the client's algorithm, and null means an
        // unsigned query.
        String query = RedirectBindingUtil.buildQuery(param, DocumentUtil.asString(document), relayState,
                signDocument ? (PrivateKey) key.getPrivateKey() : null, signatureAlgorithm(client));
        return Response.status(Response.Status.FOUND)
                .location(URI.create(destination + (destination.contains("?") ? "&" : "?") + query))
                .header("Cache-Control", "no-store").build();
    }

    /** The SAML message in the Body of a SOAP 1.1 envelope, as the SOAP binding answers. */
    public static Response soapMessage(Element message) {
        Document envelope = DocumentUtil.createDocument();
        Element root = envelope.createElementNS(JBossSAMLURIConstants.SOAP11_NSURI, "soap:Envelope");
        envelope.appendChild(root);
        // importNode makes a deep copy owned by the envelope document, since the message belongs
        // to another document.
        child(root, JBossSAMLURIConstants.SOAP11_NSURI, "soap:Body").appendChild(envelope.importNode(message, true));
        return Response.ok(DocumentUtil.asString(envelope), "text/xml; charset=utf-8").header("Cache-Control", "no-store").build();
    }

    /** The HTML page that POSTs the SAML message to the destination as soon as it loads. */
    public static Response postForm(String destination, String param, String value, String relayState) {
        // The destination and value are escaped because they go inside double-quoted HTML
        // attributes.
        StringBuilder html = new StringBuilder("<HTML><HEAD><TITLE>Authentication Redirect</TITLE></HEAD>"
                + "<BODY Onload=\"document.forms[0].submit()\"><FORM METHOD=\"POST\" ACTION=\"").append(escape(destination))
                .append("\"><INPUT TYPE=\"HIDDEN\" NAME=\"").append(param).append("\" VALUE=\"").append(escape(value)).append("\"/>");
        // The RelayState field is written only when there is a relay state, so the client gets
        // none back when it sent none.
        if (relayState != null) {
            html.append("<INPUT TYPE=\"HIDDEN\" NAME=\"RelayState\" VALUE=\"").append(escape(relayState)).append("\"/>");
        }
        html.append("<NOSCRIPT><P>JavaScript is disabled. We strongly recommend to enable it. Click the button below to continue.</P>"
                + "<INPUT TYPE=\"SUBMIT\" VALUE=\"CONTINUE\" /></NOSCRIPT></FORM></BODY></HTML>");
        return Response.ok(html.toString(), "text/html; charset=utf-8").header("Cache-Control", "no-cache, no-store").build();
    }

    private static String escape(String value) {
        // & is replaced first so the entities added afterwards are not escaped twice: "a<b"
        // becomes "a&lt;b", whereas replacing & last would yield "a&amp;lt;b".
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void sign(ClientModel client, Element element, KeyWrapper key) {
        // A missing or blank canonicalization attribute falls back to the library's default
        // method.
        String c14n = client.getAttribute(SAML_CANONICALIZATION_METHOD_ATTRIBUTE);
        XMLSignatureUtil.sign(element, (PrivateKey) key.getPrivateKey(), key.getCertificate(), key.getKid(),
                signatureAlgorithm(client), c14n == null || c14n.isBlank() ? XMLSignatureUtil.defaultCanonicalization() : c14n);
    }

    /** The realm's active RSA signing key. */
    public KeyWrapper signingKey(RealmModel realm) {
        // The realm's active signature key for RS256, used both for XML signatures and for
        // redirect query signatures.
        return session.keys().getActiveKey(realm, KeyUse.SIG, "RS256");
    }

    public static SignatureAlgorithm signatureAlgorithm(ClientModel client) {
        String name = client.getAttribute(SAML_SIGNATURE_ALGORITHM);
        try {
            // A null or blank name, or one that is not a constant name (valueOf throws), falls
            // back to RSA_SHA256.
            return name == null || name.isBlank() ? SignatureAlgorithm.RSA_SHA256 : SignatureAlgorithm.valueOf(name);
        } catch (IllegalArgumentException e) {
            return SignatureAlgorithm.RSA_SHA256;
        }
    }

    /** A certificate of a client attribute (base64 DER, with or without the PEM armour); null when none. */
    public static X509Certificate certificate(String encoded) {
        if (encoded == null || encoded.isBlank()) {
            return null;
        }
        // Strips armour lines such as "-----BEGIN CERTIFICATE-----" and all whitespace, leaving
        // bare Base64.
        String base64 = encoded.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            return (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(base64)));
        } catch (Exception e) {
            // Base64 errors and certificate parse errors both surface as IllegalArgumentException.
            throw new IllegalArgumentException("Invalid certificate", e);
        }
    }

    /** The realm's SAML entity ID: its issuer URL. */
    public static String issuer(RealmModel realm) {
        // Built from the base URI of the current request, so the entity ID follows the host name
        // the request used.
        return Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
    }

    static boolean isTrue(ClientModel client, String attribute) {
        // Only "true", in any case, counts; null and any other text are false.
        return Boolean.parseBoolean(client.getAttribute(attribute));
    }

    private static int intAttribute(ClientModel client, String attribute, int defaultValue) {
        try {
            String value = client.getAttribute(attribute);
            // A missing, blank or non-integer value gives the default.
            return value == null || value.isBlank() ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Adds the common protocol-message attributes and the Issuer. Callers must call it before
     * adding any other child, since child appends and the Issuer must come first.
     */
    private static void header(Element element, String destination, String inResponseTo, String issuer) {
        element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:samlp", SAMLP);
        element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml", SAML);
        element.setAttribute("ID", id());
        element.setAttribute("Version", "2.0");
        // A fresh timestamp per call, so it can differ by a second from the now of authenticated.
        element.setAttribute("IssueInstant", instant(System.currentTimeMillis() / 1000));
        if (destination != null) {
            element.setAttribute("Destination", destination);
        }
        if (inResponseTo != null) {
            element.setAttribute("InResponseTo", inResponseTo);
        }
        child(element, SAML, "saml:Issuer").setTextContent(issuer);
    }

    public static Element child(Element parent, String ns, String qualifiedName) {
        // Appends at the end, so the order of calls is the element order in the document.
        Element child = parent.getOwnerDocument().createElementNS(ns, qualifiedName);
        parent.appendChild(child);
        return child;
    }

    public static String id() {
        // The "ID_" prefix keeps the value a valid XML ID, since a UUID may begin with a digit.
        return "ID_" + UUID.randomUUID();
    }

    public static String instant(long seconds) {
        // ISO-8601 in UTC; for example, 0 gives "1970-01-01T00:00:00Z".
        return Instant.ofEpochSecond(seconds).toString();
    }

    static String sessionIndex(UserSessionModel userSession, ClientModel client) {
        // User session ID and internal client ID, joined by "::".
        return userSession.getId() + "::" + client.getId();
    }

    /** The name ID format: the client's when forced or the request asks none, else the requested one. */
    private static String nameIdFormat(ClientModel client, String requested) {
        String configured = client.getAttribute(SAML_NAME_ID_FORMAT_ATTRIBUTE);
        // An unknown configured value maps to the unspecified format.
        String format = configured == null ? null : switch (configured) {
            case "email" -> JBossSAMLURIConstants.NAMEID_FORMAT_EMAIL;
            case "transient" -> JBossSAMLURIConstants.NAMEID_FORMAT_TRANSIENT;
            case "persistent" -> JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT;
            default -> JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED;
        };
        // A requested format wins only if the client does not force its own and the request asks
        // for something other than unspecified. For example, configured "email" with a request for
        // unspecified gives email.
        if (requested != null && !isTrue(client, SAML_FORCE_NAME_ID_FORMAT_ATTRIBUTE)
                && !JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED.equals(requested)) {
            return requested;
        }
        return format != null ? format : JBossSAMLURIConstants.NAMEID_FORMAT_UNSPECIFIED;
    }

    private static String nameIdValue(String format, UserModel user) {
        // Transient values are random on every call; email falls back to the username; persistent
        // is the user ID; the unspecified format and any other requested format use the username.
        switch (format) {
            case JBossSAMLURIConstants.NAMEID_FORMAT_EMAIL:
                return user.getEmail() != null ? user.getEmail() : user.getUsername();
            case JBossSAMLURIConstants.NAMEID_FORMAT_TRANSIENT:
                return "G-" + UUID.randomUUID();
            case JBossSAMLURIConstants.NAMEID_FORMAT_PERSISTENT:
                return user.getId();
            default:
                return user.getUsername();
        }
    }

    // ---------------------------------------------------------------------------------------------------- mappers

    private static List<ProtocolMapperModel> mappers(ClientModel client) {
        // Mappers of the client come first, then those of its default client scopes
        // (getClientScopes(true)); only SAML mappers are kept.
        List<ProtocolMapperContainerModel> containers = new ArrayList<>();
        containers.add(client);
        containers.addAll(client.getClientScopes(true).values());
        return containers.stream().flatMap(ProtocolMapperContainerModel::getProtocolMappersStream)
                .filter(m -> LOGIN_PROTOCOL.equals(m.getProtocol())).collect(Collectors.toList());
    }

    /**
     * Applies the SAML mappers of the client and its default client scopes: the attribute statement mappers, the
     * role mappers (hardcoded role and role name mappers change the roles the role list mapper writes) and the
     * audience mappers.
     */
    private void mapAttributes(List<ProtocolMapperModel> mappers, ClientModel client, UserSessionModel userSession,
            AuthenticatedClientSessionModel clientSession, Map<String, AttributeValues> attributes, Set<String> audiences) {
        UserModel user = userSession.getUser();
        // The same default scopes decide which roles are in scope for the user.
        Set<ClientScopeModel> scopes = new LinkedHashSet<>(client.getClientScopes(true).values());
        Set<RoleModel> roleModels = new TokenManager(session).scopedRoles(user, client, scopes);
        Set<String> roles = new LinkedHashSet<>();
        // First pass: hardcoded roles join the scoped roles before any names are taken, so
        // role-name mappers can rename them and audience resolution sees them.
        for (ProtocolMapperModel mapper : mappers) {
            Map<String, String> config = mapper.getConfig() == null ? Map.of() : mapper.getConfig();
            if ("saml-hardcode-role-mapper".equals(mapper.getProtocolMapper()) && config.get("role") != null) {
                roleModels.add(roleByName(client.getRealm(), config.get("role")));
            }
        }
        // A hardcoded role name that resolves to no role adds null, which is dropped here.
        roleModels.stream().filter(r -> r != null).forEach(r -> roles.add(r.getName()));
        // Second pass: renames run before the third pass, whatever the mapper order, so the role
        // list always shows renamed names. A role is renamed only when present, and the new name
        // moves to the end: {a, b} with a renamed to x gives {b, x}.
        for (ProtocolMapperModel mapper : mappers) {
            Map<String, String> config = mapper.getConfig() == null ? Map.of() : mapper.getConfig();
            if ("saml-role-name-mapper".equals(mapper.getProtocolMapper())) {
                RoleModel role = roleByName(client.getRealm(), config.get("role"));
                if (role != null && roles.remove(role.getName())) {
                    roles.add(config.get("new.role.name"));
                }
            }
        }
        // Third pass, in mapper order, writes attributes and audiences; mappers of other types are
        // ignored.
        for (ProtocolMapperModel mapper : mappers) {
            Map<String, String> config = mapper.getConfig() == null ? Map.of() : mapper.getConfig();
            switch (mapper.getProtocolMapper()) {
                case "saml-user-attribute-mapper":
                    // All values of the user attribute become values of one attribute; a user
                    // without the attribute adds nothing.
                    add(attributes, config, user.getAttributeStream(config.get("user.attribute")).collect(Collectors.toList()));
                    break;
                case "saml-user-property-mapper":
                    add(attributes, config, single(userProperty(user, config.get("user.attribute"))));
                    break;
                case "saml-hardcode-attribute-mapper":
                    add(attributes, config, single(config.get("attribute.value")));
                    break;
                case "saml-user-session-note-mapper":
                    add(attributes, config, single(userSession.getNote(config.get("note"))));
                    break;
                case "saml-role-list-mapper":
                    // Role list defaults to one attribute holding all roles unless "single" is
                    // exactly "false"; groups below default the other way.
                    addEach(attributes, config, new ArrayList<>(roles), !"false".equals(config.get("single")));
                    break;
                case "saml-group-membership-mapper":
                    // Full group paths are used unless "full.path" is exactly "false".
                    boolean fullPath = !"false".equals(config.get("full.path"));
                    List<String> groups = user.getGroupsStream()
                            .map(g -> fullPath ? ModelToRepresentation.buildGroupPath(g) : g.getName())
                            .collect(Collectors.toList());
                    // One attribute per group unless "single" is "true", in any case.
                    addEach(attributes, config, groups, Boolean.parseBoolean(config.get("single")));
                    break;
                case "saml-audience-mapper":
                    // A client audience and a custom audience may both be added; blank values are
                    // skipped.
                    if (config.get("included.client.audience") != null && !config.get("included.client.audience").isBlank()) {
                        audiences.add(config.get("included.client.audience"));
                    }
                    if (config.get("included.custom.audience") != null && !config.get("included.custom.audience").isBlank()) {
                        audiences.add(config.get("included.custom.audience"));
                    }
                    break;
                case "saml-audience-resolve-mapper":
                    // Adds the client ID of every other client that owns one of the user's roles,
                    // hardcoded ones included; the client's own ID is already first in the set.
                    roleModels.stream().filter(r -> r != null && r.isClientRole())
                            .map(r -> client.getRealm().getClientById(r.getContainerId()))
                            .filter(c -> c != null && !c.getId().equals(client.getId()))
                            .forEach(c -> audiences.add(c.getClientId()));
                    break;
                default:
                    break;
            }
        }
    }

    // "role" or "clientId.role" (the client's role when such a client has it)
    private static RoleModel roleByName(RealmModel realm, String name) {
        if (name == null) {
            return null;
        }
        // The last dot splits, so "my.app.admin" looks up client "my.app" and role "admin". A name
        // starting with a dot goes straight to the realm, and if the client or its role is
        // missing, the whole name is tried as a realm role.
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            ClientModel owner = realm.getClientByClientId(name.substring(0, dot));
            RoleModel role = owner == null ? null : owner.getRole(name.substring(dot + 1));
            if (role != null) {
                return role;
            }
        }
        return realm.getRole(name);
    }

    private static String userProperty(UserModel user, String property) {
        if (property == null) {
            return null;
        }
        // Known property names map to the user's fields; any other name reads the first value of
        // the user attribute of that name.
        switch (property) {
            case "username":
                return user.getUsername();
            case "email":
                return user.getEmail();
            case "firstName":
                return user.getFirstName();
            case "lastName":
                return user.getLastName();
            case "id":
                return user.getId();
            case "emailVerified":
                // Rendered as "true" or "false".
                return String.valueOf(user.isEmailVerified());
            default:
                return user.getFirstAttribute(property);
        }
    }

    private static List<String> single(String value) {
        // A null value becomes an empty list, which add then skips.
        return value == null ? List.of() : List.of(value);
    }

    private static void add(Map<String, AttributeValues> attributes, Map<String, String> config, List<String> values) {
        String name = config.get("attribute.name");
        // Nothing is written without an attribute name or with no values.
        if (name == null || values.isEmpty()) {
            return;
        }
        // The friendly name and name format come from the first mapper that creates the attribute;
        // later mappers with the same name only add values.
        attributes.computeIfAbsent(name, n -> new AttributeValues(n, config.get("friendly.name"), config.get("attribute.nameformat")))
                .values.addAll(values);
    }

    // one attribute with all the values, or one attribute per value
    private static void addEach(Map<String, AttributeValues> attributes, Map<String, String> config, List<String> values, boolean single) {
        // When single is false, each value gets its own attribute under a unique map key.
        if (single) {
            add(attributes, config, values);
            return;
        }
        for (String value : values) {
            AttributeValues attribute = new AttributeValues(config.get("attribute.name"), config.get("friendly.name"),
                    config.get("attribute.nameformat"));
            attribute.values.add(value);
            // The key is name plus "#" plus the current map size, so entries never merge with each
            // other. For example, 2 entries and roles [a, b] give keys "Role#2" and "Role#3". The
            // written Name is still the plain name.
            attributes.put(config.get("attribute.name") + "#" + attributes.size(), attribute);
        }
    }

    /** A saml:Attribute of the attribute statement. */
    private static final class AttributeValues {
        final String name;
        final String friendlyName;
        final String nameFormat;
        final List<String> values = new ArrayList<>();

        AttributeValues(String name, String friendlyName, String nameFormat) {
            this.name = name;
            this.friendlyName = friendlyName;
            this.nameFormat = nameFormat;
        }

        void write(Element statement) {
            Element attribute = child(statement, SAML, "saml:Attribute");
            attribute.setAttribute("Name", name);
            if (friendlyName != null && !friendlyName.isBlank()) {
                attribute.setAttribute("FriendlyName", friendlyName);
            }
            // "URI Reference" and "Unspecified" map to their URIs; any other value, null included,
            // gives the basic format.
            attribute.setAttribute("NameFormat", "URI Reference".equals(nameFormat) ? JBossSAMLURIConstants.ATTRIBUTE_FORMAT_URI
                    : "Unspecified".equals(nameFormat) ? JBossSAMLURIConstants.ATTRIBUTE_FORMAT_UNSPECIFIED
                    : JBossSAMLURIConstants.ATTRIBUTE_FORMAT_BASIC);
            for (String value : values) {
                Element element = child(attribute, SAML, "saml:AttributeValue");
                // The xs and xsi prefixes used here are the ones declared on the attribute
                // statement.
                element.setAttributeNS(JBossSAMLURIConstants.XSI_NSURI, "xsi:type", "xs:string");
                element.setTextContent(value);
            }
        }
    }

    @Override
    public void close() {
    }
}
