package org.keycloak.jose.jwk;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

/**
 * The public key of a JSON Web Key (RSA or EC); null for other key types.
 */
public class JWKParser {

    private final JWK jwk;

    private JWKParser(JWK jwk) {
        this.jwk = jwk;
    }

    public static JWKParser create(JWK jwk) {
        return new JWKParser(jwk);
    }

    public PublicKey toPublicKey() {
        try {
            if ("RSA".equals(jwk.getKeyType())) {
                return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(number(JWK.MODULUS), number(JWK.PUBLIC_EXPONENT)));
            }
            if ("EC".equals(jwk.getKeyType())) {
                String curve = String.valueOf(jwk.getOtherClaims().get(JWK.CURVE));
                AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                parameters.init(new ECGenParameterSpec("P-256".equals(curve) ? "secp256r1" : "P-384".equals(curve) ? "secp384r1" : "secp521r1"));
                ECPoint point = new ECPoint(number(JWK.X), number(JWK.Y));
                return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class)));
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException("Failed to read the key " + jwk.getKeyId(), e);
        }
    }

    private BigInteger number(String name) {
        return new BigInteger(1, Base64.getUrlDecoder().decode(String.valueOf(jwk.getOtherClaims().get(name))));
    }
}
