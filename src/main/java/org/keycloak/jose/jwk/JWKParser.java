/*
 * Turns a public JWK, held as a map of its JSON members, into a java.security PublicKey for RSA,
 * EC P-256/P-384/P-521 and OKP Ed25519/Ed448 keys. It also hashes the key's required members into
 * an RFC 7638 thumbprint. A JWK object is first flattened into such a map by create, and both
 * toPublicKey and thumbprint then read the members by name from it. Unsupported key types and
 * curves, and malformed members, end in IllegalArgumentException.
 */
package org.keycloak.jose.jwk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Map;

/**
 * Reads a public JWK (RSA or EC, RFC 7518 6.2-6.3; OKP Ed25519 or Ed448, RFC 8037 2) as a Java public key, and computes its thumbprint (RFC 7638).
 */
public class JWKParser {

    private final Map<String, Object> jwk;

    private JWKParser(Map<String, Object> jwk) {
        this.jwk = jwk;
    }

    public static JWKParser create(Map<String, Object> jwk) {
        return new JWKParser(jwk);
    }

    public static JWKParser create(JWK jwk) {
        // The map is a new copy, so the JWK's own claims stay unchanged. kty is added from
        // getKeyType so that toPublicKey and thumbprint find it under "kty" like any other member.
        Map<String, Object> map = new java.util.HashMap<>(jwk.getOtherClaims());
        map.put("kty", jwk.getKeyType());
        return new JWKParser(map);
    }

    public PublicKey toPublicKey() {
        try {
            String kty = (String) jwk.get("kty");
            if ("RSA".equals(kty)) {
                return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(number(JWK.MODULUS), number(JWK.PUBLIC_EXPONENT)));
            } else if ("EC".equals(kty)) {
                String curve = (String) jwk.get(JWK.CURVE);
                // JWK curve names are mapped to the standard names the EC AlgorithmParameters
                // accept, for example P-384 to secp384r1. Any other curve, including a missing one
                // (null), falls through to the exception below.
                String name = "P-256".equals(curve) ? "secp256r1" : "P-384".equals(curve) ? "secp384r1"
                        : "P-521".equals(curve) ? "secp521r1" : null;
                if (name == null) {
                    throw new IllegalArgumentException("Unsupported curve " + curve);
                }
                // The named curve is resolved into its full domain parameters, which
                // ECPublicKeySpec needs alongside the point.
                AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                parameters.init(new ECGenParameterSpec(name));
                ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
                return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(number(JWK.X), number(JWK.Y)), spec));
            } else if ("OKP".equals(kty)) {
                String curve = (String) jwk.get(JWK.CURVE);
                if (!"Ed25519".equals(curve) && !"Ed448".equals(curve)) {
                    throw new IllegalArgumentException("Unsupported curve " + curve);
                }
                // RFC 8032 5.1.2: y little-endian, the top bit of the last byte is the parity of x
                byte[] x = Base64.getUrlDecoder().decode((String) jwk.get(JWK.X));
                // Example: for a 32-byte Ed25519 x whose last byte is 0x85, xOdd is true and the
                // byte becomes 0x05. The loop then reverses the bytes to big-endian so that
                // BigInteger(1, y) reads y as an unsigned number. The decoded array is a fresh
                // copy, so changing it in place affects nothing else.
                boolean xOdd = (x[x.length - 1] & 0x80) != 0;
                x[x.length - 1] &= 0x7f;
                byte[] y = new byte[x.length];
                for (int i = 0; i < x.length; i++) {
                    y[i] = x[x.length - 1 - i];
                }
                return KeyFactory.getInstance("EdDSA").generatePublic(
                        new EdECPublicKeySpec(new NamedParameterSpec(curve), new EdECPoint(xOdd, new BigInteger(1, y))));
            }
            throw new IllegalArgumentException("Unsupported key type " + kty);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid JWK: " + e.getMessage(), e);
        }
    }

    /**
     * The base64url SHA-256 thumbprint of the key: the digest of its required members in lexicographic order.
     */
    public String thumbprint() {
        String kty = (String) jwk.get("kty");
        String json;
        if ("RSA".equals(kty)) {
            // Member values are inserted verbatim, in lexicographic order and without whitespace,
            // as the RFC 7638 hash input requires. The three branches differ only in which
            // required members each key type has.
            json = "{\"e\":\"" + jwk.get(JWK.PUBLIC_EXPONENT) + "\",\"kty\":\"RSA\",\"n\":\"" + jwk.get(JWK.MODULUS) + "\"}";
        } else if ("EC".equals(kty)) {
            json = "{\"crv\":\"" + jwk.get(JWK.CURVE) + "\",\"kty\":\"EC\",\"x\":\"" + jwk.get(JWK.X) + "\",\"y\":\""
                    + jwk.get(JWK.Y) + "\"}";
        } else if ("OKP".equals(kty)) {
            json = "{\"crv\":\"" + jwk.get(JWK.CURVE) + "\",\"kty\":\"OKP\",\"x\":\"" + jwk.get(JWK.X) + "\"}";
        } else {
            throw new IllegalArgumentException("Unsupported key type " + kty);
        }
        try {
            // Every Java platform must provide SHA-256, so the catch only turns the checked
            // exception into an unchecked one.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The member must be a string. A missing or non-string value fails with a "Missing JWK member"
     * message.
     */
    private BigInteger number(String member) {
        Object value = jwk.get(member);
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Missing JWK member " + member);
        }
        // The signum of 1 reads the decoded bytes as an unsigned big-endian magnitude, so a
        // leading byte of 0x80 or more does not give a negative number. Example: "AQAB" decodes to
        // 01 00 01, which is 65537.
        return new BigInteger(1, Base64.getUrlDecoder().decode((String) value));
    }
}
