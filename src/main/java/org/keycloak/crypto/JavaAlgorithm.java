/*
 * Translates JOSE algorithm names into the names that Java Signature, Mac, Cipher and
 * MessageDigest lookups expect, and gives the digest that pairs with each signature algorithm. It
 * also offers prefix tests that sort a JOSE name by key family. It holds only constants and static
 * methods, and the private constructor prevents instances.
 */
package org.keycloak.crypto;

/**
 * Maps the JOSE algorithm names to the names of the Java Cryptography Architecture.
 */
public final class JavaAlgorithm {

    public static final String RS256 = "SHA256withRSA";
    public static final String RS384 = "SHA384withRSA";
    public static final String RS512 = "SHA512withRSA";
    public static final String HS256 = "HMACSHA256";
    public static final String HS384 = "HMACSHA384";
    public static final String HS512 = "HMACSHA512";
    /**
     * The P1363 variants produce and accept the raw concatenated r and s values that JWS ECDSA
     * signatures use, rather than DER-encoded signatures.
     */
    public static final String ES256 = "SHA256withECDSAinP1363Format";
    public static final String ES384 = "SHA384withECDSAinP1363Format";
    public static final String ES512 = "SHA512withECDSAinP1363Format";
    /**
     * All three PS names map to the one JCA name "RSASSA-PSS", so the hash and salt must be
     * supplied separately as PSS parameters.
     */
    public static final String PS256 = "RSASSA-PSS";
    public static final String PS384 = "RSASSA-PSS";
    public static final String PS512 = "RSASSA-PSS";
    public static final String EdDSA = "EdDSA";
    public static final String AES = "AES";

    public static final String SHA256 = "SHA-256";
    public static final String SHA384 = "SHA-384";
    public static final String SHA512 = "SHA-512";

    private JavaAlgorithm() {
    }

    /**
     * Any name that is not listed throws IllegalArgumentException, and a null name throws
     * NullPointerException from the String switch.
     */
    public static String getJavaAlgorithm(String algorithm) {
        switch (algorithm) {
            case Algorithm.RS256:
                return RS256;
            case Algorithm.RS384:
                return RS384;
            case Algorithm.RS512:
                return RS512;
            case Algorithm.HS256:
                return HS256;
            case Algorithm.HS384:
                return HS384;
            case Algorithm.HS512:
                return HS512;
            case Algorithm.ES256:
                return ES256;
            case Algorithm.ES384:
                return ES384;
            case Algorithm.ES512:
                return ES512;
            case Algorithm.PS256:
            case Algorithm.PS384:
            case Algorithm.PS512:
                return PS256;
            // The curve names Ed25519 and Ed448 map to the same EdDSA JCA name as the generic
            // EdDSA.
            case Algorithm.EdDSA:
            case Algorithm.Ed25519:
            case Algorithm.Ed448:
                return EdDSA;
            case Algorithm.AES:
                return AES;
            default:
                throw new IllegalArgumentException("Unknown algorithm " + algorithm);
        }
    }

    /**
     * The digest that goes with a signature algorithm, e.g. for the at_hash and c_hash claims; for EdDSA it depends on the curve.
     */
    public static String getJavaAlgorithmForHash(String algorithm, String curve) {
        switch (algorithm) {
            case Algorithm.RS256:
            case Algorithm.HS256:
            case Algorithm.ES256:
            case Algorithm.PS256:
                return SHA256;
            case Algorithm.RS384:
            case Algorithm.HS384:
            case Algorithm.ES384:
            case Algorithm.PS384:
                return SHA384;
            case Algorithm.RS512:
            case Algorithm.HS512:
            case Algorithm.ES512:
            case Algorithm.PS512:
                return SHA512;
            case Algorithm.EdDSA:
            case Algorithm.Ed25519:
            case Algorithm.Ed448:
                // EdDSA with curve Ed448 gives SHAKE256, and so does Ed448 with a null curve;
                // EdDSA with Ed25519 or a null curve gives SHA-512.
                return Algorithm.Ed448.equals(curve) || Algorithm.Ed448.equals(algorithm) ? "SHAKE256" : SHA512;
            default:
                throw new IllegalArgumentException("Unknown algorithm " + algorithm);
        }
    }

    /**
     * These tests match prefixes of JOSE names, so RS256 and PS512 both count as RSA; a null name
     * throws NullPointerException.
     */
    public static boolean isRSAJavaAlgorithm(String algorithm) {
        return algorithm.startsWith("RS") || algorithm.startsWith("PS");
    }

    public static boolean isECJavaAlgorithm(String algorithm) {
        return algorithm.startsWith("ES");
    }

    public static boolean isHMACJavaAlgorithm(String algorithm) {
        return algorithm.startsWith("HS");
    }

    /**
     * Only the exact name EdDSA matches here, not Ed25519 or Ed448, which the switches above do
     * accept.
     */
    public static boolean isEddsaJavaAlgorithm(String algorithm) {
        return Algorithm.EdDSA.equals(algorithm);
    }
}
