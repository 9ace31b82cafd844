/*
 * Holds the JWE algorithm identifiers exactly as they appear on the wire: the RSA names for the
 * "alg" header, the AES names for "enc", and the "JWT" type value. The private constructor keeps
 * the class from being instantiated.
 */
package org.keycloak.jose.jwe;

/**
 * The JWE algorithms (RFC 7518): key management ("alg") and content encryption ("enc").
 */
public final class JWEConstants {

    public static final String RSA1_5 = "RSA1_5";
    public static final String RSA_OAEP = "RSA-OAEP";
    public static final String RSA_OAEP_256 = "RSA-OAEP-256";

    public static final String A128CBC_HS256 = "A128CBC-HS256";
    public static final String A192CBC_HS384 = "A192CBC-HS384";
    public static final String A256CBC_HS512 = "A256CBC-HS512";
    public static final String A128GCM = "A128GCM";
    public static final String A192GCM = "A192GCM";
    public static final String A256GCM = "A256GCM";

    public static final String JWT = "JWT";

    private JWEConstants() {
    }
}
