/*
 * Drives a running server over HTTP to check how it builds, encrypts, binds and introspects OIDC
 * tokens. The @BeforeAll method starts one server for the whole class, takes an admin token and
 * creates the user alice, and each test then creates its own clients or client policies through
 * the admin REST helpers. Tests get tokens with the password grant for alice and read the claims
 * with payload, which decodes a JWS payload without checking its signature. Tests that switch on
 * client policies clear them again in a finally block, so later tests see no policy.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The token side of OIDC: protocol mappers, encrypted ID tokens and user info (JWE with a key the test makes),
 * DPoP bound tokens (proofs made by the test with an EC key, the dpop-bind-enforcer executor) and introspection by
 * token type hint.
 */
class OidcTokensJobsTest {

    /**
     * One shared Jackson mapper, used both to write request JSON and to parse responses and
     * decoded token parts.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String OIDC = "/realms/master/protocol/openid-connect";
    /**
     * JOSE encodes headers, keys, hashes and signatures as base64url with no '=' padding, so every
     * value the test compares or sends goes through this encoder.
     */
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    /**
     * Set once in start and shared by all tests; clients made by one test stay on the server for
     * the others, so each test uses its own client id.
     */
    private static KeycloakServer server;
    /**
     * Bearer token of the master admin, sent by admin() on every admin REST call; it is fetched
     * once and is never refreshed.
     */
    private static String adminToken;

