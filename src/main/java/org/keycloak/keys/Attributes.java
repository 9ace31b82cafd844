/*
 * Pairs each config key name with the ProviderConfigProperty that describes it. The factories
 * choose from these properties to build their config lists, and providers read values by the key
 * strings. Two private helpers build list properties with fixed options and flag properties as
 * secret.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.crypto.Algorithm;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * The configuration options of the key provider components, as stored in their component config.
 */
public interface Attributes {

    /**
     * Default "0". DefaultKeyManager lists keys with a higher provider priority first.
     */
    String PRIORITY_KEY = "priority";
    ProviderConfigProperty PRIORITY_PROPERTY = new ProviderConfigProperty(PRIORITY_KEY, "Priority",
            "Priority for the provider", ProviderConfigProperty.STRING_TYPE, "0");

    String ENABLED_KEY = "enabled";
    ProviderConfigProperty ENABLED_PROPERTY = new ProviderConfigProperty(ENABLED_KEY, "Enabled",
            "Set if the keys are enabled", ProviderConfigProperty.BOOLEAN_TYPE, "true");

    String ACTIVE_KEY = "active";
    ProviderConfigProperty ACTIVE_PROPERTY = new ProviderConfigProperty(ACTIVE_KEY, "Active",
            "Set if the keys can be used for signing", ProviderConfigProperty.BOOLEAN_TYPE, "true");

    /**
     * The generated RSA factory stores its encoded private key under this name.
     */
    String PRIVATE_KEY_KEY = "privateKey";
    ProviderConfigProperty PRIVATE_KEY_PROPERTY = secret(new ProviderConfigProperty(PRIVATE_KEY_KEY, "Private RSA Key",
            "Private RSA Key encoded in PEM format", ProviderConfigProperty.FILE_TYPE, null));

    /**
     * Also holds the self-signed certificate written by the RSA and ECDSA generators.
     */
    String CERTIFICATE_KEY = "certificate";
    ProviderConfigProperty CERTIFICATE_PROPERTY = new ProviderConfigProperty(CERTIFICATE_KEY, "X509 Certificate",
            "X509 Certificate encoded in PEM format", ProviderConfigProperty.FILE_TYPE, null);

    String KEY_SIZE_KEY = "keySize";
    /**
     * The first string is the default and the rest are the options: default 2048, chosen from
     * 1024, 2048, 3072 and 4096.
     */
    ProviderConfigProperty KEY_SIZE_PROPERTY = list(KEY_SIZE_KEY, "Key size", "Size for the generated keys", "2048",
            "1024", "2048", "3072", "4096");

    /**
     * Key id stored by the secret generator; it is replaced whenever a new secret is generated.
     */
    String KID_KEY = "kid";

    /**
     * Base64url secret without padding, written by AbstractGeneratedSecretKeyProviderFactory.
     */
    String SECRET_KEY = "secret";

    String SECRET_SIZE_KEY = "secretSize";
    /**
     * Sizes are in bytes, default 64. The AES factory uses its own narrower property instead.
     */
    ProviderConfigProperty SECRET_SIZE_PROPERTY = list(SECRET_SIZE_KEY, "Secret size", "Size in bytes for the generated secret",
            "64", "16", "24", "32", "64", "128", "256", "512");

    String ALGORITHM_KEY = "algorithm";
    /**
     * Every algorithm list shares ALGORITHM_KEY, so a component config holds one algorithm value
     * whichever list its factory shows.
     */
    ProviderConfigProperty RS_ALGORITHM_PROPERTY = list(ALGORITHM_KEY, "Algorithm", "Intended algorithm for the key",
            Algorithm.RS256, Algorithm.RS256, Algorithm.RS384, Algorithm.RS512, Algorithm.PS256, Algorithm.PS384, Algorithm.PS512);
    ProviderConfigProperty RS_ENC_ALGORITHM_PROPERTY = list(ALGORITHM_KEY, "Algorithm", "Intended algorithm for the key encryption",
            Algorithm.RSA_OAEP, Algorithm.RSA1_5, Algorithm.RSA_OAEP, Algorithm.RSA_OAEP_256);
    ProviderConfigProperty HS_ALGORITHM_PROPERTY = list(ALGORITHM_KEY, "Algorithm", "Intended algorithm for the key",
            Algorithm.HS512, Algorithm.HS256, Algorithm.HS384, Algorithm.HS512);
    ProviderConfigProperty KS_ALGORITHM_PROPERTY = list(ALGORITHM_KEY, "Algorithm", "Intended algorithm for the key",
            Algorithm.RS256, Algorithm.RS256, Algorithm.RS384, Algorithm.RS512, Algorithm.PS256, Algorithm.PS384, Algorithm.PS512,
            Algorithm.ES256, Algorithm.ES384, Algorithm.ES512);

