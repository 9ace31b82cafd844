package org.keycloak.services.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.formAction;
import static org.keycloak.testsupport.KeycloakServer.param;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The steps of the browser login after the username and password form, through the running server: required
 * actions (update password with the password policy, configure OTP), the OTP form, self-registration, the OTP of the
 * direct grant flow, the consent page and the stored consent, a REQUIRED OTP step that a user without OTP sets up,
 * and a step-up login (acr_values).
 */
class LoginActionsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * A different verifier from the other test class, 57 characters long, still inside the 43 to
     * 128 characters PKCE allows.
     */
    private static final String VERIFIER = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk-login-actions";
    private static final String REALM = "actions";
    /**
     * The redirect URI registered for the test clients. It is never requested, because the tests
     * only read the code from the Location header.
     */
    private static final String APP = "http://app.example/cb";

    private static KeycloakServer server;
    private static String redirectUri;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-login-actions"));
        redirectUri = server.url("/realms/" + REALM + "/account/");
        // Self-registration is on, and the length(8) policy applies to both update-password and
        // registration.
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"" + REALM + "\",\"enabled\":true,"
                + "\"registrationAllowed\":true,\"passwordPolicy\":\"length(8)\"}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void updatePasswordRequiredActionKeepsThePolicy() throws Exception {
        createUser("alice", "Initial-pw1", "UPDATE_PASSWORD");
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("s-1"));
        HttpResponse<String> update = post(browser, formAction(page.body()), "username=alice&password=Initial-pw1");
        assertEquals(200, update.statusCode(), update.body());
        assertTrue(update.body().contains("name=\"password-new\""), update.body());

        // Every POST takes the form action from the page just returned, since each page carries
        // its own action URL.
        HttpResponse<String> tooShort = post(browser, formAction(update.body()), "password-new=short&password-confirm=short");
        assertEquals(200, tooShort.statusCode());
        assertTrue(tooShort.body().contains("Invalid password: minimum length 8."), tooShort.body());

        HttpResponse<String> mismatch = post(browser, formAction(tooShort.body()), "password-new=Changed-pw2&password-confirm=other-pw22");
        assertTrue(mismatch.body().contains("Passwords do not match."), mismatch.body());

        HttpResponse<String> done = post(browser, formAction(mismatch.body()), "password-new=Changed-pw2&password-confirm=Changed-pw2");
        assertEquals(302, done.statusCode(), done.body());
        String code = param(done.headers().firstValue("Location").orElseThrow(), "code");
        assertEquals(200, exchange(code).statusCode());

        // A fresh client has no session cookie, so the login form comes back and the new password
        // is what gets checked.
        HttpClient fresh = browser();
        HttpResponse<String> again = get(fresh, authUrl("s-2"));
        HttpResponse<String> login = post(fresh, formAction(again.body()), "username=alice&password=Changed-pw2");
        assertEquals(302, login.statusCode(), login.body());
    }

    @Test
    void registrationCreatesTheUserAndLogsIn() throws Exception {
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("r-1"));
        Matcher link = Pattern.compile("href=\"([^\"]+/login-actions/registration[^\"]*)\"").matcher(page.body());
        assertTrue(link.find(), page.body());
        HttpResponse<String> register = get(browser, link.group(1).replace("&amp;", "&"));
        assertEquals(200, register.statusCode(), register.body());
        assertTrue(register.body().contains("name=\"password-confirm\""));

        String fields = "username=carol&email=carol%40example.com&firstName=Carol&lastName=Reg";
        HttpResponse<String> weak = post(browser, formAction(register.body()), fields + "&password=weak&password-confirm=weak");
        assertEquals(200, weak.statusCode());
        assertTrue(weak.body().contains("Invalid password: minimum length 8."), weak.body());
        // The rejected form keeps the entered email. The admin query then shows no user was
        // created, answering with an empty list.
        assertTrue(weak.body().contains("value=\"carol@example.com\""));
        assertEquals("[]", server.admin("GET", "/admin/realms/" + REALM + "/users?username=carol&exact=true", null).body());

        HttpResponse<String> badEmail = post(browser, formAction(weak.body()),
                "username=carol&email=not-an-email&password=Carol-pw12&password-confirm=Carol-pw12");
        assertTrue(badEmail.body().contains("Invalid email address."), badEmail.body());

        HttpResponse<String> done = post(browser, formAction(badEmail.body()), fields + "&password=Carol-pw12&password-confirm=Carol-pw12");
        assertEquals(302, done.statusCode(), done.body());
        String code = param(done.headers().firstValue("Location").orElseThrow(), "code");
        assertEquals(200, exchange(code).statusCode());
        JsonNode users = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/users?username=carol&exact=true", null).body());
        assertEquals("carol@example.com", users.get(0).get("email").asText());

        HttpClient second = browser();
        HttpResponse<String> secondPage = get(second, authUrl("r-2"));
        Matcher secondLink = Pattern.compile("href=\"([^\"]+/login-actions/registration[^\"]*)\"").matcher(secondPage.body());
        assertTrue(secondLink.find());
        HttpResponse<String> secondRegister = get(second, secondLink.group(1).replace("&amp;", "&"));
        HttpResponse<String> taken = post(second, formAction(secondRegister.body()),
                "username=carol&email=other%40example.com&firstName=C&lastName=D&password=Carol-pw12&password-confirm=Carol-pw12");
        assertEquals(200, taken.statusCode());
        assertTrue(taken.body().contains("Username already exists."), taken.body());

        // The master realm does not allow registration, so its registration page answers 403.
        assertEquals(403, get(browser(), "/realms/master/login-actions/registration?client_id=account-console").statusCode());
    }

    @Test
    void otpIsConfiguredThenRequiredAtLogin() throws Exception {
        createUser("bob", "Bob-pw1234", "CONFIGURE_TOTP");
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("o-1"));
        HttpResponse<String> setup = post(browser, formAction(page.body()), "username=bob&password=Bob-pw1234");
        assertEquals(200, setup.statusCode(), setup.body());
        // The secret is shown in base32 letters A-Z and 2-7, with no spaces between them.
        Matcher secret = Pattern.compile("id=\"kc-totp-secret-key\">([A-Z2-7]+)<").matcher(setup.body());
        assertTrue(secret.find(), setup.body());
        byte[] key = base32(secret.group(1));

        // A wrong code is tried first, so the error path of the setup page is exercised before the
        // correct code.
        HttpResponse<String> wrongSetup = post(browser, formAction(setup.body()), "totp=" + wrongCode(key) + "&userLabel=phone");
        assertTrue(wrongSetup.body().contains("Invalid authenticator code."), wrongSetup.body());
        HttpResponse<String> configured = post(browser, formAction(wrongSetup.body()), "totp=" + totp(key) + "&userLabel=phone");
        assertEquals(302, configured.statusCode(), configured.body());

        HttpClient other = browser();
        HttpResponse<String> login = get(other, authUrl("o-2"));
        HttpResponse<String> otpForm = post(other, formAction(login.body()), "username=bob&password=Bob-pw1234");
        assertEquals(200, otpForm.statusCode(), otpForm.body());
        assertTrue(otpForm.body().contains("name=\"otp\""), otpForm.body());
        HttpResponse<String> wrong = post(other, formAction(otpForm.body()), "otp=" + wrongCode(key));
        assertEquals(200, wrong.statusCode());
        assertTrue(wrong.body().contains("Invalid authenticator code."), wrong.body());
        HttpResponse<String> done = post(other, formAction(wrong.body()), "otp=" + totp(key));
        assertEquals(302, done.statusCode(), done.body());
        assertEquals(200, exchange(param(done.headers().firstValue("Location").orElseThrow(), "code")).statusCode());
    }

    @Test
    void requiredOtpStepOfANewUserSetsTheOtpUp() throws Exception {
        createUser("ivy", "Ivy-pw1234", null);
        String flows = "/admin/realms/" + REALM + "/authentication/flows";
        // Username and password come first and OTP second, both REQUIRED. The priorities 10 and 20
        // set that order.
        String top = id(server.admin("POST", flows, "{\"alias\":\"otp-browser\",\"providerId\":\"basic-flow\",\"topLevel\":true}"));
        execution(top, "auth-username-password-form", null, "REQUIRED", 10);
        execution(top, "auth-otp-form", null, "REQUIRED", 20);
        // The binding override gives only otp-app this flow, so the realm's default browser flow
        // stays unchanged for the other tests.
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/clients", "{\"clientId\":\"otp-app\",\"publicClient\":true,"
                + "\"redirectUris\":[\"" + APP + "\"],\"authenticationFlowBindingOverrides\":{\"browser\":\"" + top + "\"}}").statusCode());
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("otp-app", APP, "s-1", ""));
        HttpResponse<String> setup = post(browser, formAction(page.body()), "username=ivy&password=Ivy-pw1234");
        Matcher secret = Pattern.compile("id=\"kc-totp-secret-key\">([A-Z2-7]+)<").matcher(setup.body());
        assertTrue(secret.find(), setup.body());
        byte[] key = base32(secret.group(1));
        // The REQUIRED OTP step shows a user who has no OTP yet the setup form instead of the OTP
        // field.
        HttpResponse<String> configured = post(browser, formAction(setup.body()), "totp=" + totp(key) + "&userLabel=phone");
        assertEquals(302, configured.statusCode(), configured.body());
        assertEquals(200, exchange("otp-app", APP, param(configured.headers().firstValue("Location").orElseThrow(), "code")).statusCode());

        HttpClient other = browser();
        HttpResponse<String> login = get(other, authUrl("otp-app", APP, "s-2", ""));
        HttpResponse<String> otpForm = post(other, formAction(login.body()), "username=ivy&password=Ivy-pw1234");
        assertTrue(otpForm.body().contains("name=\"otp\""), otpForm.body());
    }

    @Test
    void passwordGrantNeedsTheOtpOfTheDirectGrantFlow() throws Exception {
        createUser("dave", "Dave-pw1234", "CONFIGURE_TOTP");
        // Once the user has an OTP, the direct grant wants it too. Without it the answer is 401
        // invalid_grant, and a wrong code also gets 401.
        byte[] key = configureTotp("dave", "Dave-pw1234");
        String grant = "grant_type=password&client_id=admin-cli&username=dave&password=Dave-pw1234";
        HttpResponse<String> refused = token(grant);
        assertEquals(401, refused.statusCode(), refused.body());
        assertEquals("invalid_grant", JSON.readTree(refused.body()).get("error").asText());
        assertEquals(401, token(grant + "&otp=" + wrongCode(key)).statusCode());
        HttpResponse<String> accepted = token(grant + "&otp=" + totp(key));
        assertEquals(200, accepted.statusCode(), accepted.body());
        assertTrue(JSON.readTree(accepted.body()).has("access_token"));
    }

    @Test
    void deleteCredentialActionRemovesTheNamedCredential() throws Exception {
        createUser("hal", "Hal-pw1234", "CONFIGURE_TOTP");
        byte[] key = configureTotp("hal", "Hal-pw1234");
        String userId = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/users?username=hal&exact=true", null).body())
                .get(0).get("id").asText();
        String credentials = "/admin/realms/" + REALM + "/users/" + userId + "/credentials";
        // This keeps the id of the last credential of type otp. It stays null when the user has
        // none.
        String otpId = null;
        for (JsonNode credential : JSON.readTree(server.admin("GET", credentials, null).body())) {
            otpId = "otp".equals(credential.get("type").asText()) ? credential.get("id").asText() : otpId;
        }
        HttpClient browser = browser();
        // The kc_action parameter asks for deletion of the credential with this id after the user
        // logs in.
        HttpResponse<String> page = get(browser, authUrl("account-console", redirectUri, "d-1", "&kc_action=delete_credential:" + otpId));
        HttpResponse<String> otpForm = post(browser, formAction(page.body()), "username=hal&password=Hal-pw1234");
        HttpResponse<String> confirm = post(browser, formAction(otpForm.body()), "otp=" + totp(key));
        // "phone" is the label that configureTotp gives the OTP.
        assertTrue(confirm.body().contains("Do you want to delete phone?"), confirm.body());
        // An empty POST confirms the deletion. The redirect then carries kc_action_status=success.
        HttpResponse<String> done = post(browser, formAction(confirm.body()), "");
        assertEquals(302, done.statusCode(), done.body());
        assertEquals("success", param(done.headers().firstValue("Location").orElseThrow(), "kc_action_status"));
        assertFalse(server.admin("GET", credentials, null).body().contains("\"otp\""));
    }

    @Test
    void consentPageThenStoredConsent() throws Exception {
        createUser("fay", "Fay-pw12345", null);
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/clients", "{\"clientId\":\"consent-app\",\"publicClient\":true,"
                + "\"consentRequired\":true,\"redirectUris\":[\"" + APP + "\"]}").statusCode());
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("consent-app", APP, "c-1", ""));
        HttpResponse<String> consent = post(browser, formAction(page.body()), "username=fay&password=Fay-pw12345");
        assertEquals(200, consent.statusCode(), consent.body());
        assertTrue(consent.body().contains("User profile"), consent.body());
        Matcher code = Pattern.compile("name=\"code\" value=\"([^\"]+)\"").matcher(consent.body());
        assertTrue(code.find());
        // The code from the hidden field goes back together with accept=Yes to grant consent.
        HttpResponse<String> granted = post(browser, formAction(consent.body()), "code=" + enc(code.group(1)) + "&accept=Yes");
        assertEquals(302, granted.statusCode(), granted.body());
        assertTrue(param(granted.headers().firstValue("Location").orElseThrow(), "code") != null);

        // The consent is now stored, so a new browser's login redirects at once without showing
        // the consent page.
        HttpClient other = browser();
        HttpResponse<String> again = get(other, authUrl("consent-app", APP, "c-2", ""));
        HttpResponse<String> login = post(other, formAction(again.body()), "username=fay&password=Fay-pw12345");
        assertEquals(302, login.statusCode(), login.body());
        assertTrue(param(login.headers().firstValue("Location").orElseThrow(), "code") != null);
    }

    @Test
    void stepUpGivesTheHigherAcr() throws Exception {
        createUser("gus", "Gus-pw12345", "CONFIGURE_TOTP");
        byte[] key = configureTotp("gus", "Gus-pw12345");
        String flows = "/admin/realms/" + REALM + "/authentication/flows";
        String top = id(server.admin("POST", flows, "{\"alias\":\"step-up\",\"providerId\":\"basic-flow\",\"topLevel\":true}"));
        String forms = id(server.admin("POST", flows, "{\"alias\":\"step-up forms\",\"providerId\":\"basic-flow\"}"));
        // auth-cookie comes first, so the gold request in the same browser reuses the session from
        // the silver login.
        execution(top, "auth-cookie", null, "ALTERNATIVE", 10);
        // an alternative sub-flow whose only conditional sub-flow is skipped (no WebAuthn credential) does not succeed
        String guarded = id(server.admin("POST", flows, "{\"alias\":\"step-up guarded\",\"providerId\":\"basic-flow\"}"));
        String conditional = id(server.admin("POST", flows, "{\"alias\":\"step-up guarded webauthn\",\"providerId\":\"basic-flow\"}"));
        execution(top, null, guarded, "ALTERNATIVE", 15);
        execution(guarded, null, conditional, "CONDITIONAL", 10);
        execution(conditional, "conditional-user-configured", null, "REQUIRED", 10);
        execution(conditional, "webauthn-authenticator", null, "REQUIRED", 20);
        execution(top, null, forms, "ALTERNATIVE", 20);
        // Level n gets a CONDITIONAL sub-flow at priority n*10: a password form for level 1 and an
        // OTP form for level 2. loa-max-age is 36000 s, which is 10 hours, so level 1 stays
        // satisfied when gold is asked for.
        for (int level = 1; level <= 2; level++) {
            String sub = id(server.admin("POST", flows, "{\"alias\":\"step-up level " + level + "\",\"providerId\":\"basic-flow\"}"));
            execution(forms, null, sub, "CONDITIONAL", level * 10);
            String condition = execution(sub, "conditional-level-of-authentication", null, "REQUIRED", 10);
            assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/authentication/executions/" + condition + "/config",
                    "{\"alias\":\"loa" + level + "\",\"config\":{\"loa-condition-level\":\"" + level
                    + "\",\"loa-max-age\":\"36000\"}}").statusCode());
            execution(sub, level == 1 ? "auth-username-password-form" : "auth-otp-form", null, "REQUIRED", 20);
        }
        // The acr map ties silver to level 1 and gold to level 2.
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/clients", "{\"clientId\":\"stepup-app\",\"publicClient\":true,"
                + "\"redirectUris\":[\"" + APP + "\"],\"attributes\":{\"acr.loa.map\":\"{\\\"silver\\\":1,\\\"gold\\\":2}\"},"
                + "\"authenticationFlowBindingOverrides\":{\"browser\":\"" + top + "\"}}").statusCode());

        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl("stepup-app", APP, "u-1", "&acr_values=silver"));
        HttpResponse<String> silver = post(browser, formAction(page.body()), "username=gus&password=Gus-pw12345");
        assertEquals(302, silver.statusCode(), silver.body());
        assertEquals("silver", acr(exchange("stepup-app", APP, param(silver.headers().firstValue("Location").orElseThrow(), "code"))));

        // The same browser already holds level 1, so asking for gold shows only the OTP form.
        HttpResponse<String> otpForm = get(browser, authUrl("stepup-app", APP, "u-2", "&acr_values=gold"));
        assertEquals(200, otpForm.statusCode(), otpForm.body());
        assertTrue(otpForm.body().contains("name=\"otp\""), otpForm.body());
        HttpResponse<String> gold = post(browser, formAction(otpForm.body()), "otp=" + totp(key));
        assertEquals(302, gold.statusCode(), gold.body());
        assertEquals("gold", acr(exchange("stepup-app", APP, param(gold.headers().firstValue("Location").orElseThrow(), "code"))));
    }

    // logs in through the browser and sets up the OTP the user is asked for: the key of the authenticator
    private static byte[] configureTotp(String username, String password) throws Exception {
        HttpClient browser = browser();
        // The state is unique per user.
        HttpResponse<String> page = get(browser, authUrl("t-" + username));
        HttpResponse<String> setup = post(browser, formAction(page.body()), "username=" + username + "&password=" + password);
        Matcher secret = Pattern.compile("id=\"kc-totp-secret-key\">([A-Z2-7]+)<").matcher(setup.body());
        assertTrue(secret.find(), setup.body());
        byte[] key = base32(secret.group(1));
        HttpResponse<String> configured = post(browser, formAction(setup.body()), "totp=" + totp(key) + "&userLabel=phone");
        assertEquals(302, configured.statusCode(), configured.body());
        return key;
    }

    private static String execution(String parent, String authenticator, String flowId, String requirement, int priority)
            throws Exception {
        // With a flowId this adds a sub-flow execution, otherwise an authenticator. It returns the
        // new execution's id.
        return id(server.admin("POST", "/admin/realms/" + REALM + "/authentication/executions", "{\"parentFlow\":\"" + parent + "\","
                + (flowId == null ? "\"authenticator\":\"" + authenticator + "\"" : "\"authenticatorFlow\":true,\"flowId\":\"" + flowId + "\"")
                + ",\"requirement\":\"" + requirement + "\",\"priority\":" + priority + "}"));
    }

    private static String id(HttpResponse<String> created) {
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    // the acr claim of the access token of a token response
    private static String acr(HttpResponse<String> tokens) throws Exception {
        assertEquals(200, tokens.statusCode(), tokens.body());
        // Element 1 of the access token is the JWT payload, in unpadded base64url.
        String payload = JSON.readTree(tokens.body()).get("access_token").asText().split("\\.")[1];
        return JSON.readTree(Base64.getUrlDecoder().decode(payload)).get("acr").asText();
    }

    private static HttpResponse<String> token(String form) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/" + REALM + "/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static void createUser(String username, String password, String action) throws Exception {
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/users", "{\"username\":\"" + username
                + "\",\"enabled\":true,\"email\":\"" + username + "@example.com\",\"firstName\":\"F\",\"lastName\":\"L\","
                + (action == null ? "" : "\"requiredActions\":[\"" + action + "\"],")
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"" + password + "\",\"temporary\":false}]}").statusCode());
    }

    // RFC 6238 with HmacSHA1, 6 digits and 30 s steps
    private static String totp(byte[] key) throws Exception {
        // The counter is the number of whole 30 s steps since the epoch. For example,
        // 1,700,000,000,000 ms is 1,700,000,000 s, which gives step 56,666,666.
        return hotp(key, System.currentTimeMillis() / 1000 / 30);
    }

    private static String wrongCode(byte[] key) throws Exception {
        // Candidates start at 123457, then 246914, then 370371, and so on, stepping by 123457 mod
        // 1,000,000. A candidate is rejected if it is valid for any step within ±2 of now, which
        // covers ±60 s, so it stays wrong even if the server accepts neighbouring steps or the
        // clock moves on. 123457 shares no factor with 1,000,000, so the ten candidates are
        // distinct. At most five can be valid, so the exception below is never reached.
        long step = System.currentTimeMillis() / 1000 / 30;
        String code = "000000";
        for (int i = 0; i < 10; i++) {
            code = String.format("%06d", (Integer.parseInt(code) + 123457) % 1000000);
            boolean valid = false;
            for (long s = step - 2; s <= step + 2; s++) {
                valid |= hotp(key, s).equals(code);
            }
            if (!valid) {
                return code;
            }
        }
        throw new IllegalStateException();
    }

    private static String hotp(byte[] key, long counter) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "RAW"));
        // The counter is hashed as 8 big-endian bytes.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // The low 4 bits of the last byte give an offset of 0 to 15. Offset+3 is at most 18, which
        // stays inside the 20-byte SHA-1 hash.
        int offset = hash[hash.length - 1] & 0xf;
        // Masking the top bit leaves a non-negative 31-bit number.
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        // Keeps the last 6 decimal digits, with leading zeros. For example, 1234 becomes "001234".
        return String.format("%06d", binary % 1000000);
    }

    /**
     * Each character adds 5 bits, and a byte is written whenever 8 bits are waiting. Leftover bits
     * fewer than 8 are dropped, so 32 characters, which is 160 bits, give 20 bytes.
     */
    private static byte[] base32(String encoded) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : encoded.toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                // Bits shifted out of the int do not matter, because at most 12 pending bits are
                // ever read.
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    private static String authUrl(String state) throws Exception {
        return authUrl("account-console", redirectUri, state, "");
    }

    /**
     * extra is appended unchanged, so a non-empty value must start with "&".
     */
    private static String authUrl(String clientId, String redirect, String state, String extra) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(VERIFIER.getBytes(StandardCharsets.US_ASCII));
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        return "/realms/" + REALM + "/protocol/openid-connect/auth?client_id=" + clientId + "&response_type=code"
                + "&scope=openid&state=" + enc(state) + "&redirect_uri=" + enc(redirect)
                + "&code_challenge=" + challenge + "&code_challenge_method=S256" + extra;
    }

    private static HttpResponse<String> exchange(String code) throws Exception {
        return exchange("account-console", redirectUri, code);
    }

    private static HttpResponse<String> exchange(String clientId, String redirect, String code) throws Exception {
        return token("grant_type=authorization_code&client_id=" + clientId + "&code=" + enc(code) + "&redirect_uri="
                + enc(redirect) + "&code_verifier=" + enc(VERIFIER));
    }

    private static HttpResponse<String> get(HttpClient browser, String path) throws Exception {
        // Accepts either a full URL taken from a page, such as a form action or link, or a path on
        // the server.
        return browser.send(HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : server.url(path))).GET().build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(url.startsWith("http") ? url : server.url(url)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
