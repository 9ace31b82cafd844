/*
 * Starts one server for the class in a new temporary directory and registers a SAML client,
 * "saml-sp", whose self-signed certificate comes from a fresh RSA key pair. Each test then drives
 * the master realm's SAML endpoints through the HttpClient from browser(). It sends AuthnRequests,
 * LogoutRequests, ArtifactResolves and ECP messages, and reads the answers from auto-post HTML
 * forms, redirect Location headers and SOAP bodies. The static fields server and spKeys are set
 * once in start and shared by every test. Tests add clients of their own to the same realm, each
 * under a clientId no other test uses. Helpers at the end build the XML messages, sign redirect
 * queries, scrape form fields and verify enveloped XML signatures against the descriptor's
 * certificate.
 */
package org.keycloak.protocol.saml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.param;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.saml.SignatureAlgorithm;
import org.keycloak.saml.processing.web.util.RedirectBindingUtil;
import org.keycloak.testsupport.KeycloakServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The SAML 2.0 identity provider of a realm through the running server: its descriptor, the login of a SAML client
 * by a signed AuthnRequest, the signed Response with a mapper's attribute, single logout and IdP-initiated SSO.
 */
class SamlJobsTest {

    /**
     * One Jackson mapper, shared by every test, for reading the admin REST replies and the token
     * reply.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * A path relative to the server, not a full URL: get() adds the server's base URL to anything
     * that does not start with "http", and the POST calls wrap it in server.url themselves.
     */
    private static final String SAML = "/realms/master/protocol/saml";
    /**
     * The tests never send anything to this address. They only check that the server's auto-post
     * form targets it. Clients register it as a redirect URI with a trailing "*", so the exact
     * value in each AuthnRequest matches.
     */
    private static final String ACS = "http://localhost:1/sp/acs";
    /**
     * Captures the action URL of the login page's form. It matches only when the id attribute
     * comes before the action attribute, exactly as written. The captured value is still
     * HTML-escaped, and formAction() undoes the "&amp;".
     */
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"kc-form-login\" action=\"([^\"]+)\"");
    /**
     * Matches the hidden fields of the server's auto-post form, written with upper-case NAME and
     * VALUE. Group 1 is the field name and group 2 the raw, still escaped value that hidden()
     * hands back after unescaping.
     */
    private static final Pattern HIDDEN = Pattern.compile("NAME=\"(SAMLResponse|SAMLRequest|SAMLart|RelayState)\" VALUE=\"([^\"]*)\"");

    /**
     * Set once in start and closed in stop. It supplies url(), admin() and send() to every test
     * and helper.
     */
    private static KeycloakServer server;
    /**
     * The private half signs every redirect-binding query through signedQuery. The public half
     * reaches the server only as the self-signed certificate registered on saml-sp, so the two
     * must come from the same pair.
     */
    private static KeyPair spKeys;

    /**
     * Must run before any test: the tests use server, spKeys and the saml-sp client, and the login
     * and logout tests rely on saml-sp's attributes set here.
     */
    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-saml"));
        // A 2048-bit RSA pair, matching the RSA_SHA256 algorithm that signedQuery uses.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        spKeys = generator.generateKeyPair();
        // The certificate goes in as bare base64 of its DER encoding, which is the form the
        // saml.signing.certificate attribute is given in here.
        String certificate = Base64.getEncoder().encodeToString(
                KeyProviderUtils.generateSelfSignedCertificate(spKeys, "sp").getEncoded());
        // Creates saml-sp with these settings. Client signature on means the server checks request
        // signatures with the certificate above; the login test's unsigned request gets a 400.
        // Server and assertion signature on means the Response is signed both as a whole and on
        // its Assertion. The idp-initiated name "sp1" enables the /clients/sp1 URL. The hardcoded
        // "dept" mapper's value "R&D" carries an ampersand, so the test also checks escaping
        // through the HTML form and the XML.
        HttpResponse<String> created = server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"saml-sp\","
                + "\"protocol\":\"saml\",\"redirectUris\":[\"" + ACS + "*\"],\"attributes\":{"
                + "\"saml.client.signature\":\"true\",\"saml.signing.certificate\":\"" + certificate + "\","
                + "\"saml.server.signature\":\"true\",\"saml.assertion.signature\":\"true\",\"saml_name_id_format\":\"username\","
                + "\"saml_idp_initiated_sso_url_name\":\"sp1\",\"saml_assertion_consumer_url_post\":\"" + ACS + "\","
                + "\"saml_single_logout_service_url_redirect\":\"http://localhost:1/sp/slo\"},"
                + "\"protocolMappers\":[{\"name\":\"dept\",\"protocol\":\"saml\",\"protocolMapper\":\"saml-hardcode-attribute-mapper\","
                + "\"config\":{\"attribute.name\":\"dept\",\"attribute.value\":\"R&D\"}}]}");
        // Passing the body as the message shows the server's error if creation fails.
        assertEquals(201, created.statusCode(), created.body());
    }

    @AfterAll
    static void stop() throws Exception {
        // Guards the case where start failed before server was assigned, so the cleanup does not
        // hide the first error.
        if (server != null) {
            server.close();
        }
    }

    /**
     * Checks that the published IdP metadata carries the realm's own RS256 signing certificate and
     * lists its SSO services. Later tests rely on this link when descriptorCertificate() is used
     * to verify signatures.
     */
    @Test
    void descriptorCarriesTheRealmCertificateAndTheServices() throws Exception {
        HttpResponse<String> response = get(browser(), SAML + "/descriptor");
        assertEquals(200, response.statusCode());
        Document descriptor = parse(response.body());
        assertEquals(server.url("/realms/master"), descriptor.getDocumentElement().getAttribute("entityID"));
        String certificate = descriptor.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "X509Certificate")
                .item(0).getTextContent();
        JsonNode keys = JSON.readTree(server.admin("GET", "/admin/realms/master/keys", null).body()).get("keys");
        // found is OR-ed over all keys, so the assertion passes when any one RS256 key's
        // certificate equals the descriptor's text exactly.
        boolean found = false;
        for (JsonNode key : keys) {
            found |= "RS256".equals(key.path("algorithm").asText()) && certificate.equals(key.path("certificate").asText());
        }
        assertTrue(found, "the descriptor's certificate is the realm's RS256 key's");
        NodeList sso = descriptor.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:metadata", "SingleSignOnService");
        // The count of four and the first entry's Location are what this server publishes for the
        // realm; the first service points at the SAML endpoint itself.
        assertEquals(4, sso.getLength());
        assertEquals(server.url(SAML), ((Element) sso.item(0)).getAttribute("Location"));
    }

    /**
     * Covers the full SP-initiated round trip on one browser client. The order of steps matters:
     * the login creates the SSO session, saml-slo then joins it without a form, and the logout
     * must end it before the last request shows the login page again.
     */
    @Test
    void signedRedirectAuthnRequestLogsInAndAnswersWithASignedResponseThenSingleLogout() throws Exception {
        HttpClient browser = browser();
        // Redirect binding without Signature or SigAlg: the request is only deflated and
        // base64-encoded. Because saml-sp requires signed requests, the server answers 400 rather
        // than showing a login page.
        HttpResponse<String> unsigned = get(browser, SAML + "?SAMLRequest=" + enc(RedirectBindingUtil.deflateBase64Encode(authnRequest("id-0"))));
        assertEquals(400, unsigned.statusCode(), "the client requires signed requests");
        // A fresh client has no session. IsPassive="true" is inserted by replacing "Version=",
        // which occurs once in authnRequest. The server may not prompt, so it answers with a
        // Response whose status is NoPassive. That Response uses the POST binding, so plain base64
        // decoding is enough, with no inflate.
        HttpResponse<String> passive = get(browser(), SAML + "?" + signedQuery("SAMLRequest",
                authnRequest("id-p").replace("Version=", "IsPassive=\"true\" Version="), "rs-p"));
        assertTrue(new String(Base64.getDecoder().decode(hidden(passive.body(), "SAMLResponse")), StandardCharsets.UTF_8)
                .contains("status:NoPassive"), passive.body());

        // Signed with SP key and relay state "rs-1"; a 200 here is the login page, which
        // formAction then reads.
        HttpResponse<String> page = get(browser, SAML + "?" + signedQuery("SAMLRequest", authnRequest("id-1"), "rs-1"));
        assertEquals(200, page.statusCode(), page.body());
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=admin&password=admin");
        assertEquals(200, login.statusCode(), login.body());
        // After login the server renders an auto-post form whose ACTION is the ACS URL from the
        // request. It echoes the RelayState unchanged.
        assertTrue(login.body().contains("ACTION=\"" + ACS + "\""), login.body());
        assertEquals("rs-1", hidden(login.body(), "RelayState"));

        Document response = parse(new String(Base64.getDecoder().decode(hidden(login.body(), "SAMLResponse")), StandardCharsets.UTF_8));
        X509Certificate idpCertificate = descriptorCertificate();
        Element root = response.getDocumentElement();
        // InResponseTo must carry the ID of the signed request ("id-1"), not the earlier passive
        // one.
        assertEquals("id-1", root.getAttribute("InResponseTo"));
        // The Response and its Assertion are each checked against their own direct Signature
        // child, because saml-sp asks for both server and assertion signatures.
        assertTrue(verify(root, idpCertificate), "the Response's signature verifies with the descriptor's certificate");
        Element assertion = (Element) root.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion", "Assertion").item(0);
        assertTrue(verify(assertion, idpCertificate), "the assertion is signed too");
        // text() takes the first element of that local name in the assertion namespace. NameID is
        // "admin" because the name-id format is username, and Audience is the clientId.
        assertEquals("admin", text(response, "NameID"));
        assertEquals("saml-sp", text(response, "Audience"));
        assertEquals("R&D", text(response, "AttributeValue"));
        // The SessionIndex from the AuthnStatement is needed by logout(), so the LogoutRequest
        // names this exact session.
        String sessionIndex = ((Element) response.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion",
                "AuthnStatement").item(0)).getAttribute("SessionIndex");

        // A JDK HTTP server on an ephemeral port (0) stands in for the second client's POST logout
        // endpoint. It records each request body and answers 200 with no body (-1).
        // CopyOnWriteArrayList is used because the handler runs on the server's threads while the
        // test thread reads the list.
        HttpServer sp = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<String> received = new CopyOnWriteArrayList<>();
        sp.createContext("/slo", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        sp.start();
        try {
            // saml-slo accepts unsigned requests and has only a POST-binding logout URL, pointing
            // at the recorder's actual port.
            assertEquals(201, server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"saml-slo\",\"protocol\":\"saml\","
                    + "\"redirectUris\":[\"" + ACS + "*\"],\"attributes\":{\"saml.client.signature\":\"false\",\"saml_single_logout_service_url_post\":\"http://localhost:"
                    + sp.getAddress().getPort() + "/slo\"}}").statusCode());
            // POST binding: the XML is base64-encoded without deflate and sent unsigned. Replacing
            // ">saml-sp<" changes only the Issuer text, since no other part of authnRequest
            // contains that sequence.
            String other = Base64.getEncoder().encodeToString(authnRequest("sso-1").replace(">saml-sp<", ">saml-slo<")
                    .getBytes(StandardCharsets.UTF_8));
            HttpResponse<String> sso = post(browser, server.url(SAML), "SAMLRequest=" + enc(other));
            // The same client still holds the session from the login above, so the answer is a
            // SAMLResponse right away. This makes saml-slo a second participant in the session
            // that logout must reach.
            assertNotNull(hidden(sso.body(), "SAMLResponse"), "the SSO session answers at once: " + sso.body());
            logout(browser, sessionIndex);
            // By the time logout() returns, the recorder must hold exactly one body: the server's
            // logout request to saml-slo.
            assertEquals(1, received.size());
            // The recorded body is form-encoded and starts with "SAMLRequest=". The rest is
            // URL-decoded and then base64-decoded without inflate, as the POST binding requires.
            String otherLogout = new String(Base64.getDecoder().decode(URLDecoder.decode(received.get(0).substring("SAMLRequest=".length()),
                    StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            assertTrue(otherLogout.contains("LogoutRequest") && otherLogout.contains(">admin<"), otherLogout);
        } finally {
            // Stopped with no delay inside finally, so the port is released even when an assertion
            // above fails.
            sp.stop(0);
        }

        // A null relay state is passed. Seeing the login form again on the same client shows that
        // the logout removed the SSO session.
        HttpResponse<String> again = get(browser, SAML + "?" + signedQuery("SAMLRequest", authnRequest("id-2"), null));
        assertTrue(again.body().contains("kc-form-login"), "the session ended: the login form again");
    }

    /**
     * Sends a signed redirect-binding LogoutRequest from saml-sp for admin and the given session
     * index. It expects a 302 to saml-sp's redirect logout URL carrying a deflated LogoutResponse
     * that answers ID "lo-1" with Success.
     */
    private static void logout(HttpClient browser, String sessionIndex) throws Exception {
        String logoutRequest = "<samlp:LogoutRequest xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" "
                + "xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"lo-1\" Version=\"2.0\" IssueInstant=\"2026-01-01T00:00:00Z\">"
                + "<saml:Issuer>saml-sp</saml:Issuer><saml:NameID>admin</saml:NameID>"
                + "<samlp:SessionIndex>" + sessionIndex + "</samlp:SessionIndex></samlp:LogoutRequest>";
        HttpResponse<String> logout = get(browser, SAML + "?" + signedQuery("SAMLRequest", logoutRequest, null));
        assertEquals(302, logout.statusCode(), logout.body());
        String location = logout.headers().firstValue("Location").orElseThrow();
        assertTrue(location.startsWith("http://localhost:1/sp/slo?SAMLResponse="), location);
        // Redirect binding, so the value is base64-decoded and then inflated, the reverse of the
        // request side.
        String logoutResponse = RedirectBindingUtil.base64DeflateDecode(param(location, "SAMLResponse"));
        assertTrue(logoutResponse.contains("InResponseTo=\"lo-1\"") && logoutResponse.contains("status:Success"), logoutResponse);
    }

    /**
     * Opens the /clients/{name} URL that matches saml-sp's idp-initiated name "sp1". The
     * RelayState from the query is carried through to the form. The Response is unsolicited, so it
     * has no InResponseTo, and its Destination is the client's POST ACS URL.
     */
    @Test
    void idpInitiatedSsoPostsAnUnsolicitedResponse() throws Exception {
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, SAML + "/clients/sp1?RelayState=go");
        assertEquals(200, page.statusCode(), page.body());
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=admin&password=admin");
        assertEquals("go", hidden(login.body(), "RelayState"));
        Document response = parse(new String(Base64.getDecoder().decode(hidden(login.body(), "SAMLResponse")), StandardCharsets.UTF_8));
        assertFalse(response.getDocumentElement().hasAttribute("InResponseTo"));
        assertEquals(ACS, response.getDocumentElement().getAttribute("Destination"));
        // An unknown idp-initiated name gets a 400 rather than a login page.
        assertEquals(400, get(browser, SAML + "/clients/nope").statusCode());
    }

    /**
     * A client created with only an id, a protocol and redirect URIs gets these attributes filled
     * in by the server. Because client signature is among the defaults, the request must be
     * signed, here with the private key the server generated for the client and returns from the
     * certificates endpoint.
     */
    @Test
    void newSamlClientGetsTheProtocolDefaultsAndAnswersASignedResponse() throws Exception {
        HttpResponse<String> created = server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"saml-new\",\"protocol\":\"saml\","
                + "\"redirectUris\":[\"" + ACS + "*\"]}");
        assertEquals(201, created.statusCode(), created.body());
        // The 201's Location header points at the new client. Only its path is kept, since admin()
        // is called with paths.
        String path = URI.create(created.headers().firstValue("Location").orElseThrow()).getPath();
        JsonNode attributes = JSON.readTree(server.admin("GET", path, null).body()).get("attributes");
        for (String name : new String[] {"saml.server.signature", "saml.authnstatement", "saml.force.post.binding", "saml.client.signature"}) {
            assertEquals("true", attributes.path(name).asText(), name);
        }
        assertEquals("username", attributes.path("saml_name_id_format").asText());
        String privateKey = JSON.readTree(server.admin("GET", path + "/certificates/saml.signing", null).body()).get("privateKey").asText();

        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, SAML + "?" + RedirectBindingUtil.buildQuery("SAMLRequest", authnRequest("new-1")
                .replace(">saml-sp<", ">saml-new<"), null, KeyProviderUtils.decodePrivateKey(privateKey, "RSA"), SignatureAlgorithm.RSA_SHA256));
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=admin&password=admin");
        Document response = parse(new String(Base64.getDecoder().decode(hidden(login.body(), "SAMLResponse")), StandardCharsets.UTF_8));
        // The Response is verified with the realm certificate from the descriptor, not the
        // client's. The single AuthnStatement follows from the saml.authnstatement default.
        assertTrue(verify(response.getDocumentElement(), descriptorCertificate()), "the Response is signed");
        assertEquals(1, response.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion", "AuthnStatement").getLength());
    }

    /**
     * Two clients with redirect-binding logout URLs join one session. Ending the session through
     * the OIDC logout confirmation must then send the browser to each client in turn. The test
     * acts as each client by answering with a LogoutResponse.
     */
    @Test
    void idpInitiatedLogoutVisitsEachFrontChannelClientInTurn() throws Exception {
        HttpClient browser = browser();
        for (String name : new String[] {"saml-fa", "saml-fb"}) {
            assertEquals(201, server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"" + name + "\",\"protocol\":\"saml\","
                    + "\"redirectUris\":[\"" + ACS + "*\"],\"attributes\":{\"saml.client.signature\":\"false\","
                    + "\"saml_single_logout_service_url_redirect\":\"http://localhost:1/" + name + "/slo\"}}").statusCode());
            String request = Base64.getEncoder().encodeToString(authnRequest("in-" + name).replace(">saml-sp<", ">" + name + "<")
                    .getBytes(StandardCharsets.UTF_8));
            HttpResponse<String> answer = post(browser, server.url(SAML), "SAMLRequest=" + enc(request));
            // Whichever pass meets the login form logs in. After that the session answers at once,
            // so the branch covers both cases.
            if (answer.body().contains("kc-form-login")) {
                answer = post(browser, formAction(answer.body()), "username=admin&password=admin");
            }
            assertNotNull(hidden(answer.body(), "SAMLResponse"), answer.body());
        }

        // The confirmation page's hidden inputs use lower-case name and value, unlike HIDDEN. They
        // are copied into the form after an empty confirmLogout field, each value URL-encoded.
        HttpResponse<String> confirm = get(browser, "/realms/master/protocol/openid-connect/logout");
        Matcher inputs = Pattern.compile("name=\"(session_code|client_id|tab_id)\" value=\"([^\"]*)\"").matcher(confirm.body());
        StringBuilder form = new StringBuilder("confirmLogout=");
        while (inputs.find()) {
            form.append('&').append(inputs.group(1)).append('=').append(enc(inputs.group(2)));
        }
        HttpResponse<String> step = post(browser, server.url("/realms/master/protocol/openid-connect/logout/logout-confirm"), form.toString());
        List<String> visited = new ArrayList<>();
        // Each 302 is one front-channel visit. The cap of three stops an endless redirect chain,
        // while two clients need only two passes before the final page.
        while (step.statusCode() == 302 && visited.size() < 3) {
            String location = step.headers().firstValue("Location").orElseThrow();
            // For a Location path such as "/saml-fa/slo", splitting on "/" gives "", "saml-fa",
            // "slo", so index 1 is the client name.
            String client = URI.create(location).getPath().split("/")[1];
            visited.add(client);
            // The request's ID becomes InResponseTo in the reply, so the server can match the
            // answer to the request it sent.
            Matcher id = Pattern.compile("ID=\"([^\"]+)\"").matcher(RedirectBindingUtil.base64DeflateDecode(param(location, "SAMLRequest")));
            assertTrue(id.find());
            String logoutResponse = "<samlp:LogoutResponse xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" "
                    + "xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"lr-" + client + "\" Version=\"2.0\" "
                    + "IssueInstant=\"2026-01-01T00:00:00Z\" InResponseTo=\"" + id.group(1) + "\"><saml:Issuer>" + client + "</saml:Issuer>"
                    + "<samlp:Status><samlp:StatusCode Value=\"urn:oasis:names:tc:SAML:2.0:status:Success\"/></samlp:Status></samlp:LogoutResponse>";
            // The reply goes back to the SAML endpoint over the POST binding, as plain base64 and
            // unsigned. The server then redirects to the next client or shows the final page.
            step = post(browser, server.url(SAML), "SAMLResponse=" + enc(Base64.getEncoder().encodeToString(
                    logoutResponse.getBytes(StandardCharsets.UTF_8))));
        }
        // Sorted because the test does not fix the order of the visits. Each client must be
        // visited once.
        assertEquals(List.of("saml-fa", "saml-fb"), visited.stream().sorted().toList());
        assertTrue(step.body().contains("You are logged out"), step.body());
        // A new request for saml-fa shows the login form, so the logout ended the shared session.
        String request = Base64.getEncoder().encodeToString(authnRequest("in-2").replace(">saml-sp<", ">saml-fa<").getBytes(StandardCharsets.UTF_8));
        assertTrue(post(browser, server.url(SAML), "SAMLRequest=" + enc(request)).body().contains("kc-form-login"), "the session ended");
    }

    /**
     * Registers a client from SP metadata. The metadata is posted to the saml2-entity-descriptor
     * registration endpoint with a bearer token. The entityID becomes the clientId; the POST ACS,
     * redirect logout URL, emailAddress name-id format and WantAssertionsSigned map onto the
     * attributes checked below.
     */
    @Test
    void clientRegisteredFromAnEntityDescriptor() throws Exception {
        String descriptor = "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"http://localhost:1/sp2\">"
                + "<md:SPSSODescriptor AuthnRequestsSigned=\"false\" WantAssertionsSigned=\"true\" "
                + "protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\">"
                + "<md:SingleLogoutService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect\" Location=\"http://localhost:1/sp2/slo\"/>"
                + "<md:NameIDFormat>urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress</md:NameIDFormat>"
                + "<md:AssertionConsumerService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" "
                + "Location=\"http://localhost:1/sp2/acs\" index=\"0\"/></md:SPSSODescriptor></md:EntityDescriptor>";
        // The token comes from a password grant for admin-cli in the master realm. The
        // registration call needs it as a bearer token.
        String token = JSON.readTree(server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")))
                .body()).get("access_token").asText();
        HttpResponse<String> created = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/clients-registrations/saml2-entity-descriptor"))).header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/xml").POST(HttpRequest.BodyPublishers.ofString(descriptor)));
        assertEquals(201, created.statusCode(), created.body());
        JsonNode client = JSON.readTree(created.body());
        assertEquals("http://localhost:1/sp2", client.get("clientId").asText());
        assertEquals("saml", client.get("protocol").asText());
        assertEquals("http://localhost:1/sp2/acs", client.at("/attributes/saml_assertion_consumer_url_post").asText());
        assertEquals("http://localhost:1/sp2/slo", client.at("/attributes/saml_single_logout_service_url_redirect").asText());
        assertEquals("email", client.at("/attributes/saml_name_id_format").asText());
        assertEquals("true", client.at("/attributes/saml.assertion.signature").asText());

        // The saml-sp-descriptor installation provider renders metadata back from the stored
        // client. Its entityID and ACS must round-trip from the posted descriptor.
        HttpResponse<String> spDescriptor = server.admin("GET", "/admin/realms/master/clients/" + client.get("id").asText()
                + "/installation/providers/saml-sp-descriptor", null);
        assertEquals(200, spDescriptor.statusCode(), spDescriptor.body());
        Document sp = parse(spDescriptor.body());
        assertEquals("http://localhost:1/sp2", sp.getDocumentElement().getAttribute("entityID"));
        assertEquals("http://localhost:1/sp2/acs", ((Element) sp.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:metadata",
                "AssertionConsumerService").item(0)).getAttribute("Location"));
    }

    /**
     * With artifact binding on, the login answer carries a SAMLart instead of a SAMLResponse. The
     * test then resolves the artifact over SOAP. ECP is allowed for this client, so a SOAP
     * AuthnRequest with Basic credentials yields a Response directly.
     */
    @Test
    void artifactBindingByPostThenResolutionOverSoapAndEcpLogin() throws Exception {
        assertEquals(201, server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"saml-art\",\"protocol\":\"saml\","
                + "\"redirectUris\":[\"" + ACS + "*\"],\"attributes\":{\"saml.client.signature\":\"false\",\"saml.artifact.binding\":\"true\","
                + "\"saml.allow.ecp.flow\":\"true\",\"saml_assertion_consumer_url_post\":\"" + ACS + "\"}}").statusCode());
        HttpClient browser = browser();
        String request = Base64.getEncoder().encodeToString(authnRequest("art-1").replace(">saml-sp<", ">saml-art<")
                .getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> page = post(browser, server.url(SAML), "SAMLRequest=" + enc(request));
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=admin&password=admin");
        String artifact = hidden(login.body(), "SAMLart");
        assertNotNull(artifact, login.body());

        String resolve = soap("<samlp:ArtifactResolve xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" "
                + "xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"ar-1\" Version=\"2.0\" IssueInstant=\"2026-01-01T00:00:00Z\">"
                + "<saml:Issuer>saml-art</saml:Issuer><samlp:Artifact>" + artifact + "</samlp:Artifact></samlp:ArtifactResolve>");
        // saml-other tries to resolve saml-art's artifact. The check that saml-art then still
        // resolves it shows that another client's refused attempt does not use up the artifact.
        assertEquals(201, server.admin("POST", "/admin/realms/master/clients", "{\"clientId\":\"saml-other\",\"protocol\":\"saml\","
                + "\"attributes\":{\"saml.client.signature\":\"false\"}}").statusCode());
        HttpResponse<String> other = server.send(HttpRequest.newBuilder(URI.create(server.url(SAML + "/resolve")))
                .header("Content-Type", "text/xml").POST(HttpRequest.BodyPublishers.ofString(resolve.replace(">saml-art<", ">saml-other<"))));
        // Failure is judged only by the answer having no protocol-namespace Response element; the
        // status code is not checked.
        assertEquals(0, parse(other.body()).getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:protocol", "Response").getLength(),
                "an artifact resolves only for the client it was issued to");
        HttpResponse<String> resolved = server.send(HttpRequest.newBuilder(URI.create(server.url(SAML + "/resolve")))
                .header("Content-Type", "text/xml").POST(HttpRequest.BodyPublishers.ofString(resolve)));
        assertEquals(200, resolved.statusCode(), resolved.body());
        Document artifactResponse = parse(resolved.body());
        assertEquals("art-1", ((Element) artifactResponse.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:protocol", "Response")
                .item(0)).getAttribute("InResponseTo"));
        assertEquals("admin", text(artifactResponse, "NameID"));
        // A second resolve by the right client finds nothing, so the artifact works once.
        HttpResponse<String> again = server.send(HttpRequest.newBuilder(URI.create(server.url(SAML + "/resolve")))
                .header("Content-Type", "text/xml").POST(HttpRequest.BodyPublishers.ofString(resolve)));
        assertEquals(0, parse(again.body()).getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:protocol", "Response").getLength(),
                "an artifact resolves once");

        String ecp = soap(authnRequest("ecp-1").replace(">saml-sp<", ">saml-art<"));
        HttpResponse<String> unauthorized = server.send(HttpRequest.newBuilder(URI.create(server.url(SAML)))
                .header("Content-Type", "text/xml").POST(HttpRequest.BodyPublishers.ofString(ecp)));
        // Without credentials the ECP request is refused with 401. Basic credentials admin:admin
        // then log in without any form.
        assertEquals(401, unauthorized.statusCode());
        HttpResponse<String> ecpResponse = server.send(HttpRequest.newBuilder(URI.create(server.url(SAML)))
                .header("Content-Type", "text/xml").header("Authorization", "Basic " + Base64.getEncoder()
                        .encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8)))
                .POST(HttpRequest.BodyPublishers.ofString(ecp)));
        assertEquals(200, ecpResponse.statusCode(), ecpResponse.body());
        assertEquals("admin", text(parse(ecpResponse.body()), "NameID"));
    }

    /**
     * Makes master a SAML broker of a new realm, idp-b. idp-b's client broker-a encrypts
     * assertions to master's RSA-OAEP key and signs with its own realm key, which master checks
     * with the certificate from idp-b's descriptor. Bob's email and names reach master through
     * idp-b's property mappers and master's attribute mappers.
     */
    @Test
    void realmBrokersToAnotherRealmOverSamlWithAnEncryptedAssertion() throws Exception {
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"idp-b\",\"enabled\":true}").statusCode());
        assertEquals(201, server.admin("POST", "/admin/realms/idp-b/users", "{\"username\":\"bob\",\"enabled\":true,"
                + "\"email\":\"bob@example.com\",\"emailVerified\":true,\"firstName\":\"Bob\",\"lastName\":\"Builder\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"bob-pass\",\"temporary\":false}]}").statusCode());
        // Master's broker endpoint is both broker-a's redirect URI and the Destination of idp-b's
        // Responses. With "/clients/sp1" added, it is broker-a's POST ACS for idp-initiated login.
        String endpoint = server.url("/realms/master/broker/b-saml/endpoint");
        String encryptionCertificate = null;
        // The loop keeps the certificate of the last RSA-OAEP key listed; the test needs at least
        // one, as asserted below.
        for (JsonNode key : JSON.readTree(server.admin("GET", "/admin/realms/master/keys", null).body()).get("keys")) {
            if ("RSA-OAEP".equals(key.path("algorithm").asText())) {
                encryptionCertificate = key.path("certificate").asText();
            }
        }
        assertNotNull(encryptionCertificate);
        assertEquals(201, server.admin("POST", "/admin/realms/idp-b/clients", "{\"clientId\":\"broker-a\",\"protocol\":\"saml\","
                + "\"redirectUris\":[\"" + endpoint + "\"],\"attributes\":{\"saml.client.signature\":\"false\",\"saml.server.signature\":\"true\","
                + "\"saml_name_id_format\":\"username\",\"saml_force_name_id_format\":\"true\",\"saml.encrypt\":\"true\","
                + "\"saml.encryption.certificate\":\"" + encryptionCertificate + "\",\"saml_idp_initiated_sso_url_name\":\"to-a\","
                + "\"saml_assertion_consumer_url_post\":\"" + endpoint + "/clients/sp1\"},"
                + "\"protocolMappers\":[{\"name\":\"email\",\"protocol\":\"saml\",\"protocolMapper\":\"saml-user-property-mapper\","
                + "\"config\":{\"user.attribute\":\"email\",\"attribute.name\":\"email\"}},"
                + "{\"name\":\"first\",\"protocol\":\"saml\",\"protocolMapper\":\"saml-user-property-mapper\","
                + "\"config\":{\"user.attribute\":\"firstName\",\"attribute.name\":\"first\"}},"
                + "{\"name\":\"last\",\"protocol\":\"saml\",\"protocolMapper\":\"saml-user-property-mapper\","
                + "\"config\":{\"user.attribute\":\"lastName\",\"attribute.name\":\"last\"}}]}").statusCode());
        String certificate = parse(get(browser(), "/realms/idp-b/protocol/saml/descriptor").body())
                .getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "X509Certificate").item(0).getTextContent();
        // Master's entityId toward idp-b is "broker-a", so the AuthnRequests it sends name that
        // client as Issuer.
        HttpResponse<String> idp = server.admin("POST", "/admin/realms/master/identity-provider/instances", "{\"alias\":\"b-saml\","
                + "\"providerId\":\"saml\",\"enabled\":true,\"config\":{\"singleSignOnServiceUrl\":\""
                + server.url("/realms/idp-b/protocol/saml") + "\",\"entityId\":\"broker-a\",\"postBindingResponse\":\"true\","
                + "\"validateSignature\":\"true\",\"wantAssertionsEncrypted\":\"true\",\"signingCertificate\":\"" + certificate + "\"}}");
        assertEquals(201, idp.statusCode(), idp.body());
        assertEquals(201, server.admin("POST", "/admin/realms/master/identity-provider/instances/b-saml/mappers", "{\"name\":\"mail\","
                + "\"identityProviderAlias\":\"b-saml\",\"identityProviderMapper\":\"saml-user-attribute-idp-mapper\","
                + "\"config\":{\"syncMode\":\"INHERIT\",\"attribute.name\":\"email\",\"user.attribute\":\"email\"}}").statusCode());
        for (String[] names : new String[][] {{"first", "firstName"}, {"last", "lastName"}}) {
            assertEquals(201, server.admin("POST", "/admin/realms/master/identity-provider/instances/b-saml/mappers", "{\"name\":\"" + names[0]
                    + "\",\"identityProviderAlias\":\"b-saml\",\"identityProviderMapper\":\"saml-user-attribute-idp-mapper\","
                    + "\"config\":{\"syncMode\":\"INHERIT\",\"attribute.name\":\"" + names[0] + "\",\"user.attribute\":\"" + names[1] + "\"}}")
                    .statusCode());
        }
        // the review of the brokered profile is the first broker login flow's business, not the SAML broker's: off here
        for (JsonNode execution : JSON.readTree(server.admin("GET", "/admin/realms/master/authentication/flows/first%20broker%20login/executions",
                null).body())) {
            if ("idp-review-profile".equals(execution.path("providerId").asText())) {
                String configId = execution.path("authenticationConfig").asText();
                assertEquals(204, server.admin("PUT", "/admin/realms/master/authentication/config/" + configId, "{\"id\":\"" + configId
                        + "\",\"alias\":\"review profile config\",\"config\":{\"update.profile.on.first.login\":\"off\"}}").statusCode());
            }
        }
        // The broker's own SP metadata must present the same entityId that idp-b knows as a
        // clientId.
        Document spDescriptor = parse(get(browser(), "/realms/master/broker/b-saml/endpoint/descriptor").body());
        assertEquals("broker-a", spDescriptor.getDocumentElement().getAttribute("entityID"));

        HttpClient browser = browser();
        // Opening sp1 without a session shows master's login page, which links to the b-saml
        // broker login. The link's "&amp;" is unescaped before it is followed.
        HttpResponse<String> page = get(browser, SAML + "/clients/sp1");
        Matcher link = Pattern.compile("href=\"([^\"]*/broker/b-saml/login[^\"]*)\"").matcher(page.body());
        assertTrue(link.find(), page.body());
        HttpResponse<String> toIdp = get(browser, link.group(1).replace("&amp;", "&"));
        assertEquals(302, toIdp.statusCode(), toIdp.body());
        // The broker redirects to idp-b with a deflated AuthnRequest naming broker-a and master's
        // endpoint.
        String authnRequest = RedirectBindingUtil.base64DeflateDecode(param(toIdp.headers().firstValue("Location").orElseThrow(), "SAMLRequest"));
        assertTrue(authnRequest.contains(">broker-a<") && authnRequest.contains(endpoint), authnRequest);
        HttpResponse<String> idpLogin = get(browser, toIdp.headers().firstValue("Location").orElseThrow());
        HttpResponse<String> idpAnswer = post(browser, formAction(idpLogin.body()), "username=bob&password=bob-pass");
        assertTrue(idpAnswer.body().contains("ACTION=\"" + endpoint + "\""), idpAnswer.body());
        String idpResponse = new String(Base64.getDecoder().decode(hidden(idpAnswer.body(), "SAMLResponse")), StandardCharsets.UTF_8);
        // The Response from idp-b holds the assertion only in encrypted form, so the username
        // never appears in plain text.
        assertTrue(idpResponse.contains("EncryptedAssertion") && !idpResponse.contains(">bob<"), "the assertion is encrypted for the broker");
        HttpResponse<String> back = post(browser, endpoint, "SAMLResponse=" + enc(hidden(idpAnswer.body(), "SAMLResponse"))
                + "&RelayState=" + enc(hidden(idpAnswer.body(), "RelayState")));
        String html = back.body();
        // Up to five redirects are followed after the broker endpoint accepts the Response. html
        // keeps the last body, which must be the auto-post form to sp1's ACS.
        for (int i = 0; i < 5 && back.statusCode() == 302; i++) {
            back = get(browser, back.headers().firstValue("Location").orElseThrow());
            html = back.body();
        }
        assertTrue(html.contains("ACTION=\"" + ACS + "\""), html);
        Document response = parse(new String(Base64.getDecoder().decode(hidden(html, "SAMLResponse")), StandardCharsets.UTF_8));
        assertEquals("bob", text(response, "NameID"));
        JsonNode users = JSON.readTree(server.admin("GET", "/admin/realms/master/users?username=bob&exact=true", null).body());
        // The email in master comes from idp-b's Response through the "mail" mapper, with profile
        // review switched off above.
        assertEquals("bob@example.com", users.get(0).get("email").asText());

        // IdP-initiated: realm B's unsolicited Response to the broker endpoint of the client sp1 logs bob in to it
        HttpClient other = browser();
        // A separate client with no session at master starts login at idp-b. broker-a's
        // idp-initiated name "to-a" makes idp-b post an unsolicited Response to the broker
        // endpoint for sp1.
        HttpResponse<String> atB = get(other, "/realms/idp-b/protocol/saml/clients/to-a");
        HttpResponse<String> unsolicited = post(other, formAction(atB.body()), "username=bob&password=bob-pass");
        assertTrue(unsolicited.body().contains("ACTION=\"" + endpoint + "/clients/sp1\""), unsolicited.body());
        HttpResponse<String> toSp = post(other, endpoint + "/clients/sp1", "SAMLResponse=" + enc(hidden(unsolicited.body(), "SAMLResponse")));
        // The same five-redirect cap applies before the final form to saml-sp's ACS is checked.
        for (int i = 0; i < 5 && toSp.statusCode() == 302; i++) {
            toSp = get(other, toSp.headers().firstValue("Location").orElseThrow());
        }
        assertTrue(toSp.body().contains("ACTION=\"" + ACS + "\""), toSp.body());
        assertEquals("bob", text(parse(new String(Base64.getDecoder().decode(hidden(toSp.body(), "SAMLResponse")),
                StandardCharsets.UTF_8)), "NameID"));
    }

    /**
     * A SOAP 1.1 envelope with no header, used for both ArtifactResolve and ECP.
     */
    private static String soap(String message) {
        return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + message + "</soap:Body></soap:Envelope>";
    }

    /**
     * An unsigned AuthnRequest from saml-sp asking for the POST binding to ACS. Callers change the
     * Issuer by replacing ">saml-sp<" and insert attributes by replacing "Version="; each occurs
     * once in this text.
     */
    private static String authnRequest(String id) {
        return "<samlp:AuthnRequest xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" "
                + "ID=\"" + id + "\" Version=\"2.0\" IssueInstant=\"2026-01-01T00:00:00Z\" AssertionConsumerServiceURL=\"" + ACS + "\" "
                + "ProtocolBinding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\"><saml:Issuer>saml-sp</saml:Issuer></samlp:AuthnRequest>";
    }

    /**
     * The result is a redirect-binding query signed with the SP's private key using RSA-SHA256.
     * Callers pass null for relayState when none is needed.
     */
    private static String signedQuery(String param, String xml, String relayState) {
        return RedirectBindingUtil.buildQuery(param, xml, relayState, spKeys.getPrivate(), SignatureAlgorithm.RSA_SHA256);
    }

    /**
     * Reads the first X509Certificate of the realm's descriptor through a fresh client and decodes
     * the base64 DER into an X.509 certificate.
     */
    private static X509Certificate descriptorCertificate() throws Exception {
        String encoded = parse(get(browser(), SAML + "/descriptor").body())
                .getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "X509Certificate").item(0).getTextContent();
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(encoded)));
    }

    // the element's own enveloped signature (a direct ds:Signature child) with the JDK's XML DSig
    private static boolean verify(Element element, X509Certificate certificate) throws Exception {
        // Marks "ID" as an ID-typed attribute, so the signature's same-document reference can
        // resolve to this element. The parser has no schema to declare it, and without this the
        // reference cannot be dereferenced.
        element.setIdAttribute("ID", true);
        Element signature = null;
        // Only direct children are scanned, so verifying the Response root does not pick up the
        // Assertion's nested Signature. If several match, the last wins.
        for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if ("Signature".equals(n.getLocalName())) {
                signature = (Element) n;
            }
        }
        assertNotNull(signature, "signed");
        // The public key is given as the key to validate with. The KeyInfo inside the signature is
        // not used to choose the key.
        DOMValidateContext context = new DOMValidateContext(certificate.getPublicKey(), signature);
        XMLSignature xmlSignature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
        return xmlSignature.validate(context);
    }

    /**
     * Namespace awareness is needed: without it, getElementsByTagNameNS and getLocalName, used
     * throughout, would find nothing.
     */
    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static String text(Document document, String localName) {
        // Takes the first element of that local name in the assertion namespace. A missing element
        // makes item(0) null and the call fail, failing the test.
        return document.getElementsByTagNameNS("urn:oasis:names:tc:SAML:2.0:assertion", localName).item(0).getTextContent();
    }

    /**
     * Returns the first field with the given name, or null when there is none; tests then
     * assertNotNull. Only "&amp;" and "&quot;" are unescaped, enough for the base64 values and the
     * relay states used here.
     */
    private static String hidden(String html, String name) {
        Matcher matcher = HIDDEN.matcher(html);
        while (matcher.find()) {
            if (matcher.group(1).equals(name)) {
                return matcher.group(2).replace("&amp;", "&").replace("&quot;", "\"");
            }
        }
        return null;
    }

    /**
     * Fails the test with the page in the message when no login form is present. Otherwise it
     * returns the action with "&amp;" unescaped, ready for post().
     */
    private static String formAction(String html) {
        Matcher matcher = FORM_ACTION.matcher(html);
        assertTrue(matcher.find(), html);
        return matcher.group(1).replace("&amp;", "&");
    }

    private static HttpResponse<String> get(HttpClient browser, String pathOrUrl) throws Exception {
        // Absolute URLs, such as redirect Locations, are used as given; paths are resolved against
        // the server. The tests read 302 responses and their Location headers themselves.
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.url(pathOrUrl);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The body is sent as given, so callers must URL-encode values, as they do with enc().
     */
    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