    @BeforeAll
    static void start() throws Exception {
        // The server keeps its data in a fresh temporary directory, so each run begins with an
        // empty store apart from the built-in admin.
        server = KeycloakServer.start(Files.createTempDirectory("kc-oidc-tokens"));
        // Password grant on the built-in admin-cli client; only the access_token of the response
        // is kept.
        adminToken = JSON.readTree(form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin"), null).body()).get("access_token").asText();
        // alice's "color" attribute feeds the user attribute mapper test, and her password
        // "alice-pw" is the one password() and the introspection test send.
        assertEquals(201, admin("POST", "/users", "{\"username\":\"alice\",\"enabled\":true,\"firstName\":\"Alice\","
                + "\"lastName\":\"Liddell\",\"email\":\"alice@example.org\",\"emailVerified\":true,"
                + "\"attributes\":{\"color\":[\"blue\"]},"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"alice-pw\",\"temporary\":false}]}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void hardcodedClaimAndUserAttributeMappersAddTheirClaimsToTheTokensTheyAreSetFor() throws Exception {
        // a copy of the direct grant flow whose password execution has the amr reference value "pwd"
        String flowId = admin("POST", "/authentication/flows/direct%20grant/copy", "{\"newName\":\"dg-amr\"}")
                .headers().firstValue("Location").orElseThrow().replaceAll(".*/", "");
        // Executions are listed by the copy's alias; only the password validation step gets the
        // config, which the amr mapper later reads.
        for (JsonNode execution : JSON.readTree(admin("GET", "/authentication/flows/dg-amr/executions", "").body())) {
            if ("direct-grant-validate-password".equals(execution.path("providerId").asText())) {
                assertEquals(201, admin("POST", "/authentication/executions/" + execution.get("id").asText() + "/config",
                        "{\"alias\":\"pwd-ref\",\"config\":{\"default.reference.value\":\"pwd\"}}").statusCode());
            }
        }
        // The direct_grant override makes this client's password grant run the copied flow and not
        // the realm's default one.
        createClient("{\"clientId\":\"tok-mappers\",\"publicClient\":true,\"directAccessGrantsEnabled\":true,"
                + "\"authenticationFlowBindingOverrides\":{\"direct_grant\":\"" + flowId + "\"},"
                + "\"protocolMappers\":[" + mapper("tier", "oidc-hardcoded-claim-mapper", "\"claim.name\":\"tier.level\","
                + "\"claim.value\":\"7\",\"jsonType.label\":\"int\",\"access.token.claim\":\"true\",\"id.token.claim\":\"true\","
                + "\"userinfo.token.claim\":\"true\"") + ","
                + mapper("color", "oidc-usermodel-attribute-mapper", "\"user.attribute\":\"color\",\"claim.name\":\"favorite_color\","
                + "\"jsonType.label\":\"String\",\"access.token.claim\":\"true\",\"id.token.claim\":\"false\","
                + "\"userinfo.token.claim\":\"false\",\"introspection.token.claim\":\"true\"") + ","
                + mapper("amr", "oidc-amr-mapper", "\"id.token.claim\":\"true\"") + "]}");
        // No DPoP proof is passed; this client does not ask for one.
        JsonNode tokens = JSON.readTree(password("tok-mappers", null).body());
        JsonNode access = payload(tokens.get("access_token").asText());
        assertEquals(7, access.at("/tier/level").asInt());
        assertTrue(access.at("/tier/level").isInt());
        assertEquals("blue", access.get("favorite_color").asText());
        JsonNode id = payload(tokens.get("id_token").asText());
        assertEquals(7, id.at("/tier/level").asInt());
        // The color mapper sets id.token.claim to false, so the claim is in the access token only.
        assertNull(id.get("favorite_color"));
        assertEquals("pwd", id.at("/amr/0").asText(), "the amr mapper: the reference value of the password execution");
        JsonNode userInfo = JSON.readTree(get(OIDC + "/userinfo", "Bearer " + tokens.get("access_token").asText(), null).body());
        assertEquals(7, userInfo.at("/tier/level").asInt());
        // userinfo.token.claim is false for the color mapper, so userinfo leaves it out even
        // though the access token carries it.
        assertNull(userInfo.get("favorite_color"));
    }

    @Test
    void encryptedIdTokenAndUserInfoDecryptWithTheClientsKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        // A JWK set with one RSA encryption key; n and e must be unsigned big-endian bytes, which
        // unsigned() gives.
        String jwks = JSON.writeValueAsString(Map.of("keys", new Object[] { Map.of("kty", "RSA", "kid", "enc-1",
                "use", "enc", "n", B64.encodeToString(unsigned(publicKey.getModulus())),
                "e", B64.encodeToString(unsigned(publicKey.getPublicExponent()))) }));
        // The JWK set goes in as a client attribute whose value is a string, so the JSON text is
        // written once more as a quoted, escaped JSON string.
        createClient("{\"clientId\":\"tok-jwe\",\"publicClient\":true,\"directAccessGrantsEnabled\":true,\"attributes\":{"
                + "\"use.jwks.string\":\"true\",\"jwks.string\":" + JSON.writeValueAsString(jwks) + ","
                + "\"id.token.encrypted.response.alg\":\"RSA-OAEP\",\"id.token.encrypted.response.enc\":\"A256GCM\","
                + "\"user.info.encrypted.response.alg\":\"RSA-OAEP-256\",\"user.info.encrypted.response.enc\":\"A128CBC-HS256\"}}");
        // A scope of openid makes the response carry an ID token, which this client gets
        // encrypted.
        JsonNode tokens = JSON.readTree(password("tok-jwe", null).body());

        String idToken = tokens.get("id_token").asText();
        String[] parts = idToken.split("\\.");
        // Five dot-separated parts mean a JWE (header, encrypted key, IV, ciphertext, tag) and not
        // a three-part JWS.
        assertEquals(5, parts.length, idToken);
        JsonNode header = JSON.readTree(Base64.getUrlDecoder().decode(parts[0]));
        assertEquals("RSA-OAEP", header.get("alg").asText());
        assertEquals("A256GCM", header.get("enc").asText());
        assertEquals("enc-1", header.get("kid").asText());
        // RSA-OAEP uses SHA-1 with MGF1, which this transformation names, so the encrypted key
        // part unwraps to the content key.
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] cek = rsa.doFinal(Base64.getUrlDecoder().decode(parts[1]));
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        // A GCM tag of 128 bits; part 2 is the IV.
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, Base64.getUrlDecoder().decode(parts[2])));
        // The additional authenticated data is the ASCII of the encoded protected header as it was
        // sent, not the decoded JSON.
        gcm.updateAAD(parts[0].getBytes(StandardCharsets.US_ASCII));
        byte[] ciphertext = Base64.getUrlDecoder().decode(parts[3]);
        byte[] tag = Base64.getUrlDecoder().decode(parts[4]);
        // Java's GCM decryption expects the tag after the ciphertext, so the two parts are joined
        // before doFinal, which also checks the tag.
        byte[] input = Arrays.copyOf(ciphertext, ciphertext.length + tag.length);
        System.arraycopy(tag, 0, input, ciphertext.length, tag.length);
        // The plaintext is a nested signed JWT, so payload() reads its claims from its middle
        // part.
        String nested = new String(gcm.doFinal(input), StandardCharsets.US_ASCII);
        JsonNode claims = payload(nested);
        assertEquals("ID", claims.get("typ").asText());
        assertEquals("tok-jwe", claims.get("aud").asText());
        assertEquals(payload(tokens.get("access_token").asText()).get("sub").asText(), claims.get("sub").asText());

