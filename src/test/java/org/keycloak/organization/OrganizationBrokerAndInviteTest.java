/*
 * Runs a server together with a GreenMail SMTP server on a free local port. Setup creates the
 * "orgs" realm with organizations enabled, SMTP pointed at GreenMail and users carol and bob, then
 * creates the organization Acme for acme.com and takes its id from the Location header. Admin
 * calls use a master admin access token obtained once in start. Browser flows use separate clients
 * from browser(), one per simulated person, and read form targets with formAction. Invitation
 * links are taken from received mails with the LINK pattern. Both tests share the realm, the
 * organization and the mailbox.
 */
package org.keycloak.organization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.formAction;

import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The identity providers of an organization and the organization-aware login that routes to them, and invitations
 * (e-mailed through GreenMail) whose acceptance makes a member.
 */
class OrganizationBrokerAndInviteTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Group 1 captures a whole http URL to either an action-token or a registrations endpoint; \S+
     * stops the match at the first whitespace.
     */
    private static final Pattern LINK = Pattern.compile("(http://\\S+/(login-actions/action-token|protocol/openid-connect/registrations)\\S+)");
    private static final String ORGS = "/admin/realms/orgs/organizations";

    private static KeycloakServer server;
    private static GreenMail mail;
    /**
     * Master admin access token, used as bearer by admin() and form().
     */
    private static String admin;
    /**
     * Id of the Acme organization, read from the Location header in start.
     */
    private static String acme;

    @BeforeAll
    static void start() throws Exception {
        int smtpPort;
        // Binding port 0 gets a free port, and the socket is closed again so GreenMail can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            smtpPort = socket.getLocalPort();
        }
        mail = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        server = KeycloakServer.start(Files.createTempDirectory("kc-org-broker"));
        HttpResponse<String> token = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        admin = JSON.readTree(token.body()).get("access_token").asText();
        // Carol's address is verified and in the organization's domain; bob's is in another domain
        // and not marked verified.
        assertEquals(201, admin("POST", "/admin/realms", "{\"realm\":\"orgs\",\"enabled\":true,\"organizationsEnabled\":true,"
                + "\"smtpServer\":{\"host\":\"127.0.0.1\",\"port\":\"" + smtpPort + "\",\"from\":\"keycloak@example.com\"},"
                + "\"users\":[{\"username\":\"carol\",\"enabled\":true,\"email\":\"carol@acme.com\",\"emailVerified\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"secret\",\"temporary\":false}]},"
                + "{\"username\":\"bob\",\"enabled\":true,\"email\":\"bob@other.com\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"secret\",\"temporary\":false}]}]}").statusCode());
        HttpResponse<String> created = admin("POST", ORGS, "{\"name\":\"Acme\",\"domains\":[{\"name\":\"acme.com\"}]}");
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        // The organization id is the last path segment of the Location URL.
        acme = location.substring(location.lastIndexOf('/') + 1);
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
        if (mail != null) {
            mail.stop();
        }
    }

    @Test
    void loginByEmailDomainGoesToTheOrganizationsIdentityProvider() throws Exception {
        // The identity provider points at this same server's master realm.
        String issuer = server.url("/realms/master");
        // kc.org.domain and the email-matches redirect mode are what route acme.com users to this
        // provider in the login check below.
        assertEquals(201, admin("POST", "/admin/realms/orgs/identity-provider/instances", "{\"alias\":\"acme-idp\","
                + "\"providerId\":\"oidc\",\"enabled\":true,\"config\":{\"clientId\":\"orgs\",\"clientSecret\":\"s\","
                + "\"authorizationUrl\":\"" + issuer + "/protocol/openid-connect/auth\",\"tokenUrl\":\"" + issuer
                + "/protocol/openid-connect/token\",\"kc.org.domain\":\"acme.com\","
                + "\"kc.org.broker.redirect.mode.email-matches\":\"true\"}}").statusCode());
        String idps = ORGS + "/" + acme + "/identity-providers";
        // The body is a JSON string holding the alias; an unknown alias gets 400.
        assertEquals(400, admin("POST", idps, "\"no-such-idp\"").statusCode());
        assertEquals(204, admin("POST", idps, "\"acme-idp\"").statusCode());
        // A second link of the same alias, sent this time without JSON quotes, gets 409.
        assertEquals(409, admin("POST", idps, "acme-idp").statusCode());
        assertEquals("acme-idp", JSON.readTree(admin("GET", idps, null).body()).get(0).get("alias").asText());
        // Linking sets organizationId on the provider.
        assertEquals(acme, JSON.readTree(admin("GET", idps + "/acme-idp", null).body()).get("organizationId").asText());

        // identity first: the e-mail domain of the organization goes to its identity provider, another to the password
        HttpClient browser = browser();
        String auth = "/realms/orgs/protocol/openid-connect/auth?client_id=account&response_type=code&redirect_uri="
                + URLEncoder.encode(server.url("/realms/orgs/account/"), StandardCharsets.UTF_8);
        HttpResponse<String> first = get(browser, auth);
        // The first page asks only for a username, with no password field.
        assertTrue(first.body().contains("kc-form-login") && !first.body().contains("name=\"password\""), first.body());
        HttpResponse<String> routed = post(browser, formAction(first.body()), "username=wile%40acme.com");
        assertEquals(302, routed.statusCode(), routed.body());
        String target = routed.headers().firstValue("Location").orElseThrow();
        assertTrue(target.startsWith(server.url("/realms/orgs/broker/acme-idp/login?")), target);
        // The redirect carries the typed e-mail as login_hint, together with a session_code.
        assertTrue(target.contains("login_hint=wile%40acme.com") && target.contains("session_code="), target);

        HttpClient other = browser();
        // bob's domain does not match, so the password step follows; it may come as a redirect,
        // which is followed once.
        HttpResponse<String> page = post(other, formAction(get(other, auth).body()), "username=bob");
        if (page.statusCode() == 302) {
            page = get(other, page.headers().firstValue("Location").orElseThrow());
        }
        assertTrue(page.body().contains("name=\"password\"") && page.body().contains("value=\"bob\""), page.body());
        // Submitting the password ends in a 302 redirect.
        assertEquals(302, post(other, formAction(page.body()), "username=bob&password=secret").statusCode());

        // Unlinking clears both the organizationId and the kc.org.domain entry on the provider.
        assertEquals(204, admin("DELETE", idps + "/acme-idp", null).statusCode());
        assertEquals(404, admin("GET", idps + "/acme-idp", null).statusCode());
        JsonNode unlinked = JSON.readTree(admin("GET", "/admin/realms/orgs/identity-provider/instances/acme-idp", null).body());
        assertTrue(unlinked.get("organizationId") == null || unlinked.get("organizationId").isNull(), unlinked.toString());
        assertTrue(!unlinked.get("config").has("kc.org.domain"), unlinked.toString());
    }

    @Test
    void acceptedInvitationsMakeMembers() throws Exception {
        String carol = JSON.readTree(admin("GET", "/admin/realms/orgs/users?username=carol&exact=true", null).body())
                .get(0).get("id").asText();
        String members = ORGS + "/" + acme + "/members";
        // Invites by user id through a form post carrying the admin bearer.
        assertEquals(204, form(members + "/invite-existing-user", "id=" + carol).statusCode());
        JsonNode invitations = JSON.readTree(admin("GET", ORGS + "/" + acme + "/invitations?status=PENDING&search=carol", null).body());
        assertEquals(1, invitations.size(), invitations.toString());
        assertEquals("carol@acme.com", invitations.get(0).get("email").asText());
        // The mailed link must equal the inviteLink reported by the admin API.
        String link = linkOfLastMailTo("carol@acme.com");
        assertEquals(link, invitations.get(0).get("inviteLink").asText());

        // the link asks to confirm, the confirmation joins
        HttpClient browser = browser();
        HttpResponse<String> confirm = get(browser, link);
        assertEquals(200, confirm.statusCode(), confirm.body());
        // The proceed href is HTML-escaped, so its &amp; is turned back into & before it is
        // followed.
        Matcher proceed = Pattern.compile("id=\"kc-proceed\" href=\"([^\"]+)\"").matcher(confirm.body());
        assertTrue(confirm.body().contains("invited to join the Acme organization") && proceed.find(), confirm.body());
        // Carol is not a member until she follows the proceed link.
        assertEquals(404, admin("GET", members + "/" + carol, null).statusCode());
        get(browser, proceed.group(1).replace("&amp;", "&"));
        assertEquals("carol", JSON.readTree(admin("GET", members + "/" + carol, null).body()).get("username").asText());
        // Acceptance removes the invitation, leaving an empty list.
        assertEquals("[]", admin("GET", ORGS + "/" + acme + "/invitations", null).body());
        // Inviting an existing member again gets 409.
        assertEquals(409, form(members + "/invite-existing-user", "id=" + carol).statusCode());

        // a new address: the link registers (registration is off in the realm) and joins
        assertEquals(204, form(members + "/invite-user", "email=dave%40acme.com&firstName=Dave&lastName=Doe").statusCode());
        String id = JSON.readTree(admin("GET", ORGS + "/" + acme + "/invitations?email=dave@acme.com", null).body())
                .get(0).get("id").asText();
        // Resend mails the link again; linkOfLastMailTo keeps the last mail to dave.
        assertEquals(204, admin("POST", ORGS + "/" + acme + "/invitations/" + id + "/resend", null).statusCode());
        HttpClient other = browser();
        HttpResponse<String> register = get(other, linkOfLastMailTo("dave@acme.com"));
        // The link opens a registration form, recognisable by its password-confirm field.
        assertTrue(register.body().contains("name=\"password-confirm\""), register.body());
        HttpResponse<String> registered = post(other, formAction(register.body()), "firstName=Dave&lastName=Doe"
                + "&email=dave%40acme.com&username=dave&password=secret&password-confirm=secret");
        assertEquals(302, registered.statusCode(), registered.body());
        JsonNode dave = JSON.readTree(admin("GET", members + "?search=dave", null).body());
        assertEquals("dave", dave.get(0).get("username").asText(), dave.toString());
        // The invitation is gone once the registration has joined dave to the organization.
        assertEquals(404, admin("GET", ORGS + "/" + acme + "/invitations/" + id, null).statusCode());
    }

    /**
     * Waits up to 10 seconds until at least one mail has arrived. It then keeps the last received
     * message whose first recipient equals the address and takes the link from the text of the
     * first body part.
     */
    private static String linkOfLastMailTo(String address) throws Exception {
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        MimeMessage last = null;
        for (MimeMessage message : mail.getReceivedMessages()) {
            if (message.getAllRecipients()[0].toString().equals(address)) {
                last = message;
            }
        }
        assertTrue(last != null, "no mail to " + address);
        assertEquals("Invitation to join the Acme organization", last.getSubject());
        String text = (String) ((MimeMultipart) last.getContent()).getBodyPart(0).getContent();
        Matcher link = LINK.matcher(text);
        assertTrue(link.find(), text);
        return link.group(1);
    }

    /**
     * A null json sends the request with no body.
     */
    private static HttpResponse<String> admin(String method, String path, String json) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + admin)
                .header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)));
    }

    /**
     * Sends a form body with the admin bearer, for the invite endpoints.
     */
    private static HttpResponse<String> form(String path, String form) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + admin)
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * Absolute URLs, such as mailed links, are used as they are; paths are resolved against the
     * server.
     */
    private static HttpResponse<String> get(HttpClient browser, String pathOrUrl) throws Exception {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.url(pathOrUrl);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The url is absolute, as returned by formAction or taken from a redirect.
     */
    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
