/*
 * Keeps one RSA key pair and certificate for a client in attributes that share a prefix, and
 * serves them over admin endpoints. Reading and downloading need view rights; generating and
 * uploading need manage rights. Every write goes through update, which sets or removes all four
 * attributes from one representation, so a field left null clears the value stored before it. The
 * download endpoints build an in-memory keystore from stored or newly generated values and may add
 * the realm's RS256 signing certificate.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.KeyStoreConfig;
import org.keycloak.representations.idm.CertificateRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Key and certificate of a client stored under a client attribute prefix, at .../certificates/{attr}: the attributes
 * {@code <attr>.private.key}, {@code <attr>.public.key}, {@code <attr>.certificate} and {@code <attr>.kid}.
 */
public class ClientAttributeCertificateResource {

    /**
     * Suffixes are appended to attributePrefix, so a prefix p gives the attribute names
     * p.private.key, p.public.key, p.certificate and p.kid.
     */
    private static final String PRIVATE_KEY = ".private.key";
    private static final String PUBLIC_KEY = ".public.key";
    private static final String CERTIFICATE = ".certificate";
    private static final String KID = ".kid";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;
    private final String attributePrefix;

    public ClientAttributeCertificateResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ClientModel client, String attributePrefix) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.attributePrefix = attributePrefix;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation getKeyInfo() {
        // Unset attributes come back as null fields. The stored private key is returned as well,
        // to any caller with view rights.
        auth.clients().requireView(client);
        CertificateRepresentation info = new CertificateRepresentation();
        info.setCertificate(client.getAttribute(attributePrefix + CERTIFICATE));
        info.setPublicKey(client.getAttribute(attributePrefix + PUBLIC_KEY));
        info.setPrivateKey(client.getAttribute(attributePrefix + PRIVATE_KEY));
        info.setKid(client.getAttribute(attributePrefix + KID));
        return info;
    }

    /**
     * A keystore holding the client's key and certificate (the certificate alone when the client has no private
     * key), and the realm's certificate when asked.
     */
    @Path("/download")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] getKeystore(KeyStoreConfig config) {
        auth.clients().requireView(client);
        String privatePem = client.getAttribute(attributePrefix + PRIVATE_KEY);
        String certPem = client.getAttribute(attributePrefix + CERTIFICATE);
        // The 404 is answered only when both values are missing. A client with a certificate but
        // no private key still gets a keystore holding just its certificate.
        if (privatePem == null && certPem == null) {
            throw new NotFoundException("keypair not generated for client");
        }
        // A key password is demanded only when a private key will go into the store; a format and
        // a store password are always required.
        validate(config, privatePem != null, "download");
        return keystore(config, privatePem == null ? null : KeyProviderUtils.decodePrivateKey(privatePem, "RSA"),
                certPem == null ? null : KeyProviderUtils.decodeCertificate(certPem));
    }

    @Path("/generate")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation generate() {
        auth.clients().requireManage(client);
        // Fields of the generated representation that are null remove their attributes in update,
        // so nothing from the previous pair survives.
        CertificateRepresentation info = generate(2048);
        update(info);
        return info;
    }

    /**
     * A new key pair whose keystore is answered; the client keeps only the certificate.
     */
    @Path("/generate-and-download")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] generateAndGetKeystore(KeyStoreConfig config) {
        auth.clients().requireManage(client);
        // Validation runs before generation, so a bad config fails without creating a key or
        // touching the client.
        validate(config, true, "generation and download");
        // A null key size falls back to 2048; no other bound on the size is checked here.
        CertificateRepresentation info = generate(config.getKeySize() == null ? 2048 : config.getKeySize());
        byte[] keystore = keystore(config, KeyProviderUtils.decodePrivateKey(info.getPrivateKey(), "RSA"),
                KeyProviderUtils.decodeCertificate(info.getCertificate()));
        // Nulling the private key makes update remove that attribute. The new private key then
        // exists only in the returned keystore bytes.
        info.setPrivateKey(null);
        update(info);
        return keystore;
    }

    @Path("/upload")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadJks() throws IOException {
        return upload(true);
    }

    @Path("/upload-certificate")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadJksCertificate() throws IOException {
        // With false, no private key is ever read, and update removes any private key attribute
        // already stored.
        return upload(false);
    }

    /**
     * Reads the uploaded file by its {@code keystoreFormat}: a JKS or PKCS12 keystore (the entry {@code keyAlias},
     * with its private key when asked for and {@code keyPassword} given), a PEM certificate, a PEM public key or a
     * JSON Web Key Set (its first signing RSA key).
     */
    private CertificateRepresentation upload(boolean withPrivateKey) {
        auth.clients().requireManage(client);
        Map<String, byte[]> form = OIDCHttpRequest.getMultipartFormParts();
        byte[] file = form.get("file");
        // An empty form part counts as absent, because text returns null for it.
        String format = text(form, "keystoreFormat");
        if (file == null || format == null) {
            throw AdminResponses.badRequest("file and keystoreFormat are required");
        }
        CertificateRepresentation info = new CertificateRepresentation();
        try {
            // Format names are matched exactly. Any other value is taken as a KeyStore type such
            // as JKS or PKCS12; an unknown type fails in getInstance and is turned into a 400
            // below.
            if ("Certificate PEM".equals(format)) {
                // A certificate of another type fails this cast; the ClassCastException is caught
                // below.
                X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(file));
                info.setCertificate(KeyProviderUtils.encode(certificate.getEncoded()));
            } else if ("Public Key PEM".equals(format)) {
                // Only the public key and kid are set in this branch, so update removes any stored
                // certificate and private key.
                PublicKey publicKey = KeyProviderUtils.decodePublicKey(new String(file, StandardCharsets.UTF_8), "RSA");
                info.setPublicKey(KeyProviderUtils.encode(publicKey.getEncoded()));
                info.setKid(KeyProviderUtils.createKeyId(publicKey));
            } else if ("JSON Web Key Set".equals(format)) {
                jwks(new ObjectMapper().readTree(file), info);
            } else {
                String storePassword = text(form, "storePassword");
                String keyAlias = text(form, "keyAlias");
                KeyStore keyStore = KeyStore.getInstance(format);
                // A null store password loads the keystore without checking its integrity.
                keyStore.load(new ByteArrayInputStream(file), storePassword == null ? null : storePassword.toCharArray());
                // A missing alias is treated like an alias with no certificate: both answer 400.
                Certificate certificate = keyAlias == null ? null : keyStore.getCertificate(keyAlias);
                if (certificate == null) {
                    throw AdminResponses.badRequest("Keystore has no certificate under the alias " + keyAlias);
                }
                info.setCertificate(KeyProviderUtils.encode(certificate.getEncoded()));
                String keyPassword = text(form, "keyPassword");
                // Without a key password, or when upload(false) is used, no private key is stored,
                // and any old one is removed.
                if (withPrivateKey && keyPassword != null) {
                    // getKey returns null when the alias has no key entry. A non-private key fails
                    // the cast and ends as a 400.
                    PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias, keyPassword.toCharArray());
                    info.setPrivateKey(privateKey == null ? null : KeyProviderUtils.encode(privateKey.getEncoded()));
                }
            }
        } catch (IOException | GeneralSecurityException | ComponentValidationException | ClassCastException e) {
            throw AdminResponses.badRequest("Failed to read the uploaded file: " + e.getMessage());
        }
        update(info);
        return info;
    }

    /**
     * Scans the keys in order and takes the first RSA key whose use is not enc. A missing use
     * reads as an empty string, so it counts as signing; for keys [EC, RSA use=enc, RSA] the third
     * is taken. n and e are base64url-decoded as unsigned big-endian integers. The JWK's kid is
     * kept, or one is derived from the key. A set with no such key, or with no keys array at all,
     * throws, and upload turns that into a 400.
     */
    static void jwks(JsonNode jwks, CertificateRepresentation info) throws GeneralSecurityException {
        for (JsonNode key : jwks.path("keys")) {
            if ("RSA".equals(key.path("kty").asText()) && !"enc".equals(key.path("use").asText())) {
                BigInteger modulus = new BigInteger(1, Base64.getUrlDecoder().decode(key.path("n").asText()));
                BigInteger exponent = new BigInteger(1, Base64.getUrlDecoder().decode(key.path("e").asText()));
                PublicKey publicKey = KeyFactory.getInstance("RSA")
                        .generatePublic(new RSAPublicKeySpec(modulus, exponent));
                info.setPublicKey(KeyProviderUtils.encode(publicKey.getEncoded()));
                info.setKid(key.hasNonNull("kid") ? key.get("kid").asText() : KeyProviderUtils.createKeyId(publicKey));
                return;
            }
        }
        throw new GeneralSecurityException("No RSA signing key in the JSON Web Key Set");
    }

    /**
     * Returns null for a part that is absent or has zero length; otherwise decodes it as UTF-8.
     */
    private static String text(Map<String, byte[]> form, String name) {
        byte[] value = form.get(name);
        return value == null || value.length == 0 ? null : new String(value, StandardCharsets.UTF_8);
    }

    private CertificateRepresentation generate(int keySize) {
        // The client id is passed in along with the key size.
        return KeycloakModelUtils.generateKeyPairCertificate(client.getClientId(), keySize);
    }

    /**
     * All four attributes are always written or removed, so one call replaces the whole stored
     * set.
     */
    private void update(CertificateRepresentation info) {
        set(PRIVATE_KEY, info.getPrivateKey());
        set(PUBLIC_KEY, info.getPublicKey());
        set(CERTIFICATE, info.getCertificate());
        set(KID, info.getKid());
    }

    private void set(String suffix, String value) {
        if (value == null) {
            client.removeAttribute(attributePrefix + suffix);
        } else {
            client.setAttribute(attributePrefix + suffix, value);
        }
    }

    /**
     * Checks run in this order: format, then key password (only when a private key is involved),
     * then store password. The first one missing decides the 400 message.
     */
    private static void validate(KeyStoreConfig config, boolean privateKey, String what) {
        if (config == null || config.getFormat() == null) {
            throw AdminResponses.badRequest("Need to specify the keystore format");
        }
        if (privateKey && config.getKeyPassword() == null) {
            throw AdminResponses.badRequest("Need to specify a key password for jks " + what);
        }
        if (config.getStorePassword() == null) {
            throw AdminResponses.badRequest("Need to specify a store password for jks " + what);
        }
    }

    private byte[] keystore(KeyStoreConfig config, PrivateKey privateKey, X509Certificate certificate) {
        // The entry alias defaults to the client id when the config gives none.
        String keyAlias = config.getKeyAlias() == null ? client.getClientId() : config.getKeyAlias();
        try {
            KeyStore keyStore = KeyStore.getInstance(config.getFormat());
            // Loading with null creates an empty keystore; it must be loaded before any entry can
            // be set.
            keyStore.load(null, null);
            if (privateKey != null) {
                // The private key goes in with a one-certificate chain. The key password is known
                // to be non-null because validate ran with privateKey true.
                keyStore.setKeyEntry(keyAlias, privateKey, config.getKeyPassword().toCharArray(), new Certificate[] {certificate});
            } else {
                keyStore.setCertificateEntry(keyAlias, certificate);
            }
            // Boolean.TRUE.equals treats a null flag as false.
            if (Boolean.TRUE.equals(config.getRealmCertificate())) {
                // When the realm has no active RS256 signing key, or that key has no certificate,
                // the realm entry is left out without an error.
                KeyWrapper key = session.keys().getActiveKey(realm, KeyUse.SIG, "RS256");
                if (key != null && key.getCertificate() != null) {
                    // The realm entry's alias defaults to the realm name.
                    keyStore.setCertificateEntry(config.getRealmAlias() == null ? realm.getName() : config.getRealmAlias(),
                            key.getCertificate());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The store password was checked to be non-null in validate.
            keyStore.store(out, config.getStorePassword().toCharArray());
            return out.toByteArray();
        } catch (IOException | GeneralSecurityException e) {
            // Keystore build failures become a 400 carrying the exception message.
            throw AdminResponses.badRequest("Failed to create keystore: " + e.getMessage());
        }
    }
}