        HttpResponse<String> userInfo = get(OIDC + "/userinfo", "Bearer " + tokens.get("access_token").asText(), null);
        assertEquals(200, userInfo.statusCode(), userInfo.body());
        // An encrypted userinfo answer is sent as a JWT, not as JSON.
        assertTrue(userInfo.headers().firstValue("Content-Type").orElse("").startsWith("application/jwt"));
        parts = userInfo.body().split("\\.");
        assertEquals(5, parts.length);
        // RSA-OAEP-256 needs SHA-256 for both the digest and MGF1; the bare OAEPPadding
        // transformation would default to SHA-1, so the parameters are given explicitly.
        Cipher oaep256 = Cipher.getInstance("RSA/ECB/OAEPPadding");
        oaep256.init(Cipher.DECRYPT_MODE, keys.getPrivate(), new javax.crypto.spec.OAEPParameterSpec("SHA-256", "MGF1",
                java.security.spec.MGF1ParameterSpec.SHA256, javax.crypto.spec.PSource.PSpecified.DEFAULT));
        cek = oaep256.doFinal(Base64.getUrlDecoder().decode(parts[1]));
        byte[] iv = Base64.getUrlDecoder().decode(parts[2]);
        ciphertext = Base64.getUrlDecoder().decode(parts[3]);
        // A128CBC-HS256 splits the 32-byte content key: the first 16 bytes are the HMAC key and
        // the last 16 the AES key.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Arrays.copyOf(cek, 16), "HmacSHA256"));
        byte[] aad = parts[0].getBytes(StandardCharsets.US_ASCII);
        mac.update(aad);
        mac.update(iv);
        mac.update(ciphertext);
        // The MAC input ends with the AAD length in bits as a 64-bit big-endian number; a 100-byte
        // header gives 800.
        mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
        // The tag is the first 16 bytes of the 32-byte HMAC-SHA-256 output, and it is checked
        // before decrypting.
        assertArrayEquals(Arrays.copyOf(mac.doFinal(), 16), Base64.getUrlDecoder().decode(parts[4]));
        Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cbc.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(cek, 16, 32), "AES"), new IvParameterSpec(iv));
        assertEquals("alice", JSON.readTree(cbc.doFinal(ciphertext)).get("preferred_username").asText());
    }

    @Test
    void dpopBoundTokenIsRefusedAtUserInfoWithoutItsProof() throws Exception {
        // With this attribute the client gets only DPoP-bound tokens, so a token request must
        // carry a proof.
        createClient("{\"clientId\":\"tok-dpop\",\"publicClient\":true,\"directAccessGrantsEnabled\":true,"
                + "\"attributes\":{\"dpop.bound.access.tokens\":\"true\"}}");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair keys = generator.generateKeyPair();
        ECPublicKey publicKey = (ECPublicKey) keys.getPublic();
        // P-256 coordinates are 32 bytes each in a JWK, so fixed() left-pads shorter values.
        String x = B64.encodeToString(fixed(publicKey.getW().getAffineX()));
        String y = B64.encodeToString(fixed(publicKey.getW().getAffineY()));
        // RFC 7638 thumbprint: the required EC members in lexicographic order (crv, kty, x, y), no
        // whitespace, hashed with SHA-256.
        String thumbprint = B64.encodeToString(MessageDigest.getInstance("SHA-256").digest(
                ("{\"crv\":\"P-256\",\"kty\":\"EC\",\"x\":\"" + x + "\",\"y\":\"" + y + "\"}").getBytes(StandardCharsets.UTF_8)));

        HttpResponse<String> missing = password("tok-dpop", null);
        assertEquals(400, missing.statusCode(), missing.body());
        assertEquals("invalid_dpop_proof", JSON.readTree(missing.body()).get("error").asText());

        // The proof for the token endpoint has no ath claim because no access token exists yet.
        HttpResponse<String> bound = password("tok-dpop", proof(keys, x, y, "POST", OIDC + "/token", null));
        assertEquals(200, bound.statusCode(), bound.body());
        JsonNode tokens = JSON.readTree(bound.body());
        assertEquals("DPoP", tokens.get("token_type").asText());
        String accessToken = tokens.get("access_token").asText();
        // The server binds the tokens to the key by putting its thumbprint in cnf.jkt.
        assertEquals(thumbprint, payload(accessToken).at("/cnf/jkt").asText());
        assertEquals(thumbprint, payload(tokens.get("refresh_token").asText()).at("/cnf/jkt").asText());

        // A DPoP-bound token sent with no proof header is refused.
        assertEquals(401, get(OIDC + "/userinfo", "DPoP " + accessToken, null).statusCode());
        // The proof is signed by the right key but its htm is POST while the request is a GET.
        assertEquals(401, get(OIDC + "/userinfo", "DPoP " + accessToken,
                proof(keys, x, y, "POST", OIDC + "/userinfo", accessToken)).statusCode(), "a proof for another method");
        String good = proof(keys, x, y, "GET", OIDC + "/userinfo", accessToken);
        HttpResponse<String> userInfo = get(OIDC + "/userinfo", "DPoP " + accessToken, good);
        assertEquals(200, userInfo.statusCode(), userInfo.body());
        assertEquals("alice", JSON.readTree(userInfo.body()).get("preferred_username").asText());
        // Sending the same proof again, with the same jti, is refused as a replay.
        assertEquals(401, get(OIDC + "/userinfo", "DPoP " + accessToken, good).statusCode(), "a proof is used once");

        JsonNode discovery = JSON.readTree(get("/realms/master/.well-known/openid-configuration", null, null).body());
        assertTrue(discovery.get("dpop_signing_alg_values_supported").toString().contains("ES256"));
    }

    @Test
    void dpopBindEnforcerExecutorAsksEveryTokenRequestOfItsClientsForAProof() throws Exception {
        // A profile whose executor makes a proof mandatory; auto-configure is false, so the client
        // itself keeps no DPoP attribute.
        assertEquals(204, admin("PUT", "/client-policies/profiles", "{\"profiles\":[{\"name\":\"dpop\",\"executors\":["
                + "{\"executor\":\"dpop-bind-enforcer\",\"configuration\":{\"auto-configure\":\"false\"}}]}]}").statusCode());
        // The policy applies the profile to every public client, which covers tok-policy.
        assertEquals(204, admin("PUT", "/client-policies/policies", "{\"policies\":[{\"name\":\"dpop-public\",\"enabled\":true,"
                + "\"conditions\":[{\"condition\":\"client-access-type\",\"configuration\":{\"type\":[\"public\"]}}],"
                + "\"profiles\":[\"dpop\"]}]}").statusCode());
        try {
            // This client has no DPoP setting of its own; the executor demands the proof.
            createClient("{\"clientId\":\"tok-policy\",\"publicClient\":true,\"directAccessGrantsEnabled\":true}");
            HttpResponse<String> missing = password("tok-policy", null);
            assertEquals(400, missing.statusCode(), missing.body());
            assertEquals("invalid_dpop_proof", JSON.readTree(missing.body()).get("error").asText());
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair keys = generator.generateKeyPair();
            ECPublicKey publicKey = (ECPublicKey) keys.getPublic();
            HttpResponse<String> bound = password("tok-policy", proof(keys, B64.encodeToString(fixed(publicKey.getW().getAffineX())),
                    B64.encodeToString(fixed(publicKey.getW().getAffineY())), "POST", OIDC + "/token", null));
            assertEquals(200, bound.statusCode(), bound.body());
            assertEquals("DPoP", JSON.readTree(bound.body()).get("token_type").asText());
        } finally {
            // Clearing the policies in finally keeps the executor from demanding proofs of other
            // tests' public clients, even when an assertion above fails.
            assertEquals(204, admin("PUT", "/client-policies/policies", "{\"policies\":[]}").statusCode());
        }
    }

    @Test
    void lightweightAccessTokenAndSuppressedRefreshTokenRotationExecutors() throws Exception {
        createClient("{\"clientId\":\"tok-light\",\"publicClient\":true,\"directAccessGrantsEnabled\":true}");
        // Both executors go in one profile, and the any-client condition applies it to every
        // client in the realm while the policy exists.
        assertEquals(204, admin("PUT", "/client-policies/profiles", "{\"profiles\":[{\"name\":\"light\",\"executors\":["
                + "{\"executor\":\"use-lightweight-access-token\"},{\"executor\":\"suppress-refresh-token-rotation\"}]}]}").statusCode());
        assertEquals(204, admin("PUT", "/client-policies/policies", "{\"policies\":[{\"name\":\"light\",\"enabled\":true,"
                + "\"conditions\":[{\"condition\":\"any-client\"}],\"profiles\":[\"light\"]}]}").statusCode());
        try {
            JsonNode tokens = JSON.readTree(password("tok-light", null).body());
            JsonNode access = payload(tokens.get("access_token").asText());
            // A lightweight access token leaves out user claims such as username, email and realm
            // roles but keeps sub.
            assertNull(access.get("preferred_username"));
            assertNull(access.get("email"));
            assertNull(access.get("realm_access"));
            assertTrue(access.hasNonNull("sub"));
            String refreshToken = tokens.get("refresh_token").asText();
            // Two refreshes with the same token both succeed and return that same token, which
            // shows it was neither rotated nor spent by reuse.
            for (int i = 0; i < 2; i++) {
                HttpResponse<String> refreshed = form(OIDC + "/token", Map.of("grant_type", "refresh_token", "client_id", "tok-light",
                        "refresh_token", refreshToken), null);
                assertEquals(200, refreshed.statusCode(), refreshed.body());
                assertEquals(refreshToken, JSON.readTree(refreshed.body()).get("refresh_token").asText(), "not rotated");
            }
        } finally {
            // Cleared in finally so the lightweight token and unrotated refresh do not leak into
            // other tests.
            assertEquals(204, admin("PUT", "/client-policies/policies", "{\"policies\":[]}").statusCode());
        }
        // Once the policy is gone the same client gets a full access token with preferred_username
        // again.
        JsonNode full = JSON.readTree(password("tok-light", null).body());
        assertEquals("alice", payload(full.get("access_token").asText()).get("preferred_username").asText());
    }

    @Test
    void atHashIsMadeWithTheDigestOfTheIdTokenAlgorithm() throws Exception {
        // RS512 signs the ID token with SHA-512, so at_hash must use SHA-512 too.
        createClient("{\"clientId\":\"tok-hash\",\"publicClient\":true,\"directAccessGrantsEnabled\":true,"
                + "\"attributes\":{\"id.token.signed.response.alg\":\"RS512\"}}");
        JsonNode tokens = JSON.readTree(password("tok-hash", null).body());
        byte[] digest = MessageDigest.getInstance("SHA-512")
                .digest(tokens.get("access_token").asText().getBytes(StandardCharsets.US_ASCII));
        // at_hash is the left half of the digest: 64 bytes of SHA-512 give 32 bytes, base64url
        // encoded.
        assertEquals(B64.encodeToString(Arrays.copyOf(digest, 32)), payload(tokens.get("id_token").asText()).get("at_hash").asText());
    }

    @Test
    void introspectionFollowsTheTokenTypeHint() throws Exception {
        // A confidential client; form requests authenticate with HTTP Basic, so client_id is not
        // sent in the body.
        createClient("{\"clientId\":\"tok-rs\",\"secret\":\"rs-secret\",\"publicClient\":false,\"directAccessGrantsEnabled\":true}");
        String basic = "Basic " + Base64.getEncoder().encodeToString("tok-rs:rs-secret".getBytes(StandardCharsets.UTF_8));
        JsonNode tokens = JSON.readTree(form(OIDC + "/token", Map.of("grant_type", "password", "username", "alice",
                "password", "alice-pw", "scope", "openid"), basic).body());
        String refreshToken = tokens.get("refresh_token").asText();

        JsonNode refresh = JSON.readTree(form(OIDC + "/token/introspect", Map.of("token", refreshToken,
                "token_type_hint", "refresh_token"), basic).body());
        assertTrue(refresh.get("active").asBoolean(), refresh.toString());
        assertEquals("Refresh", refresh.get("token_type").asText());
        assertEquals("alice", refresh.get("username").asText());
        // With the refresh_token hint an access token is reported inactive, so the hint decides
        // how the token is read.
        assertFalse(JSON.readTree(form(OIDC + "/token/introspect", Map.of("token", tokens.get("access_token").asText(),
                "token_type_hint", "refresh_token"), basic).body()).get("active").asBoolean(), "an access token is no refresh token");
        // A hint the server does not know makes the request fail with 400.
        assertEquals(400, form(OIDC + "/token/introspect", Map.of("token", refreshToken, "token_type_hint", "magic"), basic)
                .statusCode());

        // The Accept header asks for introspection as a JWT, so formRequest's builder is used and
        // the header is added before sending.
        HttpResponse<String> jwt = server.send(formRequest(OIDC + "/token/introspect", Map.of("token",
                tokens.get("access_token").asText()), basic).header("Accept", "application/token-introspection+jwt"));
        assertEquals(200, jwt.statusCode(), jwt.body());
        // The response body is a signed JWT; its claims hold the audience and a
        // token_introspection object with the usual introspection fields.
        JsonNode introspection = payload(jwt.body());
        assertEquals("tok-rs", introspection.get("aud").asText());
        assertTrue(introspection.at("/token_introspection/active").asBoolean());
        assertEquals("Bearer", introspection.at("/token_introspection/token_type").asText());
    }

    /**
     * Builds a DPoP proof as a compact JWS: the header carries the public key as a JWK, the claims
     * name the method and absolute URL, and the signature is ES256. A new random jti each call
     * makes every proof unique, so the server can refuse a replay.
     */
    private static String proof(KeyPair keys, String x, String y, String method, String path, String accessToken) throws Exception {
        Map<String, Object> header = Map.of("typ", "dpop+jwt", "alg", "ES256",
                "jwk", Map.of("kty", "EC", "crv", "P-256", "x", x, "y", y));
        // iat is in seconds; htu is the full URL from server.url, since the server compares it
        // with the request URL.
        Map<String, Object> claims = new LinkedHashMap<>(Map.of("jti", UUID.randomUUID().toString(), "htm", method,
                "htu", server.url(path), "iat", System.currentTimeMillis() / 1000));
        // ath, the base64url SHA-256 of the access token, is only added for resource requests;
        // token endpoint proofs pass null.
        if (accessToken != null) {
            claims.put("ath", B64.encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest(accessToken.getBytes(StandardCharsets.US_ASCII))));
        }
        String input = B64.encodeToString(JSON.writeValueAsBytes(header)) + "." + B64.encodeToString(JSON.writeValueAsBytes(claims));
        // JWS ES256 needs the raw 64-byte r||s signature, which the P1363 format gives; the
        // default ECDSA signature would be DER encoded.
        Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initSign(keys.getPrivate());
        signature.update(input.getBytes(StandardCharsets.US_ASCII));
        return input + "." + B64.encodeToString(signature.sign());
    }

    /**
     * toByteArray is two's complement and adds a leading zero byte when the top bit is set, for
     * example 257 bytes for a 2048-bit modulus; dropping it gives the 256 unsigned bytes JWK
     * expects.
     */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /**
     * Right-aligns the unsigned bytes in a 32-byte array, so a 31-byte coordinate gets one leading
     * zero byte.
     */
    private static byte[] fixed(BigInteger value) {
        byte[] bytes = unsigned(value);
        byte[] result = new byte[32];
        System.arraycopy(bytes, 0, result, 32 - bytes.length, bytes.length);
        return result;
    }

    /**
     * config is a raw run of JSON members without braces, spliced in as written, so the caller
     * must quote and escape it.
     */
    private static String mapper(String name, String type, String config) {
        return "{\"name\":\"" + name + "\",\"protocol\":\"openid-connect\",\"protocolMapper\":\"" + type
                + "\",\"config\":{" + config + "}}";
    }

    private static void createClient(String json) throws Exception {
        HttpResponse<String> created = admin("POST", "/clients", json);
        assertEquals(201, created.statusCode(), created.body());
    }

    /**
     * Calls the master realm admin REST API with the admin token; the body is always sent as JSON,
     * even for GET, where the callers pass an empty string.
     */
    private static HttpResponse<String> admin(String method, String path, String json) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master" + path)))
                .header("Authorization", "Bearer " + adminToken).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(json)));
    }

    /**
     * Password grant for alice as a public client with scope openid, so an ID token comes back;
     * the DPoP header is only set when a proof is given.
     */
    private static HttpResponse<String> password(String clientId, String dpop) throws Exception {
        HttpRequest.Builder request = formRequest(OIDC + "/token", Map.of("grant_type", "password", "client_id", clientId,
                "username", "alice", "password", "alice-pw", "scope", "openid"), null);
        if (dpop != null) {
            request.header("DPoP", dpop);
        }
        return server.send(request);
    }

    /**
     * Decodes the middle part of a compact JWS; for a five-part JWE that part is the encrypted
     * key, so only signed tokens may be passed.
     */
    private static JsonNode payload(String token) throws Exception {
        return JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
    }

    /**
     * Plain GET; a null authorization or proof leaves its header out.
     */
    private static HttpResponse<String> get(String path, String authorization, String dpop) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path)));
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        if (dpop != null) {
            request.header("DPoP", dpop);
        }
        return server.send(request);
    }

    private static HttpResponse<String> form(String path, Map<String, String> params, String authorization) throws Exception {
        return server.send(formRequest(path, params, authorization));
    }

    /**
     * Form-encodes each key and value as UTF-8, so a space becomes '+'; the order of pairs from
     * Map.of is unspecified but does not matter for a form. The builder is returned so callers can
     * add headers such as DPoP or Accept.
     */
    private static HttpRequest.Builder formRequest(String path, Map<String, String> params, String authorization) {
        String body = params.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        return request;
    }
}
