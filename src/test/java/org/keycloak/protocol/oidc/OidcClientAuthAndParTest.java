/*
 * Runs client authentication, pushed authorization and request-object flows against one server
 * started once for the class, beside a small local HTTP server that answers intent bind checks and
 * serves whatever request object a test last stored. One-time setup generates an RSA key pair
 * whose public half becomes jwt-client's JWKS under kid k1, so every JWT from sign() verifies as
 * that client. Tests reach the server only over HTTP through the form and GET helpers. The two
 * policy tests install a realm-wide client policy and clear it in finally, because the server and
 * its realm are shared by every test in the class, whatever order they run in.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.enc;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Client authentication, PAR and request objects, through the running server: a pushed authorization request
 * used once at the authorization endpoint of a client requiring PAR, a client authenticated by a JWT signed with the
 * key the test generates (its JWKS as client attribute), signed request objects by value and by reference, and one
 * encrypted with the realm's encryption key.
 */
class OidcClientAuthAndParTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String OIDC = "/realms/master/protocol/openid-connect";
    private static final String REDIRECT = "http://localhost/cb";

    private static KeycloakServer server;
    private static HttpServer requestObjects;
    /**
     * Written on the test thread and read on the local server's handler thread, hence volatile; it
     * must be set before anything fetches /ro, since the handler calls getBytes on it.
     */
    private static volatile String servedRequestObject;
    /**
     * The private half signs every JWT built by sign(); the public half is registered in setup as
     * the JWKS of jwt-client, so both sides agree on kid k1.
     */
    private static KeyPair keys;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-par"));
        // Port 0 lets the OS pick a free port; the real port is read back later for the
        // request.uris attribute and the intent executor endpoint.
        requestObjects = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        requestObjects.createContext("/intent", exchange -> {
            // the intent-client bind check endpoint: only the intent "bound-1" is bound to jwt-client
            JsonNode check = JSON.readTree(exchange.getRequestBody());
            // path() yields a missing node for an absent field, so a body without intentId or
            // clientId answers false instead of throwing; for example intentId "other" with
            // clientId jwt-client gives isBound false.
            byte[] body = JSON.createObjectNode().put("isBound", "bound-1".equals(check.path("intentId").asText())
                    && "jwt-client".equals(check.path("clientId").asText())).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact length is sent first so the exchange uses a fixed-length body; the headers
            // must go out before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        requestObjects.createContext("/ro", exchange -> {
            byte[] body = servedRequestObject.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/oauth-authz-req+jwt");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        requestObjects.start();

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        // n and e go through b64(), which strips the sign byte BigInteger adds, as a JWK needs
        // unsigned big-endian values.
        String jwks = "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\",\"kid\":\"k1\",\"n\":\"" + b64(publicKey.getModulus())
                + "\",\"e\":\"" + b64(publicKey.getPublicExponent()) + "\"}]}";
        String token = adminToken();
        // Requiring PAR makes a plain authorization request for this client fail, which the first
        // test relies on.
        createClient(token, "{\"clientId\":\"par-client\",\"secret\":\"par-secret\",\"publicClient\":false,"
                + "\"redirectUris\":[\"" + REDIRECT + "\"],"
                + "\"attributes\":{\"require.pushed.authorization.requests\":\"true\"}}");
        // The wildcard in request.uris admits any path on the local server, such as /ro, for
        // by-reference request objects; the JWKS string is embedded as a JSON string value, hence
        // writeValueAsString.
        createClient(token, "{\"clientId\":\"jwt-client\",\"publicClient\":false,\"clientAuthenticatorType\":\"client-jwt\","
                + "\"serviceAccountsEnabled\":true,\"redirectUris\":[\"" + REDIRECT + "\"],\"attributes\":{"
                + "\"use.jwks.string\":\"true\",\"jwks.string\":" + JSON.writeValueAsString(jwks) + ","
                + "\"request.object.signature.alg\":\"RS256\","
                + "\"request.uris\":\"http://localhost:" + requestObjects.getAddress().getPort() + "/*\"}}");
    }

    @AfterAll
    static void stop() throws Exception {
        // Null checks cover a setup that failed before either server was assigned.
        if (requestObjects != null) {
            requestObjects.stop(0);
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    void pushedRequestThenAuthorizationWithItsRequestUriOnce() throws Exception {
        // Without a request_uri the authorization endpoint redirects with invalid_request, because
        // par-client requires PAR.
        HttpResponse<String> plain = get(OIDC + "/auth?client_id=par-client&response_type=code&scope=openid&redirect_uri="
                + enc(REDIRECT));
        assertEquals(302, plain.statusCode());
        assertTrue(plain.headers().firstValue("Location").orElseThrow().contains("error=invalid_request"), "PAR required");

        String basic = "Basic " + Base64.getEncoder().encodeToString("par-client:par-secret".getBytes(StandardCharsets.UTF_8));
        Map<String, String> params = Map.of("response_type", "code", "scope", "openid", "redirect_uri", REDIRECT,
                "state", "s1");
        // A wrong secret is refused with 401 before any request_uri is issued.
        assertEquals(401, send(formRequest(OIDC + "/ext/par/request", params).header("Authorization",
                "Basic " + Base64.getEncoder().encodeToString("par-client:wrong".getBytes()))).statusCode());
        HttpResponse<String> pushed = send(formRequest(OIDC + "/ext/par/request", params).header("Authorization", basic));
        assertEquals(201, pushed.statusCode(), pushed.body());
        JsonNode answer = JSON.readTree(pushed.body());
        String requestUri = answer.get("request_uri").asText();
        assertTrue(requestUri.startsWith("urn:ietf:params:oauth:request_uri:"), requestUri);
        // The pushed request is valid for 60 seconds, as the response reports.
        assertEquals(60, answer.get("expires_in").asInt());

        String authorize = OIDC + "/auth?client_id=par-client&request_uri=" + enc(requestUri);
        HttpResponse<String> login = get(authorize);
        assertEquals(200, login.statusCode(), login.body());
        assertTrue(login.body().contains("kc-form-login"));
        // The same request_uri is consumed by the first use, so repeating the identical
        // authorization request gets 400.
        assertEquals(400, get(authorize).statusCode(), "a request_uri is used once");
    }

    @Test
    void clientJwtAuthenticationGrantsATokenAndRefusesAReplayedJti() throws Exception {
        // iss and sub are the client id and aud is the token endpoint URL; exp lies 60 seconds
        // ahead, in seconds since the epoch.
        ObjectNode claims = JSON.createObjectNode().put("iss", "jwt-client").put("sub", "jwt-client")
                .put("aud", server.url(OIDC + "/token")).put("jti", UUID.randomUUID().toString())
                .put("exp", System.currentTimeMillis() / 1000 + 60);
        Map<String, String> grant = Map.of("grant_type", "client_credentials",
                "client_assertion_type", "urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
                "client_assertion", sign(claims));
        HttpResponse<String> token = send(formRequest(OIDC + "/token", grant));
        assertEquals(200, token.statusCode(), token.body());
        assertTrue(JSON.readTree(token.body()).has("access_token"));

        // The identical grant map resends the same jti, so the second call is caught as a replay,
        // not as a bad signature.
        HttpResponse<String> replayed = send(formRequest(OIDC + "/token", grant));
        assertEquals(400, replayed.statusCode(), replayed.body());
        assertTrue(replayed.body().contains("Token reuse detected"), replayed.body());
    }

    @Test
    void clientJwtSignedWithEdDsaVerifiesWithTheOkpKeyOfTheClientsJwks() throws Exception {
        KeyPair ed25519 = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        // The X.509 encoding of an Ed25519 public key ends with the 32 raw key bytes, so the last
        // 32 bytes are taken as the JWK x value.
        byte[] publicKey = ed25519.getPublic().getEncoded();
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String jwks = "{\"keys\":[{\"kty\":\"OKP\",\"crv\":\"Ed25519\",\"use\":\"sig\",\"kid\":\"ed1\",\"x\":\""
                + encoder.encodeToString(Arrays.copyOfRange(publicKey, publicKey.length - 32, publicKey.length)) + "\"}]}";
        createClient(adminToken(), "{\"clientId\":\"eddsa-client\",\"publicClient\":false,\"clientAuthenticatorType\":\"client-jwt\","
                + "\"serviceAccountsEnabled\":true,\"attributes\":{\"use.jwks.string\":\"true\",\"jwks.string\":"
                + JSON.writeValueAsString(jwks) + "}}");
        ObjectNode claims = JSON.createObjectNode().put("iss", "eddsa-client").put("sub", "eddsa-client")
                .put("aud", server.url(OIDC + "/token")).put("jti", UUID.randomUUID().toString())
                .put("exp", System.currentTimeMillis() / 1000 + 60);
        // The signing input is the base64url header and payload joined by a dot, signed as ASCII,
        // the same shape sign() builds.
        String input = encoder.encodeToString("{\"alg\":\"EdDSA\",\"kid\":\"ed1\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("Ed25519");
        signature.initSign(ed25519.getPrivate());
        signature.update(input.getBytes(StandardCharsets.US_ASCII));
        HttpResponse<String> token = send(formRequest(OIDC + "/token", Map.of("grant_type", "client_credentials",
                "client_assertion_type", "urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
                "client_assertion", input + "." + encoder.encodeToString(signature.sign()))));
        assertEquals(200, token.statusCode(), token.body());
    }

    @Test
    void signedRequestObjectAcceptedByValueAndReferenceAndRefusedWithABadSignature() throws Exception {
        ObjectNode claims = JSON.createObjectNode().put("client_id", "jwt-client").put("response_type", "code")
                .put("redirect_uri", REDIRECT).put("scope", "openid").put("state", "ro");
        // The compact JWT uses only base64url characters and dots, so it is appended to the query
        // without encoding.
        String request = sign(claims);
        String authorize = OIDC + "/auth?client_id=jwt-client&response_type=code&request=";
        HttpResponse<String> login = get(authorize + request);
        assertEquals(200, login.statusCode(), login.body());
        assertTrue(login.body().contains("kc-form-login"));

        // Stored before the authorization request so the /ro handler returns this exact object
        // when the server fetches the request_uri.
        servedRequestObject = request;
        HttpResponse<String> byReference = get(OIDC + "/auth?client_id=jwt-client&response_type=code&request_uri="
                + enc("http://localhost:" + requestObjects.getAddress().getPort() + "/ro"));
        assertEquals(200, byReference.statusCode(), byReference.body());

        String[] parts = request.split("\\.");
        // Keeps the original header and signature but swaps in a payload with state "forged", so
        // the signature no longer matches and the request gets 400; put also changes claims
        // itself.
        String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                claims.put("state", "forged").toString().getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
        assertEquals(400, get(authorize + forged).statusCode());
    }

    @Test
    void requestObjectEncryptedWithTheRealmEncryptionKeyAccepted() throws Exception {
        JsonNode encKey = null;
        // The loop keeps the last key whose use is enc and kty is RSA; encKey stays null if none
        // matches.
        for (JsonNode key : JSON.readTree(get(OIDC + "/certs").body()).get("keys")) {
            encKey = "enc".equals(key.path("use").asText()) && "RSA".equals(key.path("kty").asText()) ? key : encKey;
        }
        assertTrue(encKey != null, "the realm has an RSA encryption key");
        Base64.Decoder decoder = Base64.getUrlDecoder();
        // Signum 1 reads the decoded n and e as unsigned, so a leading high bit does not make them
        // negative.
        PublicKey realmKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(1, decoder.decode(encKey.get("n").asText())), new BigInteger(1, decoder.decode(encKey.get("e").asText()))));
        String signed = sign(JSON.createObjectNode().put("client_id", "jwt-client").put("response_type", "code")
                .put("redirect_uri", REDIRECT).put("scope", "openid").put("state", "jwe"));

        // RSA-OAEP-256 / A256GCM (RFC 7516 5.1, RFC 7518 5.3)
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString(("{\"alg\":\"RSA-OAEP-256\",\"enc\":\"A256GCM\",\"cty\":\"JWT\",\"kid\":\""
                + encKey.get("kid").asText() + "\"}").getBytes(StandardCharsets.UTF_8));
        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(256);
        SecretKey cek = aes.generateKey();
        // OAEP with SHA-256 for both the digest and MGF1 is what the RSA-OAEP-256 header names;
        // the content key is wrapped with the realm's public key.
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.ENCRYPT_MODE, realmKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT));
        // A 96-bit random IV for GCM; a fresh one is drawn for each encryption.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, cek, new GCMParameterSpec(128, iv));
        // The ASCII of the encoded header is the additional authenticated data, so the server's
        // tag check covers the header too.
        gcm.updateAAD(header.getBytes(StandardCharsets.US_ASCII));
        // Java's GCM appends the 16-byte tag to the ciphertext; it is split off below into the
        // fifth JWE part.
        byte[] sealed = gcm.doFinal(signed.getBytes(StandardCharsets.US_ASCII));
        // Compact JWE order: header, wrapped key, IV, ciphertext, tag, each base64url without
        // padding.
        String request = header + "." + encoder.encodeToString(rsa.doFinal(cek.getEncoded())) + "." + encoder.encodeToString(iv)
                + "." + encoder.encodeToString(Arrays.copyOf(sealed, sealed.length - 16)) + "."
                + encoder.encodeToString(Arrays.copyOfRange(sealed, sealed.length - 16, sealed.length));

        HttpResponse<String> login = get(OIDC + "/auth?client_id=jwt-client&response_type=code&request=" + request);
        assertEquals(200, login.statusCode(), login.body());
        assertTrue(login.body().contains("kc-form-login"));
    }

    @Test
    void signatureAlgorithmExecutorsRefuseRs256ClientsAndClientAssertions() throws Exception {
        String token = adminToken();
        // With PS256 as default algorithm, a client that asks for RS256 access tokens is refused
        // and one that names none gets PS256.
        policy(token, "{\"executor\":\"secure-signature-algorithm\",\"configuration\":{\"default-algorithm\":\"PS256\"}}");
        try {
            HttpResponse<String> refused = send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/clients")))
                    .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"clientId\":\"rs256-client\",\"attributes\":{"
                            + "\"access.token.signed.response.alg\":\"RS256\"}}")));
            assertEquals(400, refused.statusCode(), refused.body());
            assertEquals("invalid_request", JSON.readTree(refused.body()).get("error").asText());
            createClient(token, "{\"clientId\":\"ps256-client\"}");
            JsonNode created = JSON.readTree(send(HttpRequest.newBuilder(URI.create(server.url(
                    "/admin/realms/master/clients?clientId=ps256-client"))).header("Authorization", "Bearer " + token)).body());
            assertEquals("PS256", created.at("/0/attributes/access.token.signed.response.alg").asText());

            // This call replaces the profile, so only the client-assertion executor is active from
            // here on.
            policy(token, "{\"executor\":\"secure-signature-algorithm-signed-jwt\",\"configuration\":{\"require-client-assertion\":\"true\"}}");
            ObjectNode claims = JSON.createObjectNode().put("iss", "jwt-client").put("sub", "jwt-client")
                    .put("aud", server.url(OIDC + "/token")).put("exp", System.currentTimeMillis() / 1000 + 60);
            Map<String, String> grant = Map.of("grant_type", "client_credentials",
                    "client_assertion_type", "urn:ietf:params:oauth:client-assertion-type:jwt-bearer");
            // Each assertion gets a fresh jti, so the RS256 refusal comes from the algorithm, not
            // from replay detection; put overwrites the previous jti.
            HttpResponse<String> rs256 = send(formRequest(OIDC + "/token", with(grant, "client_assertion",
                    sign(claims.put("jti", UUID.randomUUID().toString())))));
            assertEquals(400, rs256.statusCode(), rs256.body());
            assertEquals("invalid_client", JSON.readTree(rs256.body()).get("error").asText());
            HttpResponse<String> ps256 = send(formRequest(OIDC + "/token", with(grant, "client_assertion",
                    sign(claims.put("jti", UUID.randomUUID().toString()), "PS256"))));
            assertEquals(200, ps256.statusCode(), ps256.body());
        } finally {
            // Clears the policy even when an assertion fails, so later tests on the shared realm
            // run without executors.
            policy(token, null);
        }
    }

    @Test
    void requestObjectParContentsAndIntentExecutorsLetOnlyCompleteRequestsThrough() throws Exception {
        String token = adminToken();
        // Executors are passed as comma-separated JSON objects that policy() places into the
        // profile's executor array as given.
        policy(token, "{\"executor\":\"secure-request-object\"},{\"executor\":\"secure-par-content\"},"
                + "{\"executor\":\"intent-client-bind-checker\",\"configuration\":{\"intent-name\":\"openbanking_intent_id\","
                + "\"intent-client-bind-check-endpoint\":\"http://localhost:" + requestObjects.getAddress().getPort() + "/intent\"}}");
        try {
            long now = System.currentTimeMillis() / 1000;
            ObjectNode claims = JSON.createObjectNode().put("client_id", "jwt-client").put("response_type", "code")
                    .put("redirect_uri", REDIRECT).put("scope", "openid");
            String authorize = OIDC + "/auth?client_id=jwt-client&response_type=code&request=";
            // The first object lacks exp, nbf and aud, so the redirect carries
            // invalid_request_object.
            assertTrue(get(authorize + sign(claims)).headers().firstValue("Location").orElseThrow()
                    .contains("error=invalid_request_object"), "no exp, nbf nor aud");
            // exp is 300 seconds ahead and nbf 10 seconds back, giving a window that contains the
            // current time; aud is the realm issuer URL.
            claims.put("exp", now + 300).put("nbf", now - 10).put("aud", server.url("/realms/master"));
            claims.set("claims", JSON.readTree("{\"id_token\":{\"openbanking_intent_id\":{\"value\":\"other\"}}}"));
            // The trailing & keeps this check from matching invalid_request_object; intent "other"
            // makes the bind endpoint answer false.
            assertTrue(get(authorize + sign(claims)).headers().firstValue("Location").orElseThrow()
                    .contains("error=invalid_request&"), "an intent not bound to the client");
            claims.set("claims", JSON.readTree("{\"id_token\":{\"openbanking_intent_id\":{\"value\":\"bound-1\"}}}"));
            assertEquals(200, get(authorize + sign(claims)).statusCode());

            String[] requestUris = new String[2];
            // Two pushes give two request_uris, since each is used once: the first is spent on the
            // refused attempt, the second on the valid one.
            for (int i = 0; i < 2; i++) {
                // A new jti per push avoids replay detection; this assertion's aud is the realm
                // URL, not the token endpoint.
                ObjectNode assertion = JSON.createObjectNode().put("iss", "jwt-client").put("sub", "jwt-client")
                        .put("aud", server.url("/realms/master")).put("jti", UUID.randomUUID().toString()).put("exp", now + 60);
                HttpResponse<String> pushed = send(formRequest(OIDC + "/ext/par/request", Map.of("client_id", "jwt-client",
                        "client_assertion_type", "urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
                        "client_assertion", sign(assertion), "request", sign(claims.put("state", "par")))));
                assertEquals(201, pushed.statusCode(), pushed.body());
                requestUris[i] = JSON.readTree(pushed.body()).get("request_uri").asText();
            }
            String parAuthorize = OIDC + "/auth?client_id=jwt-client&request_uri=";
            // A state parameter that was not part of the pushed request makes the request
            // incomplete, so it is refused with invalid_request.
            assertTrue(get(parAuthorize + enc(requestUris[0]) + "&state=changed").headers().firstValue("Location").orElseThrow()
                    .contains("error=invalid_request&"), "a parameter that was not pushed");
            assertEquals(200, get(parAuthorize + enc(requestUris[1])).statusCode());
        } finally {
            policy(token, null);
        }
    }

    // one any-client policy with a profile of the executors, or no policy
    private static void policy(String token, String executors) throws Exception {
        // The profile is written only when executors are given; it must exist before the policy
        // below refers to it by name.
        if (executors != null) {
            assertEquals(204, send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/client-policies/profiles")))
                    .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                    .PUT(HttpRequest.BodyPublishers.ofString("{\"profiles\":[{\"name\":\"p\",\"executors\":[" + executors + "]}]}")))
                    .statusCode());
        }
        // With null an empty policy list disables all policies; otherwise one enabled policy with
        // the any-client condition applies profile p to every client.
        assertEquals(204, send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/client-policies/policies")))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .PUT(HttpRequest.BodyPublishers.ofString(executors == null ? "{\"policies\":[]}" : "{\"policies\":[{\"name\":\"all\","
                        + "\"enabled\":true,\"conditions\":[{\"condition\":\"any-client\"}],\"profiles\":[\"p\"]}]}")))
                .statusCode());
    }

    /**
     * Copies into a LinkedHashMap so an immutable Map.of can be extended; an existing name is
     * overwritten.
     */
    private static Map<String, String> with(Map<String, String> params, String name, String value) {
        Map<String, String> all = new LinkedHashMap<>(params);
        all.put(name, value);
        return all;
    }

    private static String sign(ObjectNode claims) throws Exception {
        // RS256 with the test key, which matches the request.object.signature.alg set on
        // jwt-client.
        return sign(claims, "RS256");
    }

    /**
     * The header names the given algorithm and kid k1; PS256 uses RSASSA-PSS with SHA-256,
     * MGF1-SHA256, a 32-byte salt and trailer 1, any other value signs with SHA256withRSA.
     */
    private static String sign(ObjectNode claims, String algorithm) throws Exception {
        String input = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"alg\":\"" + algorithm + "\",\"kid\":\"k1\",\"typ\":\"JWT\"}").getBytes(StandardCharsets.UTF_8)) + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance(algorithm.equals("PS256") ? "RSASSA-PSS" : "SHA256withRSA");
        if (algorithm.equals("PS256")) {
            signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        }
        signature.initSign(keys.getPrivate());
        signature.update(input.getBytes(StandardCharsets.US_ASCII));
        return input + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
    }

    private static String b64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a zero byte when the top bit is set, e.g. a 2048-bit modulus gives 257
        // bytes and the first is dropped; 65537 gives 01 00 01 and stays whole; length above 1
        // keeps a lone zero.
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(bytes, start, bytes.length));
    }

    private static void createClient(String token, String json) throws Exception {
        HttpResponse<String> created = send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/clients")))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)));
        // The client must be created (201), or the setup or test fails here with the response body
        // as message.
        assertEquals(201, created.statusCode(), created.body());
    }

    private static String adminToken() throws Exception {
        // A password grant for the admin user through admin-cli; the token authorizes the admin
        // API calls.
        HttpResponse<String> response = send(formRequest(OIDC + "/token", Map.of("grant_type", "password",
                "client_id", "admin-cli", "username", "admin", "password", "admin")));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(server.url(path))));
    }

    private static HttpRequest.Builder formRequest(String path, Map<String, String> params) {
        // The copy keeps whatever order the given map iterates in; keys and values are
        // form-encoded with enc.
        String body = new LinkedHashMap<>(params).entrySet().stream()
                .map(e -> enc(e.getKey()) + "=" + enc(e.getValue()))
                .collect(Collectors.joining("&"));
        return HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body));
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // Every request goes through the started server's own send, which resolves the path
        // against its base URL.
        return server.send(request);
    }
}
