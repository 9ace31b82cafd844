/*
 * Starts a real server from a temporary home whose config selects the haproxy X.509 lookup reading
 * the SSL_CLIENT_CERT header, and creates a brute-force-protected realm with a failure factor of
 * 2. login walks a PKCE authorization request to the login page, scrapes the form action and posts
 * credentials with a fresh cookie-keeping client. Lockout status is read and cleared through the
 * server's admin helper. Certificates come from keytool on each call and travel as single-line
 * base64 DER in the header, both for an X.509 browser flow in a second realm and for
 * certificate-bound tokens. The server and the brute realm are shared by all tests, so each test
 * uses its own usernames.
 */
package org.keycloak.services.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.enc;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Brute force detection through the running server: the browser login locks the user out after the failure factor,
 * and the admin attack-detection endpoints show and clear the failures. Also the browser login with the X.509 client
 * certificate that a proxy forwards in a header (the server's x509cert-lookup provider is haproxy), and the tokens
 * bound to that certificate.
 */
class BruteForceJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Captures the action URL of the first form that carries an id attribute. The captured value
     * is HTML-escaped, so callers turn &amp; back into & before requesting it.
     */
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"[^\"]+\" action=\"([^\"]+)\"");
    /**
     * Only the S256 challenge of this verifier is ever sent, since no test exchanges the
     * authorization code.
     */
    private static final String VERIFIER = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk-brute-force";
    private static final String REALM = "brute";
    /**
     * This must equal the header name written into keycloak.conf, or the lookup provider would not
     * find the certificate.
     */
    private static final String CERT_HEADER = "SSL_CLIENT_CERT";

    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("kc-brute-force");
        Files.createDirectories(home.resolve("conf"));
        // The first setting selects the haproxy lookup, and the second tells it which request
        // header holds the client certificate.
        Files.writeString(home.resolve("conf/keycloak.conf"), "spi-x509cert-lookup--provider=haproxy\n"
                + "spi-x509cert-lookup--haproxy--ssl-client-cert=" + CERT_HEADER + "\n");
        server = KeycloakServer.start(home);
        // With failureFactor 2 the second wrong password locks the user. The 300 s wait increment
        // keeps the lock in place for the rest of the test. The 1 ms quick-login window keeps
        // back-to-back failures from tripping the quick-login check.
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"" + REALM + "\",\"enabled\":true,"
                + "\"bruteForceProtected\":true,\"failureFactor\":2,\"waitIncrementSeconds\":300,"
                + "\"maxFailureWaitSeconds\":900,\"quickLoginCheckMilliSeconds\":1}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        // server stays null if start failed before assigning it.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void lockoutAfterFailureFactorThenClearedByAdmin() throws Exception {
        String id = createUser("dave", "Dave-pw123");
        // A first wrong password only re-renders the login page with 200, not a redirect.
        assertEquals(200, login("dave", "wrong-1").statusCode());
        HttpResponse<String> second = login("dave", "wrong-2");
        assertTrue(second.body().contains("Invalid username or password."), second.body());

        // Once locked, even the right password gets 200 and the same generic error as a wrong one.
        HttpResponse<String> locked = login("dave", "Dave-pw123");
        assertEquals(200, locked.statusCode());
        assertTrue(locked.body().contains("Invalid username or password."), locked.body());
        // The status must count 2 failures, show the user disabled and record a real client IP,
        // not "n/a".
        JsonNode status = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).body());
        assertEquals(2, status.get("numFailures").asInt());
        assertTrue(status.get("disabled").asBoolean());
        assertFalse(status.get("lastIPFailure").asText().equals("n/a"));
        // With exact=true, the ui-ext search returns an array whose first entry carries the same
        // failure count.
        JsonNode listed = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/ui-ext/brute-force-user?username=dave&exact=true", null).body());
        assertEquals(2, listed.get(0).get("bruteForceStatus").get("numFailures").asInt());

        // Clearing returns 204, resets the count and disabled flag, and a correct login then gets
        // 302 because the client does not follow redirects.
        assertEquals(204, server.admin("DELETE", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).statusCode());
        status = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).body());
        assertEquals(0, status.get("numFailures").asInt());
        assertFalse(status.get("disabled").asBoolean());
        assertEquals(302, login("dave", "Dave-pw123").statusCode());
    }

    @Test
    void x509CertificateFromProxyHeaderLogsInAfterConfirmation() throws Exception {
        // Builds, in a separate realm "certs", a top-level basic flow holding one X.509 username
        // form and binds it as the browser flow.
        String certs = "/admin/realms/certs";
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"certs\",\"enabled\":true}").statusCode());
        assertEquals(201, server.admin("POST", certs + "/users", "{\"username\":\"erin\",\"enabled\":true}").statusCode());
        assertEquals(201, server.admin("POST", certs + "/authentication/flows", "{\"alias\":\"x509-browser\","
                + "\"providerId\":\"basic-flow\",\"topLevel\":true,\"builtIn\":false}").statusCode());
        assertEquals(201, server.admin("POST", certs + "/authentication/flows/x509-browser/executions/execution",
                "{\"provider\":\"auth-x509-client-username-form\"}").statusCode());
        // The flow has just one execution, so index 0 is it. The whole representation is sent back
        // with only requirement changed to REQUIRED.
        JsonNode execution = JSON.readTree(server.admin("GET", certs + "/authentication/flows/x509-browser/executions", null).body()).get(0);
        ((ObjectNode) execution).put("requirement", "REQUIRED");
        assertEquals(204, server.admin("PUT", certs + "/authentication/flows/x509-browser/executions", execution.toString()).statusCode());
        // Mapping the subject's common name to the username makes a certificate with CN=erin
        // resolve to user erin.
        assertEquals(201, server.admin("POST", certs + "/authentication/executions/" + execution.get("id").asText() + "/config",
                "{\"alias\":\"x509-cn\",\"config\":{\"x509-cert-auth.mapping-source-selection\":\"Subject's Common Name\"}}")
                .statusCode());
        assertEquals(204, server.admin("PUT", certs, "{\"browserFlow\":\"x509-browser\"}").statusCode());

        // The cookie manager carries the authentication session from the GET to the confirmation
        // POST.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        String certificate = certificate("CN=erin,O=Test");
        // With the certificate header present, the first page is a confirmation showing the
        // subject DN and the mapped username, not a password form.
        HttpResponse<String> confirm = browser.send(HttpRequest.newBuilder(URI.create(server.url(authUrl("certs"))))
                .header(CERT_HEADER, certificate).GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, confirm.statusCode(), confirm.body());
        assertTrue(confirm.body().contains("CN=erin,O=Test") && confirm.body().contains("id=\"username\">erin<"), confirm.body());
        Matcher action = FORM_ACTION.matcher(confirm.body());
        assertTrue(action.find());
        // The header is needed again on the POST. Submitting login= confirms, and the 302 Location
        // must carry an authorization code.
        HttpResponse<String> done = browser.send(HttpRequest.newBuilder(URI.create(action.group(1).replace("&amp;", "&")))
                .header("Content-Type", "application/x-www-form-urlencoded").header(CERT_HEADER, certificate)
                .POST(HttpRequest.BodyPublishers.ofString("login=")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(302, done.statusCode(), done.body());
        assertTrue(done.headers().firstValue("Location").orElseThrow().contains("code="));
    }

    @Test
    void certificateBoundTokensCarryTheThumbprintOfTheProxiedCertificate() throws Exception {
        createUser("holder", "Holder-pw123");
        // The client allows the password grant and turns on certificate-bound access tokens
        // through the attribute.
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/clients", "{\"clientId\":\"hok\",\"secret\":\"hok-secret\","
                + "\"directAccessGrantsEnabled\":true,\"attributes\":{\"tls.client.certificate.bound.access.tokens\":\"true\"}}")
                .statusCode());
        String certificate = certificate("CN=hok,O=Test");
        String tokenUrl = "/realms/" + REALM + "/protocol/openid-connect/token";
        String password = "grant_type=password&client_id=hok&client_secret=hok-secret&scope=openid&username=holder&password=Holder-pw123";
        // Without the header the password grant fails with 400 invalid_request.
        HttpResponse<String> missing = form(tokenUrl, password, null);
        assertEquals(400, missing.statusCode());
        assertEquals("invalid_request", JSON.readTree(missing.body()).get("error").asText());

        JsonNode tokens = JSON.readTree(form(tokenUrl, password, certificate).body());
        String accessToken = tokens.get("access_token").asText();
        // The thumbprint is SHA-256 over the DER bytes decoded from the header value, then
        // base64url without padding. It must equal the cnf x5t#S256 claim in the JWT payload, the
        // second dot-separated segment.
        byte[] thumbprint = MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(certificate));
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(thumbprint), JSON.readTree(Base64.getUrlDecoder()
                .decode(accessToken.split("\\.")[1])).get("cnf").get("x5t#S256").asText());
        // Refreshing with a different certificate, CN=other, fails with 400 unauthorized_client.
        HttpResponse<String> refresh = form(tokenUrl, "grant_type=refresh_token&client_id=hok&client_secret=hok-secret&refresh_token="
                + tokens.get("refresh_token").asText(), certificate("CN=other,O=Test"));
        assertEquals(400, refresh.statusCode());
        assertEquals("unauthorized_client", JSON.readTree(refresh.body()).get("error").asText());

        // header() adds to this builder. copy() is sent first, so the 401 request lacks the
        // certificate, and only the later request with the matching certificate gets 200.
        HttpRequest.Builder userInfo = HttpRequest.newBuilder(URI.create(server.url("/realms/" + REALM + "/protocol/openid-connect/userinfo")))
                .header("Authorization", "Bearer " + accessToken);
        assertEquals(401, server.send(userInfo.copy()).statusCode());
        assertEquals(200, server.send(userInfo.header(CERT_HEADER, certificate)).statusCode());
    }

    /**
     * A null certificate sends the form without the header, which the missing-certificate case
     * relies on.
     */
    private static HttpResponse<String> form(String path, String body, String certificate) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body));
        return server.send(certificate == null ? request : request.header(CERT_HEADER, certificate));
    }

    // a self-signed certificate made by keytool, as the base64 DER HAProxy forwards
    private static String certificate(String dname) throws Exception {
        // A new directory and key pair each call, so two calls with the same dname still yield
        // different certificates.
        Path dir = Files.createTempDirectory("kc-cert");
        // Uses the keytool of the JDK running the test.
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        String store = dir.resolve("client.p12").toString();
        // Generates an EC key pair with a self-signed certificate valid 2 days into a PKCS12
        // store. Exit code 0 is required.
        assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-alias", "client", "-keyalg", "EC", "-dname", dname,
                "-validity", "2", "-keystore", store, "-storepass", "changeit").inheritIO().start().waitFor());
        // -rfc exports PEM. Stdout is read fully before waitFor so the process cannot stall on a
        // full pipe.
        Process export = new ProcessBuilder(keytool, "-exportcert", "-rfc", "-alias", "client", "-keystore", store,
                "-storepass", "changeit").start();
        String pem = new String(export.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        assertEquals(0, export.waitFor());
        // Stripping the PEM armor and all whitespace leaves the single-line base64 of the DER
        // bytes.
        return pem.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "").replaceAll("\\s", "");
    }

    private static String createUser(String username, String password) throws Exception {
        // The password is non-temporary, so login is not held up by a password update.
        HttpResponse<String> created = server.admin("POST", "/admin/realms/" + REALM + "/users", "{\"username\":\"" + username
                + "\",\"enabled\":true,\"email\":\"" + username + "@example.com\",\"firstName\":\"F\",\"lastName\":\"L\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"" + password + "\",\"temporary\":false}]}");
        assertEquals(201, created.statusCode());
        // The new id is the last path segment of Location, e.g. ".../users/abc" gives "abc".
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    private static HttpResponse<String> login(String username, String password) throws Exception {
        // A fresh client per attempt, so every login starts its own authentication session with
        // its own cookies.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        HttpResponse<String> page = browser.send(HttpRequest.newBuilder(URI.create(server.url(authUrl(REALM)))).GET().build(),
                HttpResponse.BodyHandlers.ofString());
        Matcher action = FORM_ACTION.matcher(page.body());
        assertTrue(action.find(), page.body());
        // The response is returned unfollowed, since HttpClient does not follow redirects by
        // default. A successful login therefore shows as 302 and a failure as the re-rendered 200
        // page.
        return browser.send(HttpRequest.newBuilder(URI.create(action.group(1).replace("&amp;", "&")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("username=" + enc(username) + "&password=" + enc(password))).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static String authUrl(String realm) throws Exception {
        // The challenge is SHA-256 of the ASCII verifier, base64url-encoded without padding, as
        // S256 requires. The redirect URI is the realm's account page, URL-encoded.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(VERIFIER.getBytes(StandardCharsets.US_ASCII));
        return "/realms/" + realm + "/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&scope=openid&state=s&redirect_uri=" + enc(server.url("/realms/" + realm + "/account/"))
                + "&code_challenge=" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
                + "&code_challenge_method=S256";
    }
}