    String KEYSTORE_KEY = "keystore";
    ProviderConfigProperty KEYSTORE_PROPERTY = new ProviderConfigProperty(KEYSTORE_KEY, "Keystore",
            "Path to keys file", ProviderConfigProperty.STRING_TYPE, null);

    String KEYSTORE_PASSWORD_KEY = "keystorePassword";
    ProviderConfigProperty KEYSTORE_PASSWORD_PROPERTY = secret(new ProviderConfigProperty(KEYSTORE_PASSWORD_KEY, "Keystore Password",
            "Password for the keys", ProviderConfigProperty.PASSWORD, null));

    String KEY_ALIAS_KEY = "keyAlias";
    ProviderConfigProperty KEY_ALIAS_PROPERTY = new ProviderConfigProperty(KEY_ALIAS_KEY, "Key Alias",
            "Alias for the private key", ProviderConfigProperty.STRING_TYPE, null);

    String KEY_PASSWORD_KEY = "keyPassword";
    ProviderConfigProperty KEY_PASSWORD_PROPERTY = secret(new ProviderConfigProperty(KEY_PASSWORD_KEY, "Key Password",
            "Password for the private key", ProviderConfigProperty.PASSWORD, null));

    String ECDSA_ELLIPTIC_CURVE_KEY = "ecdsaEllipticCurveKey";
    /**
     * These are the curve names algorithmForCurve accepts. The digits after "P-" also give the
     * field size in bits.
     */
    ProviderConfigProperty ECDSA_ELLIPTIC_CURVE_PROPERTY = list(ECDSA_ELLIPTIC_CURVE_KEY, "Elliptic Curve",
            "Elliptic Curve used in ECDSA", "P-256", "P-256", "P-384", "P-521");
    /**
     * Encoded private and public keys written by the ECDSA factory. The provider sets keys only
     * when both are present.
     */
    String ECDSA_PRIVATE_KEY_KEY = "ecdsaPrivateKey";
    String ECDSA_PUBLIC_KEY_KEY = "ecdsaPublicKey";

    String EC_GENERATE_CERTIFICATE_KEY = "ecGenerateCertificate";
    /**
     * Default "false". When true, the ECDSA factory also stores a self-signed certificate under
     * CERTIFICATE_KEY.
     */
    ProviderConfigProperty EC_GENERATE_CERTIFICATE_PROPERTY = new ProviderConfigProperty(EC_GENERATE_CERTIFICATE_KEY,
            "Generate certificate", "Generate a self-signed certificate for the key", ProviderConfigProperty.BOOLEAN_TYPE, "false");

    String EDDSA_ELLIPTIC_CURVE_KEY = "eddsaEllipticCurveKey";
    ProviderConfigProperty EDDSA_ELLIPTIC_CURVE_PROPERTY = list(EDDSA_ELLIPTIC_CURVE_KEY, "Elliptic Curve",
            "Elliptic Curve used in EdDSA", Algorithm.Ed25519, Algorithm.Ed25519, Algorithm.Ed448);
    String EDDSA_PRIVATE_KEY_KEY = "eddsaPrivateKey";
    String EDDSA_PUBLIC_KEY_KEY = "eddsaPublicKey";

    /**
     * Builds a LIST_TYPE property whose default is the fourth argument and whose options are the
     * remaining arguments in order. The default is not added to the options automatically, so each
     * caller repeats it among them.
     */
    private static ProviderConfigProperty list(String name, String label, String helpText, String defaultValue, String... options) {
        ProviderConfigProperty property = new ProviderConfigProperty(name, label, helpText, ProviderConfigProperty.LIST_TYPE, defaultValue);
        property.setOptions(List.of(options));
        return property;
    }

    /**
     * Marks the property secret and returns the same instance, so it can wrap a constructor call
     * in a field initializer.
     */
    private static ProviderConfigProperty secret(ProviderConfigProperty property) {
        property.setSecret(true);
        return property;
    }
}
