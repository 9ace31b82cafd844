/*
 * Starts a GreenMail SMTP server on a free local port, then the server, and creates two realms
 * whose SMTP settings point at it: "mail" with password reset and two users, "verify" with email
 * verification, the email event listener and one user still owing VERIFY_EMAIL. The tests start
 * flows in the browser or through admin calls, read the message GreenMail caught and follow the
 * action-token link in its text. GreenMail's inbox and the admin token are shared by all tests, so
 * lastMailTo takes the newest message for an address. browser, get, post and formAction carry each
 * flow from page to page.
 */
package org.keycloak.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.formAction;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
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
 * The e-mails of the realm's SMTP server (GreenMail here) and their links: reset password through the
 * reset-credentials flow, the admin's execute-actions mail, the SMTP test mail.
 */
class EmailJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * An absolute http URL containing /login-actions/action-token, up to the next whitespace; the
     * first match in the text part is followed.
     */
    private static final Pattern LINK = Pattern.compile("(http://\\S+/login-actions/action-token\\S+)");

    private static KeycloakServer server;
    private static GreenMail mail;
    /**
     * The same port goes into GreenMail, both realms' SMTP settings and the SMTP test settings.
     */
    private static int smtpPort;
    /**
     * Fetched once in start and reused by the admin helper in every test.
     */
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed at once so GreenMail can
        // bind that port next.
        try (ServerSocket socket = new ServerSocket(0)) {
            smtpPort = socket.getLocalPort();
        }
        mail = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        server = KeycloakServer.start(Files.createTempDirectory("kc-email"));
        admin = adminToken();
        // resetPasswordAllowed enables the reset-credentials flow; the SMTP port is given as a
        // string.
        assertEquals(201, admin("POST", "/admin/realms", "{\"realm\":\"mail\",\"enabled\":true,\"resetPasswordAllowed\":true,"
                + "\"smtpServer\":{\"host\":\"127.0.0.1\",\"port\":\"" + smtpPort + "\",\"from\":\"keycloak@example.com\","
                + "\"fromDisplayName\":\"Keycloak\"}}").statusCode());
        // The email listener mails the user on events, which the login-error check relies on; the
        // user is imported inline with the pending VERIFY_EMAIL action.
        assertEquals(201, admin("POST", "/admin/realms", "{\"realm\":\"verify\",\"enabled\":true,\"verifyEmail\":true,"
                + "\"eventsListeners\":[\"email\"],\"smtpServer\":{\"host\":\"127.0.0.1\",\"port\":\"" + smtpPort
                + "\",\"from\":\"keycloak@example.com\"},\"users\":[{\"username\":\"carol\",\"enabled\":true,"
                + "\"email\":\"carol@example.com\",\"requiredActions\":[\"VERIFY_EMAIL\"],"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"secret\",\"temporary\":false}]}]}").statusCode());
        // Both users get verified addresses and the same password.
        for (String name : new String[] {"alice", "bob"}) {
            assertEquals(201, admin("POST", "/admin/realms/mail/users", "{\"username\":\"" + name + "\",\"enabled\":true,"
                    + "\"email\":\"" + name + "@example.com\",\"emailVerified\":true,"
                    + "\"credentials\":[{\"type\":\"password\",\"value\":\"secret\",\"temporary\":false}]}").statusCode());
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // Each resource is closed only if start got far enough to create it.
        if (server != null) {
            server.close();
        }
        if (mail != null) {
            mail.stop();
        }
    }

    @Test
    void resetPasswordThroughTheLinkOfTheMail() throws Exception {
        HttpClient browser = browser();
        String redirectUri = server.url("/realms/mail/account/");
        HttpResponse<String> login = get(browser, "/realms/mail/protocol/openid-connect/auth?client_id=account&response_type=code"
                + "&redirect_uri=" + enc(redirectUri));
        assertEquals(200, login.statusCode(), login.body());
        // The reset-credentials page needs the tab_id of the login page to continue the same
        // authentication session.
        Matcher tab = Pattern.compile("tab_id=([^&\"]+)").matcher(login.body());
        assertTrue(tab.find());

        HttpResponse<String> choose = get(browser, "/realms/mail/login-actions/reset-credentials?client_id=account&tab_id=" + tab.group(1));
        assertTrue(choose.body().contains("kc-reset-password-form"), choose.body());
        // The username field takes the email address here.
        HttpResponse<String> sent = post(browser, formAction(choose.body()), "username=alice@example.com");
        assertTrue(sent.body().contains("You should receive an email shortly"), sent.body());

        MimeMessage message = lastMailTo("alice@example.com");
        assertEquals("Reset password", message.getSubject());
        // Part 0 of the multipart message is the plain text body.
        String text = (String) ((MimeMultipart) message.getContent()).getBodyPart(0).getContent();
        // Five minutes is the lifespan reported when no other lifespan is set.
        assertTrue(text.contains("This link and code will expire within 5 minutes."), text);
        Matcher link = LINK.matcher(text);
        assertTrue(link.find(), text);

        HttpResponse<String> newPassword = get(browser, link.group(1));
        assertTrue(newPassword.body().contains("kc-passwd-update-form"), newPassword.body());
        // Mismatched passwords re-render the form with an error, so the next post takes the action
        // from that newer page.
        HttpResponse<String> mismatch = post(browser, formAction(newPassword.body()), "password-new=changed&password-confirm=other");
        assertTrue(mismatch.body().contains("Passwords do not match."));
        HttpResponse<String> done = post(browser, formAction(mismatch.body()), "password-new=changed&password-confirm=changed");
        // Success redirects to the account URI with a query carrying the authorization response.
        assertEquals(302, done.statusCode(), done.body());
        assertTrue(done.headers().firstValue("Location").orElseThrow().startsWith(redirectUri + "?"));

        // The action token is single-use: even in a new browser the used link gives 400 and
        // "Action expired.".
        HttpResponse<String> reused = get(browser(), link.group(1));
        assertEquals(400, reused.statusCode());
        assertTrue(reused.body().contains("Action expired."), reused.body());

        HttpClient other = browser();
        HttpResponse<String> page = get(other, "/realms/mail/protocol/openid-connect/auth?client_id=account&response_type=code"
                + "&redirect_uri=" + enc(redirectUri));
        // A new browser logging in with the new password gets a 302, proving the password changed.
        HttpResponse<String> relogin = post(other, formAction(page.body()), "username=alice&password=changed");
        assertEquals(302, relogin.statusCode(), relogin.body());
    }

    @Test
    void executeActionsEmailRunsTheActionsThenGoesToTheRedirectUri() throws Exception {
        String bob = JSON.readTree(admin("GET", "/admin/realms/mail/users?username=bob", null).body()).get(0).get("id").asText();
        String redirectUri = server.url("/realms/mail/account/");
        // An unknown required action is rejected with 400.
        HttpResponse<String> invalid = admin("PUT", "/admin/realms/mail/users/" + bob + "/execute-actions-email?client_id=account",
                "[\"NO_SUCH_ACTION\"]");
        assertEquals(400, invalid.statusCode());
        // lifespan is in seconds: 7200 makes the mail say the link expires within 2 hours.
        HttpResponse<String> sent = admin("PUT", "/admin/realms/mail/users/" + bob + "/execute-actions-email?client_id=account"
                + "&redirect_uri=" + enc(redirectUri) + "&lifespan=7200", "[\"UPDATE_PASSWORD\"]");
        assertEquals(204, sent.statusCode(), sent.body());

        MimeMessage message = lastMailTo("bob@example.com");
        assertEquals("Update Your Account", message.getSubject());
        String text = (String) ((MimeMultipart) message.getContent()).getBodyPart(0).getContent();
        assertTrue(text.contains("following action(s): Update Password.") && text.contains("expire within 2 hours"), text);
        Matcher link = LINK.matcher(text);
        assertTrue(link.find(), text);

        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, link.group(1));
        assertTrue(page.body().contains("kc-passwd-update-form"), page.body());
        HttpResponse<String> done = post(browser, formAction(page.body()), "password-new=renewed&password-confirm=renewed");
        assertEquals(302, done.statusCode(), done.body());
        // Unlike the reset flow, this ends at the redirect URI exactly, with no query added.
        assertEquals(redirectUri, done.headers().firstValue("Location").orElseThrow());
        assertEquals(400, get(browser(), link.group(1)).statusCode());
    }

    @Test
    void verifyEmailRequiredActionThenLoginErrorMail() throws Exception {
        HttpClient browser = browser();
        String redirectUri = server.url("/realms/verify/account/");
        String auth = "/realms/verify/protocol/openid-connect/auth?client_id=account&response_type=code&redirect_uri=" + enc(redirectUri);
        HttpResponse<String> page = get(browser, auth);
        HttpResponse<String> verify = post(browser, formAction(page.body()), "username=carol&password=secret");
        assertTrue(verify.body().contains("has been sent to your address carol@example.com"), verify.body());
        assertEquals("Verify email", lastMailTo("carol@example.com").getSubject());
        // The count before resending proves that posting the empty verify form sends exactly one
        // new mail.
        int before = mail.getReceivedMessages().length;
        HttpResponse<String> resent = post(browser, formAction(verify.body()), "");
        assertTrue(resent.body().contains("kc-verify-email-form"), resent.body());
        assertEquals(before + 1, mail.getReceivedMessages().length);
        String text = (String) ((MimeMultipart) lastMailTo("carol@example.com").getContent()).getBodyPart(0).getContent();
        Matcher link = LINK.matcher(text);
        assertTrue(link.find(), text);
        // Opening the link verifies the address and finishes the login with a 302 to the redirect
        // URI.
        HttpResponse<String> done = get(browser, link.group(1));
        assertEquals(302, done.statusCode(), done.body());
        assertTrue(done.headers().firstValue("Location").orElseThrow().startsWith(redirectUri + "?"));

        HttpClient other = browser();
        HttpResponse<String> login = get(other, auth);
        // A wrong password in a new browser makes the email listener send a login-error mail.
        post(other, formAction(login.body()), "username=carol&password=wrong");
        MimeMessage error = lastMailTo("carol@example.com");
        assertEquals("Login error", error.getSubject());
    }

    @Test
    void testSmtpConnectionSendsToTheAdmin() throws Exception {
        String settings = "{\"host\":\"127.0.0.1\",\"port\":\"" + smtpPort + "\",\"from\":\"keycloak@example.com\"}";
        // The master admin has no email yet, so the test mail cannot be sent and the call returns
        // 500 with that message.
        HttpResponse<String> noEmail = admin("POST", "/admin/realms/mail/testSMTPConnection", settings);
        assertEquals(500, noEmail.statusCode());
        assertTrue(noEmail.body().contains("Logged in user does not have an e-mail."), noEmail.body());

        String id = JSON.readTree(admin("GET", "/admin/realms/master/users?username=admin", null).body()).get(0).get("id").asText();
        // Sets the email of the shared master admin; it stays set for the remaining tests.
        assertEquals(204, admin("PUT", "/admin/realms/master/users/" + id, "{\"email\":\"admin@example.com\"}").statusCode());
        assertEquals(204, admin("POST", "/admin/realms/mail/testSMTPConnection", settings).statusCode());
        MimeMessage message = lastMailTo("admin@example.com");
        assertEquals("[KEYCLOAK] - SMTP test message", message.getSubject());

        HttpResponse<String> unreachable = admin("POST", "/admin/realms/mail/testSMTPConnection",
                "{\"host\":\"127.0.0.1\",\"port\":\"1\",\"from\":\"keycloak@example.com\"}");
        assertEquals(500, unreachable.statusCode());
        assertTrue(unreachable.body().contains("Failed to send email"), unreachable.body());
    }

    private static MimeMessage lastMailTo(String address) throws Exception {
        // Waits up to 10 seconds until GreenMail holds at least one message, then scans all
        // received messages and keeps the last whose first recipient equals the address.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        MimeMessage last = null;
        for (MimeMessage message : mail.getReceivedMessages()) {
            if (message.getAllRecipients()[0].toString().equals(address)) {
                last = message;
            }
        }
        assertTrue(last != null, "no mail to " + address);
        return last;
    }

    private static String adminToken() throws Exception {
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Always sends the stored admin token and a JSON Content-Type, and sends no body when json is
     * null.
     */
    private static HttpResponse<String> admin(String method, String path, String json) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + admin)
                .header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)));
    }

    private static HttpResponse<String> get(HttpClient browser, String pathOrUrl) throws Exception {
        // Strings starting with "http" are used as they are, such as mail links; anything else is
        // a path on the server.
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.url(pathOrUrl);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * url must be absolute, such as the form action of the current page.
     */
    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
