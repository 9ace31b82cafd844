/*
 * Runs one server holding two realms and configures realm "app" to broker logins to realm "idp" of
 * the same server, then drives browser-like HTTP exchanges against it. The @BeforeAll setup
 * creates, once for all tests, the confidential client and user in "idp", and the public client,
 * identity provider and two attribute mappers in "app". The tests check the first and repeated
 * brokered login, the stored token of the external provider, logout started at either side,
 * admin-managed links and import from a discovery document. brokeredLogin walks the redirect chain
 * with a cookie-keeping client and returns the authorization code. The other helpers send single
 * form, JSON or bearer requests.
 */
package org.keycloak.broker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.param;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Identity brokering through the running server: realm "app" brokers to realm "idp" of the same server over
 * keycloak-oidc (code flow with PKCE, client secret, ID token checked with the JWKS of "idp").
 */
class BrokerJobsTest {

    /**
     * One shared mapper parses every JSON response and the decoded JWT payload in payload.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Captures the action URL of the login page's form; it matches only when the id attribute
     * comes directly before action, and the captured URL is still HTML-escaped.
     */
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"kc-form-login\" action=\"([^\"]+)\"");
    /**
     * Redirect URI registered for app-client; the code only compares Location headers against it
     * and reads code and state from them, never requesting it.
     */
    private static final String CALLBACK = "http://localhost:1/cb";

    /**
     * Assigned once in start, shared by every test and closed in stop, so users and sessions
     * created by one test stay visible to the others.
     */
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-broker"));
        // Admin token from the master realm, used for all setup calls below.
        String admin = adminToken();
        assertEquals(201, call(admin, "POST", "/admin/realms", "{\"realm\":\"idp\",\"enabled\":true}").statusCode());
        // The redirect URIs are the broker endpoint of "app" for alias realm-b and its
        // logout_response; both must match the alias created further down, or "idp" would refuse
        // to redirect back to "app" after login or logout.
        assertEquals(201, call(admin, "POST", "/admin/realms/idp/clients", "{\"clientId\":\"broker-app\",\"secret\":\"s3cret\","
                + "\"publicClient\":false,\"standardFlowEnabled\":true,\"attributes\":{\"post.logout.redirect.uris\":\"+\"},\"redirectUris\":[\""
                + server.url("/realms/app/broker/realm-b/endpoint") + "\",\"" + server.url("/realms/app/broker/realm-b/endpoint/logout_response")
                + "\"]}").statusCode());
        // The email and names set here are what the brokered user in "app" receives; the first
        // test checks the email.
        assertEquals(201, call(admin, "POST", "/admin/realms/idp/users", "{\"username\":\"alice\",\"enabled\":true,"
                + "\"email\":\"alice@example.com\",\"emailVerified\":true,\"firstName\":\"Alice\",\"lastName\":\"Liddell\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"alice-pw\",\"temporary\":false}]}").statusCode());

        assertEquals(201, call(admin, "POST", "/admin/realms", "{\"realm\":\"app\",\"enabled\":true}").statusCode());
        // Standard flow serves the brokered logins; direct access grants serve the password grant
        // used in the read-token test.
        assertEquals(201, call(admin, "POST", "/admin/realms/app/clients", "{\"clientId\":\"app-client\",\"publicClient\":true,"
                + "\"standardFlowEnabled\":true,\"directAccessGrantsEnabled\":true,\"attributes\":{\"post.logout.redirect.uris\":\"+\"},"
                + "\"redirectUris\":[\"" + CALLBACK + "\"]}").statusCode());
        // Issuer base of "idp"; every endpoint URL is built from it, and the issuer must equal the
        // iss value that "idp" writes into its tokens.
        String b = server.url("/realms/idp");
        // storeToken keeps the tokens from "idp" for the /broker/realm-b/token endpoint, and
        // addReadTokenRoleOnCreate grants that endpoint's role only to users created by brokering.
        // This is why the brokered user gets 200 there while the admin-created user in the
        // read-token test gets 403.
        assertEquals(201, call(admin, "POST", "/admin/realms/app/identity-provider/instances", "{\"alias\":\"realm-b\","
                + "\"providerId\":\"keycloak-oidc\",\"enabled\":true,\"storeToken\":true,\"addReadTokenRoleOnCreate\":true,"
                + "\"config\":{\"authorizationUrl\":\"" + b + "/protocol/openid-connect/auth\",\"tokenUrl\":\"" + b
                + "/protocol/openid-connect/token\",\"userInfoUrl\":\"" + b + "/protocol/openid-connect/userinfo\",\"jwksUrl\":\"" + b
                + "/protocol/openid-connect/certs\",\"logoutUrl\":\"" + b + "/protocol/openid-connect/logout\",\"useJwksUrl\":\"true\",\"validateSignature\":\"true\",\"issuer\":\"" + b
                + "\",\"clientId\":\"broker-app\",\"clientSecret\":\"s3cret\",\"clientAuthMethod\":\"client_secret_post\","
                + "\"pkceEnabled\":\"true\",\"syncMode\":\"IMPORT\"}}").statusCode());
        // Sets attribute origin to the fixed value realm-b on each brokered user.
        assertEquals(201, call(admin, "POST", "/admin/realms/app/identity-provider/instances/realm-b/mappers", "{\"name\":\"origin\","
                + "\"identityProviderAlias\":\"realm-b\",\"identityProviderMapper\":\"hardcoded-attribute-idp-mapper\","
                + "\"config\":{\"attribute\":\"origin\",\"attribute.value\":\"realm-b\"}}").statusCode());
        // Copies the preferred_username claim of "idp" into the remoteName attribute; FORCE makes
        // it rewritten on every login, not only on creation.
        assertEquals(201, call(admin, "POST", "/admin/realms/app/identity-provider/instances/realm-b/mappers", "{\"name\":\"remote\","
                + "\"identityProviderAlias\":\"realm-b\",\"identityProviderMapper\":\"oidc-user-attribute-idp-mapper\","
                + "\"config\":{\"claim\":\"preferred_username\",\"user.attribute\":\"remoteName\",\"syncMode\":\"FORCE\"}}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        // start may fail before server is assigned, so stop must tolerate null.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void loginThroughRealmBCreatesTheUserWithTheMappersAttributesThenLinksTheSecondLoginAndGivesTheStoredToken() throws Exception {
        // The code from this first login is kept and exchanged only after the second login below.
        String code = brokeredLogin();
        String admin = adminToken();
        JsonNode users = JSON.readTree(call(admin, "GET", "/admin/realms/app/users?username=alice&exact=true", null).body());
        // exact=true restricts the search to that exact username; exactly one user is expected
        // whether this or another test made the first brokered login.
        assertEquals(1, users.size(), users.toString());
        JsonNode alice = users.get(0);
        assertEquals("alice@example.com", alice.get("email").asText());
        // User attributes are arrays, so /0 reads the first value.
        assertEquals("realm-b", alice.at("/attributes/origin/0").asText());
        assertEquals("alice", alice.at("/attributes/remoteName/0").asText());
        JsonNode links = JSON.readTree(call(admin, "GET", "/admin/realms/app/users/" + alice.get("id").asText() + "/federated-identity", null).body());
        assertEquals(1, links.size(), links.toString());
        assertEquals("realm-b", links.get(0).get("identityProvider").asText());
        assertEquals("alice", links.get(0).get("userName").asText());

        // A second login from a fresh browser must reuse the linked account: the user count stays
        // one and the id is unchanged.
        brokeredLogin();
        JsonNode again = JSON.readTree(call(admin, "GET", "/admin/realms/app/users?username=alice&exact=true", null).body());
        assertEquals(1, again.size());
        assertEquals(alice.get("id").asText(), again.get(0).get("id").asText());

        // app-client is public, so no secret is sent; redirect_uri must equal the one used in the
        // authorization request.
        HttpResponse<String> tokens = form("/realms/app/protocol/openid-connect/token", "grant_type=authorization_code&client_id=app-client"
                + "&code=" + enc(code) + "&redirect_uri=" + enc(CALLBACK));
        assertEquals(200, tokens.statusCode(), tokens.body());
        String accessToken = JSON.readTree(tokens.body()).get("access_token").asText();
        // Called with the app's access token; the body holds the tokens that "idp" issued to the
        // broker.
        HttpResponse<String> stored = call(accessToken, "GET", "/realms/app/broker/realm-b/token", null);
        assertEquals(200, stored.statusCode(), stored.body());
        JsonNode external = JSON.readTree(stored.body());
        // The iss of the stored access token is the "idp" realm, which shows the body holds the
        // external token and not one from "app".
        assertEquals(server.url("/realms/idp"), payload(external.get("access_token").asText()).get("iss").asText());
        // The account endpoint answers JSON only with this Accept header; realm-b is the only
        // provider of "app", so it is entry 0.
        JsonNode linked = JSON.readTree(server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/app/account/linked-accounts")))
                .header("Accept", "application/json").header("Authorization", "Bearer " + accessToken)).body()).get(0);
        assertEquals("realm-b", linked.get("providerAlias").asText());
        assertTrue(linked.get("connected").asBoolean(), linked.toString());
    }

    @Test
    void logoutAtAppGoesThroughTheLogoutOfRealmBAndEndsTheSession() throws Exception {
        // Its own cookie store carries the sessions of both realms from the login into the logout
        // requests.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        String code = brokeredLogin(browser);
        JsonNode tokens = JSON.readTree(form("/realms/app/protocol/openid-connect/token", "grant_type=authorization_code"
                + "&client_id=app-client&code=" + enc(code) + "&redirect_uri=" + enc(CALLBACK)).body());
        // Logout at "app" with the ID token as hint is expected to redirect first to the logout
        // endpoint of "idp".
        HttpResponse<String> logout = browse(browser, "/realms/app/protocol/openid-connect/logout?id_token_hint="
                + tokens.get("id_token").asText() + "&post_logout_redirect_uri=" + enc(CALLBACK), null);
        assertEquals(302, logout.statusCode(), logout.body());
        String atB = logout.headers().firstValue("Location").orElseThrow();
        assertTrue(atB.startsWith(server.url("/realms/idp/protocol/openid-connect/logout?")), atB);
        // "idp" ends its session and sends the browser back to the broker's logout_response, which
        // then redirects to the post-logout URI.
        HttpResponse<String> back = browse(browser, atB, null);
        assertEquals(302, back.statusCode(), back.body());
        String logoutResponse = back.headers().firstValue("Location").orElseThrow();
        assertTrue(logoutResponse.startsWith(server.url("/realms/app/broker/realm-b/endpoint/logout_response")), logoutResponse);
        HttpResponse<String> done = browse(browser, logoutResponse, null);
        assertEquals(CALLBACK, done.headers().firstValue("Location").orElseThrow());
        // After logout the session is gone, so the refresh token is rejected with 400.
        HttpResponse<String> refresh = form("/realms/app/protocol/openid-connect/token", "grant_type=refresh_token&client_id=app-client"
                + "&refresh_token=" + enc(tokens.get("refresh_token").asText()));
        assertEquals(400, refresh.statusCode(), refresh.body());
    }

    @Test
    void logoutThatRealmBInitiatedEndsTheSessionWithoutGoingBackToRealmB() throws Exception {
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        String code = brokeredLogin(browser);
        JsonNode tokens = JSON.readTree(form("/realms/app/protocol/openid-connect/token", "grant_type=authorization_code"
                + "&client_id=app-client&code=" + enc(code) + "&redirect_uri=" + enc(CALLBACK)).body());
        // initiating_idp=realm-b marks the logout as started by realm-b, so "app" ends its session
        // and redirects straight to the callback without calling "idp".
        HttpResponse<String> logout = browse(browser, "/realms/app/protocol/openid-connect/logout?id_token_hint="
                + tokens.get("id_token").asText() + "&post_logout_redirect_uri=" + enc(CALLBACK) + "&initiating_idp=realm-b", null);
        assertEquals(302, logout.statusCode(), logout.body());
        assertEquals(CALLBACK, logout.headers().firstValue("Location").orElseThrow());
        HttpResponse<String> refresh = form("/realms/app/protocol/openid-connect/token", "grant_type=refresh_token&client_id=app-client"
                + "&refresh_token=" + enc(tokens.get("refresh_token").asText()));
        assertEquals(400, refresh.statusCode(), refresh.body());
    }

    @Test
    void storedTokenNeedsTheReadTokenRoleAndAdminLinksCanBeAddedAndRemoved() throws Exception {
        String admin = adminToken();
        assertEquals(201, call(admin, "POST", "/admin/realms/app/users", "{\"username\":\"bob\",\"enabled\":true,\"email\":\"bob@example.com\","
                + "\"firstName\":\"Bob\",\"lastName\":\"B\",\"credentials\":[{\"type\":\"password\",\"value\":\"bob-pw\",\"temporary\":false}]}").statusCode());
        String bobId = JSON.readTree(call(admin, "GET", "/admin/realms/app/users?username=bob&exact=true", null).body()).get(0).get("id").asText();
        String links = "/admin/realms/app/users/" + bobId + "/federated-identity";
        // Links the local user to realm-b by the remote id and name given in the body.
        assertEquals(204, call(admin, "POST", links + "/realm-b", "{\"userId\":\"remote-bob\",\"userName\":\"bob\"}").statusCode());
        // The same link a second time conflicts with 409.
        assertEquals(409, call(admin, "POST", links + "/realm-b", "{\"userId\":\"remote-bob\",\"userName\":\"bob\"}").statusCode());
        assertEquals("remote-bob", JSON.readTree(call(admin, "GET", links, null).body()).get(0).get("userId").asText());

        HttpResponse<String> tokens = form("/realms/app/protocol/openid-connect/token",
                "grant_type=password&client_id=app-client&username=bob&password=bob-pw");
        assertEquals(200, tokens.statusCode(), tokens.body());
        HttpResponse<String> denied = call(JSON.readTree(tokens.body()).get("access_token").asText(), "GET", "/realms/app/broker/realm-b/token", null);
        // The user's token works, but without the read-token role the stored-token endpoint
        // answers 403.
        assertEquals(403, denied.statusCode(), denied.body());

        assertEquals(204, call(admin, "DELETE", links + "/realm-b", null).statusCode());
        assertEquals(0, JSON.readTree(call(admin, "GET", links, null).body()).size());
        // Deleting a link that no longer exists gives 404.
        assertEquals(404, call(admin, "DELETE", links + "/realm-b", null).statusCode());
    }

    @Test
    void importFromTheDiscoveryUrlOfRealmB() throws Exception {
        // The server fetches the discovery document of "idp" and returns provider config fields
        // derived from it.
        HttpResponse<String> imported = call(adminToken(), "POST", "/admin/realms/app/identity-provider/import-config",
                "{\"providerId\":\"oidc\",\"fromUrl\":\"" + server.url("/realms/idp/.well-known/openid-configuration") + "\"}");
        assertEquals(200, imported.statusCode(), imported.body());
        JsonNode config = JSON.readTree(imported.body());
        assertEquals(server.url("/realms/idp"), config.get("issuer").asText());
        assertEquals(server.url("/realms/idp/protocol/openid-connect/token"), config.get("tokenUrl").asText());
        assertEquals(server.url("/realms/idp/protocol/openid-connect/certs"), config.get("jwksUrl").asText());
        // Config values come back as strings, so the flag is compared as text.
        assertEquals("true", config.get("useJwksUrl").asText());
    }

    // a login at "app" with kc_idp_hint: the redirector sends the browser to "idp", alice logs in there, the broker
    // endpoint of "app" ends the login; the code for app-client
    private static String brokeredLogin() throws Exception {
        // A new cookie store per login, so no earlier session exists and "idp" must show its login
        // form.
        return brokeredLogin(HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build());
    }

    /**
     * Starts at the authorization endpoint of "app" with kc_idp_hint, follows redirects to the
     * "idp" login page, posts the credentials, then follows redirects until one points at CALLBACK
     * and returns its code. It fails when the chain ends elsewhere or exceeds 10 hops.
     */
    private static String brokeredLogin(HttpClient browser) throws Exception {
        HttpResponse<String> response = browse(browser, server.url("/realms/app/protocol/openid-connect/auth?client_id=app-client"
                + "&response_type=code&scope=openid&redirect_uri=" + enc(CALLBACK) + "&state=st&kc_idp_hint=realm-b"), null);
        // The client follows no redirects, so each hop is requested by hand; the cap of 10 stops a
        // loop, and a 302 left after it fails the next assertion.
        for (int i = 0; i < 10 && response.statusCode() == 302; i++) {
            response = browse(browser, response.headers().firstValue("Location").orElseThrow(), null);
        }
        assertEquals(200, response.statusCode(), response.body());
        Matcher action = FORM_ACTION.matcher(response.body());
        assertTrue(action.find(), response.body());
        // The form must belong to "idp", proving kc_idp_hint skipped the app's own login page.
        assertTrue(action.group(1).contains("/realms/idp/"), action.group(1));
        // The action URL came from HTML, so &amp; is turned back into & before posting.
        response = browse(browser, action.group(1).replace("&amp;", "&"), "username=alice&password=alice-pw");
        for (int i = 0; i < 10 && response.statusCode() == 302; i++) {
            String location = response.headers().firstValue("Location").orElseThrow();
            // The callback is only matched, never requested, because nothing answers at it.
            if (location.startsWith(CALLBACK)) {
                assertEquals("st", param(location, "state"));
                return param(location, "code");
            }
            response = browse(browser, location, null);
        }
        // Reached on a final 200 page instead of a redirect, or after 10 hops without the
        // callback.
        throw new AssertionError(response.statusCode() + " " + response.body());
    }

    /**
     * Paths starting with "/" are resolved against the server and full URLs such as Location
     * values are used as they are; a non-null form makes the request a form-encoded POST,
     * otherwise a GET.
     */
    private static HttpResponse<String> browse(HttpClient browser, String url, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.startsWith("/") ? server.url(url) : url));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return browser.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A fresh token from master's admin-cli by password grant is taken per use instead of one kept
     * across tests.
     */
    private static String adminToken() throws Exception {
        HttpResponse<String> response = form("/realms/master/protocol/openid-connect/token",
                "grant_type=password&client_id=admin-cli&username=admin&password=admin");
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    private static HttpResponse<String> form(String path, String form) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * Sends any method with a bearer token; Content-Type is set only when a JSON body exists,
     * otherwise the request has no body.
     */
    private static HttpResponse<String> call(String token, String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + token);
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)));
    }

    private static JsonNode payload(String jwt) throws Exception {
        // Decodes the middle, base64url part of the JWT without checking its signature; the URL
        // decoder does not require padding.
        return JSON.readTree(java.util.Base64.getUrlDecoder().decode(jwt.split("\\.")[1]));
    }
}
