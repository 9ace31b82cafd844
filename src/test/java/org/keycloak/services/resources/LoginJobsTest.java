/*
 * Runs the browser login of the account-console client end to end, against a server whose master
 * realm has an "admin" user with password "admin". Each flow uses a client from browser(), so
 * cookies set by the login page go back with the form post and later requests. authUrl builds an
 * authorization request whose S256 challenge comes from the fixed VERIFIER, and exchange later
 * sends that same verifier to the token endpoint. formAction pulls the form target out of each
 * rendered page, and get and post send through the given client; redirects come back as 302
 * answers instead of being followed. Further tests cover refusals of bad requests, a new realm's
 * login theme and its resource URLs.
 */
package org.keycloak.services.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.param;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The browser login (authorization code flow with PKCE) of the account console client, the themes of its login page
 * (the realm's loginTheme) and their static resources, and the welcome page, through the running server.
 */
class LoginJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Captures the action attribute of the login form; formAction undoes the HTML escaping of "&"
     * in it.
     */
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"kc-form-login\" action=\"([^\"]+)\"");
    /**
     * Shared PKCE verifier: authUrl hashes it into the challenge, and exchange sends it as is, so
     * the two always match.
     */
    private static final String VERIFIER = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk-login-jobs";

    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        // Started with defaults; the tests log in as admin/admin.
        server = KeycloakServer.start(Files.createTempDirectory("kc-login"));
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void browserLoginIssuesCodeThenTokensAndKeepsSso() throws Exception {
        // This one client carries the session cookies through every step below, which ties the
        // form posts and the later SSO request to the same login.
        HttpClient browser = browser();
        String redirectUri = server.url("/realms/master/account/");
        // The state "st-1" must come back unchanged on the final redirect.
        HttpResponse<String> page = get(browser, authUrl("master", redirectUri, "st-1"));
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("name=\"password\""), page.body());
        // Stylesheet path of the default login theme.
        assertTrue(page.body().contains("/login/keycloak.v2/css/styles.css"));

        // A wrong password re-renders the page with 200 and keeps the entered username. The next
        // post takes its action from this re-rendered page rather than from the first one.
        HttpResponse<String> wrong = post(browser, formAction(page.body()), "username=admin&password=wrong");
        assertEquals(200, wrong.statusCode());
        assertTrue(wrong.body().contains("Invalid username or password."));
        assertTrue(wrong.body().contains("value=\"admin\""));

        HttpResponse<String> login = post(browser, formAction(wrong.body()), "username=admin&password=admin");
        // A successful login answers 302 to the redirect URI, with code, state and session_state
        // in the query.
        assertEquals(302, login.statusCode(), login.body());
        String location = login.headers().firstValue("Location").orElseThrow();
        assertTrue(location.startsWith(redirectUri + "?"), location);
        assertTrue(location.contains("state=st-1"));
        String code = param(location, "code");

        // Trades the code, sending the same redirect URI and the verifier whose hash was sent as
        // the challenge.
        HttpResponse<String> tokens = exchange(code, redirectUri, VERIFIER);
        assertEquals(200, tokens.statusCode(), tokens.body());
        JsonNode body = JSON.readTree(tokens.body());
        assertNotNull(body.get("access_token"));
        assertNotNull(body.get("refresh_token"));
        String idToken = body.get("id_token").asText();
        // The id token is a JWT: splitting at dots gives header, payload and signature, so element
        // 1 is the base64url payload, read here as JSON without checking the signature. For
        // example, "h.p.s" gives "p".
        JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]));
        // The nonce "n-1" sent by authUrl is echoed in the id token.
        assertEquals("n-1", claims.get("nonce").asText());
        // The sid claim equals the session_state given on the redirect.
        assertEquals(param(location, "session_state"), claims.get("sid").asText());

        // A code works only once: the second exchange gets 400 invalid_grant.
        HttpResponse<String> reused = exchange(code, redirectUri, VERIFIER);
        assertEquals(400, reused.statusCode());
        assertEquals("invalid_grant", JSON.readTree(reused.body()).get("error").asText());

        // The same client still holds the session cookie, so a new authorization request is
        // answered at once with a 302 carrying a code, without a login page.
        HttpResponse<String> sso = get(browser, authUrl("master", redirectUri, "st-2"));
        assertEquals(302, sso.statusCode());
        String ssoLocation = sso.headers().firstValue("Location").orElseThrow();
        assertTrue(ssoLocation.contains("state=st-2") && ssoLocation.contains("code="), ssoLocation);
    }

    @Test
    void promptNoneWithPendingRequiredActionAnswersLoginRequired() throws Exception {
        String admin = adminToken();
        HttpResponse<String> created = server.send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/users")))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"username\":\"carol\",\"enabled\":true,\"email\":\"carol@example.com\","
                        + "\"firstName\":\"Carol\",\"lastName\":\"Baker\",\"credentials\":[{\"type\":\"password\","
                        + "\"value\":\"carol-pw\",\"temporary\":false}]}")));
        assertEquals(201, created.statusCode(), created.body());
        // The Location of a created user is that user's admin URL, used below for the PUT.
        String user = created.headers().firstValue("Location").orElseThrow();
        HttpClient browser = browser();
        String redirectUri = server.url("/realms/master/account/");
        // Logs carol in with a new client to open a browser session for her.
        HttpResponse<String> page = get(browser, authUrl("master", redirectUri, "p-1"));
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=carol&password=carol-pw");
        assertEquals(302, login.statusCode(), login.body());

        // Adds UPDATE_PASSWORD as a pending required action while carol's session is still live.
        HttpResponse<String> updated = server.send(HttpRequest.newBuilder(URI.create(user))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .PUT(HttpRequest.BodyPublishers.ofString("{\"requiredActions\":[\"UPDATE_PASSWORD\"]}")));
        assertEquals(204, updated.statusCode(), updated.body());
        // prompt=none forbids showing any page. With an action pending, the request cannot
        // complete silently, so the server redirects with error login_required and keeps the state
        // "p-2".
        HttpResponse<String> silent = get(browser, authUrl("master", redirectUri, "p-2") + "&prompt=none");
        assertEquals(302, silent.statusCode(), silent.body());
        String location = silent.headers().firstValue("Location").orElseThrow();
        assertEquals("login_required", param(location, "error"));
        assertEquals("p-2", param(location, "state"));
    }

    @Test
    void badRequestsAreRefused() throws Exception {
        HttpClient browser = browser();
        // A redirect URI not registered for the client gets a 400 error page instead of a redirect
        // to that URI.
        HttpResponse<String> badRedirect = get(browser, authUrl("master", "http://evil.example.com/cb", "s"));
        assertEquals(400, badRedirect.statusCode());
        assertTrue(badRedirect.body().contains("Invalid parameter: redirect_uri"), badRedirect.body());

        HttpResponse<String> unknownClient = get(browser, "/realms/master/protocol/openid-connect/auth?client_id=nope&response_type=code");
        assertEquals(400, unknownClient.statusCode());
        assertTrue(unknownClient.body().contains("Client not found."));

        String redirectUri = server.url("/realms/master/account/");
        // A request with no code_challenge is refused for this client, and the error goes back to
        // the registered redirect URI as invalid_request, with the state.
        HttpResponse<String> noPkce = get(browser, "/realms/master/protocol/openid-connect/auth?client_id=account-console"
                + "&response_type=code&redirect_uri=" + enc(redirectUri) + "&state=s3");
        assertEquals(302, noPkce.statusCode());
        String location = noPkce.headers().firstValue("Location").orElseThrow();
        assertEquals("invalid_request", param(location, "error"));
        assertEquals("s3", param(location, "state"));

        HttpResponse<String> page = get(browser, authUrl("master", redirectUri, "s4"));
        HttpResponse<String> login = post(browser, formAction(page.body()), "username=admin&password=admin");
        String code = param(login.headers().firstValue("Location").orElseThrow(), "code");
        // The code was issued for the account URI, so a token request naming another redirect URI
        // gets invalid_grant.
        HttpResponse<String> wrongRedirect = exchange(code, server.url("/realms/master/account/other"), VERIFIER);
        assertEquals("invalid_grant", JSON.readTree(wrongRedirect.body()).get("error").asText());

        // The page and the post go through two separate clients, so the post carries none of the
        // cookies the page set and is refused with 400 "Cookie not found.".
        HttpResponse<String> page2 = get(browser(), authUrl("master", redirectUri, "s5"));
        HttpResponse<String> noCookie = post(browser(), formAction(page2.body()), "username=admin&password=admin");
        assertEquals(400, noCookie.statusCode());
        assertTrue(noCookie.body().contains("Cookie not found."));
    }

    @Test
    void realmLoginThemeAndThemeResources() throws Exception {
        String admin = adminToken();
        // Creates a realm whose loginTheme names a custom theme; its login page is checked below.
        HttpResponse<String> created = server.send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms")))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"realm\":\"olvid-demo\",\"enabled\":true,\"loginTheme\":\"olvid\"}")));
        assertEquals(201, created.statusCode(), created.body());

        HttpResponse<String> page = get(browser(), authUrl("olvid-demo", server.url("/realms/olvid-demo/account/"), "o"));
        assertEquals(200, page.statusCode(), page.body());
        // Theme resources are served under /resources/<version>/login/<theme>/..., and the whole
        // server-relative path is captured.
        Matcher css = Pattern.compile("href=\"(/resources/[^\"]+/login/olvid/css/olvid\\.css)\"").matcher(page.body());
        assertTrue(css.find(), page.body());
        assertTrue(page.body().contains("/login/olvid/img/olvid-logo.png"));
        assertTrue(page.body().contains("Sign in with Olvid"));

        // The stylesheet is fetched at the href exactly as found in the page.
        HttpResponse<String> stylesheet = get(browser(), css.group(1));
        assertEquals(200, stylesheet.statusCode());
        assertTrue(stylesheet.headers().firstValue("Content-Type").orElseThrow().startsWith("text/css"));
        assertTrue(stylesheet.headers().firstValue("Cache-Control").orElseThrow().contains("max-age="));
        assertTrue(stylesheet.body().contains(".olvid"));
        // Splitting "/resources/v1/login/x/css/a.css" at "/" gives "", "resources", "v1", ..., so
        // index 2 is the version segment.
        String version = css.group(1).split("/")[2];
        // Another file name in the same theme path is served too, while a missing file or an
        // unknown theme name gets 404.
        assertEquals(200, get(browser(), "/resources/" + version + "/login/olvid/css/styles.css").statusCode());
        assertEquals(404, get(browser(), "/resources/" + version + "/login/olvid/css/missing.css").statusCode());
        assertEquals(404, get(browser(), "/resources/" + version + "/login/no-such-theme/css/olvid.css").statusCode());

        HttpResponse<String> welcome = get(browser(), "/");
        assertEquals(200, welcome.statusCode());
        assertTrue(welcome.body().contains("Welcome to Keycloak"));
    }

    /**
     * The challenge is the base64url encoding, without padding, of the SHA-256 of the verifier's
     * ASCII bytes (the S256 method). The client is always account-console, with scope openid and
     * nonce "n-1"; state and redirect URI are URL-encoded. It returns a server-relative path,
     * which get resolves.
     */
    private static String authUrl(String realm, String redirectUri, String state) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(VERIFIER.getBytes(StandardCharsets.US_ASCII));
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        return "/realms/" + realm + "/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&scope=openid&nonce=n-1&state=" + enc(state) + "&redirect_uri=" + enc(redirectUri)
                + "&code_challenge=" + challenge + "&code_challenge_method=S256";
    }

    /**
     * Trades a code at master's token endpoint as account-console, with no client secret; code,
     * redirect URI and verifier are all URL-encoded.
     */
    private static HttpResponse<String> exchange(String code, String redirectUri, String verifier) throws Exception {
        String form = "grant_type=authorization_code&client_id=account-console&code=" + enc(code) + "&redirect_uri="
                + enc(redirectUri) + "&code_verifier=" + enc(verifier);
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/master/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * Password grant for admin/admin through admin-cli; fails the test unless it answers 200.
     */
    private static String adminToken() throws Exception {
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Turns "&amp;" back into "&", e.g. "...?x=1&amp;y=2" becomes "...?x=1&y=2". Fails the test
     * when the page has no login form or its action is empty.
     */
    private static String formAction(String html) {
        Matcher matcher = FORM_ACTION.matcher(html);
        assertTrue(matcher.find(), html);
        String action = matcher.group(1).replace("&amp;", "&");
        assertFalse(action.isEmpty());
        return action;
    }

    private static HttpResponse<String> get(HttpClient browser, String pathOrUrl) throws Exception {
        // A value starting with "http" is taken as an absolute URL, such as a redirect Location;
        // anything else is a path that server.url makes absolute.
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.url(pathOrUrl);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The url is passed straight to URI.create and must already be absolute, as the form actions
     * are.
     */
    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
