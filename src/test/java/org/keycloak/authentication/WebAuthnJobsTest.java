/*
 * Drives WebAuthn registration and login end to end over HTTP, with the test acting as both
 * browser and authenticator. Each test creates a realm or user through the admin API, walks the
 * login pages with a client from browser(), reads data- attributes from the returned HTML with
 * setting, and answers with forms built by attestation and assertion from a newly generated P-256
 * key. Each signed response must carry the challenge of the page it answers, so the steps run
 * strictly in page order. A completed login ends in a redirect whose code is exchanged at the
 * token endpoint. One server, started in start and closed in stop, is shared by all tests.
 */
package org.keycloak.authentication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.browser;
import static org.keycloak.testsupport.KeycloakServer.enc;
import static org.keycloak.testsupport.KeycloakServer.formAction;
import static org.keycloak.testsupport.KeycloakServer.param;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.webauthn4j.converter.AttestationObjectConverter;
import com.webauthn4j.converter.AuthenticatorDataConverter;
import com.webauthn4j.converter.util.ObjectConverter;
import com.webauthn4j.data.attestation.AttestationObject;
import com.webauthn4j.data.attestation.authenticator.AAGUID;
import com.webauthn4j.data.attestation.authenticator.AttestedCredentialData;
import com.webauthn4j.data.attestation.authenticator.AuthenticatorData;
import com.webauthn4j.data.attestation.authenticator.EC2COSEKey;
import com.webauthn4j.data.attestation.statement.COSEAlgorithmIdentifier;
import com.webauthn4j.data.attestation.statement.NoneAttestationStatement;
import com.webauthn4j.data.extension.authenticator.RegistrationExtensionAuthenticatorOutput;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * WebAuthn through the running server, the test acting as the browser's authenticator with an EC P-256 key it
 * generates: the webauthn-register required action stores the credential of a "none" attestation, then a browser
 * flow with the WebAuthn authenticator checks an assertion signed with that key, and asks a user without a key to
 * register one.
 */
class WebAuthnJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Shared by the webauthn4j converters that CBOR-encode the attestation object and the
     * authenticator data.
     */
    private static final ObjectConverter CONVERTER = new ObjectConverter();
    /**
     * Realm of the first test; its policy names the relying party, which the register page echoes
     * back, and requires user verification, so both attestation and assertion set the UV flag.
     */
    private static final String REALM = "webauthn";

    /**
     * Set once in start and reused by every test and helper, so realms and users created by one
     * test stay on the server for the rest.
     */
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        // Each run gets a new temporary directory, so a run does not start from an earlier run's
        // directory.
        server = KeycloakServer.start(Files.createTempDirectory("kc-webauthn"));
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"" + REALM + "\",\"enabled\":true,"
                + "\"webAuthnPolicyRpEntityName\":\"Test RP\",\"webAuthnPolicyUserVerificationRequirement\":\"required\"}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        // Guards against start having failed before the assignment, so stop does not add a
        // NullPointerException to the real failure.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void registeredCredentialSignsTheLogin() throws Exception {
        // The webauthn-register required action means a correct password does not finish the
        // login; the server shows the registration page next.
        assertEquals(201, server.admin("POST", "/admin/realms/" + REALM + "/users", "{\"username\":\"dave\",\"enabled\":true,"
                + "\"email\":\"dave@example.com\",\"firstName\":\"D\",\"lastName\":\"W\",\"requiredActions\":[\"webauthn-register\"],"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"Dave-pw123\",\"temporary\":false}]}").statusCode());
        // The same key and credential id serve registration and the later login, so the stored
        // public key verifies the assertion's signature.
        KeyPair key = newKey();
        byte[] credentialId = newCredentialId();

        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl(REALM));
        // formAction takes the target of the page's form; posting the password there leads to the
        // registration page, not a redirect.
        HttpResponse<String> register = post(browser, formAction(page.body()), "username=dave&password=Dave-pw123");
        assertEquals(200, register.statusCode(), register.body());
        assertTrue(register.body().contains("data-rp-entity-name=\"Test RP\""), register.body());
        // The challenge comes from the register page itself; the label "laptop" sent here is what
        // the credential check below looks for.
        HttpResponse<String> registered = post(browser, formAction(register.body()),
                attestation(key, credentialId, setting(register.body(), "challenge")) + "&transports=internal&authenticatorLabel=laptop");
        // A 302 means the registration was accepted and the login went on; exchanging the code
        // proves the flow reached the client.
        assertEquals(302, registered.statusCode(), registered.body());
        assertEquals(200, exchange(REALM, param(registered.headers().firstValue("Location").orElseThrow(), "code")).statusCode());
        // The user id is needed later as the assertion's userHandle.
        String userId = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/users?username=dave&exact=true", null).body())
                .get(0).get("id").asText();
        JsonNode credentials = JSON.readTree(server.admin("GET", "/admin/realms/" + REALM + "/users/" + userId + "/credentials", null).body());
        assertTrue(credentials.toString().contains("\"type\":\"webauthn\"") && credentials.toString().contains("laptop"), credentials.toString());

        // From here on, the realm's logins need password and then WebAuthn, both required.
        useBrowserFlow(REALM, "webauthn-browser", "auth-username-password-form", "webauthn-authenticator");
        HttpClient other = browser();
        HttpResponse<String> login = get(other, authUrl(REALM));
        HttpResponse<String> webauthn = post(other, formAction(login.body()), "username=dave&password=Dave-pw123");
        assertEquals(200, webauthn.statusCode(), webauthn.body());
        // The WebAuthn page lists the stored credential id in the same unpadded base64url form b64
        // produces, so the id must match exactly.
        assertTrue(webauthn.body().contains("data-credential-id=\"" + b64(credentialId) + "\""), webauthn.body());

        // The forged assertion signs different client data than it sends, so verification fails
        // and the server re-renders the page with an error (200) instead of redirecting.
        String forged = assertion(key, credentialId, userId, setting(webauthn.body(), "challenge"), 1, true);
        HttpResponse<String> refused = post(other, formAction(webauthn.body()), forged);
        assertEquals(200, refused.statusCode());
        assertTrue(refused.body().contains("Passkey authentication result is invalid."), refused.body());

        // The challenge is read from the error page, since that is the form now being answered;
        // the counter of 1 is above the 0 stored at registration.
        String signed = assertion(key, credentialId, userId, setting(refused.body(), "challenge"), 1, false);
        HttpResponse<String> done = post(other, formAction(refused.body()), signed);
        assertEquals(302, done.statusCode(), done.body());
        assertEquals(200, exchange(REALM, param(done.headers().firstValue("Location").orElseThrow(), "code")).statusCode());
    }

    @Test
    void requiredWebAuthnStepAsksAUserWithoutKeyToRegisterOne() throws Exception {
        // A separate realm without the RP name policy, so the check below only asks that the
        // attribute exists.
        String realm = "webauthn-setup";
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"" + realm + "\",\"enabled\":true}").statusCode());
        assertEquals(201, server.admin("POST", "/admin/realms/" + realm + "/users", "{\"username\":\"fay\",\"enabled\":true,"
                + "\"email\":\"fay@example.com\",\"firstName\":\"F\",\"lastName\":\"S\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"Fay-pw123\",\"temporary\":false}]}").statusCode());
        // fay has a password but no WebAuthn credential and no required action; the required
        // WebAuthn step itself must send her to the registration page.
        useBrowserFlow(realm, "webauthn-browser", "auth-username-password-form", "webauthn-authenticator");
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl(realm));
        HttpResponse<String> register = post(browser, formAction(page.body()), "username=fay&password=Fay-pw123");
        assertEquals(200, register.statusCode(), register.body());
        assertTrue(register.body().contains("data-rp-entity-name="), register.body());
    }

    @Test
    void passwordlessCredentialIdentifiesTheUser() throws Exception {
        String realm = "passkeys";
        assertEquals(201, server.admin("POST", "/admin/realms", "{\"realm\":\"" + realm + "\",\"enabled\":true}").statusCode());
        assertEquals(201, server.admin("POST", "/admin/realms/" + realm + "/users", "{\"username\":\"erin\",\"enabled\":true,"
                + "\"email\":\"erin@example.com\",\"firstName\":\"E\",\"lastName\":\"P\",\"requiredActions\":[\"webauthn-register-passwordless\"],"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"Erin-pw123\",\"temporary\":false}]}").statusCode());
        KeyPair key = newKey();
        byte[] credentialId = newCredentialId();
        HttpClient browser = browser();
        HttpResponse<String> page = get(browser, authUrl(realm));
        HttpResponse<String> register = post(browser, formAction(page.body()), "username=erin&password=Erin-pw123");
        // The passwordless registration page must ask for a resident key and required user
        // verification.
        assertTrue(register.body().contains("data-resident-key=\"Yes\"") && register.body().contains("data-user-verification=\"required\""),
                register.body());
        HttpResponse<String> registered = post(browser, formAction(register.body()), attestation(key, credentialId, setting(register.body(), "challenge")));
        assertEquals(302, registered.statusCode(), registered.body());
        String userId = JSON.readTree(server.admin("GET", "/admin/realms/" + realm + "/users?username=erin&exact=true", null).body())
                .get(0).get("id").asText();

        // This flow has only the passwordless authenticator, so the first page has no username
        // step and says the user is not yet identified.
        useBrowserFlow(realm, "passkey-browser", "webauthn-authenticator-passwordless");
        HttpClient other = browser();
        HttpResponse<String> login = get(other, authUrl(realm));
        assertTrue(login.body().contains("data-user-identified=\"false\""), login.body());
        // The signature is valid but the userHandle names no user, so the server cannot resolve
        // whom the passkey belongs to and shows an error.
        HttpResponse<String> unknown = post(other, formAction(login.body()),
                assertion(key, credentialId, "no-such-user", setting(login.body(), "challenge"), 1, false));
        assertTrue(unknown.body().contains("Unknown user authenticated by the Passkey."), unknown.body());
        HttpResponse<String> done = post(other, formAction(unknown.body()),
                assertion(key, credentialId, userId, setting(unknown.body(), "challenge"), 1, false));
        assertEquals(302, done.statusCode(), done.body());
        assertEquals(200, exchange(realm, param(done.headers().firstValue("Location").orElseThrow(), "code")).statusCode());
    }

    /**
     * The secp256r1 curve is P-256, which the ES256 COSE algorithm used in attestation expects.
     */
    private static KeyPair newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    /**
     * Sixteen random bytes, so credentials made by different tests on the shared server get
     * distinct ids.
     */
    private static byte[] newCredentialId() {
        byte[] credentialId = new byte[16];
        new SecureRandom().nextBytes(credentialId);
        return credentialId;
    }

    // the form of a new credential of the key: a "none" attestation whose authenticator data (user present and
    // verified, counter 0) holds the credential id and the COSE key, with the client data of the challenge
    private static String attestation(KeyPair key, byte[] credentialId, String challenge) throws Exception {
        // Binds the credential id to the public key as a COSE EC2 key with algorithm ES256.
        AttestedCredentialData attested = new AttestedCredentialData(AAGUID.ZERO, credentialId,
                EC2COSEKey.create((ECPublicKey) key.getPublic(), COSEAlgorithmIdentifier.ES256));
        // Flags: user present, user verified, and AT, which says attested credential data follows;
        // the sign counter starts at 0.
        AuthenticatorData<RegistrationExtensionAuthenticatorOutput> authData = new AuthenticatorData<>(rpIdHash(),
                (byte) (AuthenticatorData.BIT_UP | AuthenticatorData.BIT_UV | AuthenticatorData.BIT_AT), 0, attested);
        // With the "none" attestation statement the object carries no attestation signature, so
        // only the authenticator data and client data are checked.
        byte[] attestation = new AttestationObjectConverter(CONVERTER).convertToBytes(new AttestationObject(authData, new NoneAttestationStatement()));
        return "clientDataJSON=" + b64(clientData("webauthn.create", challenge)) + "&attestationObject=" + b64(attestation)
                + "&publicKeyCredentialId=" + b64(credentialId);
    }

    // a browser flow of the given authenticators, all required
    private static void useBrowserFlow(String realm, String alias, String... providers) throws Exception {
        // Creates a top-level basic flow, then adds each provider in argument order, so the first
        // provider runs first.
        String flows = "/admin/realms/" + realm + "/authentication/flows";
        assertEquals(201, server.admin("POST", flows, "{\"alias\":\"" + alias + "\",\"providerId\":\"basic-flow\",\"topLevel\":true}").statusCode());
        for (String provider : providers) {
            HttpResponse<String> added = server.admin("POST", flows + "/" + alias + "/executions/execution", "{\"provider\":\"" + provider + "\"}");
            assertEquals(201, added.statusCode(), added.body());
            String id = added.headers().firstValue("Location").orElseThrow().replaceAll(".*/", "");
            // Executions are added with their default requirement, so each is set to REQUIRED
            // before the next is added.
            assertEquals(204, server.admin("PUT", flows + "/" + alias + "/executions", "{\"id\":\"" + id + "\",\"requirement\":\"REQUIRED\"}").statusCode());
        }
        // Only after all executions exist does the realm switch its browser flow to the new alias.
        assertEquals(204, server.admin("PUT", "/admin/realms/" + realm, "{\"browserFlow\":\"" + alias + "\"}").statusCode());
    }

    // the form of an assertion of the credential: authenticator data (user present and verified, the counter), client
    // data and the ECDSA signature of both; a forged one signs other client data
    private static String assertion(KeyPair key, byte[] credentialId, String userId, String challenge, long counter, boolean forged)
            throws Exception {
        // Assertion authenticator data has no AT flag and no credential data: just the RP id hash,
        // the UP and UV flags and the counter.
        byte[] authData = new AuthenticatorDataConverter(CONVERTER).convert(new AuthenticatorData<>(rpIdHash(),
                (byte) (AuthenticatorData.BIT_UP | AuthenticatorData.BIT_UV), counter));
        byte[] clientData = clientData("webauthn.get", challenge);
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(key.getPrivate());
        signature.update(authData);
        // WebAuthn signs the authenticator data followed by the SHA-256 of the client data; when
        // forged, the hash is of client data with challenge "other" while the form still sends the
        // real client data, so the server's hash differs.
        signature.update(MessageDigest.getInstance("SHA-256").digest(forged ? clientData("webauthn.get", "other") : clientData));
        // The userHandle is the UTF-8 bytes of the given user id, which the passwordless flow uses
        // to find the user.
        return "credentialId=" + b64(credentialId) + "&authenticatorData=" + b64(authData) + "&clientDataJSON=" + b64(clientData)
                + "&signature=" + b64(signature.sign()) + "&userHandle=" + b64(userId.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] clientData(String type, String challenge) {
        // Built by concatenation without escaping; the origin is the server's own base URL, and
        // the type distinguishes registration (webauthn.create) from login (webauthn.get).
        return ("{\"type\":\"" + type + "\",\"challenge\":\"" + challenge + "\",\"origin\":\"" + server.url("")
                + "\",\"crossOrigin\":false}").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] rpIdHash() throws Exception {
        // The relying party id is taken as "localhost"; a WebAuthn server compares this hash with
        // the hash of its own RP id.
        return MessageDigest.getInstance("SHA-256").digest("localhost".getBytes(StandardCharsets.UTF_8));
    }

    private static String setting(String html, String name) {
        // Captures the first data-<name> attribute value; if none is found, the assertion fails
        // with the whole page as its message.
        Matcher matcher = Pattern.compile("data-" + name + "=\"([^\"]*)\"").matcher(html);
        assertTrue(matcher.find(), html);
        return matcher.group(1);
    }

    /**
     * URL-safe base64 without padding; the 16-byte credential id becomes 22 characters.
     */
    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String authUrl(String realm) {
        // An authorization-code request for the account-console client with a PKCE S256 challenge;
        // the redirect URI must match the one exchange sends.
        return "/realms/" + realm + "/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&scope=openid&state=s&redirect_uri=" + enc(server.url("/realms/" + realm + "/account/"))
                + "&code_challenge=E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM&code_challenge_method=S256";
    }

    private static HttpResponse<String> exchange(String realm, String code) throws Exception {
        // The code_verifier must be the one whose S256 transform is the challenge sent in authUrl,
        // otherwise the token endpoint rejects the code.
        String form = "grant_type=authorization_code&client_id=account-console&code=" + enc(code) + "&redirect_uri="
                + enc(server.url("/realms/" + realm + "/account/")) + "&code_verifier=dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk";
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/" + realm + "/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static HttpResponse<String> get(HttpClient browser, String path) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(server.url(path))).GET().build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        // Form actions may be absolute URLs; anything else is taken as a path on the server.
        return browser.send(HttpRequest.newBuilder(URI.create(url.startsWith("http") ? url : server.url(url)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
